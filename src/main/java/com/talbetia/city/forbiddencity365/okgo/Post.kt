/*
 * Sends HTTP requests through OkGo after a connectivity check, and each method builds its own
 * headers. Authorization is a Bearer header from the TOKEN preference when one is stored;
 * otherwise it is a fixed Basic credential. Client-type, client-version and CLIENT-YBLB headers
 * are also added. The four entry points are a multipart file upload, a form-field POST, a
 * query-string GET and a JSON POST for CallBack2, and each hands its response to the callback it
 * was given. Nothing is shared between calls except the stored token.
 */
package com.talbetia.city.forbiddencity365.okgo

import android.text.TextUtils
import com.talbetia.city.forbiddencity365.util.checkNetworkConnected
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.getGson
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.t
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.RequestBody

object Post {

    /**
     * The host of the avatar, badge and question images, whose paths start with "/".
     */
    val imgBase = "https://static.museum-app.example"

    fun <T> post(url: String, file: File, callBack: CallBack<T>) {

        // When offline it shows a toast and returns before any request is built, so callBack never
        // hears back.
        if (!checkNetworkConnected()) {
            t("网络异常")
            return
        }

        var token = findPreference("TOKEN", "")
        val header = HttpHeaders();
        // An empty or unset token falls back to the Basic header, so the request still goes out
        // before login.
        if (!TextUtils.isEmpty(token)) {
            header.put("Authorization", "Bearer $token")
        } else {
            header.put("Authorization", "Basic cGlnOnBpZw==")
        }
        header.put("Content-Type", "multipart/form-data")
        header.put("CLIENT-YBLB", "Y")
        header.put("Client-Type", "ZJC-APP-ANDROID")
        header.put("Client-Version", "3.0.261026")
        var params = HttpParams()
        // The file travels as the part named "file", next to a fixed bizType field.
        params.put("file", file)
        params.put("bizType", "images")

        p("POST上传->$url")
        OkGo.post<T>(url).headers(header)
            .params(params)
            .execute(callBack)


    }


    /**
     * Sends the map as form fields, each value as its toString(). An empty map sends the request
     * with no params. post1 makes this call for a CallBack2.
     */
    fun <T> post(url: String, map: Map<String, Any>, callBack: CallBack<T>) {

        // Copying the map means later changes by the caller don't alter what gets logged or sent.
        val map = HashMap(map)
        if (!checkNetworkConnected()) {
            t("网络异常")
            return
        }


        var token = findPreference("TOKEN", "")
        val header = HttpHeaders();
        if (!TextUtils.isEmpty(token)) {
            header.put("Authorization", "Bearer $token")
        } else {
            header.put("Authorization", "Basic cGlnOnBpZw==")
        }
        header.put("CLIENT-YBLB", "Y")
        header.put("Client-Type", "ZJC-APP-ANDROID")
        header.put("Client-Version", "3.0.261026")
        if (map.isEmpty()) {
            p("POST=>${url}\n")
            OkGo.post<T>(url).headers(header)
                .execute(callBack)
        } else {
            p("POST=>${url}\n${Gson().toJson(map)}")


            var params = HttpParams()
            // Each value goes through toString(), so 1 becomes "1" and a nested object becomes its
            // own toString text.
            for ((key, value) in map) {
                params.put(key, value.toString())
            }

            OkGo.post<T>(url).headers(header)
                .params(params)
                .execute(callBack)

        }


    }

    /**
     * setToken only matters when no token is stored; false then sends no Authorization header at
     * all.
     */
    fun <T> get(url: String, params: Map<String, Any>, callBack: CallBack<T>, setToken: Boolean = true) {

        val map = HashMap(params)
        if (!checkNetworkConnected()) {
            t("网络异常")


            return
        }

        var token = findPreference("TOKEN", "")

        val header = HttpHeaders();
        header.put("Client-Type", "ZJC-APP-ANDROID")
        header.put("Client-Version", "3.0.261026")

        if (!TextUtils.isEmpty(token)) {
            header.put("Authorization", "Bearer $token")

        } else {
            /**
             * 是否携带token
             */
            if (setToken)
                header.put("Authorization", "Basic cGlnOnBpZw==")
        }
        header.put("CLIENT-YBLB", "Y")
        if (map.isEmpty()) {
            p("GET=>${url}\n")

            OkGo.get<T>(url).headers(header)
                .execute(callBack)
        } else {
            p("GET=>${url}\n${Gson().toJson(map)}")

            // map2String adds no "?" or "&", so url must already end with the separator; for
            // example, "…/list?" with {page=1} gives "…/list?page=1".
            OkGo.get<T>(url + map2String(map))
                .headers(header)
                .execute(callBack)
        }


    }

    /**
     * The form-field post for a CallBack2, whose plain post sends the map as JSON instead.
     */
    fun <T> post1(url: String, map: Map<String, Any>, callBack: CallBack2<T>) = post(url, map, callBack as CallBack<T>)

    /**
     *  遍历map拼接字符串
     */
    private fun map2String(map: Map<String, Any>): String {
        // Example: {a=1, b=2} gives "a=1&b=2". Pairs follow HashMap order, not the caller's order,
        // keys are appended as they are, and values are URL-encoded as UTF-8.
        val buffer = StringBuffer()
        if (map.isEmpty()) {
            return ""
        } else {
            for (entry in map.entries) {

                buffer.append(entry.key + "=" + URLEncoder.encode(entry.value.toString(), "UTF-8") + "&")

            }
            // The map is known to be non-empty here, so the buffer ends with the loop's trailing
            // "&", which this removes.
            return buffer.deleteCharAt(buffer.length - 1).toString()
        }
    }

    fun <T> post(url: String, map: Map<String, Any>, callBack: CallBack2<T>) {

        // Unlike the other methods, offline returns silently with no toast and no callback.
        if (!checkNetworkConnected()) {
            return
        }

        var token = findPreference("TOKEN", "")
        val header = HttpHeaders();
        header.put("Client-Type", "ZJC-APP-ANDROID")
        header.put("Client-Version", "3.0.261026")

        if (!TextUtils.isEmpty(token)) {
            header.put("Authorization", "Bearer $token")
        } else {
            header.put("Authorization", "Basic cGlnOnBpZw==")
        }
        header.put("CLIENT-YBLB", "Y")
        var map = HashMap(map)
        if (map.isEmpty()) {
            p("POST=>${url}\n")

            OkGo.post<T>(url).headers(header)
                .execute(callBack)
        } else {
            // The sent body comes from getGson(), while the log line below serializes the map with
            // a fresh Gson().
            val jsonObject: String = getGson().toJson(map)
            var requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
            p("POST=>${url}\n${Gson().toJson(map)}")

            // upRequestBody sends the JSON body in place of form params, so its media type sets
            // the content type.
            OkGo.post<T>(url)
                .upRequestBody(requestBody)
                .headers(header)
                .execute(callBack)

        }


    }
}
