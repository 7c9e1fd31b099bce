/*
 * Shows a list of quiz questions one at a time, with each question's correct answer highlighted,
 * and lets the user add questions to or remove them from a collection kept on the server. When the
 * intent's type is 1, handleMyCollect fetches the list and parses each entry's quizzesInfo JSON
 * into an AnswerEntity. When the type is 2, the list arrives as an intent extra, and onCreate
 * adjusts its image paths and answer text before display. All screens share orderNum and allNum:
 * every render goes through handleAnswer(orderNum), and the previous and next clicks move orderNum
 * and reset the button states. The collect button removes the current question when the type is 1
 * and adds it when the type is 2; the list and buttons are updated only in the network callbacks.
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
import androidx.core.widget.NestedScrollView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerEntity
import com.talbetia.city.forbiddencity365.bean.MyCollectQuizzesBean
import com.talbetia.city.forbiddencity365.okgo.CallBack2
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.checkNetworkConnected
import com.talbetia.city.forbiddencity365.utils.loadBitmapFromView
import com.talbetia.city.forbiddencity365.utils.td
import com.talbetia.city.forbiddencity365.widgets.AddQuestionDialog
import com.talbetia.city.forbiddencity365.widgets.QuestionInstructionsDialog
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.google.gson.Gson

/**
 * Registers itself as the click listener for every clickable view found in initView, so onClick
 * routes each click by view id; reStart, giveUp and getContentLayoutId are hooks called by
 * BaseActivity.
 */
class MyQuestionBankActivity : BaseActivity(), View.OnClickListener {


