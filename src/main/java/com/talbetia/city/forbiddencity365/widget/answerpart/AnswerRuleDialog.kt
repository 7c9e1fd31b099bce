/*
 * Shows a rule text, set through setContent, in the app's fzFace typeface under a bold title.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutAnswerRuleDialogBinding
import com.talbetia.city.forbiddencity365.util.vClick

class AnswerRuleDialog @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseFrameView<LayoutAnswerRuleDialogBinding>(context, attributeSet, defStyleAttr) {

    init {
        this.binding = LayoutAnswerRuleDialogBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvContent.typeface=App.instance.fzFace
        binding.tvTitle.bold()
        // flRoot, flContainer and llContainer all share the same handler, so a tap on any of the
        // three layers calls removeSelf.
        binding.flRoot.vClick {
            removeSelf()
        }
        binding.flContainer.vClick {
            removeSelf()
        }
        binding.llContainer.vClick {
            removeSelf()
        }
    }

    /**
     * Replaces the body text. It can be called at any time after construction, because binding is
     * set in init.
     */
    fun setContent(content:String){
        binding.tvContent.text=content
    }
}
