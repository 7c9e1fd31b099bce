/*
 * Overlay that lists the detail tags belonging to one filter tag and opens a search result list
 * when a tag is tapped. The init block inflates the layout, wires the close button to removeSelf,
 * positions the tag panel from the screen height and attaches a BeautifulFilterTagDetailAdapter.
 * setData fills both the adapter and the local list, and the click listener reads that list by
 * position to pick the search key.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulFilterTagDetailAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutTagDescBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getScreenRealHeight
import com.talbetia.city.forbiddencity365.util.initFlexH
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 美图筛选标签-更多-标签详情
 */
class BeautifulMoreFilterTagDetail @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView<LayoutTagDescBinding>(context, attributeSet, defInt) {

    init {
        this.binding = LayoutTagDescBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.flRoot.vClick { }
        binding.ivClose.vClick {
            removeSelf()
        }

        setLayoutOption()
        initList()
    }

    /**
     * Places the panel at 17% of the real screen height and sizes it to 69%. For example, on a
     * 2000 px screen this gives topMargin 340 and height 1380, leaving 280 px below.
     */
    private fun setLayoutOption() {
        val fParams = binding.llTags.layoutParams as FrameLayout.LayoutParams
        fParams.topMargin = (context.getScreenRealHeight() * 0.17f).toInt()
        fParams.height = (context.getScreenRealHeight() * 0.69f).toInt()
        binding.llTags.layoutParams = fParams
    }

    private val list = mutableListOf<String>()

    /**
     * Replaces the tags and hands the same list to the adapter, so click positions map onto these
     * strings. Both the title and the tip text use tagName.
     */
    fun setData(tagName: String, argList: List<String>) {
        list.clear()
        list.addAll(argList)

        (binding.rvTag.adapter as BeautifulFilterTagDetailAdapter).update(list)

        binding.tvTagName.text = tagName
        binding.tvTagTip.text = "与" + tagName + "相关的明细内容包含："
    }

    private fun initList() {
        binding.rvTag.initFlexH()
        val adapter = BeautifulFilterTagDetailAdapter(context)
        binding.rvTag.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, p: Int) {
                val activity = context as Activity
                // The tapped tag serves as both the search key and the page title, and the pairs
                // become intent extras through Anko's internalStartActivity.
                val pairs = arrayOf(
                    "intentType" to "intentType_searchKey",
                    "intentType_searchKey" to list[p],
                    "intentTitleText" to list[p]
                )
                // 防止快速重复点击
                if (System.currentTimeMillis() - first > 500L) {
                    // The top-level first timestamp is reset only when a launch happens. For
                    // example, with first at 1000 ms, a click at 1400 is dropped, while a click at
                    // 1600 launches and sets first to 1600.
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(activity, BeautifulListShowActivity::class.java, pairs)
                }
            }
        })
    }

}
