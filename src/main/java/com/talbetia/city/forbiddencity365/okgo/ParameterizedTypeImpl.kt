package com.talbetia.city.forbiddencity365.okgo

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type raw<args>, built at run time for Gson from a callback's type argument.
 */
class ParameterizedTypeImpl(private val raw: Class<*>, private val args: Array<Type>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = args
    override fun getRawType(): Type = raw
    override fun getOwnerType(): Type? = null
}
