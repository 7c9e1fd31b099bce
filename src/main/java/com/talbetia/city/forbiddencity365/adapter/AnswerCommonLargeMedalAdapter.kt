/*
 * Shows one badge image per row. The image path is chosen from whether the badge was obtained and
 * whether it has multiple levels, then joined to a fixed host prefix, and the result is set on
 * ivBadge inside the getBitmap callback.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.util.getBitmap

class AnswerCommonLargeMedalAdapter(context: Context) : BaseAdapter<BadgeBean>(context) {

    override fun getLayoutId(): Int = R.layout.item_answer_common_large

    override fun holder(holder: VH, position: Int) {
        val ivBadge = holder.get(R.id.ivBadge) as ImageView

        bean?.let {
            // Obtained multi-level badges pick by medalLevel, e.g. hasObtain 1, multipleLevel 1
            // and medalLevel 3 give medalImageGold. Obtained single-level badges use medalImage,
            // and unobtained ones use medalImageGrey whatever their level.
            val u = if (it.hasObtain == 1) {
                if (it.multipleLevel == 1) {
                    when(it.medalLevel){
                        1 -> it.medalImageCopper
                        2 -> it.medalImageSilver
                        3 -> it.medalImageGold
                        else -> ""
                    }
                } else {
                    it.medalImage
                }
            } else {
                it.medalImageGrey
            }
            "https://museum.example$u".getBitmap { b ->
                ivBadge.setImageBitmap(b)
            }
        }
    }
}
