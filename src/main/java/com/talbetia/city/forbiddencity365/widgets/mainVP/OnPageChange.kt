/*
 * Callbacks for page scrolling, selection and scroll-state changes.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

interface OnPageChange {
    fun pageScrolled()
    fun pageSelected(position: Int)
    fun pageStateChanged(state: Int)
}