    /**
     * Builds a MyCollectQuizzesBean copy of the current question, posts it as JSON together with
     * the question id, and on success flips the question's collect flag and icon. onClick reaches
     * this only when the type is 2 and the current question is not yet collected.
     */
    private fun handleAddCollect() {

        // The id becomes the "identifier" parameter as a string, so an id of 42 is sent as "42".
        val id = quizzesBeanList[orderNum].id

        val answerEntity: MyCollectQuizzesBean = MyCollectQuizzesBean()

        // This reference is kept so that the callback changes the same object even if the user has
        // moved to another question before the response arrives.
        val answerEntityO = quizzesBeanList[orderNum]

        answerEntity.question = answerEntityO.question
        answerEntity.identifier = answerEntityO.id
        answerEntity.explanation = answerEntityO.explanation
        answerEntity.difficulty = answerEntityO.difficulty
        answerEntity.libIdentifier = answerEntityO.lib_id
        answerEntity.type = answerEntityO.type
        // The copy takes right_answer_index directly, not rightAnswerIndex; onCreate sets both to
        // the same value when the type is 2.
        answerEntity.rightAnswerIndex = answerEntityO.right_answer_index

        // An empty or null image is saved as "", so imageURL in the posted JSON is never null.
        if (!TextUtils.isEmpty(answerEntityO.image)) {
            answerEntity.imageURL = answerEntityO.image
        } else {
            answerEntity.imageURL = ""
        }
        answerEntity.templateName = answerEntityO.template
        // Every saved copy starts with selectAnswerIndex 0, whatever the user picked earlier.
        answerEntity.selectAnswerIndex = 0

        val answers: MutableList<MyCollectQuizzesBean.AnswersBean> = java.util.ArrayList()

        // The question must have an answers list, because the !! assertion throws when it is null.
        val answers1 = answerEntityO.answers!!
        for (answersBeanO in answers1) {
            val answersBean: MyCollectQuizzesBean.AnswersBean =
                MyCollectQuizzesBean.AnswersBean()
            answersBean.answerText = answersBeanO.answer_text

            if (!TextUtils.isEmpty(answersBeanO.image)) {
                answersBean.imageURL = answersBeanO.image
            } else {
                answersBean.imageURL = ""
            }

            // Each answer keeps its own index, so the saved copy keeps the order and numbering of
            // the answers.
            answersBean.index = answersBeanO.index

            answers.add(answersBean)

        }
        answerEntity.answers = answers


        // handleMyCollect later parses this same string back into an AnswerEntity with Gson, so
        // renaming a field in either bean class changes what is read back from the collection.
        val json = Gson().toJson(answerEntity)
        val json2 = "" + json
        val param: HashMap<String, Any> = HashMap()
        param["identifier"] = "" + id.toString()
        param["quizzesInfo"] = json2
        Post.post(
            UrlUtil.handleAddMyCollect(),
            param,
            object : CallBack2<AnswerEntity?>() {
                // The collect flag is flipped on the object captured at the start, not on whatever
                // entry orderNum points to now.
                override fun success(data: AnswerEntity?) {
                    if (answerEntityO.collect) {
                        // The identity check changes the icon only if the user is still looking at
                        // the same question; the flag on the next line is updated either way.
                        if (answerEntityO === quizzesBeanList[orderNum]) image_delete!!.setImageResource(R.mipmap.ic_err_uncollect1)
                        answerEntityO.collect = false
                    } else {
                        if (answerEntityO === quizzesBeanList[orderNum]) image_delete!!.setImageResource(R.mipmap.ic_err_collect1)
                        answerEntityO.collect = true
                    }

                    // Confirms the change with a short dialog that addQuestionDialog closes by
                    // itself.
                    addQuestionDialog()
                }

                // On failure td shows the error and the collect flag stays unchanged, so tapping
                // again retries the same post.
                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * Only type 1 reloads from the server; without a network connection it shows a toast and
     * leaves the current list alone.
     */
    override fun reStart() {
        if (type == 1) {
            if (!checkNetworkConnected()) {
                showToast()
            } else {
                handleMyCollect()
            }
        }

    }

    /**
     * Giving up just closes the screen, with no server call.
     */
    override fun giveUp() {
        finish()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_my_question_bank
    }

    /**
     * The order matters here. initView finds every view and replaces quizzesBeanList with a new
     * empty list, so it has to run before the intent's list is added and before any method touches
     * a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        ButterKnife.bind(this)

        StatusBarUtil.setTranslucentStatus(this)
        dark()
        initView()
        // When no "type" extra is sent, the default is 1, which loads the list from the server.
        type = intent.getIntExtra("type", 1)
        if (type == 2) {
            // When the type is 2 the "list" extra must be present, because the !! assertion throws
            // on null.
            val list =
                intent.getSerializableExtra("list") as Collection<AnswerEntity>?
            quizzesBeanList.addAll(list!!)
            for (quizzesBean in quizzesBeanList) {
                // In this mode every question starts uncollected, which matches the icon set after
                // the loop.
                quizzesBean.collect = false
                // handleAnswer reads rightAnswerIndex, so the server field right_answer_index is
                // copied into it here.
                quizzesBean.rightAnswerIndex = quizzesBean.right_answer_index

                if (!TextUtils.isEmpty(quizzesBean.image)) {
                    // Only non-empty paths get the image base prefixed, e.g. "a.png" becomes
                    // imgBase + "a.png". An empty image leaves imageURL as it was.
                    // handleAddCollect later copies this prefixed value into the saved JSON.
                    quizzesBean.image = Post.imgBase + quizzesBean.image
                    quizzesBean.imageURL = quizzesBean.image
                }
                val answers = quizzesBean.answers!!
                for (answersBean in answers) {
                    // handleAnswer shows answerText, so it is filled from the server field
                    // answer_text.
                    answersBean.answerText = answersBean.answer_text

                    if (!TextUtils.isEmpty(answersBean.image)) {
                        answersBean.image =
                            Post.imgBase + answersBean.image
                        // The prefixed path goes into imageURL, which handleAnswer loads for
                        // picture answers and handleAddCollect saves.
                        answersBean.imageURL = answersBean.image
                    }
                }
            }
            // The icon is set before setdata draws the first question, so it matches the cleared
            // collect flags.
            image_delete!!.setImageResource(R.mipmap.ic_err_uncollect1)
            setdata()
            (findViewById<View>(R.id.title) as TextView).setText("回看错题")
        }
        // Any type other than 1 or 2 loads nothing and leaves the views as the layout defines
        // them.
        if (type == 1) {
            handleMyCollect()
        }
    }

    /**
     * Sets allNum from the list size, then shows either the empty state or the question at
     * orderNum. With 1 question the label reads "1-1" and both buttons are disabled; with 3
     * questions it reads "1-3", previous is disabled and next keeps its current state.
     */
    private fun setdata() {
        allNum = quizzesBeanList.size
        if (allNum == 0) {
            llEmpty!!.visibility = View.VISIBLE
            nsv!!.visibility = View.GONE
            ll_question0!!.visibility = View.GONE
            ll_question!!.visibility = View.GONE
            tv_timu_no!!.visibility = View.GONE
            tv_timu!!.visibility = View.GONE
            rlBottomMenu!!.visibility = View.GONE
            quizzesBeanList.clear()
            tv_on_question!!.isEnabled = false
            tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
            tv_next_question!!.isEnabled = false
            tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
            image_delete!!.isEnabled = false
            image_jieshi!!.isEnabled = false
            // With an empty list this sets the label to "0-0".
            tv_timu!!.text = "0-$allNum"
        } else {

            llEmpty!!.visibility = View.GONE
            nsv!!.visibility = View.VISIBLE
            tv_timu_no!!.visibility = View.VISIBLE
            tv_timu!!.visibility = View.VISIBLE
            rlBottomMenu!!.visibility = View.VISIBLE
            tv_on_question!!.isEnabled = false
            tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
            // The label is the 1-based position and then the total, so orderNum 0 of 5 reads
            // "1-5".
            tv_timu!!.text = (orderNum + 1).toString() + "-" + allNum
            if (orderNum + 1 == allNum) {
                tv_on_question!!.isEnabled = false
                tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                tv_next_question!!.isEnabled = false
                tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
            }

            // The question is drawn only on this non-empty path, because handleAnswer indexes into
            // the list.
            handleAnswer(orderNum)
        }
    }

    private var orderNum = 0 //当前题目
    private var allNum = 0 //总共题目条数
    /**
     * Holds 0 until onCreate reads the intent extra; the onClick and reStart branches compare
     * against it.
     */
    private var type = 0 // 1 我的错题   2刷题回看错题
    /**
     * All methods share this list and index into it with orderNum. initView replaces it with a new
     * list, and handleDelCollect removes entries from it.
     */
    private var quizzesBeanList: MutableList<AnswerEntity> = java.util.ArrayList()
    /**
     * Every view field stays null until initView assigns it, and most later uses assert non-null
     * with !!.
     */
    private var image_back: ImageView? = null
    private var rl1: RelativeLayout? = null
    private var ivEmpty: ImageView? = null
    private var llEmpty: LinearLayout? = null
    private var rlBottomMenu: RelativeLayout? = null

    /**
     * The scroll container for the question; it is hidden when there are no questions to show.
     */
    private var nsv: NestedScrollView? = null
    private var tv_timu_no: TextView? = null
    private var tv_timu: TextView? = null
    private var tv_on_question: TextView? = null
    private var tv_next_question: TextView? = null
    private var image_delete: ImageView? = null
    private var image_jieshi: ImageView? = null

    /**
     * Views for type 0 questions: the question text plus four answers, each with a picture and a
     * caption.
     */
    private var tv_question_0: TextView? = null
    private var tv_answer0_1: TextView? = null
    private var tv_answer0_2: TextView? = null
    private var tv_answer0_3: TextView? = null
    private var tv_answer0_4: TextView? = null
    private var image0_1: ImageView? = null
    private var image0_2: ImageView? = null
    private var image0_3: ImageView? = null
    private var image0_4: ImageView? = null

    /**
     * Views for all other question types: the question text, an optional question image and four
     * text answers.
     */
    private var tv_question: TextView? = null
    private var tv_answer_1: TextView? = null
    private var tv_answer_2: TextView? = null
    private var tv_answer_3: TextView? = null
    private var tv_answer_4: TextView? = null
    private var image: ImageView? = null


    private var ll_question: LinearLayout? = null
    private var ll_question0: LinearLayout? = null
    /**
     * A second tap target that behaves exactly like image_delete in onClick.
     */
    private var rl_delete: RelativeLayout? = null
    /**
     * rlTopMenu is looked up by the same id as rl1; handleMyCollect makes it visible when
     * questions load.
     */
    private var rlTopMenu: RelativeLayout? = null

    /**
     * Looks up every view field by id and registers this activity as the listener for the back,
     * collect, previous, next, explanation and rl_delete views.
     */
    private fun initView() {

        // Replacing the list here is why onCreate must fill it only after this call.
        quizzesBeanList = java.util.ArrayList()

        // Listeners are attached only to views found in the layout, so a layout without one of
        // these ids still loads.
        image_back = findViewById<View>(R.id.image_back) as ImageView?
        if (image_back != null) {
            image_back!!.setOnClickListener(this)
        }

        tv_timu_no = findViewById<View>(R.id.tv_timu_no) as TextView?
        tv_timu = findViewById<View>(R.id.tv_timu) as TextView?

        rl1 = findViewById<View>(R.id.rlTopMenu) as RelativeLayout?
        ivEmpty = findViewById<View>(R.id.ivEmpty) as ImageView?
        llEmpty = findViewById<View>(R.id.llEmpty) as LinearLayout?
        nsv = findViewById<View>(R.id.nsv) as NestedScrollView?
        rlBottomMenu = findViewById<View>(R.id.rlBottomMenu) as RelativeLayout?

        this.tv_question_0 = findViewById<View>(R.id.tv_question_0) as TextView?
        this.image0_1 = findViewById<View>(R.id.image_0_1) as ImageView?
        this.tv_answer0_1 = findViewById<View>(R.id.tv_answer_0_1) as TextView?
        this.image0_2 = findViewById<View>(R.id.image_0_2) as ImageView?
        this.tv_answer0_2 = findViewById<View>(R.id.tv_answer_0_2) as TextView?
        this.image0_3 = findViewById<View>(R.id.image_0_3) as ImageView?
        this.tv_answer0_3 = findViewById<View>(R.id.tv_answer_0_3) as TextView?
        this.image0_4 = findViewById<View>(R.id.image_0_4) as ImageView?
        this.tv_answer0_4 = findViewById<View>(R.id.tv_answer_0_4) as TextView?
        ll_question0 = findViewById<View>(R.id.ll_question_0) as LinearLayout?

        this.tv_question = findViewById<View>(R.id.tv_question) as TextView?
        this.image = findViewById<View>(R.id.image) as ImageView?
        this.tv_answer_1 = findViewById<View>(R.id.tv_answer_1) as TextView?
        this.tv_answer_2 = findViewById<View>(R.id.tv_answer_2) as TextView?
        this.tv_answer_3 = findViewById<View>(R.id.tv_answer_3) as TextView?
        this.tv_answer_4 = findViewById<View>(R.id.tv_answer_4) as TextView?
        ll_question = findViewById<View>(R.id.ll_question) as LinearLayout?
        this.image_delete = findViewById<View>(R.id.image_delete) as ImageView?
        this.tv_on_question = findViewById<View>(R.id.tv_on_question) as TextView?
        this.tv_next_question = findViewById<View>(R.id.tv_next_question) as TextView?
        this.image_jieshi = findViewById<View>(R.id.image_jieshi) as ImageView?

        if (image_delete != null) {
            image_delete!!.setOnClickListener(this)
        }

        if (tv_on_question != null) {
            tv_on_question!!.setOnClickListener(this)
        }

        if (tv_next_question != null) {
            tv_next_question!!.setOnClickListener(this)
        }

        if (image_jieshi != null) {
            image_jieshi!!.setOnClickListener(this)
        }

        rl_delete = findViewById<View>(R.id.rl_delete) as RelativeLayout?
        if (rl_delete != null) {
            rl_delete!!.setOnClickListener(this)
        }

        // The layout must contain rlTopMenu with RelativeLayout params, or this cast throws. The
        // top margin moves the top menu below the notch by mNotchHeight.
        val layoutParams = rl1?.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.topMargin = mNotchHeight
        rlTopMenu = findViewById<View>(R.id.rlTopMenu) as RelativeLayout?

    }

    /**
     * Shows an AddQuestionDialog and closes it on its own 800 ms later, with no user action
     * needed.
     */
    private fun addQuestionDialog() {
        var addQuestionDialog = AddQuestionDialog(this)
        addQuestionDialog.show()
        // Closes the dialog once the countdown ends
        object : CountDownTimer(800L, 800L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                addQuestionDialog.dismiss()
            }
        }.start()
    }

    /**
     * Sends each click to its action by view id; ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_back -> finish();
            R.id.image_delete ->
            {

                // When the type is 1 the button removes the question from the server collection.
                // When the type is 2 it only adds, and a tap on a question already collected does
                // nothing.
                if (type == 1) {
                    handleDelCollect()
                } else {
                    if (quizzesBeanList[orderNum].collect) {
                        return
                    } else {
                        handleAddCollect()
                    }
                }

            }
            R.id.rl_delete ->
            {
                if (type == 1) {
                    handleDelCollect()
                } else {
                    if (quizzesBeanList[orderNum].collect) {
                        return
                    } else {
                        handleAddCollect()
                    }
                }
            }
            // Opens the explanation dialog for the question at orderNum.
            R.id.image_jieshi ->
            {
                instructionsQuestionDialog()
            }
            // Moves one question forward, then updates the icon, the label, the drawn question and
            // both buttons. For example, with allNum 3 and orderNum 1 it moves to 2, shows "3-3",
            // disables next and enables previous.
            R.id.tv_next_question -> {
                if (allNum == 0) {
                    return
                } else {
                    orderNum++
                    if (type == 2) {
                        // The collect icon follows each question's flag only when the type is 2;
                        // when the type is 1 it stays as it is.
                        if (quizzesBeanList[orderNum].collect) {
                            image_delete!!.setImageResource(R.mipmap.ic_err_collect1)
                        } else {
                            image_delete!!.setImageResource(R.mipmap.ic_err_uncollect1)
                        }
                    }

                    tv_timu!!.text = (orderNum + 1).toString() + "-" + allNum

                    handleAnswer(orderNum)

                    if (orderNum == allNum - 1) {
                        tv_next_question!!.setEnabled(false)
                        tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                    } else {
                        tv_next_question!!.isEnabled = true
                        tv_next_question!!.setTextColor(resources.getColor(R.color._D09250))
                    }
                    // Once past the first question, previous becomes usable again.
                    if (orderNum != 0) {
                        tv_on_question!!.isEnabled = true
                        tv_on_question!!.setTextColor(resources.getColor(R.color._D09250))
                    }
                }
            }
            // Moves one question back, with orderNum 0 as the lower bound. For example, from
            // orderNum 1 of 3 it moves to 0, shows "1-3", disables previous and enables next.
            R.id.tv_on_question -> {
                if (orderNum <= 0) {
                    return
                } else {
                    orderNum--;
                    if (type == 2) {
                        if (quizzesBeanList[orderNum].collect) {
                            image_delete!!.setImageResource(R.mipmap.ic_err_collect1)
                        } else {
                            image_delete!!.setImageResource(R.mipmap.ic_err_uncollect1)
                        }
                    }
                    tv_timu!!.text = (orderNum + 1).toString() + "-" + allNum
                    handleAnswer(orderNum)

                    if (orderNum == 0) {
                        tv_on_question!!.isEnabled = false
                        tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                    } else {
                        tv_on_question!!.isEnabled = true
                        tv_on_question!!.setTextColor(resources.getColor(R.color._D09250))
                    }

                    // Moving back always leaves a later question, so next is turned back on.
                    if (orderNum < allNum) {
                        tv_next_question!!.setEnabled(true)
                        tv_next_question!!.setTextColor(resources.getColor(R.color._D09250))
                    }
                }
            }
        }
    }

    //获取我的错题
    private fun handleMyCollect() {
        // Fetches the saved collection and parses each entry's quizzesInfo string into an
        // AnswerEntity, the same shape that handleAddCollect posts. When data or its list is null,
        // nothing changes on screen.
        Post.get(
            UrlUtil.handleMyCollect(),
            HashMap<String, Any>(),
            object : CallBack2<AnswerEntity?>() {
                override fun success(data: AnswerEntity?) {
                    if (data != null) {
                        val list = data.list
                        if (list != null) {
                            for (listBean in list) {
                                val quizzesBean: AnswerEntity = Gson().fromJson(
                                    listBean.quizzesInfo,
                                    AnswerEntity::class.java
                                )

                                // Each parsed entry is appended to whatever quizzesBeanList
                                // already holds.
                                quizzesBeanList.add(quizzesBean)
                            }

                            // From here the display logic mirrors setdata, except that on success
                            // the top menu is also made visible.
                            allNum = quizzesBeanList.size
                            if (allNum == 0) {
                                llEmpty!!.visibility = View.VISIBLE
                                nsv!!.visibility = View.GONE
                                ll_question0!!.visibility = View.GONE
                                ll_question!!.visibility = View.GONE
                                tv_timu_no!!.visibility = View.GONE
                                tv_timu!!.visibility = View.GONE
                                rlBottomMenu!!.visibility = View.GONE
                                quizzesBeanList.clear()
                                tv_on_question!!.isEnabled = false
                                tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                                tv_next_question!!.isEnabled = false
                                tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                                image_delete!!.isEnabled = false
                                image_jieshi!!.isEnabled = false
                                tv_timu!!.text = "0-$allNum"
                            } else {
                                rlTopMenu!!.visibility = View.VISIBLE
                                llEmpty!!.visibility = View.GONE
                                nsv!!.visibility = View.VISIBLE
                                tv_timu_no!!.visibility = View.VISIBLE
                                tv_timu!!.visibility = View.VISIBLE
                                rlBottomMenu!!.visibility = View.VISIBLE
                                tv_on_question!!.isEnabled = false
                                tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                                tv_timu!!.text = (orderNum + 1).toString() + "-" + allNum
                                if (orderNum + 1 == allNum) {
                                    tv_on_question!!.setEnabled(false)
                                    tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                                    tv_next_question!!.setEnabled(false)
                                    tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                                }

                                handleAnswer(orderNum)
                            }

                        }
                    }
                }

                // On failure td shows the error, and the list and views stay as they were.
                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * Draws the question at the given index, which hides the field of the same name. Type 0 uses
     * the layout with picture answers; every other type uses text answers with an optional
     * question image. The correct answer's view gets the 6fedbf background and the other three get
     * e5eef5.
     */
    private fun handleAnswer(orderNum: Int) {

        // An index equal to allNum is one past the end, so nothing is drawn and the views keep the
        // previous question.
        if(orderNum==allNum){
            return
        }

        val rightAnswerIndex = quizzesBeanList[orderNum].rightAnswerIndex
        val questionEntity = quizzesBeanList[orderNum]

        if (questionEntity.type == 0) {
            ll_question0!!.visibility = View.VISIBLE
            ll_question!!.visibility = View.GONE
            tv_question_0!!.setText(questionEntity.question)
            // rightAnswerIndex counts from 0, so a value of 2 highlights the third answer. A value
            // outside 0..3 leaves all four backgrounds as they were from the previous question.
            if (rightAnswerIndex == 0) {
                tv_answer0_1!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
                tv_answer0_2!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_3!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_4!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
            } else if (rightAnswerIndex == 1) {
                tv_answer0_1!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_2!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
                tv_answer0_3!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_4!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
            } else if (rightAnswerIndex == 2) {
                tv_answer0_1!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_2!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_3!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
                tv_answer0_4!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
            } else if (rightAnswerIndex == 3) {
                tv_answer0_1!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_2!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_3!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer0_4!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
            }

            // Backslashes are stripped from the URL, so "a\/b.png" loads as "a/b.png". The
            // placeholder shows while loading and on error. Each question needs at least four
            // answers, because indexes 0 to 3 are read directly.
            Glide.with(this)
                .load(questionEntity.answers!!.get(0).imageURL.replace("\\", ""))
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_1!!)
            tv_answer0_1!!.setText(questionEntity.answers!![0].answerText)

            Glide.with(this)
                .load(questionEntity.answers!!.get(1).imageURL.replace("\\", ""))
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_2!!)
            tv_answer0_2!!.setText(questionEntity.answers!![1].answerText)

            Glide.with(this)
                .load(questionEntity.answers!!.get(2).imageURL.replace("\\", ""))
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_3!!)
            tv_answer0_3!!.setText(questionEntity.answers!![2].answerText)

            Glide.with(this)
                .load(questionEntity.answers!!.get(3).imageURL.replace("\\", ""))
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(image0_4!!)
            tv_answer0_4!!.setText(questionEntity.answers!![3].answerText)

        } else {
            ll_question!!.visibility = View.VISIBLE
            ll_question0!!.visibility = View.GONE
            tv_question!!.setText(questionEntity.question)

            if (rightAnswerIndex == 0) {
                tv_answer_1!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
                tv_answer_2!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_3!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_4!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
            } else if (rightAnswerIndex == 1) {
                tv_answer_1!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_2!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
                tv_answer_3!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_4!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
            } else if (rightAnswerIndex == 2) {
                tv_answer_1!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_2!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_3!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
                tv_answer_4!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
            } else if (rightAnswerIndex == 3) {
                tv_answer_1!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_2!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_3!!.setBackground(resources.getDrawable(R.drawable.background_e5eef5_150))
                tv_answer_4!!.setBackground(resources.getDrawable(R.drawable.background_6fedbf_150))
            }

            // The question image is shown only when imageURL is non-empty; otherwise the view is
            // hidden, so the previous question's image does not stay on screen.
            if (!TextUtils.isEmpty(questionEntity.imageURL)) {
                image!!.visibility = View.VISIBLE
                Glide.with(this)
                    .load(questionEntity.imageURL.replace("\\", ""))
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder)
                    .into(image!!)
            } else {
                image!!.visibility = View.GONE
            }

