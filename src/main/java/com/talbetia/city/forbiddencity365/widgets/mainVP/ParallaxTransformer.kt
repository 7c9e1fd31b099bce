/*
 * Gives each ViewPager page a parallax slide: for every page and offset, transformPage looks in
 * the page's first FrameLayout for the layers with ids flDay and flNight. For each layer it
 * records the ids of the children of that layer's first FrameLayout. It then moves each recorded
 * view sideways by parallaxCoefficient × page width × position, multiplying that factor by
 * distanceCoefficient for each next id. Both id lists persist across calls and pages, so ids keep
 * the order in which they were first met.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.talbetia.city.forbiddencity365.R

/**
 * Describe : 首页滑动时候控件的视差滚动效果
 */
class ParallaxTransformer(var parallaxCoefficient: Float, var distanceCoefficient: Float) : ViewPager.PageTransformer {

    /**
     * 控件id list,是从第一层和第二层的 FrameLayout  包含的所有子view的id
     */
    private val ids = mutableListOf<Int>()
    /**
     * Holds the flNight ids apart from ids, which holds the flDay ones, so each layer's factor
     * chain starts again at its own first child.
     */
    private val ids1 = mutableListOf<Int>()

    override fun transformPage(page: View, position: Float) {
        // Two running factors are needed because each loop shrinks its own factor in place; the
        // property itself is never changed.
        var parallaxCoefficient1 = parallaxCoefficient * page.width
        var parallaxCoefficient2 = parallaxCoefficient * page.width
        val flRoot = page as FrameLayout
        val parent = flRoot.getChildAt(0) as FrameLayout
        for (i in 0 until parent.childCount) {
            val view = (page.getChildAt(0) as FrameLayout).getChildAt(i)
            if (view.id == R.id.flDay) {
                val rootView = (page.getChildAt(0) as FrameLayout).getChildAt(i) as FrameLayout
                val child = rootView.getChildAt(0) as FrameLayout
                for (i1 in 0 until child.childCount) {
                    val view1 = child.getChildAt(i1)
                    if (view1.id !in ids)
                        ids.add(view1.id)
                }
                for (i1 in ids) {
                    // With coefficient 0.5, width 1000, distanceCoefficient 0.8 and position 0.5,
                    // the shifts are 250, 200, 160 and so on, so later children move less.
                    page.findViewById<View>(i1)?.translationX = parallaxCoefficient1 * position
                    parallaxCoefficient1 *= distanceCoefficient
                }
            }
        }
        val parent1 = flRoot.getChildAt(0) as FrameLayout
        for (i in 0 until parent1.childCount) {
            val view = (page.getChildAt(0) as FrameLayout).getChildAt(i)
            if (view.id == R.id.flNight) {
                val rootView = (page.getChildAt(0) as FrameLayout).getChildAt(i) as FrameLayout
                val child = rootView.getChildAt(0) as FrameLayout
                for (i1 in 0 until child.childCount) {
                    val view1 = child.getChildAt(i1)
                    if (view1.id !in ids1)
                        ids1.add(view1.id)
                }
                for (i1 in ids1) {
                    // Ids that no longer resolve on this page are skipped, but they still use up
                    // one step of the factor chain.
                    page.findViewById<View>(i1)?.translationX = parallaxCoefficient2 * position
                    parallaxCoefficient2 *= distanceCoefficient
                }
            }
        }
    }
}
