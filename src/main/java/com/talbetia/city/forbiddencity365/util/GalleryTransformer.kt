/*
 * Scales and fades ViewPager2 pages by their offset from the centre, shrinking them to 0.8 and
 * toward TARGET_ALPHA one page away.
 */
package com.talbetia.city.forbiddencity365.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 画廊式翻页效果：两侧页面缩小并调整透明度
 */
class GalleryTransformer @JvmOverloads constructor( private val TARGET_ALPHA: Float = 1.0f ) : ViewPager2.PageTransformer {
    private val TARGET_SCALE = 0.8f // Size of the page at the edge
    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            page.alpha = TARGET_ALPHA
            page.scaleX = TARGET_SCALE
            page.scaleY = TARGET_SCALE
        } else if (position <= 0) {
            // Both branches give alpha = TARGET_ALPHA + (1 - |position|)(1 - TARGET_ALPHA); with
            // 0.5 at position -0.5 that is 0.75, and scale is max(0.8, 0.5) = 0.8.
            page.alpha = TARGET_ALPHA + (1 + position) * (1 - TARGET_ALPHA)
            val scaleFactor = Math.max(TARGET_SCALE, 1 - Math.abs(position))
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        } else {
            page.alpha = TARGET_ALPHA + (1 - position) * (1 - TARGET_ALPHA)
            val scaleFactor = Math.max(TARGET_SCALE, 1 - Math.abs(position))
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        }
    }
}
