/*
 * Callback that inserts an optional BeautifulBean at a random position in the list, appends the
 * list to the fragment's beautifulList, and calls updateBeautifulRange with only this list. A null
 * bean or an empty list adds nothing to the list.
 */
package com.talbetia.city.forbiddencity365.fragment

import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import kotlin.random.Random

internal class BeautifulListRandomInsertAction(
    private val list: MutableList<BeautifulBean>,
    private val fragment: BeautifulPictureFragment,
) : (Int, BeautifulBean?) -> Unit {

    override fun invoke(
        ignore: Int,
        beautifulBean: BeautifulBean?,
    ) {
        if (beautifulBean != null && list.isNotEmpty())
            // until is exclusive, so with size 4 the index is 0 to 2 and at least two items follow
            // the bean; with size 1 it goes at index 0.
            list.add(
                element = beautifulBean,
                index = if (list.size != 1) Random.nextInt(
                    from = 0,
                    until = list.size - 1
                ) else 0
            )

        fragment.beautifulList.addAll(list)

        fragment.updateBeautifulRange(
            fragment.current,
            list
        )
    }

}
