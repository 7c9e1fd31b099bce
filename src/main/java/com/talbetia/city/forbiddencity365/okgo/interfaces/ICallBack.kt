/*
 * A result callback: success receives the parsed data, and fail receives an error message.
 */
package com.talbetia.city.forbiddencity365.okgo.interfaces

interface ICallBack<T> {
    fun success(data: T)
    fun fail(error:String)
}
