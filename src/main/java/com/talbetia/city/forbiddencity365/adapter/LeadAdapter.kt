/*
 * Shows the lead pages, one image resource per item, and only on the last page turns a tap in a
 * middle screen region into a call on the listener set through enterClick. The tap region is
 * recomputed on each release from screenArray[0] and the real screen height.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.MotionEvent
import android.widget.ImageView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.util.getScreenRealHeight
import com.talbetia.city.forbiddencity365.util.screenArray

/**
 * 前言适配器
 */
class LeadAdapter(context: Context) : BaseAdapter<Int>(context) {

    /**
     * Stays null until enterClick is called, and a tap on the last page then does nothing.
     */
    private var mEnterListener: enterClick? = null

    interface enterClick {
        fun click()
    }

    fun enterClick(listener: enterClick) {
        this.mEnterListener = listener
    }

    override fun getLayoutId() = R.layout.item_lead

    override fun holder(holder: VH, position: Int) {
        val data = bean
        if (data != null) {
            val iv = holder.get(R.id.ivLead) as ImageView
            iv.setImageResource(data)
            // Example: with screenArray[0] = 1080 and a real height of 2400, only a release with x
            // in 540..864 and y in 840..1440 fires the listener.
            if (position == itemCount - 1) {
                // 最后一页: 点击屏幕中部区域进入
                iv.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (screenArray[0].toFloat() * 0.5 <= event.x && event.x <= screenArray[0].toFloat() * 0.8) {
                            if (getScreenRealHeight(mContext).toFloat() * 0.35 <= event.y && event.y <= getScreenRealHeight(
                                    mContext
                                ).toFloat() * 0.6
                            ) {
                                mEnterListener?.click()
                            }
                        }
                    }
                    // Returns true for every event, so this image consumes all touches, not just
                    // the release.
                    true
                }
            }
        }
    }
}
