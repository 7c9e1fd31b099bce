/*
 * Holds cached ids and URLs, and each list nests more CacheBean objects. The N and D id lists each
 * have a separate read list.
 */
package com.talbetia.city.forbiddencity365.bean

class CacheBean {
    var address: String = ""
    var collection: Int = 0
    var id: Int = 0
    var author: String = ""

    var msgIds: MutableList<CacheBean>? = null
    var idsN: List<CacheBean>? = null
    var idsD: List<CacheBean>? = null
    var readIdsN: List<CacheBean>? = null
    var readIdsD: List<CacheBean>? = null
    var ziXunIds: MutableList<CacheBean>? = null
    var url: String = ""
    var picUrls: List<CacheBean>? = null

}
