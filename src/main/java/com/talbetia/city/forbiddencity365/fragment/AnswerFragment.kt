/*
 * Runs the quiz home screen: a looping topic banner with a changing background, today's question
 * card, a badge wall, a top-three ranking, and a paged list of recommended articles inside a
 * pull-to-refresh layout. init installs the adapters, listeners and refresh layout first, then
 * starts the banner and recommendation requests, whose callbacks cast those same adapters. Today's
 * question, its answer status, the ranking and the badges are fetched again on each resume, on
 * each return from hidden, and on submit, login and logout events from EventBus. One countdown,
 * identified by key, advances the banner: a drag restarts it, and scrolling the page down or
 * hiding the fragment pauses it. The fields bannerList, bannerPointList and hotList hold the
 * latest server data, and the click and page callbacks index into them.
 */
package com.talbetia.city.forbiddencity365.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.AnswerTopicResultActivity
import com.talbetia.city.forbiddencity365.activity.ArticleDetailActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.activity.MapActivity
import com.talbetia.city.forbiddencity365.activity.QuestionListActivity1
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.adapter.AnswerHotAdapter
import com.talbetia.city.forbiddencity365.adapter.AnswerMainBannerAdapter
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.base.BaseFragment
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.databinding.FragmentAnswer3Binding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.OnCountDownListener
import com.talbetia.city.forbiddencity365.util.ViewPager2SlowScrollHelper
import com.talbetia.city.forbiddencity365.util.bt
import com.talbetia.city.forbiddencity365.util.countDown
import com.talbetia.city.forbiddencity365.util.countDownPause
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.refreshCountDownTime
import com.talbetia.city.forbiddencity365.util.releaseCountdown
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.widget.RefreshHeaderTran
import com.talbetia.city.forbiddencity365.widget.SecondBgView
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerDayView
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

/**
 * getLayoutId assigns binding while it inflates the layout, and init and every callback below read
 * binding, so they rely on getLayoutId having run first.
 */
class AnswerFragment : BaseFragment<FragmentAnswer3Binding>() {
    /**
     * titleTopSet and titleBottomSet record which title style titleOption last applied, so the
     * many scroll events restyle the bar only when it moves between the top and bottom states.
     */
    private var titleTopSet = false
    private var titleBottomSet = false
    /**
     * Built in initBanner around vp2 and used by the countdown to step the banner; it stays null
     * until initBanner runs, which the ?. call in on1s allows for.
     */
    private var helper: ViewPager2SlowScrollHelper? = null
    /**
     * Banner topics from getBannerList; the click and page callbacks map a pager position onto
     * this list with position % bannerList.size.
     */
    private val bannerList = mutableListOf<AnswerBean>()
    /**
     * Holds one indicator entry per banner, and the select flag of each entry marks the current
     * page.
     */
    private val bannerPointList = mutableListOf<BeautifulBean>()
    /**
     * The same string is passed to countDown, countDownPause, refreshCountDownTime and
     * releaseCountdown, so all of them act on this fragment's single banner countdown.
     */
    private val key: String = this.javaClass.simpleName
    /**
     * Start value of the countdown; on1s advances the banner when the count reaches 1 and then
     * resets it to this value, and a drag also resets it.
     */
    private val time = 6L


    /**
     * Stores the inflated binding in the field before returning its root view.
     */
    override fun getLayoutId() = FragmentAnswer3Binding.inflate(layoutInflater).apply {
        binding = this
    }.root


    override fun init(view: View?) {
        // Unregistered in onDestroy; event() receives the EventEntity posts.
        EventBus.getDefault().register(this)
        view?.let {

            binding.title.setLeftText("故宫答题")
                .setRight1Id(R.mipmap.ic_search)
                .setRight2Id(R.mipmap.ic_map)
                .setTopMargin(0)
                .setRootPadding(0, getStatusBarHeight + dip2px(13f), 0, dip2px(20f))

            binding.ivAnswerBgTip.alpha = 0.8f

            binding.tvDayAnswerText.bold()
            binding.tvQuestionBankText.bold()
            // The adapters for vp2, rvPoint and rvHot are installed by initBanner, initBannerPoint
            // and initHot before getBannerList and getRecommendList run, because the success
            // callbacks of those requests cast the adapters, and a cast would throw on a missing
            // adapter.
            initSrl()
            initAbl()
            setMiniMunHeight()
            initBanner()
            initBannerPoint()
            answerListener()
            initNsv()
            initHot()
            getBannerList()
            // Uses the default loadMore of true, so this first page finishes through
            // finishLoadMore and not through finishRefresh.
            getRecommendList()
            setLayoutConfig()
        }

    }


