/*
 * Overlay that places an animated marker over another view using percentage coordinates from a
 * bean, and forwards taps on the marker to a caller-supplied callback. setLocation reads the
 * target view's width and height, so it must run after that view has been laid out. Otherwise both
 * sizes are zero and the marker lands at the top-left corner, shifted 20dp left.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutKnowledgePointBinding
import com.talbetia.city.forbiddencity365.manager.knowledgeRunning
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.loadingAnim
import com.talbetia.city.forbiddencity365.util.vClick

class KnowledgePointView @JvmOverloads constructor(context: Context,
                                                   attributeSet: AttributeSet ?= null,
                                                   defInt:Int=0):
    BaseFrameView<LayoutKnowledgePointBinding>(context, attributeSet, defInt){
    init {
        binding = LayoutKnowledgePointBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setLocation(v: View, bean: BeautifulBean) {
        binding.ivPoint.x = ((bean.knowledgeX/100)*v.width - dip2px(20f))
        // knowledgeY is a percentage of the target's height. For example, 25 on an 800px-tall view
        // gives y = 200px.
        binding.ivPoint.y=((bean.knowledgeY/100)*v.height)
        binding.ivPoint.loadingAnim(knowledgeRunning, 41)
    }

    fun pointClick(click: () -> Unit) {
        binding.ivPoint.vClick({
            click()
        })
    }
}
