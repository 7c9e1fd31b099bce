/*
 * Binds one tag label per BeautifulBean, showing its tagName. The background style depends on the
 * mode set through type(), so that value should be set before rows are bound.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView

/**
 * 文创图片超级列表知识标签列表
 */
class BeautifulPictureTagAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {

    private var mType = 0

    override fun getLayoutId(): Int {
        return R.layout.item_beautiful_tag
    }

    fun type(type: Int) {
        this.mType = type
    }

    override fun holder(holder: VH, position: Int) {
        val tvName = holder.get<NormalTextView>(R.id.tvName)
        bean?.apply {
            tvName.text = tagName
            // Mode 0 uses bg_beautiful_tag, and any other value uses bg_beautiful_tag1. Both
            // branches set the background so that a reused row is always restyled.
            if (mType == 0) {
                tvName.setBackgroundResource(R.drawable.bg_beautiful_tag)
            } else {
                tvName.setBackgroundResource(R.drawable.bg_beautiful_tag1)
            }
        }
    }

}
