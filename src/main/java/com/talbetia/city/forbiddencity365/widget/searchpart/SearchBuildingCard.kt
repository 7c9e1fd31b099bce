/*
 * Shows a card of building search results and opens the building detail screen for a tapped row.
 * setData copies the results into the card's list, and the click handler reads the row's houseName
 * and houseId from it by adapter position. Navigation passes through the same 500 ms guard on the
 * shared first timestamp as the other search cards.
 */
package com.talbetia.city.forbiddencity365.widget.searchpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.adapter.SearchBuildingAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.LayoutSearchBuildingCardBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.vClick

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 搜索综合页的 建筑卡片
 */
class SearchBuildingCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutSearchBuildingCardBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Must match the adapter's row order, since clicks are resolved by position here.
     */
    private val list = mutableListOf<SearchBean>()

    init {
        binding = LayoutSearchBuildingCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        initList()
    }

    private fun initList() {
        binding.rvList.initRV(1)
        // The decoration is added once during init, so spacing is not stacked when setData is
        // called again.
        binding.rvList.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(7f), false))
        val adapter = SearchBuildingAdapter(context)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Unlike the article card, the page label here is fixed and does not depend on the
                // hosting context.
                submitDataAcquisition(
                    36,
                    "搜索综合页",
                    list[position].houseName
                )
                val activity = context as Activity
                // Only the building id is passed, under intentParam1, so the detail screen has to
                // load the rest itself.
                val pairs = arrayOf("intentParam1" to list[position].houseId)
                // 500ms 内防重复点击
                if (System.currentTimeMillis() - first > 500L) {
                    // Taps within 500 ms of the last launch from any card sharing first are
                    // dropped after their event has already been recorded.
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(activity, BuildingDetailActivity::class.java, pairs)
                }
            }
        })
    }

    /**
     * An empty argList leaves the card with no rows.
     */
    fun setData(argList: MutableList<SearchBean>) {
        list.clear()
        list.addAll(argList)
        (binding.rvList.adapter as SearchBuildingAdapter).update(list)
    }

    fun clickMore(action: () -> Unit) {
        binding.tvMore.vClick {
            action.invoke()
        }
    }

    /**
     * This class has no method that shows the divider again once it is hidden.
     */
    fun hideLine() {
        binding.vLine.hide()
    }
}
