/*
 * Shows the intro card for one answer topic. setData fills the picture, titles, badge and score
 * line from an AnswerBean and keeps that bean so getData can return it. The rules row opens an
 * AnswerRuleDialog that init builds once. setData either passes the intro text to that dialog or
 * hides the row when the intro is empty. start links the caller's action to the start button.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.ItemQuestionTopicViewBinding
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick

class AnswerTopicMain @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView<ItemQuestionTopicViewBinding>(context, attributeSet, defInt) {
    /**
     * Holds at most the one bean from the latest setData and stays empty until then.
     */
    private val list: MutableList<AnswerBean> = mutableListOf()

    private var mAnswerRuleDialog: AnswerRuleDialog? = null

    init {
        binding = ItemQuestionTopicViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvTitle.bold()
        binding.llRule.vClick {
            mAnswerRuleDialog?.addSelf2View()
        }
        mAnswerRuleDialog = AnswerRuleDialog(context)
    }

    fun setData(bean: AnswerBean) {
        list.clear()
        list.add(bean)
        val url: String = "https://assets.example" + bean.image
        url.setNetUrl(binding.ivQuestionPic)
        binding.tvSubTitle.text = bean.subName
        binding.tvTitle.text = bean.name
        val urlBadge: String = "https://assets.example" + bean.medalIcon
        urlBadge.setNetUrl(binding.ivBadge)
        binding.tvBadgeDesc.text = bean.medalName
        val s = "共 ${bean.topicNum} 道题，每答对一题得 1 分"
        val spannableString = SpannableString(s)
        // enlarge the topic count and the score digit
        spannableString.setSpan(AbsoluteSizeSpan(20, true), 2, bean.topicNum.toString().length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The second span starts 11 characters after the count, which is the length of the text
        // between the number and the score digit, and covers that single digit; with topicNum 15
        // the spans are [2,4) and [15,16).
        spannableString.setSpan(AbsoluteSizeSpan(20, true), 2 + bean.topicNum.toString().length + 11, bean.topicNum.toString().length + 2 + 1 + 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvScoreDesc.text = spannableString
        if (bean.intro.isNotEmpty()) {
            binding.llRule.show()
            mAnswerRuleDialog?.setContent(bean.intro)
        } else {
            binding.llRule.visibility = View.GONE
        }

    }

    /**
     * Throws if setData has not run yet, because the list is still empty.
     */
    fun getData(): AnswerBean = list[0]

    fun start(action: () -> Unit) {
        binding.tvStart.vClick {
            action()
        }
    }
}
