/*
 * Binds message notifications to a title and a time text. Only the part of createTime before the
 * first space is shown, so "day time" shows "day", while a value without a space is shown whole.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.MsgBean
import com.ly.common.base.BaseAdapter

/**
 *  我的消息通知列表适配器
 * */
class NotiListAdapter(context: Context) : BaseAdapter<MsgBean>(context) {

    override fun holder(holder: VH, position: Int) {
        val title = holder.get(R.id.tvTitle) as TextView
        val time = holder.get(R.id.tvTime) as TextView

        bean?.let {
            // 设置文字标题
            title.text = it.title

            // 设置时间
            time.text = if(it.createTime.contains(" ")) it.createTime.split(" ")[0]
            else it.createTime
        }

    }

    override fun getLayoutId() = R.layout.item_noti

}
