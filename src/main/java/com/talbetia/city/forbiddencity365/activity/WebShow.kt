/*
 * Shows the agreement and privacy page in an X5WebView created in code and added full size to
 * llRoot, under a translucent status bar with a back button that finishes the activity. reStart
 * reloads the same address, and onDestroy detaches and destroys the view.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widget.X5WebView

import kotlinx.android.synthetic.main.activity_web_show.*

class WebShow : BaseActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_web_show
    }

    var x5 : X5WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        // The two flags are separate bits, so adding them equals or-ing them: dark status-bar
        // icons, with content drawn beneath the bar.
        window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR +
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        x5 = X5WebView(this)
        x5?.loadUrl(UrlUtil.AGREEMENT_URL)
        llRoot.addView(x5, ViewGroup.LayoutParams(-1,-1))

        bt.setBackRes(R.mipmap.back_1)
        bt.back.vClick { finish() }
        bt.title.text = "使用协议和隐私政策";

    }

    override fun reStart() {
        x5?.loadUrl(UrlUtil.AGREEMENT_URL)
    }

    override fun onDestroy() {
        x5?.let {
            // The view is removed from llRoot before destroy, so the parent never keeps a
            // destroyed view.
            llRoot.removeView(it)
            it.destroy()
        }
        x5 = null
        super.onDestroy()
    }
}
