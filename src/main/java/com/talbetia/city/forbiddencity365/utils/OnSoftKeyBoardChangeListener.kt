/*
 * Callbacks for the soft keyboard showing or hiding, each passing a height.
 */
package com.talbetia.city.forbiddencity365.utils

interface OnSoftKeyBoardChangeListener {

    fun keyBoardShow(height: Int)

    fun keyBoardHide(height: Int)

}
