/*
 * Shows the user's collected quiz entries as a paged list with pull to refresh and pull to load
 * more. refreshList resets the page counter to 1, and getList requests the page it holds. Page 1
 * replaces the list and toggles the empty view, while later pages are appended and only the new
 * records go to the adapter. The counter moves on only while the loaded count is below the server
 * total, and finishLoad closes whichever gesture started the request. Tapping a row opens
 * SearchAnswerActivity with that entry, throttled by the shared util property first.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.SearchAnswerAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.ActivityCollectAnswerBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 描述:收藏答题
 */
class CollectAnswerActivity : BaseActivity<ActivityCollectAnswerBinding>() {

    //数据
    private val answerList: MutableList<AnswerBean> = mutableListOf()
    /**
     * Page number the next getList sends. It starts at 1, is reset by refreshList, and only moves
     * forward after a successful page that still leaves records outstanding.
     */
    private var current: Int = 1

    override fun layoutId(): View {
        binding = ActivityCollectAnswerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * refreshList goes last so the adapter cast in updateAnswer finds the adapter set by initList.
     */
    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("我收藏的答题")
        binding.title.line.show()
        initList()
        initSrl()
        refreshList()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    private fun initList() {
        binding.rvList.initRV(1)

        val margin = 7f.dip2px()
        binding.rvList.addItemDecoration(
            GridViewSpaceItemDecoration(
                1,
                margin,
                false
            )
        )
        val adapter = SearchAnswerAdapter(this)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            // The tapped AnswerBean itself goes as the intentData extra, so the position must
            // match answerList. A tap within 500 ms of a throttled tap on any screen sharing first
            // is dropped.
            override fun click(v: View, position: Int) {
               // ignore repeated taps within 500 ms
               if (System.currentTimeMillis() - first > 500L) {
                   first = System.currentTimeMillis()
                   AnkoInternals.internalStartActivity(
                       this@CollectAnswerActivity,
                       SearchAnswerActivity::class.java,
                       arrayOf(
                           "intentData" to answerList[position],
                           "intentTitleText" to "收藏答题"
                       )
                   )
               }
            }
        })
    }

    private fun initSrl() {
        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Automatic load-more is off, so the next page is fetched only when the user drags the
            // footer; that listener calls getList with loadMore left true.
            setEnableAutoLoadMore(false)
            setRefreshHeader(RefreshHeader(this@CollectAnswerActivity))
            setRefreshFooter(RefreshFooter(this@CollectAnswerActivity))
            setOnRefreshListener { refreshList() }
            setOnLoadMoreListener { getList() }
        }
    }

    /**
     * Called on start and on pull down; the false flag makes finishLoad close the refresh header
     * rather than the footer.
     */
    private fun refreshList() {
        current = 1
        getList(false)
    }

    private fun getList(loadMore: Boolean = true) {
        // The loading view is removed in both callbacks, so every request hides it again whether
        // it succeeds or fails.
        loading.addSelf2View()
        Post.get(
            "https://api.museum.example/app/zjcUserTopic/page?", hashMapOf(
                "current" to current.toString(),
            ),
            object : CallBack<AnswerBean>() {
                // AnswerBean serves both as the page wrapper with records and total and as the row
                // type. A null body finishes the gesture with more data still assumed available.
                override fun success(data: AnswerBean?) {
                    loading.removeSelf()
                    var noMoreData = false
                    data?.let {
                        // Null records leave the list unchanged, but the total check below still
                        // runs against data.
                        data.records?.let {
                            if (current == 1) {
                                answerList.clear()
                                answerList.addAll(it)
                                updateAnswer(answerList)
                            } else {
                                answerList.addAll(it)
                                updateAnswerRange(it)
                            }
                        }

                        // Example: with a total of 25 and 10 records per page, pages 1 and 2 bring
                        // the list to 10 and 20 and move current to 2 and 3. Page 3 brings it to
                        // 25, sets noMoreData and leaves current at 3.
                        if (answerList.size >= it.total) {
                            noMoreData = true
                        } else {
                            current++
                        }

                    }
                    finishLoad(loadMore, noMoreData)
                }

                // current is not changed here, so the next pull asks for the same page again.
                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    finishLoad(loadMore)
                }
            }
        )
    }

    /**
     * Only used for page 1; an empty first page hides the refresh layout and shows the empty view
     * instead.
     */
    private fun updateAnswer(list: MutableList<AnswerBean>) {
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }

        (binding.rvList.adapter as SearchAnswerAdapter).update(list)
    }

    /**
     * Hands the adapter only the newly fetched records, while answerList already holds them
     * appended after the earlier ones.
     */
    private fun updateAnswerRange(list: MutableList<AnswerBean>) {
        (binding.rvList.adapter as SearchAnswerAdapter).updateRange(list)
    }

    /**
     * On a refresh, noMoreData is ignored, so a first page that already covers the total does not
     * mark the footer as finished.
     */
    private fun finishLoad(loadMore:Boolean,noMoreData:Boolean = false){
        if (loadMore){
            binding.srl.finishLoadMore()
            if (noMoreData){
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }else{
            binding.srl.finishRefresh()
        }
    }
}
