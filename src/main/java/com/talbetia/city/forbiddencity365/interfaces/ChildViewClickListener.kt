/*
 * Callback that receives a child view along with its parent and child positions in an expandable
 * list.
 */
package com.talbetia.city.forbiddencity365.interfaces

import android.view.View

/**
 * Description:展开列表的 子view 点击
 */
interface ChildViewClickListener {
    fun click(v: View, parentPosition: Int, childPosition: Int)
}
