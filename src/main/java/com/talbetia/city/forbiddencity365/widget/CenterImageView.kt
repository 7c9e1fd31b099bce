/*
 * Tells whether a point on the image falls on a fully transparent pixel, so taps on clear areas
 * can be told apart from drawn ones.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CenterImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {


    /**
     * 判断中心点
     */
    fun center(x: Int, y: Int): Boolean {
        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        val bd = drawable as BitmapDrawable
        val bmp = bd.bitmap
        // x and y are bitmap pixel coordinates, not view coordinates, and a point at or past the
        // width or height returns false.
        if (x < bmp.width && y < bmp.height) {
            val color = bmp.getPixel(x, y)
            // Color.TRANSPARENT is 0, so only a pixel with all four channels zero counts as a
            // match.
            return color == Color.TRANSPARENT
        }
        return false
    }


}
