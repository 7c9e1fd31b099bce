/*
 * Builds the recommendation home screen: a title bar, several cards each filled by its own server
 * request, and a two-column feed below them that pages in ten items at a time. init wires the
 * pull-to-refresh layout and calls loadRequest, which starts every card request plus page one of
 * the feed in parallel; each callback writes only to its own view in binding. The feed keeps its
 * state in beautifulList and current, which getList updates and the item click handler reads by
 * adapter position. EventBus events and onHiddenChanged re-run the answer and month cards, and
 * every screen launch goes through startActivityWithCheck, which throttles on the shared first
 * timestamp.
 */
package com.talbetia.city.forbiddencity365.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.ArticleDetailActivity
import com.talbetia.city.forbiddencity365.activity.ArticleListShowActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulPictureDetailActivity
import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.activity.MapActivity
import com.talbetia.city.forbiddencity365.activity.OutlinkListShowActivity
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.activity.VideoListShowActivity
import com.talbetia.city.forbiddencity365.activity.VideoShowActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter
import com.talbetia.city.forbiddencity365.base.BaseFragment
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.bean.OutLinkBean
import com.talbetia.city.forbiddencity365.databinding.FragmentRecommend1Binding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.getNoDataWeather
import com.talbetia.city.forbiddencity365.manager.getWeatherById
import com.talbetia.city.forbiddencity365.manager.getWeatherInfo
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.FullyStaggeredGridLayoutManager
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.mApp
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader
import com.talbetia.city.forbiddencity365.widget.RefreshHeaderTran
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

class RecommendFragment : BaseFragment<FragmentRecommend1Binding>() {

    /**
     * Two-column vertical staggered grid, installed as the layout manager of rvBeautiful in
     * initList.
     */
    private val fsglm = FullyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    /**
     * Feed items in display order; the click handler indexes this list by adapter position, so it
     * must be changed only in the same steps that push data to the adapter (see getList).
     */
    private val beautifulList = mutableListOf<BeautifulBean>()
    /**
     * Page number the next getList request asks for: set back to 1 by refreshList and advanced
     * only when a page returns a non-empty records list.
     */
    private var current = 1

