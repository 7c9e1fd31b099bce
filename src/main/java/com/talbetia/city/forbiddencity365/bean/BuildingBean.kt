/*
 * Serializable holder for places and articles. Its areas, yards, tags, annotations, quizzes and
 * articles lists all nest more BuildingBean objects, so one type describes every level. Strings
 * default to empty, numbers to zero and lists to null.
 */
package com.talbetia.city.forbiddencity365.bean

import java.io.Serializable

class BuildingBean : Serializable {

    var areaId: Int = 0
    var type: Int = 0
    var yardId: Int = 0
    var id: Int = 0
    var title: String = ""
    var subtitle: String = ""
    var location: String = ""
    var x: Int = 0
    var y: Int = 0
    var cover: String = ""
    var areas: MutableList<BuildingBean>? = null
    var name: String = ""
    var image: String = ""
    var image_scale: String = ""
    var info_image: String = ""
    var summary: String = ""
    var yards: MutableList<BuildingBean>? = null
    var tags: MutableList<BuildingBean>? = null
    var size: String = ""
    var annotations: MutableList<BuildingBean>? = null
    var quizzes: MutableList<BuildingBean>? = null
    /**
     * Defaults to true, the only default in the class that is not empty, zero or null, so a parsed
     * object without this key keeps true.
     */
    var redPoint: Boolean = true
    var day: MutableList<BuildingBean>? = null
    var night: MutableList<BuildingBean>? = null
    var monday: String = ""
    var sunday: String = ""
    var content: String = ""   // 文章内容
    var date: String = ""
    var articles: MutableList<BuildingBean>? = null
    var articleTypeCode: String = ""    // ZIXUN 或 PHOTO_SOLAR_TERM
    var list: MutableList<BuildingBean>? = null
    var level2: BuildingBean? = null
    var home_tag: BuildingBean? = null
    var solarTermName: String = ""
    var ref: String = ""
}
