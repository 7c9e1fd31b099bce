/*
 * Builds a picture-browsing screen with three parts: a collapsing header holding an auto-advancing
 * banner pager with page dots, a row of filter menus (all, area, season, more filters), and a
 * two-column staggered list of pictures fetched page by page from a server. Filter choices are
 * kept in fields (areaId, season, areaIds, seasons, directoryIds, sizeType) that the menus and
 * popups set and that getList reads when it builds its query. refreshList resets paging and
 * requests page 1, and load-more requests the current page. Each fetched page is handed to an
 * insert action together with a keyword entry picked by getRandomData. updateBeautiful and
 * updateBeautifulRange push lists into the adapter and re-place the background tip image. The
 * banner timer is looked up by key, paused and resumed with the fragment's hidden state, and
 * released in onDestroy.
 */
package com.talbetia.city.forbiddencity365.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulPictureDetailActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulTopicListActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.activity.MapActivity
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulBannerAdapter
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter
import com.talbetia.city.forbiddencity365.base.BaseFragment
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.FragmentBeautifulPictureBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.FullyStaggeredGridLayoutManager
import com.talbetia.city.forbiddencity365.util.OnCountDownListener
import com.talbetia.city.forbiddencity365.util.ViewPager2SlowScrollHelper
import com.talbetia.city.forbiddencity365.util.countDown
import com.talbetia.city.forbiddencity365.util.countDownPause
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.px2dip
import com.talbetia.city.forbiddencity365.util.refreshCountDownTime
import com.talbetia.city.forbiddencity365.util.releaseCountdown
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulMoreFilterView
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulPullDown
import com.talbetia.city.forbiddencity365.widget.beautifulpart.ViewRemoveListener
import com.google.android.material.appbar.AppBarLayout

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class BeautifulPictureFragment : BaseFragment<FragmentBeautifulPictureBinding>() {
    /**
     * Filled by prepareMenu in a fixed order: 0 tvAll, 1 tvArea, 2 tvSeason, 3 tvMoreFilter, 4
     * vAll, 5 vArea, 6 vSeason, 7 vMoreFilter, 8 ivArea, 9 ivSeason, 10 ivMoreFilter. changeMenu
     * selects views by these indices, so reordering the adds changes which views light up.
     */
    private val menuList = mutableListOf<View>()
    /**
     * Created in initMoreFilterView. It can be read from outside but only assigned here.
     */
    var filterView: BeautifulMoreFilterView? = null
        private set
    /**
     * Two spans laid out vertically, so findLastCompletelyVisibleItemPositions in the scroll
     * listener returns two entries.
     */
    private val staggeredLayoutManager = FullyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    /**
     * Banners from getBeautifulSubjectList. Pager positions are reduced modulo its size before
     * indexing.
     */
    private val bannerList = mutableListOf<BeautifulBean>()

    /**
     * Names the countdown timer for countDown, countDownPause, refreshCountDownTime and
     * releaseCountdown, so every call on this fragment reaches the same timer.
     */
    private val key = this.javaClass.simpleName
    /**
     * Countdown length passed to countDown and refreshCountDownTime. The banner advances each time
     * the tick reaches 1, and then the countdown restarts at this value.
     */
    private val time = 6L

    /**
     * Time of the last tap on the menu bar. A second tap within 300 ms counts as a double tap and
     * resets it to 0, so a third quick tap starts a new pair.
     */
    private var doubleClickTime = 0L

    private var pullDown: BeautifulPullDown? = null

    /**
     * Page number sent with the next request. getList clears the list when it is 1 and increments
     * it after any non-empty page.
     */
    internal var current = 1

    //随机下发关键词
    private var hotSort = 0

    /**
     * Comma-joined child directoryId values from the filter panel's groups with directoryId >= 0.
     * When empty, the parameter is not sent.
     */
    internal var directoryIds = ""
    /**
     * Comma-joined ids from the filter panel's -2 group. When empty, the parameter is not sent.
     */
    private var seasons = ""
    /**
     * Single area picked from the pull-down. 0 means no area, and changeMenu(0) or changeMenu(3)
     * resets it.
     */
    internal var areaId = 0

    /**
     * Single season picked from the pull-down. 0 means none.
     */
    internal var season = 0
    /**
     * Child id from the filter panel's -3 group. 0 means the parameter is left out.
     */
    private var sizeType = 0

    /**
     * Comma-joined ids from the filter panel's -1 group, or empty when none is selected.
     */
    private var areaIds = ""

    /**
     * Drives the banner's timed page changes with a 500L argument, in place of setting
     * vp2.currentItem directly.
     */
    private var helper: ViewPager2SlowScrollHelper? = null

    /**
     * Backing data for list clicks, indexed by adapter position. It is cleared when page 1
     * arrives.
     */
    internal val beautifulList = mutableListOf<BeautifulBean>()

    //记录每个item的高度
    internal val itemHeightList = mutableListOf<Int>()

    //item计算的高度（顶部间距）
    private val itemHeightList1 = mutableListOf<Int>()

    /**
     * Set only when a load-more returns no records, and cleared on refresh. The scroll listener
     * shows tvBottom near the end only while this is true.
     */
    private var isBottom = false

    /**
     * Assigns binding before returning its root. init and click read binding, so this must run
     * first.
     */
    override fun getLayoutId(): View {
        binding= FragmentBeautifulPictureBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Configures the title with status-bar padding, then initializes the parts in order.
     * prepareMenu runs before initMoreFilterView and initPullDown, so its changeMenu(0) skips
     * filterView and pullDown through the null-safe calls. The first picture page comes from
     * getKeywordList's callbacks, not from a direct call here.
     */
    override fun init(view: View?) {
        if (view != null) {
            binding.run {
                title.setLeftText("故宫美图")
                    .setRight1Id(R.mipmap.ic_search)
                    .setRight2Id(R.mipmap.ic_map)
                    .setTopMargin(0)
                    .setRootPadding(
                        0,
                        getStatusBarHeight + dip2px(13f),
                        0,
                        dip2px(20f)
                    )

                // Converts the collapse offset to dp and adds the status bar height. For example,
                // 351 dp collapsed plus a 24 dp status bar gives 375, which switches to the
                // collapsed look: dark(), search and map icons shown, and a white menu bar.
                abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    val intOf = (px2dip(-verticalOffset.toFloat()) + px2dip(getStatusBarHeight.toFloat())).toInt()
                    if (intOf >= 375) {
                        mActivity.dark()
                        llSearchAndMap.show()
                        llMenu.setBackgroundColor(Color.WHITE)
                    } else {
                        mActivity.light()
                        llSearchAndMap.gone()
                        llMenu.setBackgroundColor(Color.TRANSPARENT)
                    }
                })

                // Applied once here. Only translationY and visibility change later.
                ivBgTip.alpha = 0.8f

                prepareMenu()

                initMoreFilterView()

                initTwoLevel()

                initList()

                initPullDown()

                initVp2()

                initVp2Point()

                // Both the success and failure callbacks call refreshList, so this request also
                // starts the first picture load, and that load starts only once the keyword call
                // completes.
                getKeywordList()

                getBeautifulSubjectList()

                (mActivity as MainActivity).getCommonBean {
                    // Runs once the activity supplies its common bean. The bean's photoBjdh path
                    // is appended to the image host and the loaded bitmap goes to
                    // BgTipBitmapAction.
                    getBitmap(
                        "https://images.example${it.photoBjdh}",
                        BgTipBitmapAction(this@BeautifulPictureFragment)
                    )
                }
            }
        }
    }

    /**
     * Wires every tap handler. Navigation taps share the `first` timestamp with a 500 ms guard, so
     * a quick second tap on any of them opens nothing.
     */
    override fun click() {
        binding.run {
            title.clickRight1 {
                // The event is reported before the guard, so even taps that the guard suppresses
                // are counted.
                submitDataAcquisition(33, "美图主页")
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                        mActivity, SearchAllActivity::class.java, arrayOf(
                            "intentType" to "intentType_searchKey",
                            "intentParam1" to ""
                        )
                    )
                }
            }.clickRight2 {
                submitDataAcquisition(39, "美图主页")
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(mActivity, MapActivity::class.java, arrayOf())
                }
            }

            // ivSearch1 and ivMap1 are only visible while the header is collapsed, as set by the
            // offset listener. They repeat the title's search and map actions.
            ivSearch1.vClick {
                submitDataAcquisition(33, "美图主页")
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                        mActivity, SearchAllActivity::class.java, arrayOf(
                            "intentType" to "intentType_searchKey",
                            "intentParam1" to ""
                        )
                    )
                }
            }
            ivMap1.vClick {
                submitDataAcquisition(39, "美图主页")
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(mActivity, MapActivity::class.java, arrayOf())
                }
            }

            // Clears every single and multi filter through changeMenu(0), then reloads from page
            // 1.
            flAll.vClick {
                submitDataAcquisition(14,"全部","全部")
                changeMenu(0)
                refreshList()
            }

            llArea.vClick {
                setLocation(1)
            }

            llSeason.vClick {
                setLocation(2)
            }

            // Shows the panel right away if its data is already loaded. Otherwise it fetches the
            // area list first and lets FilterViewAddSelfAction attach the panel.
            flMoreFilter.vClick {
                filterView?.run {
                    if (haveData()) {
                        addSelf2View()
                    } else {
                        getAreaList(FilterViewAddSelfAction(this))
                    }
                }
            }

            // A first tap only records the time. A second tap within 300 ms expands the header,
            // jumps to the top and reloads.
            llMenu.vClick {
                if (System.currentTimeMillis() - doubleClickTime > 300) {
                    doubleClickTime = System.currentTimeMillis()
                } else {
                    doubleClickTime = 0
                    abl.setExpanded(true)
                    rvBeautiful.scrollToPosition(0)
                    // The reload runs one second after the expand and scroll requests.
                    delay(1000) { refreshList() }
                }
            }

            tvEnter.vClick {
                submitDataAcquisition(12)
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(mActivity, BeautifulTopicListActivity::class.java, arrayOf())
                }
            }
        }
    }

    /**
     * Pauses the banner countdown while hidden and resumes it when shown, so the pager does not
     * advance off-screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            key.countDownPause(false)
        } else {
            key.countDownPause(true)
        }
    }

    /**
     * Releases the timer under key. The registration check comes before unregistering from
     * EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        key.releaseCountdown()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initTwoLevel() {

    }

    /**
     * The panel's button callback turns the selected children into query fields by group. Group -1
     * becomes areaIds, -2 becomes seasons, -3 becomes sizeType, and any group with directoryId >=
     * 0 becomes directoryIds. If area children with ids 3 and 5 are selected, areaIds becomes
     * "3,5". The selected names are joined for event 48. With nothing selected, it falls back to
     * the "all" state.
     */
    private fun initMoreFilterView() {
        filterView = BeautifulMoreFilterView(mActivity)

        filterView?.run {
            setBtnClick(object : BeautifulMoreFilterView.BtnClick {
                override fun btnClick(list: List<BeautifulBean>) {
                    val nameList = mutableListOf<String>()
                    if (list.any { it.select }) {
                        // Mode 3 resets the single area and season choices but keeps the
                        // multi-filter fields, which the code below then overwrites.
                        changeMenu(3)
                        if (list.any { it.directoryId == -1 && it.select }) {
                            val idList = mutableListOf<Int>()
                            list.first { it.directoryId == -1 }.childFilterList?.forEach {
                                if (it.select) {
                                    idList.add(it.id)
                                    nameList.add(it.directoryName)
                                }
                            }
                            areaIds = idList.joinToString(",")
                        } else {
                            areaIds = ""
                        }

                        if (list.any { it.directoryId == -2 && it.select }) {
                            val idList = mutableListOf<Int>()
                            list.first { it.directoryId == -2 }.childFilterList?.forEach {
                                if (it.select) {
                                    idList.add(it.id)
                                    nameList.add(it.directoryName)
                                }
                            }
                            seasons = idList.joinToString(",")
                        } else {
                            seasons = ""
                        }

                        if (list.any { it.directoryId == -3 && it.select }) {
                            list.first { it.directoryId == -3 }.childFilterList?.forEach {
                                if (it.select) {
                                    nameList.add(it.directoryName)
                                    // sizeType is a single value, so when several children are
                                    // selected, the last one in list order wins.
                                    sizeType = it.id
                                }
                            }
                        } else {
                            sizeType = 0
                        }

                        if (list.any { it.directoryId >= 0 && it.select }) {
                            val idList = mutableListOf<Int>()
                            list.forEach {
                                if (it.directoryId >= 0) {
                                    if (it.select) {
                                        it.childFilterList?.forEach {
                                            if (it.select) {
                                                // These groups use each child's directoryId, not its
                                                // id as the area and season groups do.
                                                idList.add(it.directoryId)
                                                nameList.add(it.directoryName)
                                            }
                                        }
                                    }
                                }
                            }
                            directoryIds = idList.joinToString(",")
                        } else {
                            directoryIds = ""
                        }
                        submitDataAcquisition(48,nameList.joinToString(","))
                    } else {
                        // With no selection, refresh and load-more are re-enabled and
                        // changeMenu(0) clears every field, including filterView's own state.
                        this@BeautifulPictureFragment.binding.srl.setEnableRefresh(true)
                        this@BeautifulPictureFragment.binding.srl.setEnableLoadMore(true)
                        changeMenu(0)
                    }
                    // Both branches reload from page 1 and then un-highlight the more-filter
                    // arrow, which changeMenu does not clear.
                    refreshList()
                    this@BeautifulPictureFragment.binding.ivMoreFilter.isSelected = false
                }
            })
        }

        // Requests the area list at setup with an empty callback. The flMoreFilter handler checks
        // haveData before requesting it again.
        filterView?.getAreaList {

        }
    }

    /**
     * Appends the hot-search entries to keywordList without clearing it. Both outcomes then
     * request the first picture page.
     */
    private fun getKeywordList() {
        Post.get(
            "https://api.example/gugong/zjcPhotoSearch/queryAllHotSearch?",
            hashMapOf(), object : CallBack<List<BeautifulBean>>() {
                override fun success(data: List<BeautifulBean>?) {
                    data?.run {
                        keywordList.addAll(this)
                        refreshList()
                    }
                }

                override fun fail(error: String) {
                    error.td()
                    refreshList()
                }
            }
        )
    }

    /**
     * Hot-search entries ranked by photoSearchSort. getRandomData walks them with hotSort as a
     * cursor.
     */
    private val keywordList = mutableListOf<BeautifulBean>()

    /**
     * The pick is not random. It steps down through the photoSearchSort values in use, starting at
     * the largest and wrapping after the smallest. With sorts {5,3,1}, successive calls give 5,
     * then 3 (4 is skipped because no entry has it), then 1, then 5 again. refreshList resets
     * hotSort to 0, so a refresh starts again from the largest. With no keywords, action receives
     * 0 and null.
     */
    private fun getRandomData(action: (Int, BeautifulBean?) -> Unit) {
        if (keywordList.isNotEmpty()) {
            var maxNum = 0
            var minNum = 0
            keywordList.forEach {
                if (it.photoSearchSort > maxNum) {
                    maxNum = it.photoSearchSort
                }

                // minNum starts at 0, takes the first value seen, and then any smaller one.
                if (minNum == 0) {
                    minNum = it.photoSearchSort
                }

                if (it.photoSearchSort < minNum) {
                    minNum = it.photoSearchSort
                }
            }

            when {
                hotSort == 0 -> {
                    //第一次
                    hotSort=maxNum
                }
                hotSort <= minNum -> {
                    //最后一页移到最前面
                    hotSort=maxNum
                }
                else -> {
                    // Steps down one and keeps stepping until some entry has exactly this sort
                    // value.
                    --hotSort
                    if (hotSort < minNum) return
                    while (keywordList.all { it.photoSearchSort != hotSort }) {
                        --hotSort
                        if (hotSort < minNum) return
                    }
                }
            }

            // Sets type to 1 on the shared keywordList element itself, then passes it with its
            // sort value to the action.
            keywordList.first { it.photoSearchSort == hotSort }.run {
                type=1
                action(hotSort, this)
            }
        } else {
            action(0, null)
        }
    }

    /**
     * The banner adapter is created with overrideData(true), and its scroll overscroll glow is
     * turned off. Selected positions are taken modulo bannerList.size, so with 3 banners position
     * 7 maps to banner 1.
     */
    private fun initVp2() {
        helper = ViewPager2SlowScrollHelper(binding.vp2, 500L)

        val adapter = BeautifulBannerAdapter(mActivity)

        adapter.overrideData(true)

        binding.vp2.adapter = adapter

        binding.vp2.getRecyclerView()?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the banner matching the reduced position is marked selected, and the dot
                // adapter is refreshed from the same list.
                bannerList.forEachIndexed { index, subjectBean ->
                    subjectBean.select = position % bannerList.size == index
                }
                binding.rvPoint.scrollToPosition(position)
                ((binding.rvPoint.adapter) as BeautifulPagePointAdapter).update(bannerList)

                if (bannerList.isNotEmpty()) {
                    binding.title.setLeftText(bannerList[position % bannerList.size].activityName)
                }
            }

            // A manual drag restarts the countdown, so the next automatic advance waits a full
            // period after the swipe.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    key.refreshCountDownTime(time)
                }
            }
        })

        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Clicks use the same modulo mapping as page selection to find the banner.
                val pos = position % bannerList.size
                if (v.id == R.id.ivBanner) {
                    submitDataAcquisition(13, "美图主页", bannerList[pos].activityName)
                    //photoSourceType为1时进入专题/活动下的图片列表，否则进入投稿列表
                    if (bannerList[pos].photoSourceType==1){
                        // Both branches open the same list screen with the same extras, except
                        // that intentType is intentType_subjectId for photoSourceType 1 and
                        // intentType_contribute otherwise.
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                mActivity, BeautifulListShowActivity::class.java, arrayOf(
                                    "intentType" to "intentType_subjectId",
                                    "intentType_subjectId" to bannerList[pos].photoActivityId,
                                    "intentTitleText" to bannerList[pos].activityName,
                                    "intentParam1" to bannerList[pos].showPhotoName
                                )
                            )
                        }
                    }else{
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                mActivity, BeautifulListShowActivity::class.java, arrayOf(
                                    "intentType" to "intentType_contribute",
                                    "intentType_subjectId" to bannerList[pos].photoActivityId,
                                    "intentTitleText" to bannerList[pos].activityName,
                                    "intentParam1" to bannerList[pos].showPhotoName
                                )
                            )
                        }
                    }
                }
                if (v.id == R.id.tvEnter) {
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(mActivity, BeautifulTopicListActivity::class.java, arrayOf())
                    }
                }
            }
        })
    }

    /**
     * Dots are white and laid out horizontally. They share bannerList with the pager, so their
     * selection follows each banner's select flag.
     */
    private fun initVp2Point() {
        val adapter = BeautifulPagePointAdapter(mActivity)

        adapter.setPointColor(BeautifulPagePointAdapter.PointColor.WHITE)

        binding.rvPoint.adapter = adapter

        binding.rvPoint.initRV(orientation = RecyclerView.HORIZONTAL)
    }

    /**
     * Pushes bannerList to both adapters. The auto-advance countdown starts only when there is
     * more than one banner, and on each expiry it restarts the timer and moves the slow-scroll
     * helper to currentItem + 1.
     */
    private fun setBannerData() {
        (binding.vp2.adapter as BeautifulBannerAdapter).update(bannerList)

        (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(bannerList)

        if (bannerList.size > 1) {
            key.countDown(time, object : OnCountDownListener {
                override fun on1s(countdownTime: Long) {
                    if (countdownTime == 1L) {
                        key.refreshCountDownTime(time)

                        val size = bannerList.size

                        val index = binding.vp2.currentItem

                        // Checked again inside the tick because a later banner fetch can replace
                        // bannerList while the timer runs.
                        if (size > 1) {
                            helper?.setCurrentItem(index + 1)
                        }
                    }
                }

                override fun onFinish() {

                }
            })
        }

        // The timer starts paused while the fragment is hidden. onHiddenChanged pauses and resumes it later.
        key.countDownPause(isHidden)
    }

    /**
     * Modes are 0 all, 1 area, 2 season and 3 more filters. Modes 0 and 3 restore the area and
     * season labels and clear the single choices, and mode 0 also clears the multi-filter fields
     * and the panel. Mode 0 selects menuList 0 and 4, and mode 3 selects 3, 7 and 10.
     */
    internal fun changeMenu(index: Int) {
        if (index == 0 || index == 3) {
            binding.tvArea.text = "区域"
            binding.tvSeason.text = "季节"
            areaId = 0
            season = 0
            if (index == 0) {
                seasons = ""
                areaIds = ""
                directoryIds = ""
                sizeType = 0
                filterView?.reset()
            }

            pullDown?.resetSelect()

            menuList.forEachIndexed { pos, view ->
                if (index == 0) {
                    if (pos == 0 || pos == 4) {
                        view.isSelected = true
                    } else {
                        view.isSelected = false
                    }
                }
                if (index == 3) {
                    if (pos == 3 || pos == 7 || pos == 10) {
                        view.isSelected = true
                    } else {
                        view.isSelected = false
                    }
                }
            }
        } else {
            // Modes 1 and 2 only add their own views (1, 5, 8 or 2, 6, 9) and clear the All and
            // More entries (0, 3, 4, 7). An earlier area highlight therefore stays lit when season
            // is opened.
            menuList.forEachIndexed { pos, view ->
                if (index == 1 && (pos == 1 || pos == 5 || pos == 8)) {
                    view.isSelected = true
                }
                if (index == 2 && (pos == 2 || pos == 6 || pos == 9)) {
                    view.isSelected = true
                }
                if (pos == 0 || pos == 7 || pos == 3 || pos == 4) {
                    view.isSelected = false
                }
            }
        }
    }

    /**
     * Called when the pull-down is removed. Arrows and underlines turn off, and each label stays
     * highlighted only if its text differs from the default, meaning a value was picked.
     */
    private fun resetArrowDown() {
        binding.ivArea.isSelected = false
        binding.ivSeason.isSelected = false
        binding.tvArea.isSelected = binding.tvArea.text != "区域"
        binding.tvSeason.isSelected = binding.tvSeason.text != "季节"
        binding.vArea.isSelected = false
        binding.vSeason.isSelected = false
    }

    /**
     * Places the pull-down 25 dp below the tapped menu item and shifts it left by half the
     * difference between 130 dp and 65 dp. At density 2 that is (260 - 130) / 2 = 65 px left of
     * the item's window x.
     */
    private fun setLocation(index: Int) {
        when (index) {
            1 -> {
                changeMenu(1)
                IntArray(2).apply {
                    binding.llArea.getLocationInWindow(this)

                    val x = get(0) - (dip2px(130f) - dip2px(65f)) / 2

                    val y = get(1) + dip2px(25f)
                    pullDown?.run {
                        setLocation(x, y)
                        setAreaData()
                        addSelf2View()
                    }
                }
            }
            2 -> {
                changeMenu(2)
                IntArray(2).apply {
                    binding.llSeason.getLocationInWindow(this)

                    val x = get(0) - (dip2px(130f) - dip2px(65f)) / 2

                    val y = get(1) + dip2px(25f)
                    pullDown?.run {
                        setLocation(x, y)
                        setSeasonData()
                        addSelf2View()
                    }
                }
            }

        }
    }

    /**
     * Click handling goes to PullDownClickListener with this fragment. Removing the popup resets
     * the arrow and underline states.
     */
    private fun initPullDown() {
        pullDown = BeautifulPullDown(mActivity)

        pullDown?.run {
            setViewClick(PullDownClickListener(this, this@BeautifulPictureFragment))
            setViewRemoveListener(object : ViewRemoveListener {
                override fun remove() {
                    resetArrowDown()
                }
            })
        }
    }

    /**
     * Sets up the staggered list with change animations off and fixed size, a scroll listener for
     * the background parallax and the end-of-list hint, click navigation to the detail screen, a
     * one-shot measurement of the first two items, and refresh and load-more wired to refreshList
     * and getList.
     */
    private fun initList() {
        binding.run {
            rvBeautiful.layoutManager = staggeredLayoutManager

            (rvBeautiful.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            (rvBeautiful.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            rvBeautiful.itemAnimator?.changeDuration = 0

            rvBeautiful.layoutManager?.isItemPrefetchEnabled = true

            rvBeautiful.setHasFixedSize(true)

            rvBeautiful.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The tip image moves 1.1 px per scrolled pixel, a little faster than the
                    // content. Its starting offset is set by computeTopTwoItemHeight.
                    ivBgTip.translationY -= dy * 1.1f
                    tvBottom.gone()
                    // Near the end means the larger of the two spans' last fully visible positions
                    // is past itemCount - 2. For example, with 20 items, position 19 counts.
                    // Scrolling down there shows tvBottom if isBottom is set, and otherwise keeps
                    // the gone() applied above.
                    val i = rvBeautiful.layoutManager!!.itemCount
                    val findPositions =
                        (rvBeautiful.layoutManager as FullyStaggeredGridLayoutManager).findLastCompletelyVisibleItemPositions(
                            null
                        )
                    // Hides the hint on upward scrolls or away from the end. A downward or idle
                    // scroll at the end returns early, after the gone() above.
                    val max = findMax(findPositions)
                    if (dy > 0 && max > i - 2 && isBottom) {
                        tvBottom.show()
                        return
                    }
                    if (dy >= 0 && max > i - 2) return
                    tvBottom.gone()
                }
            })

            val adapter = BeautifulPictureAdapter(mActivity)

            rvBeautiful.adapter = adapter

            adapter.getTopMargin(EmptyItemHeightListener())

            adapter.setViewClick(object : ViewClickListener {
                override fun click(v: View, position: Int) {
                    when (v.id) {
                        R.id.flRoot -> {
                            // The event is labelled by whether the picture has knowledge points.
                            // The llRoot branch reports the drawer name instead.
                            submitDataAcquisition(16,"美图主页",beautifulList[position].photoId.toString(),if (beautifulList[position].knowledgeNum==0) "普通图片" else "知识点美图",beautifulList[position].photoAddress)
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                AnkoInternals.internalStartActivity(
                                    mActivity, BeautifulPictureDetailActivity::class.java,
                                    arrayOf("intentData" to beautifulList[position])
                                )
                            }
                        }
                        R.id.llRoot -> {
                            submitDataAcquisition(16,"美图主页",beautifulList[position].photoId.toString(),"抽屉位",beautifulList[position].drawerName)
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                AnkoInternals.internalStartActivity(
                                    mActivity, BeautifulPictureDetailActivity::class.java,
                                    arrayOf("intentData" to beautifulList[position])
                                )
                            }
                        }
                    }
                }
            })

            // The listener removes itself first, so the top items are measured only after the
            // first layout pass.
            rvBeautiful.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rvBeautiful.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    computeTopTwoItemHeight()
                }
            })

            // Pull-to-refresh restarts at page 1. Load-more calls getList with its default
            // loadMore = true, using the current page.
            srl.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                setEnableAutoLoadMore(true)
                setRefreshHeader(com.talbetia.city.forbiddencity365.widget.RefreshHeaderTran(mActivity))
                setRefreshFooter(com.talbetia.city.forbiddencity365.widget.RefreshFooter(mActivity))
                setOnRefreshListener {
                    refreshList()
                }
                setOnLoadMoreListener {
                    getList()
                }
            }
        }
    }

    /**
     * Places ivBgTip 30 dp below the top of the list plus the height of item 1, so that it follows
     * the second column's first item. At density 3, an item 1 height of 400 px gives 90 + 400 =
     * 490. It hides the tip when there are two items or fewer, skips pages after the first,
     * updates only when the cached heights changed, and retries every 50 ms while either view is
     * not laid out.
     */
    private fun computeTopTwoItemHeight(currentPage: Int=1) {
        if (beautifulList.size <= 2) {
            binding.ivBgTip.gone()
            return
        }

        if (currentPage>1){
            return
        }

        val view1 = binding.rvBeautiful.layoutManager?.findViewByPosition(0)
        val view2 = binding.rvBeautiful.layoutManager?.findViewByPosition(1)
        if (view1 != null && view2 != null) {
            val h1 = view1.height
            val h2 = view2.height
            val newH = dip2px(30f) + h2
            if (itemHeightList1.isEmpty() || itemHeightList1[0] != h1 || itemHeightList1[1] != h2) {
                itemHeightList1.clear()
                itemHeightList1.add(h1)
                itemHeightList1.add(h2)

                binding.ivBgTip.show()
                binding.ivBgTip.translationY = newH.toFloat()
            }
        } else {
            binding.ivBgTip.gone()
            binding.rvBeautiful.postDelayed({
                computeTopTwoItemHeight(currentPage)
            }, 50L)
        }
    }

    /**
     * Returns the largest per-span position. It needs a non-empty array, and a span with no fully
     * visible item reports -1.
     */
    private fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions.get(0)
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * Set by calculatePosition and reset by refreshList.
     */
    private var calculate = false

    /**
     * Resets the page number, keyword cursor, height caches, end-of-list state and refresh flags,
     * then expands the header, jumps to the top and fetches with loadMore = false, so the result
     * is finished as a refresh.
     */
    internal fun refreshList() {
        current = 1
        hotSort = 0
        calculate = false
        itemHeightList.clear()
        itemHeightList1.clear()
        binding.tvBottom.gone()
        binding.abl.setExpanded(true)
        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setNoMoreData(false)
        isBottom = false
        binding.rvBeautiful.scrollToPosition(0)
        getList(false)
    }

    /**
     * Needs at least three items. It runs when the cache is empty or when both cached heights
     * differ from itemHeightList, copies itemHeightList into the cache, and places the tip 30 dp
     * below item 1's recorded height.
     */
    private fun calculatePosition() {
        if (beautifulList.size < 3) {
            return
        }
        if (itemHeightList1.isEmpty() || itemHeightList1[0] != itemHeightList[0] && itemHeightList1[1] != itemHeightList[1]) {
            calculate = true
            if (itemHeightList1.isNotEmpty()) itemHeightList1.clear()
            itemHeightList1.addAll(itemHeightList)
            val y = itemHeightList[1] + dip2px(30f)
            binding.ivBgTip.show()
            binding.ivBgTip.translationY = y.toFloat()
        }
    }

    /**
     * Always sends showInList 1, size 10 and the page number. Each filter is added only when
     * non-zero or non-empty. Only load-more shows the loading overlay.
     */
    private fun getList(loadMore: Boolean = true) {
        if (loadMore) loading.addSelf2View()
        val map = hashMapOf<String, String>()
        map["showInList"] = "1"
        map["size"] = "10"
        map["current"] = current.toString()
        if (areaId != 0) {
            map["areaId"] = areaId.toString()
        }
        if (season != 0) {
            map["season"] = season.toString()
        }
        if (sizeType != 0) {
            map["sizeType"] = sizeType.toString()
        }
        if (areaIds.isNotEmpty()) {
            map["areaIds"] = areaIds
        }
        if (seasons.isNotEmpty()) {
            map["seasons"] = seasons
        }
        if (directoryIds.isNotEmpty()) {
            map["directoryIds"] = directoryIds
        }
        Post.get(
            "https://api.example/gugong/zjcPhoto/page?",
            map, object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    loading.removeSelf()
                    var noMore = false
                    data?.run {
                        records?.run {
                            // Page 1 clears the list and uses the full insert action. Later pages
                            // use the random-insert action. Both receive a copy of the records and
                            // the keyword entry chosen by getRandomData.
                            if (current == 1) {
                                beautifulList.clear()
                                getRandomData(BeautifulListInsertAction(toMutableList(), this@BeautifulPictureFragment))

                                // Checked right after the insert action runs. With no pictures,
                                // refresh and load-more are turned off, the empty view shows and
                                // the header expands.
                                val flag = beautifulList.isNotEmpty()
                                binding.srl.setEnableRefresh(flag)
                                binding.srl.setEnableLoadMore(flag)

                                if (beautifulList.isEmpty()) {
                                    binding.flEmpty.show()
                                    binding.abl.setExpanded(true)
                                } else {
                                    binding.flEmpty.gone()
                                }
                            } else {
                                getRandomData(BeautifulListRandomInsertAction(toMutableList(), this@BeautifulPictureFragment))
                            }
                        }
                        // noMore is true only when the response is non-null and its records are
                        // null or empty. A null response leaves it false and the page number
                        // unchanged.
                        noMore = records?.isEmpty() ?: true
                        if (!noMore) {
                            current++
                        }
                    }
                    finishLoad(loadMore, noMore)
                }

                // A failure finishes the load without marking the list as ended, so the same page
                // is requested again next time.
                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    finishLoad(loadMore)
                }
            }
        )
    }

    /**
     * Passes the list to the adapter's update, then measures the top items in a post so the new
     * views are laid out first.
     */
    internal fun updateBeautiful(currentPage: Int, list: List<BeautifulBean>) {
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).update(list)
        binding.rvBeautiful.post {
            computeTopTwoItemHeight(currentPage)
        }
    }

    /**
     * Same as updateBeautiful but uses the adapter's updateRange.
     */
    internal fun updateBeautifulRange(currentPage: Int, list: List<BeautifulBean>) {
        (binding.rvBeautiful.adapter as BeautifulPictureAdapter).updateRange(list)
        binding.rvBeautiful.post {
            computeTopTwoItemHeight(currentPage)
        }
    }

    /**
     * Load-more finishes the footer and, when no more data came, shows the end hint, sets isBottom
     * and locks further loading. Refresh clears isBottom. Both paths make the tip visible again,
     * even if computeTopTwoItemHeight hid it.
     */
    private fun finishLoad(loadMore: Boolean, noMore: Boolean = false) {
        if (loadMore) {
            binding.srl.finishLoadMore()
            if (noMore) {
                binding.tvBottom.show()
                isBottom = true
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            isBottom = false
            binding.srl.finishRefresh()
        }
        if(binding.ivBgTip.isVisible.not()) binding.ivBgTip.show()
    }

    /**
     * Replaces bannerList on success. A non-empty list gets its first banner selected and its name
     * as the title, an empty one hides the dots, and setBannerData runs either way. A failure only
     * shows the error and leaves the banners as they were.
     */
    private fun getBeautifulSubjectList() {
        Post.get(
            "https://api.example/gugong/zjcPhotoActivity/queryCurrent?",
            hashMapOf(), object : CallBack<List<BeautifulBean>>() {
                override fun success(data: List<BeautifulBean>?) {
                    data?.run {
                        bannerList.clear()
                        bannerList.addAll(this@run)

                        if (bannerList.isNotEmpty()) {
                            binding.rvPoint.show()
                            bannerList.first().select = true
                            binding.title.setLeftText(bannerList.first().activityName)
                        } else {
                            binding.rvPoint.gone()
                        }

                        setBannerData()
                    }
                }

                override fun fail(error: String) {
                    error.td()
                }
            }
        )
    }

    /**
     * The add order fixes the indices that changeMenu uses. Its closing changeMenu(0) runs before
     * filterView and pullDown exist, so only the labels, the filter fields and the selection
     * states are touched.
     */
    private fun prepareMenu() {
        menuList.clear()
        menuList.add(binding.tvAll)
        menuList.add(binding.tvArea)
        menuList.add(binding.tvSeason)
        menuList.add(binding.tvMoreFilter)
        menuList.add(binding.vAll)
        menuList.add(binding.vArea)
        menuList.add(binding.vSeason)
        menuList.add(binding.vMoreFilter)
        menuList.add(binding.ivArea)
        menuList.add(binding.ivSeason)
        menuList.add(binding.ivMoreFilter)
        changeMenu(0)
    }
}
