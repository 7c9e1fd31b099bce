/*
 * Binds cached pictures into half-width image cells, sizing each image before it loads from
 * Post.imgBase plus the item url.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.CacheBean
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.screenArray
import com.talbetia.city.forbiddencity365.utils.setNetUrl
import com.ly.common.base.BaseAdapter

/**
 *  攻略内的推荐图片列表的适配器
 * */
class PicAdapter(context: Context) : BaseAdapter<CacheBean>(context) {

    override fun holder(holder: VH, position: Int) {
        val head = holder.get(R.id.ivPic, true) as ImageView
        val params = head.layoutParams as FrameLayout.LayoutParams
        // Width is half of screenArray[0] after 37dp is taken off, and height keeps a 169:290
        // ratio, multiplying before dividing so integer math truncates only once. For example,
        // 1080 with 37dp = 111px gives width 969/2 = 484 and height 484*290/169 = 830.
        params.width = (screenArray[0] - 37f.dip2px()) / 2
        params.height = (params.width * 290 / 169)

        head.layoutParams = params

        bean?.let {
            Post.imgBase.plus(it.url).setNetUrl(head)
        }

    }

    override fun getLayoutId() = R.layout.item_pic
}
