/*
 * Binds an article card. It loads the cover from dataImage, sets the title, and fills the subtitle
 * line either from a matching road in roadImg2 or from dataSubTitle. The play, 360 and article
 * markers are then picked from dataType, articleTechType and linkType. Every visibility is set on
 * both branches, so recycled rows carry no leftover state.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.manager.roadImg2
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import org.jetbrains.anko.textColor

class AnswerHotAdapter(context: Context) : BaseAdapter<ArticleBean>(context) {

    override fun getLayoutId(): Int = R.layout.item_answer_main_hot

    override fun holder(holder: VH, position: Int) {
        holder.get<View>(R.id.llRoot,true)

        val ivPic = holder.get(R.id.ivPic, true) as ImageView
        val tvTitle = holder.get(R.id.tvTitle, true) as TextView
        val ivMiniMap = holder.get(R.id.ivMiniMap, true) as ImageView
        val tvRoadName = holder.get(R.id.tvRoadName, true) as TextView
        val ivPlay = holder.get(R.id.ivPlay, true) as ImageView
        val iv360 = holder.get(R.id.iv360, true) as ImageView
        val ivArticle = holder.get(R.id.ivArticle, true) as ImageView

        bean?.let {

            "https://museum.example${it.dataImage}".getBitmap {bitmap ->
                ivPic.setImageBitmap(bitmap)
            }

            tvTitle.text = it.dataTitle

            // The lambda parameter is named it1 so that it still means the bean; a road matches
            // when its roadName equals the bean's areaName.
            val hasRoad = roadImg2.any { it1 ->
                it1.roadName == it.areaName
            }
            if (hasRoad) {
                tvRoadName.text = it.areaName
                ivMiniMap.show()
                // first cannot throw here, because the any check above has already found a match.
                val road = roadImg2.first { it1 ->
                    it1.roadName == it.areaName
                }.roadIcon
                val roadImg = road.getImageFromAssets()
                ivMiniMap.setImageBitmap(roadImg)
                // A matched road shows the area name in c_d09250, with the mini-map icon read from
                // assets. An unmatched one hides the icon and falls back to dataSubTitle in
                // c_a1a2a4.
                tvRoadName.textColor = mContext.resources.getColor(R.color.c_d09250)
            } else {
                ivMiniMap.gone()
                tvRoadName.text = it.dataSubTitle
                tvRoadName.textColor = mContext.resources.getColor(R.color.c_a1a2a4)
            }

            // dataType 1 never shows iv360; it shows ivPlay when articleTechType is 2 and
            // ivArticle otherwise. Any other dataType shows neither of those and shows iv360 only
            // when linkType is 1. For example, dataType 2 with linkType 1 shows only iv360.
            if(it.dataType == 1){
                iv360.gone()
                if(it.articleTechType == 2){
                    ivPlay.show()
                    ivArticle.gone()
                }else{
                    ivPlay.gone()
                    ivArticle.show()
                }
            }else{
                ivPlay.gone()
                ivArticle.gone()
                if(it.linkType == 1){
                    iv360.show()
                }else{
                    iv360.gone()
                }
            }
        }
    }
}
