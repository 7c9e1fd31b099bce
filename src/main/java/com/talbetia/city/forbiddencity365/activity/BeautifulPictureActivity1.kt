/*
 * Shows a paged, filterable grid of photos loaded from the server, where each photo can be
 * collected or opened in a detail page. onCreate builds the adapter and its click callbacks, then
 * calls handlePicture, which requests the current page, size, areaId and season. The results
 * either replace or extend both the adapter and allPictureList, and the two must stay in the same
 * order because click positions from the adapter index into allPictureList. The "all" chip and the
 * area and season popups only change areaId or season, reset page to 1 and call handlePicture
 * again. Collection changes are saved to preferences and posted as CollectionEvent over EventBus;
 * this activity also receives those events, which keeps its own rows in step with changes made
 * elsewhere.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import butterknife.ButterKnife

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
import com.talbetia.city.forbiddencity365.utils.checkNetworkConnected
import com.talbetia.city.forbiddencity365.utils.LogUtils
import com.talbetia.city.forbiddencity365.utils.SaveDateUtils
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.CollectionDialog
import com.talbetia.city.forbiddencity365.widgets.MyProgressDialog
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.mainVP.submitDataAcquisition
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_beautiful_picture1.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BeautifulPictureActivity1 : BaseActivity() {

    /**
     * Created once in onCreate and reused: handlePicture shows it, while the adapter's completion
     * callback or a failed or empty response hides it.
     */
    var progressDialog: MyProgressDialog? = null

    /**
     * Holds every record loaded so far, in the same order as the adapter's items, so an adapter
     * position can be used directly as an index here.
     */
    var allPictureList: ArrayList<PictureListBean.DataBean.RecordsBean>? = null

    var adapter: PictureListAdapter1? = null

    /**
     * Area filter popup; a new instance is built each time the area chip is tapped.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Season filter popup; a new instance is built each time the season chip is tapped.
     */
    private var popupWindow1: PopupWindow? = null

    /**
     * Entry views inside the popups, looked up again from each newly inflated layout.
     */
    private var tvOutSide: HYTV? = null
    private var tvWithin: HYTV? = null
    private var tvSpring: HYTV? = null
    private var tvSummer: HYTV? = null
    private var tvAutumn: HYTV? = null
    private var tvWinter: HYTV? = null

    /**
     * Page requested next, starting at 1. Load-more increments it, a failed load-more decrements
     * it again, and every filter change resets it to 1.
     */
    var page: Int = 1
    /**
     * Page size sent with every request.
     */
    var size: Int = 10

    override fun getContentLayoutId(): Int {
        return R.layout.activity_beautiful_picture1
    }

    override fun initWidget() {
        super.initWidget()
    }

    /**
     * Display width in pixels, read in onCreate; both popups are sized to a quarter of it.
     */
    private var screenWidth: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        ButterKnife.bind(this)
        StatusBarUtil.setTranslucentStatus(this)
        // Registration must come before any CollectionEvent can be posted, including the ones this
        // activity posts itself; onDestroy unregisters.
        EventBus.getDefault().register(this)
        submitDataAcquisition(this, 6)

        dark()

        progressDialog = MyProgressDialog(this, R.style.dialog, R.drawable.loading)

        val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Read before any popup can be opened, because popup widths depend on it.
        screenWidth = wm.defaultDisplay.width


        // The list and the adapter are created before any request is sent, so the callbacks in
        // handlePicture always find them non-null.
        allPictureList = ArrayList()
        adapter = PictureListAdapter1(this)
        // One listener serves two targets in each row, told apart by the id of the tapped view:
        // the photo opens the detail page and the collection area toggles collection.
        adapter?.setViewClick(object : ViewClickListener {
            override fun click(view: View, position: Int) {

                if (view.id == R.id.image_photo) {
                    // With 10 loaded items, tapping position 2 sends "7", which points to the same
                    // record in the reversed copy; areaId and season go along so the detail page
                    // uses the same filter.
                    val intent = Intent(this@BeautifulPictureActivity1, PictureDetailActivity::class.java)
                    // The detail page gets the list in reverse order, so the position is mirrored
                    intent.putExtra("position", (allPictureList!!.size - 1 - position).toString())
                    // reverseList works on a copy, so allPictureList keeps the adapter's order for
                    // later clicks.
                    val reversePictureList = reverseList(allPictureList!!)
                    intent.putExtra("pictureList", reversePictureList)
                    intent.putExtra("areaId", areaId)
                    intent.putExtra("season", season)
                    startActivity(intent)
                }

                if (view.id == R.id.rl_collection) {
                    // Collected rows (collection == 1) are uncollected; any other value counts as
                    // not collected and takes the collect branch.
                    if (allPictureList!![position].collection == 1) {
                        allPictureList!![position].collection = 0
                        view.findViewById<View>(R.id.image_collection).background = resources.getDrawable(R.mipmap.collection_icon_3)
                        // The preference entry is keyed by the photo id as a string, the same key
                        // the collect branch writes.
                        SaveDateUtils.deleteInfoFromPreference(this@BeautifulPictureActivity1,
                            allPictureList!![position].photoId.toString() + "")

                        // This activity is registered too, so the event also reaches
                        // onMessageEvent here, which sets the same flag and refreshes the row;
                        // other registered screens get the same update.
                        EventBus.getDefault().post(CollectionEvent(
                            allPictureList!![position].photoId.toString() + "", false))
                    } else {
                        // The report call runs only when a photo is collected, not when it is
                        // uncollected.
                        submitDataAcquisition(this@BeautifulPictureActivity1, 13, allPictureList!![position].photoAddress)

                        allPictureList!![position].collection = 1
                        view.findViewById<View>(R.id.image_collection).background = resources.getDrawable(R.mipmap.collection_icon_4)

                        // Stores the photo's id, url, photographer and address under the id key so
                        // the collected item can be shown without this list.
                        SaveDateUtils.setInfoFromPreference(this@BeautifulPictureActivity1,
                            allPictureList!![position].photoId.toString() + "",
                            allPictureList!![position].photoUrl,
                            allPictureList!![position].photoGrapherName,
                            allPictureList!![position].photoAddress)

                        EventBus.getDefault().post(CollectionEvent(
                            allPictureList!![position].photoId.toString() + "", true))

                        // Confirmation dialog that closes itself after about one second.
                        collectionDialog()
                    }
                }
            }
        })

        // With a non-empty page, the progress dialog stays up until the adapter reports completion
        // through this callback; handlePicture does not hide it in that case.
        adapter?.setCompletedImageInfo(object : PictureListAdapter1.CompletedImageInfo {
            override fun complete() {
                progressDialog?.hide()
            }
        })

        rv_picture.link(adapter as StaggedAdapter<*>?, 2)
        rv_picture.rv.overScrollMode = View.OVER_SCROLL_NEVER
        // Load-more and refresh are turned off on the list itself; paging is driven by sRefresh's
        // load-more listener instead.
        rv_picture.enableLoadMore(false)
        rv_picture.enableRefresh(false)

        rv_picture.isNestedScrollingEnabled = false

        // Each load-more asks for the next page; on failure handlePicture steps page back, so the
        // next attempt asks for the same page again.
        sRefresh.setOnLoadMoreListener {
            page++
            handlePicture()
        }

        initView()

        // Without a connection no request is sent; the no-network view replaces the content and
        // its back button closes the screen.
        if (!checkNetworkConnected()) {
            flNoNet.visibility = View.VISIBLE
            rlContent.visibility = View.GONE

            bt.back.vClick {
                finish()
            }
            bt.setBackRes(R.mipmap.back_1)

        } else {
            flNoNet.visibility = View.GONE
            rlContent.visibility = View.VISIBLE

            handlePicture()
        }

        // Reload checks the connection again and, if it is available, shows the content, repeats
        // the report call from onCreate and fetches with the current page and filters.
        tvReload.vClick {
            if (!checkNetworkConnected()) {
                flNoNet.visibility = View.VISIBLE
                rlContent.visibility = View.GONE
            } else {
                flNoNet.visibility = View.GONE
                rlContent.visibility = View.VISIBLE

                submitDataAcquisition(this@BeautifulPictureActivity1, 6)

                handlePicture()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shows the collection confirmation and dismisses it when a one-second CountDownTimer
     * finishes; onTick does nothing because only the finish matters.
     */
    private fun collectionDialog() {
        val collectionDialog = CollectionDialog(this)
        collectionDialog.show()
        val countDown = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                collectionDialog.dismiss()
            }
        }
        countDown.start()
    }

    /**
     * Fetches one page for the current page, size, areaId and season and merges it into the
     * adapter and allPictureList. Every caller sets these fields first, for example page 1 after a
     * filter change or page + 1 on load-more.
     */
    private fun handlePicture() {
        if (progressDialog != null) {
            progressDialog!!.show()
        }

        val params = RequestParams()
        // Numbers go out as strings, e.g. current "3" and size "10" for the third page;
        // terminalType is always "1".
        params.put("current", page.toString() + "")
        params.put("terminalType", "1")
        params.put("size", size.toString() + "")
        params.put("areaId", areaId)
        params.put("season", season)

        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.getMTList(), params, requestHeader),
            DisposeDataHandle(object : DisposeDataListener {
                override fun onSuccess(responseObj: Any?) {
                    // Both callbacks end the load-more state, so the footer stops whether the
                    // request succeeds or fails.
                    sRefresh.finishLoadMore()
                    // The response is parsed from its string form; a missing data or records
                    // object leaves records null.
                    val bean = Gson().fromJson(responseObj.toString(), PictureListBean::class.java)
                    val records = bean?.data?.records
                    // An empty or missing page hides the dialog here, because the adapter will not
                    // report completion for it.
                    if (records == null || records.isEmpty()) {
                        progressDialog?.hide()
                    }
                    // With null records nothing changes, so the list keeps its earlier items even
                    // when page is 1.
                    if (records == null) {
                        return
                    }
                    // The first page replaces the current list, later pages are appended
                    if (page == 1) {
                        allPictureList!!.clear()
                        adapter?.refresh(records)
                    } else {
                        adapter?.loadMore(records)
                    }
                    // Appended after the adapter update in both branches, so list order matches
                    // the adapter: page 1 gives the new records alone, later pages are added to
                    // the end.
                    allPictureList!!.addAll(records)
                }

                override fun onFailure(reasonObj: Any?) {
                    sRefresh.finishLoadMore()
                    // Only a failed load-more steps back; page 1 stays at 1, so a retry asks for
                    // page 1 again.
                    if (page > 1) {
                        page--
                    }
                    progressDialog?.hide()
                }
            }))
    }

    /**
     * "0" is the value used when no area or season filter is set; the "all" chip and each filter
     * entry reset the other filter to it.
     */
    private var areaId = "0"
    private var season = "0"
    /**
     * Fallback row height used to size the area popup until an entry has been measured.
     */
    private var areaHeight = 125


    /**
     * Same fallback for the season popup.
     */
    private var seasonHeight = 125



    /**
     * Builds and shows the area popup below location_view. Each entry sets its own areaId, clears
     * the season to "0" and reloads from page 1.
     */
    private fun showSelectAreaPopupWindow(parent: View?) {
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = inflater.inflate(R.layout.layout_popup_area, null)

        tvOutSide = inflate.findViewById(R.id.tv_outside)
        tvWithin = inflate.findViewById(R.id.tv_within)

        // The measured height is stored only when the popup content is laid out, after the window
        // below has been sized, so the first opening uses 125 (2 * 125 + 2 = 252) and later
        // openings use the height measured before.
        tvOutSide!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                areaHeight = tvOutSide!!.measuredHeight
            }
        })

        // A 1080-pixel-wide screen gives a popup 270 pixels wide.
        popupWindow = PopupWindow(inflate, (screenWidth * 0.25).toInt(), areaHeight * 2 + 2)
        // Focusable and outside-touchable, with a background drawable set, let a tap outside the
        // popup close it.
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())

        // Any touch delivered to the popup resets the area arrow to its down icon at 0.3 alpha;
        // returning false leaves the popup's own touch handling in place.
        popupWindow?.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon_1)
                findViewById<ImageView>(R.id.image_area).alpha = 0.3f

                return false
            }
        })

        // 计算位置
        val location = IntArray(2)
        parent!!.getLocationInWindow(location)
        // Vertical offset from the anchor: the parent's height plus 25. A parent with height 80
        // gives 105.
        val y = parent.height + 25

        // The horizontal offset is half the popup width, e.g. -135 for a 270-pixel popup, which
        // shifts the popup left from the anchor's left edge.
        popupWindow!!.showAsDropDown(findViewById(R.id.location_view), -popupWindow!!.width / 2, y)

        // Picking this entry closes the popup, marks the area chip active with this entry's label,
        // resets the "all" and season chips to their idle look, and reloads page 1 with areaId "1"
        // and no season.
        tvOutSide?.setOnClickListener {
            popupWindow!!.dismiss()

            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).text = "外朝"
            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon_1)
            findViewById<ImageView>(R.id.image_area).alpha = 0.3f

            findViewById<HYTV>(R.id.tv_season).text = "季节"
            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_season).alpha = 1f


            areaId = "1"
            season = "0"
            page = 1
            handlePicture()
        }

        // Same steps as the entry above, with a different label and areaId "2".
        tvWithin?.setOnClickListener {
            popupWindow!!.dismiss()

            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).text = "内廷"
            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon_1)
            findViewById<ImageView>(R.id.image_area).alpha = 0.3f

            findViewById<HYTV>(R.id.tv_season).text = "季节"
            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_season).alpha = 1f

            areaId = "2"
            season = "0"
            page = 1
            handlePicture()
        }
    }

    /**
     * Builds and shows the season popup below location_view_1. Each of the four entries sets its
     * own season, clears the area to "0" and reloads from page 1.
     */
    private fun showSelectSeasonPopupWindow(parent: View?) {
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = inflater.inflate(R.layout.layout_popup_season, null)

        tvSpring = inflate.findViewById(R.id.tv_spring)
        tvSummer = inflate.findViewById(R.id.tv_summer)
        tvAutumn = inflate.findViewById(R.id.tv_autumn)
        tvWinter = inflate.findViewById(R.id.tv_winter)

        // As with the area popup, the measured height only affects the next opening; the first one
        // is 125 * 4 + 6 = 506 pixels high.
        tvSpring!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                seasonHeight = tvSpring!!.measuredHeight
            }
        })

        popupWindow1 = PopupWindow(inflate, (screenWidth * 0.25).toInt(), seasonHeight * 4 + 6)
        popupWindow1!!.isFocusable = true
        popupWindow1!!.isOutsideTouchable = true
        popupWindow1!!.setBackgroundDrawable(BitmapDrawable())

        // Touches delivered to this popup reset the season arrow the same way the area popup
        // resets its arrow.
        popupWindow1?.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon_1)
                findViewById<ImageView>(R.id.image_season).alpha = 0.3f

                return false
            }
        })

        // 计算位置
        val location = IntArray(2)
        parent!!.getLocationInWindow(location)

        // The vertical offset is a fixed 25 here, whereas the area popup adds the chip's height.
        popupWindow1!!.showAsDropDown(findViewById(R.id.location_view_1), -popupWindow1!!.width / 2, 25)

        // Picking a season closes the popup, resets the "all" and area chips to their default look
        // and label, marks the season chip active with the season's label, and reloads page 1 with
        // areaId "0" and this entry's season, "1" here.
        tvSpring?.setOnClickListener {
            popupWindow1!!.dismiss()

            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).text = "区域"
            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_area).alpha = 1f

            findViewById<HYTV>(R.id.tv_season).text = "春"
            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon_1)
            findViewById<ImageView>(R.id.image_season).alpha = 0.3f

            areaId = "0"
            season = "1"
            page = 1
            handlePicture()
        }

        // Same steps as the first season entry, with season "2".
        tvSummer?.setOnClickListener {
            popupWindow1!!.dismiss()

            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).text = "区域"
            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_area).alpha = 1f

            findViewById<HYTV>(R.id.tv_season).text = "夏"
            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon_1)
            findViewById<ImageView>(R.id.image_season).alpha = 0.3f

            areaId = "0"
            season = "2"
            page = 1
            handlePicture()
        }

        // Same steps as the first season entry, with season "3".
        tvAutumn?.setOnClickListener {
            popupWindow1!!.dismiss()

            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).text = "区域"
            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_area).alpha = 1f

            findViewById<HYTV>(R.id.tv_season).text = "秋"
            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon_1)
            findViewById<ImageView>(R.id.image_season).alpha = 0.3f

            areaId = "0"
            season = "3"
            page = 1
            handlePicture()
        }

        // Same steps as the first season entry, with season "4".
        tvWinter?.setOnClickListener {
            popupWindow1!!.dismiss()

            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).text = "区域"
            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_area).alpha = 1f

            findViewById<HYTV>(R.id.tv_season).text = "冬"
            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon_1)
            findViewById<ImageView>(R.id.image_season).alpha = 0.3f

            areaId = "0"
            season = "4"
            page = 1
            handlePicture()
        }
    }

    /**
     * Wires the search, "all", area, season and back controls. Only the "all" chip and the popup
     * entries change the filter; the area and season chips only restyle and open a popup.
     */
    private fun initView() {
        findViewById<RelativeLayout>(R.id.rl_search).vClick {
            val intent = Intent(this, PictureSearchActivity::class.java)
            startActivity(intent)
        }

        // Marks "all" active, restores both filter chips to their default labels and icons, clears
        // both filters and reloads from page 1.
        findViewById<HYTV>(R.id.tv_all).vClick {
            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color.white))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_d09250_12)

            findViewById<HYTV>(R.id.tv_area).text = "区域"
            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_area).alpha = 1f

            findViewById<HYTV>(R.id.tv_season).text = "季节"
            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_season).alpha = 1f


            areaId = "0"
            season = "0"
            page = 1
            handlePicture()
        }

        // Marks the area chip active with an up arrow and resets the other chips. The filter
        // itself changes only when an entry in the popup is picked, so closing the popup leaves
        // areaId and season as they were.
        findViewById<LinearLayout>(R.id.ll_area).vClick {
            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.up_icon)
            findViewById<ImageView>(R.id.image_area).alpha = 0.3f

            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_season).alpha = 1f


            showSelectAreaPopupWindow(findViewById<LinearLayout>(R.id.ll_area))
        }

        // Mirror of the area chip handler for the season chip and its popup.
        findViewById<LinearLayout>(R.id.ll_season).vClick {
            findViewById<HYTV>(R.id.tv_all).setTextColor(resources.getColor(R.color._D09250))
            findViewById<HYTV>(R.id.tv_all).background = resources.getDrawable(R.drawable.background_white_line_12)

            findViewById<HYTV>(R.id.tv_area).setTextColor(resources.getColor(R.color._D09250))
            findViewById<LinearLayout>(R.id.ll_area).background = resources.getDrawable(R.drawable.background_white_line_12)
            findViewById<ImageView>(R.id.image_area).background = resources.getDrawable(R.mipmap.down_icon)
            findViewById<ImageView>(R.id.image_area).alpha = 1f

            findViewById<HYTV>(R.id.tv_season).setTextColor(resources.getColor(R.color.white))
            findViewById<LinearLayout>(R.id.ll_season).background = resources.getDrawable(R.drawable.background_d09250_12)
            findViewById<ImageView>(R.id.image_season).background = resources.getDrawable(R.mipmap.up_icon)
            findViewById<ImageView>(R.id.image_season).alpha = 0.3f


            showSelectSeasonPopupWindow(findViewById<LinearLayout>(R.id.ll_season))
        }

        findViewById<ImageView>(R.id.image_back).vClick {
            finish()
        }
    }


    /**
     * Delivered on the main thread, so the handler can change the adapter directly; it runs for
     * events posted here as well as elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(collectionEvent: CollectionEvent) {
        LogUtils.e("00000 CollectionEvent")
        // Every loaded row with a matching photo id is updated and redrawn, not only the first
        // match.
        for (i in 0 until allPictureList!!.size) {
            // Event ids are built from photoId.toString(), so parsing them back gives the photo id
            // to compare.
            if (allPictureList!![i].photoId == Integer.valueOf(collectionEvent.id)) {
                if (collectionEvent.isCollection) {
                    allPictureList!![i].collection = 1
                } else {
                    allPictureList!![i].collection = 0
                }
                adapter!!.notifyItemChanged(i)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register in onCreate; after this no CollectionEvent reaches the destroyed
        // activity.
        EventBus.getDefault().unregister(this)

        if (progressDialog != null) {
            // A dialog still showing is hidden, dismissed and cancelled, then the reference is
            // cleared, so the dismiss below does nothing in that case.
            if (progressDialog!!.isShowing) {
                if (progressDialog != null) {
                    progressDialog!!.hide()
                }
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                if (progressDialog != null) {
                    progressDialog!!.cancel()
                }
                progressDialog = null
            }
            // A dialog hidden after a load reports not showing, so it is dismissed here.
            progressDialog?.dismiss()
        }
    }

    /**
     * Returns a reversed copy and leaves the argument unchanged; an empty list gives an empty
     * copy, and [a, b, c] gives [c, b, a].
     */
    fun <T> reverseList(list: ArrayList<T>): ArrayList<T> {
        val list = ArrayList(list)
        list.reverse()
        return list
    }
}
