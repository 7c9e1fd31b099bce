/*
 * Sizes the video to the screen height plus the status bar, keeps its aspect ratio and centres the
 * overflow with a negative left margin, using the size passed to setMea.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import com.talbetia.city.forbiddencity365.utils.getStatusBarHeight
import com.talbetia.city.forbiddencity365.utils.screenArray

class MyVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) :
    VideoView(context, attributeSet, defInt) {

    private var videoWidth = 0

    private var videoHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getDefaultSize(0, widthMeasureSpec)
        getDefaultSize(0, heightMeasureSpec)
        // Until setMea gives non-zero sizes, the default measure stands. Example: height 2000,
        // video 1920x1080 and screenArray[0] 1080 give width 3555 and leftMargin -1237 by integer
        // division. The parent must be a FrameLayout for the cast to work.
        if (videoWidth != 0 && videoHeight != 0) {
            (layoutParams as FrameLayout.LayoutParams).leftMargin = -((screenArray[1] + getStatusBarHeight) * videoWidth / videoHeight - screenArray[0]) / 2
            setMeasuredDimension((screenArray[1] + getStatusBarHeight) * videoWidth / videoHeight, screenArray[1] + getStatusBarHeight)
        }
    }

    fun setMea(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }
}
