/*
 * Mutable holder for a link's id, type, titles, URL and image, plus a data item's fields. The
 * records field nests more OutLinkBean rows and starts null.
 */
package com.talbetia.city.forbiddencity365.bean

class OutLinkBean {
    var linkId: Int = 0
    var linkType: Int = 0
    var areaName: String = ""
    var roadName: String = ""
    var linkTitle: String = ""
    var linkSubTitle: String = ""
    var records: List<OutLinkBean>? = null
    var linkUrl: String = ""
    var linkImage: String = ""
    var showPhotoName: Int = 0//出链对应的图片是否展示图片名称
    var dataId: Int = 0
    var dataType: Int = 0
    var dataTitle: String = ""
    var dataSubTitle: String = ""
    var dataImage: String = ""
}
