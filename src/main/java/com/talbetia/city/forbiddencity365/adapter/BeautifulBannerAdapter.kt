/*
 * Drives an endless image carousel: it reports Int.MAX_VALUE items and folds each position back
 * onto the loaded beans with a modulo, so scrolling never reaches an end.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.setNetUrl

/*
  app顶部的图片 无限轮播
 */
class BeautifulBannerAdapter(context: Context):BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId(): Int = R.layout.item_beautiful_main_banner

    //无限轮播
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun holder(holder: VH, position: Int) {
        // This guard prevents a modulo by zero before any data arrives.
        if(mList.isEmpty()) return
        // For example, with 4 beans, position 9 shows bean 9 % 4 = 1.
        val index:Int = position%mList.size
        val bean = mList[index]
        val ivBanner = holder.get<ImageView>(R.id.ivBanner, true)
        holder.get<View>(R.id.tvEnter, true)
        if(bean.imgUrl2.isNotEmpty()) ("https://taociguan.dpm.org.cn"+bean.imgUrl2).setNetUrl(ivBanner)
    }
}
