/*
 * Binds search keywords to a single text view and colors every occurrence of the current key with
 * R.color.c_3. setKey replaces the key and redraws the whole list, so rows already shown pick up
 * the new coloring.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.Keyword
import com.ly.common.base.BaseAdapter

/**
 *  搜索历史、热门搜索列表适配器
 * */
class KeywordAdapter(context: Context) : BaseAdapter<Keyword>(context) {

    // 需要标红的关键字
    private var key = ""

    override fun holder(holder: VH, position: Int) {
        val text = holder.get(R.id.tvText, true) as TextView

        bean?.let {
            // 设置文字标题
            text.text = it.word.keyColor()
        }

    }

    /**
     *  关键字标红
     * */
    private fun String.keyColor(): SpannableString {
        val spannable = SpannableString(this)

        // 空关键字会在每个位置都匹配，无需标色
        if (key.isEmpty()) return spannable

        var indexLeft = 0
        val keyLength = key.length

        while (true) {
            indexLeft = indexOf(key, indexLeft)

            if (indexLeft == -1) break

            // Stepping only one past the match start lets overlapping matches be found: word "aaa"
            // with key "aa" colors [0,2) and then [1,3). The span below subtracts this 1 back out.
            indexLeft += 1
            spannable.setSpan(ForegroundColorSpan(mContext.getColor(R.color.c_3)),
                indexLeft - 1, indexLeft + keyLength - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        return spannable
    }

    fun setKey(argKey: String){
        key = argKey

        notifyDataSetChanged()
    }


    override fun getLayoutId() = R.layout.item_keyword
}
