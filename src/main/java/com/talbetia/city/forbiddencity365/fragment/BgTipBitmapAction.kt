/*
 * Passes the given bitmap, null included, to the fragment's ivBgTip image view.
 */
package com.talbetia.city.forbiddencity365.fragment

import android.graphics.Bitmap

internal class BgTipBitmapAction(
    private val fragment: BeautifulPictureFragment,
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) = fragment.binding.ivBgTip.setImageBitmap(bitmap)

}
