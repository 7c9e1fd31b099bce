/*
 * Shows one article in a web view and lets the user share it and toggle whether it is collected.
 * init reads the serialized intent extra into id and name first, because the web page, the share
 * panel and the collection query all read id afterwards. The page is built from a fetched HTML
 * template, rewritten CSS and the fetched article body. It is written to the external cache and
 * loaded from there, and later visits load that file without any request. The collect icon's
 * selected state is set only from server answers, never changed locally before a request succeeds.
 */
package com.talbetia.city.forbiddencity365.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.ActivityArticleDetailBinding
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.getHtmlTemplate
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.util.writeTxtFile
import com.talbetia.city.forbiddencity365.widget.ShareView
import com.talbetia.city.forbiddencity365.widget.X5WebView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.tencent.smtt.sdk.CookieSyncManager
import com.umeng.socialize.UMShareAPI
import java.io.File

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>() {

    /**
     * Article id used in every server call, the share URL and the cache file name; 0 means no
     * usable id, and the page loading, collection and query methods then return without doing
     * anything.
     */
    internal var id = 0
    private var name = ""

    /**
     * Suffix in the cache file name, so id 42 gives "42_v2.html"; changing it makes earlier cached
     * pages unused because their names no longer match.
     */
    internal var webVersion = "_v2"


    private var mShareView: ShareView? = null
    /**
     * Kept so onDestroy can detach and destroy the same web view that initWeb created.
     */
    private var x5: X5WebView? = null

    override fun layoutId(): View {
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {

        dark()

        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.line.show()

        // The extra may be either of two bean types; any other value leaves id at 0, so no page is
        // loaded and no collection request is made.
        val intentData = intent.getSerializableExtra("intentData")
        var titleDesc = ""
        var imgUrl = ""
        if (intentData is BeautifulBean) {
            id = intentData.photoId
            name = intentData.photoAddress
            val type = intentData.articleTechType
            titleDesc = intentData.articleIntro
            // The bean holds a relative image path, which is prefixed with the static host for the
            // share image.
            imgUrl = "https://static.museum-app.example" + intentData.dataImage
        }
        if (intentData is ArticleBean) {
            id = intentData.dataId
            name = intentData.articleTitle
            // When dataId is 0 the bean's articleId is used instead.
            if (id == 0) {
                id = intentData.articleId
            }
            val type = intentData.articleTechType
            titleDesc = intentData.dataSubTitle
            // articleImage wins; dataImage is used only when articleImage is null or empty.
            imgUrl =
                "https://static.museum-app.example" + if (intentData.articleImage.isNullOrEmpty()) intentData.dataImage else intentData.articleImage
        }


        // Runs after id is set because getArticleWeb builds both the cache file name and the
        // request URL from it.
        initWeb()

        // 分享
        initShare(titleDesc, imgUrl)

        // The action is empty; the call is made only so the collect icon's selected state matches
        // the server.
        isCollect { }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share SDK so share flows that return through an
        // activity result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun click() {

        binding.title.back.vClick { finish() }

        binding.ivShare.vClick {
            // Records the share tap as event 21 before the share panel is added to the view.
            submitDataAcquisition(21, id.toString(), name)
            mShareView?.addSelf2View()
        }


        binding.ivCollect.vClick {
            // After login, the server state is queried again, and the toggle sends the opposite of
            // that state.
            login {
                isCollect { collected ->
                    collect(!collected)
                }
            }
        }

    }

    /**
     * true posts an add request and false sends a delete request; the icon changes only in
     * success, and failures show the error text through td.
     */
    internal fun collect(isCollect: Boolean) {
        if (id == 0) {
            return
        }
        if (isCollect) {

            // Records the collect action as event 20 before the add request is sent.
            submitDataAcquisition(20, id.toString(), name)
            Post.post(
                "https://api.museum-app.example/gugong/zjcArticleCollect/add?", hashMapOf("articleId" to id.toString()),
                object : CallBack<ArticleBean>() {
                    override fun success(data: ArticleBean?) {
                        // The add response may carry a medal list, which is shown as a badge
                        // toast.
                        data?.let {
                            it.medalList?.let { medals ->
                                createBadgeToast(this@ArticleDetailActivity, medals)
                            }
                        }
                        binding.ivCollect.isSelected = true
                        binding.ivCollectTip.show()
                        // The collect tip stays visible for 1000 ms and is then hidden.
                        Handler().postDelayed({
                            binding.ivCollectTip.gone()
                        }, 1000L)
                    }

                    override fun fail(error: String) {
                        error.td()
                    }
                })
        } else {
            Post.get(
                "https://api.museum-app.example/gugong/zjcArticleCollect/delete?", hashMapOf("articleId" to id.toString()),
                object : CallBack<ArticleBean>() {
                    override fun success(data: ArticleBean?) {
                        binding.ivCollect.isSelected = false
                    }

                    override fun fail(error: String) {
                        error.td()
                    }
                })
        }
    }

    /**
     * The server reports isCollect as a number: 1 means collected and any other value means not
     * collected. action runs only on success with non-null data, so a failed query means the click
     * toggle sends nothing.
     */
    internal fun isCollect(action: (Boolean) -> Unit) {
        if (id == 0) {
            return
        }
        Post.get(
            "https://api.museum-app.example/gugong/zjcArticleCollect/isCollect?", hashMapOf("articleId" to id.toString()),
            object : CallBack<ArticleBean>() {
                override fun success(data: ArticleBean?) {
                    data?.let {
                        action(it.isCollect == 1)
                        binding.ivCollect.isSelected = it.isCollect == 1
                    }
                }

                override fun fail(error: String) {
                    error.td()
                }
            })
    }

    /**
     * The share URL is built from id at this moment, so this must run after init has set id.
     */
    private fun initShare(descContent: String, imageUrl: String) {

        mShareView = ShareView(this)
        mShareView?.apply {

            setDescContent(descContent)
            setImageUrl(imageUrl)
            setDescTitle(intent.getStringExtra("intentTitleText").toString())
            setUrl("https://api.museum-app.example/gugong/zjcarticle/getHtmlShareById/$id")
        }

    }

    /**
     * The web view is removed from its container before destroy, and the reference is cleared so
     * nothing uses it afterwards.
     */
    override fun onDestroy() {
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
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.flWebContainer.addView(webView)

        // Exposes a ClickBack instance to page scripts under the name "app".
        webView.addJavascriptInterface(ClickBack(this), "app")

        // The cookie sync manager must be created with a context before getInstance is called.
        CookieSyncManager.createInstance(this) //Create a singleton CookieSyncManager within a context
        val cookieSyncManager = CookieSyncManager.getInstance()
        cookieSyncManager.sync() //sync cookies

        getArticleWeb(webView)
    }

    private fun getArticleWeb(webView: X5WebView) {

        if (id == 0) {
            return
        }


        val htmlPath = externalCacheDir!!.absolutePath + File.separator + id+webVersion+".html"
        val htmlFile = File(htmlPath)
        // An existing cache file is loaded directly, so no request is made and the cached page is
        // not refreshed.
        if (htmlFile.exists()) {
            webView.loadUrl("file://" + htmlFile.absolutePath)
        } else {
            val tokenKey = findPreference("TOKEN", "")
            val header = HttpHeaders()
            // A stored token is sent as a Bearer credential; with no token a fixed Basic
            // credential is sent instead.
            if (!TextUtils.isEmpty(tokenKey)) {
                header.put("Authorization", "Bearer $tokenKey")
            } else {
                header.put("Authorization", "Basic cGlnOnBpZw==")
            }
            header.put("client_type", "ZJC-APP-ANDROID")
            header.put("client_version", "3.0.261026")
            // The response body is the article content fragment that is later put in place of the
            // template's content placeholder.
            OkGo.get<String>("https://api.museum-app.example/gugong/zjcarticle/getHtmlById/$id").headers(header).execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    response?.let {
                        val act = this@ArticleDetailActivity
                        // The template supplies both the page markup and the CSS; a null template
                        // means nothing is written or loaded.
                        getHtmlTemplate(act) {
                            it?.let {

                                var css = it.article_css
                                // Absolute font URLs become bare file names, which resolve
                                // relative to the directory of the cached page.
                                css = css.replace(
                                    "https://static.museum-app.example/font/SourceHanSansCN-Light.otf",
                                    "SourceHanSansCN-Light.otf"
                                )
                                css = css.replace(
                                    "https://static.museum-app.example/font/SourceHanSansCN-Medium.otf",
                                    "SourceHanSansCN-Medium.otf"
                                )
                                css = css.replace(
                                    "https://static.museum-app.example/font/SourceHanSansCN-Normal.otf",
                                    "SourceHanSansCN-Normal.otf"
                                )
                                css = css.replace(
                                    "https://static.museum-app.example/font/FZJuZXFJW.TTF",
                                    "FZJuZXFJW.TTF"
                                )
                                // The doubled font-family declaration is replaced by a single
                                // quoted Normal face.
                                css = css.replace(
                                    "font-family: SourceHanSansCN, SourceHanSansCN;",
                                    "font-family: \"SourceHanSansCN-Normal\";"
                                )

                                val articleHtml = it.article_html
                                val htmlSb = StringBuilder()

                                // The style placeholder must occur exactly once, or htmlSb stays
                                // empty. Example: "<head><style>{{ style }}</style></head><body>{{
                                // content }}</body>" splits into "<head>" and "</head><body>{{
                                // content }}</body>". The second part then splits into
                                // "</head><body>" and "</body>", giving head, inline CSS, body
                                // text, spacer and closing tag.
                                val htmlSplit = articleHtml.split("<style>{{ style }}</style>")
                                if (htmlSplit.size == 2) {
                                    htmlSb.append(htmlSplit[0])
                                    htmlSb.append("<style type=\"text/css\">")
                                        .append(css)
                                        .append("</style>")
                                    val contentSplit = htmlSplit[1].split("{{ content }}")
                                    // If the content placeholder is missing or repeated, the page
                                    // gets only the head and style, with no article body.
                                    if (contentSplit.size == 2) {
                                        htmlSb.append(contentSplit[0])
                                        htmlSb.append(response.body().toString())
                                        // Adds 50 px of empty space after the article body.
                                        htmlSb.append("<div style=\"height: 50px;\"></div>")
                                        htmlSb.append(contentSplit[1])
                                    }
                                }

                                val writeFile = writeTxtFile(
                                    htmlSb.toString(),
                                    externalCacheDir!!.absolutePath,
                                    id.toString()+webVersion+".html",
                                    false
                                )
                                // The page is loaded only when writeTxtFile reports success, and
                                // it is always loaded from the same path that the cache check
                                // looks at.
                                if (writeFile) {
                                    webView.loadUrl("file://" + externalCacheDir!!.absolutePath + File.separator + id+webVersion + ".html")
                                }
                            }

                        }

                    }
                }

                override fun onError(response: Response<String>?) {
                    response?.let {
                        // Shows the response message through td; a null response shows nothing.
                        it.message().td()
                    }
                }


            })
        }
    }


    class ClickBack(activity: Activity) {
        private var mActivity: Activity? = null

        init {
            mActivity = activity
        }

        @JavascriptInterface
        fun clickAnswer() {

        }

        @JavascriptInterface
        fun clickBeautiful() {

        }

    }


}
