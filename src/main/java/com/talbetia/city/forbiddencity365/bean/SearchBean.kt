/*
 * Implements java.io.Serializable, so Java serialization can write it. The records field nests
 * more SearchBean items and, like medalList, starts null, while the other fields start at 0, empty
 * or false.
 */
package com.talbetia.city.forbiddencity365.bean

import java.io.Serializable

class SearchBean : Serializable {
    var total: Int = 0
    var records: List<SearchBean>? = null
    var isCollect: Int = 0
    var qjUrl: String = ""
    var detailType: Int = 0
    var houseId: Int = 0
    var houseName: String = ""
    var houseImage: String = ""
    var areaId: Int = 0
    var areaName: String = ""
    var houseIntro: String = ""
    var houseIntro2: String = ""
    var medalList: List<BadgeBean>? = null
    var posXNew:Int = 0
    var posYNew:Int = 0
    var menuText:String = ""
    var select: Boolean = false
}
