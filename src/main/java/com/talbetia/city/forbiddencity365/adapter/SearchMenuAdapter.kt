/*
 * Renders search menu entries. The select flag of each SearchBean decides whether the entry's
 * underline and text use the highlight color, and menuText supplies the label.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.SearchBean

class SearchMenuAdapter(context: Context) : BaseAdapter<SearchBean>(context) {

    override fun getLayoutId() = R.layout.item_search_menu

    override fun holder(holder: VH, position: Int) {
        val tvName = holder.get<TextView>(R.id.tvName, true)
        val vLine = holder.get<View>(R.id.vLine, true)

        bean?.let {
            // Both branches set both colors, so a recycled row that was selected earlier loses its
            // highlight when bound to an unselected entry.
            if(it.select){
                vLine.setBackgroundColor(mContext.resources.getColor(R.color.c_d09250))
                tvName.setTextColor(mContext.resources.getColor(R.color.c_d09250))
            }else{
                vLine.setBackgroundColor(mContext.resources.getColor(android.R.color.transparent))
                tvName.setTextColor(mContext.resources.getColor(R.color.c_5c5e64))
            }
            tvName.text = it.menuText
        }
    }

}
