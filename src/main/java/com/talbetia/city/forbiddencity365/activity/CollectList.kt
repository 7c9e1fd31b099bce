/*
 * Shows the user's collected pictures and collected articles in two tabs, with a day/night toggle
 * that changes both the colours and which article set is shown. Pictures come from the local
 * getPicList result and are mapped into RecordsBean items for the grid. Articles start as ids from
 * getArticleId(mDay), which are posted to the server; the response is split into day and night
 * lists. The fields type, mDay, picList and the two article lists are shared by the tab clicks,
 * the theme toggle, the loaders and the EventBus handler. Posted clicks on tvPic make the first
 * tab selection and repeat it on restart.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BirdMsgAdapter
import com.talbetia.city.forbiddencity365.adapter.PictureListAdapter1
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BuildingBean
import com.talbetia.city.forbiddencity365.bean.CacheBean
import com.talbetia.city.forbiddencity365.bean.PictureListBean
import com.talbetia.city.forbiddencity365.event.CollectionEvent
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.alpha
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.initRV
import com.talbetia.city.forbiddencity365.utils.lr
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.rotate
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.LoadingImgView
import com.talbetia.city.forbiddencity365.widgets.mainVP.getArticleId
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.talbetia.city.forbiddencity365.widgets.mainVP.getPicList
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration

import kotlinx.android.synthetic.main.activity_collect_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

class CollectList : BaseActivity() {

    /**
     * Tab chosen last. It is null until the first posted click. It decides whether the indicator
     * slides and which tab the theme toggle colours as selected; null counts as the picture tab.
     */
    private var mLastSelectBtn: TextView? = null
    /**
     * Starts in day mode and is flipped only by the flSun click, so the night branches in onCreate
     * do not run on a fresh launch.
     */
    private var mDay = true

    /**
     * Rebuilt by getImg on every call. The picture click handler maps it again, so clicks always
     * follow the last load.
     */
    private val picList = mutableListOf<CacheBean>()

    /**
     * Both article lists are cleared and refilled together on each successful article response;
     * mDay picks the one on screen.
     */
    private val articleDayList = mutableListOf<BuildingBean>()
    private val articleNightList = mutableListOf<BuildingBean>()
    //1图片 2文章
    private var type = 1

    override fun getContentLayoutId() = R.layout.activity_collect_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headBoolean = false
        StatusBarUtil.setTranslucentStatus(this)
        if (mDay) {
            // Day mode draws content under the status bar and asks for dark status-bar icons;
            // night mode drops the light-bar flag.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        EventBus.getDefault().register(this)

        (llMenu.layoutParams as FrameLayout.LayoutParams).topMargin = mNotchHeight + dip2px(12f)
        flRoot.setBackgroundColor(resources.getColor(if (mDay) R.color.c_dde7 else R.color.c_222746))
        bt.setBackRes(R.mipmap.ic_back3)

        ivMoon.alpha(5000, 1f, .6f, 1f)

        // Theme toggle. It flips mDay, turns the sun half a turn and reloads the current tab. In
        // the article tab the cached list for the new mode is shown at once, then getArticle
        // fetches again because the ids depend on mDay.
        flSun.vClick {
            mDay = !mDay
            if (!mDay) rotate(flSun, 0f, 180f, 500)
            else rotate(flSun, 180f, 360f, 500)

            if (type == 2) {
                val articleItemList = if (mDay) articleDayList else articleNightList
                val adapter1 = rvArticle.adapter as BirdMsgAdapter
                adapter1.update(articleItemList)
                if (articleItemList.isEmpty()) llEmpty.show() else llEmpty.gone()
                getArticle()
            } else getImg()

            flRoot.setBackgroundColor(resources.getColor(if (mDay) R.color.c_dde7 else R.color.c_222746))
            if (mDay) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // When mLastSelectBtn is still null or is tvPic, the picture tab is coloured as
            // selected.
            if (mLastSelectBtn == tvArticle) {
                tvArticle.setTextColor(resources.getColor(if (mDay) R.color.c_9fae else R.color.c_7b86))
                tvPic.setTextColor(resources.getColor(if (mDay) R.color.c_b1be else R.color.c_5b62))
            } else {
                tvPic.setTextColor(resources.getColor(if (mDay) R.color.c_9fae else R.color.c_7b86))
                tvArticle.setTextColor(resources.getColor(if (mDay) R.color.c_b1be else R.color.c_5b62))
            }
        }

        bt.back.vClick { finish() }

        tvPic.setTextColor(resources.getColor(if (mDay) R.color.c_9fae else R.color.c_7b86))
        tvArticle.setTextColor(resources.getColor(if (mDay) R.color.c_b1be else R.color.c_5b62))

        rvArticle.initRV()

        val pictureAdapter = PictureListAdapter1(this).apply {
            setType(1)
        }
        rvPic.link(pictureAdapter, 2)
        rvPic.rv.overScrollMode = View.OVER_SCROLL_NEVER
        rvPic.enableLoadMore(false)
        rvPic.enableRefresh(false)

        rvArticle.addItemDecoration(
            GridViewSpaceItemDecoration(
                1, dip2px(18f), false
            )
        )
        val articleAdapter = BirdMsgAdapter(this).apply {
            setViewClick(object : ViewClickListener {
                override fun click(v: View, position: Int) {
                    val articleItemList = if (mDay) articleDayList else articleNightList
                    // Passes id, day and title of the tapped article to AreaDetail, read from the
                    // list of the current mode.
                    val array = arrayOf(
                        "id" to articleItemList[position].id,
                        "day" to mDay,
                        "title" to articleItemList[position].title
                    )
                    // Debounce on the shared timestamp first: taps at 1000 ms and 1300 ms open one
                    // screen, because the second is only 300 ms after the stored time.
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(this@CollectList, AreaDetail::class.java, array)
                    }
                }
            })
        }
        pictureAdapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Rebuilds the same records that getImg builds, each marked as collected, then
                // reverses them for the detail screen.
                val recordList = mutableListOf<PictureListBean.DataBean.RecordsBean>()
                for (cacheBean in picList) {
                    val recordsBean = PictureListBean.DataBean.RecordsBean()
                    recordsBean.photoUrl = cacheBean.url
                    recordsBean.photoId = cacheBean.id
                    recordsBean.photoGrapherName = cacheBean.author
                    recordsBean.photoAddress = cacheBean.address
                    recordsBean.collection = 1
                    recordList.add(recordsBean)
                }
                recordList.reverse()
                val array = arrayOf(
                    "areaId" to "-1",
                    "season" to "-1",
                    "position" to (recordList.size - 1 - position).toString(),
                    "pictureList" to recordList
                )
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(this@CollectList, PictureDetailActivity::class.java, array)
                }
            }
        })
        rvArticle.adapter = articleAdapter

        // Article tab. It sets type 2 and slides the indicator from 0 to 141dp only when it comes
        // from the other tab. It shows the empty view if no cached list exists for the current
        // mode.
        tvArticle.vClick {
            type = 2
            tvArticle.setTextColor(resources.getColor(if (mDay) R.color.c_9fae else R.color.c_7b86))
            tvPic.setTextColor(resources.getColor(if (mDay) R.color.c_b1be else R.color.c_5b62))

            if (mLastSelectBtn != tvArticle)
                ivLine.lr(0f, dip2px(141f).toFloat(), 100)
            mLastSelectBtn = tvArticle

            val articleItemList = if (mDay) articleDayList else articleNightList
            //文章
            rvPic.gone()
            rvArticle.show()
            if (articleItemList.isEmpty()) {
                rvArticle.gone()
                llEmpty.show()
            } else llEmpty.gone()
            articleAdapter.setDataType(4)
            // Empties the adapter first so old items do not stay on screen while a request runs;
            // the cached list is put back if it exists.
            articleAdapter.update(mutableListOf<BuildingBean>())
            if (articleItemList.isEmpty()) {
                // Fetches only when the cache for the current mode is empty; otherwise the cached
                // list is shown without a request.
                getArticle()
            } else {
                articleAdapter.setDataType(4)
                articleAdapter.update(articleItemList)
            }
        }
        // Picture tab. getImg runs before the emptiness check, so the check sees freshly loaded
        // pictures.
        tvPic.vClick {
            type = 1
            tvPic.setTextColor(resources.getColor(if (mDay) R.color.c_9fae else R.color.c_7b86))
            tvArticle.setTextColor(resources.getColor(if (mDay) R.color.c_b1be else R.color.c_5b62))

            if (mLastSelectBtn != tvPic)
                ivLine.lr(dip2px(141f).toFloat(), 0f, 100)
            mLastSelectBtn = tvPic

            rvPic.show()
            rvArticle.gone()
            getImg()
            if (picList.isEmpty()) {
                llEmpty.show()
                rvPic.gone()
                pictureAdapter.loadMore(mutableListOf())
            } else {
                llEmpty.gone()
                rvPic.show()
            }
        }

        // Posting waits until the view is attached; the click selects the picture tab and triggers
        // the first getImg.
        tvPic.post {
            tvPic.performClick()
        }
    }

    /**
     * Every restart selects the picture tab again and reloads pictures, even if the article tab
     * was active.
     */
    override fun reStart() {
        tvPic.post {
            tvPic.performClick()
        }
    }

    /**
     * Delivered on the main thread. Any CollectionEvent reloads pictures; articles are fetched
     * again only when the event id is "-1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(collectionEvent: CollectionEvent) {
        getImg()
        if (collectionEvent.id == "-1") {
            getArticle()
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregisters only when the activity is finishing, so a stopped activity kept in the back
        // stack still gets events.
        if (isFinishing)
            EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check avoids a second unregister after onStop has already done it.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Replaces the grid content from getPicList. It changes visibility only when the picture tab
     * is active, so event or toggle reloads do not hide a visible article list.
     */
    private fun getImg() {
        picList.clear()
        picList.addAll(getPicList())
        val recordList = mutableListOf<PictureListBean.DataBean.RecordsBean>()
        for (cacheBean in picList) {
            val recordsBean = PictureListBean.DataBean.RecordsBean()
            recordsBean.photoUrl = cacheBean.url
            recordsBean.photoId = cacheBean.id
            recordsBean.photoGrapherName = cacheBean.author
            recordsBean.photoAddress = cacheBean.address
            recordsBean.collection = 1
            recordList.add(recordsBean)
        }
        val adapter = rvPic.rv.adapter as PictureListAdapter1
        adapter.clear()
        adapter.loadMore(recordList)
        if (type != 1) return
        if (picList.isEmpty()) {
            llEmpty.show()
            rvPic.gone()
            rvArticle.gone()
        } else {
            llEmpty.gone()
            rvPic.show()
        }
    }

    /**
     * Builds the id list for the current mode. With no ids it sends no request and shows the empty
     * view only in the article tab. Otherwise it posts the ids joined by commas, e.g. [3,7,12]
     * becomes "3,7,12", while a loading view covers the screen.
     */
    private fun getArticle() {
        val list = getArticleId(mDay)
        val idList = mutableListOf<Int>()
        if (list.isNullOrEmpty()) {
            if (type == 2) {
                rvArticle.gone()
                rvPic.gone()
                llEmpty.show()
            }
            return
        } else for (bean in list) idList.add(bean.id)
        LoadingImgView(this).addSelf2View().let { loading ->
            CommonOkHttpClient.post(
                CommonRequest.createPostRequest(
                    UrlUtil.handleCollectArticles(),
                    hashMapOf("ids" to idList.joinToString(",") { "$it" }),
                    requestHeader
                )
                , DisposeDataHandle(
                    object : DisposeDataListener {
                        override fun onSuccess(responseObj: Any?) {
                            // The loading view is removed first in both callbacks, so it never
                            // outlives the request.
                            loading.removeSelf()
                            val buildingBean =
                                gson.fromJson<BuildingBean>(
                                    responseObj.toString(),
                                    BuildingBean::class.java
                                )

                            // A null day or night array leaves that list empty rather than keeping
                            // old entries.
                            articleDayList.clear()
                            articleNightList.clear()

                            buildingBean.day?.let { articleDayList.addAll(it) }
                            buildingBean.night?.let { articleNightList.addAll(it) }
                            // mDay is read when the response arrives, so a toggle made during the
                            // request decides which list is displayed.
                            val articleItemList = if (mDay) articleDayList else articleNightList
                            val adapter = rvArticle.adapter as BirdMsgAdapter
                            adapter.setDataType(4)
                            adapter.update(articleItemList)
                            // If the current mode's list is empty, the empty view is shown in the
                            // article tab.
                            if (articleItemList.isNotEmpty()) {
                                rvArticle.show()
                                llEmpty.gone()
                            } else if (type == 2) {
                                rvArticle.gone()
                                llEmpty.show()
                            }
                        }

                        // On failure only the loading view is removed and reasonObj's text is
                        // passed to p; the lists and views keep their previous content.
                        override fun onFailure(reasonObj: Any?) {
                            loading.removeSelf()
                            p(reasonObj.toString())
                        }
                    }
                )
            )
        }
    }
}
