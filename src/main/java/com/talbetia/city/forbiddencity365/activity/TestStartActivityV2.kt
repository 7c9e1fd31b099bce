/*
 * Runs one timed multiple-choice exam screen: the entity passed in the intent picks, by its title,
 * which question set to fetch, and each fetch callback stores the questions, starts a whole-paper
 * countdown and shows question 0. Every answer tap scores the choice, colours the chosen and
 * correct options and bumps orderNum. After a one-second pause with the options disabled,
 * handleAnswer shows the next question or ends the exam. The exam ends when orderNum reaches
 * allNum, when the countdown finishes or when the give-up dialog is confirmed; 殿试 then uploads a
 * score, other titles upload a results string only when enough answers were right, and the filled
 * entity is posted on EventBus. The counters, maps and lists held in fields are shared by all
 * these paths and are only appended to while the screen lives.
 */
package com.talbetia.city.forbiddencity365.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.bumptech.glide.Glide
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerEntity
import com.talbetia.city.forbiddencity365.bean.saveQuestion
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.CallBack2
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.OnCountDownListener
import com.talbetia.city.forbiddencity365.utils.ToastUtils
import com.talbetia.city.forbiddencity365.utils.checkNetworkConnected
import com.talbetia.city.forbiddencity365.utils.countDown
import com.talbetia.city.forbiddencity365.utils.countDownPause
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getVideoThumbnailStr
import com.talbetia.city.forbiddencity365.utils.loadBitmapFromView
import com.talbetia.city.forbiddencity365.utils.mmss
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.releaseCountdown
import com.talbetia.city.forbiddencity365.utils.td
import com.talbetia.city.forbiddencity365.utils.time2String
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.QuestionProgressDialog
import com.talbetia.city.forbiddencity365.widgets.TestGiveUpDialog
import com.talbetia.city.forbiddencity365.widgets.VideoPlay1
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.font.RegularTV
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight

import org.greenrobot.eventbus.EventBus

import user.Constant

class TestStartActivityV2 : BaseActivity() {

    override fun getContentLayoutId() = R.layout.activity_test_start_v2

