/*
 * Inflates the base_title layout into this frame and exposes its parts (back area, title text,
 * divider, right-side slot with two texts and an image) through getters and setters that fill in a
 * title bar. No child view is cached, so every accessor runs findViewById on each call. The init
 * block must add the inflated view first, because lookups such as the one on flTitle only find
 * children after addView.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.ly.common.base.BaseFrameView

class BaseTitle @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.base_title, null)

    init {
        addView(mView)
        // Shifts the title row down by the height mNotchHeight gives, so its content starts
        // below that area.
        val topMargin = mNotchHeight
        findViewById<FrameLayout>(R.id.flTitle).run {
            // The cast requires flTitle's parent to be a FrameLayout; any other parent throws
            // ClassCastException during construction.
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin = topMargin
            // Assigning the params back requests a new layout, so the changed margin is applied.
            layoutParams = params
        }
    }

    val back: FrameLayout get() = findViewById(R.id.flBack)

    val title: TextView get() = findViewById(R.id.tvTitle)

    fun getLine() = findViewById<View>(R.id.vLine)

    val rightRoot: FrameLayout get() = findViewById(R.id.flRight)

    fun setBackRes(resId: Int): ImageView = findViewById<ImageView>(R.id.ivBack).apply { setImageResource(resId) }


    /**
     * Width and height are in pixels and edit the existing params in place without requesting
     * layout, so they apply on the next layout pass.
     */
    fun setBackResSize(width: Int, height: Int) {
        findViewById<ImageView>(R.id.ivBack).layoutParams.width = width
        findViewById<ImageView>(R.id.ivBack).layoutParams.height = height
    }

    fun getRightText() = findViewById<TextView>(R.id.textRight)

    fun getRightText1() = findViewById<TextView>(R.id.textRight1)

    fun setRightImg(resId: Int) = findViewById<ImageView>(R.id.ivRight).setImageResource(resId)

    fun setRightText(content: String) {
        findViewById<TextView>(R.id.textRight).setText(content)
    }

    fun setRightText1(content: String) {
        findViewById<TextView>(R.id.textRight1).setText(content)
    }

    fun setRootBg(resId: Int) {
        // resId must name a color resource, because it is resolved here to a color value.
        findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(context.resources.getColor(resId))
    }
}
