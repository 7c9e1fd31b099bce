/*
 * Lays out up to four image-and-text answer options in two rows of two and handles a tap on one of
 * them. setData stores the question bean and rebuilds the grid from its answerListTest. Each tap
 * goes through login, records the tapped index in clickPosition, reports the chosen answer to
 * mAnswerResult, recolours every option through changeOption and then notifies mListener.
 * setOptionUnableClick clears the clickable flag on every option.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.Layout4IamgeTextOptionBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.vClick

class Option4ImageText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView<Layout4IamgeTextOptionBinding>(context, attributeSet, defInt) {
    var mListener: ViewClickListener? = null


    fun setViewClick(listener: ViewClickListener?): Option4ImageText {
        mListener = listener
        return this
    }

    var mAnswerResult: QuestionCard.OnAnswerResult? = null

    init {
        binding = Layout4IamgeTextOptionBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    val list: MutableList<AnswerBean> = mutableListOf()
    /**
     * Option views in answer-list order, so a position here is also the answerListTest index that
     * the tap handler and changeOption use.
     */
    private val optionList: MutableList<AnswerOptionImageText> = mutableListOf()

    fun setData(answerBean: AnswerBean): Option4ImageText {
        list.clear()
        list.add(answerBean)
        create4Option()
        return this
    }

    fun getData(): AnswerBean = list[0]

    private fun create4Option(): Option4ImageText {
        optionList.clear()
        binding.llRoot.removeAllViews()
        // Row h takes indices 2h and 2h+1, so row 0 gets options 0 and 1 and row 1 gets 2 and 3;
        // entries past index 3 are never shown.
        for (h in 0..1) {
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            getData().answerListTest?.forEachIndexed { index, answerBean ->
                if (index <= h * 2 + 1 && index >= h * 2) {
                    val option = createOption(index, answerBean)
                    optionList.add(option)
                    linearLayout.addView(option)
                }
            }
            //创建每行的线性布局，将创建好的模块加入到LinearLayout中
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.llRoot.addView(linearLayout, layoutParams)
        }
        for (index in optionList.indices) {
            val answerOptionImageText = optionList[index]
            answerOptionImageText.vClick {
                // The cast throws unless this view's context is an Activity; the block runs only
                // through login.
                login(context as Activity) {
                    clickPosition = index
                    // A missing answerListTest or an out-of-range index is caught and logged, and
                    // changeOption and the listener still run afterwards.
                    try {
                        val answerBean = list.first().answerListTest!![index]
                        answerBean.selectIndex = index
                        mAnswerResult?.result(mutableListOf(answerBean))
                    } catch (e: Exception) {
                        p(e.toString())

                    }
                    changeOption()
                    mListener?.click(it, index)
                }

            }
        }
        return this
    }

    private fun createOption(index: Int, answerBean: AnswerBean): AnswerOptionImageText {
        val answerOptionImageText = AnswerOptionImageText(context)
        answerOptionImageText.setIndex(index)
        answerOptionImageText.setOption(answerBean.answer)
        answerOptionImageText.setImg(answerBean.image)
        val screenW = screenArray[0]
        val margin = dip2px(30F)
        val imageW = dip2px(60F)
        val optionW = dip2px(264F)
        // Width left after the side margin, image and option widths; for example, 1080px at
        // density 3 gives 1080-90-180-792 = 18px.
        val spaceW = screenW - margin - imageW - optionW
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Left-column options (0 and 2) pad on the right and right-column options pad on the left,
        // so the two halves of spaceW form the gap between the columns.
        if (index == 0 || index == 2) {
            layoutParams.rightMargin = spaceW / 2
            layoutParams.leftMargin = 0
        } else {
            layoutParams.rightMargin = 0
            layoutParams.leftMargin = spaceW / 2
        }
        answerOptionImageText.layoutParams = layoutParams
        return answerOptionImageText
    }

    /**
     * -1 means nothing has been tapped; it matches no index, so changeOption then marks nothing as
     * an error.
     */
    var clickPosition = -1
    /**
     * Marks each option whose bean's rightIndex equals its own position as right and the others as
     * neutral, then marks the tapped one as an error if it is not right; with rightIndex 2 and a
     * tap on 1, option 2 is right, 1 is an error, and 0 and 3 are neutral.
     */
    fun changeOption() {
        optionList.forEachIndexed { index, answerOption ->
            getData().answerListTest?.let { answerListTest ->
                if (answerListTest[index].rightIndex == index) answerOption.rightOption()
                else answerOption.noOption()
                if (clickPosition == index && clickPosition != answerListTest[index].rightIndex) {
                    answerOption.errorOption()
                }
            }
        }

    }

    fun setOptionUnableClick() {
        optionList.forEach {
            it.isClickable = false
        }
    }
}
