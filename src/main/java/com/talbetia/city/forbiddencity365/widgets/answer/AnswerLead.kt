/*
 * Guide overlay that inflates layout_answer_lead and stops taps from reaching views below it. It
 * removes itself once ivKnow is tapped, storing true under ANSWER_LEAD through put. Its two guide
 * images are resized at construction. Each takes the first value from getScreenArray() as its
 * width and keeps its drawable's aspect ratio.
 */
package com.talbetia.city.forbiddencity365.widgets.answer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.getScreenArray
import com.talbetia.city.forbiddencity365.utils.put
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView

class AnswerLead @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.layout_answer_lead, null)

    init {
        addView(mView)
        // Swallow clicks so they don't reach the views underneath
        findViewById<FrameLayout>(R.id.flRoot).vClick {}
        findViewById<ImageView>(R.id.ivKnow).vClick {
            // Remember that the lead has been seen
            true put "ANSWER_LEAD"
            removeSelf()
        }
        // This runs after addView because findViewById only finds ivLead1 and ivLead2 once mView
        // is a child of this view.
        imgOption()
    }

    /**
     * Sizes ivLead1 and ivLead2 from the intrinsic sizes of their mipmaps. The cast assumes both
     * ImageViews sit directly inside a LinearLayout.
     */
    private fun imgOption() {
        val drawable1 = resources.getDrawable(R.mipmap.ic_answer_lead_1)
        val img1Width = drawable1.intrinsicWidth
        val img1Height = drawable1.intrinsicHeight
        val params1 = findViewById<ImageView>(R.id.ivLead1).layoutParams as LinearLayout.LayoutParams
        params1.width = getScreenArray()[0]
        // Height is width × image height ÷ image width in float, then cut down by toInt: with
        // width 1080 and a 720×1600 drawable, 1080 × 1600 / 720 = 2400.
        params1.height = (params1.width.toFloat() * img1Height / img1Width).toInt()
        // Assigning layoutParams again makes the view request a new layout with the changed size.
        findViewById<ImageView>(R.id.ivLead1).layoutParams = params1

        val drawable2 = resources.getDrawable(R.mipmap.ic_answer_lead_2)
        val img2Width = drawable2.intrinsicWidth
        val img2Height = drawable2.intrinsicHeight
        val params2 = findViewById<ImageView>(R.id.ivLead2).layoutParams as LinearLayout.LayoutParams
        params2.width = getScreenArray()[0]
        params2.height = (params2.width.toFloat() * img2Height / img2Width).toInt()
        findViewById<ImageView>(R.id.ivLead2).layoutParams = params2
    }
}
