/*
 * Shows a paged, pull-to-refresh list of the user's collected buildings and opens a building's
 * detail screen by its houseId when one is tapped. init sets up the list and refresh layout before
 * requesting page 1. Refresh resets current to 1, and load-more requests whatever page current
 * holds. Every response either replaces buildingList or appends to it, and current advances only
 * while fewer records than the server's total have been loaded. finishLoad closes the matching
 * refresh or load-more indicator.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.SearchBuildingAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.ActivityCollectBuildingBinding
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

class CollectBuildingActivity : BaseActivity<ActivityCollectBuildingBinding>() {

    override fun layoutId(): View {
        // Sets the inherited binding that every later method relies on, and returns its root as
        // the content view.
        binding = ActivityCollectBuildingBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("我收藏的建筑")
        binding.title.line.show()
        // Order matters: the adapter must exist before refreshList's response reaches
        // updateBuilding, which casts it.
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
     * Accumulates all pages in display order; tap positions look up houseId here, so it must match
     * the adapter's items.
     */
    private val buildingList = mutableListOf<SearchBean>()
    /**
     * Next page to request; incremented only after a successful response shows that more records
     * remain.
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
        val adapter = SearchBuildingAdapter(this)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Taps closer than 500 ms to the last accepted one, as tracked by the shared util
                // timestamp, are ignored, which prevents duplicate detail screens.
                if (System.currentTimeMillis() - first > 500) {
                    first = System.currentTimeMillis()
                    startActivity<BuildingDetailActivity>(
                        "intentParam1" to buildingList[position].houseId
                    )
                }
            }
        })
    }


    private fun initSrl() {
        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Load-more runs only when the user pulls up, never automatically at the list end.
            setEnableAutoLoadMore(false)
            setRefreshHeader(RefreshHeader(this@CollectBuildingActivity))
            setRefreshFooter(RefreshFooter(this@CollectBuildingActivity))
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
     * The default true serves the load-more listener; refreshList passes false so the refresh
     * indicator is the one closed.
     */
    private fun getList(loadMore: Boolean = true) {
        loading.addSelf2View()
        Post.get(
            "https://api.app.example/app/zjcYardHouseCollect/getList?", hashMapOf("current" to current.toString()),
            object : CallBack<SearchBean>() {
                override fun success(data: SearchBean?) {
                    loading.removeSelf()
                    var noMoreData = false
                    data?.records?.let {
                        // current == 1 means a fresh load, so stale entries are cleared; otherwise
                        // only the new page is appended and passed to the adapter.
                        if (current == 1) {
                            buildingList.clear()
                            buildingList.addAll(it)
                            updateBuilding(buildingList)
                        } else {
                            buildingList.addAll(it)
                            updateBuildingRange(it)
                        }
                    }
                    // Example: total 12, pages of 10. Page 1 gives size 10 < 12, so current
                    // becomes 2. Page 2 adds 2, making size 12, so noMoreData becomes true. A null
                    // data skips this step.
                    if (data != null) {
                        // advance the page only while more records remain
                        if (buildingList.size < data.total) {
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
                    // With noMoreData left at its default of false, a failed load-more keeps the
                    // footer active so the same page can be retried.
                    finishLoad(loadMore)
                }
            })
    }

    /**
     * An empty result hides the refresh layout and shows llEmpty; otherwise the reverse. The
     * adapter receives the full accumulated list.
     */
    private fun updateBuilding(articleList: MutableList<SearchBean>) {
        if (articleList.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }
        (binding.rvList.adapter as SearchBuildingAdapter).update(articleList)
    }

    private fun updateBuildingRange(articleList: List<SearchBean>) {
        (binding.rvList.adapter as SearchBuildingAdapter).updateRange(articleList)
    }

    /**
     * noMoreData only matters for load-more; a refresh just ends the refresh indicator.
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
