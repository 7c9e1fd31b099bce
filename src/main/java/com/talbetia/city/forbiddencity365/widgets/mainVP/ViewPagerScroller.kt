package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * Gives a ViewPager page changes of a set duration: initViewPagerScroll puts this scroller in the
 * pager's place, setScrollDuration sets how long each page change takes (ms).
 */
class ViewPagerScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {

    private var scrollDuration = 250

    fun setScrollDuration(duration: Int) {
        scrollDuration = duration
    }

    fun initViewPagerScroll(viewPager: ViewPager) {
        ViewPager::class.java.getDeclaredField("mScroller").apply {
            isAccessible = true
            set(viewPager, this@ViewPagerScroller)
        }
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
