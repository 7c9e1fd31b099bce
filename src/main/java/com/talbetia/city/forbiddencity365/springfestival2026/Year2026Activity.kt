/*
 * Shows a themed feed picked by intent extras: a paged two-column staggered grid plus two header
 * panels, btc2026 with up to three photo activities and atc2026 with the first answer topic. init
 * reads the extras, sets up the grid and the refresh layout, then starts the first page and both
 * panels as three separate requests; pull-to-refresh repeats all three and load-more asks for the
 * next page. The page counter current is shared by refreshList and the getList callback, which
 * advances it only after a non-empty page and uses it to drop replies that no longer match. Each
 * page's beans are rewritten so the adapter and the tap handler read the same photoUrl,
 * photoAddress and photoId fields. Taps go by the tapped view's id, and for theme cards by
 * linkType, to other screens, most of them behind a 500 ms guard.
 */
package com.talbetia.city.forbiddencity365.springfestival2026

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.ArticleDetailActivity
import com.talbetia.city.forbiddencity365.activity.ArticleListShowActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulPictureDetailActivity
import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.activity.OutlinkListShowActivity
import com.talbetia.city.forbiddencity365.activity.VideoListShowActivity
import com.talbetia.city.forbiddencity365.activity.VideoShowActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.ActivityYear2026Binding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.FullyStaggeredGridLayoutManager
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeaderTran
import org.jetbrains.anko.startActivity

/**
 * init and click both read binding, which only layoutId assigns, so they rely on layoutId having
 * run before them.
 */
class Year2026Activity : BaseActivity<ActivityYear2026Binding>() {

    /**
     * Two-span vertical staggered layout manager, kept as a field and attached to rvBeautiful in
     * initList.
     */
    private val fsglm = FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    /**
     * Backing list of the grid, kept in the same order as the adapter's items, because tap
     * handlers read beautifulList[position] with the adapter position.
     */
    private val beautifulList = mutableListOf<BeautifulBean>()
    /**
     * Sent as linkId to all three endpoints; when the int extra is missing, getIntExtra's default
     * makes this "0".
     */
    private var activityId: String = ""
    /**
     * Only the value 1 changes anything: it lets a non-empty photoName take the place of dataTitle
     * as the item label.
     */
    private var showPhotoName: Int = 0
    /**
     * Next 1-based page to request; refreshList resets it to 1 and getList raises it only after a
     * non-empty page arrives.
     */
    private var current = 1

