package com.talbetia.city.forbiddencity365.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves a ViewPager2 to another page over the given duration in milliseconds, slower than its own
 * smooth scroll, by dragging it page width by page width through its fake drag.
 */
class ViewPager2SlowScrollHelper(private val viewPager2: ViewPager2, private val duration: Long) {

    fun setCurrentItem(item: Int) {
        val pageSize = if (viewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) viewPager2.width else viewPager2.height
        val distance = pageSize * (item - viewPager2.currentItem)
        var dragged = 0
        ValueAnimator.ofInt(0, distance).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                // A drag towards the next page is negative, like a finger moving back.
                viewPager2.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    viewPager2.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager2.endFakeDrag()
                }
            })
            interpolator = AccelerateDecelerateInterpolator()
            setDuration(this@ViewPager2SlowScrollHelper.duration)
            start()
        }
    }
}
