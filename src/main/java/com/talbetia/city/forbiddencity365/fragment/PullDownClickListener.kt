/*
 * Handles taps in a BeautifulPullDown. It reads the clicked bean and the clickType. For AREA or
 * SEASON it records the choice through submitDataAcquisition, switches the fragment's menu, shows
 * the tag name in bold and stores a one-based id that it forwards to the fragment's filter view.
 * Every tap then clears directoryIds and refreshes the list.
 */
package com.talbetia.city.forbiddencity365.fragment

import android.view.View
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulPullDown

class PullDownClickListener(
    private val pullDown: BeautifulPullDown,
    private val fragment: BeautifulPictureFragment,
) : ViewClickListener {

    override fun click(
        v: View,
        position: Int,
    ) {
        val clickData: BeautifulBean = pullDown.getClickData()
        val clickType: BeautifulPullDown.ClickType = pullDown.clickType

        when (clickType) {
            BeautifulPullDown.ClickType.AREA -> {
                val clickName: String = clickData.tagName
                submitDataAcquisition(14, "区域", clickName)
                fragment.changeMenu(1)
                fragment.binding.tvArea.text = clickName
                fragment.binding.tvArea.bold()

                // position is zero-based, so the first row (position 0) stores areaId 1; season
                // uses the same offset.
                fragment.areaId = position + 1
                fragment.filterView?.areaConnection(fragment.areaId)
            }

            BeautifulPullDown.ClickType.SEASON -> {
                val clickName: String = clickData.tagName
                submitDataAcquisition(14, "季节", clickName)
                fragment.changeMenu(2)
                fragment.binding.tvSeason.text = clickName
                fragment.binding.tvSeason.bold()

                fragment.season = position + 1
                fragment.filterView?.seasonConnection(fragment.season)
            }

            else -> Unit
        }

        // Runs for every clickType, including ones the when ignores, so the list always reloads
        // with directoryIds empty.
        fragment.directoryIds = ""
        fragment.refreshList()
    }

}
