/*
 * Binds one knowledge card per BeautifulBean inside a BaseAdapter list. The card is sized from the
 * bean's realWidth and realHeight. The text fields, collect state and article or quiz links are
 * filled straight from the bean. The icon, the main picture and an optional 360 preview load
 * through getBitmap callbacks, so ivPic and iv360 get their layout sizes only when each bitmap
 * arrives. The private ImageView extensions set the main picture's frame according to the bitmap's
 * shape.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.manager.replaceText1
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 文创图片知识点列表
 */
class BeautifulPictureKnowledgeAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {

    private var rootScale = 1f

    fun setRootScale(scale: Float) {
        rootScale = scale
    }

    override fun getLayoutId(): Int {
        return R.layout.item_beautiful_picture_knowledge
    }

    override fun holder(vh: VH, position: Int) {
        vh.get<View>(R.id.ivClose, true)
        val ivLine = vh.get<ImageView>(R.id.ivLine)
        val ivIcon = vh.get<RoundedImageView>(R.id.ivIcon)
        val ivPic = vh.get<RoundedImageView>(R.id.ivPic)
        val tvContent = vh.get<TextView>(R.id.tvContent)
        val tvTypeName = vh.get<FZTextView>(R.id.tvTypeName)
        val tvToArticle = vh.get<TextView>(R.id.tvToArticle, true)
        val tvToAnswer = vh.get<TextView>(R.id.tvToAnswer, true)
        val llRoot = vh.get<LinearLayout>(R.id.llRoot)
        val llCollect = vh.get<LinearLayout>(R.id.llCollect, true)
        val ivCollect = vh.get<ImageView>(R.id.ivCollect, true)
        val tvCollect = vh.get<TextView>(R.id.tvCollect, true)
        val tvConsult = vh.get<TextView>(R.id.tvConsult)
        val fl360 = vh.get<FrameLayout>(R.id.fl360, true)
        val iv360 = vh.get<ImageView>(R.id.iv360, true)
        tvContent.typeface = App.instance.fzFace
        // The first card has no divider line above it. Every other card shows one, set explicitly
        // because the row view may be reused.
        if (position == 0) {
            ivLine.gone()
        } else {
            ivLine.show()
        }
        // Nothing below runs when bean is null, so a reused row keeps whatever it showed before.
        bean?.apply {
            // The root takes the bean's precomputed pixel size, and the divider is drawn 20 dp
            // shorter than the card.
            llRoot.layoutParams = llRoot.layoutParams.apply {
                width = realWidth
                height = realHeight
            }
            ivLine.layoutParams = ivLine.layoutParams.apply {
                height = realHeight - dip2px(20f)
            }
            // The callback may receive null, and setImageBitmap(null) then clears the icon.
            getBitmap("https://images.example" + photoKnowledgeImage) {
                ivIcon.setImageBitmap(it)
            }
            getBitmap("https://images.example" + knowledgeImage) {
                it?.apply {
                    // Inside it?.apply, width and height are the bitmap's own, so an 800x600
                    // bitmap takes the imgOption2 branch and a 600x800 one takes imgOption3.
                    if (width == height) {
                        //方形
                        ivPic.imgOption1()
                    } else if (width > height) {
                        //长方形
                        ivPic.imgOption2()
                    } else {
                        //长型
                        ivPic.imgOption3()
                    }
                }
                ivPic.setImageBitmap(it)
            }
            // The 360 panel appears only when both the 360 link and its preview image are
            // non-empty. Otherwise the panel is removed from layout.
            if (qjUrl.isNotEmpty() && qjImage.isNotEmpty()) {
                //展示360
                fl360.show()
                getBitmap("https://images.example" + qjImage) {
                    it?.apply {
                        // In this nested apply, width and height are the layout params, it is the
                        // bitmap and realWidth is the bean's. For example, with realWidth 1080 px
                        // and 50 dp equal to 150 px, the width is 930 px. A 2000x1000 bitmap then
                        // gives a height of 930 * 1000 / 2000 = 465 px, which keeps the aspect
                        // ratio.
                        iv360.layoutParams = (iv360.layoutParams as FrameLayout.LayoutParams).apply {
                            width = realWidth - dip2px(50f)
                            height = (width.toFloat() * it.height / it.width).toInt()
                        }
                    }
                    iv360.setImageBitmap(it)
                }
            } else {
                fl360.gone()
            }
            // The item counts as collected only when isCollect is exactly 1. Any other value shows
            // the unselected icon and the "add knowledge point" label instead of "remove from
            // collection".
            ivCollect.isSelected = isCollect == 1
            tvCollect.text = if (isCollect == 1) {
                "取消收藏"
            } else {
                "添加知识点"
            }
            tvConsult.text = "参考${knowledgeReference}"
            // Each marker string in replaceText1 is turned into a blank-line paragraph break,
            // applied one after another to the same text.
            var str = knowledgeDesc
            replaceText1.forEach {
                str = str.replace(it, "\n\n")
            }
            tvContent.text = str
            // Each character goes on its own line so the name reads vertically. For example, a
            // three-character name becomes three stacked lines.
            tvTypeName.text = knowledgeName.toCharArray().joinToString("\n") { it.toString() }
            // The article and quiz links are shown only when the bean has related ids.
            if (articleIds.isNotEmpty()) {
                tvToArticle.show()
            } else {
                tvToArticle.gone()
            }
            if (quizIds.isNotEmpty()) {
                tvToAnswer.show()
            } else {
                tvToAnswer.gone()
            }
        }
    }

    /**
     * Each of these three extensions gives the picture frame a 200 by 200 dp size, replacing
     * whatever size the reused view had.
     */
    private fun ImageView.imgOption1() {
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            width = dip2px(200f)
            height = dip2px(200f)
        }
    }

    private fun ImageView.imgOption2() {
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            width = dip2px(200f)
            height = dip2px(200f)
        }
    }

    private fun ImageView.imgOption3() {
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            width = dip2px(200f)
            height = dip2px(200f)
        }
    }

}
