/*
 * Shows the user's collected knowledge points as a two-column grid, loaded page by page from a
 * list endpoint into mKnowledgeList and the adapter. Startup, a pull-down and an EventBus refresh
 * event all go through refreshList, which resets the page to 1 and bumps requestId before calling
 * getList. A pull-up calls getList(true) with whatever page `current` holds. getList's callback
 * drops responses from an earlier round, replaces or appends the list, advances the page, and
 * closes the refresh header or footer. Tapping a cell opens a KnowledgeView for the entry at that
 * position.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.CollectKnowledgeAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.ActivityCollectKnowledgeBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initGV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.KnowledgeView
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CollectKnowledgeActivity : BaseActivity<ActivityCollectKnowledgeBinding>() {
    override fun layoutId(): View {
        binding = ActivityCollectKnowledgeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Next page to request. It starts at 1, is reset by refreshList, and is advanced only after an
     * applied response while fewer than `total` items are held.
     */
    private var current = 1
    /**
     * Holds what the adapter shows, in the same order, because the click handler indexes it by
     * adapter position.
     */
    private val mKnowledgeList = arrayListOf<BeautifulBean>()

    /**
     * Bumped by refreshList; a response from an earlier round is not applied to the list.
     */
    private var requestId = 0
    override fun init() {
        // Paired with the unregister in onDestroy; event() only receives posts while registered.
        EventBus.getDefault().register(this)
        dark()
        binding.title.apply {
            setBackRes(R.mipmap.ic_back)
            setTitle("我收藏的知识点")
            line.show()
        }

        initList()
        initSrl()
        refreshList()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun event(event: EventEntity) {
        // Any other tag is ignored.
        if (event.tag == EventParam.TAG_REFRESH_COLLECT_KNOWLEDGE) {
            refreshList()
        }
    }

    private fun initList() {
        binding.rvList.initGV(2)
        binding.rvList.addItemDecoration(
            GridViewSpaceItemDecoration(
                2, dip2px(7f), false
            )
        )
        val adapter = CollectKnowledgeAdapter(this)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, p: Int) {
                // `p` is an adapter position, so this works only while mKnowledgeList and the
                // adapter hold the same items in the same order.
                createDialog(mKnowledgeList[p])
            }
        })
    }

    private fun createDialog(bean: BeautifulBean) {
        val view = KnowledgeView(this)
        view.setData(bean)
        view.addSelf2View()
    }

    private fun initSrl() {
        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(false)
            setRefreshHeader(RefreshHeader(this@CollectKnowledgeActivity))
            setRefreshFooter(RefreshFooter(this@CollectKnowledgeActivity))
            setOnRefreshListener { refreshList() }
            setOnLoadMoreListener { getList(true) }
        }
    }

    private fun refreshList() {
        // Bumping before the call makes every request already in flight stale. For example, a
        // request sent with id 3 returns after a refresh has raised requestId to 4, and its
        // success exits early.
        requestId++
        current = 1
        getList(false)
    }

    private fun getList(load: Boolean) {
        loading.addSelf2View()
        // Captured at send time so success can tell whether a refresh happened in between.
        val id = requestId
        Post.get(
            "https://api.example/app/zjcKnowledgeCollect/getList?",
            params = hashMapOf("current" to current.toString()),
            object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    loading.removeSelf()
                    // A stale response leaves the list and page untouched. It only closes the
                    // load-more footer so that it stops spinning.
                    if (id != requestId) {
                        if (load) binding.srl.finishLoadMore()
                        return
                    }
                    var noMore = false
                    data?.run {
                        records?.let {
                            // A first-page response replaces the list and lets updateKnowledge
                            // switch between the empty view and the grid. Later pages are appended
                            // and only the new range is passed to the adapter.
                            if (current == 1) {
                                mKnowledgeList.clear()
                                mKnowledgeList.addAll(it)
                                updateKnowledge(mKnowledgeList)
                            } else {
                                mKnowledgeList.addAll(it)
                                updateKnowledgeRange(it)
                            }
                        }
                        // For example, with total 25 and pages of 10: after page 1 the size is 10,
                        // so current becomes 2; after page 3 the size is 25, so noMore is set. A
                        // null body leaves current unchanged and noMore false.
                        if (mKnowledgeList.size < total) {
                            current++
                        } else noMore = true
                    }
                    finishLoad(load, noMore)
                }

                // current is not advanced on failure, so the next pull-up requests the same page
                // again.
                override fun fail(error: String) {
                    loading.removeSelf()
                    td(error)
                    finishLoad(load)
                }
            })
    }

    private fun updateKnowledge(list: List<BeautifulBean>) {
        // An empty first page hides the refresh layout entirely and shows the empty placeholder
        // instead.
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }
        (binding.rvList.adapter as CollectKnowledgeAdapter).update(list)
    }

    private fun updateKnowledgeRange(list: List<BeautifulBean>) {
        (binding.rvList.adapter as CollectKnowledgeAdapter).updateRange(list)
    }

    /**
     * `load` picks which indicator to close: the footer for load-more, where noMore also disables
     * further loading, or the header for refresh.
     */
    private fun finishLoad(load: Boolean, noMore: Boolean = false) {
        if (load) {
            binding.srl.finishLoadMore()
            if (noMore) binding.srl.finishLoadMoreWithNoMoreData()
        } else binding.srl.finishRefresh()
    }
}
