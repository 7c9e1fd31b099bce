/*
 * Binds one ranking row per RankBean: the rank slot, the user's name and avatar, the count of
 * consecutive correct-answer days, and a divider line. Everything is read from the adapter's
 * current bean, and nothing is bound when it is null. Both rank branches set the slot's top margin
 * and text, so a recycled row does not keep the previous row's values.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.makeramen.roundedimageview.RoundedImageView

class AnswerRankAdapter(context: Context) : BaseAdapter<RankBean>(context) {
    override fun holder(holder: VH, position: Int) {
        val tvIndex = holder.get<TextView>(R.id.tvIndex)
        val ivHead = holder.get<RoundedImageView>(R.id.ivHead)
        val tvName = holder.get<TextView>(R.id.tvName)
        val tvDays = holder.get<TextView>(R.id.tvDays)
        val vLine = holder.get<View>(R.id.vLine)
        bean?.apply {
            // Ranks up to 3 get a medal image in place of the number, an empty text and a 2dp
            // upward shift through a negative top margin. Larger ranks reset the margin to 0, drop
            // the background and print the number.
            if (todayRank <= 3) {
                when (todayRank) {
                    1 -> {
                        tvIndex.setBackgroundResource(R.mipmap.ic_rank1)
                    }
                    2 -> {
                        tvIndex.setBackgroundResource(R.mipmap.ic_rank2)
                    }
                    3 -> {
                        tvIndex.setBackgroundResource(R.mipmap.ic_rank3)
                    }
                }
                tvIndex.text = ""
                val params = tvIndex.layoutParams as LinearLayout.LayoutParams
                params.topMargin = -dip2px(2f)
            } else {
                val params = tvIndex.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 0
                tvIndex.background = null
                tvIndex.text = todayRank.toString()
            }
            // A null or empty name falls back to the anonymous-user label.
            tvName.text = if (userName.isNullOrEmpty()) "匿名用户" else userName

            p("name=${userName}\nhead=${userAvatar}")
            // An empty avatar string shows the bundled default head image instead of loading from
            // the network.
            if (userAvatar.length > 0) {
                // Relative avatar paths are resolved against the media host
                when {
                    !userAvatar.contains("http") -> {
                        "https://media.example" + userAvatar
                    }
                    else -> {
                        userAvatar
                    }
                }.setNetUrl(ivHead)
            } else {
                ivHead.setImageResource(R.mipmap.ic_def_head)
            }

            // Enlarge the day count that follows the five-character prefix
            tvDays.text = SpannableString("连续答对 $todayRightDays 天").apply {
                // The span runs from index 5 to 5 plus the digit count, sized 23 in dip units. For
                // todayRightDays = 12 it covers indices 5 to 7, which are exactly the two digits.
                setSpan(
                    AbsoluteSizeSpan(23, true),
                    5,
                    todayRightDays.toString().length + 5,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // The divider shows under every row except the last. With 5 items, positions 0 to 3
            // show it and position 4 hides it.
            if (position < itemCount - 1) {
                vLine.show()
            } else {
                vLine.gone()
            }
        }
    }

    override fun getLayoutId() = R.layout.item_answer_rank
}
