/*
 * Flips a container half a turn between a day face and a night face, then keeps it gently swinging
 * while idle. A tap on ivDay or ivNight, or a call to change(), starts a 1000 ms flip. The flip's
 * listener sets animRun, reports day() when the flip starts and animEnd() when it ends, and then
 * calls swing(). swing() waits 5000 ms and plays a 1500 ms swing, and the end of each swing calls
 * swing() again. The loop stops when a tap, detach or reattach clears the handler.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView

class DayAndNight @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0)
    : BaseFrameView(context, attributeSet, defInt) {
    private val mView = View.inflate(context, R.layout.layout_day_and_night, null)
    private var mDay = true
    /* 是否在动画执行中 */
    private var animRun = false
    /**
     * SWING_WHAT plays one swing. SWING_WHAT_5 is sent as each swing ends and calls swing() to
     * schedule the next one.
     */
    private val SWING_WHAT = 1
    private val SWING_WHAT_5 = 2
    private var mObjChange: ObjectAnimator? = null
    private var mObjSwing: ObjectAnimator? = null
    private val changeDuration = 1000L // 昼夜切换时长
    private val rotateDuration = 1500L // 摇一摇时长
    private val delayDuration = 5000L // 摇一摇间隔

    private var mDayAndNightListener: DayAndNightListener? = null

    init {
        addView(mView)
        click()
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view. A day swing goes 0→30→0 degrees; a night swing starts at 180 because the flip left
     * the container at that angle.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SWING_WHAT) {
                if (mDay) {
                    rotate(0f, 30f, 0f)
                } else {
                    rotate(180f, 210f, 180f)
                }
            }
            if (msg.what == SWING_WHAT_5) {
                swing()
            }
        }
    }
    private val runnable = Runnable { handler.sendEmptyMessage(SWING_WHAT) }

    interface DayAndNightListener {
        fun day(day: Boolean, duration: Long)   // 白天和黑夜
        fun animEnd(day: Boolean, duration: Long)   // 动画播放完成
    }

    private fun click() {
        findViewById<ImageView>(R.id.ivDay).vClick {
            if (animRun) return@vClick
            if (!mCanRunRotate) return@vClick
            // Clearing the pending swing, the next scheduled swing and any running swing lets the
            // flip start from a still container.
            handler.removeCallbacks(runnable)
            handler.removeMessages(SWING_WHAT_5)
            mObjSwing?.cancel()
            mDay = false
            rotate(0f, 180f)
        }
        findViewById<ImageView>(R.id.ivNight).vClick {
            if (animRun) return@vClick
            if (!mCanRunRotate) return@vClick
            handler.removeCallbacks(runnable)
            handler.removeMessages(SWING_WHAT_5)
            mObjSwing?.cancel()
            mDay = true
            // Night to day turns 180→360 so the flip keeps the same direction; 360 is the same
            // angle as 0, so the next swing, which starts at 0, shows no jump.
            rotate(180f, 360f)
        }
    }

    /**
     * Clicks the button of the current face, so the request passes the same guards as a tap and is
     * dropped while a flip runs or rotation is disabled.
     */
    fun change(day: Boolean) {
        if (mDay == day) return
        if (!day)
            findViewById<ImageView>(R.id.ivDay).post {
                findViewById<ImageView>(R.id.ivDay).performClick()
            }
        else
            findViewById<ImageView>(R.id.ivNight).post {
                findViewById<ImageView>(R.id.ivNight).performClick()
            }
    }

    /**
     * 旋转
     */
    private fun rotate(vararg values: Float) {
        // The three-value swing calls resolve here, while the two-value flip calls resolve to
        // rotate(from, to), because Kotlin prefers the non-vararg match.
        val holder = PropertyValuesHolder
                .ofFloat(View.ROTATION, *values)
        this.mObjSwing = ObjectAnimator.ofPropertyValuesHolder(findViewById<FrameLayout>(R.id.flContainer), holder)
        this.mObjSwing?.duration = rotateDuration
        this.mObjSwing?.start()
        // Fires when the swing should be over, which restarts the 5000 ms wait; one full cycle
        // takes 6.5 s.
        handler.sendEmptyMessageDelayed(SWING_WHAT_5, rotateDuration)
    }

    private val dayAndNightAnimListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            animRun = false
            mDayAndNightListener?.animEnd(mDay, changeDuration)
            swing()
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
            animRun = true
            mDayAndNightListener?.day(mDay, changeDuration)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

    }

    private fun rotate(from: Float, to: Float) {
        val holder = PropertyValuesHolder
                .ofFloat(View.ROTATION, from, to)
        // Takes the listener off the previous flip animator before it is replaced.
        this.mObjChange?.removeAllListeners()
        this.mObjChange = ObjectAnimator.ofPropertyValuesHolder(findViewById<FrameLayout>(R.id.flContainer), holder)
        this.mObjChange?.addListener(dayAndNightAnimListener)
        this.mObjChange?.duration = changeDuration
        this.mObjChange?.start()
    }

    fun setDayAndNightListener(listener: DayAndNightListener?) {
        mDayAndNightListener = listener
    }

    /* 是否允许旋转操作 */
    private var mCanRunRotate = true
    /**
     * 是否允许旋转
     */
    fun canRotate(can:Boolean = true){
        mCanRunRotate = can
    }

    /**
     * 摇一摇
     */
    fun swing() {
        mSwingOn = true
        handler.postDelayed(runnable, delayDuration)
    }

    private var mSwingOn = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mSwingOn) {
            handler.removeCallbacksAndMessages(null)
            swing()
        }
    }

    override fun onDetachedFromWindow() {
        // end() moves a flip to its final angle and fires onAnimationEnd, which calls swing().
        // Clearing the handler afterwards removes the runnable that swing() just posted.
        if (mObjChange?.isRunning == true) mObjChange?.end()
        if (mObjSwing?.isRunning == true) mObjSwing?.end()
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


}
