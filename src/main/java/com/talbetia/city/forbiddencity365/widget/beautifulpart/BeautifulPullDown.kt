package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.talbetia.city.forbiddencity365.adapter.BeautifulPullDownAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulPullDownBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.vClick

class BeautifulPullDown @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView<LayoutBeautifulPullDownBinding>(context, attributeSet, defInt) {

    /**
     * This is the adapter position of the last tap, used as an index into list.
     */
    private var clickPosition = 0
    private var mListener: ViewClickListener? = null
    private var mViewRemoveListener: ViewRemoveListener? = null
    private val list = arrayListOf<BeautifulBean>()
    private val season = arrayOf("春", "夏", "秋", "冬")
    private val area = arrayOf("外朝", "内廷")
    private val seasonList = arrayListOf<BeautifulBean>()
    private val areaList = arrayListOf<BeautifulBean>()
    /**
     * 当前点击事件
     */
    var clickType = ClickType.OTHER
        private set

    /**
     * The bean of the last tapped row.
     */
    val clickData: BeautifulBean
        get() = list[clickPosition]

    init {
        binding = LayoutBeautifulPullDownBinding.inflate(LayoutInflater.from(context)).apply {
            addView(root)
        }
        // A tap on the root layout, outside the list, closes the pull-down.
        binding.flRoot.vClick {
            removeSelf()
            mViewRemoveListener?.remove()
        }
        initList()
    }

    /**
     * The values are pixels. They move only the inner llPullDown, not this whole view.
     */
    fun setLocation(x: Int, y: Int) {
        binding.llPullDown.x = x.toFloat()
        binding.llPullDown.y = y.toFloat()
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        val adapter = BeautifulPullDownAdapter(context)
        binding.rvPullDown.adapter = adapter
        binding.rvPullDown.initRV(1)
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                clickPosition = position
                mListener?.click(v, position)
                // The remove listener fires here as well as on a root tap, so the host hears about
                // every way the pull-down closes.
                mViewRemoveListener?.remove()
                // Clearing every other flag leaves exactly one bean selected, the one at the
                // tapped position.
                list.forEachIndexed { index, beautifulBean ->
                    beautifulBean.select = index == position
                }
                if (clickType == ClickType.AREA) {
                    areaList.forEachIndexed { index, beautifulBean ->
                        beautifulBean.select = index == position
                    }
                }
                if (clickType == ClickType.SEASON) {
                    seasonList.forEachIndexed { index, beautifulBean ->
                        beautifulBean.select = index == position
                    }
                }
                (binding.rvPullDown.adapter as BeautifulPullDownAdapter).update(list)
                removeSelf()
            }
        })
    }

    fun setData(argList: List<BeautifulBean>) {
        list.clear()
        list.addAll(argList)
        (binding.rvPullDown.adapter as BeautifulPullDownAdapter).update(list)
    }

    fun setSeasonData() {
        clickType = ClickType.SEASON
        // The beans are built once and reused on later calls. Their select flags are cleared each
        // time, so a reopened list starts with nothing selected.
        if (seasonList.isEmpty()) {
            season.forEach {
                val bean = BeautifulBean().apply {
                    tagName = it
                }
                seasonList.add(bean)
            }
        }
        seasonList.forEach {
            it.select = false
        }
        setData(seasonList)
    }

    fun setAreaData() {
        clickType = ClickType.AREA
        if (areaList.isEmpty()) {
            area.forEach {
                val bean = BeautifulBean().apply {
                    tagName = it
                }
                areaList.add(bean)
            }
        }
        areaList.forEach {
            it.select = false
        }
        setData(areaList)
    }

    /**
     * Order matters: this ends with clickType set to AREA and the area beans shown.
     */
    fun resetSelect() {
        setSeasonData()
        setAreaData()
    }

    /**
     * Throws IndexOutOfBoundsException if no data has been set. clickPosition starts at 0 and
     * keeps the last tapped index even after setData swaps in another list.
     */
    fun getClickData(): BeautifulBean {
        return list[clickPosition]
    }

    fun setViewClick(listener: ViewClickListener) {
        mListener = listener
    }

    fun setViewRemoveListener(listener: ViewRemoveListener) {
        mViewRemoveListener = listener
    }

    enum class ClickType {
        AREA,
        SEASON,
        OTHER
    }
}
