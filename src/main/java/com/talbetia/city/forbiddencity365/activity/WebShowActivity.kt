/*
 * Shows one web page in an X5WebView created at runtime, with the URL from "intentParam1" and the
 * title from "intentTitleText". initWeb adds the view to flWebContainer. onDestroy removes and
 * destroys it before super.onDestroy, so x5 is non-null only between those two calls.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.databinding.ActivityWebShowBinding
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.X5WebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class WebShowActivity : BaseActivity<ActivityWebShowBinding>()  {
    private var x5: X5WebView? = null

    override fun layoutId(): View {
        binding = ActivityWebShowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        binding.title.line.show()
        initWeb()
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }

    override fun onDestroy() {
        // The view is detached from the container before destroy(), and the field is then cleared
        // so the activity holds no reference to it.
        x5?.let {
            binding.flWebContainer.removeView(it)
            it.destroy()
        }
        x5 = null
        super.onDestroy()
    }

    private fun initWeb() {
        x5 = X5WebView(this)
        x5?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.flWebContainer.addView(x5)
        // A missing extra becomes the text "null", and that text is loaded as the URL.
        val url = intent.getStringExtra("intentParam1").toString()
        x5?.let {
            JSHookAop.loadUrl(it, url)
            it.loadUrl(url)
        }
        // Cookies are synced after the load is started.
        android.webkit.CookieSyncManager.createInstance(this)
        android.webkit.CookieSyncManager.getInstance().sync()
    }
}
