package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.Layout2btnDialogViewBinding
import com.talbetia.city.forbiddencity365.util.vClick

/**
 * Two-button overlay. Backdrop taps are swallowed, so tapping outside never closes it.
 */
class Dialog2BtnView  @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<Layout2btnDialogViewBinding>(context, attributeSet, defStyleAttr) {

    init {
        val binding = Layout2btnDialogViewBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)
        binding.tvTip.bold()
        // Consume taps on the backdrop so they don't reach views underneath
        binding.flRoot.vClick {  }
    }

    fun setTip(tip: String){
        binding.tvTip.text = tip
        binding.tvTip.bold()
    }

    fun setContinueText(text: String){
        binding.tvContinue.text = text
    }

    fun setGiveUpText(text: String){
        binding.tvGiveUp.text = text
    }
    /**
     * Removes the dialog before running action. Pass autoRemoveSelf = false to keep it shown.
     * Inside action, this is the tapped TextView.
     */
    fun clickContinue(action: TextView.() -> Unit, autoRemoveSelf: Boolean = true) = with(binding.tvContinue){
        vClick {
            if (autoRemoveSelf) this@Dialog2BtnView.removeSelf()
            action.invoke(this)
        }
    }

    /**
     * Same removal order and flag as clickContinue, for the give-up button.
     */
    fun clickGiveUp(action: TextView.() -> Unit, autoRemoveSelf: Boolean = true) = with(binding.tvGiveUp){
        vClick {
            if (autoRemoveSelf) this@Dialog2BtnView.removeSelf()
            action.invoke(this)
        }
    }
}
