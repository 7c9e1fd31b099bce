/*
 * Binds article search results to item_search_article rows. Each ArticleBean supplies a title, an
 * intro and an image path that is loaded from the media host. Its areaName is matched against the
 * roadImg1 entries to decide whether a mini map icon from assets and a highlighted road name are
 * shown.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.manager.roadImg1
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show

class SearchArticleAdapter(context: Context) : BaseAdapter<ArticleBean>(context) {

    override fun getLayoutId() = R.layout.item_search_article

    override fun holder(holder: VH, position: Int) {
        val flRoot = holder.get<View>(R.id.flRoot, true)
        val llRoot = holder.get<View>(R.id.llRoot, true)
        val ivPic = holder.get<ImageView>(R.id.ivPic, true)
        val llInfo = holder.get<View>(R.id.llInfo, true)
        val tvTitle = holder.get<TextView>(R.id.tvTitle, true)
        val tvDesc = holder.get<TextView>(R.id.tvDesc, true)

        val llRoad = holder.get<View>(R.id.llRoad, true)
        val ivMiniMap = holder.get<ImageView>(R.id.ivMiniMap, true)
        val tvRoadName = holder.get<TextView>(R.id.tvRoadName, true)

        bean?.let {
            // The image path is appended to the media host, and the bitmap is set on ivPic inside
            // the getBitmap callback.
            getBitmap("https://media.example"+it.articleImage){bitmap ->
                ivPic.setImageBitmap(bitmap)
            }

            tvTitle.text = it.articleTitle
            tvDesc.text = it.articleIntro

            // The match is exact equality on roadName. If several entries share that name, the
            // first one in roadImg1 supplies the icon.
            if(roadImg1.any { roadInfo->roadInfo.roadName == it.areaName }){
                show(ivMiniMap)
                val roadInfo = roadImg1.first { roadInfo->roadInfo.roadName == it.areaName }
                ivMiniMap.setImageBitmap(getImageFromAssets(roadInfo.roadIcon))
                tvRoadName.text = it.areaName
                tvRoadName.setTextColor(mContext.resources.getColor(R.color.c_d09250))
            }else{
                gone(ivMiniMap)
                tvRoadName.text = ""
            }
        }
    }
}
