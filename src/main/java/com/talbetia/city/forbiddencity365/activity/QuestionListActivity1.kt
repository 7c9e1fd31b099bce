/*
 * Runs a quiz screen in one of two modes chosen by the "intentType" extra: category mode loads a
 * tag category by id, and topic mode loads a show from a serialized AnswerBean. In both modes a
 * detail request adds a header bean to list, then a second request fetches the questions and
 * dealListData appends a bean holding them, so list ends with two entries that are handed to the
 * DoublePage widget. Page-select callbacks drive the progress bar, the next/submit label and the
 * bottom menu, and trigger a collect check for each question. collectAnswer, unCollectAnswer and
 * isCollect keep currentAnswerIsCollected and the title's right icon in step.
 */
package com.talbetia.city.forbiddencity365.activity

import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.ActivityQuestionList1Binding
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.blurry6
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.Dialog2BtnView
import com.talbetia.city.forbiddencity365.widget.SecondBgView
import com.talbetia.city.forbiddencity365.widget.answerpart.DoublePage
import com.talbetia.city.forbiddencity365.widget.answerpart.QuestionCard
import com.google.gson.reflect.TypeToken

class QuestionListActivity1 : BaseActivity<ActivityQuestionList1Binding>() {
    /**
     * Mirrors the server's collect state for the current card; the title's right button reads it
     * to choose between the delete and add requests.
     */
    private var currentAnswerIsCollected = false
    /**
     * Set only in topic mode, while tagId is set only in category mode; the unused one stays 0,
     * and both are copied into the question bean built in dealListData.
     */
    private var showId = 0
    private var tagId = 0
    /**
     * Index 0 holds the detail bean from getCommonDetail or getTopicDetail, and index 1 holds the
     * question bean added by dealListData.
     */
    val list = ArrayList<AnswerBean>()
    /**
     * "1" selects category mode; any other value, including the text "null" produced for a missing
     * extra, selects topic mode.
     */
    private var type = ""