    override fun layoutId(): View {
        binding = ActivityYear2026Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.line.show()
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        // The id comes in as an int extra but is kept as a string because the request maps take
        // string values only.
        activityId = intent.getIntExtra("intentType_themeList", 0).toString()
        showPhotoName = intent.getIntExtra("intentParam1", 0)
        dark()
        initList()
        // These are set after initList, which registers its own refresh and load-more listeners on
        // srl; where the layout keeps one listener per event, these later ones, which also reload
        // both theme panels, are the ones that run.
        binding.srl.setOnRefreshListener {
            refreshList()
            setBeautifulThemeData()
            setAnswerThemeData()
        }
        binding.srl.setOnLoadMoreListener { getList(true) }
        // First load: the three requests are independent, so their replies may arrive and update
        // the screen in any order.
        refreshList()
        setBeautifulThemeData()
        setAnswerThemeData()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    /**
     * Fetches the answer topics for activityId and hands only the first one to action.
     */
    private fun getAnswerTopicList(action: (AnswerBean) -> Unit) {
        val url = "https://api.example/zjcLinkContent/queryJzShowList?"
        val map = hashMapOf<String, String>()
        map["linkId"] = activityId
        Post.get(url, map, object : CallBack<List<AnswerBean>>() {
            override fun success(data: List<AnswerBean>?) {
                // A null reply or an empty list never calls action, so the panel keeps whatever it
                // showed before.
                if (data == null) return
                if (data.isNotEmpty()) {
                    val first = data.first()
                    action(first)
                }
            }

            override fun fail(error: String) {
                error.td()
            }
        })
    }


    /**
     * Fetches the photo activities for activityId and hands action a new list of at most three of
     * them.
     */
    private fun getBeautifulSubjectList(action: (List<BeautifulBean>) -> Unit) {
        val url = "https://api.example/zjcLinkContent/queryJzPhotoActivityList?"
        val map = hashMapOf<String, String>()
        map["linkId"] = activityId
        Post.get(url, map, object : CallBack<List<BeautifulBean>>() {
            override fun success(data: List<BeautifulBean>?) {
                if (data == null) return
                // For example 5 items give the first 3; an empty list is still passed on, so the
                // panel is handed an empty list.
                action(data.take(3).toMutableList())
            }

            override fun fail(error: String) {
                error.td()
            }
        })
    }

    /**
     * Fills the btc2026 panel once the photo-activity reply arrives; nothing is set if the request
     * fails.
     */
    private fun setBeautifulThemeData() {
        binding.run {
            btc2026.apply {
                getBeautifulSubjectList { setList(it) }
            }
        }
    }

    /**
     * Fills the atc2026 panel with the first answer topic once it arrives.
     */
    private fun setAnswerThemeData() {
        binding.run {
            atc2026.apply {
                getAnswerTopicList { setData(it) }
            }
        }
    }

    /**
     * Configures the grid, wires every tap target in the adapter's item layouts to a destination,
     * and sets up the refresh layout's header, footer and listeners.
     */
    private fun initList() {
        binding.run {
            rvBeautiful.apply {
                layoutManager = fsglm
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                // With change animations off and a zero change duration, updating items redraws
                // them without a cross-fade.
                itemAnimator?.changeDuration = 0
                layoutManager?.isItemPrefetchEnabled = true
                setHasFixedSize(true)
                adapter = BeautifulPictureAdapter(this@Year2026Activity).apply {
                    setTopPosition(-3)
                    setViewClick(object : ViewClickListener {
                        // position is used as an index into beautifulList, so it must refer to the
                        // same bean the adapter showed at that spot.
                        override fun click(view: View, position: Int) {
                            when (view.id) {
                                R.id.flRoot -> {
                                    // Tap guard on the shared timestamp first: a tap at 1000 ms
                                    // opens the screen and stores 1000; a tap at 1300 ms (300
                                    // apart) is ignored; one at 1600 ms (600 apart) opens again.
                                    if (System.currentTimeMillis() - first > 500) {
                                        first = System.currentTimeMillis()
                                        startActivity<BeautifulPictureDetailActivity>(Pair("intentData", beautifulList[position]))
                                    }
                                }

                                R.id.llRoot -> {
                                    if (System.currentTimeMillis() - first > 500) {
                                        first = System.currentTimeMillis()
                                        startActivity<BeautifulPictureDetailActivity>(Pair("intentData", beautifulList[position]))
                                    }
                                }

                                R.id.llArticleRoot -> {
                                    if (System.currentTimeMillis() - first > 500) {
                                        first = System.currentTimeMillis()
                                        startActivity<ArticleDetailActivity>(
                                            Pair("intentData", beautifulList[position]),
                                            Pair("intentTitleText", beautifulList[position].photoAddress)
                                        )
                                    }
                                }

                                R.id.flAnimalRoot -> {
                                    if (System.currentTimeMillis() - first > 500) {
                                        first = System.currentTimeMillis()
                                        startActivity<ArticleDetailActivity>(
                                            Pair("intentData", beautifulList[position]),
                                            Pair("intentTitleText", beautifulList[position].photoAddress)
                                        )
                                    }
                                }

                                R.id.flOutLinkRoot -> {
                                    // Opens the link in the browser at once, with no 500 ms guard,
                                    // using the label that updateBeautiful wrote into
                                    // photoAddress.
                                    this@Year2026Activity.toLocalBrowser(beautifulList[position].linkUrl, beautifulList[position].dataId, beautifulList[position].photoAddress)
                                }

                                R.id.flThemeRoot -> {
                                    // linkType picks the list screen: 3 videos, 4 articles, 5
                                    // pictures, 6 outlinks; any other value does nothing.
                                    when (beautifulList[position].linkType) {
                                        3 -> {
                                            // The record is submitted before the guard check, so a
                                            // tap the guard ignores is still recorded.
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "视频序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<VideoListShowActivity>(
                                                    Pair("intentType", "intentType_themeList"), Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }

                                        4 -> {
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "文章序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<ArticleListShowActivity>(
                                                    Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }

                                        5 -> {
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "美图序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<BeautifulListShowActivity>(
                                                    Pair("intentType", "intentType_themeList"), Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }

                                        6 -> {
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "全景序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<OutlinkListShowActivity>(
                                                    Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }
                                    }
                                }

                                R.id.flVideoRoot -> {
                                    // Both records are submitted before the guard check, so a
                                    // quick second tap is recorded twice even though the screen
                                    // opens once.
                                    submitDataAcquisition(10, "推荐主页", "视频", beautifulList[position].photoId.toString(), beautifulList[position].photoAddress)
                                    submitDataAcquisition(50, beautifulList[position].photoId.toString(), beautifulList[position].photoAddress)
                                    if (System.currentTimeMillis() - first > 500) {
                                        first = System.currentTimeMillis()
                                        startActivity<VideoShowActivity>(Pair("intentData", beautifulList[position]))
                                    }
                                }

                                R.id.flThemeAnimalRoot -> {
                                    // Same linkType mapping and record-then-guard order as
                                    // flThemeRoot.
                                    when (beautifulList[position].linkType) {
                                        3 -> {
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "视频序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<VideoListShowActivity>(
                                                    Pair("intentType", "intentType_themeList"), Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }

                                        4 -> {
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "文章序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<ArticleListShowActivity>(
                                                    Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }

                                        5 -> {
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "美图序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<BeautifulListShowActivity>(
                                                    Pair("intentType", "intentType_themeList"), Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }

                                        6 -> {
                                            submitDataAcquisition(47, beautifulList[position].photoAddress, "全景序列")
                                            if (System.currentTimeMillis() - first > 500) {
                                                first = System.currentTimeMillis()
                                                startActivity<OutlinkListShowActivity>(
                                                    Pair(
                                                        "intentType_themeList", beautifulList[position].dataId
                                                    ), Pair("intentTitleText", beautifulList[position].dataTitle)
                                                )
                                            }
                                        }
                                    }
                                }

                                R.id.llBuildingRoot -> {
                                    if (System.currentTimeMillis() - first > 500) {
                                        first = System.currentTimeMillis()
                                        // The building screen gets the bean's dataId under
                                        // intentParam1 rather than the bean itself.
                                        startActivity<BuildingDetailActivity>(Pair("intentParam1", beautifulList[position].dataId))
                                    }
                                }

                                // This target is matched so that it falls into no other branch,
                                // and a tap on it does nothing.
                                R.id.fl360Root -> {}
                            }
                        }
                    })
                }
            }
            srl.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                // Auto load-more lets the layout request the next page when the list is scrolled
                // near its end, without a pull.
                setEnableAutoLoadMore(true)
                setRefreshHeader(RefreshHeaderTran(this@Year2026Activity))
                setRefreshFooter(RefreshFooter(this@Year2026Activity))
                // Listeners given here reload only the list; init sets listeners again right after
                // this method returns.
                setOnRefreshListener { refreshList() }
                setOnLoadMoreListener { getList(isPage = true) }
            }
        }
    }

