/*
 * Shows a two-state toggle between map and exhibition-area modes and reports each switch to one
 * registered SwitchResult. switchType holds the current mode. change() flips it, while
 * backMapMode() only forces map mode, and both restyle the labels and icon before calling the
 * listener. Tapping the root row calls change(), and tapping the search icon forwards to
 * searchClick().
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutMapSwitchBinding
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.textColor

/**
 * 地图和展区切换View
 */
class MapSwitch @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defInt: Int = 0
) :
        BaseFrameView<LayoutMapSwitchBinding>(context, attributeSet, defInt) {

    /**
     * Starts as AREA only so that the change() call in init flips it to MAP, which makes map the
     * first mode shown.
     */
    private var switchType = SwitchResultType.AREA//切换类型

    private var listener: SwitchResult? = null//接口回调

    init {
        binding = LayoutMapSwitchBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.llRoot.vClick {
            change()
        }
        // Runs before any listener can be set through getResult, so this first switch to map mode
        // restyles the view but reports nothing.
        change()

        binding.ivSearch.vClick {
            listener?.searchClick()
        }
    }


    //切换地图和展区显示
    fun change() {
        if (switchType == SwitchResultType.MAP) {
            //切换到展区
            switchType = SwitchResultType.AREA
            binding.tvMap.textColor = context.resources.getColor(R.color.c_bcbcbc)
            binding.tvArea.textColor = context.resources.getColor(R.color.c_d09250)
            binding.ivSwitch.setImageResource(R.mipmap.ic_map_switch2)
            listener?.result(SwitchResultType.AREA)
        } else {
            //切换到地图
            switchType = SwitchResultType.MAP
            binding.tvArea.textColor = context.resources.getColor(R.color.c_bcbcbc)
            binding.tvMap.textColor = context.resources.getColor(R.color.c_cf4d4d)
            binding.ivSwitch.setImageResource(R.mipmap.ic_map_switch1)
            listener?.result(SwitchResultType.MAP)
        }

    }

    //切回地图模式
    fun backMapMode() {
        // Skipping when already in map mode avoids a repeated MAP callback; unlike change(), this
        // never moves to AREA.
        if (switchType != SwitchResultType.MAP) {
            switchType = SwitchResultType.MAP
            binding.tvArea.textColor = context.resources.getColor(R.color.c_bcbcbc)
            binding.tvMap.textColor = context.resources.getColor(R.color.c_cf4d4d)
            binding.ivSwitch.setImageResource(R.mipmap.ic_map_switch1)
            listener?.result(SwitchResultType.MAP)
        }
    }


    interface SwitchResult {
        //切换结果
        fun result(type: SwitchResultType)

        //搜索点击
        fun searchClick()
    }


    //地图开关类型
    enum class SwitchResultType {
        MAP, //地图
        AREA//展区
    }

    /**
     * Replaces any earlier listener and does not report the current mode, so a caller learns the
     * mode only from the next switch.
     */
    fun getResult(listener: SwitchResult) {
        this.listener = listener
    }

}
