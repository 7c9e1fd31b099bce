package com.talbetia.city.forbiddencity365.bean

/**
 * Unlike AnswerEntity and BuildingBean, this is not Serializable, so it cannot be passed as a
 * Serializable extra.
 */
class CacheBean {
    var address: String = ""
    var collection: Int = 0
    var id: Int = 0
    var author: String = ""

    var msgIds: MutableList<CacheBean>? = null
    var idsN: MutableList<CacheBean>? = null
    var idsD: MutableList<CacheBean>? = null
    var readIdsN: MutableList<CacheBean>? = null
    var readIdsD: MutableList<CacheBean>? = null
    var ziXunIds: MutableList<CacheBean>? = null
    var url: String = ""
    var picUrls: MutableList<CacheBean>? = null

}
