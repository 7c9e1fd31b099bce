/*
 * Binds one row of a ranked list: the row number comes from its position, the first row gets extra
 * space above it, the last row loses its divider, and the name and phone text come from the row's
 * bean.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.hide4Phone
import com.talbetia.city.forbiddencity365.util.show

class ActivityRankAdapter(context: Context) : BaseAdapter<AnswerBean>(context) {

    override fun getLayoutId(): Int = R.layout.item_activity_rank

    override fun holder(holder: VH, position: Int) {
        val flRoot = holder.get(R.id.flRoot) as FrameLayout
        val tvIndex = holder.get(R.id.tvIndex) as TextView
        val tvName = holder.get(R.id.tvName) as TextView
        val tvPhone = holder.get(R.id.tvPhone) as TextView
        val vLine = holder.get<View>(R.id.vLine)

        // The layout params travel with recycled rows, so both branches set topMargin. Without the
        // else branch, a row bound first and later rebound lower would keep its 15f dip2px margin.
        val lp = flRoot.layoutParams as RecyclerView.LayoutParams
        if (position == 0) {
            lp.topMargin = 15f.dip2px()
        } else {
            lp.topMargin = 0
        }
        flRoot.layoutParams = lp

        // With itemCount 5, only position 4 hides vLine; every other row shows it again after
        // recycling.
        if (position == itemCount - 1) {
            vLine.gone()
        } else {
            vLine.show()
        }

        // Positions start at zero, so position 0 reads "1".
        tvIndex.text = "${position + 1}"
        bean?.let {
            tvName.text = it.name
            tvPhone.text = it.mobile.hide4Phone()
        }
    }
}