    /**
     * Starts again from page 1; getList(false) makes the reply replace the list and end the
     * refresh indicator rather than the load-more footer.
     */
    private fun refreshList() {
        current = 1
        // Hides the end-of-list text that finishLoad shows once a page comes back empty.
        binding.tvBottom.gone()
        getList(false)
    }

    /**
     * Requests page current of 10 items; isPage only decides which indicator finishLoad ends,
     * while current decides whether the reply replaces or extends the list.
     */
    private fun getList(isPage: Boolean = true) {
        val api = "https://api.example/zjcLinkContent/queryJzPushList?"
        val map = hashMapOf<String, String>()
        map["linkId"] = activityId
        map["size"] = "10"
        map["current"] = current.toString()
        // The page number is captured now so the reply can be checked against current, which may
        // have changed before it arrives.
        val page = current

        Post.get(api, map, object : CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                // A response for a page other than the one now expected is dropped.
                if (page != current) {
                    // The indicator is still ended so the spinner stops even when the reply is
                    // dropped, e.g. a page-3 reply arriving after a refresh reset current to 1.
                    finishLoad(isPage)
                    return
                }
                data?.records?.let {
                    // Page 1 replaces everything; an empty first page leaves the grid empty.
                    if (current == 1) {
                        beautifulList.clear()
                        beautifulList.addAll(it)
                        updateBeautiful(beautifulList)
                    } else {
                        // Later pages are appended, and only the new items are given to the
                        // adapter as a range.
                        beautifulList.addAll(it)
                        updateBeautifulRange(it)
                    }
                }
                // Only a reply with null or empty records counts as the end; a null reply does
                // not.
                val noMoreData = data != null && data.records.isNullOrEmpty()
                // Trace: page 1 with 10 items makes current 2; page 2 with 4 items makes it 3; an
                // empty page 3 leaves it at 3 and sets noMoreData.
                if (data != null && !noMoreData) current++
                finishLoad(isPage, noMoreData)
            }

            override fun fail(error: String) {
                // A failed request leaves current unchanged, so the next load-more asks for the
                // same page again.
                error.td()
                finishLoad(isPage)
            }
        })
    }

    /**
     * Copies the feed's fields into the ones the adapter and tap handlers read, then gives the
     * adapter the whole list; the beans are changed in place, so beautifulList, which holds the
     * same objects, sees the new values too.
     */
    private fun updateBeautiful(list: List<BeautifulBean>) {
        list.forEach {
            it.photoUrl = it.dataImage
            it.type = 0
            // Example: with showPhotoName 1 and an empty photoName, dataTitle is used; with any
            // other showPhotoName, dataTitle is always used.
            it.photoAddress = if (showPhotoName == 1) {
                if (it.photoName.isNotEmpty()) {
                    it.photoName
                } else {
                    it.dataTitle
                }
            } else {
                it.dataTitle
            }
            it.photoId = it.dataId
        }
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).update(list)
    }

    /**
     * Same field mapping as updateBeautiful, but only for the newly appended page, which the
     * adapter adds as a range.
     */
    private fun updateBeautifulRange(list: List<BeautifulBean>) {
        list.forEach {
            it.photoUrl = it.dataImage
            it.type = 0
            it.photoAddress = if (showPhotoName == 1) {
                if (it.photoName.isNotEmpty()) {
                    it.photoName
                } else {
                    it.dataTitle
                }
            } else {
                it.dataTitle
            }
            it.photoId = it.dataId
        }
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).updateRange(list)
    }

    /**
     * Ends whichever indicator started the request: load-more for paged calls, refresh otherwise.
     */
    private fun finishLoad(isPage: Boolean, noMoreData: Boolean = false) {
        if (isPage) {
            binding.srl.finishLoadMore()
            // At the end of the data the bottom text is shown and the footer is told that no more
            // pages remain.
            if (noMoreData) {
                binding.tvBottom.show()
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            // On the refresh path noMoreData is ignored, so an empty first page shows neither the
            // bottom text nor the no-more-data footer.
            binding.srl.finishRefresh()
        }
    }

}
