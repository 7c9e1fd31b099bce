/*
 * A no-argument callback singleton whose invoke does nothing at all.
 */
package com.talbetia.city.forbiddencity365.fragment

internal object EmptyFilterAction : () -> Unit {

    override fun invoke(): Unit = Unit

}
