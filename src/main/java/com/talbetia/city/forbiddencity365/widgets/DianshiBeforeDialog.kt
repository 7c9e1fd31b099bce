/*
 * A full-screen overlay that inflates the dialog layout, can pop its content container in with a
 * scale animation, and can paint a blurred, darkened copy of a supplied bitmap as its background.
 * Click handlers are wired once in init, so a listener set later with setOnRemindListener is still
 * used. Two buttons report to the listener and then remove the overlay; the other clickable views
 * only remove it.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.utils.vLClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry

class DianshiBeforeDialog @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : BaseFrameView(context, attr, defStyle) {
    private val mView = View.inflate(context, R.layout.dialog_dianshi_before, null)
    private var mOnRemind: onRemind? = null

    init {
        addView(mView)
        onClick()
    }

    /**
     * Returns this so the call can be chained right after the view is built.
     */
    fun containerAnim():DianshiBeforeDialog{
        // Sets the container to zero scale first, so it is not shown at full size during the 100
        // ms before the delayed scale call runs.
        findViewById<LinearLayout>(R.id.llContainer).scale(0f, 0f, 0)
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread.
        Handler().postDelayed({
            findViewById<LinearLayout>(R.id.llContainer).scale(300, 0f, 1f, 0.9f, 1f)
        }, 100)
        return this
    }

    fun setOnRemindListener(listener: onRemind?) {
        mOnRemind = listener
    }

    fun setBg(bitmap: Bitmap?) {
        // Blurry downsamples the bitmap by 10, blurs it with radius 25, tints it with c_0_50 and
        // puts the result into ivBg.
        Blurry.with(context)
                .radius(25)
                .sampling(10)
                .color(context.getColor(R.color.c_0_50))
                .from(bitmap)
                .into(findViewById(R.id.ivBg))
    }

    fun onClick() {
        findViewById<HYTV>(R.id.tv_paihang).vClick {
            // With no listener set, the safe call does nothing and the tap only dismisses the
            // overlay.
            mOnRemind?.onPaiHang()
            removeSelf()
        }

        findViewById<HYTV>(R.id.tv_start_test).vClick {
            mOnRemind?.onTestStart()
            removeSelf()
        }

        // This view uses vLClick rather than vClick and only removes the overlay.
        findViewById<HYTV>(R.id.tv_empty).vLClick {
            removeSelf()
        }

        findViewById<FrameLayout>(R.id.flRoot).vClick {
            removeSelf()
        }
    }

    /**
     * Callbacks for the two action buttons. Each one runs just before the overlay removes itself.
     */
    interface onRemind {
        fun onPaiHang()
        fun onTestStart()
    }

}
