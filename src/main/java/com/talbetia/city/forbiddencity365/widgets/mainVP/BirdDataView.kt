/*
 * Shows a panel with two tabbed lists, messages in rvList and articles in rvList1, each loaded
 * from the server for the current day or night mode. Tab clicks run the loading: a list is fetched
 * only when its cache is empty, otherwise it is shown from memory. The day/night mode (mDay), the
 * selected tab (mLastSelectBtn) and two stale flags are shared by every path. A mode switch marks
 * both tabs stale and fades the visible list. When the switch animation ends, getList re-clicks
 * the selected tab to reload it. Read ids kept in the cache clear redPoint on matching items, and
 * item clicks open detail activities.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.activity.AreaDetail
import com.talbetia.city.forbiddencity365.activity.AreaList
import com.talbetia.city.forbiddencity365.activity.PictureDetailActivity
import com.talbetia.city.forbiddencity365.activity.WeekRank
import com.talbetia.city.forbiddencity365.adapter.BirdMsgAdapter
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BuildingBean
import com.talbetia.city.forbiddencity365.bean.CacheBean
import com.talbetia.city.forbiddencity365.bean.EventBean
import com.talbetia.city.forbiddencity365.bean.EventFlag
import com.talbetia.city.forbiddencity365.bean.PHOTO
import com.talbetia.city.forbiddencity365.bean.PictureListBean
import com.talbetia.city.forbiddencity365.bean.ZIXUN
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.okhttp.request.RequestParams
import com.talbetia.city.forbiddencity365.utils.SaveDateUtils
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getScreenRealHeight
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.initRV
import com.talbetia.city.forbiddencity365.utils.lr
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.LoadingImgView
import com.google.gson.Gson
import com.ly.common.base.BaseFrameView
import kotlinx.android.synthetic.main.layout_bird_data_view.view.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class BirdDataView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView(context, attributeSet, defStyleAttr) {

    /**
     * Set when the mode flips, so the article tab rebuilds its adapter on its next click. Cleared
     * once that rebuild runs.
     */
    private var dayNightChange = false
    /**
     * Same role as dayNightChange, but for the message tab, so each tab reloads once per mode
     * switch.
     */
    private var msgDayNightChange = false

    private val mView = View.inflate(context,R.layout.layout_bird_data_view,null)
    /**
     * One message list serves both modes. Articles are cached per mode in the two lists below.
     */
    private val msgList = ArrayList<BuildingBean>()
    private val articleDayList = ArrayList<BuildingBean>()
    private val articleNightList = ArrayList<BuildingBean>()
    private var mDayAndNightListener: DayAndNight.DayAndNightListener? = null
    private var mDay = true
    /**
     * True whenever the scroll view is not at its top. Tab clicks are ignored while it is set.
     */
    private var scroll = false
    private var scrollMore = false
    /**
     * Fades from 1 to 0. Both animators share this holder, so each fades its list out over
     * duration (1000 ms).
     */
    private val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
    private val duration: Long = 1000
    private var articleAnimator = ObjectAnimator.ofPropertyValuesHolder(rvList1, alpha)
    private var msgAnimator = ObjectAnimator.ofPropertyValuesHolder(rvList, alpha)
    /**
     * The selected tab. It is compared by identity with tvMsg or tvArticle to decide which list
     * every other method works on.
     */
    private var mLastSelectBtn: TextView? = null
    private var mUnSelectBtn: TextView? = null
    private var listener1: Animator.AnimatorListener
    private var listener2: Animator.AnimatorListener

    init {
        // Must run before any synthetic view lookup, because those views exist only inside the
        // inflated mView.
        addView(mView)
        rvList.initRV()
        rvList1.initRV()
        initList()
        click()
        mLastSelectBtn = tvMsg
        mUnSelectBtn = tvArticle
        titleAnim()
        // Keeps ivCat 100 px below the bottom of the real screen, shifted down by the pull offset
        // reported by nsv.
        nsv.setPullListener(object : ReboundScrollView.PullListener {
            override fun pull(offset: Int) {
                ivCat.y = context.getScreenRealHeight() + 100 + offset.toFloat()
            }

        })
        // Built after addView, when rvList1 and rvList resolve to the inflated lists.
        articleAnimator = ObjectAnimator.ofPropertyValuesHolder(rvList1, alpha)
        msgAnimator = ObjectAnimator.ofPropertyValuesHolder(rvList, alpha)
        listener1 = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
        }
        listener2 = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
            // Puts the message list back to full opacity once its fade-out ends. For articles, the
            // alpha is reset in getArticle instead.
            override fun onAnimationEnd(animation: Animator?) {
                rvList.alpha = 1f
            }

        }
        articleAnimator.addListener(listener1)
        msgAnimator.addListener(listener2)
        articleAnimator.duration = duration
        msgAnimator.duration = duration
    }

    /**
     * Sets the mode directly and passes it to dan. It does not set the stale flags, so no reload
     * is triggered from here.
     */
    fun day(day: Boolean = true) {
        mDay = day
        dan.change(mDay)
        cbv.setBg(R.mipmap.day_bird_bg,R.mipmap.bg_bird_msg_night)
    }

    fun setDayAndNightListener(listener: DayAndNight.DayAndNightListener) {
        mDayAndNightListener = listener
    }

    /**
     * Maps the first 75 dp of scroll onto the header. Take dy = 150 px and y = 75: dp is 75 and
     * the fraction is 0.5. That sets dan.alpha to 0.5 and flBg.alpha to about 0.42, scrolls flMenu
     * by 75 px and moves the selected tab 29 dp toward the centre.
     */
    private fun titleAnim() {
        val dy = dip2px(75f)
        var dp = 0
        nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, i, y, i2, i3 ->
            scroll = y != 0
            // Clamps the offset, so scrolling past dy keeps the header at its fully collapsed
            // state.
            dp = if (y < dy)
                y
            else
                dy
            if (!scrollMore) {
                if (dp == dy) {
                    scrollMore = true
                }
                dan.alpha = 1 - dp.toFloat() / dy
                flBg.alpha = dp.toFloat() / dy / 1.2f
                flMenu.scrollTo(0, dp)
                mUnSelectBtn?.alpha = 1 - dp.toFloat() / dy
                if (mLastSelectBtn == tvMsg) {
                    // With the message tab selected, the tab and the underline move right
                    // together, up to 58 dp.
                    mLastSelectBtn?.translationX = dip2px(58f) * (dp.toFloat() / dy)
                    ivLine?.translationX = dip2px(58f) * (dp.toFloat() / dy)
                } else {
                    mLastSelectBtn?.translationX = -(dip2px(58f) * (dp.toFloat() / dy))
                    // With the article tab selected, the tab moves left by up to 58 dp. The
                    // underline goes from 116 dp down to 58 dp, ending under the moved tab.
                    ivLine?.translationX = dip2px(116f) * (1 - dp.toFloat() / dy / 2)
                }
            }
            if (dp <= dy) {
                scrollMore = false
            }
        })
    }

    private fun click() {
        dan.setDayAndNightListener(object : DayAndNight.DayAndNightListener {
            // Runs after the mode animation. It reloads the selected tab and forwards the mode
            // with 500 ms added to the duration.
            override fun animEnd(day: Boolean, duration: Long) {
                getList()
                mDayAndNightListener?.day(day, duration + 500)
            }

            // Marks both tabs stale and starts the fade on whichever list is visible. The reload
            // follows later, in animEnd.
            override fun day(day: Boolean, duration: Long) {
                mDay = day
                dayNightChange = true
                msgDayNightChange = true
                cbv.change(mDay)
                if (mLastSelectBtn == tvMsg) {
                    msgAnimator.start()
                } else {
                    articleAnimator.start()
                }

            }
        })
        tvArticle.vClick {
            // Tab switches are blocked unless the panel is scrolled to the top, because titleAnim
            // has moved the tabs there.
            if (scroll)
                return@vClick
            tvMsg.setTextColor(context.getColor(R.color.c_9fae))
            tvArticle.setTextColor(context.getColor(R.color.c_d09250))
            if (mLastSelectBtn != tvArticle) {
                // Slides the underline from 0 to 116 dp over 100, but only when the tab actually
                // changes.
                ivLine.lr(0f, dip2px(116f).toFloat(), 100)
            }
            mLastSelectBtn = tvArticle
            mUnSelectBtn = tvMsg
            rvList1.show()
            rvList.gone()
            // Rebuilds when the adapter is empty or the mode changed. The adapter is cleared
            // first, so old-mode items are not shown while a fetch is running.
            if ((rvList1.adapter as BirdMsgAdapter).itemCount == 0 || dayNightChange) {
                val list = if (mDay) articleDayList else articleNightList
                (rvList1.adapter as BirdMsgAdapter).apply {
                    setDataType(2)
                    update(mutableListOf())
                }
                // Articles are fetched only when the current mode's cache is empty. A filled cache
                // is shown at once, and the alpha left at 0 by the fade is restored.
                if (list.isEmpty()) {
                    getArticle()
                } else {
                    (rvList1.adapter as BirdMsgAdapter).apply {
                        setDataType(2)
                        update(list)
                    }
                    rvList1.alpha = 1f
                }
                dayNightChange = false
            }
        }
        tvMsg.vClick {
            if (scroll)
                return@vClick
            tvArticle.setTextColor(context.getColor(R.color.c_9fae))
            tvMsg.setTextColor(context.getColor(R.color.c_d09250))
            if (mLastSelectBtn != tvMsg) {
                ivLine.lr(dip2px(116f).toFloat(), 0f, 100)
            }
            mLastSelectBtn = tvMsg
            mUnSelectBtn = tvArticle
            rvList1.gone()
            rvList.show()
            // Rebuilds the message adapter under the same conditions as the article tab, using
            // type 1 rather than 2.
            if ((rvList.adapter as BirdMsgAdapter).itemCount == 0 || msgDayNightChange) {
                (rvList.adapter as BirdMsgAdapter).apply {
                    setDataType(1)
                    update(mutableListOf())
                }
                // msgList is shared by both modes, so it is refetched only when empty. Otherwise
                // the current contents are shown again.
                if (msgList.isEmpty()) {
                    getMsg()
                } else {
                    (rvList.adapter as BirdMsgAdapter).apply {
                        setDataType(1)
                        update(msgList)
                    }
                }
                msgDayNightChange = false
            }
        }
        ivClose.vClick {
            // The event is posted before the view removes itself, so subscribers hear of the
            // removal.
            EventBus.getDefault().post(EventBean(EventFlag.MainPageBirdDataViewBeRemoved))
            removeSelf()
        }
    }

    fun clickMsg() {
        // Posted so the click handler runs on a later main-thread pass, after the current work
        // such as the mode animation callback.
        tvMsg.post(Runnable { tvMsg.performClick() })
    }

    fun clickArticle() {
        tvArticle.post(Runnable { tvArticle.performClick() })
    }

    /**
     * Reloads the selected tab by sending a click to it. Its handler decides whether a fetch is
     * needed.
     */
    fun getList() {
        if (mLastSelectBtn == tvMsg) {
            clickMsg()
        } else {
            clickArticle()
        }
    }

    /**
     * Shows a loading view for the request's lifetime. It is removed on both success and failure.
     */
    private fun getMsg() {
        val loadingImgView = LoadingImgView(context)
        loadingImgView.addSelf2View()
        // The type parameter is 1 for night and 0 for day.
        val url = UrlUtil.handleTypeList(if (mDay.not()) 1 else 0)
        val request = CommonRequest.createGetRequest(url, null, (context as BaseActivity).requestHeader)
        CommonOkHttpClient.get(request, DisposeDataHandle(object : DisposeDataListener {
            override fun onSuccess(responseObj: Any?) {
                val list = gson.fromJson(responseObj.toString(), BuildingBean::class.java).list
                // A null list leaves the previous msgList and adapter untouched. A non-null list
                // replaces the cache, then the read ids are applied and the result is pushed to
                // the adapter.
                if (list != null) {
                    msgList.clear()
                    msgList.addAll(list)
                    checkZiXunRedPoint()
                }
                loadingImgView.removeSelf()
            }

            override fun onFailure(reasonObj: Any?) {
                p(reasonObj.toString())
                loadingImgView.removeSelf()
            }
        }))
    }

    /**
     * Fetches every article for the mode as a single page, because page_size is 10000.
     */
    private fun getArticle() {
        val loadingImgView = LoadingImgView(context)
        loadingImgView.addSelf2View()
        val url = UrlUtil.handleArticlesAll()
        val day = mDay
        val map =
            hashMapOf("page_index" to "0", "type" to (if (mDay.not()) 1 else 0).toString(), "page_size" to "10000")
        val request = CommonRequest.createPostRequest(url, map, (context as BaseActivity).requestHeader)
        CommonOkHttpClient.post(request, DisposeDataHandle(object : DisposeDataListener {
            override fun onSuccess(responseObj: Any?) {
                val quizzes = gson.fromJson(responseObj.toString(), BuildingBean::class.java).quizzes
                if (quizzes != null) {
                    // The mode is taken from when the request was sent, not when the response arrives.
                    val list = if (day) articleDayList else articleNightList
                    list.clear()
                    list.addAll(quizzes)
                    checkRedPoint()
                }
                loadingImgView.removeSelf()
                // The fade from a mode switch leaves rvList1 at alpha 0, and its end listener does
                // nothing, so visibility is restored here on both success and failure.
                rvList1.alpha = 1f
            }

            override fun onFailure(reasonObj: Any?) {
                p(reasonObj.toString())
                loadingImgView.removeSelf()
                rvList1.alpha = 1f
            }
        }))
    }

    /**
     * Applies the cached read ids again to whichever tab is selected, then refreshes that tab's
     * adapter.
     */
    fun check() {
        if (mLastSelectBtn == tvMsg) {
            checkZiXunRedPoint()
        } else {
            checkRedPoint()
        }
    }

    /**
     * Each read id clears redPoint on the first item with the same id. Ids with no match are
     * skipped, and the full list is pushed to the adapter either way.
     */
    private fun checkRedPoint() {
        val readIdList = getReadIdList(mDay)
        val list = if (mDay) articleDayList else articleNightList
        readIdList.forEach {
            if (list.any { item -> item.id == it.id })
                list.first { item -> item.id == it.id }.apply {
                    this.redPoint = false
                }
        }
        (rvList1.adapter as BirdMsgAdapter).apply {
            setDataType(2)
            update(list)
        }
    }

    /**
     * Does the same as checkRedPoint, but for msgList and the cache's message ids.
     */
    private fun checkZiXunRedPoint() {
        getZiXunId().forEach {
            if (msgList.any { item -> item.id == it.id })
                msgList.first { item -> item.id == it.id }.apply {
                    this.redPoint = false
                }
        }
        (rvList.adapter as BirdMsgAdapter).apply {
            setDataType(1)
            update(msgList)
        }
    }

    /**
     * Searches for pictures matching keyword (first page, 10 results). A failed request is
     * ignored.
     */
    private fun handlePicture(keyword: String) {
        val params = RequestParams()
        params.put("current", "1")
        params.put("size", "10")
        params.put("key", keyword)
        params.put("terminalType", "1")
        params.put("keyType", "4")

        CommonOkHttpClient.get(
            CommonRequest.createGetRequest(
                UrlUtil.getMTList(),
                params,
                (context as BaseActivity).requestHeader
            ), DisposeDataHandle(object : DisposeDataListener {
                override fun onFailure(reasonObj: Any) {

                }

                override fun onSuccess(responseObj: Any) {
                    val bean = Gson().fromJson(
                        responseObj.toString(),
                        PictureListBean::class.java
                    )
                    if (bean.code == 0 && bean.data != null) {
                        if (bean.data.records.size > 0) {
                            // Each record whose photoId, as a string, equals a saved item's id is
                            // marked collection = 1.
                            if (SaveDateUtils.getInfoFromPreference(context) != null && SaveDateUtils.getInfoFromPreference(
                                    context
                                )?.size!! > 0
                            ) {
                                for (one in SaveDateUtils.getInfoFromPreference(
                                    context
                                )) {
                                    for (two in bean.data.records) {
                                        if (one.nameValuePairs != null && one.nameValuePairs.id != null) {
                                            if (one.nameValuePairs.id == two.photoId.toString()) {
                                                two.collection = 1
                                            }
                                        }
                                    }
                                }
                            }
                            val records = bean.data.records
                            // After reversing, the last index points at the first record the
                            // server returned. With records [a, b, c], the list becomes [c, b, a]
                            // and position "2" opens a.
                            records.reverse()
                            // ignore repeated launches within 500 ms
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                AnkoInternals.internalStartActivity(
                                    context, PictureDetailActivity::class.java, arrayOf(
                                        "areaId" to "-2",
                                        "season" to "-2",
                                        "position" to (records.size - 1).toString(),
                                        "pictureList" to records,
                                        "key" to keyword
                                    )
                                )
                            }
                        }
                    }
                }

            })
        )
    }

    /**
     * Sets up both adapters with 18 dp spacing and their click handling.
     */
    private fun initList() {
        val adapter = BirdMsgAdapter(context)
        val adapter1 = BirdMsgAdapter(context)
        rvList.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(18f), false))
        rvList.adapter = adapter
        adapter.setViewClick(object :ViewClickListener{
            override fun click(v: View, position: Int) {
                // Records the clicked message as read in the cache before navigating. The list's
                // redPoint flags are updated only by a later checkZiXunRedPoint.
                val idList = getZiXunId()
                val bean = CacheBean()
                bean.id = msgList[position].id
                idList.add(bean)
                val cache = getCacheBean()
                cache.ziXunIds = idList
                savedCacheBean(cache)
                // ZIXUN items open WeekRank for their week. PHOTO items start a picture search
                // using solarTermName. Other types only get marked as read.
                if (msgList[position].articleTypeCode == ZIXUN) {
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            context, WeekRank::class.java,
                            arrayOf("date" to msgList[position].monday, "sunday" to msgList[position].sunday)
                        )
                    }
                } else if (msgList[position].articleTypeCode == PHOTO) {
                    handlePicture(msgList[position].solarTermName)
                }
            }

        })


        rvList1.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(18f), false))
        rvList1.adapter = adapter1
        adapter1.setViewClick(object :ViewClickListener{
            override fun click(v: View, position: Int) {
                // Article clicks index into the list for the current mode, so positions match what
                // the adapter was last given.
                if (mLastSelectBtn == tvArticle) {
                    val list = if (mDay) articleDayList else articleNightList

                    // A tap on the location icon opens AreaList with yardId in day mode and areaId
                    // at night. Any other tap opens AreaDetail for the article.
                    if (v.id == R.id.ivLocation) {
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                context, AreaList::class.java, arrayOf(
                                    "id" to if (mDay) {
                                        list[position].yardId
                                    } else {
                                        list[position].areaId
                                    },
                                    "day" to mDay,
                                    "location" to list[position].location
                                )
                            )
                        }
                    } else {
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                context, AreaDetail::class.java, arrayOf(
                                    "id" to list[position].id,
                                    "title" to list[position].title,
                                    "day" to mDay,
                                    "location" to list[position].location
                                )
                            )
                        }
                    }
                } else {
                    // When the message tab is selected, the position is read from msgList and
                    // WeekRank is opened.
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            context, WeekRank::class.java,
                            arrayOf("date" to msgList[position].monday, "sunday" to msgList[position].sunday)
                        )
                    }
                }
            }

        })
        osd.setPadding(0, dip2px(200f), 0, 0)
    }

}
