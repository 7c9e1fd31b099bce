package com.talbetia.city.forbiddencity365.bean

/**
 * Counts default to 0, so a missing rank reads as 0.
 */
class RankBean {
    var userName: String = ""
    var userAvatar: String = ""
    var todayRightDays: Int = 0
    var todayRank: Int = 0

    // The week's ranking (WeekRank): the lists, and each row's rank, points and user.
    var zjcUserTop: List<RankBean>? = null
    var zjcUserTopWeek: List<RankBean>? = null
    var rank: Int = 0
    var integral: Int = 0
    var username: String = ""
    var avatar: String = ""
}
