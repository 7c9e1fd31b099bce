/*
 * Shows a horizontally paged carousel of question categories with a row of indicator dots, loaded
 * by a network list request when the view is built. The constructor sets up the pager adapter and
 * page callback, then the dot adapter, and only then starts the request. That order matters
 * because the success handler casts both adapters and would fail if either were unset.
 * questionList and questionPointList stay index-aligned: each category gets one dot, and the page
 * callback marks the dot for the current page. Tapping a category records its name, scrolls to it
 * and opens that category's question list.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.adapter.AnswerQuestionAdapter
import com.talbetia.city.forbiddencity365.adapter.AnswerQuestionBankMenuAdapter
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutQuestionBankBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.activity.QuestionListActivity1
import org.jetbrains.anko.internals.AnkoInternals

class AnswerQuestionBank @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseFrameView<LayoutQuestionBankBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Menu entries for rvMenu; after each menu click, exactly one entry is selected, the one at
     * the tapped position.
     */
    private val menuList = mutableListOf<AnswerBean>()
    /**
     * Categories shown by rvQuestion. The list is replaced whole on each successful fetch, and the
     * click handler indexes it by pager position.
     */
    private val questionList = mutableListOf<AnswerBean>()
    /**
     * One dot per category, in the same order as questionList; select marks the dot for the
     * current page.
     */
    private val questionPointList = mutableListOf<BeautifulBean>()

    init {
        // binding is assigned first because every later step reads it.
        this.binding = LayoutQuestionBankBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        click()
        initQuestion()
        initQuestionPoint()
        getQuestionList()
    }

    private fun initMenu() {
        binding.rvMenu.initRV(0)
        val adapter = AnswerQuestionBankMenuAdapter(context)
        binding.rvMenu.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                menuList.forEachIndexed { index, answerBean ->
                    answerBean.select = index == position
                }
                adapter.update(menuList)

            }
        })
    }


    private fun initQuestion() {
        val adapter = AnswerQuestionAdapter(context)
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Casting context to Activity requires this view to be inflated with an Activity
                // context; all of the tap handling runs as the block passed to login.
                login(context as Activity) {
                    submitDataAcquisition(26, questionList[position].tagCategoryName)
                    binding.rvQuestion.setCurrentItem(position, true)
                    val activity = context as Activity
                    // Ignore repeated taps within 500 ms
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        // The extras give the list screen its title, type "1" and the category id
                        // to load.
                        AnkoInternals.internalStartActivity(
                            activity,
                            QuestionListActivity1::class.java,
                            arrayOf<Pair<String, Any?>>(
                                "intentTitleText" to "分类答题",
                                "intentType" to "1",
                                "intentParam1" to questionList[position].tagCategoryId
                            )
                        )
                    }
                }

            }
        })
        binding.rvQuestion.adapter = adapter
        binding.rvQuestion.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Exactly one dot, the one at the new page index, is selected before the dot
                // adapter is refreshed.
                questionPointList.forEachIndexed { index, beautifulBean ->
                    beautifulBean.select = position == index
                }
                val adapterPoint: BeautifulPagePointAdapter = binding.rvQuestionPoint.adapter as BeautifulPagePointAdapter
                adapterPoint.update(questionPointList)
            }
        })
        binding.rvQuestion.getRecyclerView()?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            // Equal side padding of (screenArray[0] - dip2px(107f)) / 2 with clipToPadding off
            // centres each page and leaves neighbouring pages visible at the edges. For example,
            // 1080 and 321 give 379 on each side.
            it.setPadding(
                (screenArray[0] - dip2px(107f)) / 2, 0,
                (screenArray[0] - dip2px(107f)) / 2, 0
            )
            it.clipToPadding = false
        }
    }

    private fun initQuestionPoint() {
        binding.rvQuestionPoint.initRV(0)
        val adapter = BeautifulPagePointAdapter(context)
        binding.rvQuestionPoint.adapter = adapter
    }

    private fun click() {

    }

    private fun getMenu() {
        Post.get(
            "https://api.example/gugong/zjcTopicTagCategory/getList",
            hashMapOf(),
            object : CallBack<List<AnswerBean>>() {
                override fun success(data: List<AnswerBean>?) {
                    // A null list leaves the menu unchanged; otherwise the first entry starts
                    // selected.
                    data?.let {
                        menuList.clear()
                        menuList.addAll(data)
                        menuList.first().select = true
                        val adapter: AnswerQuestionBankMenuAdapter = binding.rvMenu.adapter as AnswerQuestionBankMenuAdapter
                        adapter.update(menuList)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            }
        )
    }


    private fun getQuestionList() {
        val map2 = hashMapOf<String, String>("status" to "1")
        Post.get("https://api.example/gugong/zjcTopicTagCategory/getList?", map2, object : CallBack<List<AnswerBean>>() {
            override fun success(data: List<AnswerBean>?) {
                // A null list leaves the carousel and the dots as they were.
                data?.let {
                    questionList.clear()
                    questionList.addAll(data)
                    val adapter: AnswerQuestionAdapter = binding.rvQuestion.adapter as AnswerQuestionAdapter
                    adapter.update(questionList)
                    //默认选中
                    val indexOf = if (questionList.size > 2) {
                        1
                    } else {
                        0
                    }
                    binding.rvQuestion.setCurrentItem(indexOf, false)
                    // Dots are rebuilt after the jump so their count matches the new list and only
                    // the dot at indexOf is selected, whatever the page callback marked on the old
                    // list.
                    questionPointList.clear()
                    questionList.forEach { _ ->
                        questionPointList.add(BeautifulBean())
                    }
                    questionPointList.forEachIndexed { index, beautifulBean ->
                        if (index == indexOf)
                            beautifulBean.select = true
                    }
                    val adapterPoint: BeautifulPagePointAdapter = binding.rvQuestionPoint.adapter as BeautifulPagePointAdapter
                    adapterPoint.update(questionPointList)
                }
            }

            override fun fail(error: String) {
                td(error)
            }

        })
    }
}
