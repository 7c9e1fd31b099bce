/*
 * Holds many unrelated values in one mutable class. Every String starts empty, every Int at 0 and
 * every list or nested object at null, so a value that is never set reads as those defaults. The
 * class nests itself through records, now and html_templates, so one instance can carry a list of
 * items, or a current item, of the same shape.
 */
package com.talbetia.city.forbiddencity365.bean

class CommonBean {
    var isTodayMedal: Int = 0//是否今日获得勋章
    var medalList: List<BadgeBean>? = null
    var records: List<CommonBean>? = null
    var now: CommonBean? = null
    var total: Int = 0
    var weatherOpen: Int = 0
    var todayTopicImage: String = ""
    var todayTopicIntro: String = ""
    var gqdh: String = ""
    var monthBjdh: String = ""
    var article_css: String = ""
    var article_html: String = ""
    var html_templates: List<CommonBean>? = null
    var name: String = ""
    var score: Int = 0
    var code: String = ""
    var topicBjdh: String = ""
    var photoBjdh: String = ""
    var userBjdh: String = ""
    var bjb: String = ""
    var path: String = ""
    var title: String = ""
    var desc: String = ""
    var icon: String = ""
    var btnText: String = ""
    var weathercode: String = ""
    var weatherCode: String = ""//天气id
    var weatherDesc: String = ""//天气描述，如 阴、晴
    var weatherIcon: String = ""//天气icon
    var id: Int = 0
    var appIcon: String = ""
    var appName: String = ""
    var startAppPackageName: String = ""
    var startActivityPath: String = ""
    var url: String = ""
    var select: Boolean = false
}
