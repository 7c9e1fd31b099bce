/*
 * A loading overlay that covers its parent, takes taps on its root with an empty handler, and
 * spins an image without stopping. The spin starts as soon as the view is built. The animator is
 * kept in a field so removeSelf can stop it before the view is removed.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView

class LoadingImgView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : BaseFrameView(context, attr, defStyle) {
    private val mView = View.inflate(context, R.layout.layout_loading1, null);
    private var mObj: ObjectAnimator? = null
    init {
        addView(mView)
        //拦截点击
        findViewById<FrameLayout>(R.id.flRoot).vClick {

        }


        // Rotates the image one full turn, from 0 to 360 degrees.
        val rotate = PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f)

        // With a linear interpolator, RESTART and an infinite repeat count, the image turns at a
        // steady speed, one turn each 1000 ms, with no easing at the wrap point.
        mObj = ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.ivLoading), rotate).apply {
            repeatMode = ValueAnimator.RESTART  //循环模式
            repeatCount = ValueAnimator.INFINITE  //无限循环
            interpolator = LinearInterpolator()
            duration = 1000L
        }.also {
            it.start()
        }
    }


    /**
     * Stops the endless animator before removal; otherwise it would keep running after the view is
     * detached.
     */
    override fun removeSelf() {
        mObj?.pause()
        mObj?.end()
        mObj?.cancel()
        super.removeSelf()
    }

}
