/*
 * Applies the same parallax as ParallaxTransformer, but only to the children of the flNight
 * layer's first FrameLayout. Their ids are gathered once into a list that persists across pages.
 * Each view is shifted by a factor that begins at coefficient × page width and is multiplied by
 * distanceCoefficient for each next id.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.talbetia.city.forbiddencity365.R

/**
 * Describe : flNight 层子控件的视差设定
 */
class ParallaxTransformerN(var parallaxCoefficient: Float, var distanceCoefficient: Float) : ViewPager.PageTransformer {

    /**
     * 控件id list,是从第一层和第二层的 FrameLayout  包含的所有子view的id
     */
    private val ids = mutableListOf<Int>()

    override fun transformPage(page: View, position: Float) {
        // This local shadows the property, so each call starts again from coefficient × width
        // instead of compounding the previous call's shrinking.
        var parallaxCoefficient = parallaxCoefficient * page.width
        val flRoot = page as FrameLayout
        val parent = flRoot.getChildAt(0) as FrameLayout
        for (i in 0 until parent.childCount) {
            val view = (page.getChildAt(0) as FrameLayout).getChildAt(i)
            if (view.id == R.id.flNight) {
                val rootView = (page.getChildAt(0) as FrameLayout).getChildAt(i) as FrameLayout
                val child = rootView.getChildAt(0) as FrameLayout
                for (i in 0 until child.childCount) {
                    val view1 = child.getChildAt(i)
                    if (view1.id !in ids)
                        ids.add(view1.id)
                }
                ids.forEach {
                    // position is the page's offset from the centred slot, so a centred page gives
                    // zero shift to every child.
                    page.findViewById<View>(it)?.translationX = parallaxCoefficient * position
                    parallaxCoefficient *= distanceCoefficient
                }
            }
        }
    }

}
