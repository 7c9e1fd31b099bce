/*
 * Shows an external page in a WebView created in code. The title comes from intent extra
 * "intentParam3" and the address from "intentParam1". initWeb adds the view to flWebContainer and
 * keeps it in x5. onDestroy removes and destroys the view before the activity is torn down.
 */
package com.talbetia.city.forbiddencity365.activity

import android.webkit.CookieSyncManager

import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.databinding.ActivityOutlinkBinding
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.X5WebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import android.view.View
import com.talbetia.city.forbiddencity365.R

class OutlinkActivity : BaseActivity<ActivityOutlinkBinding>() {
    private var x5: X5WebView? = null

    override fun layoutId(): View {
        val binding = ActivityOutlinkBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        // A missing extra becomes the text "null", because toString is called on a nullable
        // String.
        binding.title.setTitle(intent.getStringExtra("intentParam3").toString())
        initWeb()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    override fun onDestroy() {
        // Detaching before destroy means the container no longer holds a destroyed view.
        x5?.let {
            binding.flWebContainer.removeView(it)
            it.destroy()
        }
        x5 = null
        super.onDestroy()
    }

    private fun initWeb() {
        val webView = X5WebView(this)
        x5 = webView
        with(webView) {
            overScrollMode = View.OVER_SCROLL_NEVER
            binding.flWebContainer.addView(this)
            val url = intent.getStringExtra("intentParam1")
            p("url=$url")
            // A missing url extra becomes the string "null" here as well.
            JSHookAop.loadUrl(webView, url.toString())
            webView.loadUrl(url.toString())
            // Cookie sync runs right after the load is requested.
            CookieSyncManager.createInstance(this@OutlinkActivity)
            CookieSyncManager.getInstance().sync()
        }
    }
}
