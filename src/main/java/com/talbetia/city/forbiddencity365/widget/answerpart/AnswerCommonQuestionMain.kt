/*
 * Shows one answer category's badges as a small selectable strip and a swipeable pager of large
 * badges, with a rule text for the selected badge. setData fills the shared medalList, selects the
 * first badge and copies the answer's topic count and category name onto every badge before both
 * adapters receive the list. A tap on the strip or a swipe of the pager rewrites the select flags,
 * refreshes both adapters, scrolls the strip and redraws the rule through setRule. start binds the
 * start button to a caller's action.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.adapter.AnswerCommonLargeMedalAdapter
import com.talbetia.city.forbiddencity365.adapter.AnswerCommonMedalAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.ItemQuestionCommonViewBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.vClick

class AnswerCommonQuestionMain @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<ItemQuestionCommonViewBinding>(context, attributeSet, defInt) {
    /**
     * Holds only the AnswerBean from the latest setData call; getData reads index 0, so calling it
     * before setData throws.
     */
    private val list = mutableListOf<AnswerBean>()
    private val medalList = mutableListOf<BadgeBean>()
    /**
     * binding must be assigned before the two init calls, because both read binding's views.
     */
    init {
        val mBinding = ItemQuestionCommonViewBinding.inflate(LayoutInflater.from(context))
        this.binding = mBinding
        addView(binding.root)
        initLargeList()
        initMedalList()

    }

    fun setData(bean: AnswerBean) {
        list.clear()
        list.add(bean)
        medalList.clear()
        bean.medalList?.let { medals ->
            medalList.addAll(medals)
            // The first badge starts selected; a non-null but empty medal list makes first() throw
            // here.
            medalList.first().select = true
            medalList.forEach {
                // setRule and the adapters read these fields from each badge, so the answer's
                // values are copied onto it.
                it.topicNum = bean.topicNum
                it.tagCategoryName = bean.tagCategoryName
            }
            // When medalList is null, both adapters get an empty list and the rule text keeps its
            // previous value.
            setRule(medalList.first())
        }
        (binding.rvMedalList.adapter as AnswerCommonMedalAdapter).update(medalList)
        (binding.vp2Large.adapter as AnswerCommonLargeMedalAdapter).update(medalList)
    }
    fun getData() = list[0]
    fun start(action:()->Unit) {
        binding.tvStart vClick  {action() }
    }
    //设置规则字样
    private fun setRule(bean: BadgeBean) {
        binding.tvBadgeDesc.text = bean.medalName
        binding.tvBadgeType.text = bean.tagCategoryName
        val ruleStr =
            "共 ${bean.topicNum} 道题，每答对一题得 1 分\n累积答对${bean.tagCategoryName}中 ${bean.rightNum} 道题\n可以获得${bean.medalName}徽章"
        val rule = SpannableString(ruleStr)
        // Enlarges the single character two positions before "分", which is the point value 1 in "
        // 1 分".
        rule.setSpan(
            AbsoluteSizeSpan(20, true),
            ruleStr.indexOf("分") - 2,
            ruleStr.indexOf("分") - 2 + 1,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        // indexOf finds the first match, which is the topic count right after "共 ", e.g. topicNum
        // 30 spans indices 2 to 4.
        rule.setSpan(
            AbsoluteSizeSpan(20, true),
            ruleStr.indexOf(bean.topicNum.toString()),
            ruleStr.indexOf(bean.topicNum.toString()) + bean.topicNum.toString().length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        // lastIndexOf skips earlier matches, so a rightNum of 1 is sized in the second line and
        // not at the point value.
        rule.setSpan(
            AbsoluteSizeSpan(20, true),
            ruleStr.lastIndexOf(bean.rightNum.toString()),
            ruleStr.lastIndexOf(bean.rightNum.toString()) + bean.rightNum.toString().length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        rule.setSpan(
            AbsoluteSizeSpan(20, true),
            ruleStr.indexOf(bean.medalName),
            ruleStr.indexOf(bean.medalName) + bean.medalName.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        rule.setSpan(
            AbsoluteSizeSpan(20, true),
            ruleStr.indexOf(bean.tagCategoryName),
            ruleStr.indexOf(bean.tagCategoryName) + bean.tagCategoryName.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvRule.text = rule
    }

    private fun initMedalList() {
        binding.rvMedalList.run {
            initRV(0)
            val adapter = AnswerCommonMedalAdapter(this@AnswerCommonQuestionMain.context)
            adapter.setViewClick(object : ViewClickListener {
                // Marks only the tapped position as selected, then keeps both adapters, the strip
                // scroll and the pager in step.
                override fun click(v: View, position: Int) {
                    //徽章点击
                    medalList.forEachIndexed { index, bean -> bean.select = index == position }
                    (binding.rvMedalList.adapter as AnswerCommonMedalAdapter).update(medalList)
                    (binding.vp2Large.adapter as AnswerCommonLargeMedalAdapter).update(medalList)
                    binding.rvMedalList.scrollToPosition(position)
                    // Changing the page also fires onPageSelected below, which repeats the
                    // selection update for the same position.
                    binding.vp2Large.setCurrentItem(position, true)
                    setRule(medalList.first { it.select })
                }
            })
            this.adapter = adapter
        }

    }

    private fun initLargeList() {
        binding.vp2Large.run {
            val adapter = AnswerCommonLargeMedalAdapter(this@AnswerCommonQuestionMain.context)
            this.adapter=adapter
            getRecyclerView(this)?.overScrollMode = View.OVER_SCROLL_NEVER
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A swipe applies the same single-selection rule as a tap on the strip, so the
                    // strip follows the pager.
                    medalList.forEachIndexed { index, bean -> bean.select = index == position }
                    (binding.rvMedalList.adapter as AnswerCommonMedalAdapter).update(medalList)
                    (binding.vp2Large.adapter as AnswerCommonLargeMedalAdapter).update(medalList)
                    binding.rvMedalList.scrollToPosition(position)
                    // getOrNull skips the rule update when the position has no badge, such as a
                    // page event before setData.
                    medalList.getOrNull(position)?.let { setRule(it) }
                }
            })
        }
    }
}
