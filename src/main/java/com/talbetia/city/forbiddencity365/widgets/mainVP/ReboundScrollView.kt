package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A scroll view whose content can be pulled on past its top or bottom edge, by half the finger's
 * way, and springs back when let go. The PullListener hears every offset of the content: above
 * zero while pulled down at the top, below zero while pulled up at the bottom.
 */
class ReboundScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    interface PullListener {
        fun pull(offset: Int)
    }

    private var pullListener: PullListener? = null
    private var lastY = 0f
    private var pulling = false

    fun setPullListener(listener: PullListener) {
        pullListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val content = getChildAt(0) ?: return super.dispatchTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - lastY
                lastY = ev.y
                if (!pulling) pulling = (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))
                if (pulling) {
                    val was = content.translationY
                    var offset = was + dy / 2
                    // Back across the edge: the content scrolls again.
                    if ((was > 0 && offset <= 0) || (was < 0 && offset >= 0)) {
                        offset = 0f
                        pulling = false
                    }
                    setOffset(offset)
                    if (pulling) return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pulling) {
                pulling = false
                ValueAnimator.ofFloat(content.translationY, 0f).apply {
                    duration = 300
                    addUpdateListener { setOffset(it.animatedValue as Float) }
                }.start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun setOffset(offset: Float) {
        getChildAt(0)?.translationY = offset
        pullListener?.pull(offset.toInt())
    }
}
