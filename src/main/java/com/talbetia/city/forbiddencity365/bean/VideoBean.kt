/*
 * Holds a video string and an optional nested VideoBean under data.
 */
package com.talbetia.city.forbiddencity365.bean

/**
 * 视频bean
 **/
class VideoBean {
    var video=""
    var data:VideoBean?=null
}
