/*
 * Cross-fades between two stacked background images, ivBg1 and ivBg2. change(true) runs obj1,
 * which fades ivBg2 from alpha 1 to 0 to reveal ivBg1; its end listener then brings ivBg1 to the
 * front and resets ivBg2 to full alpha behind it. change(false) mirrors this with obj2. A fade
 * only shows when the faded view is on top, so the calls are meant to alternate.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseFrameView

class ChangeBgView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {
    private val mView = View.inflate(context, R.layout.layout_change_bg, null)
    private val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
    private var obj1 = ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.ivBg2), alpha)
    private var obj2 = ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.ivBg1), alpha)
    /**
     * Each fade lasts 1000 ms.
     */
    private val duration = 1000L
    private var listener1: Animator.AnimatorListener
    private var listener2: Animator.AnimatorListener

    init {
        addView(mView)
        // Rebuilt after addView because the field initializers ran before the layout was added;
        // these are the animators that get the listeners and durations.
        obj1 = ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.ivBg2), alpha)
        obj2 = ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.ivBg1), alpha)
        listener1 = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Example: once change(true) ends, ivBg1 is on top and ivBg2 is beneath it at alpha 1,
            // so a later change(false) fades ivBg1 out to reveal ivBg2.
            override fun onAnimationEnd(animation: Animator) {
                findViewById<ImageView>(R.id.ivBg1).bringToFront()
                findViewById<ImageView>(R.id.ivBg2).alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
        listener2 = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                findViewById<ImageView>(R.id.ivBg2).bringToFront()
                findViewById<ImageView>(R.id.ivBg1).alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        }
        obj1.addListener(listener1)
        obj2.addListener(listener2)

        obj1.duration = duration
        obj2.duration = duration
    }

    /**
     * 设置背景
     */
    fun setBg(bg1: Int, bg2: Int) {
        // bg1 is the image that ends up showing after change(true), and bg2 the one after
        // change(false).
        findViewById<ImageView>(R.id.ivBg1).setBackgroundResource(bg1)
        findViewById<ImageView>(R.id.ivBg2).setBackgroundResource(bg2)
    }

    private fun change2Bg1() {
        obj1.start()
    }

    private fun change2Bg2() {
        obj2.start()
    }

    /**
     * Passing the same value twice in a row fades the view that is already behind, so with opaque
     * images nothing visibly changes.
     */
    fun change(day: Boolean) {
        if (day) change2Bg1()
        else change2Bg2()
    }
}
