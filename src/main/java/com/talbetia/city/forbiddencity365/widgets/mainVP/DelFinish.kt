/*
 * Single-method callback; implementers act when finish() is called.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

interface DelFinish {
    fun finish()
}
