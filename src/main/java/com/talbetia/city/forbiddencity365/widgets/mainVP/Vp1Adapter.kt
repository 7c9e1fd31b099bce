package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of ready-made views: update() hands over the views, one page each, in order.
 */
class Vp1Adapter : PagerAdapter() {

    private val views = mutableListOf<View>()

    fun update(list: List<View>) {
        views.clear()
        views.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = views.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun getItemPosition(obj: Any): Int {
        val index = views.indexOfFirst { it === obj }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
