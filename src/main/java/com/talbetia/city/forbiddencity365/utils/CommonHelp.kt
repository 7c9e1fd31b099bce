@file:JvmName("CommonHelpKt")

package com.talbetia.city.forbiddencity365.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.util.alpha021
import com.talbetia.city.forbiddencity365.util.alpha120
import com.talbetia.city.forbiddencity365.util.bt
import com.talbetia.city.forbiddencity365.util.checkAppInstall
import com.talbetia.city.forbiddencity365.util.checkNetworkConnected
import com.talbetia.city.forbiddencity365.util.copyAssetFile
import com.talbetia.city.forbiddencity365.util.countDown
import com.talbetia.city.forbiddencity365.util.countDownPause
import com.talbetia.city.forbiddencity365.util.createBitmap
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.getCurrentMilliSecond
import com.talbetia.city.forbiddencity365.util.getGson
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.getScreenRealHeight
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.goneKeyBoard
import com.talbetia.city.forbiddencity365.util.init
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.loadBitmapFromView
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.put
import com.talbetia.city.forbiddencity365.util.putPreference
import com.talbetia.city.forbiddencity365.util.readAssetsText
import com.talbetia.city.forbiddencity365.util.refreshGallery
import com.talbetia.city.forbiddencity365.util.releaseCountdown
import com.talbetia.city.forbiddencity365.util.rotate
import com.talbetia.city.forbiddencity365.util.save
import com.talbetia.city.forbiddencity365.util.scale
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.time2String
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.util.writeTxtFile
import com.talbetia.city.forbiddencity365.util.OnCountDownListener as UtilCountDownListener

/*
 * The helpers the older screens import from utils. They stand in util (UtilKt.kt and
 * UtilForms.kt); each one here calls its namesake there, which the imports above name. The forms
 * on a receiver are in CommonHelpExt.kt.
 */

fun initCommonHelp(app: App) = init(app)

fun p(msg: String?) = p(msg)
fun t(message: CharSequence) = t(message)
fun td(message: CharSequence) = td(message)
fun show(view: View) = show(view)
fun gone(view: View) = gone(view)
fun vClick(view: View, action: (view: View) -> Unit) = vClick(view, action)
fun dip2px(dpValue: Float) = dip2px(dpValue)
fun getScreenArray() = getScreenArray()
fun getScreenRealHeight(context: Context) = getScreenRealHeight(context)
fun getCurrentMilliSecond() = getCurrentMilliSecond()
fun checkNetworkConnected() = checkNetworkConnected()
fun goneKeyBoard(view: View) = goneKeyBoard(view)
fun initRV(recyclerView: RecyclerView, orientation: Int) = initRV(recyclerView, orientation)
fun loadBitmapFromView(v: View?) = loadBitmapFromView(v)
fun createBitmap(v: View, width: Int, height: Int) = createBitmap(v, width, height)
fun refreshGallery(filePath: String) = refreshGallery(filePath)
fun readAssetsText(name: String) = readAssetsText(name)
fun copyAssetFile(fileName: String, targetFilePath: String, targetFileName: String) =
    copyAssetFile(fileName, targetFilePath, targetFileName)
fun writeTxtFile(content: String, filePath: String, fileName: String, append: Boolean) =
    writeTxtFile(content, filePath, fileName, append)
fun checkAppInstall(packageName: String, action: (Boolean) -> Unit) = checkAppInstall(packageName, action)
fun time2String(time: Long, format: String) = time2String(time, format)
fun save(bitmap: Bitmap, path: String, fileName: String, quality: Int = 100, fScale: Float = 1f) =
    save(bitmap, path, fileName, quality, fScale)

fun delete(vararg key: String) = delete(*key)
fun <U> findPreference(name: String, default: U): U = findPreference(name, default)
fun <U> putPreference(name: String, value: U) = putPreference(name, value)
fun <U> put(value: U, name: String) = put(value, name)
fun getGson(): Gson = getGson()

fun bt(view: View, duration: Long, vararg value: Float) = bt(view, duration, *value)
fun alpha021(view: View, duration: Long) = alpha021(view, duration)
fun alpha120(view: View, duration: Long) = alpha120(view, duration)
fun rotate(view: View, from: Float, to: Float, duration: Long) = rotate(view, from, to, duration)
fun scale(view: View, from: Float, to: Float, duration: Long) = scale(view, from, to, duration)
fun scale(view: View, duration: Long, vararg value: Float) = scale(view, duration, *value)

var first: Long
    get() = com.talbetia.city.forbiddencity365.util.first
    set(value) {
        com.talbetia.city.forbiddencity365.util.first = value
    }
val gson: Gson @JvmName("sharedGson") get() = com.talbetia.city.forbiddencity365.util.gson
val screenArray: IntArray @JvmName("screenArrayNow") get() = getScreenArray()
val getStatusBarHeight: Int get() = com.talbetia.city.forbiddencity365.util.getStatusBarHeight

/**
 * The older screens run one countdown at a time, so it has a single key of its own; interval is
 * the time between two ticks in milliseconds.
 */
private const val COUNT_DOWN_KEY = "utils.countDown"

fun countDown(time: Int, interval: Long, listener: OnCountDownListener) =
    countDown(COUNT_DOWN_KEY, time.toLong(), object : UtilCountDownListener {
        override fun on1s(countdownTime: Long) = listener.on1s(countdownTime)
        override fun onFinish() = listener.onFinish()
    }, interval)

fun countDownPause(pause: Boolean) = countDownPause(COUNT_DOWN_KEY, pause)
fun releaseCountdown() = releaseCountdown(COUNT_DOWN_KEY)

/**
 * Seconds as minutes and seconds, two digits each: 75 gives "01:15".
 */
fun mmss(seconds: Int, separator: String = ":") =
    String.format("%02d%s%02d", seconds / 60, separator, seconds % 60)

/**
 * The first frame of the video at this address, or null when it cannot be read.
 */
fun getVideoThumbnailStr(url: String): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(url, HashMap())
        retriever.frameAtTime
    } catch (e: Exception) {
        null
    } finally {
        retriever.release()
    }
}
