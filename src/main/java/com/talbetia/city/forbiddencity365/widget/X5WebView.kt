package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Web view for the article, out-link and agreement pages. Pages run their scripts (the article
 * page calls back through the "app" interface), may use DOM storage, and may be local files: the
 * article page is loaded from a cached file:// copy. Links open inside the view, not in a browser.
 */
class X5WebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    WebView(context, attributeSet) {
    init {
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setAllowFileAccess(true)
        setWebViewClient(WebViewClient())
    }
}
