/*
 * Shows a read-only review of a quiz, one question at a time, marking each question's correct
 * answer and, when it differs, the answer the user picked. onCreate reads the picked answers from
 * the "selectList" intent extra. initView then binds the views, loads the question list and draws
 * the first question through handleAnswer. The previous and next buttons in onClick move orderNum
 * and selectIndex together, so the pick at position i of selectList is shown against question i.
 * The collect button posts an add or delete request, and a reply code of 0 records or clears the
 * question's position in collectionOrderNum, which drives the collect icon as the user pages.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerEntity
import com.talbetia.city.forbiddencity365.bean.CodeBean
import com.talbetia.city.forbiddencity365.bean.MyCollectQuizzesBean
import com.talbetia.city.forbiddencity365.bean.getQuestion
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.okhttp.request.RequestParams
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.loadBitmapFromView
import com.talbetia.city.forbiddencity365.utils.LogUtils
import com.talbetia.city.forbiddencity365.widgets.AddQuestionDialog
import com.talbetia.city.forbiddencity365.widgets.QuestionInstructionsDialog
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.google.gson.Gson

import user.Constant

/**
 * Activity that acts as its own View.OnClickListener: every clickable view registers this, and
 * onClick dispatches on the view id.
 */
class TestExplainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Questions shown, in display order; positions into this list are what orderNum, sentOrderNum
     * and collectionOrderNum hold. initView replaces it with an empty list and refills it.
     */
    private var quizzesBeanList: MutableList<AnswerEntity> = ArrayList()
    /**
     * Zero-based position of the question on screen; both navigation branches check the bounds
     * before moving it, so it stays between 0 and allNum - 1.
     */
    private var orderNum = 0
    /**
     * Number of questions loaded; it is zero until initView fills the list, and while it is zero
     * the next branch cannot move.
     */
    private var allNum = 0

    /**
     * User's picked answer index per question, held as strings and parsed with toInt in
     * handleAnswer, so each entry must be a decimal integer. handleAnswer dereferences it with !!,
     * so the extra must be present whenever a question is drawn.
     */
    private var selectList: ArrayList<String>? = null
    /**
     * Position read from selectList; it changes in the same steps as orderNum, so the two stay
     * equal. For example, after two taps on next both are 2.
     */
    private var selectIndex = 0
    /**
     * Positions, not server ids, of questions collected while this screen is open. It starts
     * empty, so navigation shows the uncollected icon until a collect succeeds, and only the two
     * network callbacks add to it or remove from it.
     */
    private val collectionOrderNum: MutableList<Int> = ArrayList()

    private var image_back: ImageView? = null
    private var tv_timu_no: TextView? = null
    private var rl1: RelativeLayout? = null
    private var image_jieshi: ImageView? = null
    /**
     * Assigned at the end of initView, after handleAnswer has already drawn the first question;
     * this order works because handleAnswer never touches it.
     */
    private lateinit var image_collection: ImageView

    private lateinit var tv_timu: TextView

    private lateinit var image0_1: ImageView
    private lateinit var tv_answer0_1: TextView
    private lateinit var image0_2: ImageView
    private lateinit var tv_answer0_2: TextView
    private lateinit var image0_3: ImageView
    private lateinit var tv_answer0_3: TextView
    private lateinit var image0_4: ImageView
    private lateinit var tv_answer0_4: TextView

    private lateinit var ll_question0: LinearLayout
    private lateinit var tv_question_0: TextView

    private lateinit var image: ImageView
    private lateinit var tv_question: TextView
    private lateinit var tv_answer_1: TextView
    private lateinit var tv_answer_2: TextView
    private lateinit var tv_answer_3: TextView
    private lateinit var tv_answer_4: TextView

    private lateinit var ll_question: LinearLayout

    private lateinit var tv_on_question: TextView
    private lateinit var tv_next_question: TextView

    companion object {
        /**
         * Log tag built from MyQuestionBankActivity's class name and used by both request failure
         * callbacks.
         */
        private val TAG = MyQuestionBankActivity::class.java.simpleName
    }

    /**
     * Layout inflated by BaseActivity; every findViewById in initView looks up views in it.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.activity_test_explain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        ButterKnife.bind(this)
        StatusBarUtil.setTranslucentStatus(this)
        dark()

        // Read before initView because initView calls handleAnswer for the first question, and
        // handleAnswer reads this list.
        selectList = intent.getStringArrayListExtra("selectList")

        initView()
    }

    /**
     * Next and previous both update the "n-total" counter, the collect icon and the answer colors,
     * then enable or dim the two buttons. Dimming sets the _D09250_70 color and disables the view.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_back -> finish()
            R.id.tv_next_question -> {
                // Moves only when a next question exists. Example: with allNum 5 and orderNum 3,
                // orderNum becomes 4, the counter reads "5-5", and the check below disables next
                // because 4 equals allNum - 1.
                if (orderNum + 1 < allNum) {
                    orderNum++
                    tv_timu.text = "" + (orderNum + 1).toString() + "-$allNum"
                    // The icon comes from collectionOrderNum, so it reflects only collects made
                    // during this visit.
                    if (collectionOrderNum.contains(orderNum)) {
                        image_collection.background = resources.getDrawable(R.mipmap.ic_err_collect1)
                    } else {
                        image_collection.background = resources.getDrawable(R.mipmap.ic_err_uncollect1)
                    }
                    // Kept in step with orderNum so that handleAnswer reads the pick for the same
                    // question.
                    selectIndex++
                    handleAnswer(orderNum)
                }
                // Runs even when no move happened, so the button states are refreshed on every
                // tap.
                if (orderNum == allNum - 1) {
                    tv_next_question.isEnabled = false
                    tv_next_question.setTextColor(resources.getColor(R.color._D09250_70))
                } else {
                    tv_next_question.isEnabled = true
                    tv_next_question.setTextColor(resources.getColor(R.color._D09250))
                }
                // After any forward move orderNum is at least 1, so previous becomes usable.
                if (orderNum != 0) {
                    tv_on_question.isEnabled = true
                    tv_on_question.setTextColor(resources.getColor(R.color._D09250))
                }

            }
            // Mirror of the next branch: it steps back one question, redraws it, and updates both
            // buttons.
            R.id.tv_on_question -> {
                if (orderNum > 0) {
                    if (orderNum - 1 >= 0) {
                        orderNum--

                        tv_timu.text = "" + (orderNum + 1).toString() + "-$allNum"
                        if (collectionOrderNum.contains(orderNum)) {
                            image_collection.background = resources.getDrawable(R.mipmap.ic_err_collect1)
                        } else {
                            image_collection.background = resources.getDrawable(R.mipmap.ic_err_uncollect1)
                        }
                        // Decremented together with orderNum so that the pick still matches the
                        // question shown.
                        selectIndex--
                        handleAnswer(orderNum)
                    }

                    // Reaching the first question dims and disables previous; any other position
                    // keeps it active.
                    if (orderNum == 0) {
                        tv_on_question.isEnabled = false
                        tv_on_question.setTextColor(resources.getColor(R.color._D09250_70))
                    } else {
                        tv_on_question.isEnabled = true
                        tv_on_question.setTextColor(resources.getColor(R.color._D09250))
                    }

                    // After stepping back there is a question ahead, so next is re-enabled and
                    // given the full color.
                    if (orderNum < allNum) {
                        tv_next_question.isEnabled = true
                        tv_next_question.setTextColor(resources.getColor(R.color._D09250))
                    }
                }
            }
            // Works as a toggle: handleAddCollect hands off to handleDelCollect when the current
            // position is already collected.
            R.id.image_collection -> handleAddCollect()//  收藏
            // Opens the explanation of the question currently at orderNum.
            R.id.image_jieshi -> instructionsQuestionDialog()
        }
    }

    /**
     * Binds views and wires the click handlers, then fills quizzesBeanList from
     * getQuestion().quizzes and draws question 0. The collect icon and the notch margin are set up
     * only after that.
     */
    private fun initView() {
        quizzesBeanList = ArrayList()
        image_back = findViewById(R.id.image_back)
        image_back?.setOnClickListener(this)

        tv_timu = findViewById(R.id.tv_timu)

        image0_1 = findViewById(R.id.image0_1)
        tv_answer0_1 = findViewById(R.id.tv_answer0_1)
        image0_2 = findViewById(R.id.image0_2)
        tv_answer0_2 = findViewById(R.id.tv_answer0_2)
        image0_3 = findViewById(R.id.image0_3)
        tv_answer0_3 = findViewById(R.id.tv_answer0_3)
        image0_4 = findViewById(R.id.image0_4)
        tv_answer0_4 = findViewById(R.id.tv_answer0_4)
        ll_question0 = findViewById(R.id.ll_question0)
        tv_question_0 = findViewById(R.id.tv_question_0)

        image = findViewById(R.id.image)
        tv_question = findViewById(R.id.tv_question)
        tv_answer_1 = findViewById(R.id.tv_answer_1)
        tv_answer_2 = findViewById(R.id.tv_answer_2)
        tv_answer_3 = findViewById(R.id.tv_answer_3)
        tv_answer_4 = findViewById(R.id.tv_answer_4)
        ll_question = findViewById(R.id.ll_question)

        tv_on_question = findViewById(R.id.tv_on_question)
        tv_next_question = findViewById(R.id.tv_next_question)
        image_jieshi = findViewById(R.id.image_jieshi)
        tv_on_question.setOnClickListener(this)
        tv_next_question.setOnClickListener(this)
        image_jieshi?.setOnClickListener(this)

        //  选择的问题
        val questionList = getQuestion().quizzes
        // When getQuestion() yields null or an empty list, no question is drawn, and the counter
        // and buttons keep their layout defaults.
        if (questionList != null && !questionList.isEmpty()) {
            this.quizzesBeanList.addAll(questionList)
            allNum = this.quizzesBeanList.size

            if (allNum == 0) {
                ll_question0?.visibility = View.GONE
                ll_question?.visibility = View.GONE
                this.quizzesBeanList?.clear()
                tv_on_question?.isEnabled = false
                tv_on_question?.setTextColor(resources.getColor(R.color._D09250_70))
                tv_next_question?.isEnabled = false
                tv_next_question?.setTextColor(resources.getColor(R.color._D09250_70))
                image_jieshi?.isEnabled = false
                tv_timu?.text = "" + "0-$allNum"
                return
            }
            // Previous starts disabled because the first question is on screen.
            tv_on_question?.isEnabled = false
            tv_on_question?.setTextColor(resources.getColor(R.color._D09250_70))
            // The counter is one-based: with orderNum 0 and 8 questions it reads "1-8".
            tv_timu?.text = "" + (orderNum + 1).toString() + "-$allNum"

            // With a single question, both buttons are dimmed and disabled.
            if (orderNum + 1 == allNum) {
                tv_on_question?.isEnabled = false
                tv_on_question?.setTextColor(resources.getColor(R.color._D09250_70))
                tv_next_question?.isEnabled = false
                tv_next_question?.setTextColor(resources.getColor(R.color._D09250_70))
            }

            // Resets the pick pointer so that handleAnswer reads selectList[0] for question 0.
            selectIndex = 0
            handleAnswer(orderNum)
        }
        tv_timu_no = findViewById(R.id.tv_timu_no)
        // At the end of initView, rl1's top margin is set to mNotchHeight. The cast needs rl1's
        // parent to supply RelativeLayout.LayoutParams; any other parent type throws
        // ClassCastException.
        rl1 = findViewById(R.id.rl1)
        tv_question_0 = findViewById(R.id.tv_question_0)

        // Assigned after the first question is drawn, so the collect icon keeps its layout default
        // until a navigation tap sets it.
        image_collection = findViewById(R.id.image_collection)
        image_collection.setOnClickListener(this)

        (rl1?.layoutParams as RelativeLayout.LayoutParams).topMargin = mNotchHeight
    }

    /**
     * Draws the question at position anInt. Type 0 uses the picture-answer layout ll_question0,
     * and any other type uses the text-answer layout ll_question. Every answer view first gets the
     * neutral background, the view at right_answer_index gets the correct-answer background, and
     * the user's pick, if known and different, gets the wrong-answer background.
     */
    private fun handleAnswer(anInt: Int) {

        // A position equal to the size would be out of range, so the method only logs and returns.
        if (anInt == allNum) {
            LogUtils.e("00000 orderNum == allNum")
            return
        }

        // Local pick that shadows the field; -1 means there is no pick for this question, which
        // leaves only the correct answer marked.
        var selectIndex = -1
        // Reads a pick only when selectList has an entry at this position. Example: with three
        // entries and the field at 3, 3 <= 2 is false, so the pick stays -1.
        if (this.selectIndex <= selectList!!.size - 1) {
            selectIndex = selectList!![this.selectIndex].toInt()
        }
        LogUtils.e("00000 orderNum", "" + anInt.toString())


        // Handled values are 0 to 3; any other value leaves all four answers on the neutral
        // background and marks no wrong pick.
        val rightIndex = quizzesBeanList[anInt].right_answer_index

        val quizzesBean = quizzesBeanList[anInt]

        // Picture-answer layout: each answer has an image and a caption, and the question has text
        // only.
        if (quizzesBean.type == 0) {
            ll_question0.visibility = View.VISIBLE
            ll_question.visibility = View.GONE

            this.tv_question_0.text = quizzesBean.question

            // Reset first so that colors from the previously shown question do not remain on views
            // this question does not mark.
            tv_answer0_1.background = resources.getDrawable(R.drawable.background_e5eef5_150)
            tv_answer0_2.background = resources.getDrawable(R.drawable.background_e5eef5_150)
            tv_answer0_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
            tv_answer0_4.background = resources.getDrawable(R.drawable.background_e5eef5_150)

            when (rightIndex) {
                0 -> {
                    tv_answer0_1.background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    tv_answer0_2.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_4.background = resources.getDrawable(R.drawable.background_e5eef5_150)

                    // The pick is marked only when it differs from the right answer, and the inner
                    // when leaves out the right index because that view already has the correct
                    // background. Example: with right 0 and pick 2, tv_answer0_3 gets the
                    // wrong-answer background.
                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            1 -> tv_answer0_2.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            2 -> tv_answer0_3.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            3 -> tv_answer0_4.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
                1 -> {
                    tv_answer0_1.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_2.background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    tv_answer0_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_4.background = resources.getDrawable(R.drawable.background_e5eef5_150)

                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            0 -> tv_answer0_1.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            2 -> tv_answer0_3.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            3 -> tv_answer0_4.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
                2 -> {
                    tv_answer0_1.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_2.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_3.background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    tv_answer0_4.background = resources.getDrawable(R.drawable.background_e5eef5_150)

                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            0 -> tv_answer0_1.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            1 -> tv_answer0_2.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            3 -> tv_answer0_4.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
                3 -> {
                    tv_answer0_1.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_2.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer0_4.background = resources.getDrawable(R.drawable.background_6fedbf_150)

                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            0 -> tv_answer0_1.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            1 -> tv_answer0_2.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            2 -> tv_answer0_3.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
            }


            // Each picture answer loads PICTURE_URL plus the answer's image path with Glide,
            // center-cropped, showing the placeholder while loading and on error. The answers list
            // must hold at least four entries, or the index throws.
            Glide.with(this).load(Constant.PICTURE_URL + quizzesBean.answers!![0].image)
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_1)
            tv_answer0_1.text = quizzesBean.answers!![0].answer_text

            Glide.with(this).load(Constant.PICTURE_URL + quizzesBean.answers!![1].image)
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_2)

            tv_answer0_2.text = quizzesBean.answers!![1].answer_text

            Glide.with(this).load(Constant.PICTURE_URL + quizzesBean.answers!![2].image)
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_3)
            tv_answer0_3.text = quizzesBean.answers!![2].answer_text


            Glide.with(this).load(Constant.PICTURE_URL + quizzesBean.answers!![3].image)
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_4)
            tv_answer0_4.text = quizzesBean.answers!![3].answer_text
        } else {
            ll_question.visibility = View.VISIBLE
            ll_question0.visibility = View.GONE

            this.tv_question.text = quizzesBean.question

            // Same reset as in the picture layout; the case 2 branch below relies on it because it
            // sets only the correct view.
            tv_answer_1.background = resources.getDrawable(R.drawable.background_e5eef5_150)
            tv_answer_2.background = resources.getDrawable(R.drawable.background_e5eef5_150)
            tv_answer_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
            tv_answer_4.background = resources.getDrawable(R.drawable.background_e5eef5_150)

            // Answer views 1 to 4 correspond to indexes 0 to 3 of right_answer_index and of the
            // pick.
            when (rightIndex) {
                0 -> {
                    tv_answer_1.background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    tv_answer_2.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer_4.background = resources.getDrawable(R.drawable.background_e5eef5_150)

                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            1 -> tv_answer_2.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            2 -> tv_answer_3.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            3 -> tv_answer_4.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
                1 -> {
                    tv_answer_1.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer_2.background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    tv_answer_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer_4.background = resources.getDrawable(R.drawable.background_e5eef5_150)

                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            0 -> tv_answer_1.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            2 -> tv_answer_3.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            3 -> tv_answer_4.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
                2 -> {
                    // Only the correct view is set here because the other three already got the
                    // neutral background in the reset above.
                    tv_answer_3.background = resources.getDrawable(R.drawable.background_6fedbf_150)
                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            0 -> tv_answer_1.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            1 -> tv_answer_2.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            3 -> tv_answer_4.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
                3 -> {
                    tv_answer_1.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer_2.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer_3.background = resources.getDrawable(R.drawable.background_e5eef5_150)
                    tv_answer_4.background = resources.getDrawable(R.drawable.background_6fedbf_150)

                    if (selectIndex != -1 && rightIndex != selectIndex) {
                        when (selectIndex) {
                            0 -> tv_answer_1.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            1 -> tv_answer_2.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                            2 -> tv_answer_3.background = resources.getDrawable(R.drawable.background_ffd8d8_150)
                        }
                    }
                }
            }

            // The question image is optional: it is shown through Glide when the path is
            // non-empty, and otherwise the view is set to GONE.
            if (!TextUtils.isEmpty(quizzesBean.image)) {
                image.visibility = View.VISIBLE
                Glide.with(this).load(Constant.PICTURE_URL + quizzesBean.image)
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder)
                    .into(image)
            } else {
                image.visibility = View.GONE
            }

            // Text answers use only answer_text; entries 0 to 3 must exist.
            tv_answer_1.text = quizzesBean.answers!![0].answer_text
            tv_answer_2.text = quizzesBean.answers!![1].answer_text
            tv_answer_3.text = quizzesBean.answers!![2].answer_text
            tv_answer_4.text = quizzesBean.answers!![3].answer_text
        }
    }

    //处理收藏
    private fun handleAddCollect() {
        // Adds the current question to the user's collection on the server; if its position is
        // already in collectionOrderNum, the method removes it instead.
        if (collectionOrderNum.contains(orderNum)) {
            handleDelCollect()
            return
        }

        val identifier = quizzesBeanList[orderNum].id
        // The position is captured now because the request is asynchronous and the user may move
        // on before the reply arrives; the callback updates this position, not the one shown at
        // that time.
        val sentOrderNum = orderNum
        val quizzesBean = quizzesBeanList[orderNum]

        // Copies the question into a MyCollectQuizzesBean and turns image paths into full URLs
        // with PICTURE_URL, or into an empty string when a path is empty.
        val myCollectQuizzesBean = MyCollectQuizzesBean()
        myCollectQuizzesBean.question = quizzesBean.question
        myCollectQuizzesBean.identifier = quizzesBean.id
        myCollectQuizzesBean.explanation = quizzesBean.explanation
        myCollectQuizzesBean.difficulty = quizzesBean.difficulty
        myCollectQuizzesBean.libIdentifier = quizzesBean.lib_id
        myCollectQuizzesBean.type = quizzesBean.type
        myCollectQuizzesBean.rightAnswerIndex = quizzesBean.right_answer_index
        if (!TextUtils.isEmpty(quizzesBean.image)) {
            myCollectQuizzesBean.imageURL = Constant.PICTURE_URL + quizzesBean.image
        } else {
            myCollectQuizzesBean.imageURL = ""
        }
        myCollectQuizzesBean.templateName = quizzesBean.template
        // The stored pick is fixed at 0, not taken from selectList.
        myCollectQuizzesBean.selectAnswerIndex = 0

        // Copies every answer in the list, not just the first four, and keeps each answer's own
        // index.
        val list = ArrayList<MyCollectQuizzesBean.AnswersBean>()
        for (i in quizzesBean.answers!!) {
            val answersBean = MyCollectQuizzesBean.AnswersBean()
            answersBean.answerText = i.answer_text
            if (!TextUtils.isEmpty(i.image)) {
                answersBean.imageURL = Constant.PICTURE_URL + i.image
            } else {
                answersBean.imageURL = ""
            }
            answersBean.index = i.index

            list.add(answersBean)
        }
        myCollectQuizzesBean.answers = list

        // The bean is sent as JSON in the quizzesInfo form field, with the question's id as
        // identifier.
        val quizzesBean1 = "" + Gson().toJson(myCollectQuizzesBean)
        LogUtils.e("00000 quizzesBean", quizzesBean1)

        val params = HashMap<String, String>()

        params["identifier"] = "" + identifier.toString()
        params["quizzesInfo"] = quizzesBean1
        CommonOkHttpClient.post(
            CommonRequest.createPostRequest(
                UrlUtil.handleAddMyCollect(),
                params,
                requestHeader
            ),
            DisposeDataHandle(object : DisposeDataListener {
                // A failure only logs, so collectionOrderNum and the icon stay unchanged and the
                // user can tap again.
                override fun onFailure(reasonObj: Any) {
                    LogUtils.e(TAG, "onFailure")
                }

                // The reply is parsed as a CodeBean, and only code 0 counts as success; a null or
                // any other code changes nothing.
                override fun onSuccess(responseObj: Any) {
                    val codeBean = Gson().fromJson(
                        responseObj.toString(),
                        CodeBean::class.java
                    )
                    val code = codeBean.code
                    if (code != null && code == 0) {
                        // The contains check keeps a position from being listed twice if two add
                        // replies arrive for it.
                        if (!collectionOrderNum.contains(sentOrderNum)) {
                            collectionOrderNum.add(sentOrderNum)
                        }
                        // The icon changes only if the user is still on that question; otherwise
                        // the next navigation sets it from collectionOrderNum.
                        if (sentOrderNum == orderNum) {
                            image_collection.background =
                                resources.getDrawable(R.mipmap.ic_err_collect1)
                        }

                        // Shows the added-question confirmation, which closes itself after 800 ms.
                        addQuestionDialog()
                    }
                }
            })
        )

    }

    //  取消收藏
    private fun handleDelCollect() {
        // The question's identifier field is appended to the delete URL as a path segment, and the
        // form params stay empty.
        val identifier = quizzesBeanList[orderNum].identifier
        val sentOrderNum = orderNum

        val params = RequestParams()
        CommonOkHttpClient.post(
            CommonRequest.createPostRequest(
                UrlUtil.handleDelCollect()
                        + "/" + identifier,
                params,
                requestHeader
            ),
            DisposeDataHandle(object : DisposeDataListener {
                override fun onFailure(reasonObj: Any) {
                    LogUtils.e(TAG, "onFailure")
                }

                override fun onSuccess(responseObj: Any) {
                    val codeBean = Gson().fromJson(
                        responseObj.toString(),
                        CodeBean::class.java
                    )
                    // Same success rule as adding: only code 0 removes the position, and failures
                    // or other codes leave the question marked as collected.
                    if (codeBean.code != null && codeBean.code == 0) {

                        if (collectionOrderNum.contains(sentOrderNum)) {
                            // With a MutableList<Int>, remove(sentOrderNum) removes the matching
                            // value, not the element at that index. removeAt would remove by
                            // position instead.
                            collectionOrderNum.remove(
                                sentOrderNum
                            )
                        }
                        // The icon is reset only if that question is still on screen; otherwise
                        // navigation reads the updated list.
                        if (sentOrderNum == orderNum) {
                            image_collection.background =
                                resources.getDrawable(R.mipmap.ic_err_uncollect1)
                        }
                    }
                }
            })
        )
    }

    //问题解析弹框
    private fun instructionsQuestionDialog() {
        // Builds the explanation dialog for the current question and gives it a bitmap of the
        // rlRoot layout, taken at tap time, as its background.
        val questionInstructionsDialog = QuestionInstructionsDialog(this)
        questionInstructionsDialog.setExp(quizzesBeanList[orderNum].explanation)
        questionInstructionsDialog.setBg(
            loadBitmapFromView(this.findViewById<RelativeLayout>(R.id.rlRoot)))
        questionInstructionsDialog.addSelf2View()
    }

    /**
     * Shows an AddQuestionDialog and dismisses it after a fixed delay.
     */
    private fun addQuestionDialog() {
        val mAddQuestionDialog = AddQuestionDialog(this)
        mAddQuestionDialog.show()

        // The interval equals the total time, so onTick has nothing to do and onFinish dismisses
        // the dialog once, 800 ms after start.
        object : CountDownTimer(800, 800) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                mAddQuestionDialog.dismiss()
            }
        }.start()
    }
}
