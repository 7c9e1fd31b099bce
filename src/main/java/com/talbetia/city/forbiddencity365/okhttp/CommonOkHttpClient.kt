package com.talbetia.city.forbiddencity365.okhttp

import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends the requests that CommonRequest builds, asynchronously, on one shared client; the handle
 * delivers the outcome on the main thread.
 */
object CommonOkHttpClient {
    private val client = OkHttpClient()

    @JvmStatic
    fun get(request: Request, handle: DisposeDataHandle): Call = send(request, handle)

    @JvmStatic
    fun post(request: Request, handle: DisposeDataHandle): Call = send(request, handle)

    private fun send(request: Request, handle: DisposeDataHandle): Call =
        client.newCall(request).apply { enqueue(handle) }
}
