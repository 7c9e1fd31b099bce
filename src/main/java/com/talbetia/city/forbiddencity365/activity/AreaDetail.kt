/*
 * Shows one area article in an X5 web view and keeps this screen's read and favourite records in a
 * shared cache bean. onCreate reads the id, day, title and location extras and builds the web view
 * with a scroll-driven header. It then records the id as read, sets the collect icon, and loads
 * either a cached HTML file from the external cache directory or a page assembled from a network
 * reply. reStart repeats that same load path. collect and unCollect rewrite the day or night
 * favourite list through getCacheBean and savedCacheBean, and onDestroy reports the viewing time
 * and tears the web view down.
 */
package com.talbetia.city.forbiddencity365.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.CacheBean
import com.talbetia.city.forbiddencity365.event.CollectionEvent
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.getCss
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getCurrentMilliSecond
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.utils.writeTxtFile
import com.talbetia.city.forbiddencity365.widget.X5WebView
import com.talbetia.city.forbiddencity365.widgets.mainVP.ShareView
import com.talbetia.city.forbiddencity365.widgets.mainVP.getArticleId
import com.talbetia.city.forbiddencity365.widgets.mainVP.getCacheBean
import com.talbetia.city.forbiddencity365.widgets.mainVP.getReadIdList
import com.talbetia.city.forbiddencity365.widgets.mainVP.savedCacheBean
import com.talbetia.city.forbiddencity365.widgets.mainVP.submitDataAcquisition
import com.tencent.smtt.sdk.WebView
import java.io.File
import kotlinx.android.synthetic.main.activity_area_detail.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor

