/*
 * Shows one lettered, text-only answer choice whose frame background and text colors switch
 * between four styles. Each style method reads the option text's current line count to choose
 * between a one-line and a multi-line background. So the result depends on whether the text has
 * been laid out when the method runs. Setters return the view so calls can be chained.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutOptionTextBinding
import org.jetbrains.anko.textColor

class AnswerOptionTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutOptionTextBinding>(context, attributeSet, defInt) {

    /**
     * The layout must be inflated and attached before commonOption reads its child views.
     * indexArray1 is not yet set at this point.
     */
    init {
        binding = LayoutOptionTextBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        commonOption()
    }

    private val indexArray1 = arrayOf("A", "B", "C", "D")

    private fun index2String(index: Int) = indexArray1[index]

    fun setIndex(index: Int): AnswerOptionTextView {
        // The letter gets a trailing dot: 1 shows "B.", and indexes outside 0 to 3 throw.
        binding.tvOptionIndex.text = index2String(index) + "."
        return this
    }

    /**
     * Only the text changes here. The background keeps whatever shape the last style call chose
     * until a style method runs again.
     */
    fun setOption(option: String): AnswerOptionTextView {
        binding.tvOption.text = option
        return this
    }

    fun commonOption() {
        // Exactly one line picks the single-line drawable. Any other count, including zero, picks
        // the multi-line one.
        if (binding.tvOption.lineCount == 1) {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text)
        } else {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text_2line)
        }
        binding.tvOption.textColor = context.getColor(R.color.c_5c5e64)
        binding.tvOptionIndex.textColor = context.getColor(R.color.c_d09250)
    }

    fun rightOption() {
        if (binding.tvOption.lineCount == 1) {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text_right)
        } else {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text_right_2line)
        }
        // rightOption and errorOption both turn the text and letter white and differ only in
        // background. noOption uses c_e4 for both instead.
        binding.tvOption.textColor = context.getColor(R.color.white)
        binding.tvOptionIndex.textColor = context.getColor(R.color.white)
    }

    fun errorOption() {
        if (binding.tvOption.lineCount == 1) {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text_error1)
        } else {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text_error_2line1)
        }
        binding.tvOption.textColor = context.getColor(R.color.white)
        binding.tvOptionIndex.textColor = context.getColor(R.color.white)
    }

    fun noOption() {
        if (binding.tvOption.lineCount == 1) {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text_error2)
        } else {
            binding.flRoot.setBackgroundResource(R.drawable.bg_option_text_error_2line2)
        }
        binding.tvOption.textColor = context.getColor(R.color.c_e4)
        binding.tvOptionIndex.textColor = context.getColor(R.color.c_e4)
    }
}
