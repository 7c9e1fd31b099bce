/*
 * Shows the user's score history as a paged list, together with this month's challenge score
 * measured against the month's target. init starts three independent requests: getCommonInfo sets
 * the progress bar maximum, getTodayAnswerStatus fills in the month score, the new score and its
 * bottom margin, and getList loads page one of the history. The first two can return in either
 * order, so the month score is kept in currentMonthScore and applied again once the maximum is
 * known. Paging stops when the number of loaded records reaches the total reported by the server.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import android.widget.RelativeLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.ScoreHistoryAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.databinding.ActivityScoreHistoryListBinding
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.currentMilliSecond
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.monthToChinese
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.time2String
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader

class ScoreHistoryListActivity : BaseActivity<ActivityScoreHistoryListBinding>() {

    /**
     * History page to request next; refreshList sets it back to 1, and it grows while fewer
     * records than the server total have been loaded.
     */
    private var current = 1

    /**
     * Last month score received, kept so getCommonInfo can apply it again after changing the bar's
     * maximum; it stays 0 until getTodayAnswerStatus delivers a bean.
     */
    private var currentMonthScore = 0

    private val list = mutableListOf<CommonBean>()

    override fun layoutId(): View {
        binding = ActivityScoreHistoryListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.line.show()
        binding.title.setTitle("学识积分详情")
        initList()
        initSrl()
        getCommonInfo()
        // Takes the current month from the current time as an integer and lets monthToChinese turn
        // it into the month text of the heading.
        binding.tvScoreTitle.text = "${monthToChinese(currentMilliSecond.time2String("M").toInt())}挑战积分"
        getTodayAnswerStatus {
            binding.tvProgress.text = it.monthScore.toString()
            currentMonthScore = it.monthScore
            binding.pb.progress = it.monthScore
            binding.tvScore.text = "${it.newScore}"
            /**
             * num<1000
             * bm - 29
             *
             * 1000<=num<10000
             * bm - 29
             *
             * 10000<=num
             * bm - 34
             */
            val newScore = it.newScore
            // For example, a newScore of 12000 falls through to else and gets 34dp, while 500 or
            // 9999 get 29dp; negative values also take the first branch.
            val marginBottom = when {
                newScore < 1000 -> {
                    29f
                }

                newScore in 1000..9999 -> {
                    29f
                }

                else -> {
                    34f
                }
            }
            // The cast needs tvScore to sit inside a RelativeLayout, and assigning the params back
            // is what makes the view lay out again with the new margin.
            val layoutParams = binding.tvScore.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = marginBottom.dip2px()
            binding.tvScore.layoutParams = layoutParams
        }
        getList()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    private fun getCommonInfo() {
        Post.get("https://api.example/app/zjcMonthScoreConfig/getCurrentMonth?", hashMapOf(),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    data?.let {
                        binding.tvMax.text = "/${data.score}"
                        binding.pb.max = data.score
                        // Progress is set again after max because a ProgressBar keeps progress
                        // within its current maximum, so a score that arrived while the default
                        // maximum was in effect could have been cut short.
                        binding.pb.progress = currentMonthScore
                    }
                }

                override fun fail(error: String) {
                    error.td()
                }
            })
    }

    private fun getTodayAnswerStatus(action: (AnswerBean) -> Unit) {
        Post.get("https://api.example/app/zjctopicanswer/getTodayAnswer", hashMapOf(),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    // A successful call with no body skips action, which leaves the score views as
                    // they were.
                    data?.let {
                        action(data)
                    }
                }

                override fun fail(error: String) {
                    error.td()
                    // On failure, action still runs with a default-constructed AnswerBean, so the
                    // score views are filled from its default values.
                    action(AnswerBean())
                }
            })
    }

    private fun initSrl() {
        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Auto load-more is off, so the next page is fetched only when the user pulls up past
            // the footer.
            setEnableAutoLoadMore(false)
            setRefreshHeader(RefreshHeader(this@ScoreHistoryListActivity))
            setRefreshFooter(RefreshFooter(this@ScoreHistoryListActivity))
            setOnRefreshListener { refreshList() }
            setOnLoadMoreListener { getList() }
        }
    }

    private fun refreshList() {
        current = 1
        getList(false)
    }

    private fun getList(loadMore: Boolean = true) {
        loading.addSelf2View()
        // Only the page number is sent, and the page size is left to the server.
        Post.get("https://api.example/app/pointsLog/myList?", hashMapOf("current" to current.toString()),
            object : CallBack<CommonBean>() {
                override fun success(data: CommonBean?) {
                    loading.removeSelf()
                    var noMore = false
                    if (data != null) {
                        data.records?.let { record ->
                            if (current == 1) {
                                list.clear()
                                list.addAll(record)
                                update(list)
                            } else {
                                list.addAll(record)
                                updateRange(record)
                            }
                        }
                        // The end is decided by count rather than by an empty page: with a total
                        // of 25 and pages of ten, list.size goes 10, 20, 25, so current advances
                        // twice and the third response sets noMore; a null body leaves current
                        // unchanged.
                        if (list.size < data.total) {
                            current++
                        } else {
                            noMore = true
                        }
                    }
                    finishLoad(loadMore, noMore)
                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    // noMore stays false after a failure, so the footer still allows another
                    // attempt.
                    finishLoad(loadMore)
                }
            })
    }

    private fun update(list: List<CommonBean>) {
        val adapter = binding.rvList.adapter as ScoreHistoryAdapter
        adapter.update(list)
    }

    private fun updateRange(list: List<CommonBean>) {
        val adapter = binding.rvList.adapter as ScoreHistoryAdapter
        adapter.updateRange(list)
    }

    private fun finishLoad(loadMore: Boolean, noMore: Boolean = false) {
        // Only a load-more can mark the end; refreshes, including the first load from init, just
        // end the header.
        if (loadMore) {
            binding.srl.finishLoadMore()
            if (noMore) {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.srl.finishRefresh()
        }
    }

    private fun initList() {
        // update and updateRange later cast rvList.adapter back to ScoreHistoryAdapter, so the
        // adapter set here must keep that type.
        binding.rvList.initRV(1)
        val adapter = ScoreHistoryAdapter(this@ScoreHistoryListActivity)
        binding.rvList.adapter = adapter
    }
}