            // Text answers set no images; only their captions change between questions.
            tv_answer_1!!.setText(questionEntity.answers!![0].answerText)
            tv_answer_2!!.setText(questionEntity.answers!![1].answerText)
            tv_answer_3!!.setText(questionEntity.answers!![2].answerText)
            tv_answer_4!!.setText(questionEntity.answers!![3].answerText)
        }
    }


    /**
     * Removes the current question from the server collection by appending its identifier to the
     * delete URL, so identifier 15 posts to ".../15". onClick calls this only when the type is 1.
     */
    private fun handleDelCollect() {
        // The object itself is kept, not its index, because the list and orderNum may change
        // before the response arrives.
        val deleted = quizzesBeanList[orderNum]
        val id: Int = deleted.identifier
        Post.post(
            UrlUtil.handleDelCollect() + "/" + id,
            HashMap<String, Any>(),
            object : CallBack2<AnswerEntity>() {
                override fun success(data: AnswerEntity?) {
                    // The entry is found again by identity. If it is no longer in the list, the
                    // callback stops without changing anything.
                    val idx = quizzesBeanList.indexOfFirst { it === deleted }
                    if (idx < 0) return
                    quizzesBeanList.removeAt(idx)
                    allNum = quizzesBeanList.size
                    // When the removed entry was at or before the current one, and the current one
                    // is not the first, orderNum steps back by one; otherwise it stays. For
                    // example, with 4 questions and orderNum 2, removing index 2 moves to 1.
                    // Removing index 0 while at 0 stays at 0, which now shows the question that
                    // was second.
                    orderNum = if (orderNum == 0 || idx > orderNum) orderNum else orderNum - 1
                    if (allNum == 0) {
                        llEmpty!!.visibility = View.VISIBLE
                        nsv!!.visibility = View.GONE
                        ll_question0!!.visibility = View.GONE
                        ll_question!!.visibility = View.GONE
                        tv_timu_no!!.visibility = View.GONE
                        tv_timu!!.visibility = View.GONE
                        rlBottomMenu!!.visibility = View.GONE
                        quizzesBeanList.clear()
                        tv_on_question!!.isEnabled = false
                        tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                        tv_next_question!!.isEnabled = false
                        tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                        image_delete!!.isEnabled = false
                        image_jieshi!!.isEnabled = false
                        tv_timu!!.text = "0-$allNum"
                    } else {
                        llEmpty!!.visibility = View.GONE
                        nsv!!.visibility = View.VISIBLE
                        tv_timu_no!!.visibility = View.VISIBLE
                        tv_timu!!.visibility = View.VISIBLE
                        rlBottomMenu!!.visibility = View.VISIBLE

                        // With one question left, the index is forced to 0 and both navigation
                        // buttons are disabled.
                        if (allNum == 1) {
                            orderNum = 0
                            tv_timu!!.text = (orderNum + 1).toString() + "-" + allNum
                            handleAnswer(orderNum)
                            tv_on_question!!.setEnabled(false)
                            tv_on_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                            tv_next_question!!.setEnabled(false)
                            tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                        } else {
                            // Redraws only when the adjusted index is still inside the shorter
                            // list.
                            if (orderNum < allNum) {
                                orderNum = orderNum
                                tv_timu!!.text = (orderNum + 1).toString() + "-" + allNum
                                handleAnswer(orderNum)
                            }

                            // Next is disabled on the last question and enabled everywhere else.
                            if (orderNum == allNum - 1) {
                                tv_next_question!!.setEnabled(false)
                                tv_next_question!!.setTextColor(resources.getColor(R.color._D09250_70))
                            } else {
                                tv_next_question!!.setEnabled(true)
                                tv_next_question!!.setTextColor(resources.getColor(R.color._D09250))
                            }
                            // Previous is enabled after the first question; on the first it keeps
                            // the state it already had.
                            if (orderNum != 0) {
                                tv_on_question!!.setEnabled(true)
                                tv_on_question!!.setTextColor(resources.getColor(R.color._D09250))
                            }
                        }
                    }
                }

                // On failure td shows the error, and the entry stays in the list.
                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * Opens the explanation dialog for the current question. It passes the explanation text and a
     * bitmap that loadBitmapFromView makes from the rlRoot view, then calls addSelf2View to show
     * it.
     */
    private fun instructionsQuestionDialog() {
        val instructionsQuestionDialog = QuestionInstructionsDialog(this)
        instructionsQuestionDialog.setExp(quizzesBeanList[orderNum].explanation)

        instructionsQuestionDialog.setBg( loadBitmapFromView(findViewById<RelativeLayout>(R.id.rlRoot)))

        instructionsQuestionDialog.addSelf2View()
    }
}
