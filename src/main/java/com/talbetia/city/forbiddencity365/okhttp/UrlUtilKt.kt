/*
 * Loads the article CSS and HTML templates from the server once and keeps them in a file-level
 * cache. Later calls hand the stored bean to the callback at once, without a request. The callback
 * runs only after a successful response; on failure nothing is called.
 */
@file:JvmName("UrlUtilKt")

package com.talbetia.city.forbiddencity365.okhttp

import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.CssBean
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.utils.getGson

/**
 * Stays null until the first successful response; nothing in this file clears it.
 */
private var cssBean : CssBean? = null
fun getCss(activity: BaseActivity,action:(CssBean)->Unit) {
    if (cssBean != null){
        action(cssBean!!)
        return
    }
    CommonOkHttpClient
            .get(CommonRequest.createGetRequest(UrlUtil.getCss(), null, activity.requestHeader),
                    DisposeDataHandle(object : DisposeDataListener {
                        override fun onSuccess(responseObj: Any?) {
                            val bean = getGson().fromJson<CssBean>(responseObj.toString(), CssBean::class.java)
                            // Checked again because two calls made before the first reply each
                            // send a request; the second reply then reuses the bean and overwrites
                            // its two fields.
                            if (cssBean==null){
                                cssBean = CssBean()
                            }

                            bean.html_templates?.forEach {
                                if (it.name.equals("article_css")){
                                    cssBean!!.article_css = it.code
                                }
                                if (it.name.equals("article_html")){
                                    cssBean!!.article_html = it.code
                                }

                            }

                            action(cssBean!!)

                        }

                        override fun onFailure(reasonObj: Any?) {
                        }
                    }))
}
