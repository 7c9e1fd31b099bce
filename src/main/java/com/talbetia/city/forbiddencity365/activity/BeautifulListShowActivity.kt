package com.talbetia.city.forbiddencity365.activity

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.ActivityBeautifulListShowBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.FullyStaggeredGridLayoutManager
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Paged two-column photo list. The "intentType" extra picks what it lists:
 * - intentType_subjectId: the photos of a topic, whose photoActivityId is the int extra
 *   "intentType_subjectId";
 * - intentType_contribute: the photos visitors sent in to that topic (same id extra);
 * - intentType_themeList: the photos of a recommended theme, link id in the int extra
 *   "intentType_themeList";
 * - intentType_searchKey: the photos found for the tag or keyword in "intentType_searchKey";
 * - intentType_collectList: the photos the user collected.
 * The int extra "intentParam1" (a topic's or link's showPhotoName) is 1 when the photos show their
 * names; without it they do. Each page holds 10 photos and a tap opens the photo's detail.
 */
class BeautifulListShowActivity : BaseActivity<ActivityBeautifulListShowBinding>() {

    override fun layoutId(): View {
        binding = ActivityBeautifulListShowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        EventBus.getDefault().register(this)
        dark()
        binding.title.line.show()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        initList()
        refreshList()
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Tag 18 follows a collect or un-collect on the detail page, so the collected list is reloaded
     * from page 1.
     */
    @Subscribe
    fun event(event: EventEntity) {
        if (event.tag == EventParam.TAG_REFRESH_COLLECT_PICTURE && intent.getStringExtra("intentType") == "intentType_collectList") {
            refreshList()
        }
    }

    /**
     * Next page to request. It starts at 1 and only advances after a page returns records.
     */
    private var current = 1
    private val beautifulList = mutableListOf<BeautifulBean>()

    private fun initList() {
        binding.rvBeautiful.run {
            layoutManager = FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            itemAnimator?.changeDuration = 0
            setHasFixedSize(true)
        }
        val adapter = BeautifulPictureAdapter(this)
        // As in the search list: no gap above the third item, which only the picture tab keeps for
        // its tip image.
        adapter.setTopPosition(-4)
        adapter.setShowName(intent.getIntExtra("intentParam1", 1) == 1)
        // The tag the photos were searched by is left out of their tag rows.
        if (intent.getStringExtra("intentType") == "intentType_searchKey") {
            adapter.setShowTag(intent.getStringExtra("intentType_searchKey").toString())
        }
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                submitDataAcquisition(
                    16,
                    intent.getStringExtra("intentTitleText").toString(),
                    beautifulList[position].photoId.toString(),
                    if (beautifulList[position].knowledgeNum == 0) "普通图片" else "知识点美图",
                    beautifulList[position].photoAddress
                )
                // ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                        this@BeautifulListShowActivity,
                        BeautifulPictureDetailActivity::class.java,
                        arrayOf("intentData" to beautifulList[position])
                    )
                }
            }
        })
        binding.rvBeautiful.adapter = adapter

        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setRefreshHeader(RefreshHeader(this@BeautifulListShowActivity))
            setRefreshFooter(RefreshFooter(this@BeautifulListShowActivity))
            setOnRefreshListener {
                refreshList()
            }
            setOnLoadMoreListener {
                getList()
            }
        }
    }

    private fun refreshList() {
        // A refresh restarts from page 1 and hides the bottom marker left by an earlier load-more.
        current = 1
        binding.tvBottom.gone()
        getList(false)
    }

    private fun getList(loadMore: Boolean = true) {
        loading.addSelf2View()
        val params = hashMapOf<String, String>()
        var url = ""
        params["size"] = "10"
        params["current"] = current.toString()
        when (intent.getStringExtra("intentType")) {
            "intentType_subjectId" -> {
                params["photoActivityId"] = intent.getIntExtra("intentType_subjectId", 0).toString()
                url = "https://appapis.example/app/zjcPhotoActivity/getPhotoList?"
            }
            "intentType_contribute" -> {
                params["photoActivityId"] = intent.getIntExtra("intentType_subjectId", 0).toString()
                url = "https://appapis.example/app/zjcPhoto/pageTourist?"
            }
            "intentType_themeList" -> {
                params["linkId"] = intent.getIntExtra("intentType_themeList", 0).toString()
                url = "https://appapis.example/app/zjcLinkContent/queryPhotoList?"
            }
            "intentType_searchKey" -> {
                params["showInList"] = "0"
                params["keywords"] = intent.getStringExtra("intentType_searchKey").toString()
                url = "https://appapis.example/app/zjcPhoto/page?"
            }
            "intentType_collectList" -> {
                url = "https://appapis.example/app/zjcPhoto/myFavorite?"
            }
        }
        Post.get(
            url, params,
            object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    loading.removeSelf()
                    var isBottom = false
                    data?.let {
                        it.records?.let { records ->
                            // Page 1 replaces the list and updates the empty state. Later pages
                            // append and pass only the new items to the adapter.
                            if (current == 1) {
                                beautifulList.clear()
                                beautifulList.addAll(records)
                                updateBeautiful(beautifulList)
                            } else {
                                beautifulList.addAll(records)
                                updateBeautifulRange(records.toMutableList())
                            }
                        }
                        // The photo pages end with an empty page, not by a total.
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
                    // current is not advanced on failure, so the next load asks for the same
                    // page again.
                    finishLoad(loadMore)
                }
            })
    }

    private fun updateBeautiful(list: MutableList<BeautifulBean>) {
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.srl.gone()
        } else {
            binding.srl.show()
            binding.llEmpty.gone()
        }
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).update(list)
    }

    private fun updateBeautifulRange(list: MutableList<BeautifulBean>) {
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).updateRange(list)
    }

    /**
     * Only the load-more path can mark no more data. A refresh just ends the refresh animation.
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
