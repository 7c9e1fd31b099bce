/*
 * Declares two no-argument callbacks, onLoginSuccess and onFinish, for implementers to supply.
 */
package com.talbetia.city.forbiddencity365.widgets

interface onLoginCallback {

    fun onLoginSuccess()

    fun onFinish()
}
