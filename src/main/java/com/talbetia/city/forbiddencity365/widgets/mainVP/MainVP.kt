/*
 * A custom frame view that shows eight layered scenes in a horizontally paged ViewPager, each in a
 * day and a night variant with its own animation view, and reports the current scene to an
 * OnPageChange listener. The init block inflates the layout and then builds all ten pages at once:
 * the eight scenes plus a copy of the last scene before the first and a copy of the first after
 * the last, so swiping wraps around. A page listener starts only the selected page's animation,
 * turns the pager index into a scene index from 0 to 7, and jumps silently from a copy to its real
 * page. mPagePosition is shared state: onPageSelected sets it, and stopAnim, restartAnim and
 * changeDayAndNight read it. Those three fall back to index 1 until the first selection. dayViews,
 * nightViews and animList are filled in the same order, so one index names the same page in each.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.alpha021
import com.talbetia.city.forbiddencity365.utils.alpha120
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.screenArray
import com.talbetia.city.forbiddencity365.utils.show
import com.ly.common.base.BaseFrameView
import kotlinx.android.synthetic.main.layout_main_vp.view.*
import kotlin.concurrent.thread

class MainVP @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView(context,
    attributeSet,
    defStyleAttr
) {

    /**
     * Inflated with no parent and attached in init, so its layout params come from addView's
     * defaults.
     */
    private val mView = View.inflate(context, R.layout.layout_main_vp, null)

    /**
     * The six image arrays are indexed by scene position 0..7. initVp1 reads the same position
     * from every array, so all six must keep the same length and the same scene order.
     */
    private val dayFront = arrayOf(
        R.mipmap.waichaozhonglu_qian,
        R.mipmap.neitingxilu_qian,
        R.mipmap.neitingzhonglu_qian,
        R.mipmap.neitingdonglu_qian,
        R.mipmap.neitingwaidonglu_qian,
        R.mipmap.waichaodonglu_qian,
        R.mipmap.waichaoxilu_qian,
        R.mipmap.neitingwaixilu_qian
    )

    private val nightFront = arrayOf(
        R.mipmap.waichaozhonglu_qian_n,
        R.mipmap.neitingxilu_qian_n,
        R.mipmap.neitingzhonglu_qian_n,
        R.mipmap.neitingdonglu_qian_n,
        R.mipmap.neitingwaidonglu_qian_n,
        R.mipmap.waichaodonglu_qian_n,
        R.mipmap.waichaoxilu_qian_n,
        R.mipmap.neitingwaixilu_qian_n
    )

    private val dayMid = arrayOf(
        R.mipmap.waichaozhonglu_zhong,
        R.mipmap.neitingxilu_zhong,
        R.mipmap.neitingzhonglu_zhong,
        R.mipmap.neitingdonglu_zhong,
        R.mipmap.neitingwaidonglu_zhong,
        R.mipmap.waichaodonglu_zhong,
        R.mipmap.waichaoxilu_zhong,
        R.mipmap.neitingwaixilu_zhong
    )

    private val nightMid = arrayOf(
        R.mipmap.waichaozhonglu_zhong_n,
        R.mipmap.neitingxilu_zhong_n,
        R.mipmap.neitingzhonglu_zhong_n,
        R.mipmap.neitingdonglu_zhong_n,
        R.mipmap.neitingwaidonglu_zhong_n,
        R.mipmap.waichaodonglu_zhong_n,
        R.mipmap.waichaoxilu_zhong_n,
        R.mipmap.neitingwaixilu_zhong_n
    )

    private val dayBack = arrayOf(
        R.mipmap.waichaozhonglu_hou,
        R.mipmap.neitingxilu_hou,
        R.mipmap.neitingzhonglu_hou,
        R.mipmap.neitingdonglu_hou,
        R.mipmap.neitingwaidonglu_hou,
        R.mipmap.waichaodonglu_hou,
        R.mipmap.waichaoxilu_hou,
        R.mipmap.neitingwaixilu_hou
    )

    private val nightBack = arrayOf(
        R.mipmap.waichaozhonglu_hou_n,
        R.mipmap.neitingxilu_hou_n,
        R.mipmap.neitingzhonglu_hou_n,
        R.mipmap.neitingdonglu_hou_n,
        R.mipmap.neitingwaidonglu_hou_n,
        R.mipmap.waichaodonglu_hou_n,
        R.mipmap.waichaoxilu_hou_n,
        R.mipmap.neitingwaixilu_hou_n
    )

    /**
     * Stays -1 until onPageSelected fires. The pager is put on item 1 before the listener is
     * added, so no selection is reported for that first page, and readers use 1 in place of -1.
     */
    private var mPagePosition = -1

    /**
     * When null, every callback is skipped through the safe calls.
     */
    private var mPageChange: OnPageChange? = null

    /**
     * Index i holds the animation view of pager page i, not of scene i.
     */
    private val animList = mutableListOf<MainAnimView>()//动画播放View列表

    /**
     * Day and night frame layers, one per pager page, in the same order as animList.
     */
    private val dayViews = mutableListOf<FrameLayout>()

    private val nightViews = mutableListOf<FrameLayout>()

    init {
        // Must come before initVp1: the synthetic vp reference is looked up inside this view, so
        // mView has to be attached first.
        addView(mView)
        initVp1()
    }

    private fun initVp1() {
        // Pages are collected here and handed to the adapter in one call after the loop.
        val views: MutableList<View> = ArrayList()
        val adapter = Vp1Adapter()
        // Attached to vp with a scroll duration of 800, which sets how long page changes animate.
        val viewPagerScroller = ViewPagerScroller(context).apply {
            initViewPagerScroll(vp)
            setScrollDuration(800)
        }
        vp.apply {
            setAdapter(adapter)
        }
        // Builds pager pages 0 to 9. Page it shows scene it - 1, except for the two wrap-around
        // copies at the ends.
        repeat(10) {
            val inflate = View.inflate(context, R.layout.item_vp0, null)
            val mav = inflate.findViewById<MainAnimView>(R.id.mav)
            val ivBackDay: ImageView = inflate.findViewById(R.id.ivBackDay)
            val ivMidDay: ImageView = inflate.findViewById(R.id.ivMidDay)
            val ivFront: ImageView = inflate.findViewById(R.id.ivFront)
            val ivBackNight: ImageView = inflate.findViewById(R.id.ivBackNight)
            val ivMidNight: ImageView = inflate.findViewById(R.id.ivMidNight)
            val ivFrontNight: ImageView = inflate.findViewById(R.id.ivFrontNight)
            val flDay: FrameLayout = inflate.findViewById(R.id.flDay)
            val flNight: FrameLayout = inflate.findViewById(R.id.flNight)
            val ivLine = inflate.findViewById<ImageView>(R.id.ivLineMid)
            val ivLineFront = inflate.findViewById<ImageView>(R.id.ivLineFront)
            // pages 0 and 9 are wrap-around copies of the last and first real page
            val position = if (it == 0) 7
            else if (it == 9) 0
            else it - 1
            // Only scene 2 shows the two line overlays. They appear on page 3, which is the only
            // page mapped to scene 2.
            if (position == 2) {
                ivLine.show()
                ivLineFront.show()
            }
            // mHeight is set inside the ivFront apply below and then reused for the night front
            // layer and for the animation sizes. The order of those blocks therefore matters.
            var mHeight = 0
            var baseMarginBottom = 0
            var frontMarginBottom = 0
            ivBackDay.setImageResource(dayBack[position])
            ivMidDay.setImageResource(dayMid[position])
            ivFront.setBackgroundResource(dayFront[position])
            ivBackNight.setImageResource(nightBack[position])
            ivMidNight.setImageResource(nightMid[position])
            ivFrontNight.setBackgroundResource(nightFront[position])
            ivFront.layoutParams.apply {
                mHeight = dip2px(264f)
                height = mHeight
            }
            ivFrontNight.layoutParams.apply {
                height = mHeight
            }
            // The branches switch on the page index it, not on position. The copies therefore
            // repeat their real page's settings: page 0 matches page 8 (scene 7), and page 9
            // matches page 1 (scene 0).
            when (it) {
                0 -> {
                    // Back layers take baseMarginBottom and middle layers take frontMarginBottom.
                    // Day and night get the same values, so the two layers line up when
                    // changeDayAndNight swaps them.
                    baseMarginBottom = dip2px(145f)
                    frontMarginBottom = dip2px(140f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    // thread(true) starts a new thread at once and runs createRunAnim8(30) on it,
                    // off the UI thread. Cases 1 and 9 instead call createRunAnim1(20).start()
                    // directly.
                    thread(true) { mav.createRunAnim8(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        // The animation view is placed by fractions of the screen width
                        // screenArray[0] and of mHeight. For example, with a width of 1080 and
                        // mHeight of 792, it gets width 783, height 145, left margin 174 and
                        // bottom margin 233.
                        width = (screenArray[0] * 0.72524154f).toInt()
                        height = (mHeight * 0.18348624f).toInt()
                        leftMargin = (screenArray[0] * 0.16183574f).toInt()
                        bottomMargin = (mHeight * 0.29441202f).toInt()
                    }
                }
                1 -> {
                    baseMarginBottom = dip2px(215f)
                    frontMarginBottom = dip2px(120f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    // Runs on the calling thread, unlike the other scenes, which build their
                    // animations on a background thread.
                    mav.createRunAnim1(20).start()
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.082125604f).toInt()
                        height = (mHeight * 0.2618849f).toInt()
                        leftMargin = (screenArray[0] * 0.6352657f).toInt()
                        bottomMargin = (mHeight * 0.39282736f).toInt()
                    }
                }
                2 -> {
                    baseMarginBottom = dip2px(115f)
                    frontMarginBottom = dip2px(110f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    thread(true) { mav.createRunAnim2(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.13768116f).toInt()
                        height = (mHeight * 0.17514595f).toInt()
                        leftMargin = (screenArray[0] * 0.07427536f).toInt()
                        bottomMargin = (mHeight * 0.4378649f).toInt()
                    }
                }
                3 -> {
                    baseMarginBottom = dip2px(110f)
                    // In scene 2 (page 3) the middle layers sit at the same bottom margin as the
                    // back layers.
                    frontMarginBottom = baseMarginBottom
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    thread(true) { mav.createRunAnim3(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.3937198f).toInt()
                        height = (mHeight * 0.12010008f).toInt()
                        leftMargin = (screenArray[0] * 0.4178744f).toInt()
                        bottomMargin = (dip2px(265f) * 0.40200168f).toInt()
                    }
                }
                4 -> {
                    baseMarginBottom = dip2px(245f)
                    frontMarginBottom = dip2px(185f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    thread(true) { mav.createRunAnim4(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.8272947f).toInt()
                        // Height follows width in a 1370:1060 ratio. A width of 893 (1080 ×
                        // 0.8272947) gives 893 / 1370 × 1060 ≈ 690.
                        height = (width / 1370.0f * 1060).toInt()
                        leftMargin = (screenArray[0] * 0.17149758f).toInt()
                        bottomMargin = (mHeight * 0.4937448f).toInt()
                    }
                }
                5 -> {
                    baseMarginBottom = dip2px(225f)
                    frontMarginBottom = dip2px(155f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    thread(true) { mav.createRunAnim5(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.33272946f).toInt()
                        // Height follows width in a 551:637 ratio. A width of 359 (1080 ×
                        // 0.33272946) gives 359 / 551 × 637 ≈ 415.
                        height = (width / 551.0f * 637).toInt()
                        leftMargin = (screenArray[0] * 0.66847825f).toInt()
                        bottomMargin = (mHeight * 0.18515429f).toInt()
                    }
                }
                6 -> {
                    baseMarginBottom = dip2px(210f)
                    frontMarginBottom = dip2px(110f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    thread(true) { mav.createRunAnim6(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.11533816f).toInt()
                        height = (mHeight * 0.19766472f).toInt()
                        leftMargin = (screenArray[0] * 0.1370773f).toInt()
                        bottomMargin = (mHeight * 0.23603003f).toInt()
                    }
                }
                7 -> {
                    baseMarginBottom = dip2px(175f)
                    frontMarginBottom = dip2px(115f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    thread(true) { mav.createRunAnim7(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.7361111f).toInt()
                        height = (mHeight * 0.17431192f).toInt()
                        leftMargin = (screenArray[0] * 0.2657005f).toInt()
                        bottomMargin = (mHeight * 0.31025854f).toInt()
                    }
                }
                8 -> {
                    baseMarginBottom = dip2px(145f)
                    frontMarginBottom = dip2px(140f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    // Same layout and animation as page 0, because both show scene 7.
                    thread(true) { mav.createRunAnim8(30) }
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.72524154f).toInt()
                        height = (mHeight * 0.18348624f).toInt()
                        leftMargin = (screenArray[0] * 0.16183574f).toInt()
                        bottomMargin = (mHeight * 0.29441202f).toInt()
                    }
                }
                9 -> {
                    baseMarginBottom = dip2px(215f)
                    frontMarginBottom = dip2px(120f)
                    (ivBackDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivBackNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = baseMarginBottom
                    }
                    (ivMidDay.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    (ivMidNight.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = frontMarginBottom
                    }
                    // Same layout and animation as page 1, because both show scene 0.
                    mav.createRunAnim1(20).start()
                    (mav.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.BOTTOM
                        width = (screenArray[0] * 0.082125604f).toInt()
                        height = (mHeight * 0.2618849f).toInt()
                        leftMargin = (screenArray[0] * 0.6352657f).toInt()
                        bottomMargin = (mHeight * 0.39282736f).toInt()
                    }
                }
            }
            // All four lists are appended in the same iteration, so index it refers to the same
            // page in each.
            dayViews.add(flDay)
            nightViews.add(flNight)
            animList.add(mav)
            views.add(inflate)
        }
        // The adapter receives all ten pages at once; no page is created later.
        adapter.update(views)
        vp.apply {
            // Keeps all ten pages alive, so views stored in dayViews, nightViews and animList stay
            // attached while off screen.
            offscreenPageLimit = views.size
            // Item 1 is the real copy of scene 0. It is set before the listener below is added, so
            // onPageSelected does not fire for it.
            currentItem = 1
            // reverseDrawingOrder is false, so pages draw in their normal order while the
            // transformer is applied.
            setPageTransformer(false, ParallaxTransformer(1.0f, 0.5f))
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Acts only once the pager has settled exactly on the last selected page: the
                    // scroll reports that page with zero offset pixels. For example, after swiping
                    // from page 1 back to page 0, the settle callback jumps to page 8. That jump
                    // fires onPageSelected(8), which reports scene 7 a second time. pageScrolled
                    // fires on every such settle, not only after a jump.
                    if (position == mPagePosition) {
                        if (positionOffsetPixels == 0
                        ) {
                            // jump silently from the wrap-around copies to the real pages
                            if (mPagePosition == 0) vp.setCurrentItem(8, false)
                            else if (mPagePosition == 9) vp.setCurrentItem(1, false)
                            mPageChange?.pageScrolled()
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Exactly one animation runs, the one at the selected pager index; all the
                    // others are stopped.
                    animList.forEachIndexed { mIndex, mainAnimView ->
                        if (mIndex == position) {
                            mainAnimView.start()
                        } else {
                            mainAnimView.stop()
                        }
                    }
                    mPagePosition = position
                    // Turns the pager index into a scene index: page 0 gives 7, page 9 gives 0,
                    // and any other page p gives p - 1. For example, page 4 is reported as scene
                    // 3.
                    when (position) {
                        0 -> {
                            mPageChange?.pageSelected(7)
                        }
                        9 -> {
                            mPageChange?.pageSelected(0)
                        }
                        else -> {
                            mPageChange?.pageSelected(position - 1)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Scroll-state changes are forwarded unchanged.
                    mPageChange?.pageStateChanged(state)
                }

            })
        }
    }

    /**
     * Stops the current page's animation and calls alpha120(500) on it. Index 1 stands in when no
     * page has been selected yet.
     */
    fun stopAnim() {
        animList[if (mPagePosition == -1) 1 else mPagePosition].stop()
        animList[if (mPagePosition == -1) 1 else mPagePosition].alpha120(500)
    }

    /**
     * Reverses stopAnim on the same page: starts the animation and calls alpha021(500).
     */
    fun restartAnim() {
        animList[if (mPagePosition == -1) 1 else mPagePosition].start()
        animList[if (mPagePosition == -1) 1 else mPagePosition].alpha021(500)
    }

    /**
     * Reports scene 0 at once, which matches the initial item 1, because no selection event has
     * fired for that page.
     */
    fun setOnPageChange(pageChange: OnPageChange?) {
        mPageChange = pageChange
        pageChange?.pageSelected(0)
    }

    /**
     * On the current page, brings the target frame to the front, runs alpha021(costTime) on it,
     * and then calls alpha120(200) on the other frame after costTime has passed. Every other page
     * is switched with duration 0, so it is already in the chosen mode when swiped to. Index 1
     * stands in for an unset mPagePosition.
     */
    fun changeDayAndNight(isDay: Boolean, costTime: Long) {
        var p = mPagePosition
        if (p == -1) p = 1
        if (isDay) {
            // Moves the incoming frame to the top of its parent's children, so it draws above the
            // outgoing one during the transition.
            dayViews[p].bringToFront()
            dayViews.forEachIndexed { index, flDay ->
                if (index == p) {
                    dayViews[index].alpha021(costTime)
                    // The delay equals costTime, so the outgoing night layer changes only after
                    // the incoming day transition has run its full time.
                    handler.postDelayed({
                        nightViews[index].alpha120(200)
                    }, costTime)
                } else {
                    // Off-screen pages switch at once with duration 0.
                    dayViews[index].alpha021(0)
                    nightViews[index].alpha120(0)
                }
            }
        } else {
            // Same as the day branch, with the roles of dayViews and nightViews swapped.
            nightViews[p].bringToFront()
            // Iterates over dayViews only for its indices; both lists hold ten entries, so every
            // index is valid for nightViews too.
            dayViews.forEachIndexed { index, flDay ->
                if (index == p) {
                    nightViews[index].alpha021(costTime)
                    // The delay equals costTime, so the day layer changes only after the night
                    // transition has run its full time.
                    handler.postDelayed({
                        dayViews[index].alpha120(200)
                    }, costTime)
                } else {
                    nightViews[index].alpha021(0)
                    dayViews[index].alpha120(0)
                }
            }
        }
    }

}
