package com.talbetia.city.forbiddencity365.bean

/**
 * Counts default to 0, so a missing rank reads as 0.
 */
class RankBean {
    var userName: String = ""
    var userAvatar: String = ""
    var todayRightDays: Int = 0
    var todayRank: Int = 0
}