    override fun onResume() {
        super.onResume()
        // The callback sets the large picture and background image from MainActivity's common data
        // and shows the question, then issues the answer-status and ranking requests, so those two
        // start only after the question has loaded.
        getAnswer {
            (mActivity as MainActivity).getCommonBean { commonBean ->
                it.questionLargePic = commonBean.todayTopicImage
                // The URL is built by putting the image host in front of topicBjdh; the bitmap
                // goes on ivAnswerBgTip when it arrives.
                getBitmap("https://images.example" + commonBean.topicBjdh) { bitmap ->
                    binding.ivAnswerBgTip.setImageBitmap(bitmap)
                }
            }
            setAnswer(it)
            getTodayAnswerStatus()
            getRankByNum()
        }
        // The badge requests start right away and run alongside the question request, not after
        // it.
        get5Badge()
        get1Badge()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible, it resumes the banner countdown and reloads the same
        // data as onResume; when it is hidden, it only pauses the countdown.
        if (!hidden) {
            setMiniMunHeight()
            countDownPause(key, false)
            getAnswer {
                (mActivity as MainActivity).getCommonBean { commonBean ->
                    it.questionLargePic = commonBean.todayTopicImage
                    getBitmap("https://images.example" + commonBean.topicBjdh) { bitmap ->
                        binding.ivAnswerBgTip.setImageBitmap(bitmap)
                    }
                }
                setAnswer(it)
                getTodayAnswerStatus()
                getRankByNum()
            }
            get5Badge()
            get1Badge()
        } else {
            countDownPause(key, true)
        }
    }


