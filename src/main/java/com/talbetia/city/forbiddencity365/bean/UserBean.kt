/*
 * Holds user account and profile fields as mutable properties defaulting to empty strings or zero;
 * user_info nests another UserBean and medalList may be null.
 */
package com.talbetia.city.forbiddencity365.bean

class UserBean {
    var access_token: String = ""
    var user_id: String = ""
    var avatar: String = ""
    var username: String = ""
    var user_info: UserBean? = null
    var gender = 0
    var userName: String = ""
    var userBackgroundImage: String = ""
    var userAvatar: String = ""
    var medalList: List<BadgeBean>? = null
    var score = 0
    var level: String = ""
    var phone: String = ""
    var address: String = ""
    var address2: String = ""
}
