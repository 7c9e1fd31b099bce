/*
 * Binds score history rows, each with a title and a signed score, and a divider under every row
 * except the last.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show

class ScoreHistoryAdapter(context: Context) : BaseAdapter<CommonBean>(context) {
    override fun holder(holder: VH, position: Int) {
        val tvDesc = holder.get(R.id.tvDesc) as TextView
        val tvScore = holder.get(R.id.tvScore) as TextView
        val vLine = holder.get<View>(R.id.vLine)
        // Both branches set the divider, so a recycled row is reset whichever position it lands
        // on.
        if (position == itemCount - 1)
            gone(vLine)
        else
            show(vLine)
        this.bean?.run {
            tvDesc.text = title
            // Positive scores get a plus sign: 5 shows "+5", while 0 shows "0" and -3 shows "-3".
            tvScore.text = if (score > 0) "+$score" else score.toString()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_score_history
    }
}
