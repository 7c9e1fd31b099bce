/*
 * Binds one child filter chip. The frame and its text both take the bean's select flag as their
 * selected state. A long press on either view reports that view and the item's position to the
 * listener given through setLClick.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.interfaces.ViewLongClickListener

class BeautifulMoreFilterChildAdapter(context:Context):BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId(): Int = R.layout.item_beautiful_more_filter_child
    /**
     * Until setLClick is called this is null, so long presses are consumed but reported to no one.
     */
    private var mLClickListener:ViewLongClickListener? = null
    override fun holder(holder: VH, position: Int) {
        val bean = bean
        bean ?: return
        val flRoot = holder.get<FrameLayout>(R.id.flRoot, true)
        flRoot.isSelected = bean.select
        // Returning true consumes the long press, so a normal click does not follow it.
        flRoot.setOnLongClickListener {
            // The position here is the one captured when the row was bound.
            mLClickListener?.click(flRoot, position)
            true
        }
        val tvItem = holder.get<TextView>(R.id.tvItem, true)
        tvItem.text = bean.directoryName
        tvItem.isSelected = bean.select
        tvItem.setOnLongClickListener {
            mLClickListener?.click(tvItem, position)
            true
        }
    }

    fun setLClick(listener:ViewLongClickListener){
        mLClickListener = listener
    }
}
