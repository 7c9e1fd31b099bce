/*
 * Shows a paged, pull-to-refresh list of the user's collected articles and opens an article's
 * detail screen when one is tapped. init builds the list and its refresh layout, then loads page
 * 1. A refresh resets the page counter to 1, while a load-more requests the current page. Each
 * response either replaces the shared articleList (page 1) or appends to it, and the page counter
 * advances only while the loaded count is below the server's total. finishLoad then ends whichever
 * refresh or load-more gesture started the request.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.SearchArticleAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.databinding.ActivityCollectArticleBinding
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
import org.jetbrains.anko.startActivity

class CollectArticleActivity : BaseActivity<ActivityCollectArticleBinding>() {

    override fun layoutId(): View {
        // Assigns the inherited binding that init and the other methods read, then returns its
        // root view to the base class.
        binding = ActivityCollectArticleBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("我收藏的文章")
        binding.title.line.show()
        // initList must run before refreshList, because updateArticle casts the adapter that
        // initList installs.
        initList()
        initSrl()
        refreshList()
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }

    /**
     * Holds every record loaded so far across pages; tap positions index into it, so it must stay
     * in the same order as the adapter's items.
     */
    private val articleList = mutableListOf<ArticleBean>()
    /**
     * Page number sent with the next request; starts at 1 and only advances after a successful
     * response.
     */
    private var current = 1
    private fun initList() {
        binding.rvList.initRV(1)
        binding.rvList.addItemDecoration(
            GridViewSpaceItemDecoration(
                1,
                7f.dip2px(), false
            )
        )
        val adapter = SearchArticleAdapter(this)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // first is a shared timestamp from util; a tap within 500 ms of the last accepted
                // one is dropped, so rapid taps open a single detail screen.
                if (System.currentTimeMillis() - first > 500) {
                    first = System.currentTimeMillis()
                    startActivity<ArticleDetailActivity>(
                        "intentData" to articleList[position],
                        "intentTitleText" to articleList[position].articleTitle
                    )
                }
            }
        })
    }


    private fun initSrl() {
        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Load-more fires only on an explicit pull-up, not automatically when scrolling
            // reaches the end.
            setEnableAutoLoadMore(false)
            setRefreshHeader(RefreshHeader(this@CollectArticleActivity))
            setRefreshFooter(RefreshFooter(this@CollectArticleActivity))
            setOnRefreshListener {
                refreshList()
            }
            setOnLoadMoreListener {
                //加载更多
                getList()
            }
        }
    }

    private fun refreshList() {
        current = 1
        getList(false)
    }

    /**
     * loadMore defaults to true for the load-more listener; refreshList passes false so that
     * finishLoad ends the refresh gesture instead.
     */
    private fun getList(loadMore: Boolean = true) {
        loading.addSelf2View()
        Post.get("https://api.app.example/app/zjcArticleCollect/page?", hashMapOf("current" to current.toString()),
            object : CallBack<ArticleBean>() {
                override fun success(data: ArticleBean?) {
                    loading.removeSelf()
                    var noMoreData = false
                    data?.records?.let {
                        // Page 1 replaces the list and redraws it fully; later pages append, and
                        // only the new records go to the adapter.
                        if (current == 1) {
                            articleList.clear()
                            articleList.addAll(it)
                            updateArticle(articleList)
                        } else {
                            articleList.addAll(it)
                            updateArticleRange(it)
                        }
                    }
                    // Example: total 25 in pages of 10. After page 2 the size is 20 < 25, so
                    // current becomes 3. Page 3 brings the size to 25, so noMoreData is set. A
                    // null response leaves current unchanged and noMoreData false.
                    if (data != null) {
                        // advance the page only while more records remain
                        if (articleList.size < data.total) {
                            current++
                        } else {
                            noMoreData = true
                        }
                    }
                    finishLoad(loadMore, noMoreData)
                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    // noMoreData stays false here, so after a failed load-more the footer can
                    // retry the same page.
                    finishLoad(loadMore)
                }
            })
    }

    /**
     * Shows either the empty view or the refresh layout, depending on whether anything was loaded,
     * then gives the adapter the whole list.
     */
    private fun updateArticle(articleList: MutableList<ArticleBean>) {
        if (articleList.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }
        (binding.rvList.adapter as SearchArticleAdapter).update(articleList)
    }

    private fun updateArticleRange(articleList: MutableList<ArticleBean>) {
        (binding.rvList.adapter as SearchArticleAdapter).updateRange(articleList)
    }

    /**
     * On refresh, noMoreData is not applied; only a load-more response can mark the footer as
     * having no more data.
     */
    private fun finishLoad(loadMore: Boolean, noMoreData: Boolean = false) {
        if (loadMore) {
            binding.srl.finishLoadMore()
            if (noMoreData) {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.srl.finishRefresh()
        }
    }
}
