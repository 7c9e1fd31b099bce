/*
 * A text view whose init sets its typeface to BaseApplication.instance.normalTextTypeface after
 * the superclass constructor runs, so it replaces any typeface applied from XML attributes.
 */
package com.talbetia.city.forbiddencity365.widgets.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talbetia.city.forbiddencity365.BaseApplication

class NormalTV @JvmOverloads constructor(context: Context,
                                         attributeSet: AttributeSet? = null,
                                         defInt: Int = 0) : AppCompatTextView(context, attributeSet, defInt) {
    init {
        typeface = BaseApplication.instance.normalTextTypeface
    }
}
