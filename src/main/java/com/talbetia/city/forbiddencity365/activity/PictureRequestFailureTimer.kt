/*
 * Delayed cleanup for a failed picture request: when the countdown ends it hides the progress
 * dialog and stops both refresh and load-more on sRefresh.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.CountDownTimer
import com.talbetia.city.forbiddencity365.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PictureRequestFailureTimer(
    private val listener: PictureRequestListener,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        listener.activity.progressDialog?.hide()
        // The !! throws if the activity's layout has no sRefresh view.
        listener.activity.findViewById<SmartRefreshLayout>(R.id.sRefresh)!!.finishRefresh()
        listener.activity.findViewById<SmartRefreshLayout>(R.id.sRefresh)!!.finishLoadMore()
    }
}