    override fun click() {
        // Each title button logs an event code and then opens a screen, gated by the first
        // timestamp shared with the banner and list clicks.
        binding.title.clickRight1 {
            submitDataAcquisition(33, "答题主页")
            // ignore repeated taps within 500 ms
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                // Opens search with an empty search key.
                AnkoInternals.internalStartActivity(
                    mActivity!!, SearchAllActivity::class.java,
                    arrayOf("intentType" to "intentType_searchKey", "intentParam1" to "")
                )
            }
        }.clickRight2 {
            submitDataAcquisition(39, "答题主页")
            // Uses the same first timestamp as the search button, so a map tap within 500 ms of
            // any gated navigation in this fragment is ignored.
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(mActivity!!, MapActivity::class.java, emptyArray())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCountdown(key)
        // The isRegistered check makes sure unregister runs only while this fragment is still
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun event(entity: EventEntity) {
        // Every EventEntity arrives here, but only the submit, logout and login-success tags
        // trigger the reload; any other tag is ignored.
        if (entity.tag == EventParam.TAG_SUBMIT_DAY_ANSWER || entity.tag == EventParam.LOGOUT || entity.tag == EventParam.TAG_LOGIN_SUCCESS) {

            getAnswer {
                (mActivity as MainActivity).getCommonBean { commonBean ->
                    it.questionLargePic = commonBean.todayTopicImage
                    getBitmap("https://images.example" + commonBean.topicBjdh) { bitmap ->
                        binding.ivAnswerBgTip.setImageBitmap(bitmap)
                    }
                }


                setAnswer(it)
                getTodayAnswerStatus()
                getRankByNum()
            }
            get1Badge()
            get5Badge()
            // On logout, adv is also reset, right after the reload has been started.
            if (entity.tag == EventParam.LOGOUT) binding.adv.reset()
        }

    }

    /**
     * Fetches today's topic again and reports its quizId under code 4; nothing is reported if the
     * request fails or returns null.
     */
    fun submitSensorsById4() {
        getAnswer {
            submitDataAcquisition(4, it.quizId.toString())
        }
    }

    private fun setLayoutConfig() {
        (binding.flPoint.layoutParams as FrameLayout.LayoutParams).apply {
            // The width becomes 0.4933 of screenArray[0], truncated: for 1080 that is 532.764,
            // which gives 532.
            width = (screenArray[0] * 0.4933).toInt()
        }.let {
            binding.flPoint.layoutParams = it
        }
    }

    private fun refreshList() {
        // Goes back to page 1 and reloads with loadMore false, so the result replaces hotList and
        // the refresh header is closed instead of the footer.
        current = 1
        getRecommendList(false)
    }

    /**
     * Next page to request; it starts at 1 and grows only after a page that still leaves records
     * unfetched.
     */
    private var current = 1
    /**
     * All loaded recommendation records; the click handler in initHot indexes this list by adapter
     * position.
     */
    private val hotList = mutableListOf<ArticleBean>()
    private fun getRecommendList(loadMore: Boolean = true) {


        Post
            .get<ArticleBean>("https://api.example/app/zjcRecommendTopic/getPushList?",
                hashMapOf("size" to "10", "current" to current.toString()),
                object : CallBack<ArticleBean>() {
                    override fun success(data: ArticleBean?) {
                        loading.removeSelf()

                        // This flag ends up true only when hotList holds at least total records,
                        // and finishLoad receives it as havaNoMore. Null data or null records
                        // leave it false.
                        var hasMore = false
                        data?.records?.let {
                            // Page 1 replaces the whole list and the adapter; later pages append,
                            // and only the new records are passed to updateRange.
                            if (current == 1) {
                                hotList.clear()
                                hotList.addAll(it)
                                (binding.rvHot.adapter as AnswerHotAdapter).update(hotList)
                            } else {
                                hotList.addAll(it)
                                (binding.rvHot.adapter as AnswerHotAdapter).updateRange(it)
                            }
                            // Example with total 25 and pages of 10: after page 1, 10 < 25, so
                            // current becomes 2 and the flag stays false; after page 3 the size
                            // reaches 25, which is not below 25, so the flag is true and the
                            // footer shows no more data.
                            hasMore = if (hotList.size < data.total) {
                                current++
                                false
                            } else {
                                true
                            }
                        }

                        // Runs even when data or records is null, so the header or footer always
                        // stops loading.
                        finishLoad(loadMore, hasMore)


                    }

                    override fun fail(error: String) {
                        td(error)
                        // On failure, the no-more flag keeps its default of false, so the footer
                        // still allows another load-more attempt.
                        finishLoad(loadMore)
                    }
                })
    }

    private fun finishLoad(loadMore: Boolean, havaNoMore: Boolean = false) {
        // With loadMore, the footer is closed and is also marked as having no more data when
        // havaNoMore is set; otherwise the refresh header is closed.
        if (loadMore) {
            binding.srl.finishLoadMore()
            if (havaNoMore) binding.srl.finishLoadMoreWithNoMoreData()
        } else {
            binding.srl.finishRefresh()

            // After a 300 ms delay, the banner container's scaleY goes back to 1, and vp2, flPoint
            // and tvBannerSubTitle go back to translationY 0, each over 300 ms.
            delay(300L) {
                binding.flVpContainer.animate().scaleY(1.0f).setDuration(300L).start()
                binding.vp2.animate().translationY(0.0f).setDuration(300L).start()
                binding.flPoint.animate().translationY(0.0f).setDuration(300L).start()
                binding.tvBannerSubTitle.animate().translationY(0.0f).setDuration(300L).start()
            }
        }
    }

    private fun get1Badge() {
        Post
            .get<BadgeBean>("https://api.example/app/zjcUserMedal/getTodayMedal?",
                hashMapOf(),
                object : CallBack<BadgeBean>() {
                    override fun success(data: BadgeBean?) {
                        // Shows today's medal on abw; obtainReason is filled with todayTopicIntro
                        // from MainActivity's common data inside that callback. Null data leaves
                        // the wall unchanged.
                        data?.let {
                            (mActivity as MainActivity).getCommonBean {
                                data.obtainReason = it.todayTopicIntro
                            }

                            binding.abw.setData(data)
                        }


                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                }, false)
    }

    private fun get5Badge() {
        Post
            .get<List<BadgeBean>>("https://api.example/app/zjcUserMedal/getRecentList?",
                hashMapOf(),
                object : CallBack<List<BadgeBean>>() {
                    override fun success(data: List<BadgeBean>?) {
                        data?.let {
                            // The recent medal list is passed to addBadgeWall as a mutable copy;
                            // null data leaves the wall unchanged.
                            binding.abw.addBadgeWall(it.toMutableList())
                        }

                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                }, false)
    }

    private fun initBanner() {
        // Wraps vp2 with a 500L value; the countdown in getBannerList steps pages through this
        // helper, not through vp2 directly.
        helper = ViewPager2SlowScrollHelper(binding.vp2, 500L)
        AnswerMainBannerAdapter(mActivity!!).apply {
            overrideData(true)
        }.let {
            binding.vp2.adapter = it
            it.setViewClick(object : ViewClickListener {
                override fun click(v: View, position: Int) {
                    // The position is reduced by the banner count, so positions at or beyond
                    // bannerList.size still map to a banner: with 3 banners, position 7 gives
                    // index 1.
                    val p = position % bannerList.size
                    // Only taps on tvEnter act. The banner type picks the target, and types other
                    // than 1, 2 and 3 do nothing.
                    if (v.id == R.id.tvEnter) {
                        when (bannerList[p].type) {
                            // Type 1 runs inside login and passes the whole banner as intentParam1
                            // to the question list.
                            1 -> mActivity!!.login {
                                submitDataAcquisition(22, "答题主页", bannerList[p].name)
                                if (System.currentTimeMillis() - first > 500L) {
                                    first = System.currentTimeMillis()
                                    AnkoInternals.internalStartActivity(
                                        mActivity!!, QuestionListActivity1::class.java,
                                        arrayOf(
                                            "intentTitleText" to "专题答题",
                                            "intentType" to "2",
                                            "intentParam1" to bannerList[p]
                                        )
                                    )
                                }
                            }
                            // Type 2 opens the result screen with intentType "2" and the banner's
                            // notice title and content.
                            2 -> {
                                if (System.currentTimeMillis() - first > 500L) {
                                    first = System.currentTimeMillis()
                                    AnkoInternals.internalStartActivity(
                                        mActivity!!, AnswerTopicResultActivity::class.java,
                                        arrayOf(
                                            "intentType" to "2",
                                            "intentTitleText" to "专题答题",
                                            "intentParam1" to bannerList[p].noticeTitle,
                                            "intentParam2" to bannerList[p].noticeContent
                                        )
                                    )
                                }
                            }
                            // Type 3 opens the result screen with intentType "1", the banner name
                            // as title, and its awardList.
                            3 -> {
                                if (System.currentTimeMillis() - first > 500L) {
                                    first = System.currentTimeMillis()
                                    AnkoInternals.internalStartActivity(
                                        mActivity!!, AnswerTopicResultActivity::class.java,
                                        arrayOf(
                                            "intentType" to "1",
                                            "intentTitleText" to bannerList[p].name,
                                            "intentParam1" to bannerList[p].awardList
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }


        // Captured by the callback below so that changeBg runs once per scroll movement: the flag
        // is set at the first nonzero offset and cleared when the offset returns to 0.
        var setBg = false

        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // State 1 is ViewPager2's dragging state; restarting the countdown at time keeps
                // an automatic step from firing right after a manual swipe.
                if (state == 1) refreshCountDownTime(key, time)

            }

            override fun onPageSelected(position: Int) {
                // Marks the point whose index equals position modulo the banner count and shows
                // that banner's name and subName. The isNotEmpty check keeps the modulo from
                // dividing by zero.
                if (bannerList.isNotEmpty()) {
                    bannerPointList.forEachIndexed { index, beautifulBean ->
                        beautifulBean.select = (position % bannerList.size == index)
                    }
                    (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(bannerPointList)
                    binding.title.setLeftText(bannerList[position % bannerList.size].name)
                    binding.tvBannerSubTitle.text = bannerList[position % bannerList.size].subName
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Returns early on an empty list for the same modulo reason.
                if (bannerList.isEmpty()) return
                val p = position % bannerList.size
                if (positionOffset != 0f) {
                    // Passes the raw position and offset to bbv on every scroll frame while the
                    // page is between positions.
                    alphaBg(position, positionOffset)
                    // The next banner's background is requested only on the first moving frame,
                    // not on every frame.
                    if (!setBg) changeBg(position, p)
                    setBg = true
                } else {
                    setBg = false
                }
            }
        })

        binding.vp2.getRecyclerView()?.apply {
            // getRecyclerView may return null, in which case the over-scroll effect is left as it
            // is.
            overScrollMode = View.OVER_SCROLL_NEVER
        }

    }

    private fun initBannerPoint() {
        BeautifulPagePointAdapter(mActivity!!).let {
            binding.rvPoint.initRV(0)
            binding.rvPoint.adapter = it
        }
    }

    private fun initNsv() {
        binding.nsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.ivAnswerBgTip.translationY = -(scrollY - 2000) * 0.1f
            // Any scroll away from the very top pauses the banner and switches the title to its
            // top style; returning to 0 resumes the banner and restores the bottom style.
            if (scrollY > 0) {
                countDownPause(key, true)
                titleOption(true)
            } else {
                countDownPause(key, false)
                titleOption(false)
            }
        })
    }

    private fun initHot() {
        AnswerHotAdapter(mActivity!!).let {
            binding.rvHot.initRV(1)
            binding.rvHot.adapter = it
            binding.rvHot.addItemDecoration(
                GridViewSpaceItemDecoration(
                    1,
                    dip2px(15f),
                    false
                )
            )
            it.setViewClick(object : ViewClickListener {
                override fun click(v: View, position: Int) {
                    // dataType 1 logs code 28, labeled by articleTechType (1 for "普通文章", anything
                    // else for "视频"), then opens the article in the app behind the 500 ms gate.
                    // Any other dataType logs code 27 and opens linkUrl through toLocalBrowser
                    // without that gate.
                    if (hotList[position].dataType == 1) {
                        submitDataAcquisition(28, "答题主页", if (hotList[position].articleTechType == 1) "普通文章" else "视频", hotList[position].dataId.toString(), hotList[position].dataTitle)
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                mActivity!!, ArticleDetailActivity::class.java,
                                arrayOf("intentData" to hotList[position], "intentTitleText" to hotList[position].dataTitle)
                            )
                        }
                    } else {
                        submitDataAcquisition(27, if (hotList[position].linkType == 1) "全景外链" else "普通外链", hotList[position].dataTitle)
                        toLocalBrowser(mActivity!!, hotList[position].linkUrl, hotList[position].dataId, hotList[position].dataTitle)
                    }

                }
            })

        }

    }

    private fun alphaBg(position: Int, positionOffset: Float) {
        // Forwards the scroll progress to bbv, which receives it on every moving frame.
        binding.bbv.changeBg(position, positionOffset)
    }

    private fun changeBg(position: Int, p: Int) {
        // Even positions call action2 and load into setBg2; odd positions call action1 and load
        // into setBg1, so the two slots alternate from page to page.
        when (position % 2) {
            0 -> {
                binding.bbv.action2()
                // The next index wraps to 0 after the last banner: with 3 banners, p = 2 loads
                // bannerList[0]. backgroundImage is used when it is set, and image otherwise.
                if (p < bannerList.size - 1) {
                    getSecondBg("https://images.example" + bannerList[p + 1].run {
                        if (backgroundImage.isNullOrEmpty()) image else backgroundImage
                    }) {
                        binding.bbv.setBg2(it)
                    }
                } else {
                    getSecondBg("https://images.example" + bannerList[0].run {
                        if (backgroundImage.isNullOrEmpty()) image else backgroundImage
                    }) {
                        binding.bbv.setBg2(it)
                    }
                }
            }
            else -> {
                binding.bbv.action1()
                if (p < bannerList.size - 1) {
                    getSecondBg("https://images.example" + bannerList[p + 1].run {
                        if (backgroundImage.isNullOrEmpty()) image else backgroundImage
                    }) {
                        binding.bbv.setBg1(it)
                    }
                } else {
                    getSecondBg("https://images.example" + bannerList[0].run {
                        if (backgroundImage.isNullOrEmpty()) image else backgroundImage
                    }) {
                        binding.bbv.setBg1(it)
                    }
                }
            }
        }
    }

    private fun getSecondBg(s: String?, action: (bitmap: Bitmap) -> Unit) {
        // A new SecondBgView is created for each call, only to load the URL and hand the resulting
        // bitmap to action.
        SecondBgView(mActivity!!).setImageUrl(s) {
            action(it)
        }
    }

    private fun setMiniMunHeight() {
    }

    private fun initAbl() {
    }

    private fun initSrl() {
        binding.srl.apply {
            setRefreshHeader(RefreshHeaderTran(mActivity!!))
            setRefreshFooter(com.talbetia.city.forbiddencity365.widget.RefreshFooter(mActivity!!))
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            // Pulling down calls refreshList; load more, including auto load more near the end,
            // calls getRecommendList with its default loadMore of true.
            setOnRefreshListener {
                refreshList()
            }
            setOnLoadMoreListener {
                getRecommendList()
            }
        }
    }

    private fun titleOption(top: Boolean = true) {

        binding.title.run {
            if (top) {
                // The style is applied only once per switch to top; later scroll events skip it
                // until the bottom branch clears the flag.
                if (!titleTopSet) {
                    setLeftTextColor(R.color.c_d48e60)
                        .setRight1Id(R.mipmap.ic_search1)
                        .setRight2Id(R.mipmap.ic_map1)
                        .setRootBackground(R.color.white)
                    mActivity.dark()
                    titleTopSet = true
                }
                // Clearing the opposite flag lets the next switch to the bottom style apply its
                // colors, icons and background again.
                titleBottomSet = false
                // While scrolled down, the left text is hidden and the banner subtitle is removed.
                leftText.hide()
                this@AnswerFragment.binding.tvBannerSubTitle.gone()
            } else {
                if (!titleBottomSet) {
                    setLeftTextColor(R.color.white)
                        .setRight1Id(R.mipmap.ic_search)
                        .setRight2Id(R.mipmap.ic_map)
                        .setRootBackground(android.R.color.transparent)
                    titleBottomSet = true
                    mActivity.light()
                }
                titleTopSet = false
                leftText.show()
                this@AnswerFragment.binding.tvBannerSubTitle.show()
            }
        }
    }

    private fun setAnswer(data: AnswerBean) {
        binding.adv.setData(data)
    }

    private fun setAnswer1(answerBeanStatus: AnswerBean?) {
        binding.adv.run {
            // A null status is ignored, so the card keeps its previous status.
            answerBeanStatus?.let { setAnswerStatus(it) }
        }
    }

    private fun getRankByNum() {


        Post
            .get<List<RankBean>>("https://api.example/app/zjctopicanswer/getTodayRankList?",
                hashMapOf("num" to "3"),
                object : CallBack<List<RankBean>>() {
                    override fun success(data: List<RankBean>?) {
                        data?.let {
                            // Asks for num 3 and also keeps only the first three entries, so adv
                            // never receives more than three rows even if more come back.
                            binding.adv.addRankView(it.take(3).toMutableList())
                        }
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
    }

    private fun answerListener() {
        // adv reports a height when it shows or hides; the container is passed to bt with 300L,
        // and its bottomMargin is set to that height, or back to 0.
        binding.adv.viewMove(object : AnswerDayView.ViewMove {
            override fun show(height: Float) {
                binding.llMoveContainer.bt(0f, height, 300L)

                (binding.llMoveContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = height.toInt()
                }
            }

            override fun hide(height: Float) {
                binding.llMoveContainer.bt(height, 0f, 300L)

                (binding.llMoveContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = 0
                }
            }
        })
    }

    private fun getAnswer(action: (data: AnswerBean) -> Unit) {


        Post
            .get<AnswerBean>("https://api.example/app/zjctopic/getTodayTopic",
                hashMapOf(),
                object : CallBack<AnswerBean>() {
                    override fun success(data: AnswerBean?) {
                        // Null data never reaches action, and neither does a failed request, so
                        // the steps chained in the callers run only for a real topic.
                        data?.let {
                            // Parses the answerList JSON string into answerListTest; when
                            // answerList is null, Gson returns null and the ?. calls skip both
                            // loops.
                            it.answerListTest = gson.fromJson(it.answerList, object : TypeToken<MutableList<AnswerBean>>() {}.type)
                            var index = 0
                            // Finds the correct option and copies its index into every option's
                            // rightIndex. For [false, true, false], all three get 1; with no true
                            // option, the index stays 0, and with several, the last one wins.
                            it.answerListTest?.forEachIndexed { index1, answerBean ->
                                if (answerBean.isTrue) {
                                    index = index1
                                }
                            }
                            it.answerListTest?.forEach {
                                it.rightIndex = index
                            }
                            action(it)
                        }
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
    }

    private fun getTodayAnswerStatus() {


        Post
            .get<AnswerBean>("https://api.example/app/zjctopicanswer/getTodayAnswer",
                hashMapOf(),
                object : CallBack<AnswerBean>() {
                    override fun success(data: AnswerBean?) {
                        // The status response goes to setAnswer1; null data changes nothing.
                        data?.let { setAnswer1(it) }
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
    }

    private fun getBannerList() {

        Post.get<List<AnswerBean>>("https://api.example/app/zjcshow/getList?",
            hashMapOf(),
            object : CallBack<List<AnswerBean>>() {
                override fun success(data: List<AnswerBean>?) {
                    data?.let {
                        // Replaces the banner list and adds one indicator entry per banner.
                        bannerList.clear()
                        bannerList.addAll(it)
                        bannerList.forEach { _ ->
                            bannerPointList.add(BeautifulBean())
                        }
                        (binding.vp2.adapter as AnswerMainBannerAdapter).update(bannerList)
                        // The indicator is shown only for two or more banners, with the first
                        // point marked selected before the adapter receives the list; with one or
                        // no banner it is gone.
                        if (bannerPointList.size > 1) {
                            binding.flPoint.show()
                            bannerPointList.first().select = true
                            (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(bannerPointList)
                        } else {
                            binding.flPoint.gone()
                        }
                        // Resets the pager to item 0 so the indicator, title and background all
                        // start from the first banner.
                        binding.vp2.currentItem = 0

                        // This reads bannerList[0] and first(), so it only runs when the response
                        // holds at least one banner.
                        if (bannerList.isEmpty()) return@let
                        getSecondBg("https://images.example" + bannerList[0].run {
                            if (backgroundImage.isNullOrEmpty()) image else backgroundImage
                        }) { binding.bbv.setBg1(it) }
                        binding.title.setLeftText(bannerList.first().name)
                        binding.tvBannerSubTitle.text = bannerList.first().subName


                        // auto-advance the banner every few seconds
                        countDown(key, time, object : OnCountDownListener {
                            override fun onFinish() {

                            }

                            override fun on1s(countdownTime: Long) {
                                // When the count reaches 1, the countdown restarts at time and,
                                // with more than one banner, helper steps to currentItem + 1. Item
                                // 4 goes to 5, which the modulo in the callbacks folds back onto
                                // the list.
                                if (countdownTime == 1L) {
                                    refreshCountDownTime(key, time)
                                    val p = binding.vp2.currentItem
                                    if (bannerList.size > 1) helper?.setCurrentItem(p + 1)
                                }
                            }
                        })
                        // The countdown is created paused only while the fragment is hidden. It is
                        // then resumed by countDownPause(key, false) from onHiddenChanged or from
                        // the scroll view returning to the top.
                        countDownPause(key, isHidden)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }


}