    /**
     * Set from the fetched paper's exam_id and sent back as exam_id by uploadXiaoKao; stays 0
     * until a fetch succeeds.
     */
    private var examId = 0//当前试卷id
    /**
     * Only used by the 殿试 path, where it is set to 9999 and sent as the topicLimit query value.
     */
    private var testNum = 0//章节附属题数
    /**
     * Exam descriptor from the intent. Its title chooses the question source, tagId and ruleId
     * feed requests, and passage is the pass mark. The same object is filled with results and
     * posted when the exam ends.
     */
    private var mEntity: AnswerEntity? = null
    /**
     * Index, 0 to 3, of the correct option of the question on screen; every answer click handler
     * reads it to decide right or wrong and which other option to mark green.
     */
    private var rightAnswerIndex = 0
    /**
     * Bumped only on a correct tap; compared with passage to choose between uploading and the
     * local failure result.
     */
    private var rightAnswerNum = 0//回答正确题数
    /**
     * Count of taps so far, and also the key under which each choice is stored in selectAnswerMap,
     * so the first answer goes under key 0.
     */
    private var allAnswerNum = 0//回答所有题数
    /**
     * Loading overlay added before each fetch and removed in the success callbacks; a failing
     * fetch leaves it in place.
     */
    private var progressDialog: QuestionProgressDialog? = null
    /**
     * Questions of the current paper in display order; orderNum indexes into it.
     */
    private val quizzesBeanList = ArrayList<AnswerEntity>()
    /**
     * Questions answered wrongly, in answer order; handed to the entity when the paper ends
     * through handleAnswer or the timer.
     */
    private val errList = ArrayList<AnswerEntity>()
    /**
     * Size of quizzesBeanList after a fetch; handleAnswer treats an index equal to allNum as the
     * end of the paper.
     */
    private var allNum = 0//试卷总数
    /**
     * Video address from getBdzVideoUrl; while it is empty, the video button refetches instead of
     * playing.
     */
    private var path = ""
    /**
     * Index of the question currently shown, which is also the count of questions already
     * answered; starts at 0 and each answer tap bumps it.
     */
    private var orderNum = 0
    /**
     * Thumbnail made from path and shown in the player before playback.
     */
    private var thumbBitmap: Bitmap? = null
    /**
     * Seconds left on the paper timer: 59 by default and 300 for 殿试. The countdown overwrites it
     * every second, and it is passed to the give-up dialog.
     */
    private var codeTime = 59
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headBoolean = false
        StatusBarUtil.setTranslucentStatus(this)
        dark()
        // The cast needs the intent to carry an AnswerEntity under entity; the rest of the screen
        // reads it through mEntity.
        mEntity = intent.getSerializableExtra("entity") as AnswerEntity
        // Pushes the header below the notch: its top margin becomes mNotchHeight plus 10 dp
        // converted by dip2px.
        val layoutParams = findViewById<RelativeLayout>(R.id.rl1).layoutParams
        (layoutParams as RelativeLayout.LayoutParams).topMargin = mNotchHeight + 10f.dip2px()
        // Created once here and reused by reStart, so reStart can call it with !!.
        progressDialog = QuestionProgressDialog(this, null, 0)
        progressDialog?.setAnimRes(R.drawable.loadingquestion)
        mEntity?.let {
            // Titles containing 修炼塔 are shown as just 修炼塔; any other title is shown unchanged.
            findViewById<HYTV>(R.id.tv_kemu).text = if (it.title.contains("修炼塔")) "修炼塔" else it.title
            // Only entities with tagId 20 through 27 get the video button, and only those fetch a
            // video address up front.
            if (it.tagId !in 20..27) {
                findViewById<ImageView>(R.id.ivVideo).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ivVideo).visibility = View.VISIBLE
                getBdzVideoUrl(it.title)
            }
            // The overlay goes up before the request so it covers the screen until a success
            // callback removes it and reveals sRefresh.
            progressDialog!!.addSelf2View()
            // The title picks the source. The three fixed titles load a paper from their own
            // UrlUtil address, and 殿试 raises the timer to 5 minutes and asks for up to testNum
            // questions. Titles containing 修炼塔 load the tower set, and any other title loads the
            // tag-based quiz.
            when (it.title) {
                "院试" -> {
                    handleQuizzse(UrlUtil.handleyuanshi())
                }
                "乡试" -> {
                    handleQuizzse(UrlUtil.handlexiangshi())
                }
                "会试" -> {
                    handleQuizzse(UrlUtil.handlehuishi())
                }
                "殿试" -> {
                    codeTime = 5 * 60
                    testNum = 9999
                    handleDianShi()
                }
                else -> {
                    if (it.title.contains("修炼塔")) xiulianta() else handleXiaoKao()
                }
            }
        }

        // Click handlers are bound once here; reStart does not bind them again.
        onClick()
        // Shows the starting time before any data arrives, so 殿试 displays its 300-second value and
        // the others 59.
        findViewById<RegularTV>(R.id.tv_down_time).text = mmss(codeTime)
    }

    override fun reStart() {
        // Without a network it only shows the base toast. With one it repeats the onCreate loading
        // steps for mEntity, including the title dispatch and re-adding the overlay.
        if (!checkNetworkConnected()) {
            showToast()
        } else {
            mEntity?.let {
                findViewById<HYTV>(R.id.tv_kemu).text = if (it.title.contains("修炼塔")) "修炼塔" else it.title
                if (it.tagId !in 20..27) {
                    findViewById<ImageView>(R.id.ivVideo).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.ivVideo).visibility = View.VISIBLE
                    getBdzVideoUrl(it.title)
                }
                progressDialog!!.addSelf2View()
                when (it.title) {
                    "院试" -> {
                        handleQuizzse(UrlUtil.handleyuanshi())
                    }
                    "乡试" -> {
                        handleQuizzse(UrlUtil.handlexiangshi())
                    }
                    "会试" -> {
                        handleQuizzse(UrlUtil.handlehuishi())
                    }
                    "殿试" -> {
                        codeTime = 5 * 60
                        testNum = 9999
                        handleDianShi()
                    }
                    else -> {
                        if (it.title.contains("修炼塔")) xiulianta() else handleXiaoKao()
                    }
                }
            }
        }
    }

    override fun giveUp() {
        // This override only closes the screen; nothing is uploaded or posted.
        finish()
    }

    //修炼塔
    private fun xiulianta() {
        // On success the paper is saved with saveQuestion, its quizzes appended and allNum set.
        // The timer is then started and question 0 shown, with countDown running before
        // handleAnswer so the clock starts with the first question.
        Post.get(UrlUtil.getXiuLianTa(), hashMapOf(), object : CallBack2<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                progressDialog!!.removeSelf()
                findViewById<ScrollView>(R.id.sRefresh).visibility = View.VISIBLE
                data?.let {
                    examId = it.exam_id
                    it.saveQuestion()
                    quizzesBeanList.addAll(it.quizzes!!)
                    allNum = quizzesBeanList.size
                    countDown()
                    handleAnswer(orderNum)
                }
            }

            override fun fail(error: String) {
                // A failure only reports the message through td; the overlay stays and no timer
                // starts.
                td(error)
            }
        })
    }

    //小考数据
    private fun handleXiaoKao() {
        // The address is the base quiz URL followed by the entity's tagId and a trailing 0; the
        // callback follows the same steps as xiulianta.
        Post.get("${UrlUtil.handlexiaokao()}/${mEntity!!.tagId}/0", hashMapOf(), object : CallBack2<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                progressDialog!!.removeSelf()
                findViewById<ScrollView>(R.id.sRefresh).visibility = View.VISIBLE
                data?.let {
                    examId = it.exam_id
                    it.saveQuestion()
                    quizzesBeanList.addAll(it.quizzes!!)
                    allNum = quizzesBeanList.size
                    countDown()
                    handleAnswer(orderNum)
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    private fun handleDianShi() {
        // Sends testNum, 9999 here, as topicLimit; allNum becomes whatever count the server
        // returns and is logged through p.
        Post.get(UrlUtil.handledianshi(), hashMapOf("topicLimit" to testNum.toString()), object : CallBack2<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                progressDialog!!.removeSelf()
                findViewById<ScrollView>(R.id.sRefresh).visibility = View.VISIBLE
                data?.let {
                    examId = it.exam_id
                    it.saveQuestion()
                    quizzesBeanList.addAll(it.quizzes!!)
                    allNum = quizzesBeanList.size
                    p("allNum=$allNum")
                    countDown()
                    handleAnswer(orderNum)
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    /**
     * Shows the question at the given index or, once the index equals allNum, ends the exam.
     */
    private fun handleAnswer(orderNum: Int) {
        // The parameter shadows the field; callers pass the already-bumped orderNum. At the end 殿试
        // uploads its score, any other title uploads when rightAnswerNum is at least passage, and
        // otherwise the screen closes and the entity is posted with code 3, an empty list and
        // errList. Example: with passage 6, 5 right out of 10 takes that last branch.
        if (orderNum == allNum)
            if (mEntity!!.title == "殿试") uploadDianShi()
            else if (rightAnswerNum >= mEntity!!.passage) uploadXiaoKao()
            else {
                // finish comes before the entity is filled, but the posted object is the same
                // mEntity instance, so receivers see the counts written just below.
                finish()
                mEntity?.let {
                    it.allAnswerNum = allAnswerNum
                    it.rightAnswerNum = rightAnswerNum
                    it.selectAnswerList = selectAnswerMap
                    it.list = ArrayList()
                    it.errList = errList
                }
                EventBus.getDefault().post(EventEntity(3, mEntity))
            }
        else {
            // 殿试 shows only the running question number; other papers show position over total,
            // e.g. 3/10 for index 2 of a 10-question paper.
            if (mEntity!!.title == "殿试") {
                findViewById<HYTV>(R.id.tv_timu).text = "${orderNum + 1}"
            } else {
                findViewById<HYTV>(R.id.tv_timu).text = "${orderNum + 1}/$allNum"
            }
            // The previous tap disabled the options and left green and red backgrounds, so both
            // layouts are re-enabled and reset to the neutral background before the next question
            // is drawn.
            findViewById<HYTV>(R.id.tv_answer0_1).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer0_2).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer0_3).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer0_4).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer_1).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer_2).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer_3).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer_4).isEnabled = true
            findViewById<HYTV>(R.id.tv_answer0_1).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            findViewById<HYTV>(R.id.tv_answer0_2).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            findViewById<HYTV>(R.id.tv_answer0_3).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            findViewById<HYTV>(R.id.tv_answer0_4).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            findViewById<HYTV>(R.id.tv_answer_1).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            findViewById<HYTV>(R.id.tv_answer_2).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            findViewById<HYTV>(R.id.tv_answer_3).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            findViewById<HYTV>(R.id.tv_answer_4).background = resources.getDrawable(R.drawable.background_e5eef5_150)
            // Any exception while filling the question, such as fewer than four answers, is caught
            // and its message passed to p, leaving the views as far as they were set.
            try {
                rightAnswerIndex = quizzesBeanList[orderNum].right_answer_index
                p("$rightAnswerIndex")
                val entity = quizzesBeanList[orderNum]
                // Type 0 uses the picture layout. Each of its four options gets an image loaded
                // from Constant.PICTURE_URL plus the answer's image, and a caption. Every other
                // type uses the text layout.
                if (entity.type == 0) {
                    findViewById<LinearLayout>(R.id.ll_question0).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_question).visibility = View.GONE
                    findViewById<HYTV>(R.id.tv_question_0).text = entity.question

                    // Glide shows the placeholder while loading and on error, so a missing option
                    // image still leaves a tile.
                    Glide.with(this)
                            .load(Constant.PICTURE_URL + entity.answers!![0].image).centerCrop()
                            .placeholder(R.mipmap.placeholder)
                            .error(R.mipmap.placeholder)
                            .into(findViewById<ImageView>(R.id.image0_1))
                    findViewById<HYTV>(R.id.tv_answer0_1).text = entity.answers!![0].answer_text

                    Glide.with(this)
                            .load(Constant.PICTURE_URL + entity.answers!![1].image).centerCrop()
                            .placeholder(R.mipmap.placeholder)
                            .error(R.mipmap.placeholder)
                            .into(findViewById<ImageView>(R.id.image0_2))
                    findViewById<HYTV>(R.id.tv_answer0_2).text = entity.answers!![1].answer_text

                    Glide.with(this)
                            .load(Constant.PICTURE_URL + entity.answers!![2].image).centerCrop()
                            .placeholder(R.mipmap.placeholder)
                            .error(R.mipmap.placeholder)
                            .into(findViewById<ImageView>(R.id.image0_3))
                    findViewById<HYTV>(R.id.tv_answer0_3).text = entity.answers!![2].answer_text

                    Glide.with(this)
                            .load(Constant.PICTURE_URL + entity.answers!![3].image).centerCrop()
                            .placeholder(R.mipmap.placeholder)
                            .error(R.mipmap.placeholder)
                            .into(findViewById<ImageView>(R.id.image0_4))
                    findViewById<HYTV>(R.id.tv_answer0_4).text = entity.answers!![3].answer_text
                } else {
                    findViewById<LinearLayout>(R.id.ll_question).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_question0).visibility = View.GONE
                    findViewById<HYTV>(R.id.tv_question).text = entity.question
                    // The question image is hidden when empty, so text-only questions take no
                    // space for it.
                    if (TextUtils.isEmpty(entity.image)) findViewById<ImageView>(R.id.image).visibility = View.GONE
                    else {
                        findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
                        Glide.with(this)
                                .load(Constant.PICTURE_URL + entity.image).centerCrop()
                                .placeholder(R.mipmap.placeholder)
                                .error(R.mipmap.placeholder)
                                .into(findViewById<ImageView>(R.id.image))
                    }
                    // The text layout reads exactly the first four answers; any further answers
                    // are not shown.
                    findViewById<HYTV>(R.id.tv_answer_1).text = entity.answers!![0].answer_text
                    findViewById<HYTV>(R.id.tv_answer_2).text = entity.answers!![1].answer_text
                    findViewById<HYTV>(R.id.tv_answer_3).text = entity.answers!![2].answer_text
                    findViewById<HYTV>(R.id.tv_answer_4).text = entity.answers!![3].answer_text
                }


            } catch (e: Exception) {
                p("${e.message}")
            }

        }
    }

    override fun onStop() {
        // The paper countdown is released here only when the screen is finishing; a plain stop,
        // such as going to the background, leaves it running, and onDestroy releases it in every
        // case.
        if (isFinishing) releaseCountdown()
        super.onStop()
    }

    override fun onDestroy() {
        releaseCountdown()
        super.onDestroy()
    }

    //放弃考试
    private fun testGiveUpDialog() {
        // Opens the give-up confirmation with the remaining seconds. Continuing does nothing, so
        // the timer and question carry on. Giving up on 殿试 uploads the score earned so far. Any
        // other title closes with code 3 and an empty errList, skipping uploadXiaoKao even when
        // passage was already met.
        val dialog = TestGiveUpDialog(this)
        dialog.setCodeTime(codeTime)
                .setOnRemindTest(object : TestGiveUpDialog.onRemindTest {
                    override fun onTestContinue() {
                    }

                    override fun onErrorGiveUp() {
                        if (mEntity!!.title == "殿试") uploadDianShi()
                        else {
                            finish()
                            mEntity?.let {
                                it.rightAnswerNum = rightAnswerNum
                                it.allAnswerNum = allAnswerNum
                                it.selectAnswerList = selectAnswerMap
                                it.list = ArrayList()
                                it.errList = ArrayList()
                            }
                            EventBus.getDefault().post(EventEntity(3, mEntity))
                        }
                    }
                }).send()
        // Animates the dialog and sets its background to a bitmap snapshot of containerAll taken
        // at this moment, then adds it to the view tree.
        dialog.containerAnim()
        dialog.setBg(loadBitmapFromView(findViewById(R.id.containerAll)))
        dialog.addSelf2View()
    }

    /**
     * Locks all eight options so a second tap cannot score the same question again. After one
     * second it calls handleAnswer with the index passed in, which re-enables them for the next
     * question or ends the paper.
     */
    private fun handleCountDownTimer(orderNum: Int) {
        findViewById<HYTV>(R.id.tv_answer0_1).isEnabled = false
        findViewById<HYTV>(R.id.tv_answer0_2).isEnabled = false
        findViewById<HYTV>(R.id.tv_answer0_3).isEnabled = false
        findViewById<HYTV>(R.id.tv_answer0_4).isEnabled = false
        findViewById<HYTV>(R.id.tv_answer_1).isEnabled = false
        findViewById<HYTV>(R.id.tv_answer_2).isEnabled = false
        findViewById<HYTV>(R.id.tv_answer_3).isEnabled = false
        findViewById<HYTV>(R.id.tv_answer_4).isEnabled = false
        // A CountDownTimer with a 1000 ms total and a 1000 ms interval acts as a one-shot delay;
        // onTick has nothing to do.
        val countDownTimer = object : CountDownTimer(1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                handleAnswer(orderNum)
            }
        }
        countDownTimer.start()
    }

    /**
     * One entry per answered question, 1 for right and 0 for wrong, in answer order; uploadXiaoKao
     * joins it into the results parameter.
     */
    private val result = ArrayList<Int>()
    /**
     * Maps answer number to the chosen option index as a string, e.g. 0 to "2" and 1 to "0" after
     * two taps; copied into the entity as selectAnswerList.
     */
    private val selectAnswerMap = HashMap<Int, String>()
    private fun onClick() {
        // The give-up button is active in every state, including while data loads.
        findViewById<RelativeLayout>(R.id.rl_give_up_test).vClick {
            testGiveUpDialog()
        }
        // Handlers for the picture layout. Each records the choice under the current allAnswerNum
        // and scores it against rightAnswerIndex, painting the tapped option green or red and the
        // correct option green when it differs. It then advances orderNum and starts the pause.
        // Example: correct index 2, user taps option 0: result gets 0, option 0 goes red, option 2
        // green, and the question joins errList.
        findViewById<HYTV>(R.id.tv_answer0_1).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "0"
                allAnswerNum++
                if (rightAnswerIndex == 0) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer0_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer0_1).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    // Read before orderNum is bumped, so errList gets the question that was just
                    // answered.
                    errList.add(quizzesBeanList[orderNum])
                }
                // The tapped option is left out of this when, since it was already coloured above.
                when (rightAnswerIndex) {
                    1 -> {
                        findViewById<HYTV>(R.id.tv_answer0_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    2 -> {
                        findViewById<HYTV>(R.id.tv_answer0_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    3 -> {
                        findViewById<HYTV>(R.id.tv_answer0_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                // The field is bumped before being passed, so handleAnswer receives the index of
                // the next question; after the last one it equals allNum.
                this.orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        findViewById<HYTV>(R.id.tv_answer0_2).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "1"
                allAnswerNum++
                if (rightAnswerIndex == 1) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer0_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer0_2).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    errList.add(quizzesBeanList[orderNum])
                }

                when (rightAnswerIndex) {
                    0 -> {
                        findViewById<HYTV>(R.id.tv_answer0_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    2 -> {
                        findViewById<HYTV>(R.id.tv_answer0_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    3 -> {
                        findViewById<HYTV>(R.id.tv_answer0_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        findViewById<HYTV>(R.id.tv_answer0_3).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "2"
                allAnswerNum++
                if (rightAnswerIndex == 2) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer0_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer0_3).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    errList.add(quizzesBeanList[orderNum])
                }
                when (rightAnswerIndex) {
                    0 -> {
                        findViewById<HYTV>(R.id.tv_answer0_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    1 -> {
                        findViewById<HYTV>(R.id.tv_answer0_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    3 -> {
                        findViewById<HYTV>(R.id.tv_answer0_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        findViewById<HYTV>(R.id.tv_answer0_4).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "3"
                allAnswerNum++
                if (rightAnswerIndex == 3) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer0_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer0_4).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    errList.add(quizzesBeanList[orderNum])
                }
                when (rightAnswerIndex) {
                    0 -> {
                        findViewById<HYTV>(R.id.tv_answer0_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    1 -> {
                        findViewById<HYTV>(R.id.tv_answer0_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    2 -> {
                        findViewById<HYTV>(R.id.tv_answer0_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        // Handlers for the text layout; they follow the same rules and option indices 0 to 3 as
        // the picture handlers, only the views differ.
        findViewById<HYTV>(R.id.tv_answer_1).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "0"
                allAnswerNum++
                if (rightAnswerIndex == 0) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer_1).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    errList.add(quizzesBeanList[orderNum])
                }
                when (rightAnswerIndex) {
                    1 -> {
                        findViewById<HYTV>(R.id.tv_answer_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    2 -> {
                        findViewById<HYTV>(R.id.tv_answer_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    3 -> {
                        findViewById<HYTV>(R.id.tv_answer_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        findViewById<HYTV>(R.id.tv_answer_2).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "1"
                allAnswerNum++
                if (rightAnswerIndex == 1) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer_2).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    errList.add(quizzesBeanList[orderNum])
                }
                when (rightAnswerIndex) {
                    0 -> {
                        findViewById<HYTV>(R.id.tv_answer_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    2 -> {
                        findViewById<HYTV>(R.id.tv_answer_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    3 -> {
                        findViewById<HYTV>(R.id.tv_answer_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        findViewById<HYTV>(R.id.tv_answer_3).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "2"
                allAnswerNum++
                if (rightAnswerIndex == 2) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer_3).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    errList.add(quizzesBeanList[orderNum])
                }
                when (rightAnswerIndex) {
                    0 -> {
                        findViewById<HYTV>(R.id.tv_answer_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    1 -> {
                        findViewById<HYTV>(R.id.tv_answer_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    3 -> {
                        findViewById<HYTV>(R.id.tv_answer_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        findViewById<HYTV>(R.id.tv_answer_4).vClick {
            try {
                selectAnswerMap[allAnswerNum] = "3"
                allAnswerNum++
                if (rightAnswerIndex == 3) {
                    rightAnswerNum++
                    result.add(1)
                    findViewById<HYTV>(R.id.tv_answer_4).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                } else {
                    result.add(0)
                    findViewById<HYTV>(R.id.tv_answer_4).background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                    errList.add(quizzesBeanList[orderNum])
                }

                when (rightAnswerIndex) {
                    0 -> {
                        findViewById<HYTV>(R.id.tv_answer_1).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    1 -> {
                        findViewById<HYTV>(R.id.tv_answer_2).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                    2 -> {
                        findViewById<HYTV>(R.id.tv_answer_3).background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    }
                }
                orderNum++
                handleCountDownTimer(orderNum)
            } catch (e: Exception) {
                p("${e.message}")
            }
        }
        // The video button plays the subject video or, if no address has arrived yet, retries
        // fetching it.
        findViewById<ImageView>(R.id.ivVideo).vClick {
            createVideoView()
        }
    }

    //点击播放
    private fun createVideoView() {
        // An empty path means getBdzVideoUrl has not succeeded yet; the user sees a toast and the
        // address is requested again so a later tap can play it.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort("视频加载失败")
            getBdzVideoUrl(mEntity!!.title)
        } else {
            // The paper countdown is paused while the player is open and resumed only from the
            // player's back button; the full-screen button is hidden.
            countDownPause(true)
            val play1 = VideoPlay1(this)
            play1.setVideoPath(path)
            play1.setThumb(thumbBitmap)
            play1.getBack().setOnClickListener {
                play1.removeSelf()
                countDownPause(false)
            }
            play1.getFull().visibility = View.GONE
            play1.addSelf2View()
        }
    }

    //小考成绩
    private fun uploadXiaoKao() {
        // Joins result with commas: for 1, 0, 1 the builder holds "1,0,1," and deleteCharAt drops
        // the final comma, giving "1,0,1".
        val stringBuilder = StringBuilder()
        for (i in result) {
            stringBuilder.append("$i,")
        }
        val map = HashMap<String, String>()
        // integralRuleId comes from the entity's ruleId and exam_id from the fetched paper.
        map["integralRuleId"] = "${mEntity!!.ruleId}"
        map["results"] = stringBuilder.deleteCharAt(stringBuilder.length - 1).toString()
        map["exam_id"] = "$examId"
        Post.post(UrlUtil.uploadXiaoKao(), map, object : CallBack2<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                data?.let {
                    // Medals from zjcUserMedalList come first and zjcUserMedal21 after them; the
                    // copy through mList1 leaves that order unchanged.
                    val mList = ArrayList<AnswerEntity>()
                    if (!it.zjcUserMedalList.isNullOrEmpty()) mList.addAll(it.zjcUserMedalList!!)
                    val mList1 = ArrayList<AnswerEntity>()
                    mList1.addAll(mList)
                    mList.clear()
                    mList.addAll(mList1)
                    if (!it.zjcUserMedal21.isNullOrEmpty()) mList.addAll(it.zjcUserMedal21!!)
                    finish()
                    mEntity?.let { answerEntity ->
                        answerEntity.rightAnswerNum = rightAnswerNum
                        answerEntity.allAnswerNum = allAnswerNum
                        answerEntity.selectAnswerList = selectAnswerMap
                        // Keeps only items whose createTime starts with today's date, formatted
                        // yyyy-MM-dd from the device clock, and whose photoGroupType is not 4;
                        // e.g. an item created the day before is dropped.
                        answerEntity.list = (mList.filter { user ->
                            user.createTime.startsWith(time2String(System.currentTimeMillis(), "yyyy-MM-dd"))
                                    && user.photoGroupType != 4
                        }).toMutableList()
                        answerEntity.errList = errList
                    }
                    // Success posts code 1 with the filled entity; on failure only td is called
                    // and the screen stays open.
                    EventBus.getDefault().post(EventEntity(1, mEntity))
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    //殿试成绩
    private fun uploadDianShi() {
        val params = HashMap<String, String>()
        val answerCount = allAnswerNum
        val rightCount = rightAnswerNum
        // The score is 10 per right answer minus 5 per wrong one. 8 right out of 12 answered gives
        // 80 - 20 = 60, and 2 right out of 10 gives 20 - 40 = -20, so the value can be negative.
        val integra = answerCount - rightCount
        val jf = rightCount * 10 - integra * 5
        params["integral"] = "$jf"
        // Uses Post.post1 rather than Post.post and sends only integral, without exam_id or the
        // per-question results.
        Post.post1(UrlUtil.uploadDianShi(), params, object : CallBack2<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                data?.let {
                    val mList = ArrayList<AnswerEntity>()
                    if (!it.zjcUserMedalList.isNullOrEmpty()) mList.addAll(it.zjcUserMedalList!!)
                    val mList1 = ArrayList<AnswerEntity>()
                    mList1.addAll(mList)
                    mList.clear()
                    mList.addAll(mList1)
                    if (!it.zjcUserMedal21.isNullOrEmpty()) mList.addAll(it.zjcUserMedal21!!)
                    finish()
                    // The lambda parameter shadows the field but is the same object; it is filled
                    // as in uploadXiaoKao and posted with code 1.
                    mEntity?.let { mEntity ->
                        mEntity.allAnswerNum = allAnswerNum
                        mEntity.rightAnswerNum = rightAnswerNum
                        mEntity.selectAnswerList = selectAnswerMap
                        mEntity.list = (mList.filter { user ->
                            user.createTime.startsWith(time2String(System.currentTimeMillis(), "yyyy-MM-dd"))
                                    && user.photoGroupType != 4
                        }).toMutableList()
                        mEntity.errList = errList
                    }
                    EventBus.getDefault().post(EventEntity(1, mEntity))
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    //试卷倒计时
    private fun countDown() {
        // Starts the paper timer for codeTime seconds with a one-second step. When it finishes,
        // the same end rules as handleAnswer apply even if questions remain. Unanswered questions
        // add nothing to allAnswerNum, rightAnswerNum or result.
        countDown(codeTime, 1000L, object : OnCountDownListener {
            override fun onFinish() {
                if (mEntity!!.title == "殿试") uploadDianShi()
                else {
                    if (rightAnswerNum >= mEntity!!.passage) uploadXiaoKao()
                    else {
                        finish()
                        mEntity?.let {
                            it.allAnswerNum = allAnswerNum
                            it.rightAnswerNum = rightAnswerNum
                            it.selectAnswerList = selectAnswerMap
                            it.list = ArrayList()
                            it.errList = errList
                        }
                        EventBus.getDefault().post(EventEntity(3, mEntity))
                    }
                }
            }

            override fun on1s(countdownTime: Long) {
                // Keeps codeTime equal to the value the helper reports each second, so the label
                // and the give-up dialog show it.
                codeTime = countdownTime.toInt()
                findViewById<RegularTV>(R.id.tv_down_time).text = "${mmss(codeTime, ":")}"
            }

        })
    }

    //试题数据
    private fun handleQuizzse(url: String) {
        // Used for the three fixed titles. A null or empty quizzes list removes the overlay and
        // shows the scroll area but starts no timer and shows no question; otherwise the same
        // steps as xiulianta run.
        Post.get(url, hashMapOf(), object : CallBack2<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                data?.let {
                    progressDialog!!.removeSelf()
                    findViewById<ScrollView>(R.id.sRefresh).visibility = View.VISIBLE
                    val mList = data.quizzes
                    if (!mList.isNullOrEmpty()) {
                        examId = it.exam_id
                        it.saveQuestion()
                        quizzesBeanList.addAll(mList)
                        allNum = quizzesBeanList.size
                        countDown()
                        handleAnswer(orderNum)
                    }
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    //科目视频
    private fun getBdzVideoUrl(str: String) {
        // Requests the video for the given title through Post.post with the CallBack type. Only a
        // non-empty video replaces path and builds its thumbnail. An empty reply leaves the
        // previous values, and a failure is reported through td.
        Post.post(UrlUtil.getBDZVideoUrl(str), hashMapOf(), object : CallBack<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                if (data != null && data.video.isNotEmpty()) {
                    path = data.video
                    thumbBitmap = path.getVideoThumbnailStr()
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }
}
