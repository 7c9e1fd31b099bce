/*
 * Shows one answer as a card. The tagCategoryId picks the text color and background image, and
 * tagNameNew becomes a row of tag chips. setData stores the bean, styles the card and then
 * rebuilds the chips through updateTag. getData returns the stored bean.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.LayoutCollectAnswerBinding
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView

class CollectAnswerCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutCollectAnswerBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Holds at most one bean. getData calls first() on it, so it throws if setData has not run
     * yet.
     */
    private val list = mutableListOf<AnswerBean>()

    init {
        binding = LayoutCollectAnswerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

    }

    fun setData(data: AnswerBean) {
        list.clear()
        list.add(data)
        binding.tvContent.text = data.name

        val text_color: Int
        val bg_res: Int

        // Categories are paired: 1 and 8 use dark text on background 1, 3 and 9 use background 3,
        // 6 and 10 use background 6, and any other id uses background 0. Every case except the
        // first uses white text.
        when (data.tagCategoryId) {
            1, 8 -> {
                text_color = context.getColor(R.color.c_262626)
                bg_res = R.mipmap.bg_collect_answer1
            }
            3, 9 -> {
                text_color = context.getColor(R.color.white)
                bg_res = R.mipmap.bg_collect_answer3
            }
            6, 10 -> {
                text_color = context.getColor(R.color.white)
                bg_res = R.mipmap.bg_collect_answer6
            }
            else -> {
                text_color = context.getColor(R.color.white)
                bg_res = R.mipmap.bg_collect_answer0
            }
        }

        binding.tvContent.setTextColor(text_color)
        binding.flRoot.setBackgroundResource(bg_res)

        val s = data.tagNameNew

        // An empty tag string hides the whole chip row instead of leaving an empty container.
        if (s.isEmpty()) {
            binding.llTagContainer.gone()
        } else {
            binding.llTagContainer.show()
            val list1 = mutableListOf<String>()
            // For example, "A,B" gives the chips "A" and "B". A trailing comma, as in "A,", adds
            // an empty chip, because split keeps the empty last piece.
            if (s.contains(",")) {
                s.split(",").forEach {
                    list1.add(it)
                }
            } else {
                list1.add(s)
            }
            updateTag(list1)
        }
    }

    private fun updateTag(list: MutableList<String>) {
        // Old chips are cleared first, so calling setData again on the same card does not pile up
        // tags.
        binding.llTagContainer.removeAllViews()

        list.forEach { t ->
            val tv = NormalTextView(context)
            // Each chip is at least 45dp wide and exactly 20dp tall, with 10dp of side padding, so
            // a short tag still gets a uniform pill shape.
            tv.minWidth = dip2px(45f)
            tv.setHeight(dip2px(20f))
            tv.gravity = Gravity.CENTER
            tv.text = t
            tv.textSize = 12f
            tv.setTextColor(context.getColor(R.color.white))
            tv.setBackgroundResource(R.drawable.bg_collect_answer_tag)
            tv.setPadding(dip2px(10f), 0, dip2px(10f), 0)

            // The height is fixed at 20dp to match setHeight, and a 4dp right margin spaces the
            // chips apart in the row.
            val p = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dip2px(20f)
            ).apply {
                rightMargin = dip2px(4f)
            }
            tv.layoutParams = p
            binding.llTagContainer.addView(
                tv, p
            )
        }
    }


    /**
     * Returns the bean most recently passed to setData.
     */
    fun getData() = list.first()


}
