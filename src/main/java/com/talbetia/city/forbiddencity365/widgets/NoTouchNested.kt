package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

/**
 * Only touch handling is overridden, so scrolling driven from code still moves the content.
 */
class NoTouchNested @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    // Swallows every touch so the user cannot scroll this view
    override fun onTouchEvent(ev: MotionEvent): Boolean = true
}
