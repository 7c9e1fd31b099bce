/*
 * Mutable data holder for one badge or a group of badges. Strings default to empty, resource ids
 * to 0 and lists to null. Several list fields hold further BadgeBean instances, so one object can
 * carry grouped badge collections.
 */
package com.talbetia.city.forbiddencity365.widgets.badge

class BadgeBean {
    var createTime: String = ""
    var photoName: String = ""
    var photoUrl: String = ""
    /**
     * A value of 0 means there is no local drawable, and BadgeAdapter then loads the selected
     * image from badgeResStr.
     */
    var badgeRes: Int = 0
    var unBadgeRes: Int = 0
    var name: String = ""
    var select: Boolean = false
    var level: Level? = null
    var code: String = ""
    var userId: String = ""
    var achievements: List<BadgeBean>? = null
    var tip: String = ""
    var zjcUserMedal21: MutableList<BadgeBean>? = null
    var zjcUserMedalNDSL: MutableList<BadgeBean>? = null
    var zjcUserMedalGMJS: BadgeBean? = null
    var zjcUserMedalXKGG: MutableList<BadgeBean>? = null
    var zjcUserMedalDSDK: MutableList<BadgeBean>? = null
    var badgeResStr: String = ""


    var zjcUserMedalList: MutableList<BadgeBean>? = null

    //紫禁尺
    var jinshi: MutableList<BadgeBean>? = null
    var juren: MutableList<BadgeBean>? = null
    var gongshi: MutableList<BadgeBean>? = null
    var xiucai: MutableList<BadgeBean>? = null
    var passed_exam_tag_indexes: String = ""

    class Level {
        var level: Int = 0
    }
}
