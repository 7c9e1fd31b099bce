/*
 * Builds an overlay that asks whether to continue or give up a test, with a countdown. setCodeTime
 * stores seconds, and send posts the first tick to the handler. Each tick shows the time and
 * reschedules itself one second later. When the count drops below zero, the overlay reports a
 * give-up and removes itself. Both buttons cancel pending ticks before calling the listener and
 * closing. logoutOption and the text setters change the layout for other uses.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.hide
import com.talbetia.city.forbiddencity365.utils.mmss
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

import jp.wasabeef.blurry.Blurry

class TestGiveUpDialog @JvmOverloads constructor(
    mContext: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView(mContext, attributeSet, defInt) {

    private val mView: View

    private var mOnRemindTest: onRemindTest? = null

    private var codeTime = 0
    /**
     * Assigned at the end of init; the button lambdas that use it run only on taps, after init has
     * finished.
     */
    private lateinit var handler: Handler

    init {
        mView = View.inflate(mContext, R.layout.dialog_test_give_up, null)
        this.addView(mView)
        findViewById<HYTV>(R.id.tv_test_continue).vClick {
            // Pending ticks are removed first; otherwise a queued tick could still count down and
            // call onErrorGiveUp after the user chose to continue.
            handler.removeMessages(10011)
            mOnRemindTest?.onTestContinue()
            removeSelf()
        }
        findViewById<HYTV>(R.id.tv_test_give_up).vClick {
            mOnRemindTest?.onErrorGiveUp()
            handler.removeMessages(10011)
            removeSelf()
        }
        // Consumes taps on the root so they do not reach the views beneath
        findViewById<FrameLayout>(R.id.flRoot).vClick {
        }

        handler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 10011) {
                    // Example with codeTime 3: the ticks show 3, 2, 1 and 0. After showing 0 the
                    // count becomes −1, so give-up fires in that same tick, about three seconds
                    // after send.
                    val ms = codeTime.mmss(":")
                    findViewById<HYTV>(R.id.tv_down_time).text = ms
                    codeTime--
                    if (codeTime >= 0) {
                        sendEmptyMessageDelayed(10011, 1 * 1000L)
                    } else {
                        mOnRemindTest?.onErrorGiveUp()
                        removeSelf()
                    }
                }
            }
        }

    }

    /**
     * Only hides the time row; the countdown still runs if send is called.
     */
    fun logoutOption() {
        findViewById<LinearLayout>(R.id.llTime).hide()
    }
    fun setTip(tip:String) {
        findViewById<HYTV>(R.id.tvTip).text = tip
    }
    fun setLeftBtnText(text:String) {
        findViewById<HYTV>(R.id.tv_test_give_up).text = text
    }
    fun setRightBtnText(text:String) {
        findViewById<HYTV>(R.id.tv_test_continue).text = text
    }
    fun setOnRemindTest(listener: onRemindTest?): TestGiveUpDialog {
        mOnRemindTest = listener
        return this
    }

    /**
     * Sets the starting count in seconds; it takes effect when send posts the first tick.
     */
    fun setCodeTime(time: Int): TestGiveUpDialog {
        codeTime = time
        return this
    }


    fun send() {
        // The first tick runs as soon as the handler's looper handles it, showing the full time at
        // once.
        handler.sendEmptyMessage(10011)
    }

    fun setBg(bitmap: Bitmap?) {
        Blurry.with(context)
            .radius(25)
            .sampling(10)
            .color(context.getColor(R.color.c_0_50))
            .from(bitmap)
            .into(findViewById(R.id.ivBg))
    }

    /**
     * Calls scale on the container at once and again 100 ms later, and returns this for chaining.
     */
    fun containerAnim(): TestGiveUpDialog {
        val container = findViewById<LinearLayout>(R.id.llContainer)
        container.scale(0f, 0f, 0L)
        Handler().postDelayed({
            val container = findViewById<LinearLayout>(R.id.llContainer)
            container.scale(300L, 0f, 1f, 0.9f, 1f)
        }, 100)
        return this
    }

    /**
     * onErrorGiveUp fires both from the give-up button and when the countdown runs out.
     */
    interface onRemindTest {
        fun onTestContinue()
        fun onErrorGiveUp()
    }
}
