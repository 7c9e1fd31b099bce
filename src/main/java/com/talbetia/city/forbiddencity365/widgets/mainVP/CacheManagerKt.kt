/*
 * Keeps one CacheBean as JSON in preferences under the key CommonCode.cacheBean. Every getter
 * parses the stored JSON again, so callers change a list and then pass the whole bean to
 * savedCacheBean. clearCache writes an empty JSON object.
 */
@file:JvmName("CacheManagerKt")

package com.talbetia.city.forbiddencity365.widgets.mainVP

import com.talbetia.city.forbiddencity365.bean.CacheBean
import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.put

fun clearCache() {
    put("{}", CommonCode.cacheBean)
}
fun getCacheBean(): CacheBean {
    // When nothing is stored, the default "{}" still parses to a bean rather than failing.
    return gson.fromJson(findPreference(CommonCode.cacheBean, "{}"), CacheBean::class.java)
}
fun savedCacheBean(cacheBean: CacheBean) {
    val data = gson.toJson(cacheBean)
    put(data, CommonCode.cacheBean)
}
fun getReadIdList(day: Boolean): MutableList<CacheBean> {
    val readIdsD = if (day) getCacheBean().readIdsD else getCacheBean().readIdsN
    // Never returns null. The list is a copy (a fresh empty one when nothing is stored), so
    // adding to it persists nothing until it is saved back.
    return if (readIdsD.isNullOrEmpty()) arrayListOf() else readIdsD.toMutableList()
}
fun getArticleId(day: Boolean): MutableList<CacheBean> {
    val idsD = if (day) getCacheBean().idsD else getCacheBean().idsN
    return if (idsD.isNullOrEmpty()) arrayListOf() else idsD.toMutableList()
}
/**
 * Returns the parsed list itself, not a copy. The bean is parsed fresh on each call, so any change
 * still has to be saved back.
 */
fun getMsgId(): MutableList<CacheBean> {
    val msgIds = getCacheBean().msgIds
    return if (msgIds.isNullOrEmpty()) arrayListOf() else msgIds
}
fun getPicList(): MutableList<CacheBean> {
    val picUrls = getCacheBean().picUrls
    return if (picUrls.isNullOrEmpty()) arrayListOf() else picUrls.toMutableList()
}
fun getZiXunId(): MutableList<CacheBean> {
    val ziXunIds = getCacheBean().ziXunIds
    return if (ziXunIds.isNullOrEmpty()) arrayListOf() else ziXunIds
}
