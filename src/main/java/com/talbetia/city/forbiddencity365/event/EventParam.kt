/*
 * Defines integer tags for pass, failed pass, logout and WeChat login events.
 */
package com.talbetia.city.forbiddencity365.event

/**
 * 事件标识集合
 **/
object EventParam {
    const val TAG_PASS=1

    const val TAG_FAIL_PASS=3
    const val TAG_LOGOUT=5//注销
    const val TAG_WX_LOGIN=6//微信登录
}