    override fun getLayoutId(): View {
        binding = FragmentRecommend1Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun init(view: View?) {
        view?.apply {
            // Registered here and unregistered in onDestroy, so event callbacks can touch binding
            // for the whole time the fragment exists.
            EventBus.getDefault().register(this@RecommendFragment)
            binding.title
                .setLeftImgOption(R.mipmap.ic_recommend_page_logo1)
                .setRight1Id(R.mipmap.ic_search1)
                .setRight2Id(R.mipmap.ic_map1)
                .setTopMargin(0)
                .setRootPadding(0, getStatusBarHeight + dip2px(13f), 0, dip2px(20f))
            binding.ivRecommendTip.alpha = 0.8f
            // The outer layout handles both gestures: pulling down reloads every card and page
            // one, and reaching the bottom loads the next feed page; the inner srl is turned off
            // in initList.
            binding.srlRoot.setEnableRefresh(true)
            binding.srlRoot.setEnableLoadMore(true)
            binding.srlRoot.setEnableAutoLoadMore(true)
            binding.srlRoot.setRefreshHeader(RefreshHeaderTran(mActivity))
            binding.srlRoot.setRefreshFooter(RefreshFooter(mActivity))
            binding.rmcc.setContainerType(1)
            initNsv()
            initList()
            binding.srlRoot.setOnRefreshListener { loadRequest() }
            // getList uses its default loadMore = true, so finishLoad closes the footer rather
            // than the header.
            binding.srlRoot.setOnLoadMoreListener { getList() }
            loadRequest()
            getWeather()
            submitDataAcquisition(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so it can write to views directly; the tags are checked one after
     * another, not as alternatives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun event(event: EventEntity) {
        if (event.tag == EventParam.TAG_LOGIN_SUCCESS) {
            setAnswerData()
            setMonthChallengeData()
        }
        if (event.tag == EventParam.TAG_SUBMIT_DAY_ANSWER) {
            setAnswerData()
            setMonthChallengeData()
            // Once today's answer is submitted, the answer card button says "enter the quiz
            // module" instead of "start today's quiz".
            binding.rac.setEnterBtnText("进入答题模块")
        }
        if (event.tag == EventParam.LOGOUT) {
            setMonthChallengeData()
            // Only the month card is refreshed on logout; the button text goes back to the
            // not-yet-answered wording.
            binding.rac.setEnterBtnText("开始今日答题")
        }
        if (event.tag == EventParam.TAG_TIME_HOUR_CHANGE) {
            getWeather()
        }
    }

    /**
     * Both title icons log an event before opening the screen; search starts with an empty search
     * key.
     */
    override fun click() {
        binding.title.clickRight1 {
            submitDataAcquisition(33, "推荐主页")
            startActivityWithCheck(SearchAllActivity::class.java, "intentType" to "intentType_searchKey", "intentParam1" to "")
        }.clickRight2 {
            submitDataAcquisition(39, "推荐主页")
            startActivityWithCheck(MapActivity::class.java)
        }
    }

    /**
     * Called when the fragment is shown again after being hidden, so the answer and month cards
     * pick up a login or answer change made on another screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            setAnswerData()
            setMonthChallengeData()
        }
    }

    // Starts the activity unless another one was started within the last 500 ms
    private fun startActivityWithCheck(activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
        val mActivity = this.mActivity
        // first is a shared value from util, so the 500 ms window also counts launches made
        // elsewhere with it; e.g. with first = 700, a tap at 1000 is dropped (300 ms) and a tap at
        // 1300 starts the activity and sets first to 1300.
        if (System.currentTimeMillis() - first > 500L) {
            first = System.currentTimeMillis()
            AnkoInternals.internalStartActivity(mActivity, activity, params)
        }
    }

    /**
     * Needs MainActivity as the host and runs once its common config is available: live weather is
     * fetched only when weatherOpen is 1 and the app channel is not the one excluded by name;
     * otherwise getNoDataWeather supplies an id and the weather is loaded by that id.
     */
    private fun getWeather() {
        (mActivity as MainActivity).getCommonBean { commonBean ->
            if (commonBean.weatherOpen == 1 && mApp!!.getChannel() != "oppo")
                getWeatherInfo(mActivity) {
                    binding.rbc.setWeather(it)
                }
            else
                getNoDataWeather {
                    getWeatherById(it) {
                        binding.rbc.setWeather(it)
                    }
                }
        }

    }

    /**
     * Requests run in parallel and finish in any order; only the getList(false) started by
     * refreshList closes the refresh header, so the spinner ends when page one comes back,
     * whatever the cards are doing.
     */
    private fun loadRequest() {
        setBeautifulData()
        setAnswerData()
        setAnswerThemeData()
        setBeautifulThemeData()
        setMonthChallengeData()
        setOutLinkData()
        refreshList()
        getWeather()
    }

    /**
     * On failure the callback gets an empty BeautifulBean so the card is still set; a success with
     * null data calls nothing.
     */
    private fun getTodayPhoto(action: (beautiful: BeautifulBean) -> Unit) {
        Post.get("https://api.example/app/zjcPhoto/getTodayPhoto?", HashMap(), object : com.talbetia.city.forbiddencity365.okgo.CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                data?.apply {
                    action(this)
                }
            }

            override fun fail(error: String) {
                error.td()
                action(BeautifulBean())
            }
        })
    }

    private fun setBeautifulData() {
        getTodayPhoto {
            binding.rbc.setBeautiful(it)
        }
    }

    /**
     * Unlike the today-answer request, a failure here never calls back, so setAnswerData leaves
     * the answer card untouched when the badge cannot be loaded.
     */
    private fun get1Badge(action: (bean: BadgeBean) -> Unit) {
        Post.get("https://api.example/app/zjcUserMedal/getTodayMedal?", HashMap(), object : com.talbetia.city.forbiddencity365.okgo.CallBack<BadgeBean>() {
            override fun success(data: BadgeBean?) {
                data?.apply {
                    action(this)
                }
            }

            override fun fail(error: String) {
                error.td()
            }
        }, false)
    }

    /**
     * Nested chain: common config, then today's answer status, then the badge, and the AnswerBean
     * handed to the card is merged from all three. The tip image is loaded from the config
     * separately, at the same time as the chain.
     */
    private fun setAnswerData() {
        (mActivity as MainActivity).getCommonBean { commonBean ->
            getBitmap("https://static.example" + commonBean.monthBjdh) {
                binding.ivRecommendTip.setImageBitmap(it)
            }
            getTodayAnswerStatus { answerBean ->
                get1Badge { badge ->
                    val bean = AnswerBean().apply {
                        gqdh = commonBean.gqdh
                        bjb = commonBean.bjb
                        todayRightDays = answerBean.todayRightDays
                        todayRank = answerBean.todayRank
                        hasAnswer = answerBean.hasAnswer
                        todayTopicIntro = commonBean.todayTopicIntro
                        isTodayMedal = badge.isTodayMedal
                        rightNum = badge.rightNum
                    }
                    binding.rac.setData(bean, badge)
                }
            }
        }
    }

    /**
     * Only the first returned topic is passed on; an empty or null list leaves the theme card
     * unchanged.
     */
    private fun getAnswerTopicList(action: (list: AnswerBean) -> Unit) {
        Post.get("https://api.example/app/zjcshow/getList?", hashMapOf("isRecommend" to "1"), object : com.talbetia.city.forbiddencity365.okgo.CallBack<List<AnswerBean>>() {
            override fun success(data: List<AnswerBean>?) {
                data?.apply {
                    if (size > 0)
                        action(first())
                }
            }

            override fun fail(error: String) {
                error.td()
            }
        })
    }

    /**
     * At most three themes are passed on; fewer are passed as they are.
     */
    private fun getBeautifulSubjectList(action: (list: MutableList<BeautifulBean>) -> Unit) {
        Post.get("https://api.example/app/zjcPhotoActivity/queryCurrent?", hashMapOf("isRecommend" to "1"), object : com.talbetia.city.forbiddencity365.okgo.CallBack<List<BeautifulBean>>() {
            override fun success(data: List<BeautifulBean>?) {
                data?.apply {
                    action(take(3).toMutableList())
                }
            }

            override fun fail(error: String) {
                error.td()
            }
        })
    }

    private fun setBeautifulThemeData() {
        getBeautifulSubjectList {
            binding.rbtc.setList(it)
        }
    }

    private fun setAnswerThemeData() {
        getAnswerTopicList {
            binding.ratc.setData(it)
        }
    }

    private fun initNsv() {
        // Parallax for the tip image: translationY = -(scrollY - 1200) * 0.1, so at scrollY 0 it
        // is moved down 120px, at 1200 it is at rest, and at 2200 it is moved up 100px.
        binding.nsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.ivRecommendTip.translationY = -(scrollY - 1200) * 0.1f
        })
    }

