/*
 * Displays one badge image loaded from a URL over a shadow view. setLayoutConfig sizes the image
 * to the given pixels and keeps the shadow 10dp larger in each dimension, and clickBadge passes
 * taps on the image to the caller.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutAnswerMainBadgeBinding
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.vClick

class AnswerMainBadge  @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutAnswerMainBadgeBinding>(context, attributeSet, defInt) {
    init {
        val mBinding = LayoutAnswerMainBadgeBinding.inflate(LayoutInflater.from(context))
        this.binding = mBinding
        addView(binding.root)
    }

    fun setBadge(url:String){
        url.setNetUrl(binding.ivBadge)

    }

    fun setLayoutConfig(width:Int,height:Int) {
        // The cast needs ivBadge's parent to give it FrameLayout params; reassigning layoutParams
        // makes the new size take effect.
        binding.ivBadge.layoutParams= (binding.ivBadge.layoutParams as FrameLayout.LayoutParams).apply {
            this.width=width
            this.height=height
        }
        binding.ivShadow.layoutParams= (binding.ivShadow.layoutParams as FrameLayout.LayoutParams).apply {
            // For a 100px badge, the shadow is 100 plus dip2px(10f) pixels wide, so it extends
            // past the image.
            this.width=width+dip2px(10f)
            this.height=height+dip2px(10f)
        }
    }
    fun clickBadge(action: (v:View)->Unit) {
        binding.ivBadge vClick{action(it)}
    }
}
