package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.setNetHead
import com.ly.common.base.BaseAdapter
import com.makeramen.roundedimageview.RoundedImageView

class RankAdapter(context: Context) : BaseAdapter<RankBean>(context) {

    /**
     * Rank of the row above the one being bound. 0 for the first row.
     */
    private var mRepeatRank = 0

    override fun getLayoutId(): Int = R.layout.item_rank

    override fun holder(holder: VH, position: Int) {
        val tvRank = holder.get<TextView>(R.id.tvRank)
        val tvIntegral = holder.get<TextView>(R.id.tvIntegral)
        val tvUsername = holder.get<TextView>(R.id.tvUsername)
        val rivHead = holder.get<RoundedImageView>(R.id.rivHead)
        val ivIcon = holder.get<ImageView>(R.id.ivIcon)
        val ivLine1 = holder.get<ImageView>(R.id.ivLine1)
        bean?.let {
            // For tied ranks, only the first row shows the number. The rows after it are blank and
            // their divider is indented 53dp. The row above decides, whatever order rows bind in.
            mRepeatRank = if (position == 0) 0 else mList[position - 1].rank
            if (mRepeatRank != it.rank) {
                tvRank.text = "${it.rank}"
                val layoutParams = ivLine1.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = 0f.dip2px()
            } else {
                tvRank.text = ""
                val layoutParams = ivLine1.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = 53f.dip2px()
            }
            tvIntegral.text = "${it.integral}分"
            tvUsername.text = it.username
            "${Post.imgBase}${it.avatar}".setNetHead(rivHead)
        }
    }
}
