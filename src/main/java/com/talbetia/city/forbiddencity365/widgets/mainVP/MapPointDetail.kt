/*
 * A detail popup that shows a title and content text, where both setters return this so they can
 * be chained after construction. Tapping the root calls removeSelf().
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.font.LightTV
import com.ly.common.base.BaseFrameView

class MapPointDetail @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseFrameView(context, attributeSet, defStyleAttr) {
    private val mView = View.inflate(context, R.layout.layout_map_point_detail, null)

    init {
        addView(mView)
        // The handler sits on flRoot, so a tap anywhere on that root removes the popup, and this
        // code has no other close control.
        findViewById<FrameLayout>(R.id.flRoot).vClick { removeSelf() }
    }

    fun setTitle(text: String): MapPointDetail{
        findViewById<HYTV>(R.id.tvTitle).text=text
        return this
    }
     fun setContent(text: String): MapPointDetail {
        findViewById<LightTV>(R.id.tvContent).text = text
        return this
    }

}
