package com.talbetia.city.forbiddencity365.base

/**
 * The envelope of every backend answer: code 0 means success and data holds the payload; any
 * other code is a failure told in msg (desc on the services CallBack4 reads).
 */
class BaseData<T> {
    var code: Int = 0
    var msg: String = ""
    var desc: String = ""
    var data: T? = null
}
