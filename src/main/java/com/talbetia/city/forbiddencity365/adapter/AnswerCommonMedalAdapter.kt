/*
 * Binds one badge per row, loading medalImage when the bean's select flag is true and
 * medalImageGrey otherwise, and hiding the connecting ivLine under the last row.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.show

class AnswerCommonMedalAdapter(context: Context) : BaseAdapter<BadgeBean>(context) {

    override fun getLayoutId(): Int = R.layout.item_common_answer_medal_list

    override fun holder(holder: VH, position: Int) {
        val ivBadge = holder.get(R.id.ivBadge,true) as ImageView
        val ivLine = holder.get(R.id.ivLine) as ImageView

        bean?.let {

            // Both branches set visibility because rows are recycled; with itemCount 4, only
            // position 3 hides the line. This runs only when bean is non-null.
            if(position == itemCount - 1){
                ivLine.gone()
            }else{
                ivLine.show()
            }

            val u = if(it.select) it.medalImage else it.medalImageGrey
            "https://museum.example$u".getBitmap { b ->
                ivBadge.setImageBitmap(b)
            }
        }
    }
}
