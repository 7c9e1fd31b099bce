package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * The refresh header of the tab pages, whose background image shows through it: the same loading
 * animation as RefreshHeader without the white strip.
 */
class RefreshHeaderTran @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : RefreshHeader(context, attributeSet, defInt) {
    init {
        setBackgroundColor(Color.TRANSPARENT)
    }
}
