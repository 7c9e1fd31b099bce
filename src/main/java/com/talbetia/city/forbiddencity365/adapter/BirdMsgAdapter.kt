/*
 * Binds each BuildingBean to a list row with a rounded cover image, a red-point tag, a title, a
 * content text and a third text view. A data type set from outside decides which fields fill those
 * views. setDataType and showRedPoint only store flags that holder reads on each binding, and
 * neither refreshes the list, so they should be set before rows are bound. Covers load from
 * UrlUtil.IMG_BASE plus the bean's cover path, and a default image is used when that path is
 * empty.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.BuildingBean
import com.talbetia.city.forbiddencity365.bean.ZIXUN
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.setNetUrl
import com.talbetia.city.forbiddencity365.utils.show
import com.ly.common.base.BaseAdapter
import com.makeramen.roundedimageview.RoundedImageView

/**
 *  领航信息
 * */
class BirdMsgAdapter(context: Context) : BaseAdapter<BuildingBean>(context) {

    // 列表数据类型 1：文章  2：活动  3：攻略  4：精选文章
    private var mType = 0
    // 是否展示红点
    private var mShowRedPoint = true

    /**
     * Reads all views first, then fills them from bean; when bean is null nothing is changed. The
     * red point needs both the item's redPoint flag and mShowRedPoint, and it is set for every
     * type, unknown ones included.
     */
    override fun holder(holder: VH, position: Int) {
        val pic = holder.get(R.id.rouPic, true) as RoundedImageView
        val tagImg = holder.get(R.id.tagRed, true) as ImageView

        val title = holder.get(R.id.tvTitle, true) as TextView
        val content = holder.get(R.id.tvContent, true) as TextView
        val dainzan = holder.get(R.id.tvDianzan, true) as TextView
        holder.get<View>(R.id.rContent, true)

        bean?.let {

            // 是否需要显示红点
            if(it.redPoint && mShowRedPoint) show(tagImg) else gone(tagImg)

            // mType 0 is the value until setDataType is called, and neither it nor any value
            // outside 1 to 4 sets text or a picture.
            when(mType){
                1-> {   //文章
                    if (it.cover.isEmpty()) pic.setImageResource(R.mipmap.ic_list_def)
                    else UrlUtil.IMG_BASE.plus(it.cover).setNetUrl(pic)

                    title.text = it.title
                    content.text = it.content

                    gone(dainzan)

                    // 资讯的话改一下间距
                    if(it.articleTypeCode == ZIXUN){
                        (title.layoutParams as LinearLayout.LayoutParams).let {
                            it.topMargin = 14f.dip2px()
                        }
                        (content.layoutParams as LinearLayout.LayoutParams).let {
                            it.bottomMargin = 17f.dip2px()
                        }
                        (content.layoutParams as LinearLayout.LayoutParams).let {
                            it.topMargin = 12f.dip2px()
                        }
                        // Both branches set the same three margins and the line count, so no value
                        // depends on which branch ran earlier for these views. ZIXUN rows get a
                        // 14dp title top margin, 12dp/17dp content top/bottom margins and two
                        // lines; other articles get 20dp, 10dp/5dp and one line.
                        content.setLines(2)
                        content.maxLines = 2
                    }else{
                        (title.layoutParams as LinearLayout.LayoutParams).let {
                            it.topMargin = 20f.dip2px()
                        }
                        (content.layoutParams as LinearLayout.LayoutParams).let {
                            it.bottomMargin = 5f.dip2px()
                        }
                        (content.layoutParams as LinearLayout.LayoutParams).let {
                            it.topMargin = 10f.dip2px()
                        }
                        content.setLines(1)
                        content.maxLines = 1
                    }
                }
                2-> {   //活动
                    if (it.cover.isNullOrEmpty()) pic.setImageResource(R.mipmap.ic_list_def)
                    else UrlUtil.IMG_BASE.plus(it.cover).setNetUrl(pic)

                    title.text = it.title
                    content.text = it.summary

                    // Only activities show the third text view, and they fill it with the
                    // location.
                    dainzan.text = it.location
                    show(dainzan)
                }
                3-> {   //攻略
                    if (it.cover.isNullOrEmpty()) pic.setImageResource(R.mipmap.ic_list_def)
                    else UrlUtil.IMG_BASE.plus(it.cover).setNetUrl(pic)

                    title.text = it.title
                    content.text = it.summary

                    gone(dainzan)
                }
                4->{    // 精选文章
                    if (it.cover.isNullOrEmpty()) pic.setImageResource(R.mipmap.ic_list_def)
                    else UrlUtil.IMG_BASE.plus(it.cover).setNetUrl(pic)

                    title.text = it.title
                    content.text = it.summary

                    gone(dainzan)
                }
                else -> {
                }
            }
        }

    }

    /**
     * Stores the type that holder reads; unlike KeywordAdapter.setKey, it does not call
     * notifyDataSetChanged.
     */
    fun setDataType(type: Int){
        mType = type
    }

    /**
     * When false, the red point stays hidden even for items whose redPoint is true.
     */
    fun showRedPoint(show: Boolean){
        mShowRedPoint = show
    }

    override fun getLayoutId() = R.layout.item_bird_msg

}
