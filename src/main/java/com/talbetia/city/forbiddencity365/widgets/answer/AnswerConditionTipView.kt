/*
 * Tip overlay that inflates layout_answer_condition_tip into itself, shows a number in tvCount and
 * moves its flTip frame to sit relative to a point the caller gives.
 */
package com.talbetia.city.forbiddencity365.widgets.answer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

class AnswerConditionTipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.layout_answer_condition_tip, null)

    init {
        addView(mView)
    }

    @SuppressLint("SetTextI18n")
    fun setCount(count: Int) {
        // The count is shown as its plain decimal text, so 7 becomes "7".
        findViewById<HYTV>(R.id.tvCount).text = "$count"
    }

    fun setLocation(x: Float, y: Float) {
        // flTip is offset from the point (x, y): left by half of 70dp and up by 42dp, both
        // converted by dip2px.
        findViewById<FrameLayout>(R.id.flTip).x = x - dip2px(70F) / 2
        findViewById<FrameLayout>(R.id.flTip).y = y - dip2px(42F)
    }
}
