/*
 * Shows a paged, pull-to-refresh list of articles for one link id passed in the launching intent,
 * and opens the detail screen for a tapped article. init sets up the title and list, then asks for
 * the first page through refreshList. Both the refresh and load-more listeners lead into getList,
 * which posts a page request and merges the result into articleList. The page counter current and
 * articleList are shared state: a refresh sets current back to 1, so the next successful response
 * replaces the list instead of appending to it. finishLoad then ends whichever refresh or
 * load-more animation the request started.
 */
package com.talbetia.city.forbiddencity365.activity

import android.app.Activity
import android.view.View

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.SearchArticleAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.databinding.ActivityArticleListShowBinding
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

class ArticleListShowActivity : BaseActivity<ActivityArticleListShowBinding>() {

    override fun layoutId(): View {
        binding = ActivityArticleListShowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.line.show()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        initList()
        // The first request comes after initList because the response handlers cast
        // rvBeautiful.adapter to SearchArticleAdapter, which must already be set.
        refreshList()
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }

    private fun initList() {
        binding.rvBeautiful.initRV(1)
        // A one-column grid with 7dp of spacing, converted to pixels.
        binding.rvBeautiful.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(7f), false))
        val adapter = SearchArticleAdapter(this)
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // The RecyclerView's context is this Activity, which Anko's startActivity uses to
                // build an Intent from the pairs as extras.
                val activity = binding.rvBeautiful.context as Activity
                // The whole ArticleBean goes in as intentData, so it must be a type Anko can put
                // into an Intent. The title key is the same one this screen reads for its own
                // title.
                val pairs = arrayOf<Pair<String, Any?>>(
                    "intentData" to articleList[position],
                    "intentTitleText" to articleList[position].articleTitle
                )
                // ignore repeated taps within 500 ms
                if ((System.currentTimeMillis() - first) > 500) {
                    // first is only updated on accepted taps. For example, a tap 300 ms after the
                    // last accepted one is dropped, and a tap at 600 ms opens the detail.
                    first = System.currentTimeMillis()
                    activity.startActivity<ArticleDetailActivity>(*pairs)
                }
            }
        })
        binding.rvBeautiful.adapter = adapter

        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setEnableAutoLoadMore(true)
        binding.srl.setRefreshHeader(RefreshHeader(this@ArticleListShowActivity))
        binding.srl.setRefreshFooter(RefreshFooter(this@ArticleListShowActivity))
        binding.srl.setOnRefreshListener {
            refreshList()
        }
        binding.srl.setOnLoadMoreListener {
            // Calls getList with the default loadMore = true, so finishLoad ends the load-more
            // animation and may mark that there is no more data.
            getList()
        }
    }

    /**
     * A 1-based page index sent to the server. It advances only after a response that contains
     * records.
     */
    private var current = 1

    private fun refreshList() {
        // With current at 1, the success branch clears and replaces the list. tvBottom is hidden
        // because a fresh load may have further pages.
        current = 1
        binding.tvBottom.gone()
        getList(false)
    }

    /**
     * Backs the adapter. The click handler indexes it by adapter position, so it must stay in the
     * same order as the adapter's items.
     */
    val articleList = mutableListOf<ArticleBean>()

    private fun getList(loadMore: Boolean = true) {
        // The indicator is removed again in both success and fail.
        loading.addSelf2View()
        val data = hashMapOf<String, String>()
            .apply {
                put("size", "10")
                put("current", current.toString())
                // The link id comes from the intent and is 0 if the extra is missing.
                put("linkId", intent.getIntExtra("intentType_themeList", 0).toString())
            }
        Post.get("https://api.museum.example/app/zjcLinkContent/queryArticleList?", data,
            object : CallBack<ArticleBean>() {
                override fun success(data: ArticleBean?) {
                    loading.removeSelf()
                    var isLast = false
                    if (data != null) {
                        // If records is null, neither the list nor the UI changes. The
                        // replace-or-append choice depends on current at the time the response
                        // arrives.
                        data.records?.let { beauty ->
                            if (current == 1) {
                                articleList.clear()
                                articleList.addAll(beauty)
                                updateBeautiful(articleList)
                            } else {
                                articleList.addAll(beauty)
                                updateBeautifulRange(beauty)
                            }
                        }
                        // Example: page 1 returns 10 records, so current becomes 2 and the next
                        // load-more asks for page 2. If that page is empty, current stays at 2 and
                        // isLast is set. A null data skips both branches, so isLast stays false.
                        if (!data.records.isNullOrEmpty()) {
                            current++
                        } else {
                            isLast = true
                        }
                    }
                    finishLoad(loadMore, isLast)
                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    // current is not changed here, so the next load-more asks for the same page
                    // again.
                    finishLoad(loadMore)
                }
            })
    }

    private fun updateBeautiful(list: List<ArticleBean>) {
        // An empty first page swaps the list area for llEmpty and hides the refresh layout with
        // it.
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }
        (binding.rvBeautiful.adapter as SearchArticleAdapter).update(list)
    }

    private fun updateBeautifulRange(list: List<ArticleBean>) {
        (binding.rvBeautiful.adapter as SearchArticleAdapter).updateRange(list)
    }

    private fun finishLoad(loadMore: Boolean, isLast: Boolean = false) {
        // Only a load-more that got an empty page shows tvBottom and stops further loading. A
        // refresh only ends its animation.
        if (loadMore) {
            binding.srl.finishLoadMore()
            if (isLast) {
                binding.tvBottom.show()
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.srl.finishRefresh()
        }
    }
}
