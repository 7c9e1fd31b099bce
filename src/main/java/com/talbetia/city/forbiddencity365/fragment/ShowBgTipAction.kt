/*
 * Shows ivBgTip and moves it down to the second itemHeightList entry plus dip2px(30), such as 120
 * + dip2px(30); with fewer than two entries, nothing changes.
 */
package com.talbetia.city.forbiddencity365.fragment

import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.show

internal class ShowBgTipAction(
    private val fragment: BeautifulPictureFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.itemHeightList.size > 1) {
            val top: Int = fragment.itemHeightList[1].toInt() + dip2px(3_0f)
            fragment.binding.ivBgTip.show()
            fragment.binding.ivBgTip.translationY = top.toFloat()
        }
    }

}
