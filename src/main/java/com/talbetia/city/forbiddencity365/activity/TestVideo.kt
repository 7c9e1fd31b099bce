/*
 * Plays a splash video on the layout's SurfaceView, picking one of three raw resources by the
 * ratio of the first two values returned by getScreenArray(). onCreate builds the MediaPlayer and
 * registers a surface callback that attaches the display once the surface exists. It then sets the
 * data source and prepares asynchronously. When preparation finishes, the view is resized to the
 * video's pixel size and playback starts. The player is released in onStop if the activity is
 * finishing, and otherwise in onDestroy.
 */
package com.talbetia.city.forbiddencity365.activity

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.getScreenArray

import kotlinx.android.synthetic.main.activity_test_video.*

class TestVideo : Activity() {

    private var mHolder: SurfaceHolder? = null
    // Set to null after release, so the later lifecycle callback does not release the same player
    // a second time.
    private var mMp: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_video)

        mHolder = sv.holder
        mMp = MediaPlayer()

        mHolder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
            // setDisplay needs a live surface, so it waits for this callback instead of running
            // directly in onCreate.
            override fun surfaceCreated(holder: SurfaceHolder) {
                mMp?.setDisplay(holder)
            }
        })


        mMp?.let { mp ->
            val i = getScreenArray()
            // For example, values 1080 and 1920 give 0.5625, which is at most 0.585 and selects
            // splash_2k. The else branch is reached only when rate is NaN.
            val rate = (i[0] * 1f / i[1]).toDouble()
            mp.setDataSource(this, Uri.parse(
                when {
                    (rate > 0.63) -> "android.resource://" + packageName +
                            "/" + R.raw.splash_720 // raw文件id
                    (rate <= 0.63 && rate > 0.585) -> "android.resource://" + packageName +
                    "/" + R.raw.splash_1080 // raw文件id
                    (rate <= 0.585) -> "android.resource://" + packageName +
                            "/" + R.raw.splash_2k // raw文件id
                    else -> ""
                }
            ))
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mp.prepareAsync()
            mp.setOnPreparedListener {
                // The cast requires the SurfaceView's parent to be a FrameLayout; any other parent
                // throws ClassCastException here.
                val lp = findViewById<SurfaceView>(R.id.sv).layoutParams as FrameLayout.LayoutParams

                // Set the width of the SurfaceView to the width of the video
                lp.width = mp.videoWidth

                // Set the height of the SurfaceView to the height of the video
                lp.height = mp.videoHeight

                // Commit the layout parameters
                findViewById<SurfaceView>(R.id.sv).layoutParams = lp

                // Start video
                mp.start()
            }
        }

    }

    override fun onStop() {
        if (isFinishing) {
            mMp?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            mMp = null
        }
        super.onStop()
    }

    override fun onDestroy() {
        mMp?.release()
        mMp = null
        super.onDestroy()
    }

}
