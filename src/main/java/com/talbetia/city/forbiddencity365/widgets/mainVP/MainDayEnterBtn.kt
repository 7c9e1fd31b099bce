/*
 * Inflates layout_day_enter into a BaseFrameView and provides setters for the label text, the red
 * dot's visibility and the root background.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.show
import com.ly.common.base.BaseFrameView
import kotlinx.android.synthetic.main.layout_day_enter.view.*

class MainDayEnterBtn @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0)
    : BaseFrameView(context, attributeSet, defInt) {

    // The layout is inflated with a null parent and then attached in init, so it becomes a child
    // of this view.
    private val mView = View.inflate(context, R.layout.layout_day_enter, null)

    init {
        addView(mView)
    }

    fun setBtnText(text:String):TextView = tvBuildingName.apply { setText(text) }

    // Hiding uses gone, so the dot takes up no space while it is off.
    fun showPoint(show:Boolean = true) {
        if (show) {
            ivRedPoint.show()
        } else
            ivRedPoint.gone()
    }

    fun setRootBg(resId: Int) {
        rlRoot.setBackgroundResource(resId)
    }

    // Looks up rlRoot1 by id, which is a different view from the rlRoot whose background setRootBg
    // changes.
    fun getRoot(): RelativeLayout = findViewById(R.id.rlRoot1)
}
