/*
 * Countdown whose only effect is dismissing the given CollectionDialog when the full duration
 * ends; every tick is ignored.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.CountDownTimer
import com.talbetia.city.forbiddencity365.widgets.CollectionDialog

class CollectionCountDownTimer(private val dialog: CollectionDialog,millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        dialog.dismiss()
    }
}
