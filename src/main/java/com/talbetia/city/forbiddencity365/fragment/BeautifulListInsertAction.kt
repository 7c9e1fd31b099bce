/*
 * Callback that takes an ignored Int and an optional BeautifulBean, places the bean into the list
 * near the top, then appends the whole list to the fragment's beautifulList and calls
 * updateBeautiful with the fragment's current value. A null bean, or a list with fewer than three
 * items, adds nothing to the list, but the append and the update still run.
 */
package com.talbetia.city.forbiddencity365.fragment

import com.talbetia.city.forbiddencity365.bean.BeautifulBean

internal class BeautifulListInsertAction(
    private val list: MutableList<BeautifulBean>,
    private val fragment: BeautifulPictureFragment,
) : (Int, BeautifulBean?) -> Unit {

    override fun invoke(
        ignore: Int,
        beautifulBean: BeautifulBean?,
    ) {
        beautifulBean?.run {
            // The new item goes in at position 2 or 3, depending on the layout of the first two items
            if (list.size >= 3)
                // Example: the first item has listCoverStyle 1, a non-empty photoTagName and
                // isDrawer 0, and the second item has listCoverStyle 2. The first branch matches,
                // so the bean goes in at index 2; if no branch matches, it goes in at index 3.
                list.add(when {
                    list.first().listCoverStyle == 1 && list.first().photoTagName.isNotEmpty() && list.first().isDrawer != 1 && ((list[1].listCoverStyle == 1 && list[1].photoTagName.isEmpty()) || (list[1].listCoverStyle != 1 || list[1].isDrawer == 1)) -> 2
                    list.first().listCoverStyle == 1 && list.first().photoTagName.isEmpty() && list.first().isDrawer != 1 && ((list[1].listCoverStyle != 1) || list[1].isDrawer == 1) -> 2
                    list.first().isDrawer == 1 && list[1].listCoverStyle != 1 && list[1].photoTagName.isNotEmpty() -> 2
                    list.first().listCoverStyle != 1 && list.first().photoTagName.isNotEmpty() && list[1].listCoverStyle != 1 && list[1].photoTagName.isEmpty() -> 2
                    else -> 3
                }, this)
        }

        // Runs whether or not an insert happened, so the fragment always receives this list.
        fragment.beautifulList.addAll(list)

        fragment.updateBeautiful(
            fragment.current,
            fragment.beautifulList
        )
    }

}
