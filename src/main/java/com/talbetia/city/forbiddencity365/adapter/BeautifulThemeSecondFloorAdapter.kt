/*
 * Binds one theme card per BeautifulBean in a RecyclerView: a recommend image, the activity name
 * in bold, the description with its marker strings turned into line breaks, and a row of tag
 * pills. The bean's comma-separated tags string is parsed into new BeautifulBean objects. These
 * are stored back on the bean as knowledgeList, then rendered by addTag into llTagContainer.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.manager.replaceText1
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView

import org.jetbrains.anko.textColor

/**
 * 文创图二楼超级列表
 */
class BeautifulThemeSecondFloorAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_beautiful_theme_second_floor
    }

    override fun holder(vh: VH, position: Int) {
        val ivPic = vh.get<ImageView>(R.id.ivPic, true)
        val tvThemeName = vh.get<TextView>(R.id.tvThemeName, true)
        val llTagContainer = vh.get<LinearLayout>(R.id.llTagContainer, true)
        val llLeftInfo = vh.get<LinearLayout>(R.id.llLeftInfo, true)
        val tvName = vh.get<FZTextView>(R.id.tvName, true)
        val flRoot = vh.get<FrameLayout>(R.id.flRoot, true)
        // Only the last card gets a 20 dp bottom margin. Other cards reset it to 0 so that a
        // recycled view does not keep the extra space.
        if (position == itemCount - 1) {
            (flRoot.layoutParams as RecyclerView.LayoutParams).apply {
                bottomMargin = dip2px(20f)
            }
        } else {
            (flRoot.layoutParams as RecyclerView.LayoutParams).apply {
                bottomMargin = 0
            }
        }
        bean?.apply {
            // The old image is cleared before loading. A reused row then stays blank rather than
            // showing another card's picture, and it stays blank when recommendImage is empty.
            ivPic.setImageDrawable(null)
            if (recommendImage.isNotEmpty()) {
                getBitmap("https://images.example" + recommendImage) {
                    ivPic.setImageBitmap(it)
                }
            }
            tvName.text = activityName
            tvName.bold()
            var str = activityDesc
            // Unlike the knowledge card, each marker here becomes a single newline.
            replaceText1.forEach {
                str = str.replace(it, "\n")
            }
            tvThemeName.text = str
            val list = mutableListOf<BeautifulBean>()
            // For example, "a,b" gives two tags, "a" gives one, and an empty string gives none.
            if (tags.contains(",")) {
                tags.split(",").forEach {
                    val beautifulBean = BeautifulBean()
                    beautifulBean.tagName = it
                    list.add(beautifulBean)
                }
            } else if (tags.isNotEmpty()) {
                val beautifulBean = BeautifulBean()
                beautifulBean.tagName = tags
                list.add(beautifulBean)
            }
            knowledgeList = list
            // Old pills are removed first, because the container may come from a recycled row that
            // already holds tags.
            llTagContainer.removeAllViews()
            addTag(list, llTagContainer)
        }
    }

    /**
     * Each tag becomes a centred pill 17 dp high and at least 45 dp wide, with 10 dp of side
     * padding and 8 dp of space on its right. A null list adds nothing.
     */
    private fun addTag(list: MutableList<BeautifulBean>?, layout: LinearLayout) {
        list?.forEach {
            val tv = NormalTextView(mContext)
            tv.minWidth = dip2px(45f)
            tv.height = dip2px(17f)
            tv.gravity = Gravity.CENTER
            tv.text = it.tagName
            tv.textSize = 12f
            tv.setPadding(dip2px(10f), 0, dip2px(10f), 0)
            tv.textColor = mContext.getColor(R.color.c_f_80)
            tv.setBackgroundResource(R.drawable.bg_recommend_beautiful_tag)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dip2px(17f)
            )
            lp.rightMargin = dip2px(8f)
            tv.layoutParams = lp
            layout.addView(tv)
        }
    }
}
