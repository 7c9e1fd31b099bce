/*
 * Renders a row of page-indicator dots for a focus-image list, drawn by a
 * BeautifulPagePointAdapter set to gold. setPoint rebuilds the list with one BeautifulBean per
 * page and selects the first, updateSelect moves the selection, and pointCount reports the number
 * of dots.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulPagePointBinding
import com.talbetia.city.forbiddencity365.util.initRV

/**
 * 描述：列表-图片焦点图
 */
class BeautifulPagePoint : BaseFrameView<LayoutBeautifulPagePointBinding> {
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : super(context, attributeSet, defInt) {
        this.binding = LayoutBeautifulPagePointBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        initList()
    }

    private val list = mutableListOf<BeautifulBean>()

    private fun initList() {
        binding.rvPoint.adapter = BeautifulPagePointAdapter(context).apply {
            setPointColor(BeautifulPagePointAdapter.PointColor.GOLD)
        }
        binding.rvPoint.initRV(0)
    }

    /**
     * Needs a count of at least 1, since the first bean is always marked selected.
     */
    fun setPoint(count: Int) {
        list.clear()
        for (i in 0 until count) {
            list.add(BeautifulBean())
        }
        list[0].select = true

        (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(list)
    }

    /**
     * Indices past the end are ignored. A valid index, such as 1 of 3, gives selections false,
     * true, false, while a negative index clears all of them.
     */
    fun updateSelect(index: Int) {
        if (list.isNullOrEmpty() || list.size <= index) {
            return
        }

        list.forEachIndexed { i, beautifulBean -> beautifulBean.select = index == i }
        (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(list)
    }

    val pointCount get() = list.size
}
