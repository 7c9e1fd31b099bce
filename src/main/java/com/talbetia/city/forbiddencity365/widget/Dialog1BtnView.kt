/*
 * Shows a one-button message box as a view. setMsg fills in the text, and btnClick wires the
 * button to remove this view and then run the caller's action.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.Layout1btnDialogBinding
import com.talbetia.city.forbiddencity365.util.vClick

class Dialog1BtnView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView<Layout1btnDialogBinding>(context, attributeSet, defInt) {


    init {
        binding = Layout1btnDialogBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // swallow clicks on the backdrop
        vClick(binding.flRoot) {}
    }

    fun setMsg(msg:String){
        binding.tvMsg.text = msg
    }

    fun btnClick(click: () -> Unit) {
        // The view is removed before the callback runs, so the action finds the dialog already
        // gone.
        vClick(binding.tvIKnow) {
            removeSelf()
            click()
        }
    }
}
