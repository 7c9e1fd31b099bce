/*
 * Searches four remote categories (building, beautiful, answer and article results) for one
 * keyword and shows them either as a combined summary or as one paged tab. A horizontal menu sets
 * the tab index in currentPosition, and refreshList and getList dispatch on it to the matching
 * fetcher. Each fetcher writes into its per-tab list and pushes the data to its RecyclerView
 * adapter through the update and updateRange helpers. All four fetchers share the page counter
 * current, so every fresh query resets it to 1, and getALl resets it again before each request in
 * its chain. The combined tab is filled from the all* lists, and a card's "more" action copies one
 * of them into its tab list and jumps to that tab at page 2.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter
import com.talbetia.city.forbiddencity365.adapter.SearchAnswerAdapter
import com.talbetia.city.forbiddencity365.adapter.SearchArticleAdapter
import com.talbetia.city.forbiddencity365.adapter.SearchBuildingAdapter
import com.talbetia.city.forbiddencity365.adapter.SearchMenuAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.ActivitySearchAllBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.FullyStaggeredGridLayoutManager
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.goneKeyBoard
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.RefreshFooter
import com.talbetia.city.forbiddencity365.widget.RefreshHeader
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchAnswerCard
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchArticleCard
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchBeautifulCard
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchBuildingCard
import com.umeng.socialize.UMShareAPI
import org.jetbrains.anko.internals.AnkoInternals

class SearchAllActivity : BaseActivity<ActivitySearchAllBinding>() {

    /**
     * Index of the selected menu tab. 0 is the combined view, and 1 to 4 are building, beautiful,
     * answer and article, in the order of menuText and of the when branches in refreshList.
     */
    private var currentPosition = 0

    /**
     * The order of these labels fixes the tab indices used by currentPosition, updateMenu and the
     * intentParam2 launch extra.
     */
    private val menuText = arrayOf("全部", "建筑", "美图", "答题", "文章")
    /**
     * Menu beans built from menuText in initMenuList. updateMenu rewrites every select flag, so
     * after any tab change exactly one entry is selected.
     */
    private val list = arrayListOf<SearchBean>()

    /**
     * Two-column vertical staggered layout, used only by the beautiful list.
     */
    private val fsglm = FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    /**
     * Kept in step with the search field by the TextWatcher in init. When it is empty, refreshList
     * redraws cached data instead of fetching, and getList refuses to page.
     */
    private var keyword = ""

    /**
     * Next page number to request, shared by all four fetchers. A successful tab fetch advances
     * it, refreshList and getALl reset it to 1, and the "more" handlers set it to 2.
     */
    var current = 1

    /**
     * Per-tab lists that accumulate pages for tabs 1 to 4. The item click handlers index into them
     * by adapter position, so each must hold exactly what its adapter shows.
     */
    private val buildingList = arrayListOf<SearchBean>()
    private val beautifulList = arrayListOf<BeautifulBean>()
    val answerList = arrayListOf<AnswerBean>()
    private val articleList = arrayListOf<ArticleBean>()

    /**
     * First-page results gathered by getALl for the combined tab. setAll reads them, and the
     * "more" handlers copy them into the per-tab lists.
     */
    val allBuildingList = arrayListOf<SearchBean>()
    val allBeautifulList = arrayListOf<BeautifulBean>()
    val allAnswerList = arrayListOf<AnswerBean>()
    val allArticleList = arrayListOf<ArticleBean>()

    override fun layoutId(): View {
        binding = ActivitySearchAllBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()

        binding.search.line.show()
        binding.search.et.requestFocus()
        binding.search.et.isFocusable = true
        binding.search.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit overwrites keyword, so a search always uses the field's current text,
                // including text set from code in initMenuList.
                keyword = s.toString()
            }
        })
        // Only the keyboard's search action starts a query. The listener returns true for every
        // action, so other editor actions are consumed without effect.
        binding.search.et
                .setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        refreshList()
                        v.goneKeyBoard()
                    }
                    true
                }

        // The four list adapters are installed before initMenuList. That call may run refreshList
        // at once, and the update helpers cast each RecyclerView's adapter, which would fail if
        // none were set yet.
        initBuildingList()
        initBeautifulList()
        initAnswerList()
        initArticleList()

        initSrl()
        initMenuList()
    }

    override fun click() {
        binding.search.back.vClick {
            finish()
        }

        binding.search.rightRoot.vClick {
            submitDataAcquisition(39, "搜索主页")
            // Ignore repeated taps within 500 ms
            if (System.currentTimeMillis() - first > 500L) {
                // Records the accepted tap time in the shared first value, which the list click
                // handlers also use. A tap on any of them within 500 ms of the last accepted one
                // is dropped.
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this, MapActivity::class.java, arrayOf())
            }
        }

        // The "more" action on a combined-view card copies that category's cached first page into
        // the tab list, shows it and selects its tab. current becomes 2 because getALl fetched
        // page 1, so the next load-more continues from page 2. updateMenu is called without
        // refreshList, so no request is made here.
        binding.sbc.clickMore {
            buildingList.clear()
            buildingList.addAll(allBuildingList)
            current = 2
            updateBuilding(buildingList)
            updateMenu(1)
        }
        // Same pattern for the beautiful card, selecting tab 2.
        binding.sblc.clickMore {
            beautifulList.clear()
            beautifulList.addAll(allBeautifulList)
            current = 2
            updateBeautiful(beautifulList)
            updateMenu(2)
        }
        // Same pattern for the answer card, selecting tab 3.
        binding.sarc.clickMore {
            answerList.clear()
            answerList.addAll(allAnswerList)
            current = 2
            updateAnswer(answerList)
            updateMenu(3)
        }
        // Same pattern for the article card, selecting tab 4.
        binding.sac.clickMore {
            articleList.clear()
            articleList.addAll(allArticleList)
            current = 2
            updateArticle(articleList)
            updateMenu(4)
        }
    }

    /**
     * Passes activity results on to UMShareAPI so that flows it launched from this screen can
     * deliver their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this)
                .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fetches one page of building results for keyword and current. With countLimit the records go
     * only to action, which getALl relies on. Otherwise page 1 replaces buildingList and redraws
     * it, while later pages are appended and added to the adapter as a range. loadMore tells
     * finishLoad whether to close the footer or the header.
     */
    private fun getBuildingList(
            loadMore: Boolean = true,
            countLimit: Boolean = false,
            action: (List<SearchBean>) -> Unit
    ) {
        Post.get(
                /**建筑列表*/
                "https://appapis.example/zjcyardhouse/search?",
                hashMapOf(
                        "size" to "10",
                        "current" to "$current",
                        "houseName" to keyword
                ),
                object : CallBack<SearchBean>() {
                    override fun success(data: SearchBean?) {
                        loading.removeSelf()
                        var noMore = false
                        data?.run {
                            records?.run {
                                if (countLimit) {
                                    action(this)
                                } else {
                                    if (current == 1) {
                                        buildingList.clear()
                                        buildingList.addAll(this)
                                        updateBuilding(buildingList)
                                    } else {
                                        buildingList.addAll(this)
                                        updateBuildingRange(this)
                                    }
                                }
                            }

                            // Paging ends by total count. With size 10 and total 25, buildingList
                            // holds 10, 20 and then 25 items, so current goes 1 to 2 to 3, and the
                            // third response sets noMore while current stays 3. This check runs in
                            // countLimit mode too, so getALl must reset current afterwards.
                            if (buildingList.size < total) {
                                current++
                            } else {
                                noMore = true
                            }
                        }
                        finishLoad(loadMore, noMore)
                    }

                    // On failure action still gets an empty list, so the getALl chain moves on to
                    // the next category instead of stopping here.
                    override fun fail(error: String) {
                        loading.removeSelf()
                        td(error)
                        finishLoad(loadMore, noMore = false, beautiful = false)
                        action(arrayListOf())
                    }
                })
    }

    private fun getBeautifulList(
            loadMore: Boolean = true,
            countLimit: Boolean = false,
            action: (List<BeautifulBean>) -> Unit
    ) {
        // Shows the loading view before the request. Both the success and the fail handler remove
        // it.
        loading.addSelf2View()
        val map = hashMapOf(
                "showInList" to "0",
                "size" to "10",
                "current" to "$current",
                "keywords" to keyword
        )
        Post.get(/**美图列表*/
                "https://appapis.example/zjcPhoto/page?",
                map,
                object : CallBack<BeautifulBean>() {
                    override fun success(data: BeautifulBean?) {
                        loading.removeSelf()
                        var noMore = false
                        data?.run {
                            records?.run {
                                if (countLimit) {
                                    action(this)
                                } else {
                                    if (current == 1) {
                                        beautifulList.clear()
                                        beautifulList.addAll(this)
                                        updateBeautiful(beautifulList)
                                    } else {
                                        beautifulList.addAll(this)
                                        updateBeautifulRange(this)
                                    }
                                }
                            }

                            // Paging here ends on the first empty page instead of a total. Three
                            // full pages followed by an empty one leave current at 4 and set
                            // noMore. Null records count as empty.
                            if (!records.isNullOrEmpty()) {
                                current++
                            } else {
                                noMore = true
                            }
                        }

                        // Passes beautiful as true, so finishLoad shows the bottom text when this
                        // source runs out.
                        finishLoad(loadMore, noMore, true)
                    }

                    override fun fail(error: String) {
                        loading.removeSelf()
                        td(error)
                        finishLoad(loadMore, noMore = false, beautiful = false)
                        action(arrayListOf())
                    }
                })
    }

    /**
     * The response is a bare list rather than a wrapper with records and total. In countLimit mode
     * the list goes only to action, and neither current nor noMore changes. Otherwise current
     * advances while pages come back non-empty, and the first empty page sets noMore.
     */
    fun getAnswerList(
            loadMore: Boolean = true,
            countLimit: Boolean = false,
            action: (List<AnswerBean>) -> Unit
    ) {
        Post.get(/*题目列表*/
                "https://appapis.example/zjctopic/search?",
                hashMapOf(
                        "size" to "10",
                        "current" to "$current",
                        "keywords" to keyword
                ),
                object : CallBack<List<AnswerBean>>() {
                    override fun success(data: List<AnswerBean>?) {
                        loading.removeSelf()
                        var noMore = false
                        data?.run {
                            if (countLimit) {
                                action(this)
                            } else {
                                if (current == 1) {
                                    answerList.clear()
                                    answerList.addAll(this)
                                    updateAnswer(answerList)
                                } else {
                                    answerList.addAll(this)
                                    updateAnswerRange(this)
                                }
                                if (this.isNotEmpty()) {
                                    current++
                                } else {
                                    noMore = true
                                }
                            }
                        }
                        finishLoad(loadMore, noMore)
                    }

                    override fun fail(error: String) {
                        loading.removeSelf()
                        td(error)
                        finishLoad(loadMore, noMore = false, beautiful = false)
                        action(arrayListOf())
                    }
                })
    }

    /**
     * Same flow as getBuildingList for articles. Records replace or extend articleList, and paging
     * ends once articleList.size reaches total.
     */
    fun getArticleList(
            loadMore: Boolean = true,
            countLimit: Boolean = false,
            action: (List<ArticleBean>) -> Unit
    ) {
        Post.get(/*文章列表*/
                "https://appapis.example/zjcarticle/search?",
                hashMapOf(
                        "size" to "10",
                        "current" to "$current",
                        "keywords" to keyword
                ),
                object : CallBack<ArticleBean>() {
                    override fun success(data: ArticleBean?) {
                        loading.removeSelf()
                        var noMore = false
                        data?.run {
                            records?.run {
                                if (countLimit) {
                                    action(this)
                                } else {
                                    if (current == 1) {
                                        articleList.clear()
                                        articleList.addAll(this)
                                        updateArticle(articleList)
                                    } else {
                                        articleList.addAll(this)
                                        updateArticleRange(this)
                                    }
                                }
                            }

                            if (articleList.size < total) {
                                current++
                            } else {
                                noMore = true
                            }
                        }
                        finishLoad(loadMore, noMore)
                    }

                    override fun fail(error: String) {
                        loading.removeSelf()
                        td(error)
                        finishLoad(loadMore, noMore = false, beautiful = false)
                        action(arrayListOf())
                    }
                })
    }

    private fun refreshList() {
        // With no keyword nothing is fetched. The selected tab is redrawn from the data it already
        // holds, and the refresh header is closed directly because no response will close it.
        if (keyword.isEmpty()) {
            when (currentPosition) {
                0 -> setAll()
                1 -> setBuilding()
                2 -> setBeautiful()
                3 -> setAnswer()
                4 -> setArticle()
            }
            binding.srl.finishRefresh()
            return
        }

        // Every real query restarts at page 1, so the tab fetchers replace their lists instead of
        // appending.
        current = 1

        // Hides the bottom text that finishLoad shows when the beautiful list runs out, so it does
        // not linger over new results.
        binding.tvBottom.gone()

        when (currentPosition) {
            0 -> getALl()
            // The empty lambdas are never invoked on success, because countLimit is false. They
            // are only called from the fail handlers, with an empty list.
            1 -> getBuildingList(loadMore = false, countLimit = false) { }
            2 -> getBeautifulList(loadMore = false, countLimit = false) { }
            3 -> getAnswerList(loadMore = false, countLimit = false) { }
            4 -> getArticleList(loadMore = false, countLimit = false) { }
        }
    }

    /**
     * Load-more for the selected tab. The combined tab (0) is never paged; its load-more ends at once.
     */
    private fun getList() {
        // Paging without a keyword is refused, and the load-more footer is closed so it does not
        // stay busy.
        if (keyword.isEmpty()) {
            t("请输入关键字")
            binding.srl.finishLoadMore()
            return
        }

        when (currentPosition) {
            0 -> binding.srl.finishLoadMore()
            1 -> getBuildingList(loadMore = true, countLimit = false) { }
            2 -> getBeautifulList(loadMore = true, countLimit = false) { }
            3 -> getAnswerList(loadMore = true, countLimit = false) { }
            4 -> getArticleList(loadMore = true, countLimit = false) { }
        }
    }

    /**
     * Fetches the first page of each category one after another, each request starting inside the
     * previous one's callback. current is reset before each request because the preceding success
     * handler may have advanced it. The lambda parameters shadow the per-tab fields of the same
     * names, which this chain leaves untouched. The all* lists are replaced only when the article
     * result arrives, so setAll runs once with a complete set. A failed category arrives as an
     * empty list and is shown as missing.
     */
    private fun getALl() {
        current = 1
        getBuildingList(loadMore = false, countLimit = true) { buildingList ->
            current = 1
            getBeautifulList(loadMore = false, countLimit = true) { beautifulList ->
                current = 1
                getAnswerList(loadMore = false, countLimit = true) { answerList ->
                    current = 1
                    getArticleList(loadMore = false, countLimit = true) { articleList ->
                        allBuildingList.clear()
                        allBeautifulList.clear()
                        allAnswerList.clear()
                        allArticleList.clear()
                        allBuildingList.addAll(buildingList)
                        allBeautifulList.addAll(beautifulList)
                        allAnswerList.addAll(answerList)
                        allArticleList.addAll(articleList)
                        setAll()
                    }
                }
            }
        }
    }

    /**
     * Pull-down runs refreshList and pull-up runs getList. Both paths end in finishLoad, or close
     * the layout directly when they return early.
     */
    private fun initSrl() {
        binding.srl.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setRefreshHeader(RefreshHeader(this@SearchAllActivity))
            setRefreshFooter(RefreshFooter(this@SearchAllActivity))
            setOnRefreshListener {
                refreshList()
            }
            setOnLoadMoreListener {
                getList()
            }
        }
    }

    private fun initMenuList() {
        val adapter = SearchMenuAdapter(this)
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Selecting a tab also re-runs the query, so a tab switch always restarts at page
                // 1 when a keyword is present.
                submitDataAcquisition(34, menuText[position])
                updateMenu(position)
                refreshList()
            }
        })
        binding.rvMenu.initRV(LinearLayoutManager.HORIZONTAL)
        binding.rvMenu.adapter = adapter

        menuText.forEach {
            val bean = SearchBean()
            bean.menuText = it
            list.add(bean)
        }

        // Launch extras work as follows. When intentType is "intentType_searchKey" and
        // intentParam1 holds a keyword, intentParam2 picks the tab (it indexes list, so it must be
        // 0 to 4) and the search runs at once. With an empty keyword the first tab is selected.
        // With any other intentType no tab is marked selected.
        val intentType = intent.getStringExtra("intentType")
        val intentParam1 = intent.getStringExtra("intentParam1")
        if (intentType == "intentType_searchKey") {
            if (intentParam1.isNullOrEmpty()) {
                list.first().select = true
            } else {
                val intentParam2 = intent.getIntExtra("intentParam2", 0)
                list[intentParam2].select = true
                currentPosition = intentParam2
                keyword = intentParam1
                // setText also fires the TextWatcher, which stores the same text into keyword
                // again.
                binding.search.et.setText(intentParam1)
                refreshList()
            }
        }

        adapter.update(list)
    }

    private fun initBuildingList() {
        binding.rvBuildingList.initRV(LinearLayoutManager.VERTICAL)
        val adapter = SearchBuildingAdapter(this)
        binding.rvBuildingList.addItemDecoration(
                GridViewSpaceItemDecoration(1, dip2px(7f), false)
        )
        binding.rvBuildingList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Tracking and navigation read buildingList at position. That list matches the
                // adapter, because update receives buildingList itself and updateRange receives
                // exactly the page appended to it.
                submitDataAcquisition(
                        36,
                        "建筑菜单页",
                        buildingList[position].houseName
                )
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                            this@SearchAllActivity,
                            BuildingDetailActivity::class.java,
                            arrayOf("intentParam1" to buildingList[position].houseId)
                    )
                }
            }
        })
    }

    private fun initBeautifulList() {
        binding.rvBeautifulList.run {
            // Change animations are switched off and changeDuration is 0, so refreshed items
            // redraw in place without a fade. The layout manager is the two-column fsglm.
            layoutManager = fsglm
            (itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
            (itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations = false
            itemAnimator?.changeDuration = 0
            layoutManager?.isItemPrefetchEnabled = true
            setHasFixedSize(true)
        }
        val adapter = BeautifulPictureAdapter(this)
        // -4 is the same value that updateBeautiful and updateBeautifulRange write into isDrawer
        // in place of 1.
        adapter.setTopPosition(-4)
        binding.rvBeautifulList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Picks the tracking label from the bean. isDrawer 1 gives the first label;
                // otherwise knowledgeNum 0 gives the second, and any other count, for example 3,
                // gives the third.
                val s = if (beautifulList[position].isDrawer == 1) "抽屉位"
                else if (beautifulList[position].knowledgeNum == 0) "普通美图" else "知识点美图"
                submitDataAcquisition(
                        35,
                        "美图菜单页",
                        beautifulList[position].photoId.toString(),
                        s,
                        beautifulList[position].photoAddress
                )
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                            this@SearchAllActivity,
                            BeautifulPictureDetailActivity::class.java,
                            arrayOf("intentData" to beautifulList[position])
                    )
                }
            }
        })
    }

    private fun initAnswerList() {
        binding.rvAnswerList.initRV(LinearLayoutManager.VERTICAL)
        binding.rvAnswerList.addItemDecoration(
                GridViewSpaceItemDecoration(1, dip2px(7f), false)
        )
        val adapter = SearchAnswerAdapter(this)
        binding.rvAnswerList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // The tracking call and the navigation sit inside the block handed to login, so
                // they run only if login invokes that block.
                login {
                    submitDataAcquisition(
                            37,
                            "题目菜单页",
                            answerList[position].quizId.toString()
                    )
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                                this@SearchAllActivity,
                                SearchAnswerActivity::class.java,
                                arrayOf(
                                        "intentData" to answerList[position],
                                        "intentTitleText" to "搜索答题"
                                )
                        )
                    }
                }
            }
        })
    }

    private fun initArticleList() {
        binding.rvArticleList.initRV(LinearLayoutManager.VERTICAL)
        binding.rvArticleList.addItemDecoration(
                GridViewSpaceItemDecoration(1, dip2px(7f), false)
        )
        val adapter = SearchArticleAdapter(this)
        binding.rvArticleList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // The article title is sent both for tracking and as intentTitleText for the
                // detail screen.
                submitDataAcquisition(38, "文章菜单页", articleList[position].articleTitle)
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                            this@SearchAllActivity,
                            ArticleDetailActivity::class.java,
                            arrayOf(
                                    "intentData" to articleList[position],
                                    "intentTitleText" to articleList[position].articleTitle
                            )
                    )
                }
            }
        })
    }

    /**
     * Marks only the entry at position as selected and hands the whole list back to the menu
     * adapter. It does not fetch anything, so callers that need fresh data must also call
     * refreshList.
     */
    private fun updateMenu(position: Int) {
        currentPosition = position
        list.forEachIndexed { index, searchBean ->
            searchBean.select = index == position
        }
        (binding.rvMenu.adapter as SearchMenuAdapter).update(list)
    }

    /**
     * All four update helpers follow the same pattern. They hide the combined view, then either
     * show the empty state or reveal only this category's RecyclerView among the four. The list
     * always goes to the adapter, so an empty result also clears the old rows.
     */
    private fun updateBuilding(list: List<SearchBean>) {
        binding.nsv.gone()
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.flList.gone()
        } else {
            binding.flList.show()
            binding.llEmpty.gone()
            binding.rvBuildingList.show()
            binding.rvBeautifulList.gone()
            binding.rvAnswerList.gone()
            binding.rvArticleList.gone()
        }
        (binding.rvBuildingList.adapter as SearchBuildingAdapter).update(list)
    }

    /**
     * Appends one page to the adapter and leaves visibility alone, since a later page only arrives
     * after update has already shown this list.
     */
    private fun updateBuildingRange(list: List<SearchBean>) {
        (binding.rvBuildingList.adapter as SearchBuildingAdapter).updateRange(list)
    }

    /**
     * Rewrites isDrawer from 1 to -4 on the beans themselves. When beautifulList and
     * allBeautifulList share the same objects, as after the "more" action, both lists see the
     * change.
     */
    private fun updateBeautiful(list: List<BeautifulBean>) {
        list.forEach {
            if (it.isDrawer == 1) {
                it.isDrawer = -4
            }
        }
        binding.nsv.gone()
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.flList.gone()
        } else {
            binding.flList.show()
            binding.llEmpty.gone()
            binding.rvBuildingList.gone()
            binding.rvBeautifulList.show()
            binding.rvAnswerList.gone()
            binding.rvArticleList.gone()
        }
        (binding.rvBeautifulList.adapter as BeautifulPictureAdapter).update(list)
    }

    /**
     * Applies the same isDrawer rewrite to the appended page only, because earlier items were
     * converted when they first arrived.
     */
    private fun updateBeautifulRange(list: List<BeautifulBean>) {
        list.forEach {
            if (it.isDrawer == 1) {
                it.isDrawer = -4
            }
        }
        (binding.rvBeautifulList.adapter as BeautifulPictureAdapter).updateRange(list)
    }

    private fun updateAnswer(list: List<AnswerBean>) {
        binding.nsv.gone()
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.flList.gone()
        } else {
            binding.flList.show()
            binding.llEmpty.gone()
            binding.rvBuildingList.gone()
            binding.rvBeautifulList.gone()
            binding.rvAnswerList.show()
            binding.rvArticleList.gone()
        }
        (binding.rvAnswerList.adapter as SearchAnswerAdapter).update(list)
    }

    private fun updateAnswerRange(list: List<AnswerBean>) {
        (binding.rvAnswerList.adapter as SearchAnswerAdapter).updateRange(list)
    }

    private fun updateArticle(list: List<ArticleBean>) {
        binding.nsv.gone()
        if (list.isEmpty()) {
            binding.llEmpty.show()
            binding.flList.gone()
        } else {
            binding.flList.show()
            binding.llEmpty.gone()
            binding.rvBuildingList.gone()
            binding.rvBeautifulList.gone()
            binding.rvAnswerList.gone()
            binding.rvArticleList.show()
        }
        (binding.rvArticleList.adapter as SearchArticleAdapter).update(list)
    }

    private fun updateArticleRange(list: List<ArticleBean>) {
        (binding.rvArticleList.adapter as SearchArticleAdapter).updateRange(list)
    }

    /**
     * After a load-more this closes the footer and, once the source is exhausted, switches it to
     * the no-more state. The bottom text appears only for the beautiful source. A refresh just
     * closes the header, whatever noMore says.
     */
    private fun finishLoad(
            loadMore: Boolean,
            noMore: Boolean = false,
            beautiful: Boolean = false
    ) {
        if (loadMore) {
            binding.srl.finishLoadMore()

            if (noMore) {
                if (beautiful) {
                    binding.tvBottom.show()
                }
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.srl.finishRefresh()
        }
    }

    /**
     * Builds the combined view. A card stays visible only for a non-empty category. The building
     * and article cards get at most their first 3 items, the beautiful card gets the whole page,
     * and the answer card gets only a count and the keyword in a fresh AnswerBean.
     */
    fun setAll() {
        binding.flList.gone()

        // With all four categories empty, the empty state replaces the combined view and no card
        // is touched.
        if (allBuildingList.isEmpty() && allBeautifulList.isEmpty() && allAnswerList.isEmpty() && allArticleList.isEmpty()) {
            binding.llEmpty.show()
            binding.nsv.gone()
        } else {
            val list = arrayListOf<View>()

            binding.nsv.show()
            binding.llEmpty.gone()

            if (allBuildingList.isNotEmpty()) {
                binding.sbc.show()
                binding.sbc.setData(allBuildingList.take(3).toMutableList())
                list.add(binding.sbc)
            } else {
                binding.sbc.gone()
            }
            if (allBeautifulList.isNotEmpty()) {
                binding.sblc.show()
                binding.sblc.setData(allBeautifulList)
                list.add(binding.sblc)
            } else {
                binding.sblc.gone()
            }
            if (allAnswerList.isNotEmpty()) {
                val elementAt = AnswerBean()
                // The count is the size of the fetched page, so 7 matching answers give
                // answerCount 7, and a full page caps it at the request size of 10.
                elementAt.answerCount = allAnswerList.size
                elementAt.keyword = keyword
                binding.sarc.show()
                binding.sarc.setData(elementAt)
                list.add(binding.sarc)
            } else {
                binding.sarc.gone()
            }
            if (allArticleList.isNotEmpty()) {
                binding.sac.show()
                binding.sac.setData(allArticleList.take(3).toMutableList())
                list.add(binding.sac)
            } else {
                binding.sac.gone()
            }

            // The last visible card hides its separator line. The view list cannot be empty here,
            // because at least one category is non-empty in this branch. The type check is needed
            // because each card is a different class.
            when (val lastView = list.last()) {
                is SearchBuildingCard -> {
                    lastView.hideLine()
                }
                is SearchBeautifulCard -> {
                    lastView.hideLine()
                }
                is SearchAnswerCard -> {
                    lastView.hideLine()
                }
                is SearchArticleCard -> {
                    lastView.hideLine()
                }
            }
        }
    }

    /**
     * Redraws the tab from buildingList without a request. refreshList uses it when the keyword is
     * empty.
     */
    private fun setBuilding() {
        updateBuilding(buildingList)
    }

    /**
     * Redraws from beautifulList and re-applies the isDrawer rewrite, which leaves beans that
     * already hold -4 unchanged.
     */
    private fun setBeautiful() {
        updateBeautiful(beautifulList)
    }

    /**
     * Redraws from answerList without a request.
     */
    private fun setAnswer() {
        updateAnswer(answerList)
    }

    /**
     * Redraws from articleList without a request.
     */
    private fun setArticle() {
        updateArticle(articleList)
    }
}
