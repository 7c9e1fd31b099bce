/*
 * A two-slot quiz pager: two frames, flPage1 and flPage2, take turns holding a card, and each new
 * card goes into the frame chosen by currentCard before a 300 ms lr/Handler step swaps which frame
 * is in front. An outer instance filled by addMain shows a topic or category intro card, and its
 * start callback nests a second DoublePage that runs the questions. The inner instance takes
 * questions through add and advances through addCard, which only moves on after an option click.
 * After the last question it shows a result card, posting the correct-answer count to the server
 * first whenever at least one answer is right. list, pageIndex, currentCard, answerResult and
 * animRunning are shared by every step, and OnPageSelect hears pageIndex whenever it settles.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.Layout2PageBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.lr
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import org.jetbrains.anko.horizontalMargin

/**
 * The same class serves both roles: the outer one holds intro beans and a nested instance in card,
 * while the inner one holds question beans and their answers.
 */
class DoublePage @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defInt: Int = 0) :
        BaseFrameView<Layout2PageBinding>(context, attributeSet, defInt) {
    /**
     * Called with pageIndex after add and addMain, at the end of each transition, and after
     * resetMain.
     */
    interface OnPageSelect {
        fun select(position : Int)
    }
    private var pageIndex = 0   //当前索引位置
    /**
     * In the inner instance this holds the questions, plus one blank AnswerBean appended as the
     * result page once the last question is passed.
     */
    private val list = mutableListOf<AnswerBean>()
    /**
     * Gathers every list reported by QuestionCard callbacks and is never cleared in this class; an
     * entry counts as correct when rightIndex equals selectIndex.
     */
    private val answerResult = mutableListOf<AnswerBean>()
    /**
     * Stays true for the 300 ms between starting a transition and its delayed block, so page1Anim,
     * page2Anim and resetMain refuse to start another.
     */
    private var animRunning = false
    /**
     * Set by any option click on the current card and consumed by addCard, so each question needs
     * a click before the page can advance.
     */
    private var clickOption = false
    private var mOnPageSelect : OnPageSelect? = null
    /**
     * 添加题目卡片
     */
    fun add(bean: AnswerBean) {
        // Replaces the question list with bean's answerListTest and stamps every item with the
        // parent's tagId, type, isRaffle and showId. A null answerListTest leaves everything
        // unchanged.
        bean.answerListTest?.let {//根据题目集合遍历添加卡片
            list.clear()
            list.addAll(it)
            list.map { item ->
                item.tagId = bean.tagId //设置标签ID
                item.type = bean.type   //设置专题或者分类题
                item.isRaffle = bean.isRaffle
                // Each item gets the full count, for example 5 for five questions, since no
                // placeholder has been appended yet.
                item.topicNum = list.size   //设置题目数量
                item.showId = bean.showId
                // answerResult is not cleared here, so this count includes results this instance
                // collected earlier.
                item.rightNum = answerResult.filter {
                    it.rightIndex == it.selectIndex
                }.size
            }
            // Restarts at the first question and reports index 0 before the card is built.
            pageIndex = 0
            mOnPageSelect?.select(pageIndex)
            addQuestionCard(list[pageIndex])
        }
    }
    private fun addQuestionCard(bean: AnswerBean) {
        val questionCard = QuestionCard(context).apply {
            setData(bean)
            // Appends each reported batch and forwards the whole cumulative list, not just the new
            // batch, to the listener set through getAnswerResult.
            getAnswerResult(object : QuestionCard.OnAnswerResult{
                override fun result(list: List<AnswerBean>) {
                    answerResult.addAll(list)
                    mAnswerResult?.result(answerResult)
                }
            })
        }
        bean.answerListTest?.let {
            // The layout is picked from the first entry of the question's own answerListTest: an
            // empty image gives text-only options, anything else gives image-and-text options.
            if (it[0].image.isEmpty()) {
                questionCard.add4OptionText(bean, object : ViewClickListener{
                    override fun click(v: View, position: Int) {
                        clickOption = true
                    }
                })
            } else {
                questionCard.add4OptionImageText(bean, object : ViewClickListener{
                    override fun click(v: View, position: Int) {
                        clickOption = true
                    }
                })
            }
        }
        // Toggle: with currentCard 0 the card goes into flPage1 and currentCard becomes 1, which
        // then selects page2Anim to bring flPage1 forward; the other case mirrors it with flPage2
        // and page1Anim.
        if (currentCard == 0) {
            currentCard = 1
            binding.flPage1.removeAllViews()
            binding.flPage1.addView(questionCard)
        }else {
            currentCard = 0
            binding.flPage2.removeAllViews()
            binding.flPage2.addView(questionCard)
        }
        if (currentCard == 0) {
            page1Anim()
        } else {
            page2Anim()
        }
    }
    //切换到下一题 题目结束时添加结果卡片
    fun addCard() {
        // Without a click since the last advance, the user gets a prompt and neither pageIndex nor
        // the cards change.
        if (!clickOption) {
            t("请答题")
            return
        }
        clickOption = false
        if (pageIndex < list.size - 1){ //如果还有题目
            pageIndex += 1
            addQuestionCard(list[pageIndex])
        }else { //题目结束
            // The appended placeholder copies the first question's identifiers so addResultCard
            // and createResultCard can read them from list.last().
            list.add(AnswerBean())
            list.last().type = list.first().type
            list.last().tagId = list.first().tagId
            list.last().showId = list.first().showId
            list.last().isRaffle = list.first().isRaffle
            // pageIndex now equals the placeholder's index, so data returns the result bean.
            pageIndex += 1
            addResultCard()
        }

    }
    /**
     * 0 means the next card fills flPage1 and 1 means it fills flPage2.
     */
    private var currentCard = 0 //当前卡片
    //两个卡片切换动画 1切换到2
    private fun page1Anim() {
        // Only the transition is skipped here; the caller has already replaced the frame's content
        // and flipped currentCard.
        if (animRunning) {
            return
        }
        animRunning = true
        show(binding.flPage2)
        // flPage1 goes from 0 to -screenArray[0] while flPage2 goes from screenArray[0] to 0, both
        // over 300.
        lr(binding.flPage1, 0f, -screenArray[0].toFloat(), 300)
        lr(binding.flPage2, screenArray[0].toFloat(), 0f, 300)
        // Handler() with no looper posts to the calling thread's looper; 300 ms matches the lr
        // duration.
        Handler().postDelayed({
            //动画结束后
            binding.flPage2.bringToFront()
            // A duration of 0 returns flPage1 straight to 0f before gone is applied, so the frame
            // is not left at -screenArray[0].
            lr(binding.flPage1, -screenArray[0].toFloat(), 0f, 0)
            gone(binding.flPage1)
            animRunning = false
            mOnPageSelect?.select(pageIndex)
        }, 300)

    }

    /**
     * The mirror of page1Anim: flPage1 comes in from screenArray[0] while flPage2 goes to
     * -screenArray[0], and afterwards flPage2 is reset to 0f.
     */
    private fun page2Anim() {
        if (animRunning) {
            return
        }
        animRunning = true
        show(binding.flPage1)
        lr(binding.flPage1, screenArray[0].toFloat(), 0f, 300)
        lr(binding.flPage2, 0f, -screenArray[0].toFloat(), 300)
        Handler().postDelayed({
            //动画结束后
            gone(binding.flPage2)
            binding.flPage1.bringToFront()
            lr(binding.flPage2, -screenArray[0].toFloat(), 0f, 0)
            animRunning = false
            mOnPageSelect?.select(pageIndex)
        }, 300)
    }

    //添加结果卡片影藏答题卡片
    private fun addResultCard() {
        // With no correct answers nothing is posted; the placeholder is zeroed and shown directly.
        if (answerResult.none { it.rightIndex == it.selectIndex }) {
            list.last().apply {
                type = list.first().type
                tagId = list.first().tagId
                addScore = 0
                newScore = 0
                // list.size minus the placeholder, for example 6 - 1 = 5 questions.
                topicNum = list.size - 1
                rightNum = 0
            }.let {
                createResultCard(list.last())
            }
        }else {
            // type 0 posts showId to showAnswer, and any other type posts tagId as tagCategoryId
            // to tagCategoryAnswer, each with the correct count.
            if (list.last().type == 0) {
                Post.post("https://api.example/app/zjctopicanswer/showAnswer", hashMapOf<String, String>().apply {
                    put("showId", list.first().showId.toString())
                    put("rightNum",
                            answerResult.filter {
                                it.rightIndex == it.selectIndex
                            }.size.toString())
                }, object : CallBack<AnswerBean?>() {
                    override fun success(data: AnswerBean?) {
                        // A null body shows no result card; a failure only passes the error to td.
                        data?.let {
                            it.medalList?.let { list ->
                                createBadgeToast(context, list)
                            }
                            // The lambda parameter list above only covers medalList, so
                            // list.first() here is still this class's question list.
                            it.showId = list.first().showId
                            createResultCard(it)
                        }
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
            } else {
                Post.post("https://api.example/app/zjctopicanswer/tagCategoryAnswer", hashMapOf<String, String>().apply {
                    put("tagCategoryId", list.first().tagId.toString())
                    put("rightNum", answerResult.filter {
                        it.rightIndex == it.selectIndex
                    }.size.toString())
                }, object : CallBack<AnswerBean?>() {
                    override fun success(data: AnswerBean?) {
                        data?.let {
                            it.medalList?.let { list ->
                                createBadgeToast(context, list)
                            }
                            it.showId = list.first().showId
                            createResultCard(it)
                        }
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
            }
        }
    }
    /**
     * Overwrites type, topicNum and rightNum on the bean whether it came from the server or is the
     * local placeholder, then places the card through the same frame toggle.
     */
    private fun createResultCard(data : AnswerBean) {
        val resultCard = QuestionResultCard(context).apply {
            data.type = list.first().type
            data.topicNum = list.size - 1
            data.rightNum = answerResult.filter {
                it.rightIndex == it.selectIndex
            }.size
            setData(data)
            // For example, with five questions (list.size 6), five correct answers, type 0 and
            // isRaffle 1 on the first question, showPhone is called.
            if (answerResult.filter {
                        it.rightIndex == it.selectIndex
                    }.size == list.size - 1 &&
                    data.type == 0 &&
                    list.first().isRaffle == 1) {
                showPhone()
            }
        }
        if (currentCard == 0) {
            currentCard = 1
            binding.flPage1.removeAllViews()
            binding.flPage1.addView(resultCard)
        }else {
            currentCard = 0
            binding.flPage2.removeAllViews()
            binding.flPage2.addView(resultCard)
        }
        if (currentCard == 0) {
            page1Anim()
        } else {
            page2Anim()
        }
    }
    /**
     * Throws if pageIndex is past the end, for example before any list has been loaded.
     */
    val data get() = list[pageIndex]
    private var card : DoublePage? = null
    /**
     * The nested DoublePage created by addQuestionList, or null before the intro's start callback
     * runs.
     */
    val questionCard get() = card
    //添加列表卡片
    fun addMain(argList: MutableList<AnswerBean>,
                childListener : DoublePage.OnPageSelect,
                resultListener : QuestionCard.OnAnswerResult) {
        // Only the first bean's type chooses the intro card: 0 gives the topic card, anything else
        // the category card.
        list.clear()
        list.addAll(argList)
        if (list.first().type == 0) {
            addTopicCard(list.first(), childListener, resultListener)
        }else {
            addCommonCard(list.first(), childListener, resultListener)
        }
        // The intro card is placed without any transition, and index 0 is reported unless
        // pageIndex was already moved.
        mOnPageSelect?.select(pageIndex)
    }
    private var mAnswerResult: QuestionCard.OnAnswerResult? = null

    private fun getAnswerResult(listener: QuestionCard.OnAnswerResult) {
        mAnswerResult = listener
    }

    /**
     * Builds the inner pager that owns the question flow; callers pass it the OnPageSelect and
     * OnAnswerResult listeners from addMain.
     */
    private fun addQuestionList(listener : DoublePage.OnPageSelect,
                                resultListener : QuestionCard.OnAnswerResult) {
        val questionCard = DoublePage(context).apply {
            setOnPageSelect(listener)
        }
        card = questionCard
        questionCard.getAnswerResult(resultListener)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, with 15 dp of horizontal margin.
        val f1 = FrameLayout.LayoutParams(- 1, -2 ).apply {
            horizontalMargin = dip2px(15f)
        }
        questionCard.layoutParams = f1
        // Loads the questions from the last intro bean, not from the one at pageIndex.
        questionCard.add(list.last())
        if (currentCard == 0) {
            currentCard = 1
            binding.flPage1.removeAllViews()
            binding.flPage1.addView(questionCard)
        }else {
            currentCard = 0
            binding.flPage2.removeAllViews()
            binding.flPage2.addView(questionCard)
        }
        if (currentCard == 0) {
            page1Anim()
        } else {
            page2Anim()
        }
    }
    //添加专题题目列表卡片
    private fun addTopicCard(answerBean: AnswerBean,
                             listener : DoublePage.OnPageSelect,
                             resultListener : QuestionCard.OnAnswerResult) {
        val topicCard = AnswerTopicMain(context).apply {
            setData(answerBean)
            start {
                // An empty or null question list only shows a toast, and the intro card stays in
                // place.
                if (list.last().answerListTest.isNullOrEmpty()) {
                    t("题目获取失败")
                } else {
                    submitDataAcquisition(29, "专题答题")
                    // The index only advances while it is below the last position, so it stays in
                    // range for data.
                    if (pageIndex < list.size - 1) {
                        pageIndex += 1
                    }
                    addQuestionList(listener, resultListener)
                }
            }
        }
        // Unlike the question and result paths, the intro card only flips currentCard and starts
        // no transition.
        if (currentCard == 0) {
            currentCard = 1
            binding.flPage1.removeAllViews()
            binding.flPage1.addView(topicCard)
        }else {
            currentCard = 0
            binding.flPage2.removeAllViews()
            binding.flPage2.addView(topicCard)
        }
    }

    private fun addCommonCard(answerBean: AnswerBean, listener : DoublePage.OnPageSelect,
                              resultListener : QuestionCard.OnAnswerResult) {
        val commonCard = AnswerCommonQuestionMain(context).apply {
            setData(answerBean)
            start {
                if (list.last().answerListTest.isNullOrEmpty()) {
                    t("题目获取失败")
                } else {
                    submitDataAcquisition(29, "分类答题")
                    if (pageIndex < list.size - 1) {
                        pageIndex += 1
                    }
                    addQuestionList(listener, resultListener)
                }
            }
        }
        if (currentCard == 0) {
            currentCard = 1
            binding.flPage1.removeAllViews()
            binding.flPage1.addView(commonCard)
        }else {
            currentCard = 0
            binding.flPage2.removeAllViews()
            binding.flPage2.addView(commonCard)
        }
    }
    //还原列表卡片
    fun resetMain() {
        // During a transition the call is dropped entirely, and neither currentCard nor pageIndex
        // is reset.
        if (animRunning) {
            return
        }
        // currentCard goes back to 1, so the next fill lands in flPage2. flPage1 slides back in from
        // the left while flPage2 leaves to the right, and pageIndex resets once the slide ends.
        currentCard = 1
        animRunning = true
        show(binding.flPage1)
        lr(binding.flPage1, -screenArray[0].toFloat(), 0f, 300)
        lr(binding.flPage2, 0f, screenArray[0].toFloat(), 300)
        Handler().postDelayed({
            //动画结束后
            gone(binding.flPage2)
            binding.flPage1.bringToFront()
            animRunning = false
            pageIndex = 0
            mOnPageSelect?.select(pageIndex)
        }, 300)
    }

    init {
        // Inflated without a parent and then added as this frame's only child, so flPage1 and
        // flPage2 exist before any add call.
        binding = Layout2PageBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setOnPageSelect(listener: OnPageSelect) {
        mOnPageSelect = listener
    }
}
