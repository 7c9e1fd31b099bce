/*
 * Hosts an ImageView that plays a frame animation; setAnimRes sets the given resource as the
 * image's background and starts it.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseFrameView

class QuestionProgressDialog(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFrameView(context, attrs, defStyleAttr) {

    private val mView : View = inflate(context, R.layout.layout_question_progress,null)

    init {
        addView(mView)
    }

    fun setAnimRes(res: Int) {
        findViewById<ImageView>(R.id.image).setBackgroundResource(res)
        // The background is cast to AnimationDrawable, so res must be an animation-list; the start
        // is posted to run after this call returns rather than during it.
        findViewById<ImageView>(R.id.image).post {
            (findViewById<ImageView>(R.id.image).background as AnimationDrawable).start()
        }
    }
}
