@file:JvmMultifileClass
@file:JvmName("CommonManagerKt")

package com.talbetia.city.forbiddencity365.manager

import android.app.Activity
import android.content.Context
import com.talbetia.city.forbiddencity365.activity.OutlinkActivity
import com.talbetia.city.forbiddencity365.base.UrlAddress
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.loadBitmapFromView
import com.talbetia.city.forbiddencity365.util.mApp
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.widget.LoginView
import com.talbetia.city.forbiddencity365.widget.badgepart.BadgeDetailToast
import com.talbetia.city.forbiddencity365.widgets.mainVP.CommonCode
import org.jetbrains.anko.internals.AnkoInternals
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight as screenTopMargin
import com.talbetia.city.forbiddencity365.widgets.mainVP.submitDataAcquisition as submitDataAcquisitionFrom

/**
 * Runs action at once when a user is logged in. Otherwise it shows the login view, and action runs
 * after the login succeeds.
 */
fun login(activity: Activity, action: () -> Unit) {
    if (findPreference("TOKEN", "").isNotEmpty()) {
        action()
        return
    }
    LoginView(activity).apply {
        getLoginResult(object : LoginView.LoginResult {
            override fun success() {
                action()
            }
        })
        addSelf2View()
    }
}

@JvmName("loginFrom")
fun Activity.login(action: () -> Unit) = login(this, action)

/**
 * Shows each medal in turn, the next one once the previous toast is closed.
 */
fun createBadgeToast(context: Context, list: List<BadgeBean>) {
    if (list.isEmpty()) return
    BadgeDetailToast(context).apply {
        setData(list.first())
        // The background is a blurred snapshot of the screen under the toast.
        loadBitmapFromView((context as Activity).window.decorView.findViewById(android.R.id.content))?.let {
            setBg(it)
        }
        setRemoveCallback(object : BadgeDetailToast.RemoveCallback {
            override fun remove() {
                createBadgeToast(context, list.drop(1))
            }
        })
        addSelf2View()
    }
}

/**
 * Adds the points for a share; a medal won by it is shown.
 */
fun addShareScore(context: Activity) {
    Post.post(UrlAddress.addShareScore, hashMapOf(), object : CallBack<CommonBean>() {
        override fun success(data: CommonBean?) {
            data?.medalList?.let { createBadgeToast(context, it) }
        }

        override fun fail(error: String) {
            td(error)
        }
    })
}

/**
 * Opens url in the app's own browser page, titled title. id is the content the link belongs to.
 */
fun toLocalBrowser(context: Context, url: String, id: Int, title: String) {
    AnkoInternals.internalStartActivity(
        context, OutlinkActivity::class.java,
        arrayOf("intentParam1" to url, "intentParam2" to id, "intentParam3" to title)
    )
}

@JvmName("toLocalBrowserFrom")
fun Context.toLocalBrowser(url: String, id: Int, title: String) = toLocalBrowser(this, url, id, title)

/**
 * Reports analytics event id with its values, under the application context.
 */
fun submitDataAcquisition(id: Int, vararg values: Any) {
    mApp?.let { submitDataAcquisitionFrom(it, id, *values) }
}

//获取刘海高度
val mNotchHeight: Int get() = screenTopMargin

/**
 * QQ, WeChat and Weibo, in the order the share buttons check them.
 */
@get:JvmName("appPackageName")
val appPackageName = CommonCode.appPackageName

fun getAppPackageName() = appPackageName
