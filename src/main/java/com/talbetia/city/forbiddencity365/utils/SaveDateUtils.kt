/*
 * Keeps a list of picture entries inside the app's cached bean. Adding skips ids already stored,
 * deleting removes entries by id, and reading turns each stored entry into a PictureSearchTypeBean
 * that carries only its id. Each write reads the list, changes it, puts it back into the cached
 * bean and saves that bean.
 */
package com.talbetia.city.forbiddencity365.utils

import android.content.Context
import com.talbetia.city.forbiddencity365.bean.CacheBean
import com.talbetia.city.forbiddencity365.bean.PictureSearchTypeBean
import com.talbetia.city.forbiddencity365.widgets.mainVP.getCacheBean
import com.talbetia.city.forbiddencity365.widgets.mainVP.getPicList
import com.talbetia.city.forbiddencity365.widgets.mainVP.savedCacheBean

object SaveDateUtils {
    private val arrayList = ArrayList<Any>()

    /**
     *
     * 保存搜索信息、读取搜索信息、每点击一个信息 就添加到这个存储中去
     */
    @JvmStatic
    fun setInfoFromPreference(context: Context, id: String, url: String, author: String, address: String) {
        val picList = getPicList()
        // Ids arrive as strings and are parsed with toInt, so a non-numeric id throws
        // NumberFormatException. An id already present, say 12 passed twice, is not added again,
        // though the save below still runs.
        if (!picList.any { it.id == id.toInt() }) {
            CacheBean().apply {
                this.id = id.toInt()
                this.url = url
                this.author = author
                this.address = address
            }.let {
                picList.add(it)
            }
        }
        getCacheBean().let {
            it.picUrls = picList
            savedCacheBean(it)
        }
    }

    @JvmStatic
    fun deleteInfoFromPreference(context: Context, id: String) {
        val picList = getPicList()
        picList.removeIf { it.id == id.toInt() }
        getCacheBean().let {
            it.picUrls = picList
            savedCacheBean(it)
        }
    }

    @JvmStatic
    fun getInfoFromPreference(context: Context): ArrayList<PictureSearchTypeBean> {
        val list  = ArrayList<PictureSearchTypeBean>()
        getPicList().forEach {
                val bean = PictureSearchTypeBean()
                PictureSearchTypeBean.NameValuePairsBean().apply {
                    this.id = it.id.toString()
                }.let {
                bean.nameValuePairs = it
                }
                list.add(bean)
        }
        return list
    }
}
