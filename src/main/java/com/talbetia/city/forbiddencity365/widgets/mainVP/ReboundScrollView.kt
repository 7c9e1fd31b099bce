package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

/**
 * Scroll view whose content can be pulled past its top or bottom edge: the content follows half
 * the drag and springs back when the finger lifts. The pull listener gets each offset in pixels,
 * positive when pulled down at the top and negative when pulled up at the bottom, and 0 at rest.
 */
class ReboundScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface PullListener {
        fun pull(offset: Int)
    }

    private var mPullListener: PullListener? = null
    private var lastY = 0f
    private var offset = 0f

    fun setPullListener(listener: PullListener) {
        mPullListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val content = getChildAt(0) ?: return super.dispatchTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - lastY
                lastY = ev.y
                val atTop = !canScrollVertically(-1)
                val atBottom = !canScrollVertically(1)
                // Past an edge, or while already pulled, the drag moves the content instead of
                // scrolling it.
                if (offset != 0f || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    val next = offset + dy / 2
                    // Pulling back across the rest position hands the drag to normal scrolling.
                    offset = if (offset != 0f && next * offset < 0) 0f else next
                    content.translationY = offset
                    mPullListener?.pull(offset.toInt())
                    if (offset != 0f) return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (offset != 0f) rebound(content)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun rebound(content: View) {
        ValueAnimator.ofFloat(offset, 0f).apply {
            duration = 300
            addUpdateListener {
                content.translationY = it.animatedValue as Float
                mPullListener?.pull((it.animatedValue as Float).toInt())
            }
            start()
        }
        offset = 0f
    }
}
