/*
 * Binds BeautifulBean knowledge items into square item_collect_knowledge cells. Each cell shows
 * the knowledgeImage loaded from the media host and the knowledgeName written one character per
 * line.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.setNetUrl

class CollectKnowledgeAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_collect_knowledge
    }

    override fun holder(holder: VH, position: Int) {
        bean?.apply {
            val frameLayout = holder.get<FrameLayout>(R.id.flRoot, true)
            // Subtracts 37dp from screenArray[0] and halves the rest. For example, with 1080 and a
            // density of 3: (1080 - 90 - 21) / 2 = 484. The same value is used for both sides, so
            // every cell is square.
            val width =(screenArray[0] - dip2px(30f) - dip2px(7f)) / 2
            frameLayout.layoutParams = RecyclerView.LayoutParams(width, width)
            val ivPic = holder.get<ImageView>(R.id.ivPic, true)
            setNetUrl("https://media.example${knowledgeImage}", ivPic)
            val tvName = holder.get<TextView>(R.id.tvName, true)
            // "ABC" becomes "A\nB\nC", so the name is shown vertically.
            tvName.text = knowledgeName.toCharArray().joinToString("\n") { it.toString() }
        }
    }
}