    /**
     * On failure an empty AnswerBean is passed on, so callers such as setAnswerData and
     * setMonthChallengeData still go on to their next step.
     */
    private fun getTodayAnswerStatus(action: (bean: AnswerBean) -> Unit) {
        val map = HashMap<String, String>()
        Post.get("https://api.example/app/zjctopicanswer/getTodayAnswer", map, object : com.talbetia.city.forbiddencity365.okgo.CallBack<AnswerBean>() {
            override fun success(data: AnswerBean?) {
                data?.apply {
                    action(this)
                }
            }

            override fun fail(error: String) {
                error.td()
                action(AnswerBean())
            }
        })
    }

    /**
     * Returns the current month's score config; a failure never calls back, so the month card
     * keeps whatever it showed before.
     */
    private fun getMonthScore(action: (bean: AnswerBean) -> Unit) {
        Post.get("https://api.example/app/zjcMonthScoreConfig/getCurrentMonth?", HashMap(), object : com.talbetia.city.forbiddencity365.okgo.CallBack<AnswerBean>() {
            override fun success(data: AnswerBean?) {
                data?.apply {
                    action(this)
                }
            }

            override fun fail(error: String) {
                error.td()
            }
        })
    }

    /**
     * The config bean from getMonthScore is the one shown; the user's own month score is copied
     * into it only when a non-empty TOKEN preference is stored, so a logged-out user sees the
     * config value as the server returned it.
     */
    private fun setMonthChallengeData() {
        getMonthScore {
            getTodayAnswerStatus { answerBean ->
                if (findPreference("TOKEN", "").isNotEmpty())
                    it.monthScore = answerBean.monthScore
                binding.rmcc.setData(it)
            }
        }
    }

    private fun getOutLinkList(action: (list: List<OutLinkBean>) -> Unit) {
        Post.get("https://api.example/app/zjcRecommendHome/getLinkList?", hashMapOf("isRecommend" to "1"), object : com.talbetia.city.forbiddencity365.okgo.CallBack<List<OutLinkBean>>() {
            override fun success(data: List<OutLinkBean>?) {
                data?.apply {
                    action(this)
                }
            }

            override fun fail(error: String) {
                error.td()
            }
        })
    }

    private fun setOutLinkData() {
        getOutLinkList {
            // The card gets at most the first three links.
            binding.rolc.setData(it.take(3).toMutableList())
        }
    }

