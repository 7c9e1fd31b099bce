/*
 * Shows the monthly knowledge-score challenge screen, with a badge, a progress bar toward the
 * month's target and a list of scoring rules. During init, two requests run in a chain. The first
 * fetches today's answer status. The second fetches the current month's configuration. The month
 * score from the first response is copied into the second before setData renders it. Tapping a
 * rule posts an EventBus event or opens the share screen, then closes this activity.
 */
package com.talbetia.city.forbiddencity365.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.ChallengeRuleAdapter
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.ActivityMonthChallengeBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.getMonthScoreRule
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.time2String
import com.talbetia.city.forbiddencity365.util.currentMilliSecond
import com.talbetia.city.forbiddencity365.util.vClick

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

import java.util.HashMap

class MonthChallengeRuleActivity : BaseActivity<ActivityMonthChallengeBinding>() {
    /**
     * Rule items handed to the adapter; filled once in initList from getMonthScoreRule.
     */
    private val list = mutableListOf<CommonBean>()

    override fun layoutId(): View {
        val binding = ActivityMonthChallengeBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("学识积分挑战")
        initList()
        // The month request starts only from this callback, so it always follows the status
        // request; a successful status reply with null data stops the chain and nothing is
        // rendered.
        getTodayAnswerStatus {
            getMonthScore(it)
        }
        setLayoutConfig()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    /**
     * Sizes are derived from screenArray[0]. For example, at 1080 the badge is 346 wide and 422
     * high (117:143 ratio). The progress bar is also 346 wide, the line is 233 high (79/143 of the
     * badge height), and the shadow is 10dp larger in each direction.
     */
    private fun setLayoutConfig() {
        (binding.ivBadge.layoutParams as FrameLayout.LayoutParams).let {
            it.width = (screenArray[0] * 0.321).toInt()
            it.height = (it.width * 143f / 117).toInt()
            binding.ivBadge.layoutParams = it
            (binding.pb.layoutParams as FrameLayout.LayoutParams).let { param ->
                param.width = it.width
                binding.pb.layoutParams = param
            }
            (binding.ivLine.layoutParams as LinearLayout.LayoutParams).let { param ->
                param.height = (it.height * 79f / 143).toInt()
                binding.ivLine.layoutParams = param
            }
            (binding.ivShadow.layoutParams as FrameLayout.LayoutParams).let { param ->
                param.width = it.width + dip2px(10f)
                param.height = it.height + dip2px(10f)
                binding.ivShadow.layoutParams = param
            }
        }
    }

    /**
     * 今日答题状态接口
     */
    private fun getTodayAnswerStatus(action: (AnswerBean) -> Unit) {
        Post.get(
                "https://api.app.example/app/zjctopicanswer/getTodayAnswer",
                HashMap<String, String>(),
                object : CallBack<AnswerBean>() {
                    override fun success(data: AnswerBean?) {
                        if (data != null) action(data)
                    }

                    override fun fail(error: String) {
                        td(error)
                        // On failure a default AnswerBean is passed on, so the month configuration
                        // still loads.
                        action(AnswerBean())
                    }
                })
    }

    /**
     * 月度总积分 + 获得徽章
     */
    private fun getMonthScore(bean: AnswerBean) {
        Post.get("https://api.app.example/app/zjcMonthScoreConfig/getCurrentMonth?",
                HashMap<String, String>(),
                object : CallBack<AnswerBean>() {
                    override fun success(data: AnswerBean?) {
                        data?.let {
                            // The target score, medal name and image come from this response; only
                            // monthScore is taken from the today-answer reply.
                            it.monthScore = bean.monthScore
                            it.medalName
                            setData(it)
                        }
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
    }


    /**
     * 视图刷新
     */
    internal fun setData(bean: AnswerBean) {
        binding.tvMonthTitle.text = bean.medalName //徽章
        val value = SpannableString("${bean.monthScore}/${bean.score}")
        // Only the month-score digits are bold: for "120/300" the span covers characters 0 to 3,
        // and the slash and target keep the normal face.
        value.setSpan(
                TypefaceSpan(App.instance.bold!!),
                0, bean.monthScore.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The subtitle is built from the device clock, not from the server response.
        binding.tvMonthSubTitle.text = "${
        time2String(
                currentMilliSecond,
                "yyyy年M月"
        )
        }积分"
        binding.tvTime.text = value
        // The bar fills in the ratio monthScore to score.
        binding.pb.max = bean.score
        binding.pb.progress = bean.monthScore
        // medalImage is appended as a path to the image host; the bitmap is set whenever the
        // callback delivers it.
        getBitmap("https://images.app.example${bean.medalImage}") {
            binding.ivBadge.setImageBitmap(it)
        }
    }

    private fun initList() {
        binding.rvList.initRV(1)
        val adapter = ChallengeRuleAdapter(this)
        binding.rvList.adapter = adapter
        // The non-null assertion throws if the rule list is unavailable.
        val ruleList = getMonthScoreRule()
        list.addAll(ruleList!!)
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Branching uses the rule's id, not its row position. Ids outside 0 to 5 do
                // nothing except finish.
                when (ruleList[position].id) {
                    0 -> {
                        submitDataAcquisition(11, "紫禁城智识问答")
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_TO_ANSWER))
                    }
                    1 -> {
                        submitDataAcquisition(11, "每日一题")
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_TO_ANSWER))
                    }
                    2 -> {
                        submitDataAcquisition(11, "紫禁城美图")
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_TO_BEAUTIFUL))
                    }
                    3 -> {
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_TO_RECOMMEND))
                    }
                    4 -> {
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_TO_ANSWER))
                    }
                    5 -> {
                        submitDataAcquisition(11, "邀请朋友一起观看APP")
                        // ignore repeated taps within 500 ms
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            startActivity<ShareAppActivity>()
                        }
                    }
                }
                // Runs after every tap, including a debounced share tap, so the screen always
                // closes.
                finish()
            }
        })
        // Filled only after the click listener is set.
        adapter.update(list)
    }
}
