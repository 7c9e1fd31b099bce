/*
 * Builds a themed-photo page with a title bar, an auto-advancing banner, page dots under it and a
 * list of the same themes. setBannerData feeds one shared bannerList to all three adapters. When
 * there is more than one item, it starts a countdown that moves the banner forward. Banner page
 * changes update the dots' select flags. Taps on the search or map icons, a banner page or a list
 * row open other activities. Every launch goes through the shared timestamp first, so taps within
 * 500 ms of an earlier launch are dropped.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.MapActivity
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulBannerAdapter
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.adapter.BeautifulThemeSecondFloorAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulSecondFloorBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.OnCountDownListener
import com.talbetia.city.forbiddencity365.util.countDown
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.refreshCountDownTime

import org.jetbrains.anko.startActivity

class BeautifulSecondFloorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView<LayoutBeautifulSecondFloorBinding>(context, attributeSet, defInt) {

    private val bannerList = arrayListOf<BeautifulBean>()
    /**
     * Countdown key; it is the class's simple name, so every instance of this view uses the same
     * key.
     */
    private val key = javaClass.simpleName
    /**
     * Countdown length passed to countDown and refreshCountDownTime for the banner auto-advance.
     */
    private val time = 6L

    init {
        binding = LayoutBeautifulSecondFloorBinding.inflate(LayoutInflater.from(context)).apply {
            addView(root)
        }
        binding.title1
            .setLeftText("专题美图")
            .setRight1Id(R.mipmap.ic_search)
            .setRight2Id(R.mipmap.ic_map)
            .setTopMargin(0)
            .setRootPadding(0, getStatusBarHeight + dip2px(13F), 0, dip2px(20F))
            .clickRight1 {
                val activity = context as Activity
                // Ignore repeated clicks within 500 ms
                if (System.currentTimeMillis() - first > 500L) {
                    // first is a shared timestamp from util, so this 500 ms window also covers the
                    // map, banner and list launches below.
                    first = System.currentTimeMillis()
                    activity.startActivity<SearchAllActivity>(
                        "intentType" to "intentType_searchKey",
                        "intentParam1" to ""
                    )
                }
            }.clickRight2 {
                val activity = context as Activity
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    activity.startActivity<MapActivity>()
                }
            }
        binding.tvBeautifulThemeText.bold()
        initVp2()
        initVp2Point()
        initList()
    }

    /**
     * The pager, the dots and the theme list all take the same bannerList, so a position from any
     * of them indexes the same bean.
     */
    fun setBannerData(argList: List<BeautifulBean>) {
        bannerList.clear()
        bannerList.addAll(argList)
        (binding.vp22.adapter as BeautifulBannerAdapter).update(bannerList)
        (binding.rvPoint2.adapter as BeautifulPagePointAdapter).update(bannerList)
        (binding.rvList.adapter as BeautifulThemeSecondFloorAdapter).update(bannerList)
        // With zero or one item there is nothing to rotate, so no countdown is started.
        if (bannerList.size > 1) {
            countDown(key, time, object : OnCountDownListener {
                override fun onFinish() {}
                override fun on1s(countdownTime: Long) {
                    // The page moves only on the tick that reports 1, and refreshCountDownTime is
                    // called with the same key and time before the page changes. With 3 items,
                    // page 0 goes to 1, 1 goes to 2, and 2 wraps back to 0.
                    if (countdownTime == 1L) {
                        refreshCountDownTime(key, time)
                        val size = bannerList.size
                        if (binding.vp22.currentItem < size - 1) {
                            binding.vp22.currentItem = binding.vp22.currentItem + 1
                        } else {
                            binding.vp22.currentItem = 0
                        }
                    }
                }
            })
        }
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        binding.rvList.initRV(1)
        binding.rvList.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(10F), false))
        val adapter = BeautifulThemeSecondFloorAdapter(context)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                val activity = context as Activity
                // Passes the theme's photoActivityId under intentType_subjectId and its
                // activityName as the title, to be read by BeautifulListShowActivity.
                val pairs = arrayOf<Pair<String, Any?>>(
                    "intentType" to "intentType_subjectId",
                    "intentType_subjectId" to bannerList[position].photoActivityId,
                    "intentTitleText" to bannerList[position].activityName
                )
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    activity.startActivity<BeautifulListShowActivity>(*pairs)
                }
            }
        })
    }

    /**
     * Banner区域
     */
    private fun initVp2() {
        val adapter = BeautifulBannerAdapter(context)
        binding.vp22.adapter = adapter
        getRecyclerView(binding.vp22)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.vp22.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the dot at the selected page gets select = true; the dot list is then
                // scrolled to that page and redrawn from bannerList.
                bannerList.forEachIndexed { index, bean ->
                    bean.select = position == index
                }
                binding.rvPoint2.scrollToPosition(position)
                (binding.rvPoint2.adapter as BeautifulPagePointAdapter).update(bannerList)
            }
        })
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                val activity = context as Activity
                val pairs = arrayOf<Pair<String, Any?>>(
                    "intentType" to "intentType_subjectId",
                    "intentType_subjectId" to bannerList[position].photoActivityId,
                    "intentTitleText" to bannerList[position].activityName
                )
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    activity.startActivity<BeautifulListShowActivity>(*pairs)
                }
            }
        })
    }

    /**
     * 初始化图片底部的点，轮播点
     */
    private fun initVp2Point() {
        val adapter = BeautifulPagePointAdapter(context)
        binding.rvPoint2.adapter = adapter
        binding.rvPoint2.initRV(0)
    }
}
