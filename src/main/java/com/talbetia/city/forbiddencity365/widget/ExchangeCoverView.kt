/*
 * Shows a cover-image overlay with save, make and cancel actions. init binds the layout and wires
 * taps on the root and on the cancel text to removeSelf(). setImage hands getBitmap a callback
 * that puts the result into ivPic.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutExchangeCoverBinding
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.vClick

class ExchangeCoverView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutExchangeCoverBinding>(context, attributeSet, defStyleAttr) {

    init {
        val binding = LayoutExchangeCoverBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)
        binding.flRoot.vClick {
            removeSelf()
        }
        binding.tvCancel.vClick {
            removeSelf()
        }

    }
    fun setImage(url : String){
        // The argument is appended right after a fixed host prefix with no separator added, so
        // callers pass only the path part.
        getBitmap("https://media.example$url"){
            binding.ivPic.setImageBitmap(it)
        }
    }

    /**
     * Unlike makeClick, this leaves the overlay in place after the action runs.
     */
    fun saveCoverClick(action: () -> Unit)= with(binding.tvSaveCover){
        vClick {
            action.invoke()
        }
    }

    fun makeClick(action: () -> Unit)= with(binding.llMake){
        vClick {
            this@ExchangeCoverView.removeSelf()
            action.invoke()
        }
    }
}
