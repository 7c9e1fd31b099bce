/*
 * Callbacks for a countdown: a tick carrying countdownTime, then a finish signal.
 */
package com.talbetia.city.forbiddencity365.utils

interface OnCountDownListener {
    fun on1s(countdownTime: Long)
    fun onFinish()

}
