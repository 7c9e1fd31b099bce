/*
 * Serializable holder whose Int fields start at 0 and whose Strings start empty.
 */
package com.talbetia.city.forbiddencity365.bean

import java.io.Serializable

class SplashBean:Serializable {
    var dataId: Int = 0
    var dataType: Int = 0
    var dataTitle: String = ""
    var image: String = ""
    var showPhotoName: Int = 0
    var photoSourceType: Int = 0//图片来源类型
}
