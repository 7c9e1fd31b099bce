/*
 * Holds version fields as mutable properties defaulting to empty strings or zero.
 */
package com.talbetia.city.forbiddencity365.bean

class VersionBean {
    var status = 0
    var ifUp = 0
    var versionDesc: String = ""
    var versionUrl: String = ""

    var appVersionCode = 0
    var ifShow = 0
    var versionNum: String = ""
}
