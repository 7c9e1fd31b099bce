/*
 * Binds each badge-wall row by passing the bean's medalCategoryName to the row's BadgeView, plus
 * its groupList when that is non-null. A null bean leaves the row unchanged.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.widget.badgepart.BadgeView

class BadgeWallAdapter(context: Context) : BaseAdapter<BadgeBean>(context) {
    override fun holder(holder: VH, position: Int) {
        val bv = holder.get<BadgeView>(R.id.bv)
        bean?.let {
            bv.setName(it.medalCategoryName)
            it.groupList?.let { list -> bv.setList(list) }
        }
    }

    override fun getLayoutId() = R.layout.item_badge_wall
}
