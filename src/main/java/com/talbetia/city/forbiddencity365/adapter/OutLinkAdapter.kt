package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.OutLinkBean
import com.talbetia.city.forbiddencity365.manager.roadImg1
import com.talbetia.city.forbiddencity365.manager.roadImg2
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show

/**
 * 推荐外链适配器
 */
class OutLinkAdapter(context: Context) : BaseAdapter<OutLinkBean>(context) {

    override fun getLayoutId() = R.layout.item_recommend_outlink

    override fun holder(holder: VH, position: Int) {
        val ivPic = holder.get(R.id.ivPic, true) as ImageView
        holder.get(R.id.llRoot, true)
        val tvTitle = holder.get(R.id.tvTitle, true) as TextView
        val iv360 = holder.get(R.id.iv360, true) as ImageView
        val ivPlay = holder.get(R.id.ivPlay, true) as ImageView
        val ivTag = holder.get(R.id.ivTag, true) as ImageView
        val ivMiniMap = holder.get(R.id.ivMiniMap) as ImageView
        val tvRoadName = holder.get(R.id.tvRoadName) as TextView

        val info = bean
        if (info != null) {
            tvTitle.setText(info.linkTitle)
            // 区域有对应路名图时变更小地图
            if (roadImg1.any { it.roadName == info.areaName }) {
                val r2 = roadImg2.first { it.roadName == info.areaName }
                ivMiniMap.setImageBitmap(getImageFromAssets(r2.roadIcon))
            } else {
                // Placeholder used when the area has no road image.
                ivMiniMap.setImageResource(R.mipmap.ic_empty_road)
            }
            tvRoadName.setText(info.areaName)
            // 图片加载
            getBitmap("https://media.example${info.linkImage}") {
                ivPic.setImageBitmap(it)
            }

            // Every branch sets all three overlay icons, so a reused row never keeps the icons of
            // another link type. Types 1 and 6 show the 360 icon, 3 shows play, 4 shows the tag,
            // and any other type shows none.
            when (info.linkType) {
                1, 6 -> {
                    gone(ivPlay)
                    show(iv360)
                    gone(ivTag)
                }
                3 -> {
                    show(ivPlay)
                    gone(iv360)
                    gone(ivTag)
                }
                4 -> {
                    gone(ivPlay)
                    gone(iv360)
                    show(ivTag)
                }
                else -> {
                    gone(ivPlay)
                    gone(iv360)
                    gone(ivTag)
                }
            }
        }
    }
}
