/*
 * Shows a paged, pull-to-refresh list of links for the link id passed in the intent extra
 * intentType_themeList, and opens a tapped link with toLocalBrowser. init sets up the list and
 * refresh layout, then calls refreshList to load page one. Refresh and load-more gestures both go
 * through getList, which asks for ten records per page, keeps outLinkList in the same order as the
 * adapter and advances the page counter. finishLoad then closes whichever gesture started the
 * request.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.OutLinkAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.OutLinkBean
import com.talbetia.city.forbiddencity365.databinding.ActivityOutlinkListShowBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader

class OutlinkListShowActivity : BaseActivity<ActivityOutlinkListShowBinding>() {

    /**
     * Next page number to request, starting at 1; it advances only after a response with records
     * and is reset by refreshList.
     */
    private var current = 1

    /**
     * Holds every loaded record in adapter order, so a click position can be looked up here; page
     * one replaces its contents and later pages append.
     */
    val outLinkList= mutableListOf<OutLinkBean>()

    override fun layoutId(): View {
        binding = ActivityOutlinkListShowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.line.show()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        initList()
        refreshList()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    private fun initList() {
        binding.rvBeautiful.initRV(1)
        binding.rvBeautiful.addItemDecoration(GridViewSpaceItemDecoration(1, 7f.dip2px(),false))
        binding.rvBeautiful.adapter = OutLinkAdapter(binding.rvBeautiful.context).apply {
            setViewClick(object : ViewClickListener {
                override fun click(v: View, position: Int) {
                    // The position is used directly as an index into outLinkList, which stays
                    // aligned because every adapter update mirrors a change made to this list.
                    toLocalBrowser(binding.rvBeautiful.context,outLinkList[position].linkUrl,outLinkList[position].linkId,outLinkList[position].linkTitle)
                }
            })
        }
        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Auto load-more lets the footer fetch the next page when scrolling reaches the end,
            // calling getList with its default loadMore of true.
            setEnableAutoLoadMore(true)
            setRefreshHeader(RefreshHeader(this@OutlinkListShowActivity))
            setRefreshFooter(RefreshFooter(this@OutlinkListShowActivity))
            setOnRefreshListener { refreshList() }
            setOnLoadMoreListener { getList() }
        }
    }

    private fun refreshList() {
        // Resetting to page one makes the next success replace the list instead of appending, and
        // the end-of-list text shown after the last page is hidden again.
        current = 1
        binding.tvBottom.gone()
        getList(false)
    }

    private fun getList(loadMore: Boolean = true) {
        loading.addSelf2View()
        Post.get("https://api.example/app/zjcLinkContent/queryLinkList?",
            hashMapOf("size" to "10","current" to current.toString(),"linkId" to intent.getIntExtra("intentType_themeList",0).toString()),
            object : CallBack<OutLinkBean>() {
                override fun success(data: OutLinkBean?) {
                    loading.removeSelf()
                    var noMore = false
                    if (data != null) {
                        data.records?.let { record ->
                            if (current == 1) {
                                outLinkList.clear()
                                outLinkList.addAll(record)
                                updateBeautiful(outLinkList)
                            } else {
                                outLinkList.addAll(record)
                                updateBeautifulRange(record)
                            }
                        }
                        // Any non-empty page moves on to the next page, and an empty or missing
                        // records list marks the end, so a final page of four still advances and
                        // the following empty request ends loading; a null body leaves both
                        // current and noMore unchanged.
                        if (!data.records.isNullOrEmpty()) {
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
                    // noMore defaults to false here, so a failed load-more can be tried again from
                    // the footer.
                    finishLoad(loadMore)
                }
            })
    }

    private fun updateBeautiful(list: MutableList<OutLinkBean>) {
        // An empty list hides the refresh layout and shows llEmpty in its place; the adapter is
        // updated either way.
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }
        val adapter = binding.rvBeautiful.adapter as OutLinkAdapter
        adapter.update(list)
    }

    private fun updateBeautifulRange(list: List<OutLinkBean>) {
        val adapter = binding.rvBeautiful.adapter as OutLinkAdapter
        adapter.updateRange(list)
    }

    private fun finishLoad(loadMore: Boolean, noMore: Boolean = false) {
        // noMore only matters for load-more; a refresh, including the first load from init, just
        // ends the header.
        if (loadMore) {
            binding.srl.finishLoadMore()
            if (noMore) {
                binding.tvBottom.show()
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.srl.finishRefresh()
        }
    }
}
