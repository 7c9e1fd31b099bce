/*
 * Single-method callback that receives a clicked view and its item position.
 */
package com.talbetia.city.forbiddencity365.interfaces

import android.view.View

/**
 * Description:条目点击
 */
interface ViewClickListener {
    fun click(v: View, position: Int)
}
