/*
 * Binds a badge grid cell from the first medal in the bean's medalList. A medal flagged noData
 * shows a placeholder image. Otherwise a network image is chosen by obtain state and level, and
 * the medal name is colored by obtain state. A null bean or null medalList leaves the cell as it
 * was.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.util.setNetUrl
import org.jetbrains.anko.textColor

class BadgeAdapter(context: Context) : BaseAdapter<BadgeBean>(context) {
    override fun holder(holder: VH, position: Int) {
        val flContainer = holder.get<FrameLayout>(R.id.flContainer, true)
        val ivBadge = holder.get<ImageView>(R.id.ivBadge, true, flContainer)
        val tvName = holder.get<TextView>(R.id.tvName)
        bean?.apply {
            medalList?.let {
                it.first()?.run {
                    if (noData) ivBadge.setImageResource(R.mipmap.ic_nodata) else {
                        // If hasObtain is 1 and multipleLevel is 1, the image follows medalLevel;
                        // for example, level 2 gives the silver image, and levels outside 1 to 3
                        // give an empty path. If hasObtain is 1 and multipleLevel is anything
                        // else, the gold image is used. Any hasObtain other than 1 uses the grey
                        // image.
                        val medalPic = when (hasObtain) {
                            1 -> {
                                if (multipleLevel == 1) {
                                    when (medalLevel) {
                                        1 -> medalImageCopper
                                        2 -> medalImageSilver
                                        3 -> medalImageGold
                                        else -> ""
                                    }
                                } else {
                                    medalImageGold
                                }
                            }
                            else -> medalImageGrey
                        }
                        "https://media.example$medalPic".setNetUrl(ivBadge)

                    }
                    tvName.text = this.medalName
                    // Styling checks only hasObtain == 2, which gets the unselected background and
                    // c_bcbcbc text. Every other value gets the answer-badge background and
                    // c_d09250 text, including values that got the grey image above.
                    when (hasObtain) {
                        2 -> {
                            flContainer.setBackgroundResource(R.mipmap.bg_badge_unselect)
                            tvName.textColor = mContext.getColor(R.color.c_bcbcbc)
                        }
                        else -> {
                            flContainer.setBackgroundResource(R.mipmap.bg_answer_badge)
                            tvName.textColor = mContext.getColor(R.color.c_d09250)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.item_badge
}