    private fun initList() {
        binding.rvBeautiful.apply {
            layoutManager = fsglm
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            itemAnimator?.changeDuration = 0
            layoutManager?.isItemPrefetchEnabled = true
            setHasFixedSize(true)
            val beautifulPictureAdapter = BeautifulPictureAdapter(mActivity)
            beautifulPictureAdapter.setTopPosition(-3)
            adapter = beautifulPictureAdapter
            // Each branch picks the target from the id of the tapped view and reads the item at
            // beautifulList[position]; photoId and photoAddress were copied from dataId and
            // dataTitle in updateBeautiful or updateBeautifulRange.
            beautifulPictureAdapter.setViewClick(object : ViewClickListener {
                override fun click(v: View, position: Int) {
                    when (v.id) {
                        R.id.flRoot -> {
                            // The type label sent with the event depends on knowledgeNum: 0 is
                            // logged as a plain picture, any other value as a knowledge-point
                            // picture.
                            submitDataAcquisition(9, "推荐主页", beautifulList[position].photoId.toString(), if (beautifulList[position].knowledgeNum == 0) "普通美图" else "知识点美图", beautifulList[position].photoAddress)
                            startActivityWithCheck(BeautifulPictureDetailActivity::class.java, "intentData" to beautifulList[position])
                        }
                        R.id.llRoot -> {
                            submitDataAcquisition(9, "推荐主页", beautifulList[position].photoId.toString(), "抽屉位", beautifulList[position].photoAddress)
                            startActivityWithCheck(BeautifulPictureDetailActivity::class.java, "intentData" to beautifulList[position])
                        }
                        R.id.llArticleRoot -> {
                            submitDataAcquisition(10, "推荐主页", "普通文章", beautifulList[position].photoId.toString(), beautifulList[position].photoAddress)
                            startActivityWithCheck(ArticleDetailActivity::class.java, "intentData" to beautifulList[position], "intentTitleText" to beautifulList[position].photoAddress)
                        }
                        R.id.flAnimalRoot -> {
                            submitDataAcquisition(10, "推荐主页", "普通文章", beautifulList[position].photoId.toString(), beautifulList[position].photoAddress)
                            startActivityWithCheck(ArticleDetailActivity::class.java, "intentData" to beautifulList[position], "intentTitleText" to beautifulList[position].photoAddress)
                        }
                        R.id.flOutLinkRoot -> {
                            submitDataAcquisition(10, "推荐主页", "普通文章", beautifulList[position].photoId.toString(), beautifulList[position].photoAddress)
                            // Opens the item's linkUrl in the browser through toLocalBrowser
                            // instead of starting an activity, so the 500 ms throttle does not
                            // apply to this branch.
                            mActivity.toLocalBrowser(beautifulList[position].linkUrl, beautifulList[position].dataId, beautifulList[position].photoAddress)
                        }
                        R.id.flThemeRoot -> {
                            // linkType picks the list screen: 3 video list, 4 article list, 5
                            // picture list, 6 out-link list; any other value does nothing at all,
                            // not even logging.
                            when (beautifulList[position].linkType) {
                                3 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "视频序列")
                                    startActivityWithCheck(VideoListShowActivity::class.java, "intentType" to "intentType_themeList", "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                                4 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "文章序列")
                                    startActivityWithCheck(ArticleListShowActivity::class.java, "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                                5 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "美图序列")
                                    startActivityWithCheck(BeautifulListShowActivity::class.java, "intentType" to "intentType_themeList", "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                                6 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "全景序列")
                                    startActivityWithCheck(OutlinkListShowActivity::class.java, "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                            }
                        }
                        R.id.flVideoRoot -> {
                            submitDataAcquisition(10, "推荐主页", "视频", beautifulList[position].photoId.toString(), beautifulList[position].photoAddress)
                            // Video taps log two events, the shared code 10 entry and a code 50
                            // entry, before opening the player.
                            submitDataAcquisition(50, beautifulList[position].photoId.toString(), beautifulList[position].photoAddress)
                            startActivityWithCheck(VideoShowActivity::class.java, "intentData" to beautifulList[position])
                        }
                        R.id.flThemeAnimalRoot -> {
                            when (beautifulList[position].linkType) {
                                3 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "视频序列")
                                    startActivityWithCheck(VideoListShowActivity::class.java, "intentType" to "intentType_themeList", "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                                4 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "文章序列")
                                    startActivityWithCheck(ArticleListShowActivity::class.java, "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                                5 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "美图序列")
                                    startActivityWithCheck(BeautifulListShowActivity::class.java, "intentType" to "intentType_themeList", "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                                6 -> {
                                    submitDataAcquisition(47, beautifulList[position].photoAddress, "全景序列")
                                    startActivityWithCheck(OutlinkListShowActivity::class.java, "intentType_themeList" to beautifulList[position].dataId, "intentTitleText" to beautifulList[position].dataTitle)
                                }
                            }
                        }
                        // Building taps open the detail screen with dataId and log no event.
                        R.id.llBuildingRoot -> startActivityWithCheck(BuildingDetailActivity::class.java, "intentParam1" to beautifulList[position].dataId)
                        R.id.fl360Root -> {
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        binding.srl.apply {
            // Gestures on the inner layout are disabled; the listeners below are set but the outer
            // srlRoot drives refresh and paging.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setRefreshHeader(RefreshHeader(mActivity))
            setRefreshFooter(RefreshFooter(mActivity))
            setOnRefreshListener {
                refreshList()
            }
            setOnLoadMoreListener {
                getList()
            }
        }
    }

    private fun refreshList() {
        // Resets paging before the request so getList replaces the list rather than appending, and
        // hides the bottom marker that finishLoad shows once paging is exhausted.
        current = 1
        binding.tvBottom.gone()
        // loadMore = false makes finishLoad close the refresh header instead of the load-more
        // footer.
        getList(false)
    }

    /**
     * Asks for page current with 10 items. E.g. a refresh gets 10 records at current 1, which
     * replace the list, and current becomes 2; a load-more at 2 appends 10 and current becomes 3;
     * a page with empty records sets noMore. A null data body changes nothing and leaves noMore
     * false.
     */
    private fun getList(loadMore: Boolean = true) {
        val map = HashMap<String, String>()
        map["showInList"] = "1"
        map["size"] = "10"
        map["current"] = current.toString()
        Post.get("https://api.example/app/zjcRecommendHome/getPushList?", map, object : com.talbetia.city.forbiddencity365.okgo.CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                var noMore = false
                data?.apply {
                    records?.apply {
                        // current is read when the response arrives, not when the request was
                        // sent, so page one replaces the list and every later page is appended.
                        if (this@RecommendFragment.current == 1) {
                            beautifulList.clear()
                            beautifulList.addAll(this)
                            // The whole list is handed to the adapter after a replace, while an
                            // appended page passes only its own records to updateRange.
                            updateBeautiful(beautifulList)
                        } else {
                            beautifulList.addAll(this)
                            updateBeautifulRange(this)
                        }
                    }
                    records?.apply {
                        if (isNotEmpty())
                            this@RecommendFragment.current++
                        else
                            noMore = true
                    } ?: kotlin.run {
                        noMore = true
                    }
                }
                // noMore takes effect only on a load-more; for a refresh that returns nothing,
                // finishLoad just closes the header.
                finishLoad(loadMore, noMore)
            }

            override fun fail(error: String) {
                error.td()
                finishLoad(loadMore)
            }
        })
    }

    /**
     * Copies the feed fields onto the picture fields with type 0; the items are the same objects
     * held in beautifulList, so the click handler sees the copied values.
     */
    private fun updateBeautiful(list: List<BeautifulBean>) {
        list.forEach {
            it.photoUrl = it.dataImage
            it.type = 0
            it.photoAddress = it.dataTitle
            it.photoId = it.dataId
        }
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).update(list)
    }

    /**
     * Same field copy as updateBeautiful, applied only to the newly appended page before it is
     * added to the adapter as a range.
     */
    private fun updateBeautifulRange(list: List<BeautifulBean>) {
        list.forEach {
            it.photoUrl = it.dataImage
            it.type = 0
            it.photoAddress = it.dataTitle
            it.photoId = it.dataId
        }
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).updateRange(list)
    }

    /**
     * A failed request uses the default noMore = false, so after an error the footer stays open
     * and the next scroll to the bottom tries the same page again.
     */
    private fun finishLoad(loadMore: Boolean, noMore: Boolean = false) {
        if (loadMore) {
            binding.srlRoot.finishLoadMore()
            if (noMore) {
                // Shows the end-of-list marker and stops further load-more attempts until
                // refreshList hides it again.
                binding.tvBottom.show()
                binding.srlRoot.finishLoadMoreWithNoMoreData()
            }
        } else
            binding.srlRoot.finishRefresh()
    }
}
