/*
 * Binds one question-category row by loading the bean's tagCategoryImage, joined to a fixed host
 * prefix, into ivQuestion through setNetUrl; nothing is loaded when bean is null.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.util.setNetUrl

class AnswerQuestionAdapter(context: Context) : BaseAdapter<AnswerBean>(context) {

    override fun getLayoutId(): Int = R.layout.item_answer_question

    override fun holder(holder: VH, position: Int) {
        val ivQuestion = holder.get(R.id.ivQuestion,true) as ImageView
        bean?.let {
            "https://museum.example${it.tagCategoryImage}".setNetUrl(ivQuestion)
        }
    }
}
