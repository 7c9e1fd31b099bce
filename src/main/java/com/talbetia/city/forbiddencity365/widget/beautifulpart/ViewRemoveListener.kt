/*
 * Declares a one-method callback, remove(), taking no arguments.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

interface ViewRemoveListener{
    fun remove()
}
