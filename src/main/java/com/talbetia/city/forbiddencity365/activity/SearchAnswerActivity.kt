/*
 * Shows a single quiz question passed in through the intent and rewards a correct answer. The
 * question's answerList JSON is decoded into option beans, which are tagged with the correct
 * option's index. A QuestionCard is then built with either image or text options. When the user
 * answers, the selected index is compared with the correct one. A right answer goes through login
 * and then submit, which posts the result, shows any medals and closes the screen after one
 * second.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Handler
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.ActivitySearchAnswerBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.answerpart.Option4ImageText
import com.talbetia.city.forbiddencity365.widget.answerpart.Option4TextView
import com.talbetia.city.forbiddencity365.widget.answerpart.QuestionCard
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

//寻找答案页面

class SearchAnswerActivity : BaseActivity<ActivitySearchAnswerBinding>() {

    override fun layoutId(): View {
        binding = ActivitySearchAnswerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()

        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.line.show()

        // The extra must be a non-null AnswerBean, otherwise the cast throws.
        val bean: AnswerBean = intent.getSerializableExtra("intentData") as AnswerBean
        dealListData(bean)
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }

    private fun dealListData(it: AnswerBean) {
        val listType1: Type = object : TypeToken<List<AnswerBean>>() {}.type
        val list: List<AnswerBean> = gson.fromJson(it.answerList, listType1)

        // 正确答案的 index
        var rightIndex = 0
        // 统一赋给每个需要的item
        list.forEachIndexed { index, bean ->
            if (bean.isTrue) {
                // If several options are true, the last one wins; if none is true, rightIndex
                // stays 0. Example: [false, true, false] gives 1.
                rightIndex = index
            }
        }
        list.forEach {
            // Each option carries the same rightIndex, so the result check can read it from any
            // item.
            it.rightIndex = rightIndex
        }
        it.answerListTest = list
        addQuestionCard(it)
    }

    private fun addQuestionCard(bean: AnswerBean) {
        val card = QuestionCard(this)
        card.setData(bean)

        // These are assigned only after the listener is registered, and the listener reads them
        // when it fires. Only one of the two is ever set.
        var t: Option4TextView? = null
        var i: Option4ImageText? = null

        card.getAnswerResult(object : QuestionCard.OnAnswerResult {
            override fun result(list: List<AnswerBean>) {
                // Only the first item's rightIndex and selectIndex are compared.
                if (list.first().rightIndex == list.first().selectIndex) {
                    login(this@SearchAnswerActivity) {
                        submit()
                    }
                } else {
                    "回答错误".t()
                }
                // Options are locked after any answer, right or wrong.
                t?.setOptionUnableClick()
                i?.setOptionUnableClick()
            }

        })

        bean.answerListTest?.let {
            //有图片
            if (it.first().image.isNotEmpty()) {
                i = card.add4OptionImageText(bean, object : ViewClickListener {
                    override fun click(v: View, position: Int) {
                    }
                })
            } else {
                t = card.add4OptionText(bean, object : ViewClickListener {
                    override fun click(v: View, position: Int) {
                    }
                })
            }
        }
        binding.flContainer.addView(card)
    }

    // 提交答对结果
    private fun submit() {
        // The loading view is removed in both success and fail.
        loading.addSelf2View()
        // rightNum is always "1", since this is called only after a correct answer.
        Post.post(
            "https://api.example/zjctopicanswer/searchAnswer",
            hashMapOf("rightNum" to "1"),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    //勋章
                    data?.medalList?.let {
                        // Medals are shown only when both data and medalList are non-null.
                        createBadgeToast(this@SearchAnswerActivity, it)
                    }

                    loading.removeSelf()
                    "回答正确， 学识值+1".t()
                    //延迟1秒退出
                    Handler().postDelayed({
                        // Runs 1000 ms after success.
                        finish()
                    }, 1000)
                }

                override fun fail(error: String) {
                    // On failure the error is shown and the screen stays open.
                    error.td()
                    loading.removeSelf()
                }
            })
    }
}
