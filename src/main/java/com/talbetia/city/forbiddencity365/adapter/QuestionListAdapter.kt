/*
 * Feeds a RecyclerView of question rows whose layout is chosen by each AnswerBean's type field.
 * Callers supply rows through update and a ViewClickListener through setViewClick. Binding wires
 * the start button of topic and common rows to that listener with the row position, while list
 * rows hand their bean to a DoublePage widget. VH3 hosts a ViewPager2 of QuestionAdapter pages
 * that only code advances after an answer, and it is emptied when the user gives up.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.ViewPager2SlowScrollHelper
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.answerpart.DoublePage

class QuestionListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext = context
    private val list = mutableListOf<AnswerBean>()

    /**
     * Type 0 inflates the topic layout into VH1 and type 2 the list layout into VH4. Type 1 or any
     * other value falls back to the common layout in VH2, so an unknown type still gets a row with
     * a start button.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_question_common_view, parent, false)
                VH2(view)
            }
            0 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_question_topic_view, parent, false)
                VH1(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_question_list_view1, parent, false)
                VH4(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_question_common_view, parent, false)
                VH2(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position sent on click is the one captured at bind time. If no listener has been set,
     * the safe call ignores the tap.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is VH1 -> {
                holder.tvStart.vClick {
                    mListener?.click(holder.tvStart, position)
                }
            }
            is VH2 -> {
                holder.tvStart.vClick {
                    mListener?.click(holder.tvStart, position)
                }
            }
            is VH4 -> {
                holder.dp.add(item)
            }
        }
    }

    /**
     * The view type is read straight from the bean, so its values must stay in step with the cases
     * in onCreateViewHolder.
     */
    override fun getItemViewType(ppsition: Int): Int {
        return list[ppsition].type
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to argList are not
     * seen until update runs again; the full refresh then redraws every row.
     */
    fun update(argList: MutableList<AnswerBean>) {
        this.list.clear()
        this.list.addAll(argList)
        notifyDataSetChanged()
    }

    class VH1(v: View) : RecyclerView.ViewHolder(v) {
        var tvStart: TextView = v.findViewById(R.id.tvStart)
    }

    class VH4(v: View) : RecyclerView.ViewHolder(v) {
        var dp: DoublePage = v.findViewById(R.id.dp)
    }

    class VH2(v: View) : RecyclerView.ViewHolder(v) {
        var tvStart: TextView = v.findViewById(R.id.tvStart)
    }

    /**
     * init builds the pager before the constructor returns, so the cast in update finds a
     * QuestionAdapter.
     */
    class VH3(v: View, context: Context) : RecyclerView.ViewHolder(v) {
        var vp2: ViewPager2 = v.findViewById(R.id.vp2)
        val mContext = context
        private var mListener: ViewClickListener? = null
        fun setViewClick(listener: ViewClickListener?) {
            this.mListener = listener
        }

        init {
            initList()
        }

        private fun initList() {
            val mAdapter = QuestionAdapter(mContext)
            val mSlowScrollHelper =
                ViewPager2SlowScrollHelper(vp2, 500)
            vp2.adapter = mAdapter
            getRecyclerView(vp2)?.overScrollMode = View.OVER_SCROLL_NEVER
            vp2.isUserInputEnabled = false
            mAdapter.setViewClick(object : ViewClickListener {
                // Give up forwards the tap and empties the pager, and finish only forwards it. Any
                // other view means an answer was picked, so the pager moves one page on unless it
                // is already on the last one: with 5 questions it steps from 3 to 4 but stays on
                // 4.
                override fun click(v: View, position: Int) {
                    //v.id=tvGiveUp 表示放弃
                    if (v.id == R.id.tvGiveUp) {
                        mListener?.click(v, position)
                        update(mutableListOf())
                    } else if (v.id == R.id.tvFinish) {
                        //结束
                        mListener?.click(v, position)
                    } else {
                        //用户选择答案之后手动跳到下一题
                        if (vp2.currentItem < mAdapter.itemCount - 1)
                            mSlowScrollHelper.setCurrentItem(vp2.currentItem + 1)
                    }
                }
            })
        }

        /**
         * Each call registers one more wrapper that passes on only onPageSelected, so calling it
         * twice delivers every selection twice.
         */
        fun setOnCallBack(callback: ViewPager2.OnPageChangeCallback) {
            vp2.run {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        callback.onPageSelected(position)
                    }
                })
            }
        }

        fun update(argList: List<AnswerBean>) {
            (vp2.adapter as QuestionAdapter).update(argList)
        }
    }

    /**
     * Read inside each click lambda at tap time, so a listener set after binding still receives
     * taps.
     */
    private var mListener: ViewClickListener? = null
    fun setViewClick(listener: ViewClickListener) {
        this.mListener = listener
    }

    private var mPageCallBack: ViewPager2.OnPageChangeCallback? = null
    fun setOnCallBack(listener: ViewPager2.OnPageChangeCallback) {
        this.mPageCallBack = listener
    }

}
