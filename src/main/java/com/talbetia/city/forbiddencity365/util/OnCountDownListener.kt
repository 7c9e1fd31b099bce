/*
 * Declares a countdown callback pair: on1s receives a Long time value, and onFinish takes no
 * arguments.
 */
package com.talbetia.city.forbiddencity365.util

interface OnCountDownListener {
    fun on1s(countdownTime: Long)
    fun onFinish()
}
