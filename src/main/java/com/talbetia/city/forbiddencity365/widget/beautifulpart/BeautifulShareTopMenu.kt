/*
 * Two-option scale toggle for a share screen that starts with the first option selected. Each
 * click hook selects its own icon and unselects the other before running the caller's action, so
 * the two icons stay mutually exclusive. The selection is updated before the action runs, so it
 * changes even if the action throws.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulShareViewTopMenuBinding
import com.talbetia.city.forbiddencity365.util.select
import com.talbetia.city.forbiddencity365.util.unSelect
import com.talbetia.city.forbiddencity365.util.vClick

class BeautifulShareTopMenu  @JvmOverloads constructor(context: Context,
                                              attributeSet: AttributeSet?= null,
                                              defInt:Int=0) :
    BaseFrameView<LayoutBeautifulShareViewTopMenuBinding>(context, attributeSet, defInt){

    init{
        binding = LayoutBeautifulShareViewTopMenuBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.ivScale1.select()
    }

    /**
     * Registers the handler for the first option. Call it once; the second option is wired
     * separately by scale2Click.
     */
    fun scale1Click(action:()->Unit){
        binding.ivScale1.vClick({
            binding.ivScale1.select()
            binding.ivScale2.unSelect()
            action()
        })
    }

    fun scale2Click(action:()->Unit){
        binding.ivScale2.vClick({
            binding.ivScale1.unSelect()
            binding.ivScale2.select()
            action()
        })
    }
}
