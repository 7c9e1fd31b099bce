/*
 * Wraps an inflated layout as a button whose name label is written as a vertical column of
 * characters.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseFrameView
import kotlinx.android.synthetic.main.layout_v_detail_btn.view.*

class VDetailBtn @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.layout_v_detail_btn, null)

    init {
        addView(mView)
    }

    // Shows the name vertically, one character per line
    fun setName(text: String): TextView = tvName.apply {
        // Joins each character with a newline, so "AB" becomes "A\nB"; an empty string gives empty
        // text.
        this.text = text.toMutableList().joinToString("\n") { it.toString() }
    }
}
