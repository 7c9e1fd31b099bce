/*
 * Builds one lettered answer choice with a picture and an optional caption, inflated once in init
 * and started in the neutral style. Callers chain setIndex, setImg and setOption, which all return
 * this view, then call one style method; each style method overwrites the badge background and
 * both text colors, so the last call wins.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutOptionImageTextBinding
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import org.jetbrains.anko.lines
import org.jetbrains.anko.textColor

class AnswerOptionImageText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutOptionImageTextBinding>(context, attributeSet, defInt) {

    /**
     * The binding must be inflated and attached before commonOption, which reads its child views.
     * indexArray1 is declared below and is still unset here, so init must not call setIndex.
     */
    init {
        binding = LayoutOptionImageTextBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        commonOption()
    }

    private val indexArray1 = arrayOf("A", "B", "C", "D")

    /**
     * Only 0 to 3 are valid: 2 gives "C", and 4 throws an index-out-of-bounds exception.
     */
    private fun index2String(index: Int) = indexArray1[index]

    fun setIndex(index: Int): AnswerOptionImageText {
        binding.tvOptionIndex.text = index2String(index)
        return this
    }

    fun setImg(url: String): AnswerOptionImageText {
        // The path is appended directly to a fixed base. The bitmap is set in the callback, which
        // may run after this method has returned.
        getBitmap("https://images.example$url") {
            binding.ivOptionPic.setImageBitmap(it)
        }
        return this
    }


    fun setOption(option: String): AnswerOptionImageText {
        // Empty text hides the caption and queues no work, so any earlier text is left in place.
        if (option.isNullOrEmpty()) {
            binding.tvOption.gone()
            return this
        }
        binding.tvOption.text = option
        // Line count is known only after layout, so sizing runs in a posted task. The cast throws
        // unless the caption's params are FrameLayout params.
        binding.tvOption.post {
            binding.tvOption.lines = binding.tvOption.lineCount
            val lp = binding.tvOption.layoutParams
            lp as FrameLayout.LayoutParams
            if (binding.tvOption.lineCount > 1) {
                // 多行时从顶部排列
                lp.gravity = Gravity.NO_GRAVITY
            } else {
                // 单行时垂直居中
                lp.gravity = Gravity.CENTER_VERTICAL
            }
            // Reassigning the params applies the new gravity. show then reveals a caption that an
            // earlier empty call had hidden.
            binding.tvOption.layoutParams = lp
            binding.tvOption.show()
        }
        return this
    }

    fun commonOption() {
        binding.tvOptionIndex.setBackgroundResource(R.drawable.bg_option_index)
        binding.tvOption.textColor = context.getColor(R.color.c_5c5e64)
        binding.tvOptionIndex.textColor = context.getColor(R.color.c_d09250)
    }

    fun rightOption() {
        binding.tvOptionIndex.setBackgroundResource(R.drawable.bg_option_index_right)
        binding.tvOption.textColor = context.getColor(R.color.c_5c5e64)
        binding.tvOptionIndex.textColor = context.getColor(R.color.white)
    }

    fun errorOption() {
        binding.tvOptionIndex.setBackgroundResource(R.drawable.bg_option_index_error1)
        binding.tvOption.textColor = context.getColor(R.color.c_e4)
        binding.tvOptionIndex.textColor = context.getColor(R.color.white)
    }

    fun noOption() {
        binding.tvOptionIndex.setBackgroundResource(R.drawable.bg_option_index_error2)
        binding.tvOption.textColor = context.getColor(R.color.c_e4)
        binding.tvOptionIndex.textColor = context.getColor(R.color.c_e4)
    }
}
