/*
 * Shows a two-column staggered grid of pictures matching the search key passed in the intent,
 * fetched page by page from the server and merged with the collection state saved in preferences.
 * onCreate wires the adapter's click and image-completion callbacks, the refresh layout's
 * listeners and the first request, and handlePicture's success callback appends each page to
 * allPictureList and the adapter together. Toggling a picture's collection button updates
 * preferences and posts a CollectionEvent on the default EventBus. onMessageEvent receives every
 * such event, including this screen's own, and refreshes matching rows. The bus registration made
 * in onCreate is undone in onDestroy.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import com.atech.staggedrv.StaggedAdapter
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.PictureListAdapter1
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.PictureListBean
import com.talbetia.city.forbiddencity365.event.CollectionEvent
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.okhttp.request.RequestParams
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.SaveDateUtils
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.CollectionDialog
import com.talbetia.city.forbiddencity365.widgets.MyProgressDialog
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.google.gson.Gson
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import kotlinx.android.synthetic.main.activity_picture_search_item.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PictureSearchItemActivity : BaseActivity() {

    override fun initWidget() {
        super.initWidget()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        // Registration is paired with unregister in onDestroy; until then onMessageEvent can run
        // on the main thread and expects allPictureList to be set.
        EventBus.getDefault().register(this)
        dark()
        image_back.vClick {
            finish()
        }
        // The status bar is made translucent above, so the top bar is pushed down by the notch
        // height to stay clear of it.
        val layoutParams = ll1.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = mNotchHeight
        // May be null when the extra is absent; it is sent unchanged as the key request parameter.
        key = intent.getStringExtra("key")
        progressDialog =
            MyProgressDialog(this, R.style.dialog, R.drawable.loading)
        // Created before any request, since the success, click and event handlers all index into
        // this list.
        allPictureList = java.util.ArrayList()

        rv_picture.rv.overScrollMode = View.OVER_SCROLL_NEVER
        adapter = PictureListAdapter1(this)
        if (adapter != null) {
            adapter!!.setViewClick(object : ViewClickListener {
                override fun click(view: View, position: Int) {
                    if (view.id == R.id.image_photo) {
                        val intent =
                            Intent(this@PictureSearchItemActivity, PictureDetailActivity::class.java)
                        // The detail screen gets a reversed copy, so index position here maps to
                        // size - 1 - position there; with 10 items, tapping position 2 sends "7",
                        // which is the same record.
                        intent.putExtra("position", (allPictureList!!.size - 1 - position).toString())
                        intent.putExtra(
                            "pictureList",
                            reverseList(allPictureList!!) as Serializable?
                        )
                        // areaId and season are constant "0" fields in this class.
                        intent.putExtra("areaId", areaId)
                        intent.putExtra("season", season)
                        startActivity(intent)
                    }
                    if (view.id == R.id.rl_collection) {
                        // A collection value of 1 means collected. The clicked view's icon is
                        // swapped directly, the preference entry keyed by the photoId string is
                        // removed or written, and the posted event also reaches this activity's
                        // own onMessageEvent, which sets the same flag again and rebinds that row.
                        if (allPictureList!![position].collection == 1) {
                            allPictureList!![position].collection = 0
                            view.findViewById<View>(R.id.image_collection)
                                .background = resources.getDrawable(R.mipmap.collection_icon_3)
                            SaveDateUtils.deleteInfoFromPreference(
                                this@PictureSearchItemActivity,
                                allPictureList!![position].photoId.toString() + ""
                            )
                            EventBus.getDefault().post(
                                CollectionEvent(
                                    allPictureList!![position].photoId.toString() + "",
                                    false
                                )
                            )
                        } else {
                            allPictureList!![position].collection = 1
                            view.findViewById<View>(R.id.image_collection)
                                .background = resources.getDrawable(R.mipmap.collection_icon_4)
                            SaveDateUtils.setInfoFromPreference(
                                this@PictureSearchItemActivity,
                                allPictureList!![position].photoId.toString() + "",
                                allPictureList!![position].photoUrl,
                                allPictureList!![position].photoGrapherName,
                                allPictureList!![position].photoAddress
                            )
                            EventBus.getDefault().post(
                                CollectionEvent(
                                    allPictureList!![position].photoId.toString() + "",
                                    true
                                )
                            )
                            // The confirmation dialog appears only when adding to the collection,
                            // not when removing.
                            collectionDialog()
                        }
                    }
                }
            })
        }
        if (adapter != null) {
            adapter!!.setCompletedImageInfo(object : PictureListAdapter1.CompletedImageInfo {
                // The progress dialog shown by handlePicture is hidden here when the adapter calls
                // complete(), so a page that has records keeps it up until then.
                override fun complete() {
                    if (progressDialog != null) {
                        progressDialog!!.hide()
                    }
                }
            })
        }
        rv_picture.link(adapter as StaggedAdapter<*>, 2)
        // The grid's own load-more and refresh are turned off; paging is driven by sRefresh's
        // listeners below.
        rv_picture.enableLoadMore(false)
        rv_picture.enableRefresh(false)
        rv_picture.link(adapter as StaggedAdapter<*>, 2)
        rv_picture.isNestedScrollingEnabled = false
        sRefresh.autoRefresh()
        // Resetting page to 1 makes the success handler clear the list and the adapter before
        // adding results.
        sRefresh.setOnRefreshListener { refreshLayout ->
            page = 1
            isRefresh = true
            handlePicture()
        }
        // The page is raised before the request; onFailure lowers it again so the next load-more
        // asks for the same page.
        sRefresh.setOnLoadMoreListener { refreshLayout ->
            page++
            isRefresh = false
            run { handlePicture() }
        }
        handlePicture()
    }

    /**
     * Fetches again only if nothing has loaded yet, using the current page value.
     */
    override fun reStart() {
        if (allPictureList.isNullOrEmpty()) {
            handlePicture()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun collectionDialog() {
        val dialog = CollectionDialog(this)
        dialog.show()
        // With a 1000 ms total and 1000 ms interval the tick does nothing and onFinish closes the
        // dialog after about one second.
        val countDownTimer: CountDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dialog.dismiss()
            }
        }
        countDownTimer.start()
    }

    private var adapter: PictureListAdapter1? = null
    private var allPictureList: ArrayList<PictureListBean.DataBean.RecordsBean>? =
        null
    /**
     * Set to true once the server total has been reached.
     */
    private var noMore = false
    private var progressDialog: MyProgressDialog? = null
    /**
     * Tells onFailure whether the failed request was a load-more, so only that case rolls back the
     * page.
     */
    private var isRefresh = true
    /**
     * Pages are 1-based and each request asks for size records.
     */
    var page = 1
    var size = 10

    private val areaId = "0"
    private val season = "0"

    private var key: String? = ""

    /**
     * Shows the progress dialog, then sends a GET with current, size, key and terminalType;
     * keyType is "4" only when the intent's areaId extra equals "-2", otherwise "0".
     */
    private fun handlePicture() {
        progressDialog!!.show()
        val params = RequestParams()
        params.put("current", page.toString() + "")
        params.put("size", size.toString() + "")
        params.put("key", key)
        params.put("terminalType", "1")
        params.put(
            "keyType",
            if (intent.getStringExtra("areaId") != null && intent.getStringExtra("areaId") == "-2"
            ) "4" else "0"
        )
        CommonOkHttpClient.get(
            CommonRequest.createGetRequest(
                UrlUtil.getMTList(),
                params, requestHeader
            ),
            DisposeDataHandle(object : DisposeDataListener {
                override fun onSuccess(responseObj: Any) {
                    sRefresh.finishRefresh()
                    sRefresh.finishLoadMore()
                    // Pull-to-refresh is switched off after the first successful response, so
                    // later requests come only from load-more or reStart.
                    sRefresh.setEnableRefresh(false)
                    // Page 1 starts a fresh list, so earlier results are dropped from the list and
                    // the adapter before the new page is added.
                    if (page == 1) {
                        allPictureList?.clear()
                        adapter?.clear()
                    }
                    // The response is parsed from its toString() form into PictureListBean with
                    // Gson.
                    val pictureListBean = Gson().fromJson(
                        responseObj.toString(),
                        PictureListBean::class.java
                    )
                    if (pictureListBean.code == 0 && pictureListBean.data != null) {
                        if (pictureListBean.data.records.size > 0) {
                            // mark records that are already saved as collected
                            val list = SaveDateUtils.getInfoFromPreference(this@PictureSearchItemActivity)
                            // Saved entries are matched against each record by comparing the
                            // stored id string with photoId as a string, so photoId 42 matches id
                            // "42"; every saved entry is checked against every record.
                            if (list != null && list.size > 0) {
                                for (i in list.indices) {
                                    for (n in pictureListBean.data.records.indices) {
                                        if (list[i].nameValuePairs != null && list[i].nameValuePairs.id != null && list[i].nameValuePairs.id == pictureListBean.data.records[n].photoId.toString()) {
                                            pictureListBean.data.records[n].collection=1
                                        }
                                    }
                                }
                            }

                            // The list and the adapter receive the same records in the same order,
                            // keeping indices aligned for the click handler and onMessageEvent.
                            allPictureList?.addAll(pictureListBean.data.records)
                            adapter?.loadMore(pictureListBean.data.records)
                            llEmpty.gone()
                            sRefresh.show()
                        }
                    }
                    // With no records to load, the adapter's complete() callback would not hide
                    // the dialog, so it is hidden here.
                    if (pictureListBean.code != 0 || pictureListBean.data == null || pictureListBean.data.records.size == 0) {
                        progressDialog?.hide()
                    }
                    // Paging stops when the loaded count equals the server total: with total 23
                    // and size 10, pages 1, 2 and 3 give 10 + 10 + 3 = 23, and load-more is then
                    // disabled and llNo shown.
                    if (allPictureList != null && pictureListBean.data != null && allPictureList!!.size == pictureListBean.data.total) {
                        // An empty list that matches a total of 0 skips the no-more footer and
                        // falls through to the empty view below.
                        if (allPictureList == null || allPictureList!!.size != 0) {
                            sRefresh.finishLoadMoreWithNoMoreData()
                            sRefresh.setEnableLoadMore(false)
                            noMore = true
                            llNo.show()
                        }
                    }

                    // After any response that leaves the list empty, the grid is hidden and the
                    // empty view shown.
                    if (allPictureList != null && allPictureList!!.size == 0) {
                        if (progressDialog != null) {
                            progressDialog!!.hide()
                        }
                        llEmpty.show()
                        sRefresh.gone()
                    }
                }

                override fun onFailure(reasonObj: Any) {
                    // A failed load-more from page 3 sets page back to 2; a failed refresh leaves
                    // page at 1.
                    if (!isRefresh && page > 1) {
                        page--
                    }
                    if (allPictureList != null && allPictureList!!.size == 0) {
                        llEmpty.show()
                        sRefresh.gone()
                    }
                    // The dialog and spinners are released only after 3000 ms; onTick is unused.
                    object : CountDownTimer(3000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            if (progressDialog != null) {
                                progressDialog!!.hide()
                            }
                            sRefresh.finishRefresh()
                            sRefresh.finishLoadMore()
                        }
                    }.start()
                }
            })
        )
    }


    override fun getContentLayoutId(): Int = R.layout.activity_picture_search_item

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(collectionEvent: CollectionEvent) {
        // Ids are parsed with Integer.valueOf, so they must be numeric strings like the ones built
        // from photoId here. Every row with that photoId is updated and rebound, not just the
        // first.
        for (i in allPictureList!!.indices) {
            if (allPictureList!![i].photoId == Integer.valueOf(collectionEvent.id)) {
                if (collectionEvent.isCollection) {
                    allPictureList!![i].collection = 1
                } else {
                    allPictureList!![i].collection = 0
                }
                if (adapter != null) {
                    adapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Unregisters from the bus so no events reach the destroyed activity, then closes the progress
     * dialog and drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.hide()
            }
            progressDialog!!.dismiss()
            progressDialog!!.cancel()
            progressDialog = null
        }
    }

    companion object {
        /**
         * Copies the list before reversing, so the caller's list keeps its order: [a, b, c] gives
         * a new [c, b, a].
         */
        fun <T> reverseList(list: ArrayList<T>): ArrayList<T> {
            val newList = ArrayList(list)
            Collections.reverse(newList)
            return newList
        }
    }

}
