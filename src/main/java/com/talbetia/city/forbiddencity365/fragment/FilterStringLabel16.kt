/*
 * Label function returning the given string unchanged as a CharSequence.
 */
package com.talbetia.city.forbiddencity365.fragment

internal object FilterStringLabel16 : (String) -> CharSequence {

    override fun invoke(it: String): CharSequence = it

}
