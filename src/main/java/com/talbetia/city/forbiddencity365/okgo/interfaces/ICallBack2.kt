/*
 * Has the same success and fail pair as ICallBack, plus a parameterless reLogin hook.
 */
package com.talbetia.city.forbiddencity365.okgo.interfaces

interface ICallBack2<T> {
    fun success(data: T)
    fun fail(error: String)
    fun reLogin()
}
