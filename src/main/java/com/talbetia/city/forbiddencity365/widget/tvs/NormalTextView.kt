/*
 * Text view that turns off font padding and uses the typeface App.getInstance() holds as normal.
 */
package com.talbetia.city.forbiddencity365.widget.tvs

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.talbetia.city.forbiddencity365.base.App

class NormalTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attributeSet, defStyleAttr) {
    /**
     * Set once in init; a later typeface assignment replaces it.
     */
    init {
        includeFontPadding = false
        typeface = App.getInstance().normal
    }
}