    override fun layoutId(): View {
        binding = ActivityQuestionList1Binding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun init() {
        binding.title.setBackRes(R.mipmap.ic_back).vClick {
            onBackPressed()
        }
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        type = intent.getStringExtra("intentType").toString()
        // In category mode a missing id reads as 0, and then no request is sent.
        if (type == "1") {
            tagId = intent.getIntExtra("intentParam1", 0)
            if (tagId != 0) {
                getCommonDetail(tagId)
            }
        } else {
            // Topic mode requires an AnswerBean in this extra, because the cast throws if it is
            // missing or of another type.
            val answerBean = intent.getSerializableExtra("intentParam1") as AnswerBean
            showId = answerBean.showId

            if (showId != 0) {
                // The bean's relative image path is prefixed with the image host before the bitmap
                // is loaded for the blurred background.
                getSecondBg("https://taociguan.dpm.org.cn" + answerBean.image) {
                    it.blurry6(binding.ivBlurry)
                }
                getTopicDetail(showId)
            }
        }

    }

    override fun click() {
        binding.tvGiveUp.vClick {
            // Logs the give-up event with code 30, the quiz id and name, and a mode label; the
            // confirm dialog follows, and only its give-up button closes the screen.
            submitDataAcquisition(
                30,
                "放弃答题",
                binding.dp.questionCard?.data?.quizId.toString(),
                if (type == "1") "分类答题" else "专题答题",
                binding.dp.questionCard?.data?.name.toString()
            )
            Dialog2BtnView(this).apply {
                addSelf2View()
            }.apply {
                clickGiveUp {
                    finish()
                }
                clickContinue {}
            }
        }
        binding.tvNext.vClick {
            binding.dp.questionCard?.addCard()
        }
        binding.title.rightRoot.vClick {
            if (currentAnswerIsCollected) {
                unCollectAnswer()
            } else {
                submitDataAcquisition(
                    30,
                    "收藏",
                    binding.dp.questionCard?.data?.quizId.toString(),
                    if (type == "1") "分类答题" else "专题答题",
                    binding.dp.questionCard?.data?.name.toString()
                )
                collectAnswer()
            }

        }
    }

    override fun onBackPressed() {
        // The bottom menu is visible only on question pages, so back there asks for confirmation,
        // while the intro and final pages close at once.
        if (binding.flBottomMenu.visibility == View.VISIBLE) {
            Dialog2BtnView(this).apply {
                addSelf2View()
            }.apply {
                clickGiveUp {
                    finish()
                }
                clickContinue {}
            }
        } else finish()
    }

    /**
     * 收藏题目
     */
    private fun collectAnswer() {
        // With no current card or quizId, toString sends the text "null" as topicId.
        val topicId = binding.dp.questionCard?.data?.quizId.toString()
        Post.post(
            "https://appapis2.dpm.org.cn/gugong/zjcUserTopic/add?",
            hashMapOf("topicId" to topicId),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    // Any medals earned by collecting are shown as a badge toast before the icon
                    // changes.
                    data?.medalList?.let { list ->
                        createBadgeToast(this@QuestionListActivity1, list)
                    }
                    // The flag and icon change only on success, so a failed request leaves the
                    // previous state.
                    currentAnswerIsCollected = true
                    binding.title.setRightImg(R.mipmap.ic_collect1)
                    toastCollect()
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * 取消收藏
     */
    private fun unCollectAnswer() {
        val topicId = binding.dp.questionCard?.data?.quizId.toString()
        Post.post(
            "https://appapis2.dpm.org.cn/gugong/zjcUserTopic/delete?",
            hashMapOf("topicId" to topicId),
            object : CallBack<String>() {
                override fun success(data: String?) {
                    currentAnswerIsCollected = false
                    binding.title.setRightImg(R.mipmap.ic_unselect1)
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }

    /**
     * 获取是否收藏
     */
    private fun isCollect() {
        // Cleared before the request, so a failed call or null data leaves the question treated as
        // not collected.
        currentAnswerIsCollected = false
        val topicId = binding.dp.questionCard?.data?.quizId.toString()
        Post.get(
            "https://appapis2.dpm.org.cn/gugong/zjcUserTopic/checkCollect?",
            hashMapOf("topicId" to topicId),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    data?.let {
                        currentAnswerIsCollected = it.isCollect == 1
                        if (currentAnswerIsCollected) {
                            binding.title.setRightImg(R.mipmap.ic_collect1)
                        } else {
                            binding.title.setRightImg(R.mipmap.ic_unselect1)
                        }
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }

    private fun getCommonDetail(tagId: Int) {
        Post.get(
            "https://appapis2.dpm.org.cn/gugong/zjcTopicTagCategory/getDetail?",
            hashMapOf("tagCategoryId" to tagId.toString()),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    data?.let {
                        // Marks the header as category mode and adds it at index 0 before the
                        // question request starts, so list.first() exists when dealListData runs.
                        it.type = 1
                        it.tagId = tagId
                        list.add(it)
                        getCommonList(tagId)
                        getSecondBg("https://taociguan.dpm.org.cn" + data.tagCategoryImage) {bitmap->
                            bitmap.blurry6(binding.ivBlurry)
                        }
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }

    private fun getTopicDetail(showId: Int) {
        Post.get("https://appapis2.dpm.org.cn/gugong/zjcshow/getDetail?",
            hashMapOf("showId" to showId.toString()),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    data?.let {
                        // Marks the header as topic mode; the question list request is chained
                        // here for the same ordering reason as in getCommonDetail.
                        it.type = 0
                        it.showId = showId
                        list.add(it)
                        getTopicQuestionList(showId)
                        getSecondBg("https://taociguan.dpm.org.cn" + data.tagCategoryImage) {bitmap->
                            bitmap.blurry6(binding.ivBlurry)
                        }
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }

    fun getCommonList(tagId: Int) {
        Post.get(
            "https://appapis2.dpm.org.cn/gugong/zjctopic/getTopicsInTagCategory?",
            hashMapOf("tagCategoryId" to tagId.toString()),
            object : CallBack<List<AnswerBean>>() {
                override fun success(data: List<AnswerBean>?) {
                    // Null data is skipped, so no card is built and the progress stays unchanged.
                    data?.let {
                        dealListData(it)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    fun getTopicQuestionList(showId: Int) {
        Post.get(
            "https://appapis2.dpm.org.cn/gugong/zjctopic/getTopicsInShow?",
            hashMapOf("showId" to showId.toString()),
            object : CallBack<List<AnswerBean>>() {
                override fun success(data: List<AnswerBean>?) {
                    data?.let {
                        dealListData(it)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    private fun dealListData(argList: List<AnswerBean>) {
        // A size of 2 means an earlier load already added a question bean, which is dropped so the
        // new one replaces it.
        if (list.size == 2) {
            list.removeAt(1)
        }
        // The question bean copies the mode, ids and isRaffle from the header bean at index 0.
        val bean = AnswerBean()
        bean.tagId = tagId
        bean.showId = showId
        bean.type = list.first().type
        bean.isRaffle = list.first().isRaffle
        argList.forEach {
            //数据转换
            val answerList: List<AnswerBean> = gson.fromJson(
                it.answerList,
                object : TypeToken<List<AnswerBean>>() {}.type
            )
            // Ends at the last answer whose isTrue is set, or stays 0 if none is; for answers
            // [false, true, false, true] it ends at 3.
            var index = 0
            answerList.forEachIndexed { p, t ->
                if (t.isTrue) {
                    index = p
                }

            }
            // Every answer of the question gets the same rightIndex, which the result callback
            // compares with selectIndex.
            answerList.forEach { bean ->
                bean.rightIndex = index
            }
            it.answerListTest = answerList
        }

        // The parsed questions become the page data; progress is reset to the first question and
        // the pages are rebuilt.
        bean.answerListTest = argList
        list.add(bean)
        updatePb(0)
        addCard()
    }

    /**
     * Loads the image at the given address through SecondBgView and passes the bitmap to action.
     */
    fun getSecondBg(id: String, action: (bitmap: Bitmap) -> Unit) {
        SecondBgView(this).setImageUrl2(id, action)
    }


    private fun updatePb(position: Int) {
        binding.pbCount.let {
            // Progress is 1-based: position 4 with 12 questions shows "05" and "/12"; values of 10
            // and above are shown unpadded.
            it.progress = position + 1
            try {
                // If the last bean has no question list, the thrown exception is caught and max
                // keeps its previous value.
                it.max = list.last().answerListTest!!.size
            } catch (e: Exception) {
                p(e.toString())
            }
            binding.tvCurrentCount.text = if (it.progress < 10) {
                "0${it.progress}"
            } else it.progress.toString()
            binding.tvTotalCount.text = "/${if (it.max < 10) "0${it.max}" else it.max.toString()}"
        }
    }

    private fun addCard() {
        // Outer page listener: position 1 shows the collect button, progress bar and bottom menu
        // with the unselected icon, and other positions hide them.
        binding.dp.setOnPageSelect(object : DoublePage.OnPageSelect {
            override fun select(position: Int) {
                if (position == 1) {
                    binding.title.rightRoot.show()
                    binding.title.setRightImg(R.mipmap.ic_unselect1)
                    binding.llPb.show()
                    binding.flBottomMenu.show()
                } else {
                    binding.title.rightRoot.gone()
                    binding.llPb.hide()
                    binding.flBottomMenu.gone()
                }
            }
        })
        // Inner listener, called per question page with a 0-based position.
        binding.dp.addMain(list,
            object : DoublePage.OnPageSelect {
                override fun select(position: Int) {
                    updatePb(position)
                    // Position equal to the question count is the page after the last question;
                    // with 10 questions, position 10 hides the collect button and menu.
                    if (position == list.last().answerListTest!!.size) {
                        binding.title.rightRoot.gone()
                        binding.flBottomMenu.gone()
                    } else {
                        binding.title.rightRoot.show()
                        binding.flBottomMenu.show()
                    }
                    // The last question, position 9 of 10, relabels the next button as submit.
                    if (position == list.last().answerListTest!!.size - 1) {
                        binding.tvNext.text = "提交"
                    } else {
                        binding.tvNext.text = "下一题"
                    }
                    // The icon is reset to unselected right away, and the isCollect response then
                    // sets the real state.
                    isCollect()
                    binding.title.setRightImg(R.mipmap.ic_unselect1)
                }
            },
            object : QuestionCard.OnAnswerResult {
                override fun result(list: List<AnswerBean>) {
                    // Counts answers whose selected index matches the right index and shows the
                    // count padded to two digits below 10.
                    val rightCount = list.count {
                        it.rightIndex == it.selectIndex
                    }
                    binding.tvRightCount.text =
                        if (rightCount < 10) "0$rightCount" else rightCount.toString()
                }

            })
    }

    private fun toastCollect() {
        binding.ivCollectTip.show()
        // Shows the collect tip and hides it 2000 ms later on the current thread's looper.
        Handler().postDelayed({
            binding.ivCollectTip.gone()
        }, 2000)
    }
}
