/*
 * Shows each tag string in its own row by writing the adapter's current bean into the tag name
 * view.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter

/*
  标签详情 item
 */
class BeautifulFilterTagDetailAdapter(context:Context):BaseAdapter<String>(context) {
    override fun getLayoutId(): Int = R.layout.item_filter_tag_detail

    override fun holder(holder: VH, position: Int) {
        // The row is filled only while bean is non-null; otherwise the views are left unchanged.
        bean?.let {
            holder.get<View>(R.id.llTagName, true)
            val tvTagName = holder.get<TextView>(R.id.tvTagName, true)
            tvTagName.text = it
        }
    }
}
