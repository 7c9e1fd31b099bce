/*
 * Shows a paged, two-column list of videos and opens the video detail screen when an item is
 * tapped. The "intentType" extra picks one of two endpoints. init sets up the title bar, then
 * initList wires the adapter and the refresh layout, then refreshList loads the first page.
 * `current` and `videoList` hold the paging state: getList posts the current page, and success
 * either replaces the list (page 1) or appends to it. finishLoad then closes whichever indicator
 * started the request.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.ThemeVideoListAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.ActivityVideoListShowBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initGV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader
import org.jetbrains.anko.internals.AnkoInternals

class VideoListShowActivity : BaseActivity<ActivityVideoListShowBinding>() {
    override fun layoutId(): View {
        binding = ActivityVideoListShowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.line.show()
        binding.title.setBackRes(R.mipmap.ic_back)
        // A missing extra is null, and null.toString() gives the text "null", so that becomes the
        // title.
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        initList()
        refreshList()
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }

    /**
     * The next page to request. It resets to 1 on refresh and advances only after a response with
     * at least one record, so a failed or empty request asks for the same page again.
     */
    private var current = 1
    /**
     * Kept in the same order as the adapter, so the click position indexes straight into it.
     */
    private var videoList = mutableListOf<BeautifulBean>()

    private fun initList() {
        binding.rvBeautiful.initGV(2).let {
            ThemeVideoListAdapter(this).let {
                binding.rvBeautiful.adapter = it
                it.setViewClick(object : ViewClickListener {
                    override fun click(v: View, position: Int) {
                        // The tap is reported before the debounce check, so it is reported even
                        // when navigation is skipped.
                        submitDataAcquisition(50, videoList[position].videoId, videoList[position].videoTitle)
                        // ignore repeated taps within 500 ms
                        if (System.currentTimeMillis() - first > 500L) {
                            // `first` is a top-level value imported from util, not a field of this
                            // activity, so the 500 ms window is measured against a timestamp held
                            // outside this screen.
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                    this@VideoListShowActivity,
                                    VideoShowActivity::class.java,
                                    arrayOf("intentData" to videoList[position])
                            )
                        }
                    }
                })
            }
            binding.srl.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                setEnableAutoLoadMore(true)
                setRefreshHeader(RefreshHeader(this@VideoListShowActivity))
                setRefreshFooter(RefreshFooter(this@VideoListShowActivity))
                // Refresh goes through refreshList so the page resets and the bottom marker hides;
                // load-more calls getList with its default loadMore = true.
                setOnRefreshListener {
                    refreshList()
                }
                setOnLoadMoreListener {
                    getList()
                }
            }
        }
    }

    private fun refreshList() {
        current = 1
        binding.tvBottom.gone()
        // Passing false makes finishLoad stop the refresh header rather than the load-more footer.
        getList(false)
    }

    private fun getList(loadMore: Boolean = true) {
        loading.addSelf2View()
        val params = hashMapOf<String, String>()
        var url = ""
        params["size"] = "10"
        params["current"] = current.toString()
        // The collect list sends only the paging params. The theme list adds linkId, read from the
        // int extra keyed "intentType_themeList", which defaults to 0.
        when (intent.getStringExtra("intentType")) {
            "intentType_collectList" -> {
                url = "https://appapis.example/app/zjcVideoCollect/page?"
            }
            "intentType_themeList" -> {
                params["linkId"] = intent.getIntExtra("intentType_themeList", 0).toString()
                url = "https://appapis.example/app/zjcLinkContent/queryVideoList?"
            }
        }
        Post.get(
                url, params,
                object : CallBack<BeautifulBean>() {
                    override fun success(data: BeautifulBean?) {
                        loading.removeSelf()
                        var isBottom = false
                        data?.let {
                            it.records?.let {
                                // Example: page 1 returns 10 records, which replace videoList, and
                                // current becomes 2. Page 2 then appends its records and hands
                                // only those new records to updateRange.
                                if (current == 1) {
                                    videoList.clear()
                                    videoList.addAll(it)
                                    updateBeautiful(videoList)
                                } else {
                                    videoList.addAll(it)
                                    updateBeautifulRange(it)
                                }
                            }
                            // Null data leaves isBottom false. A null or empty records list sets
                            // it true and keeps current unchanged.
                            isBottom = it.records.isNullOrEmpty()
                            if (!isBottom) {
                                current++
                            }
                        }
                        finishLoad(loadMore, isBottom)
                    }

                    override fun fail(error: String) {
                        loading.removeSelf()
                        error.td()
                        // isBottom defaults to false here, so a failure never marks the end of the
                        // list.
                        finishLoad(loadMore)
                    }
                })
    }

    private fun updateBeautiful(list: List<BeautifulBean>) {
        // This runs only for page-1 results, so the empty view reflects the first page alone.
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }
        // The cast relies on initList having set a ThemeVideoListAdapter.
        binding.rvBeautiful.adapter.let {
            (it as ThemeVideoListAdapter).update(list)
        }
    }

    private fun updateBeautifulRange(list: List<BeautifulBean>) {
        binding.rvBeautiful.adapter.let {
            (it as ThemeVideoListAdapter).updateRange(list)
        }
    }

    /**
     * The end of the list is marked only on the load-more path: tvBottom shows and the footer
     * stops offering more pages. A refresh just stops the header.
     */
    private fun finishLoad(loadMore: Boolean, isBottom: Boolean = false) {
        if (loadMore) {
            binding.srl.finishLoadMore()
            if (isBottom) {
                binding.tvBottom.show()
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.srl.finishRefresh()
        }
    }
}
