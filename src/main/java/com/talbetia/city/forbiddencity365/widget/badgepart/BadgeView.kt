/*
 * Shows a titled grid of badges and opens a detail overlay when a badge with data is tapped.
 * setList copies the given badges into the view's own list and passes that same list to the
 * BadgeAdapter built in initList, so adapter positions and the list stay in step. A tap looks up
 * the badge by position, submits a data-acquisition event tagged with the host page, and then
 * builds a BadgeDetailView from the badge's medalList, the tapped view and a bitmap of the
 * activity's content.
 */
package com.talbetia.city.forbiddencity365.widget.badgepart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talbetia.city.forbiddencity365.activity.BadgeWallActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.adapter.BadgeAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBadgeWallViewBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.initGV
import com.talbetia.city.forbiddencity365.util.loadBitmapFromView

/**
 * 徽章
 */
class BadgeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView<LayoutBadgeWallViewBinding>(context, attributeSet, defInt) {

    init {
        this.binding = LayoutBadgeWallViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        initList()
    }

    private val list = mutableListOf<BadgeBean>()

    fun setName(typeName: String) {
        binding.tvName.text = typeName
    }

    /**
     * 设置徽章列表
     */
    fun setList(argList: List<BadgeBean>) {
        list.clear()
        list.addAll(argList)

        val adapter = binding.rvList.adapter as BadgeAdapter
        adapter.update(list)
    }

    private fun initList() {
        binding.rvList.initGV(3)
        val adapter = BadgeAdapter(context)
        binding.rvList.adapter = adapter
        // The listener reads list only when clicked, and by then the list property declared below
        // the init block has been initialized.
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, p: Int) {
                // Placeholder badges marked noData ignore taps, so no event is sent and no overlay
                // opens.
                if (list[p].noData) {
                    return
                }
                when {
                    // Only these two hosts submit event 32 with a page label; any other context
                    // skips the submit but still opens the detail.
                    context is MainActivity -> submitDataAcquisition(32, list[p].medalName, "我的主页")
                    context is BadgeWallActivity -> submitDataAcquisition(32, list[p].medalName, "徽章墙页")
                }

                val view = BadgeDetailView(context)
                view.setData(list[p].medalList, v)
                // The context must be an Activity here, and the snapshot of its content view
                // becomes the overlay background.
                view.setBg((context as Activity).window.decorView.findViewById<View>(android.R.id.content).loadBitmapFromView())
                view.addSelf2View()
            }
        })
    }

}
