/*
 * Implements the adapter's GetItemHeight callback by ignoring every reported height and position.
 */
package com.talbetia.city.forbiddencity365.fragment

import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter

class EmptyItemHeightListener : BeautifulPictureAdapter.GetItemHeight {

    override fun getHeight(
        height: Int,
        position: Int,
    ) = Unit

}
