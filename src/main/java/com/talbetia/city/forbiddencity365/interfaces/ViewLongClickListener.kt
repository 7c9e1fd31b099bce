/*
 * Single-method callback that receives a view and its item position, the same shape as
 * ViewClickListener.
 */
package com.talbetia.city.forbiddencity365.interfaces

import android.view.View

/**
 * Description:条目长按
 */
interface ViewLongClickListener {
    fun click(v: View, position: Int)
}
