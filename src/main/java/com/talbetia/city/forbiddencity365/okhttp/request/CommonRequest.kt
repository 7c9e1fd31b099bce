package com.talbetia.city.forbiddencity365.okhttp.request

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Builds the requests of the older screens: the parameters go into the query (GET) or a form body
 * (POST), the header map into the request headers. Null parameters or headers add nothing.
 */
object CommonRequest {

    @JvmStatic
    @JvmOverloads
    fun createGetRequest(url: String, params: Map<String, String?>?, headers: Map<String, String>? = null): Request {
        val urlBuilder = HttpUrl.get(url).newBuilder()
        params?.forEach { (name, value) -> urlBuilder.addQueryParameter(name, value) }
        return Request.Builder().url(urlBuilder.build()).addHeaders(headers).get().build()
    }

    @JvmStatic
    @JvmOverloads
    fun createPostRequest(url: String, params: Map<String, String?>?, headers: Map<String, String>? = null): Request {
        val form = FormBody.Builder()
        params?.forEach { (name, value) -> form.add(name, value ?: "") }
        return Request.Builder().url(url).addHeaders(headers).post(form.build()).build()
    }

    private fun Request.Builder.addHeaders(headers: Map<String, String>?) = apply {
        headers?.forEach { (name, value) -> addHeader(name, value) }
    }
}
