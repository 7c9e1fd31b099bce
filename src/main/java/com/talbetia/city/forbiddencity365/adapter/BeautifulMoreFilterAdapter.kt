/*
 * Binds filter groups, each made of a heading and a nested horizontal list of its child filters.
 * Every bind builds a fresh child adapter. It wraps the child's click and long-click callbacks so
 * they reach the outer listeners with both the group position and the child position. The outer
 * listener fields are read at click time, so the setters can be called before or after binding.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.interfaces.ChildViewClickListener
import com.talbetia.city.forbiddencity365.interfaces.ChildViewLongClickListener
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.interfaces.ViewLongClickListener
import com.talbetia.city.forbiddencity365.util.initFlexH

class BeautifulMoreFilterAdapter(context:Context):BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId(): Int = R.layout.item_beautiful_more_filter

    /**
     * This stays null until setChildViewClick is called, and child clicks are dropped until then.
     */
    private var mChildViewClickListener:ChildViewClickListener? = null

    private var mChildViewLongClickListener:ChildViewLongClickListener? = null

    /**
     * The callbacks below capture parentPosition, so a click reports the position this row had
     * when it was last bound.
     */
    override fun holder(vh: VH, parentPosition: Int) {
        val bean = bean
        bean?:return

        vh.get<TextView>(R.id.tvGroupName).text = bean.directoryName
        val rvItem = vh.get<RecyclerView>(R.id.rvItem)
        rvItem.initFlexH()

        // A new child adapter on every bind keeps filters from a previously bound group out of
        // this row.
        val itemAdapter = BeautifulMoreFilterChildAdapter(rvItem.context)
        rvItem.adapter = itemAdapter
        // This turns the child's single-position callback into a group-and-child callback.
        itemAdapter.setViewClick(object : ViewClickListener {
            override fun click(view: View, childPosition: Int) {
                mChildViewClickListener?.click(view, parentPosition, childPosition)
            }
        })
        itemAdapter.setLClick(object : ViewLongClickListener {
            override fun click(view: View, childPosition: Int) {
                mChildViewLongClickListener?.click(view, parentPosition, childPosition)
            }
        })
        // If there is no child list, update is skipped.
        bean.childFilterList?.let { itemAdapter.update(it) }
    }

    fun setChildViewClick(listener:ChildViewClickListener){
        mChildViewClickListener = listener
    }

    fun setChildViewLongClick(listener:ChildViewLongClickListener){
        mChildViewLongClickListener = listener
    }
}
