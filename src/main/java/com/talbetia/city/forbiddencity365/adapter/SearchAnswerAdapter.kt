/*
 * Binds each AnswerBean search result to an item_search_answer row, writing only its name into the
 * content text view; when the bound bean is null the text is left unchanged.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.AnswerBean

class SearchAnswerAdapter(context: Context) : BaseAdapter<AnswerBean>(context) {

    override fun getLayoutId() = R.layout.item_search_answer

    override fun holder(holder: VH, position: Int) {
        val flRoot = holder.get<View>(R.id.flRoot, true)
        val tvContent = holder.get<TextView>(R.id.tvContent, true)
        bean?.let {
            tvContent.text = it.name
        }
    }

}
