/*
 * Binds building search results to item_search_building rows. Each SearchBean supplies a house
 * image loaded from the media host, a house name and an area name. The areaName also selects a
 * mini map icon from the roadImg1 entries.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.manager.roadImg1
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getImageFromAssets

class SearchBuildingAdapter(context: Context) : BaseAdapter<SearchBean>(context) {

    override fun getLayoutId() = R.layout.item_search_building

    override fun holder(holder: VH, position: Int) {
        val ivPic = holder.get<ImageView>(R.id.ivPic, true)
        val llRoot = holder.get<View>(R.id.llRoot, true)
        val tvName = holder.get<TextView>(R.id.tvName, true)

        val llRoad = holder.get<View>(R.id.llRoad, true)
        val ivMiniMap = holder.get<ImageView>(R.id.ivMiniMap, true)
        val tvRoadName = holder.get<TextView>(R.id.tvRoadName, true)

        bean?.let {
            // The first entry whose roadName equals areaName supplies an asset icon. With no
            // match, the ic_empty_road placeholder is set, so a reused row never keeps another
            // row's map.
            if(roadImg1.any { roadInfo->roadInfo.roadName == it.areaName }){
                val roadInfo = roadImg1.first { roadInfo->roadInfo.roadName == it.areaName }
                ivMiniMap.setImageBitmap(getImageFromAssets(roadInfo.roadIcon))
            }else{
                ivMiniMap.setImageResource(R.mipmap.ic_empty_road)
            }

            getBitmap("https://media.example" + it.houseImage) { bitmap ->
                ivPic.setImageBitmap(bitmap)
            }
            tvName.text = it.houseName
            // The area name is shown whether or not a matching road icon was found.
            tvRoadName.text = it.areaName
        }
    }
}
