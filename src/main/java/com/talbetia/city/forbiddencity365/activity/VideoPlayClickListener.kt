/*
 * On click, releases the VideoPlay1 it was given, removes it from its parent, then calls
 * countDownPause(false).
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View

import com.talbetia.city.forbiddencity365.utils.countDownPause
import com.talbetia.city.forbiddencity365.widgets.VideoPlay1

class VideoPlayClickListener(private val play1: VideoPlay1) : View.OnClickListener{
    override fun onClick(view: View?) {
        play1.release()
        play1.removeSelf()
        (countDownPause(false))
    }
}
