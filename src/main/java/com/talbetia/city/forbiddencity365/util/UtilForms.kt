@file:JvmName("UtilForms")

package com.talbetia.city.forbiddencity365.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/*
 * The helpers of UtilKt.kt in the other form callers write them in: on a receiver where UtilKt.kt
 * takes the value as first argument, or the reverse. Each one calls its form in UtilKt.kt.
 */

fun show(view: View) = view.show()
fun gone(view: View) = view.gone()
fun hide(view: View) = view.hide()
fun vClick(view: View, action: (view: View) -> Unit) = view.vClick(action)

fun CharSequence.t() = t(this)
fun CharSequence.td() = td(this)
fun String?.p() = p(this)
fun Float.dip2px() = dip2px(this)

fun <U> put(value: U, name: String) = putPreference(name, value)

fun RecyclerView.initRV(orientation: Int) = initRV(this, orientation)
fun RecyclerView.initGV(count: Int) = initGV(this, count)
fun RecyclerView.initFlexH() = initFlexH(this)
fun ViewPager2?.getRecyclerView() = getRecyclerView(this)

fun String?.getBitmap(action: (Bitmap) -> Unit) = getBitmap(this, action)
fun String?.setNetUrl(view: ImageView) = setNetUrl(this, view)
fun String?.setNetHead(view: ImageView) = setNetHead(this, view)
fun String.getImageFromAssets() = getImageFromAssets(this)
fun String.hide4Phone() = hide4Phone(this)
fun String.refreshGallery() = refreshGallery(this)
fun String.checkAppInstall(action: (Boolean) -> Unit) = checkAppInstall(this, action)
fun Int.initWebp(iv: ImageView) = initWebp(this, iv)

fun String.countDown(time: Long, listener: OnCountDownListener?) = countDown(this, time, listener)
fun String.countDownPause(pause: Boolean) = countDownPause(this, pause)
fun String.refreshCountDownTime(time: Long) = refreshCountDownTime(this, time)
fun String.releaseCountdown() = releaseCountdown(this)
fun Long.time2String(format: String) = time2String(this, format)
fun Long.delay(action: () -> Unit) = delay(this, action)

fun View?.loadBitmapFromView() = loadBitmapFromView(this)
fun View.goneKeyBoard() = goneKeyBoard(this)
fun View.createBitmap(width: Int, height: Int) = createBitmap(this, width, height)
fun Context.getScreenRealHeight() = getScreenRealHeight(this)
val Context.screenRealHeight @JvmName("screenRealHeightOf") get() = getScreenRealHeight(this)
fun save(bitmap: Bitmap, path: String, fileName: String, quality: Int = 100, fScale: Float = 1f) =
    bitmap.save(path, fileName, quality, fScale)

fun View.blurry(toView: ImageView) = blurry(this, toView)
fun Bitmap?.blurry(toView: ImageView) = blurry(this, toView)
fun Bitmap?.blurry1(toView: ImageView) = blurry1(this, toView)
fun Bitmap?.blurry4(toView: ImageView) = blurry4(this, toView)
fun Bitmap?.blurry5(toView: ImageView) = blurry5(this, toView)
fun Bitmap?.blurry6(toView: ImageView) = blurry6(this, toView)
fun ImageView.loadingAnim(list: List<Drawable>, duration: Int = 30) = loadingAnim(this, list, duration)
fun ImageView.loadingAnim1(list: List<Drawable>, duration: Int = 30) = loadingAnim1(this, list, duration)

fun View.bt(from: Float, to: Float, duration: Long) = bt(this, from, to, duration)
fun View.bt(duration: Long, vararg value: Float) = bt(this, duration, *value)
fun View.lr(from: Float, to: Float, duration: Long) = lr(this, from, to, duration)
fun View.tran(fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long) =
    tran(this, fromX, toX, fromY, toY, duration)
fun View.alpha(from: Float, to: Float, duration: Long) = alpha(this, from, to, duration)
fun View.alpha(duration: Long, vararg value: Float) = alpha(this, duration, *value)
fun View.alpha021(duration: Long) = alpha021(this, duration)
fun View.alpha120(duration: Long) = alpha120(this, duration)
fun View.alphaRepeat(from: Float, to: Float, duration: Long) = alphaRepeat(this, from, to, duration)
fun View.rotate(from: Float, to: Float, duration: Long) = rotate(this, from, to, duration)
fun View.rotateRepeat(from: Float, to: Float, duration: Long) = rotateRepeat(this, from, to, duration)
fun View.scale(from: Float, to: Float, duration: Long) = scale(this, from, to, duration)
fun View.scale(duration: Long, vararg value: Float) = scale(this, duration, *value)
