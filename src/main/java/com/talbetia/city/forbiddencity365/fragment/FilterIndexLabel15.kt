/*
 * Label function that turns an index into its decimal text, such as 7 to "7".
 */
package com.talbetia.city.forbiddencity365.fragment

internal object FilterIndexLabel15 : (Int) -> CharSequence {

    override fun invoke(index: Int): CharSequence = index.toString()

}
