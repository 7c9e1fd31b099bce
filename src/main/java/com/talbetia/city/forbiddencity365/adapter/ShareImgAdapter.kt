/*
 * Shows each Int item of the list as a drawable resource id in item_share_img's ImageView, through
 * BaseAdapter's getLayoutId and holder hooks.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseAdapter

/**
 * 回加载图片的adapter
 */
class ShareImgAdapter(context: Context) : BaseAdapter<Int>(context) {

    override fun getLayoutId(): Int = R.layout.item_share_img

    override fun holder(holder: VH, position: Int) {
        val imgImg = holder.get<ImageView>(R.id.imgImg)
        bean?.let { imgImg.setImageResource(it) }
    }
}
