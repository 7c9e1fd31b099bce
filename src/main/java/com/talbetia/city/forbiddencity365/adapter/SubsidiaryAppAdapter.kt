package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.util.getImageFromAssets

/**
 * 相关应用适配器: the horizontal row of sibling apps on the Me page, each an icon from the assets
 * and the app's name. A tap on the item reports llRoot and the position.
 */
class SubsidiaryAppAdapter(context: Context) : BaseAdapter<CommonBean>(context) {

    override fun getLayoutId() = R.layout.item_subsidiary_app

    override fun holder(holder: VH, position: Int) {
        holder.get<View>(R.id.llRoot, true)
        val ivAppIcon = holder.get<ImageView>(R.id.ivAppIcon)
        val tvAppName = holder.get<TextView>(R.id.tvAppName)

        bean?.let {
            ivAppIcon.setImageBitmap(getImageFromAssets(it.appIcon))
            tvAppName.text = it.appName
        }
    }
}
