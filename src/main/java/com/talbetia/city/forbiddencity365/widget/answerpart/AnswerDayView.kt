/*
 * Shows one daily quiz question as a card that flips in 3D from its question face (rlFront) to a
 * result face (flBack). setData builds the question, tip text and option rows; a tap on an option
 * logs in, then either reuses a known result or asks the server for today's status, marks the
 * options, posts the choice and fills the back face through setBackData before flipping. The flip
 * is two half-turns on flRoot: the faces are swapped when the first half ends at 90 degrees, and
 * animRunning blocks new flips until the second half ends. The tip panel opens and shuts under its
 * own tipRunning guard, and a flip asked for while it is open waits for hideTip to finish.
 * mAnswerBeanStatus and clickPosition carry today's answer between the network callbacks and the
 * flips.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.activity.AnswerRankActivity
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.databinding.LayoutAnswerDayViewBinding
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.replaceText1
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.Rotate3dAnimation
import com.talbetia.city.forbiddencity365.util.bt
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class AnswerDayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) :
    BaseFrameView<LayoutAnswerDayViewBinding>(context, attributeSet, defInt) {

    /**
     * Created together on the first animStart or reset, with the centre of flRoot at that moment,
     * so later size changes do not move this pivot.
     */
    private var closeAnimation: Rotate3dAnimation? = null
    /**
     * Created on first use with the centre known at that time, then reused for every later flip
     * back to the front.
     */
    private var rotate90To0: Rotate3dAnimation? = null
    private var rotate270To360: Rotate3dAnimation? = null
    private var openAnimation: Rotate3dAnimation? = null
    /**
     * Holds at most the one bean passed to setData; getData reads index 0 and throws if setData
     * was never called.
     */
    private val list = mutableListOf<AnswerBean>()
    /**
     * Kept in the same order as answerListTest, so position i here and entry i there describe the
     * same option.
     */
    private val optionList = mutableListOf<AnswerOptionTextView>()
    /**
     * Toggled when a flip starts, so it means the face being turned to: true while showing or
     * turning to the back.
     */
    private var isOpen = false
    /**
     * True only after showTip's delay has passed and until hideTip's delay has passed; it decides
     * whether a flip must first close the tip.
     */
    internal var showTip = false
    private var tipRunning = false
    /**
     * Zero-based position of the chosen option; -1 means none has been chosen yet.
     */
    internal var clickPosition = -1
    private var centerX = 0
    private var centerY = 0
    private val depthZ = 400f
    /**
     * Set at the start of every flip and cleared only when its second half ends, so taps during a
     * flip are dropped.
     */
    private var animRunning = false
    private var mViewMove: ViewMove? = null
    /**
     * Letter prefixes for the correct answer; only four exist, so an option index of 4 or more
     * would throw in index2String.
     */
    private val indexArray1 = arrayOf("A.", "B.", "C.", "D.")
    /**
     * Non-null once today's answer is known; option taps then flip straight to the stored result
     * instead of posting again. reset clears it.
     */
    private var mAnswerBeanStatus: AnswerBean? = null

    init {
        binding = LayoutAnswerDayViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvAnswerTip.typeface = App.getInstance().fzFace
        binding.tvAnswerStatus.bold()
        click()
    }

    private fun click() {
        // The analytics event is sent only when opening the tip, not when closing it.
        vClick(binding.flLookTip) {
            if (showTip) {
                hideTip {
                }
            } else {
                submitDataAcquisition(24, getData().quizId.toString(), getData().name)
                showTip()
            }
        }
        vClick(binding.flToFront) {
            animStart()
        }
        vClick(binding.tvMoreRank) {
            val activity = context as Activity
            // ignore taps within 500 ms of the previous one
            if (System.currentTimeMillis() - first > 500) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(
                    activity,
                    AnswerRankActivity::class.java,
                    arrayOf<Pair<String, Any?>>()
                )
            }
        }
    }


    /**
     * Both icons run the same action; ivClose1 sits on the back face and is shown there during a
     * flip only when ivClose is visible.
     */
    fun showClose(action: () -> Unit) {
        show(binding.ivClose)
        vClick(binding.ivClose) {
            action()
        }
        vClick(binding.ivClose1) {
            action()
        }
    }

    /**
     * The empty click handler is registered on flRoot so that taps on it get a handler. The
     * padding is set in a post so the heights are read after layout; with rlFront 1000, lcv 200
     * and the picture 400 px the top padding is (1000 - 200 - 400) / 2 = 200 px.
     */
    fun setRootTopPadding() {
        vClick(binding.flRoot) {
        }
        binding.rlFront.post {
            binding.flRoot.setPadding(
                0,
                (binding.rlFront.height - binding.lcv.height - binding.flQuestionPic.height) / 2,
                0,
                0
            )
        }
    }

    /**
     * Replaces any earlier bean, rebuilds the options from its answerListTest and returns this for
     * chaining. Each replaceText1 entry in the tip becomes a blank line. The picture is image when
     * non-empty, else questionLargePic, both fetched from the static host.
     */
    fun setData(data: AnswerBean): AnswerDayView {
        list.clear()
        list.add(data)
        create4Option()
        var tip = data.topicIntroduce
        replaceText1.forEach {
            tip = tip.replace(it, "\n\n")
        }
        binding.tvAnswerTip.text = tip
        binding.tvQuestionTitle.text = data.name
        getBitmap(
            "https://static.example" + if (data.image.isNullOrEmpty() || data.image!!.isEmpty()) data.questionLargePic else data.image
        ) {
            binding.ivQuestionPic.setImageBitmap(it)
        }
        return this
    }


    /**
     * Does nothing unless hasAnswer is 1. A single-character todayChooseAnswer is one-based, so
     * "3" gives clickPosition 2; a non-number throws, and the exception is passed to p and the
     * options stay as they were. With setOption false the options are not restyled here.
     */
    fun setAnswerStatus(answerBeanStatus: AnswerBean?, setOption: Boolean = true) {
        if (answerBeanStatus == null) return
        if (answerBeanStatus.hasAnswer == 1) {
            setBackData(answerBeanStatus)
            mAnswerBeanStatus = answerBeanStatus
            if (answerBeanStatus.todayChooseAnswer.length == 1) {
                try {
                    clickPosition = answerBeanStatus.todayChooseAnswer.toInt() - 1
                    if (setOption)
                        changeOption {
                        }
                } catch (e: Exception) {
                    p(e.toString())
                }
            }
        }
    }

    fun getData(): AnswerBean {
        return list[0]
    }

    fun setBackData(data: AnswerBean): AnswerDayView {
        var tipStr = ""
        var rightAnswer = ""
        // Each option marked true overwrites rightAnswer, so if more than one is true the last one
        // is shown, as in "B.xxx".
        getData().answerListTest?.forEachIndexed { index, it ->
            if (it.isTrue) {
                rightAnswer = index2String(index) + it.answer
            }
        }
        // isRight 1 means a correct answer and 2 a wrong one; for any other value the status text
        // stays empty and the score shows 0.
        if (data.isRight == 1) {
            gone(binding.ivError)
            tipStr = "回答正确！"
        }
        if (data.isRight == 2) {
            gone(binding.aasav)
            gone(binding.flBadge)
            tipStr = "回答错误！"
        }
        val score = if (data.isRight == 1) data.addScore else 0
        binding.tvRightAnswer.text = "正确答案：${rightAnswer}"
        binding.tvAnswerStatus.text = "$tipStr"
        binding.tvAnswerStatus.bold()
        binding.tvAnswerScore1.text = "学识值 +$score"

        // Avatar paths without "http" are taken as relative to the static host.
        getUserInfo {
            if (it.userAvatar.isNotEmpty()) {
                setNetUrl(
                    if (it.userAvatar.contains("http")) it.userAvatar else "https://static.example${it.userAvatar}",
                    binding.rivHead
                )
            }
        }

        when {
            data.todayRightDays == 0 -> {
                setRankText3(data.todayRightDays)
            }
            data.todayRank == 0 -> {
                setRankText2(data.todayRightDays)
            }
            else -> {
                setRankText1(data.todayRightDays, data.todayRank)
            }
        }

        if (data.isRight == 2) {
            show(binding.ivError)
            gone(binding.flBadge)
            gone(binding.aasav)
            binding.tvAnswerScoreDesc.text = "真可惜，明天继续加油"
        } else {
            // Only the first medal with showInTopicPanel 1 is shown; with none, the score view is
            // set to newScore - 1 instead.
            val bean =
                data.medalList?.find { it.showInTopicPanel == 1 }
            if (bean != null) {
                show(binding.flBadge)
                gone(binding.aasav)
                binding.tvAnswerScoreDesc.text = "获得勋章·${bean.medalName}"
                getBitmap("https://static.example" + bean.medalImageGold) {
                    binding.ivBadge.setImageBitmap(it)
                }
            } else {
                show(binding.aasav)
                gone(binding.flBadge)
                binding.aasav.setScore(data.newScore - 1)
                binding.tvAnswerScoreDesc.text = "当前学识值"
            }
        }
        return this
    }

    private fun startAllScoreAnim() {
        binding.aasav.anim()
    }

    private fun resetAllScoreAnim() {
        binding.aasav.reset()
    }

    private fun setEmptyHeight(height: Int) {
        binding.vEmpty.layoutParams.height = height
    }

    /**
     * Clears the row first, so calling it again replaces the ranks rather than adding to them.
     */
    fun addRankView(argList: List<RankBean>) {
        binding.llRankContainer.removeAllViews()
        argList.forEach {
            binding.llRankContainer.addView(createRankView(it, argList.size))
        }
    }

    /**
     * Width 0 with weight 1 gives every rank view an equal share of the row. Ranks 1 to 3 get
     * their own styling, and any other rank gets none.
     */
    private fun createRankView(answerBean: RankBean, count: Int): AnswerRankView {
        val view = AnswerRankView(context)
        if (answerBean.todayRank == 1) {
            view.rank1()
        } else if (answerBean.todayRank == 2) {
            view.rank2()
        } else if (answerBean.todayRank == 3) {
            view.rank3()
        }
        view.setData(answerBean)
        val params = LinearLayout.LayoutParams(0, WRAP_CONTENT)
        params.weight = 1f
        view.layoutParams = params
        return view
    }

    /**
     * With days 12 and rank 3 the text is "您已连续答对 12 天，排名 3 名": b = 9, c = 15 and d = 16, so "12"
     * spans 7..9 and "3" spans 15..16, both at 23 dp.
     */
    private fun setRankText1(days: Int, rank: Int) {
        val a = "您已连续答对 $days 天，排名 $rank 名"
        // the day count starts after the 7-character prefix "您已连续答对 "
        val b = days.toString().length + 7
        // " 天，排名 " between the two numbers is 6 characters long
        val c = b + 6
        val d = rank.toString().length + c

        val spannedText: Spannable = SpannableString(a)
        val sizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(23, true)
        // A second span object is needed, since setting the same span object again only moves it
        // to the new range.
        val sizeSpan1: AbsoluteSizeSpan = AbsoluteSizeSpan(23, true)
        spannedText.setSpan(sizeSpan, 7, b, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannedText.setSpan(sizeSpan1, c, d, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvRank.text = spannedText
    }

    /**
     * Same prefix as setRankText1, so the day count again starts at index 7 and runs for its digit
     * count.
     */
    private fun setRankText2(days: Int) {
        val a = "您已连续答对 $days 天，排名计算中"
        val b = days.toString().length + 7

        val spannedText: Spannable = SpannableString(a)
        val sizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(23, true)
        spannedText.setSpan(sizeSpan, 7, b, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvRank.text = spannedText
    }

    private fun setRankText3(days: Int) {
        val a = "您已连续答对 $days 天"
        val b = days.toString().length + 7

        val spannedText: Spannable = SpannableString(a)
        val sizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(23, true)
        spannedText.setSpan(sizeSpan, 7, b, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvRank.text = spannedText
    }

    /**
     * Each option's click closure keeps its own index. When no result is stored yet, it records
     * the tapped position before the status request, because the response handler reads
     * clickPosition.
     */
    private fun create4Option(): AnswerDayView {
        binding.llOptionContainer.removeAllViews()
        optionList.clear()

        getData().answerListTest?.forEachIndexed { index, answerBean ->
            val v = createOption(index, answerBean)
            optionList.add(v)
            binding.llOptionContainer.addView(v)
        }

        optionList.forEachIndexed { index, answerOptionTextView ->
            vClick(answerOptionTextView) {
                // Everything after this runs in the block passed to login.
                login(context as Activity) {
                    if (mAnswerBeanStatus != null) {
                        setBackData(mAnswerBeanStatus!!)
                        if (showTip) {
                            hideTip {
                                animStart()
                            }
                        } else {
                            animStart()
                        }
                    } else {
                        submitDataAcquisition(23, getData().quizId.toString(), getData().name)
                        clickPosition = index
                        getTodayAnswerStatus()
                    }
                }
            }
        }
        return this
    }

    private fun index2String(index: Int): String {
        return indexArray1[index]
    }

    /**
     * Margins go below the first three rows only, so a fourth row sits flush with the container
     * bottom.
     */
    private fun createOption(index: Int, data: AnswerBean): AnswerOptionTextView {
        val view = AnswerOptionTextView(context)
        view.setIndex(index)
        view.setOption(data.answer)
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        params.bottomMargin = if (index < 3) {
            dip2px(20f)
        } else 0
        view.layoutParams = params
        return view
    }

    /**
     * action gets the one-based position of each option whose rightIndex equals its own index.
     * Every option is first styled right or plain, and then the chosen one is styled as an error
     * if it is not the right one.
     */
    private fun changeOption(action: (Int) -> Unit) {
        optionList.forEachIndexed { index, answerOptionTextView ->
            getData().answerListTest?.let {
                if (it[index].rightIndex == index) {
                    action(index + 1)
                    answerOptionTextView.rightOption()
                } else {
                    answerOptionTextView.noOption()
                }
                if (clickPosition == index) {
                    if (clickPosition != it[index].rightIndex) {
                        answerOptionTextView.errorOption()
                    }
                }
            }
        }
    }

    /**
     * A second call while the panel is moving is dropped, and its action never runs. The action
     * runs 300 ms later, after showTip is false and the panel is hidden, which lets a flip start
     * only after the panel has closed.
     */
    internal fun hideTip(action: () -> Unit) {
        if (tipRunning) return
        tipRunning = true
        binding.tvLookTip.text = "查看提示"
        // The same two values, 0 and the tip height less 40 dp, go to all three views and to
        // mViewMove, in reverse order from showTip. With a 600 px panel and 40 dp = 120 px that is
        // 480.
        bt(
            binding.flAnswerTip,
            (binding.flAnswerTip.height - dip2px(40f)).toFloat(),
            0f,
            300
        )
        bt(
            binding.flQuestionPic,
            (binding.flAnswerTip.height - dip2px(40f)).toFloat(),
            0f,
            300
        )
        bt(
            binding.ivClose,
            (binding.flAnswerTip.height - dip2px(40f)).toFloat(),
            0f,
            300
        )
        mViewMove?.hide((binding.flAnswerTip.height - dip2px(40f)).toFloat())
        // The 300 ms delay is the same value passed to bt above; the flags are only updated once
        // it has passed.
        Handler().postDelayed({
            tipRunning = false
            showTip = false
            hide(binding.flAnswerTip)
            action()
        }, 300)
    }

    /**
     * Shows the panel before the bt calls, then sets showTip only after the 300 ms delay, so a tap
     * on flLookTip during that time is dropped by the tipRunning guard.
     */
    private fun showTip() {
        if (tipRunning) return
        tipRunning = true
        binding.tvLookTip.text = "收起提示"
        show(binding.flAnswerTip)
        bt(
            binding.flAnswerTip,
            0f,
            (binding.flAnswerTip.height - dip2px(40f)).toFloat(),
            300
        )
        bt(
            binding.flQuestionPic,
            0f,
            (binding.flAnswerTip.height - dip2px(40f)).toFloat(),
            300
        )
        bt(
            binding.ivClose,
            0f,
            (binding.flAnswerTip.height - dip2px(40f)).toFloat(),
            300
        )
        mViewMove?.show((binding.flAnswerTip.height - dip2px(40f)).toFloat())
        Handler().postDelayed({
            tipRunning = false
            showTip = true
        }, 300)
    }

    /**
     * Lets the host move its own views by the same distance as the tip panel; hide and show get
     * the value passed to bt.
     */
    interface ViewMove {
        fun hide(height: Float)
        fun show(height: Float)
    }

    fun viewMove(listener: ViewMove) {
        mViewMove = listener
    }

    /**
     * isRight is sent as 1 or 2 and todayChooseAnswer as the one-based option. On a non-null reply
     * any medals are shown first, then action runs, then the submit event is posted; a null reply
     * does nothing, and a failure is passed to td.
     */
    internal fun postTodayAnswer(
        isRight: Int,
        todayChooseAnswer: Int,
        action: (AnswerBean) -> Unit
    ) {
        val map = hashMapOf<String, String>().apply {
            put("isRight", isRight.toString())
            put("todayChooseAnswer", todayChooseAnswer.toString())
        }
        Post.post(
            "https://api.example/app/topicanswer/todayAnswer",
            map,
            object :
                CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    if (data != null) {
                        data.medalList?.let {
                            createBadgeToast(context, it)
                        }
                        action(data)
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_SUBMIT_DAY_ANSWER))
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * hasAnswer 2 is the branch that posts a new answer. r is 1 when the right option's position
     * equals the tapped one, for example both 2, and 2 otherwise. A post is made for each option
     * changeOption reports. With hasAnswer 1, setAnswerStatus stores the result and the server's
     * choice replaces clickPosition, but no flip starts here; a later tap takes the stored-result
     * branch.
     */
    internal fun getTodayAnswerStatus() {
        Post.get(
            "https://api.example/app/topicanswer/getTodayAnswer",
            hashMapOf<String, String>(),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    if (data != null) {
                        setAnswerStatus(data, false)
                        if (data.hasAnswer == 2) {
                            changeOption {
                                val r = if (it == clickPosition + 1) {
                                    1
                                } else {
                                    2
                                }
                                postTodayAnswer(r, clickPosition + 1) {
                                    setBackData(it)
                                    if (showTip) {
                                        hideTip {
                                            animStart()
                                        }
                                    } else {
                                        animStart()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * Turns flRoot from 0 to 90 degrees. At the end, when the card is edge-on, the faces are
     * swapped so the change is not seen, and the second half from 270 to 360 is started.
     */
    private fun initOpenAnim() {
        openAnimation = Rotate3dAnimation(0f, 90f, centerX.toFloat(), centerY.toFloat(), depthZ, true)
        openAnimation!!.duration = 300
        openAnimation!!.setFillAfter(true)
        openAnimation!!.interpolator = AccelerateInterpolator()
        openAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animRunning = true
                gone(binding.rlFront)
                show(binding.flBack)
                if (binding.ivClose.visibility == View.VISIBLE) {
                    show(binding.ivClose1)
                }
                anim270To360()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    /**
     * Turns the back face from 360 down to 270 degrees, then brings back the front face and
     * finishes with 90 to 0. Hiding ivClose1 at the start keeps the back's close icon from showing
     * on the way out.
     */
    private fun initCloseAnim() {
        closeAnimation = Rotate3dAnimation(360f, 270f, centerX.toFloat(), centerY.toFloat(), depthZ, true)
        closeAnimation!!.duration = 300
        closeAnimation!!.setFillAfter(true)
        closeAnimation!!.interpolator = AccelerateInterpolator()
        closeAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animRunning = true
                if (binding.ivClose.visibility == View.VISIBLE) {
                    gone(binding.ivClose1)
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                animRunning = true
                show(binding.rlFront)
                gone(binding.flBack)
                anim90To0()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    private fun anim90To0() {
        if (rotate90To0 == null) {
            rotate90To0 = Rotate3dAnimation(90f, 0f, centerX.toFloat(), centerY.toFloat(), depthZ, false)
            rotate90To0!!.duration = 300
            rotate90To0!!.setFillAfter(true)
            rotate90To0!!.interpolator = DecelerateInterpolator()
            rotate90To0!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // animRunning is cleared only here, after the full flip back to the front, and the
                // score view is reset for the next flip.
                override fun onAnimationEnd(animation: Animation?) {
                    animRunning = false
                    resetAllScoreAnim()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
        binding.flRoot.startAnimation(rotate90To0)
    }

    private fun anim270To360() {
        if (rotate270To360 == null) {
            rotate270To360 = Rotate3dAnimation(270f, 360f, centerX.toFloat(), centerY.toFloat(), depthZ, false)
            rotate270To360!!.duration = 300
            rotate270To360!!.setFillAfter(true)
            rotate270To360!!.interpolator = DecelerateInterpolator()
            rotate270To360!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // animRunning is cleared only here, after the full flip to the back, and the score
                // animation then runs.
                override fun onAnimationEnd(animation: Animation?) {
                    animRunning = false
                    startAllScoreAnim()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
        binding.flRoot.startAnimation(rotate270To360)
    }

    /**
     * Centres are read at call time, after layout, because the animations take them as their
     * pivot. The started-but-not-ended checks stop a flip from starting while either half-turn is
     * still running. isOpen is flipped at once, before any callback runs.
     */
    internal fun animStart() {
        if (animRunning) {
            return
        }
        animRunning = true
        centerX = binding.flRoot.width / 2
        centerY = binding.flRoot.height / 2

        if (openAnimation == null) {
            initOpenAnim()
            initCloseAnim()
        }

        if (openAnimation!!.hasStarted() && !openAnimation!!.hasEnded()) {
            return
        }

        if (closeAnimation!!.hasStarted() && !closeAnimation!!.hasEnded()) {
            return
        }

        if (isOpen) {
            binding.flRoot.startAnimation(closeAnimation)
        } else {
            binding.flRoot.startAnimation(openAnimation)
        }
        isOpen = !isOpen
    }

    /**
     * Clears the stored result even when a flip is running, so the next tap asks the server again.
     * If the back face is showing, it flips to the front; otherwise it releases animRunning
     * without any animation.
     */
    fun reset() {
        mAnswerBeanStatus = null
        if (animRunning) {
            return
        }
        animRunning = true
        centerX = binding.flRoot.width / 2
        centerY = binding.flRoot.height / 2

        if (openAnimation == null) {
            initOpenAnim()
            initCloseAnim()
        }

        if (openAnimation!!.hasStarted() && !openAnimation!!.hasEnded()) {
            return
        }

        if (closeAnimation!!.hasStarted() && !closeAnimation!!.hasEnded()) {
            return
        }

        if (isOpen) {
            binding.flRoot.startAnimation(closeAnimation)
            isOpen = !isOpen
        } else {
            animRunning = false
        }
    }
}
