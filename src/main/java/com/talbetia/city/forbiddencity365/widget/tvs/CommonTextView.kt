/*
 * Text view that only turns off the extra font padding and leaves the typeface to callers through
 * setCustomTypeface.
 */
package com.talbetia.city.forbiddencity365.widget.tvs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CommonTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attributeSet, defStyleAttr) {
    init {
        includeFontPadding = false
    }

    /**
     * The value, null included, goes straight to setTypeface.
     */
    fun setCustomTypeface(t:Typeface?){
        typeface = t
    }

}
