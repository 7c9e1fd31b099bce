/*
 * Binds the rows of a pull-down tag sheet from BeautifulBean items, showing each tagName and its
 * selected state. A divider separates the rows, except after the last row.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.show

/**
 * 文创图片超级列表知识sheet弹出
 */
class BeautifulPullDownAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_beautiful_pull_down
    }

    override fun holder(holder: VH, position: Int) {
        val tvName = holder.get<TextView>(R.id.tvName, true)
        val vLine = holder.get<View>(R.id.vLine)
        // Only the final row, at itemCount - 1, hides its divider. Other rows show it again in
        // case the view was reused from the last row.
        if (position == itemCount - 1) {
            vLine.hide()
        } else {
            vLine.show()
        }
        bean?.apply {
            tvName.text = tagName
            // The selected look follows the bean's select flag, so changing the selection means
            // updating the beans and rebinding.
            tvName.isSelected = select
        }
    }
}
