/*
 * Holds one badge record as mutable fields with empty-string, zero or false defaults, and can nest
 * further badge records through two lists.
 */
package com.talbetia.city.forbiddencity365.bean

/**
 * Implements java.io.Serializable, so instances can go through standard Java object serialization.
 */
class BadgeBean : java.io.Serializable {
    var medalCategoryName: String = ""

    var medalName: String = ""

    var obtainTime: String = ""

    var obtainTimeLevel1: String = ""

    var obtainTimeLevel2: String = ""
    var obtainTimeLevel3: String = ""
    var obtainReason: String = ""
    var obtainReasonLevel1: String = ""
    var obtainReasonLevel2: String = ""
    var obtainReasonLevel3: String = ""
    var medalImage: String = ""
    var medalImageSilver: String = ""
    var medalImageCopper: String = ""
    var medalImageGrey: String = ""
    var medalImageGold: String = ""
    var tagCategoryName: String = ""
    var rightNum: Int = 0
    var rightMedalName: String = ""
    var monthMedalName: String = ""
    var homeMedalTitle: String = ""
    var medalLevel: Int = 0

    var isTodayMedal: Int = 0
    var medalRule: String = ""
    /**
     * Both lists start as null rather than empty, so callers must null-check before iterating;
     * each element is another BadgeBean, which allows nesting at any depth.
     */
    var groupList: MutableList<BadgeBean>? = null

    var medalList: MutableList<BadgeBean>? = null

    /**0：未获得，1：已获得*/
    var hasObtain: Int = 0

    var showInTopicPanel: Int = 0
    var multipleLevel: Int = 0

    var noData: Boolean = false

    var topicNum: Int = 0

    var select = false
}
