/*
 * Shows an answer-sheet list in which each item's type picks the row layout: type 0 gives a
 * question card, type 1 the finish row, and anything else falls back to the question card. update
 * replaces the whole list and redraws every row. The listener from setViewClick is handed to each
 * card when it is bound, so set it before update.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.answerpart.QuestionCard

/**
 * 答题卡适配器
 */
class QuestionAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list: MutableList<AnswerBean> = ArrayList()
    private var mListener: ViewClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun update(argList: List<AnswerBean>) {
        list.clear()
        list.addAll(argList)
        notifyDataSetChanged()
    }

    fun setViewClick(listener: ViewClickListener?) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> VH1(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_question, parent, false), mContext
            )
            1 -> VH2(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_question_result, parent, false)
            )
            else -> VH1(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_question, parent, false), mContext
            )
        }
    }

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        if (holder is VH1) {
            // 偶数位置 -> 文字, 奇数位置 -> 图片+文字
            if (position % 2 == 0) {
                holder.qc.add4OptionText(data, mListener)
            } else {
                holder.qc.add4OptionImageText(data, mListener)
            }
        } else if (holder is VH2) {
            holder.tvFinish.vClick {
                // Reports the position captured at bind time together with the finish view.
                // mListener is read when the click happens, not at bind time.
                mListener?.click(holder.tvFinish, position)
            }
        }
    }

    class VH1 constructor(
        view: View,
        private val mContext: Context
    ) : RecyclerView.ViewHolder(view) {
        var qc: QuestionCard = view.findViewById(R.id.qc)
    }

    class VH2 constructor(view: View) : RecyclerView.ViewHolder(view) {
        var tvFinish: TextView = view.findViewById(R.id.tvFinish)
    }

    /**
     * Must agree with onCreateViewHolder: values other than 0 and 1 still get VH1.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }
}
