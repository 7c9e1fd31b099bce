/*
 * Callback that holds one BeautifulMoreFilterView and calls its addSelf2View on every invocation.
 */
package com.talbetia.city.forbiddencity365.fragment

import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulMoreFilterView

internal class FilterViewAddSelfAction(
    private val view: BeautifulMoreFilterView,
) : () -> Unit {

    override fun invoke() {
        view.addSelf2View()
    }

}
