/*
 * Shows images for the share screen: each bound String is a file name that is resolved under the
 * shareapp folder in assets and decoded into the row's ImageView.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.util.getImageFromAssets

class ShareAppImgAdapter(context: Context) : BaseAdapter<String>(context) {

    override fun getLayoutId() = R.layout.item_share_app_img

    override fun holder(holder: VH, position: Int) {
        val ivPic = holder.get<ImageView>(R.id.ivPic, false)

        bean?.let {
            ivPic.setImageBitmap(getImageFromAssets("shareapp/$it"))
        }
    }


}
