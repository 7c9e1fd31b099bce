/*
 * Feeds a looping banner. With any list size other than one, getItemCount reports Int.MAX_VALUE
 * and holder maps each position back into mList by modulo, so the entries repeat. Each page sizes
 * its topic image as a square from screenArray, loads the topic image and the optional medal
 * image, and labels the enter text by the entry's type.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show

class AnswerMainBannerAdapter(context: Context) : BaseAdapter<AnswerBean>(context) {

    override fun getLayoutId(): Int = R.layout.item_answer_main_topic

    /**
     * A single entry reports 1, so it does not loop. An empty list also reports Int.MAX_VALUE,
     * which is why holder checks isNotEmpty before taking the modulo.
     */
    override fun getItemCount(): Int = if(mList.size != 1) Int.MAX_VALUE else 1

    override fun holder(holder: VH, position: Int) {
        if(mList.isNotEmpty()){
            // Wraps the position into range; with 3 entries, position 7 maps to index 1.
            val p = position % mList.size

            val item = mList[p]

            val imgTopic = holder.get(R.id.ivTopic, true) as ImageView
            val lpIvTopic = imgTopic.layoutParams as FrameLayout.LayoutParams
            // Width is screenArray[0] times 0.4933, cut to an Int, so 1080 gives 532; the height
            // copies it to keep the image square.
            lpIvTopic.width = (screenArray[0].toDouble() * 0.4933).toInt()
            lpIvTopic.height = lpIvTopic.width
            imgTopic.layoutParams = lpIvTopic

            holder.get<View>(R.id.llRoot,true)
            holder.get<View>(R.id.flInfoContainer,true)
            val llBadgeContainer = holder.get(R.id.llBadgeContainer,true) as LinearLayout
            holder.get<View>(R.id.flBadge,true)
            val ivBadge = holder.get(R.id.ivBadge,true) as ImageView
            val tvBadgeDesc = holder.get(R.id.tvBadgeDesc,true) as TextView
            val tvEnter = holder.get(R.id.tvEnter,true) as TextView

            ("https://museum.example${item.image}").setNetUrl(imgTopic)

            // An empty medalIcon hides the whole badge container instead of loading a badge.
            if(item.medalIcon.isNotEmpty()){
                llBadgeContainer.show()
                ("https://museum.example${item.medalIcon}").setNetUrl(ivBadge)
                tvBadgeDesc.text = item.medalName
            }else{
                llBadgeContainer.hide()
            }

            // Type 1 and every unlisted type share the same label, so only types 2 and 3 change
            // it.
            val enterDesc = when(item.type){
                1 -> "进入答题专题"
                2 -> "查看具体公示"
                3 -> "查看获奖名单"
                else -> "进入答题专题"
            }

            tvEnter.text = enterDesc
        }
    }

}
