/*
 * Card on the search page that shows how many answers relate to a keyword. setData stores the
 * single bean, writes a heading with the keyword shortened if long, and shows the count with its
 * digits enlarged. getData returns that stored bean, so it must be called after setData.
 */
package com.talbetia.city.forbiddencity365.widget.searchpart

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.LayoutSearchAnswerCardBinding
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.vClick

/** 搜索页关联答案卡 */
class SearchAnswerCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt:Int = 0) :
    BaseFrameView<LayoutSearchAnswerCardBinding>(context, attributeSet, defInt) {
    init {
        binding = LayoutSearchAnswerCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun clickMore(action: () -> Unit) {
        binding.tvMore.vClick { action() }
    }

    /**
     * Holds at most one bean, replaced on each setData call.
     */
    private val list = mutableListOf<AnswerBean>()

    fun getData(): AnswerBean {
        // On an empty list, that is before any setData, this throws NoSuchElementException.
        return list.first()
    }

    fun setData(bean:AnswerBean){
        list.clear()
        list.add(bean)
        // Keywords longer than 6 characters become their first 5 plus "...": "abcdefg" gives
        // "abcde...", while a 6-character keyword stays whole.
        val sub:String = if(bean.keyword.length>6){
            bean.keyword.substring(0,5)+"..."
        }else{
            bean.keyword
        }
        binding.tvKey.text = "与关键字“"+sub+"”相关的答题"
        val tips = "共${bean.answerCount}题"
        val spanS1 = SpannableString(tips)
        // The span skips the leading 共 and covers only the digits: for answerCount 12 the text is
        // 共12题 and characters 1 to 3, the "12", are drawn at 20 dp.
        spanS1.setSpan(AbsoluteSizeSpan(dip2px(20f)),1,1+bean.answerCount.toString().length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvCount.text = spanS1
    }
    fun setTip(tip:String){
        binding.tvTip.text = tip
    }
    fun hideLine(){
        binding.vLine.hide()
    }
}
