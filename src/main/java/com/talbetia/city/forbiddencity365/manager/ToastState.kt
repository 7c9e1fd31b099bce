package com.talbetia.city.forbiddencity365.manager

/**
 * True while util.t() holds back a repeat of its two throttled messages ("用户凭证已过期" and
 * "网络异常"); t() sets it and its 30 s countdown clears it.
 */
var shortTimeToast = false
