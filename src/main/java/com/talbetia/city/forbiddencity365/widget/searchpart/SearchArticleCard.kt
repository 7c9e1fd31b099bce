/*
 * Shows a card of article search results in a list and opens the article detail screen when a row
 * is tapped. setData copies the results into the card's own list. The click handler looks rows up
 * in that list by adapter position, so the adapter's rows must stay in the same order. A tap first
 * records an event whose arguments depend on the hosting screen, then launches the detail screen
 * through a time guard shared with the other search cards.
 */
package com.talbetia.city.forbiddencity365.widget.searchpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.talbetia.city.forbiddencity365.activity.ArticleDetailActivity
import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.adapter.SearchArticleAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.databinding.LayoutSearchArticleCardBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.vClick

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 搜索综合页的 文章卡片
 */
class SearchArticleCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutSearchArticleCardBinding>(context, attributeSet, defStyleAttr) {

    /**
     * The card's own copy of the current results, read by the click handler; a position past its
     * end throws IndexOutOfBoundsException.
     */
    private val list = mutableListOf<ArticleBean>()

    init {
        // The binding must be assigned before addView and initList run, because both read it.
        binding = LayoutSearchArticleCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        initList()
    }

    private fun initList() {
        binding.rvList.initRV(1)
        val adapter = SearchArticleAdapter(context)
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // The host checks are separate ifs, so a context that is neither class records no
                // event but still goes on to navigate.
                if (context is SearchAllActivity) {
                    submitDataAcquisition(
                        38,
                        "搜索综合页",
                        list[position].articleTitle
                    )
                }

                if (context is BuildingDetailActivity) {
                    // The type label is the first string only when articleTechType is exactly 1;
                    // any other value, such as 2, sends the video label. The id and title follow
                    // it.
                    submitDataAcquisition(
                        42,
                        "单体建筑页",
                        if (list[position].articleTechType == 1) "普通文章" else "视频",
                        list[position].articleId.toString(),  //文章的ID
                        list[position].articleTitle
                    )
                }

                // The whole bean and its title travel as intent extras under these keys, so the
                // detail screen has to read the same keys.
                val activity = context as Activity
                val pairs = arrayOf(
                    "intentData" to list[position],
                    "intentTitleText" to list[position].articleTitle
                )
                // 500ms 内防重复点击
                if (System.currentTimeMillis() - first > 500L) {
                    // first is a shared timestamp from util, so a tap 300 ms after a launch from
                    // another card that uses it is also dropped; only taps more than 500 ms after
                    // the last launch start the screen.
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(activity, ArticleDetailActivity::class.java, pairs)
                }
            }
        })
        binding.rvList.adapter = adapter
        binding.rvList.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(7f), false))
    }

    /**
     * Clearing first means an empty argList empties the card, and stale rows never mix with new
     * ones; the adapter is then handed this card's list.
     */
    fun setData(argList: MutableList<ArticleBean>) {
        list.clear()
        list.addAll(argList)
        (binding.rvList.adapter as SearchArticleAdapter).update(list)
    }

    fun clickMore(action: () -> Unit) {
        binding.tvMore.vClick {
            action.invoke()
        }
    }

    fun setTip(tip: String) {
        binding.tvTip.text = tip
    }

    fun hideLine() {
        binding.vLine.hide()
    }
}
