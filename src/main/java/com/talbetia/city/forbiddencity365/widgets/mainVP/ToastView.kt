/*
 * Inflates a dialog-style layout into this frame view and lets callers set it up by chaining calls
 * on the tip, cancel, agree and middle buttons. Each text setter leaves the layout's own text in
 * place when given an empty string. Taps on flRoot remove the view only after outSideClick(true).
 * setBg draws a blurred, tinted copy of a bitmap behind the content.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.layout_toast_view.view.*

class ToastView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.layout_toast_view, null)
    // Starts false, so outside taps are ignored until outSideClick enables them.
    private var mClick = false

    init {
        addView(mView)

        flRoot.vClick {
            if (mClick) {
                removeSelf()
            }
        }
    }

    // Returns this so it can be chained with the other setters.
    fun outSideClick(click: Boolean): ToastView {
        mClick = click
        return this
    }

    fun getTip(text: String = ""): TextView = tvTip.apply {
        // Replaces the text only when it is non-empty, so getTip() with no argument just returns
        // the view.
        text.takeIf { it.isNotEmpty() }?.apply {
            tvTip.text = this
        }
    }

    fun getCancel(text: String = "", action: () -> Unit): TextView = tvCancel.apply {
        text.takeIf { it.isNotEmpty() }?.apply {
            tvCancel.text = this
        }
        tvCancel.vClick {
            action()
        }
    }

    fun getAgree(text: String = "", action: () -> Unit): TextView = tvAgree.apply {
        text.takeIf { it.isNotEmpty() }?.apply {
            tvAgree.text = this
        }
        tvAgree.vClick { action() }
    }

    fun setBackgroundRes(resId: Int) = apply {
        llContainer.setBackgroundResource(resId)
    }

    // Blurs with radius 25 after downsampling by 10, tints with c_0_50 and draws the result into
    // ivBlurry.
    fun setBg(bitmap: Bitmap?) {
        Blurry.with(context)
            .radius(25)
            .color(context.getColor(R.color.c_0_50))
            .sampling(10)
            .from(bitmap)
            .into(ivBlurry)
    }

    // Switches to one-button mode by hiding agree and cancel and showing tvMid, then returns
    // tvMid.
    fun single(text: String = "", action: () -> Unit): TextView {
        tvAgree.gone()
        tvCancel.gone()
        tvMid.show()
        text.takeIf { it.isNotEmpty() }?.apply {
            tvMid.text = this
        }
        tvMid.vClick {
            action()
        }
        return tvMid
    }
}
