/*
 * Binds one outside-link card per OutLinkBean. It fills in the title and subtitle, loads the image
 * from a path appended to a fixed host, and picks at most one overlay icon from linkType.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.OutLinkBean
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show

class RecommendOutLinkAdapter(context: Context) : BaseAdapter<OutLinkBean>(context) {
    override fun holder(holder: VH, position: Int) {
        val ivPic = holder.get(R.id.ivPic, true) as ImageView
        val llRoot = holder.get<View>(R.id.llRoot, true)
        val tvTitle = holder.get(R.id.tvTitle, true) as TextView
        val tvDesc = holder.get(R.id.tvDesc, true) as TextView
        val iv360 = holder.get(R.id.iv360, true) as ImageView
        val ivPlay = holder.get(R.id.ivPlay, true) as ImageView
        val ivTag = holder.get(R.id.ivTag, true) as ImageView
        // With a null bean the views keep whatever the recycled card last showed.
        this.bean?.run {
            tvTitle.text = dataTitle
            tvDesc.text = dataSubTitle
            getBitmap("https://images.example${dataImage}") {
                ivPic.setImageBitmap(it)
            }
            // Type 6 shows the 360 icon, 4 the tag icon and 3 the play icon, and any other value
            // shows none. Every branch sets all three icons, so a recycled card never keeps an
            // icon from its previous row.
            when (linkType) {
                6 -> {
                    gone(ivPlay)
                    show(iv360)
                    gone(ivTag)
                }
                4 -> {
                    gone(ivPlay)
                    gone(iv360)
                    show(ivTag)
                }
                3 -> {
                    show(ivPlay)
                    gone(iv360)
                    gone(ivTag)
                }
                else -> {
                    gone(ivPlay)
                    gone(iv360)
                    gone(ivTag)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_recommend_outlink1
    }
}
