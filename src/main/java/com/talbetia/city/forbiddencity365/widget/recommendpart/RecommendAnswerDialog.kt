/*
 * Shows today's quiz in an overlay that removes itself when the close control on adv is tapped.
 * Construction fetches today's topic, and only after it arrives does the view log a
 * data-acquisition event, bind the question into adv and fire two more requests: the user's answer
 * status for today and the top-three ranking. Each request reports failures through td, and null
 * successes leave adv unchanged.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.databinding.LayoutRecommendAnswerDialogBinding
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.google.gson.reflect.TypeToken

class RecommendAnswerDialog @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView<LayoutRecommendAnswerDialogBinding>(context, attributeSet, defInt) {

    init {
        val layoutRecommendAnswerDialogBinding = LayoutRecommendAnswerDialogBinding.inflate(LayoutInflater.from(context))
        binding = layoutRecommendAnswerDialogBinding
        addView(layoutRecommendAnswerDialogBinding.root)

        layoutRecommendAnswerDialogBinding.adv.showClose {
            removeSelf()
        }

        // The status and rank requests are sent only after setData and show have run on adv, so
        // their results land on a view that already holds the question.
        getAnswer {
            submitDataAcquisition(3, it.quizId.toString())
            setAnswer(it)
            getTodayAnswerStatus()
            getRankByNum()
        }
    }

    private fun getTodayAnswerStatus() {
        Post.get("https://api.example/app/zjctopicanswer/getTodayAnswer", hashMapOf(), object :
            CallBack<AnswerBean>() {
            override fun success(data: AnswerBean?) {
                data?.let { setAnswer1(data) }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    private fun getAnswer(action: (AnswerBean) -> Unit) {
            Post.get("https://api.example/app/zjctopic/getTodayTopic", hashMapOf(), object :
                CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    data?.let {
                        // answerList arrives as a JSON string and is parsed into beans stored on
                        // answerListTest.
                        val answerListOriginalList: MutableList<AnswerBean> =
                            gson.fromJson(data.answerList, object : TypeToken<MutableList<AnswerBean>>() {}.type)
                        data.answerListTest = answerListOriginalList
                        var answerIndex = 0
                        // Each match overwrites answerIndex, so the last entry with isTrue wins,
                        // and 0 is kept if none has it; for [false, true, false] the index is 1.
                        data.answerListTest?.forEachIndexed { index, answerBean ->
                            if (answerBean.isTrue) {
                                answerIndex = index
                            }
                        }
                        // Every option carries the same rightIndex, so adv can find the correct
                        // answer from any single option.
                        data.answerListTest?.forEach {
                            it.rightIndex = answerIndex
                        }
                        action.invoke(data)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    private fun setAnswer(data: AnswerBean) {
        binding.adv.setData(data)
        binding.adv.show()
        binding.adv.setRootTopPadding()
    }

    private fun setAnswer1(answerBeanStatus: AnswerBean?) {
        // A null status returns before adv is touched.
        binding.adv.setAnswerStatus(answerBeanStatus ?: return)
    }

    /**
     * 根据数量查询排行榜
     */
    private fun getRankByNum() {
        // num asks the server for three entries, and take(3) caps the list at three even if more
        // come back.
        Post.get(
            "https://api.example/app/zjctopicanswer/getTodayRankList?",
            hashMapOf("num" to "3"),
            object : CallBack<MutableList<RankBean>>() {
                @SuppressLint("NewApi")
                override fun success(data: MutableList<RankBean>?) {
                    data?.let {
                        binding.adv.addRankView(data.take(3).toMutableList())
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }
}
