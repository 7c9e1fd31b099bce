/*
 * A HorizontalScrollView that consumes every touch without passing it to super, so users cannot
 * drag it, while code can still scroll it.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class NoTouchHor @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    HorizontalScrollView(context, attributeSet, defInt) {
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
