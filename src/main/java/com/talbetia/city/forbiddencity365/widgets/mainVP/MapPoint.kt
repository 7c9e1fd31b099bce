/*
 * A map marker that shows a name one character per line and runs a caller-supplied action when
 * that name is tapped.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

class MapPoint @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseFrameView(context, attributeSet, defStyleAttr) {
    private val mView = View.inflate(context, R.layout.layout_map_point, null)

    init {
        addView(mView)
    }

    fun setName(text: String, action: () -> Unit) {
        // One character per line
        findViewById<HYTV>(R.id.tvName).text = text.toCharArray().joinToString("\n") { c -> c.toString() }
        findViewById<HYTV>(R.id.tvName).vClick {
            action()
        }
    }

    /**
     * This is looked up again on every access rather than cached.
     */
    val name: HYTV
        get() = findViewById(R.id.tvName)

}
