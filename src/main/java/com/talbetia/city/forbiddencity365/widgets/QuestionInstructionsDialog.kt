/*
 * Shows an explanation text over a blurred snapshot inside a BaseFrameView overlay. The init block
 * inflates the layout and wires both the delete icon and the root layout to removeSelf. Callers
 * then fill the dialog with setExp and setBg.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView

import jp.wasabeef.blurry.Blurry

class QuestionInstructionsDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFrameView(context, attrs, defStyleAttr) {

    private val mView : View = inflate(context, R.layout.dialog_instructions_question,null)

    init {
        addView(mView)

        findViewById<ImageView>(R.id.image_delete).vClick {
            removeSelf()
        }
        findViewById<RelativeLayout>(R.id.rlRoot).vClick {
            removeSelf()
        }
    }

    fun setExp(exp: String) {
        findViewById<TextView>(R.id.tv_explanation).text = exp
    }

    fun setBg(bitmap: Bitmap?) {
        // Blurry downsamples the bitmap by 10, blurs it with radius 25 and tints it with c_0_50
        // before drawing it into ivBg.
        Blurry.with(context).radius(25).sampling(10).color(context.getColor(R.color.c_0_50)).from(bitmap).into(findViewById<ImageView>(R.id.ivBg))
    }
}
