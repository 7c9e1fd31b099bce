/*
 * Overlay that inflates layout_answer_finish_tip and places its ivTip image relative to a given
 * point, using the same offsets as AnswerConditionTipView.
 */
package com.talbetia.city.forbiddencity365.widgets.answer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.ly.common.base.BaseFrameView

class AnswerFinishTipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.layout_answer_finish_tip, null)

    init {
        addView(mView)
    }

    fun setLocation(x: Float, y: Float) {
        // If dip2px(70F) returns 210, the image's left edge lands 105 px left of x; its top lands
        // dip2px(42F) px above y.
        findViewById<ImageView>(R.id.ivTip).x = x - dip2px(70F) / 2
        findViewById<ImageView>(R.id.ivTip).y = y - dip2px(42F)
    }
}
