/*
 * Image view that tests a single pixel of its bitmap drawable, so a point can be checked against
 * the see-through areas of the image.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TranClickImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defInt: Int) : super(
        context,
        attributeSet,
        defInt
    ) {

    }

    // True when the pixel at (x, y) of the bitmap is fully transparent
    fun click(x: Int, y: Int): Boolean {
        // Requires the drawable to be a BitmapDrawable; any other drawable type makes this cast
        // throw ClassCastException.
        val drawable: BitmapDrawable = drawable as BitmapDrawable
        var bitmap: Bitmap = drawable.bitmap
        // Coordinates are used as bitmap pixels, not view pixels; a point past the right or bottom
        // edge gives false before getPixel runs, and 0 means alpha and every color channel are
        // zero.
        return x < bitmap.width && y < bitmap.height && bitmap.getPixel(x, y) == 0
    }

}
