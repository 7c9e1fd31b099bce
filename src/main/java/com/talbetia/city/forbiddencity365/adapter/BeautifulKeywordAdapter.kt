/*
 * Lays out keywords as a row of vertically written labels: each tag name is split into one
 * character per line, and each item's root frame is spaced from the next by a right margin.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView

/*
  关键字列表
 */
class BeautifulKeywordAdapter(context:Context):BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId(): Int = R.layout.item_beautiful_keyword

    override fun holder(vh: VH, position: Int) {
        val tvKeyword = vh.get<NormalTextView>(R.id.tvKeyword, true)
        val flRoot = vh.get<FrameLayout>(R.id.flRoot, true)
        // The cast requires the root frame to be the item view itself, because only then are its
        // params RecyclerView.LayoutParams.
        val lp = flRoot.layoutParams as RecyclerView.LayoutParams
        //最后一个右边距为0 其他20dp
        if(position<itemCount-1) lp.rightMargin = dip2px(20f)
        else lp.rightMargin = 0
        // Setting the params back makes the new margin take effect.
        flRoot.layoutParams = lp
        // For example, a three-character tag name becomes three lines of one character each.
        bean?.let {
            //字竖排
            tvKeyword.text = it.tagName.toCharArray().joinToString(separator = "\n"){s-> s.toString()}
        }
    }
}
