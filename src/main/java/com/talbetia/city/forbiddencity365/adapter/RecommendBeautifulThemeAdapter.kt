/*
 * Binds one recommended theme card per BeautifulBean. It sizes the card from the screen width,
 * loads the cover image, shows the name in bold, and shows the description with each string from
 * getReplaceText1 turned into a line break. The bean's comma-separated tags string is split into
 * new BeautifulBean objects, which are stored back on the bean as knowledgeList and turned into
 * chip views by addTag.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.manager.getReplaceText1
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView
import org.jetbrains.anko.textColor

class RecommendBeautifulThemeAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {
    override fun holder(holder: VH, position: Int) {
        val ivPic = holder.get(R.id.ivPic, true) as ImageView
        val tvThemeName = holder.get(R.id.tvThemeName, true) as TextView
        val llTagContainer = holder.get(R.id.llTagContainer, true) as LinearLayout
        val llLeftInfo = holder.get(R.id.llLeftInfo, true) as LinearLayout
        val tvName = holder.get(R.id.tvName, true) as FZTextView
        val flRoot = holder.get<View>(R.id.flRoot, true)
        val flCard = holder.get(R.id.flCard) as FrameLayout
        setLayoutConfig(flCard)
        // With a null bean only the card size is set, and the text, image and tags keep what the
        // recycled view last showed.
        this.bean?.run {
            // Clearing first keeps a recycled card from showing the previous image while the new
            // one loads, or when recommendImage is empty.
            ivPic.setImageDrawable(null)
            if (recommendImage.isNotEmpty()) {
                getBitmap("https://images.example${recommendImage}") {
                    ivPic.setImageBitmap(it)
                }
            }
            tvName.setText(activityName)
            tvName.bold()
            var text = activityDesc
            getReplaceText1().forEach {
                text = text.replace(it, "\n")
            }
            tvThemeName.setText(text)
            val tags = mutableListOf<BeautifulBean>()
            // this.tags is the bean's string and the local tags list shadows it. "a,b" yields two
            // beans, "a" yields one and an empty string none, while "a," yields "a" plus an empty
            // tag because split keeps empty parts.
            if (this.tags.contains(",")) {
                //多个标签
                val split = this.tags.split(",")
                split.forEach {
                    val knowledgeBean = BeautifulBean().apply {
                        tagName = it
                    }
                    tags.add(knowledgeBean)
                }
            } else {
                if (this.tags.isNotEmpty()) {
                    val knowledgeBean = BeautifulBean().apply {
                        tagName = this@run.tags
                    }
                    tags.add(knowledgeBean)
                }
            }
            //添加标签
            knowledgeList = tags
            // Old chips are removed first; otherwise a recycled card would keep the previous row's
            // tags next to the new ones.
            llTagContainer.removeAllViews()
            addTag(tags, llTagContainer)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_recommend_beautiful_theme
    }

    /**
     * Width is the screen width minus 50dp, and height keeps a 325:183 ratio. For example, on a
     * 1080px screen where dip2px(50f) gives 150, the card is 930 by 523 pixels after truncation.
     */
    private fun setLayoutConfig(flCard: FrameLayout) {
        val params = flCard.layoutParams as FrameLayout.LayoutParams
        params.width = getScreenArray()[0] - dip2px(50f)
        params.height = (params.width * 183f / 325f).toInt()
        flCard.layoutParams = params
    }

    /**
     * Adds one chip per bean in order, each at least 45dp wide and 17dp high, padded 10dp on both
     * sides and spaced 8dp to the right. A null list adds nothing.
     */
    private fun addTag(knowledgeList: List<BeautifulBean>?, llTagContainer: LinearLayout) {
        knowledgeList?.forEach {
            val item = NormalTextView(mContext)
            item.apply {
                minWidth = dip2px(45f)
                height = dip2px(17f)
                gravity = Gravity.CENTER
                text = it.tagName
                textSize = 12f
                setPadding(dip2px(10f), 0, dip2px(10f), 0)
                textColor = mContext.getColor(R.color.c_f_80)
                setBackgroundResource(R.drawable.bg_recommend_beautiful_tag)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dip2px(17f)
                )
                params.rightMargin = dip2px(8f)
                layoutParams = params
            }
            llTagContainer.addView(item)
        }
    }
}
