/*
 * Sizes a VideoView so the video spans the screen's real height, cropping the overflow evenly
 * through negative FrameLayout margins. setMea stores the dimensions that onMeasure uses. Until
 * both are non-zero, the default measurement stands.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import com.talbetia.city.forbiddencity365.util.getScreenRealHeight

/**
 * 视频播放器
 */
class MyVideoView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defInt: Int = 0
) : VideoView(context, attributeSet, defInt) {

    private var videoWidth = 0
    private var videoHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getDefaultSize(0, widthMeasureSpec)
        getDefaultSize(0, heightMeasureSpec)
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }

        // For a video taller than the screen, shift it up by half the overflow. For example,
        // height 2400 on a 2000 screen gives topMargin -200. The cast requires a FrameLayout
        // parent.
        if (videoHeight > getScreenRealHeight(context)) {
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin = -(videoHeight - getScreenRealHeight(context)) / 2
            setMeasuredDimension(videoWidth, videoHeight)
        } else {
            // Width is derived from screen height at a 1320:2860 ratio. A 2860 screen gives 1320,
            // and with videoWidth 1080, leftMargin becomes -120.
            val scaleWidth = (getScreenRealHeight(context) * 1320F / 2860).toInt()
            val params = layoutParams as FrameLayout.LayoutParams
            params.leftMargin = -(scaleWidth - videoWidth) / 2
            setMeasuredDimension(scaleWidth, getScreenRealHeight(context))
        }
    }

    fun setMea(width: Int, height: Int) {
        this.videoWidth = width
        this.videoHeight = height
    }


}
