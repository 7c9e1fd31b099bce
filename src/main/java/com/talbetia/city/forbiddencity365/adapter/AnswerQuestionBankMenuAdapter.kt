/*
 * Binds a menu of question-bank categories. Each row's left and right margins come from the option
 * set through setOption. The selected category gets the select state on vLine, colour c_d09250 and
 * bold text, while the others get unSelect, c_5c5e64 and common text.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.select
import com.talbetia.city.forbiddencity365.util.unSelect
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView
import org.jetbrains.anko.textColor

class AnswerQuestionBankMenuAdapter(context: Context) : BaseAdapter<AnswerBean>(context) {

    override fun getLayoutId(): Int = R.layout.item_question_bank_menu

    /**
     * Starts at 1 and is read only inside holder, so after setOption the rows must be rebound
     * before the new margins appear.
     */
    private var mOption = 1

    override fun holder(holder: VH, position: Int) {
        val tvText = holder.get(R.id.tvName,true) as FZTextView
        val vLine = holder.get<View>(R.id.vLine,true)
        val llRoot = holder.get(R.id.llRoot,true) as LinearLayout

        val lp = llRoot.layoutParams as RecyclerView.LayoutParams

        // Only options 1 and 2 write the margins; any other value leaves lp with the margins the
        // recycled row already had.
        when (mOption) {
            1 -> {
                option1(position, lp)
            }
            2 -> {
                option2(position, lp)
            }
        }

        llRoot.layoutParams = lp

        bean?.let {
            tvText.text = it.tagCategoryName
            if(it.select){
                vLine.select()
                (tvText as TextView).textColor = mContext.getColor(R.color.c_d09250)
                tvText.bold()
            }else{
                vLine.unSelect()
                (tvText as TextView).textColor = mContext.getColor(R.color.c_5c5e64)
                tvText.common()
            }
        }
    }

    fun setOption(option: Int) {
        this.mOption = option
    }

    /**
     * Both options give only the first row a 25f dip2px left margin and reset it to 0 on the
     * others. They differ only in the right margin: 30f here and 35f in option2.
     */
    private fun option1(position: Int, param: RecyclerView.LayoutParams) {
        if (position == 0) {
            param.leftMargin = 25f.dip2px()
        } else {
            param.leftMargin = 0
        }
        param.rightMargin = 30f.dip2px()
    }

    private fun option2(position: Int, param: RecyclerView.LayoutParams) {
        if (position == 0) {
            param.leftMargin = 25f.dip2px()
        } else {
            param.leftMargin = 0
        }
        param.rightMargin = 35f.dip2px()
    }
}
