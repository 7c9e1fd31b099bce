package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.setNetUrl

/**
 * 视频列表适配器: one video per cell (cover, title, subtitle) in the two-column lists of
 * VideoListShowActivity. A tap on the cell reports flVideoRoot and the position.
 */
class ThemeVideoListAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {

    override fun getLayoutId() = R.layout.item_theme_video

    override fun holder(holder: VH, position: Int) {
        holder.get<View>(R.id.flVideoRoot, true)
        val ivPic = holder.get<ImageView>(R.id.ivPic)
        val tvTitle = holder.get<TextView>(R.id.tvTitle)
        val tvSubTitle = holder.get<TextView>(R.id.tvSubTitle)

        bean?.let {
            tvTitle.text = it.videoTitle
            tvSubTitle.text = it.videoSubTitle
            setNetUrl("https://media.example${it.videoImage}", ivPic)
        }
    }
}
