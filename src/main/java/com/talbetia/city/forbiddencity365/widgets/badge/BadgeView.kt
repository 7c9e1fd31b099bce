/*
 * Compound view that shows a three-column RecyclerView of badges together with a text label. The
 * grid and its BadgeAdapter are created once in init. setData and setViewClick forward to that
 * same adapter, so they depend on construction having installed it.
 */
package com.talbetia.city.forbiddencity365.widgets.badge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.utils.initGV
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

class BadgeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView(context, attributeSet, defInt) {
    /**
     * Inflated without a parent so that init can attach it with addView.
     */
    private val mView = View.inflate(context, R.layout.layout_badge, null)

    init {
        addView(mView)
        initList()
    }

    private fun initList() {
        findViewById<RecyclerView>(R.id.rvBadge).initGV(3)
        findViewById<RecyclerView>(R.id.rvBadge).adapter = BadgeAdapter(context)
    }

    fun setLabel(label: String) {
        findViewById<HYTV>(R.id.tvLabel).text = label
    }

    /**
     * Relies on initList having set a BadgeAdapter; if the adapter is replaced elsewhere, this
     * cast will throw.
     */
    fun setData(argList: MutableList<BadgeBean>) {
        (findViewById<RecyclerView>(R.id.rvBadge).adapter as BadgeAdapter).update(argList)
    }

    fun setViewClick(listener: ViewClickListener) {
        (findViewById<RecyclerView>(R.id.rvBadge).adapter as BadgeAdapter).setViewClick(listener)
    }
}
