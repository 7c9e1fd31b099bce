@file:JvmName("CommonHelpExt")

package com.talbetia.city.forbiddencity365.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.util.alpha
import com.talbetia.city.forbiddencity365.util.alpha021
import com.talbetia.city.forbiddencity365.util.alpha120
import com.talbetia.city.forbiddencity365.util.bt
import com.talbetia.city.forbiddencity365.util.createBitmap
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getScreenRealHeight
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.initGV
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.loadBitmapFromView
import com.talbetia.city.forbiddencity365.util.lr
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.put
import com.talbetia.city.forbiddencity365.util.save
import com.talbetia.city.forbiddencity365.util.scale
import com.talbetia.city.forbiddencity365.util.setNetHead
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.time2String
import com.talbetia.city.forbiddencity365.util.vClick

/*
 * The utils helpers in the forms written on a receiver; each calls its namesake in util.
 */

fun View.show() = show()
fun View.gone() = gone()
fun View.hide() = hide()
infix fun View.vClick(action: (view: View) -> Unit) = vClick(action)
fun String?.p() = p()
fun CharSequence.td() = td()
fun Float.dip2px() = dip2px()
infix fun Boolean.put(name: String) = put(name)
fun RecyclerView.initRV(orientation: Int = RecyclerView.VERTICAL) = initRV(orientation)
fun RecyclerView.initGV(count: Int) = initGV(count)
fun String?.setNetUrl(view: ImageView) = setNetUrl(view)
fun String?.setNetHead(view: ImageView) = setNetHead(view)
fun Long.time2String(format: String) = time2String(format)
fun Context.getScreenRealHeight() = getScreenRealHeight()
fun View?.loadBitmapFromView() = loadBitmapFromView()
fun View.createBitmap(width: Int, height: Int) = createBitmap(width, height)
fun Bitmap.save(path: String, fileName: String, quality: Int = 100, fScale: Float = 1f) =
    save(path, fileName, quality, fScale)

fun View.bt(duration: Long, vararg value: Float) = bt(duration, *value)
fun View.lr(from: Float, to: Float, duration: Long) = lr(from, to, duration)
fun View.alpha(from: Float, to: Float, duration: Long) = alpha(from, to, duration)
fun View.alpha(duration: Long, vararg value: Float) = alpha(duration, *value)
fun View.alpha021(duration: Long) = alpha021(duration)
fun View.alpha120(duration: Long) = alpha120(duration)
fun View.scale(from: Float, to: Float, duration: Long) = scale(from, to, duration)
fun View.scale(duration: Long, vararg value: Float) = scale(duration, *value)

fun Int.mmss(separator: String = ":") = mmss(this, separator)
fun String.getVideoThumbnailStr() = getVideoThumbnailStr(this)

/**
 * A long press runs action, and the press counts as handled.
 */
fun View.vLClick(action: (view: View) -> Unit) {
    setOnLongClickListener {
        action(it)
        true
    }
}
