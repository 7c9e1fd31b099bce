/*
 * Shows a question's text answer options as a vertical column and reports which one the user
 * picks. setData stores one AnswerBean and rebuilds the column from its answerListTest, creating
 * one AnswerOptionTextView per entry and giving each a click handler. A click takes effect only
 * inside the login block on the host Activity. It records clickPosition and sends the chosen entry
 * to the OnAnswerResult callback. It then restyles every option through changeOption and finally
 * passes the view and its index to the ViewClickListener.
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
import com.talbetia.city.forbiddencity365.databinding.Layout4TextOptionBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.vClick

class Option4TextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<Layout4TextOptionBinding>(context, attributeSet, defInt) {

    /**
     * Option views in display order; a view's position here equals its index in answerListTest,
     * which changeOption relies on.
     */
    private val optionList = arrayListOf<AnswerOptionTextView>()
    /**
     * Holds at most one AnswerBean: setData clears it before adding, and getData reads element 0,
     * so getData throws if setData has not run.
     */
    private val list = arrayListOf<AnswerBean>()

    //点击的索引 -1：未点击
    private var clickPosition = -1
    private var mListener: ViewClickListener? = null
    private var mAnswerResult: QuestionCard.OnAnswerResult? = null

    /**
     * The binding is inflated and added here, so binding.llRoot exists before setData fills it.
     */
    init {
        val binding = Layout4TextOptionBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)
    }

    /**
     * Returns this so the call can be chained with setData.
     */
    fun setViewClick(listener: ViewClickListener?): Option4TextView {
        mListener = listener
        return this
    }

    fun setAnswerResult(listener: QuestionCard.OnAnswerResult?) {
        mAnswerResult = listener
    }

    /**
     * Replaces any earlier question and rebuilds every option view from the new one.
     */
    fun setData(answerBean: AnswerBean): Option4TextView {
        list.clear()
        list.add(answerBean)
        return create4Option()
    }

    fun getData(): AnswerBean {
        return list[0]!!
    }

    /**
     * Old views and optionList are cleared first so repeated setData calls don't stack options; a
     * null answerListTest leaves the column empty.
     */
    private fun create4Option(): Option4TextView {
        binding.llRoot.removeAllViews()
        optionList.clear()

        getData().answerListTest?.let {
            it.forEachIndexed { index, answerBean ->
                val option = createOption(index, answerBean)
                optionList.add(option)
                binding.llRoot.addView(option)
            }
        }

        // Each handler captures its own index, and the context must be an Activity or the cast
        // throws when the option is tapped.
        optionList.forEachIndexed {index,view->
            view.vClick {
                (context as Activity).login {
                    clickPosition = index
                    //回调到出答结果的地方
                    try {
                        // The chosen entry gets selectIndex set to its own position and is sent as
                        // a one-item list; a null entry skips the callback, and an out-of-range
                        // index or a null list is caught and only logged.
                        list.first()
                            .answerListTest!![index]?.apply {
                                this.selectIndex = index
                                mAnswerResult?.result(arrayListOf(this))
                            }
                    } catch (e: Exception) {
                        p(e.toString())

                    }



                    // Runs after clickPosition is set so the wrong pick can be marked.
                    changeOption()
                    //回调到点击的地方
                    mListener?.click(view,index)
                }
            }
        }
        return this
    }

    /**
     * Example: indices 0 to 2 get a 20dp bottom margin and index 3 gets none, so four options have
     * gaps only between them.
     */
    private fun createOption(index: Int, answerBean: AnswerBean): AnswerOptionTextView {
        val option = AnswerOptionTextView(context)
        option.setIndex(index)
        option.setOption(answerBean.answer)
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = if (index < 3) dip2px(20f) else 0
        option.layoutParams = layoutParams

        return option
    }

    /**
     * 改变选项的状态
     */
    private fun changeOption() {
        // Each option gets rightOption if its own entry's rightIndex equals its position, else
        // noOption; the clicked one, if its rightIndex differs from its position, then also gets
        // errorOption. Example: tap index 1 whose rightIndex is 2, and option 1 gets noOption then
        // errorOption.
        optionList.forEachIndexed { index, view ->
            getData().answerListTest?.let {
                //答对的选项索引一致
                if (it[index]?.rightIndex == index) {
                    view.rightOption()
                } else {
                    view.noOption()
                }
                //错误的选项
                if (clickPosition == index && clickPosition != it[index]?.rightIndex) {
                    view.errorOption()
                }
            }
        }
    }

    /**
     * 设置选项 不可点击
     */
    fun setOptionUnableClick() {
        // Only clears isClickable on each option view already built; the views stay in place.
        optionList.forEach {
            it.isClickable = false
        }
    }
}
