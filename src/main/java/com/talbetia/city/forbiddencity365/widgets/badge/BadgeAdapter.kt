/*
 * Binds BadgeBean items into badge grid cells, three per row. For each row, holder first resizes
 * the cell and its icon. It then picks the icon source from the bean's resource ids, its select
 * flag and its image URL, and finally sets the label text.
 */
package com.talbetia.city.forbiddencity365.widgets.badge

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.setNetUrl
import com.talbetia.city.forbiddencity365.utils.getScreenArray
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.ly.common.base.BaseAdapter

class BadgeAdapter(context: Context) : BaseAdapter<BadgeBean>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_badge
    }
    override fun holder(holder: VH, position: Int) {
        val llBg = holder.get<LinearLayout>(R.id.llBg)
        val ivIcon = holder.get<ImageView>(R.id.ivIcon, true)
        val tvLabel = holder.get<TextView>(R.id.tvLabel, true)
        resetWidth(llBg, ivIcon)
        bean?.let {
            // A non-zero badgeRes means both states are local drawables. When it is 0, the
            // selected state is loaded from badgeResStr through setNetUrl, while the unselected
            // state still uses unBadgeRes.
            if (it.badgeRes != 0) {
                ivIcon.setImageResource(if (!it.select) it.unBadgeRes else it.badgeRes)
            } else {
                if (!it.select) {
                    ivIcon.setImageResource(it.unBadgeRes)
                } else {
                    it.badgeResStr.setNetUrl(ivIcon)
                }
            }
            tvLabel.text = it.name
        }
    }

    private fun resetWidth(llBg: LinearLayout, ivIcon: ImageView) {
        // These casts require llBg to sit directly in the RecyclerView and ivIcon to sit inside a
        // LinearLayout; otherwise they throw ClassCastException.
        val params = llBg.layoutParams as RecyclerView.LayoutParams
        // The cell width is a third of what remains of the screen width after subtracting
        // dip2px(106f). For example, a 1080 px screen where that call gives 318 px yields (1080 −
        // 318) / 3 = 254 px.
        params.width = getScreenArray()[0] - dip2px(56f + 50f)
        params.width /= 3
        llBg.layoutParams = params
        val ivParams = ivIcon.layoutParams as LinearLayout.LayoutParams
        // The icon size is in raw pixels with no density scaling: 211 × 0.875 truncates to 184,
        // and 249 × 0.876 truncates to 218.
        ivParams.width = (211 * 0.875).toInt()
        ivParams.height = (249 * 0.876).toInt()
        ivIcon.layoutParams = ivParams
    }
}