class AreaDetail : BaseActivity() {
    /**
     * Taken from the "id" extra, with 0 as the default. It names the cached file, forms the share
     * and request URLs, and is the key stored in the read and favourite lists.
     */
    var mId = 0
    override fun getContentLayoutId(): Int {
        return R.layout.activity_area_detail
    }
    /**
     * Created in onCreate and set to null in onDestroy, so any later ?. call on it does nothing.
     */
    internal var mX5: X5WebView? = null
    private var mShareView: ShareView? = null
    /**
     * Set in onCreate; onDestroy turns the elapsed milliseconds into whole seconds with Long
     * division, so 95,400 ms is reported as 95.
     */
    private var startTime:Long = 0
    /**
     * Starts as true, but onCreate always overwrites it with the "day" extra, whose default is
     * false. It picks the status bar style, whether the location title is shown, and whether the D
     * or N lists are used.
     */
    private var mDay:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setTranslucentStatus(this)
        startTime = getCurrentMilliSecond()
        mId = intent.getIntExtra("id", 0)
        mDay = intent.getBooleanExtra("day", false)
        if (mDay) {
            // Day mode asks for dark status bar icons; both modes lay the content out under the
            // translucent status bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                                                  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        mX5 = X5WebView(this)
        val title = bt.title
        // At scrollY 150 or more, the back button becomes back_2 at 36dp and the title is hidden
        // in day mode. Below 150 it returns to back_1 at 15dp. The layout params are changed in
        // place through a FrameLayout.LayoutParams cast, so that cast throws if the back view sits
        // in another kind of parent.
        mX5?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= 150) {
                bt.setBackRes(R.mipmap.back_2).let {
                    (it.layoutParams as FrameLayout.LayoutParams).width = dip2px(36F)
                    (it.layoutParams as FrameLayout.LayoutParams).height = dip2px(36F)
                }
                if (mDay) {
                    gone(title)
                }
            } else {
                bt.setBackRes(R.mipmap.back_1).let {
                    (it.layoutParams as FrameLayout.LayoutParams).width = dip2px(15F)
                    (it.layoutParams as FrameLayout.LayoutParams).height = dip2px(15F)
                }
                if (mDay) {
                    show(title)
                }
            }
        }
        flWebContainer.addView(mX5)

        mShareView = ShareView(this)
        mShareView?.setTitle("${intent.getStringExtra("title")}")
        // The share URL is SHARE_URL with the id appended, so id 42 gives SHARE_URL followed by
        // "42".
        mShareView?.setUrl(UrlUtil.SHARE_URL + "$mId")

        bt.back.vClick {
            finish()
        }
        // The first back icon and its 15dp size match the below-150 state of the scroll listener.
        val back = bt.setBackRes(R.mipmap.back_1)
        val location = intent.getStringExtra("location")
        // The location replaces the title only in day mode and only when it is non-empty. It is
        // shown with an address icon at the start.
        if (!location.isNullOrEmpty() && mDay) {
            title.text = location
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_address, 0, 0, 0)
            title.textColor = resources.getColor(R.color.c_d09250)
            title.textSize = 14F
        }
        (back.layoutParams as FrameLayout.LayoutParams).width = dip2px(15F)
        (back.layoutParams as FrameLayout.LayoutParams).height = dip2px(15F)
        // Each time the screen opens, a new CacheBean with this id is added to the current mode's
        // read list, even if the id is already there. The whole cache bean is then saved back.
        val id = getReadIdList(mDay)
        val cacheBean = CacheBean()
        cacheBean.id = mId
        id.add(cacheBean)
        var newCache = getCacheBean()
        if (mDay){
            newCache.readIdsD = id
        }else{
            newCache.readIdsN = id
        }
        savedCacheBean(newCache)
        // 判断收藏
        val idsList = getArticleId(mDay)
        // Sets the initial favourite state from the stored list; mCollect is declared at the end
        // of the class and starts as false.
        if (idsList != null && idsList.any { it.id == mId }) {
            mCollect = true
        }
        ivCollect.setImageResource(if (mCollect) R.mipmap.ic_select else R.mipmap.ic_unselect)
        ivCollect.vClick {
            if (!mCollect) {
                collect()
            } else {
                unCollect()
            }
        }
        ivShare.vClick {
            mShareView ?. addSelf2View()
        }
        // The cache file path is the external cache dir plus "<id>.html", for example .../42.html.
        // The !! throws if externalCacheDir is null.
        val s = externalCacheDir!!.absolutePath + File.separator + mId +
                ".html"
        val file = File(s)
        if (file.exists()) {
            mX5?.loadUrl("file://$file")
        } else {
            // onSuccess is empty; the page is built only in onFailure, from the text of the reason
            // object.
            CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.AREA_DETAIL + "$mId", null),
                                   DisposeDataHandle(object : DisposeDataListener {
                                           override fun onSuccess(responseObj: Any?) {
                                           }

                                           override fun onFailure(reasonObj: Any?) {
                                               // The reason text must contain ",。". Everything
                                               // after the first occurrence becomes the article
                                               // body, and limit = 2 keeps later occurrences inside
                                               // it. For example, "x,。<p>a</p>" yields "<p>a</p>".
                                               if (reasonObj.toString()
                                                           .contains(",。")
                                               ) {
                                                   // getCss supplies a template holding article_css and
                                                   // article_html; a null result means nothing is
                                                   // written or loaded.
                                                   getCss(this@AreaDetail) {
                                                       if (it != null) {
                                                           val css = it.article_css
                                                           val html = it.article_html
                                                           val content = StringBuilder()
                                                           // Four line breaks are added before and after the
                                                           // page content as padding.
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           // The style placeholder must occur exactly once;
                                                           // otherwise only the padding breaks are written.
                                                           // With "<head><style>{{ style
                                                           // }}</style></head><body>{{ content }}</body>", the
                                                           // output is the head part, a text/css style tag
                                                           // holding the css, "</head><body>", the body, and
                                                           // "</body>".
                                                           val html_style = html.split("<style>{{ style }}</style>")
                                                           if (html_style.size == 2) {
                                                               content.append(html_style.get(0))
                                                               content.append("<style type=\"text/css\">")
                                                               content.append(css)
                                                               content.append("</style>")

                                                               val html_content = html_style.get(1)
                                                                       .split("{{ content }}")
                                                               // The content placeholder must also occur exactly
                                                               // once. Otherwise both the body and the rest of the
                                                               // template after the style are dropped.
                                                               if (html_content.size == 2) {
                                                                   content.append(html_content.get(0))
                                                                   content.append(reasonObj.toString()
                                                                                          .split(",。", limit = 2)[1])
                                                                   content.append(html_content.get(1))
                                                               }
                                                           }
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           // The page loads only if writeTxtFile returns true.
                                                           // The written file then becomes the cache hit on the
                                                           // next open or reStart.
                                                           if (writeTxtFile(
                                                                   content.toString(), externalCacheDir!!.absolutePath,
                                                                   "$mId" + ".html", false
                                                               )) {
                                                               mX5?.loadUrl("file://" + externalCacheDir!!.absolutePath + File.separator + this@AreaDetail.mId + ".html")
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }))
        }
    }

    /**
     * Follows the same cached-file-or-fetch path as onCreate, rebuilding the HTML from the reason
     * text in the same way.
     */
    override fun reStart() {
        var s = externalCacheDir!!.absolutePath + File.separator + mId + ".html"
        val file = File(s)
        if (file.exists()) {
            mX5?.loadUrl("file://$file")
        } else {
            CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.AREA_DETAIL + "$mId", null),
                                   DisposeDataHandle(object : DisposeDataListener {
                                           override fun onSuccess(responseObj: Any?) {
                                           }

                                           override fun onFailure(reasonObj: Any?) {
                                               if (reasonObj.toString()
                                                           .contains(",。")
                                               ) {
                                                   getCss(this@AreaDetail) {
                                                       if (it != null) {
                                                           val css = it.article_css
                                                           val html = it.article_html
                                                           val content = java.lang.StringBuilder()
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           val html_style = html.split("<style>{{ style }}</style>")
                                                           if (html_style.size == 2) {
                                                               content.append(html_style.get(0))
                                                               content.append("<style type=\"text/css\">")
                                                               content.append(css)
                                                               content.append("</style>")

                                                               val html_content = html_style.get(1)
                                                                       .split("{{ content }}")
                                                               if (html_content.size == 2) {
                                                                   content.append(html_content.get(0))
                                                                   content.append(reasonObj.toString()
                                                                                          .split(",。", limit = 2)[1])
                                                                   content.append(html_content.get(1))
                                                               }
                                                           }
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           content.append("</br>")
                                                           if (writeTxtFile(
                                                                   content.toString(), externalCacheDir!!.absolutePath,
                                                                   "$mId" + ".html", false
                                                               )) {
                                                               mX5?.loadUrl("file://" + externalCacheDir!!.absolutePath + File.separator + this@AreaDetail.mId + ".html")
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }))
        }

    }

    override fun onDestroy() {
        // Reports code 17 with the viewed seconds before the web view is torn down.
        submitDataAcquisition(this, 17, (getCurrentMilliSecond()-startTime)/1000)
        // The view is removed from its container before destroy() is called on it.
        mX5?.let {
            flWebContainer.removeView(it)
            it.destroy()
        }
        mX5 = null
        super.onDestroy()
    }
    /**
     * Draws the whole page into an RGB_565 bitmap sized to the web view's content and returns a
     * copy of it. It returns null when there is no web view or no X5 extension. createBitmap
     * throws if either content dimension is 0.
     */
    fun getX5WebViewBtpBase64Str(webView: WebView?): Bitmap? {
        if (null == webView) {
            return null
        }
        val bitmap: Bitmap
        bitmap = Bitmap.createBitmap(webView.contentWidth, webView.contentHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        if (null == webView.x5WebViewExtension) {
            return null
        }
        webView.x5WebViewExtension.snapshotWholePage(canvas, false, false)
        return Bitmap.createBitmap(bitmap)
    }
    /**
     * Reports code 16 with the title extra, shows the tip for 1000 ms, and adds the id to the
     * favourite list only when it is absent. The list is saved under idsD or idsN to match mDay.
     */
    private fun collect() {
        submitDataAcquisition(this, 16, "${intent.getStringExtra("title")}")
        ivCollect.setImageResource(R.mipmap.ic_select)
        show(ivCollectTip)
        // Handler() binds to the calling thread's looper, here the main thread, so hiding the tip
        // runs on the UI thread.
        Handler().postDelayed(Runnable { gone(ivCollectTip) }, 1000)
        // 改变数据
        var idsList = getArticleId(mDay)
        // A null or empty stored list is replaced with a new mutable list before the id is added.
        if (idsList == null || idsList.isEmpty()) {
            idsList = mutableListOf()
        }
        if (!idsList.any { it.id == mId }) {
            var cacheBean = CacheBean()
            cacheBean.id = mId
            idsList.add(cacheBean)
        }
        var newList = getCacheBean()
        if (mDay) {
            newList.idsD = idsList
        } else {
            newList.idsN = idsList
        }
        savedCacheBean(newList)
        mCollect = true
    }
    /**
     * Removes every entry with this id from the current mode's favourite list and saves it. It
     * then posts CollectionEvent("-1", false) on the default EventBus.
     */
    private fun unCollect() {
        ivCollect.setImageResource(R.mipmap.ic_unselect)
        // 改变数据
        var idsList = getArticleId(mDay)
        if (idsList == null || idsList.isEmpty()) {
            idsList = mutableListOf()
        }
        // If the list was null or empty it is now a new empty list, and removeIf on it removes
        // nothing.
        idsList.removeIf { it.id == mId }
        var newList = getCacheBean()
        if (mDay) {
            newList.idsD = idsList
        } else {
            newList.idsN = idsList
        }
        savedCacheBean(newList)
        mCollect = false
        EventBus.getDefault().post(CollectionEvent("-1",false))
    }

    /**
     * Tracks the favourite state so the collect icon's click listener can toggle between collect
     * and unCollect.
     */
    private var mCollect = false
}
