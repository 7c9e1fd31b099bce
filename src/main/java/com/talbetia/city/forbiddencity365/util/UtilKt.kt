/*
 * Android helpers that all hang off one application reference stored by init. They cover toasts,
 * keyed countdowns run on a Handler, screen and navigation-bar measurements, property animations,
 * timestamp formatting, typed SharedPreferences access, Glide loading, bitmap capture, blur and
 * saving, and small file and asset copies. init has to run first, because most helpers read mApp:
 * some return quietly while it is null, and others use mApp!! and throw. The countdown state lives
 * in four maps keyed by a string, shared by countDown, countDownPause, refreshCountDownTime and
 * releaseCountdown, and t reuses a countdown to throttle two messages. The file-level handler is
 * built when this file's class is first loaded, on that thread's looper.
 */
@file:JvmName("UtilKt")

package com.talbetia.city.forbiddencity365.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.PixelCopy
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.manager.shortTimeToast
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.wasabeef.blurry.Blurry

import org.jetbrains.anko.internals.AnkoInternals

/**
 * Holds the instance passed to init for the life of the process; it stays null until init runs.
 */
@SuppressLint("StaticFieldLeak")
var mApp: App? = null
/**
 * Display density read once in init; it stays 0 before init and is never updated afterwards.
 */
var phoneDensity: Float =0f

fun init(app: App) {
    mApp = app
    // The !! throws if resources or display metrics are null.
    phoneDensity = app.resources?.displayMetrics?.density!!
    // p ignores its argument, but the argument is still built, so this line queries the display
    // and fills the getScreenRealHeight cache for the current orientation.
    p("0-0-0-0-0-=" +  phoneDensity +  "    "+ px2dip(getScreenArray()[0].toFloat())+"  "+ px2dip(getScreenRealHeight(mApp!!).toFloat()))
}

/**
 * Has an empty body, so calls to it still evaluate their arguments but output nothing.
 */
fun p(msg: String?) {
}

/**
 * Does nothing with its message.
 */
fun td(message: CharSequence) {
}

/**
 * Shows a centered toast inflated from layout_toast and cancels it after 1.5 s, so LENGTH_LONG
 * only acts as an upper bound; does nothing before init.
 */
fun t(message: CharSequence) {
    val app = mApp ?: return
    // The flag is shared by both messages, so showing one of them also blocks the other until the
    // countdown clears it.
    if ((message == "用户凭证已过期" || message == "网络异常") && shortTimeToast) return
    val toast = Toast(app)
    toast.duration = Toast.LENGTH_LONG
    toast.setGravity(Gravity.CENTER, 0, 0)
    val view = View.inflate(app, R.layout.layout_toast, null)
    toast.view = view
    val tv = view.findViewById<View>(R.id.tvToastContent) as TextView
    tv.text = message
    toast.show()
    tv.postDelayed({ toast.cancel() }, 1500L)
    // 这两类提示在30秒内不重复显示
    if (message == "用户凭证已过期" || message == "网络异常") {
        // Set only for the two messages checked above; the 30 s countdown below clears it.
        shortTimeToast = true
        // Keyed by the message text; onFinish arrives about 30 s later and reopens the gate.
        // countDown needs a looper, so this path must run on a looper thread such as the main
        // thread.
        countDown(message.toString(), 30L, object : OnCountDownListener {
            override fun onFinish() {
                shortTimeToast = false
            }

            override fun on1s(countdownTime: Long) {

            }
        })
    }
}

/**
 * Plain system toast; showTime is passed on as the Toast duration constant.
 */
fun t(message: CharSequence, showTime: Int) {
    val app = mApp ?: return
    Toast.makeText(app, message, showTime).show()
}

/**
 * 返回调用 p 的那一帧
 */
private fun getTargetStackTraceElement(): StackTraceElement? {
    // Walks the frames from the top; shouldTrace records whether the previous frame was named p.
    // The first frame not named p that directly follows a p frame is the caller. If no frame is
    // named p, the result is null.
    var targetStackTraceElement: StackTraceElement? = null
    var shouldTrace = false
    val stackTrace = Thread.currentThread().stackTrace
    for (stackTraceElement in stackTrace) {
        val isPrintLogMethod = stackTraceElement.methodName == "p"
        if (shouldTrace && !isPrintLogMethod) {
            targetStackTraceElement = stackTraceElement
            break
        }
        shouldTrace = isPrintLogMethod //取前一个值
    }
    return targetStackTraceElement
}

fun readAssetsText(name: String): String {
    // Each line gets a trailing newline, so an asset holding "a\nb" comes back as "a\nb\n"; before
    // init the result is empty.
    var stringBuilder = StringBuffer("")
    mApp?.apply {
        try {
            var inputreader: InputStreamReader? = null
            try {
                // assets.open throws IOException for a missing asset, and the outer catch handles
                // it; the inner catch only covers the encoding name.
                inputreader = InputStreamReader(assets.open(name), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                p(e.message)
            }
            val buffreader = BufferedReader(inputreader!!)
            var line: String? = null
            try {
                while (true) {
                    if (!(buffreader.readLine().also { line = it } != null)) break
                    stringBuilder.append(line)
                    stringBuilder.append("\n")
                }
            } catch (e: IOException) {
                // A read error keeps whatever text was appended so far, since p discards the
                // message.
                p(e.message)
            } finally {
                buffreader.close()
            }
        } catch (e: IOException) {
            p(e.message)
        }

    }

    return stringBuilder.toString()
}

/**
 * Adds 0.5 to round to nearest for positive values: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
 * px. Throws before init because of the !!.
 */
fun dip2px(dpValue: Float): Int {
    val scale = mApp?.resources?.displayMetrics?.density
    return (dpValue * scale!! + 0.5f).toInt()
}

/**
 * 100 px at density 2.75 gives 36.36 + 0.5, which truncates to 36 dp.
 */
fun px2dip(pxValue: Float): Int {
    val scale = mApp?.resources?.displayMetrics?.density
    return (pxValue / scale!! + 0.5f).toInt()
}

/**
 * The four maps hold one entry per running countdown key, from countDown until releaseCountdown. A
 * pause value of false means running, and a fresh time of -1 means no refresh is pending.
 */
private val countDownHandlerMap = HashMap<String, Handler?>()
private val countDownRunnableMap = HashMap<String, Runnable?>()
private val countDownPauseMap = HashMap<String, Boolean?>()
private val countDownFreshTimeMap = HashMap<String, Long?>()
/**
 * Ticks once per interval (a second unless given) on the looper of the calling thread; Handler()
 * throws on a thread without one. The first tick runs at once and already decrements, so time 30
 * reports on1s 29 down to 0, and onFinish comes on the next tick, about 30 s after the start. A
 * value of 0 or less finishes on the first tick.
 */
fun countDown(key: String, time: Long, listener: OnCountDownListener?, interval: Long = 1000L) {
    var mTime = time
    // Cancels any earlier countdown under the same key, so each key drives at most one runnable.
    releaseCountdown(key)
    val mHandler = Handler()
    countDownHandlerMap[key] = mHandler
    countDownPauseMap[key] = false
    countDownFreshTimeMap[key] = -1L
    // The runnable reads the pause and refresh maps by key on every tick, so countDownPause and
    // refreshCountDownTime take effect at the next tick.
    countDownRunnableMap[key] = object : Runnable {
        override fun run() {
            if (mTime <= 0) {
                listener?.onFinish()
                releaseCountdown(key)
                return
            }
            // While paused, mTime and on1s are left alone, but the runnable keeps reposting itself
            // every interval.
            if (countDownPauseMap[key]!!.not()) {
                // A pending value that differs from the current time replaces it before the
                // decrement: refreshing to 10 makes the next on1s report 9.
                if (countDownFreshTimeMap[key] != mTime && countDownFreshTimeMap[key] != -1L) {
                    mTime = countDownFreshTimeMap[key]!!
                    countDownFreshTimeMap[key] = -1L
                }
                mTime -= 1
                listener?.on1s(mTime)
            }
            mHandler.postDelayed(countDownRunnableMap[key]!!, interval)
        }
    }
    // A zero delay still goes through the queue, so the first tick runs after countDown has
    // returned.
    mHandler.postDelayed(countDownRunnableMap[key]!!, 0)
}

/**
 * Stores only the flag; it takes effect on the runnable's next tick.
 */
fun countDownPause(key: String, pause: Boolean) {
    countDownPauseMap[key] = pause
}

/**
 * The stored value is picked up on the next tick that is not paused.
 */
fun refreshCountDownTime(key: String, time: Long) {
    countDownFreshTimeMap[key] = time
}

/**
 * Removes the pending callback and all four entries. On a key with no countdown, the null check
 * skips removeCallbacks and the removals have no effect.
 */
fun releaseCountdown(key: String) {
    if (countDownHandlerMap[key] != null) {
        countDownHandlerMap[key]?.removeCallbacks(countDownRunnableMap[key]!!)
    }
    countDownHandlerMap[key] = null
    countDownHandlerMap.remove(key)
    countDownRunnableMap[key] = null
    countDownRunnableMap.remove(key)
    countDownPauseMap[key] = false
    countDownPauseMap.remove(key)
    countDownFreshTimeMap[key] = -1L
    countDownFreshTimeMap.remove(key)
}

fun View.show() {
    this.visibility = View.VISIBLE
}
fun View.gone() {
    this.visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, unlike gone.
 */
fun View.hide() {
    this.visibility = View.INVISIBLE

}

/**
 * Only turns clicking back on; it touches no other state.
 */
fun View.reset(){
    isClickable=true
}

fun View.select(){
    isSelected=true
}
fun View.unSelect(){
    isSelected=false
}
/**
 * Time of the last accepted toActivity call, shared by all activities; it has to be public because
 * the public inline function reads it.
 */
var first: Long = 0

/**
 * Starts T with params as intent extras through Anko. Calls within 500 ms of the last accepted one
 * are dropped, so taps at 0 and 300 ms open one screen.
 */
inline fun <reified T : Activity> Activity.toActivity(vararg params: Pair<String, Any?>) {
    if (System.currentTimeMillis() - first > 500) {
        first = System.currentTimeMillis()
        AnkoInternals.internalStartActivity(this, T::class.java, params)
    }
}

/**
 * One shared Gson instance for the whole app.
 */
val gson: Gson = Gson()

/**
 * The same shared [gson], for callers that ask for it by function; Java reaches the property
 * itself as UtilKt.getGson().
 */
@JvmName("sharedGson")
fun getGson(): Gson = gson


/**
 * The getter ignores the backing field and returns the current time on every read; the JvmName
 * keeps its JVM getter from clashing with getCurrentMilliSecond.
 */
var currentMilliSecond: Long = 0
    @JvmName("currentMilliSecondNow") get() = getCurrentMilliSecond()

fun getCurrentMilliSecond(): Long {
    return System.currentTimeMillis()

}

/**
 * Shared by every view, so a tap on any view within 100 ms of an accepted tap elsewhere is
 * dropped.
 */
private var vClickTime: Long = 0

infix fun View.vClick(action: (view: View) -> Unit) {
    setOnClickListener {
        if (getCurrentMilliSecond() - vClickTime >= 100) {
            vClickTime = getCurrentMilliSecond()
            action(this)
        }
        // Runs on every click, including the throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}

/**
 * Orientation takes RecyclerView.VERTICAL or HORIZONTAL; the layout manager is built with mApp as
 * its context.
 */
fun initRV(recyclerView: RecyclerView, orientation: Int) {
    val mLayoutManager =
        LinearLayoutManager(mApp)
    mLayoutManager.orientation = orientation
    recyclerView.itemAnimator =
        DefaultItemAnimator()
    recyclerView.layoutManager = mLayoutManager
}


/**
 * Caches the real display size per orientation, at index 0 for portrait and 1 otherwise, and never
 * clears it. A 1080×2400 portrait phone gives 2400, and later 1080 once measured in landscape.
 */
fun getScreenRealHeight(context: Context): Int {
    val configuration = context.resources?.configuration
    val index = if (configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1
    if (sRealSizes[index] == null) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        sRealSizes[index] = point
    }
    return if (sRealSizes[index] != null) sRealSizes[index]!!.y else getScreenRealHeight(context)
}

/**
 * 获取虚拟导航栏高度
 */
fun getNavigationBarHeight(context: Context): Int {
    // Returns 0 unless the system dimen exists and both checks pass. Because of short-circuiting,
    // context is cast to Activity only when hasNavigationBar is true.
    val resources: Resources = context.resources
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    var height = 0
    if (resourceId > 0) {
        if (hasNavigationBar(context) && isNavigationBarShown(context as Activity))
            height = resources.getDimensionPixelSize(resourceId)
    }
    return height
}

/**
 * 判断是否有虚拟导航栏
 */
fun hasNavigationBar(context: Context): Boolean {
    // On R and later this compares the real height with the window bounds minus the bottom
    // system-bar inset, e.g. 2400 > 2400 - 48 gives true.
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {

            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            var display=windowManager.getDefaultDisplay();
            var realDisplayPoint=Point()
            display?.getRealSize(realDisplayPoint)
            var windowsBounds=windowMetrics.bounds
            when {
                realDisplayPoint.y > windowsBounds.height() - insets.bottom->{
                    true
                }
                else ->{
                    false
                }
            }


        }
        else -> {
            // Before R, the system config_showNavigationBar flag decides when that resource
            // exists. Otherwise the real height is compared with the app height, e.g. 2340 > 2214
            // gives true.
            val resourcesIgnoringOrientation = context.resources
            val identifier = resourcesIgnoringOrientation.getIdentifier(
                "config_showNavigationBar",
                "bool",
                "android"
            )
            if (identifier > 0) {
                resourcesIgnoringOrientation.getBoolean(identifier)
            } else {
                val realHeight = getRealHeight(context)
                val appHeight = getAppHeight(context)
                realHeight > appHeight
            }
        }
    }
}

/**
 * Real-size points filled lazily by getScreenRealHeight, one slot per orientation group.
 */
private val sRealSizes = arrayOfNulls<Point>(2)

/**
 * 获取屏幕物理高度
 */
private fun getRealHeight(context: Context): Int {
    // Real size includes the system bars.
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val defaultDisplay = windowManager.defaultDisplay
    val realDisplayPoint = Point()
    defaultDisplay.getRealSize(realDisplayPoint)
    return realDisplayPoint.y
}

/**
 * 获取没有虚拟导航栏情况下的应用屏幕高度
 */
private fun getAppHeight(context: Context): Int {
    // getSize leaves out the area taken by system decorations such as the navigation bar.
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val defaultDisplay = windowManager.defaultDisplay
    val appPoint = Point()
    defaultDisplay.getSize(appPoint)
    return appPoint.y
}

/**
 * 检测当前虚拟导航栏是否显示
 *
 */
@SuppressLint("ObsoleteSdkInt")
fun isNavigationBarShown(activity: Activity): Boolean {
    // On R and later this asks the root window insets; a view that is not attached has no insets,
    // which gives false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val insets: WindowInsets? = activity.window.decorView.rootWindowInsets
        return insets?.isVisible(WindowInsets.Type.navigationBars()) ?: false
    } else {
        val visibleFrame = Rect()
        val size = Point()
        activity.windowManager.defaultDisplay.getRealSize(size)
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        // Compares the real height with the bottom of the visible frame: 2400 − 2274 = 126 > 0
        // gives true. The visible frame also shrinks when a soft keyboard is open, which likewise
        // gives true.
        return size.y - visibleFrame.bottom > 0
    }
}

/**
 * The getter ignores the backing field and measures again on each read; the JvmName avoids
 * clashing with getScreenArray.
 */
var screenArray = intArrayOf(0, 0)
    @JvmName("screenArrayNow") get() = getScreenArray()

/**
 * Returns [width, height] in px of the real display in its current orientation, system bars
 * included; throws before init.
 */
fun getScreenArray(): IntArray {
    val windowManager = mApp!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val i = intArrayOf(0, 0)
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(dm)
    i[0] = dm.widthPixels;
    i[1] = dm.heightPixels;
    return i
}


/**
 * Default of 2000 ms for the overloads that take no duration.
 */
private val duration = 2000L

fun bt(view: View, from: Float, to: Float) {
    bt(view, from, to, duration)
}

/**
 * Animates translationY in px relative to the view's laid-out position.
 */
fun bt(view: View, from: Float, to: Float, duration: Long) {
    ObjectAnimator
        .ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from, to))
        .setDuration(duration)
        .start()
}

/**
 * The values are keyframes spread evenly over the duration: (0, -20, 0) over 600 ms reaches -20 at
 * 300 ms.
 */
fun bt(view: View, duration: Long, vararg value: Float) {
    ObjectAnimator
        .ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, *value)
        )
        .setDuration(duration)
        .start()

}

fun lr(view: View, from: Float, to: Float) {
    lr(view, from, to, duration)
}

/**
 * Same as bt but along translationX.
 */
fun lr(view: View, from: Float, to: Float, duration: Long) {
    ObjectAnimator
        .ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, from, to))
        .setDuration(duration)
        .start()
}

/**
 * One animator drives both axes, so they share the same timing and interpolation.
 */
fun tran(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long) {
    ObjectAnimator
        .ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, toX),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY)
        )
        .setDuration(duration)
        .start()
}


fun alpha021(view: View) {
    alpha021(view, duration)
}

/**
 * Only alpha changes and visibility is left alone, so a view at alpha 0 still receives touches.
 */
fun alpha021(view: View, duration: Long) {
    val a = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
    ObjectAnimator.ofPropertyValuesHolder(view, a).setDuration(duration)
        .start()
}

fun alpha120(view: View) {
    alpha120(view, duration)
}

fun alpha120(view: View, duration: Long) {
    val a = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
    ObjectAnimator.ofPropertyValuesHolder(view, a).setDuration(duration)
        .start()
}

fun alpha(view: View, from: Float, to: Float) {
    alpha(view, from, to, duration)
}

fun alpha(view: View, from: Float, to: Float, duration: Long) {
    alpha(view, from, to, duration, null)
}

fun alpha(
    view: View,
    from: Float,
    to: Float,
    duration: Long,
    listener: Animator.AnimatorListener?
) {
    val a = PropertyValuesHolder.ofFloat(View.ALPHA, from, to)
    val value = ObjectAnimator.ofPropertyValuesHolder(view, a)
    // The listener is added before start, so it also receives onAnimationStart.
    if (listener != null) value.addListener(listener)
    value.setDuration(duration).start()

}

/**
 * Runs through all the given alpha values, like the vararg forms of bt and scale.
 */
fun alpha(view: View, duration: Long, vararg value: Float) {
    ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, *value))
        .setDuration(duration)
        .start()
}

fun alphaRepeat(
    view: View,
    from: Float,
    to: Float,
    duration: Long
): ObjectAnimator {
    val a = PropertyValuesHolder.ofFloat(View.ALPHA, from, to)
    val value = ObjectAnimator.ofPropertyValuesHolder(view, a)
    // -1 repeats without end, and RESTART jumps back to from on each cycle; the loop runs until
    // the returned animator is cancelled.
    value.repeatCount = -1
    value.repeatMode = ObjectAnimator.RESTART
    value.setDuration(duration).start()
    return value
}

fun rotate(view: View, from: Float, to: Float) {
    rotate(view, from, to, duration)
}

/**
 * Angles are in degrees around the view's pivot.
 */
fun rotate(view: View, from: Float, to: Float, duration: Long) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.ROTATION, from, to)
    ).setDuration(duration).start()
}

fun rotateRepeat(
    view: View,
    from: Float,
    to: Float,
    duration: Long
): ObjectAnimator {
    val animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ROTATION, from, to))
        .setDuration(duration)
    animator.repeatCount = -1
    animator.repeatMode = ObjectAnimator.RESTART
    // A linear interpolator removes easing at each cycle boundary, so 0 to 360 spins at a steady
    // rate.
    animator.interpolator = LinearInterpolator()
    animator.start()
    return animator

}

fun rotateX(view: View, from: Float, to: Float) {
    rotateX(view, from, to, duration)
}

/**
 * Rotates in 3D around the horizontal axis through the pivot.
 */
fun rotateX(view: View, from: Float, to: Float, duration: Long) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.ROTATION_X, from, to)
    ).setDuration(duration).start()
}

fun scale(view: View, from: Float, to: Float) {

    // The started animator is dropped here; use the four-argument overload to keep a handle on it.
    scale(view, from, to, duration)
}

fun scale(view: View, from: Float, to: Float, duration: Long): ObjectAnimator {
    val animator = ObjectAnimator
        .ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
        )
        .setDuration(duration)
    animator.start();
    return animator;
}

/**
 * The same keyframes run on both axes, so the view scales evenly.
 */
fun scale(view: View, duration: Long, vararg value: Float) {
    ObjectAnimator
        .ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, *value),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, *value)
        )
        .setDuration(duration)
        .start()
}

/**
 * The getter ignores the backing field and reads the system status_bar_height dimen on each
 * access; throws before init because of the !!.
 */
var getStatusBarHeight = 0
    get() {
        val res = mApp?.resources
        val resourceId = res?.getIdentifier("status_bar_height", "dimen", "android")
        val height = res?.getDimensionPixelSize(resourceId!!)
        return height!!
    }

/**
 * Uses the looper of the thread that first loads this file's class; delay posts here.
 */
private val handler = Handler()

/**
 * True only when an active network exists and reports itself available; false before init or with
 * no active network.
 */
fun checkNetworkConnected(): Boolean {
    mApp?.apply {
        val connMgr =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        return networkInfo?.isAvailable ?: false
    }
    return false

}

fun time2String(time: String, format: String, timeZone: String): String {
    var t = time
    if (TextUtils.isEmpty(t)) t = "0"
    // Ten digits are read as seconds and thirteen as milliseconds: "1600000000" becomes
    // 1600000000000 ms. Any other length, including an empty string turned into "0", formats the
    // current time. Ten or thirteen characters that are not digits throw NumberFormatException.
    val longTime = when (t.length) {
        10 -> t.toLong() * 1000
        13 -> t.toLong()
        else -> getCurrentMilliSecond()
    }
    // The formatter's zone applies any DST offset itself.
    val simpleDateFormat = SimpleDateFormat(format)
    // An empty zone keeps the device default; TimeZone.getTimeZone maps an unknown ID to GMT.
    if (timeZone.isNotEmpty()) {
        simpleDateFormat.timeZone = TimeZone.getTimeZone(timeZone)
    }
    return simpleDateFormat.format(Date(longTime))
}

fun time2String(time: String, format: String): String {
    // Unlike the three-argument form, an empty string gives "" here instead of the current time.
    return when {
        time.isEmpty() -> {
            ""
        }
        else -> {
            // The default zone's ID is passed on, so the formatter uses the device zone.
            val locale = TimeZone.getDefault().id
            return time2String(time, format, locale)
        }

    }

}

fun time2String(time: Long, format: String): String {
    // The number goes through its decimal digit count, so a Long holds milliseconds only when it
    // has thirteen digits; other lengths format the current time.
    val locale = TimeZone.getDefault().id
    return time2String(time.toString(), format, locale)
}

fun time2String(time: String): String {
    return time2String(time, "yyyy-MM-dd HH:mm:ss")
}

fun time2String(time: Long): String {
    return time2String(time, "yyyy-MM-dd HH:mm:ss")
}

@Throws(ParseException::class)
fun string2Time(time: String,format:String="yyyy-MM-dd"): Long {
    // Uses the default locale and zone. Text that does not match throws ParseException, and text
    // left over after a match is ignored.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.parse(time).time
}

/**
 * monthNum：真实的月份数值
 */
fun monthToChinese(monthNum: Int): String {
    // Index 0 is a placeholder so a real month number indexes directly; anything outside 1..12
    // returns the fallback string.
    val months =
        arrayOf("", "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月")
    return if (monthNum in 1..12) {
        months[monthNum]
    } else {
        "无效月份"
    }


}


/**
 * Opens "myPrefs" on first access. If that access comes before init, the !! throws and lazy tries
 * again on the next access.
 */
private val prefs: SharedPreferences by lazy {
    mApp?.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)!!
}

fun delete(vararg key: String) {
    // Called with no keys, it wipes the whole file; otherwise each key gets its own edit and
    // apply.
    if (key.isEmpty()) {
        prefs.edit().clear().apply()
    } else {
        for (s in key) {
            prefs.edit().remove(s).apply()
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <U> findPreference(name: String, default: U): U = with(prefs) {
    // The default's runtime type picks the getter: findPreference("n", 0) reads an Int. A key
    // stored as another type makes SharedPreferences throw ClassCastException, and a Double or
    // null default throws IllegalArgumentException.
    val res: Any = when (default) {
        is Long -> getLong(name, default)
        is String -> getString(name, default)!!
        is Int -> getInt(name, default)
        is Boolean -> getBoolean(name, default)
        is Float -> getFloat(name, default)
        else -> throw IllegalArgumentException("SpUtils : This type of data cannot be saved!")
    }
    res as U
}

fun <U> putPreference(
    name: String,
    value: U
) = with(prefs.edit()) {
    // apply updates the in-memory values at once and writes to disk asynchronously; only the same
    // five types are accepted.
    when (value) {
        is Long -> putLong(name, value)
        is String -> putString(name, value)
        is Int -> putInt(name, value)
        is Boolean -> putBoolean(name, value)
        is Float -> putFloat(name, value)
        else -> throw IllegalArgumentException("SpUtils : This type of data cannot be saved!")

    }.apply()
}

/**
 * Double, Short and Byte are Numbers too, but they reach the else branch and throw.
 */
fun Number.put(name: String) = putPreference(name, this)

fun String.put(name: String) = putPreference(name, this)

fun Boolean.put(name: String) = putPreference(name, this)

/**
 * Rows that wrap onto new lines, packed from the start edge.
 */
fun initFlexH(recyclerView: RecyclerView) {
    val manager = FlexboxLayoutManager(mApp)
    manager.flexDirection = FlexDirection.ROW
    manager.justifyContent = JustifyContent.FLEX_START
    manager.flexWrap = FlexWrap.WRAP
    recyclerView.layoutManager = manager
}

/**
 * Vertical grid with count columns.
 */
fun initGV(xRecyclerView: RecyclerView, count: Int) {
    val mLayoutManager =
        GridLayoutManager(mApp, count)
    mLayoutManager.orientation = GridLayoutManager.VERTICAL
    xRecyclerView.layoutManager = mLayoutManager
}

/**
 * DiskCacheStrategy.ALL caches both the source data and the transformed result. Requests go
 * through the application context, so they are not tied to an activity's lifecycle.
 */
fun setNetUrl(url: String?, view: ImageView) {
    Glide.with(mApp!!)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
}

fun setLocImg(url: String?, view: ImageView) {
    Glide.with(mApp!!)
        .load(url)
        .dontAnimate()
        .into(view)
}

/**
 * centerCrop fills the view and crops the overflow.
 */
fun setLargeImg(url: String?, view: ImageView) {
    Glide.with(mApp!!).load(url).centerCrop().into(view)
}

fun setNetHead(url: String?, view: ImageView) {
    Glide.with(mApp!!)
        .load(url)
        .dontAnimate()
        .into(view)
}

fun setLocHead(url: String?, view: ImageView) {
    Glide.with(mApp!!)
        .load(url)
        .dontAnimate()
        .into(view)
}

/**
 * action runs only when the load succeeds; on failure nothing is called back.
 */
fun getBitmap(url: String?,action:(Bitmap)->Unit) {
    Glide.with(mApp!!.baseContext)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(object: SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                action(resource)
            }
        })
}

/**
 * Uses the view's window token; does nothing before init.
 */
fun goneKeyBoard(view: View) {
    mApp?.let {
        val imm =
            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0) //强制隐藏键盘
    }

}

fun showKeyBoard(view: View) {
    val imm =
        mApp!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first, because showSoftInput works on the focused view.
    view.requestFocus()
    imm.showSoftInput(view, 0)

}

/**
 * Names are built by plain concatenation, not taken from the listing: path "anim" with imgName
 * "/f" and 5 entries loads anim/f1.png to anim/f4.png. A missing name throws from
 * getImageFromAssets.
 */
fun getAssetsFileList(path: String, type: String = ".png",imgName:String=""): List<Bitmap?> {
    val files = mApp?.assets?.list(path)
    val result = mutableListOf<Bitmap?>()
    if (files != null && files.isNotEmpty()) {
        var i = 1
        while (i < files.size) {
            result.add(getImageFromAssets(path+imgName+i + type))
            i++
        }
    }
    return result

}

/**
 * Same as getAssetsFileList but counts from 0, so 5 entries load frames 0 to 4.
 */
fun getAssetsFileList0(path: String, type: String = ".png",imgName:String=""): List<Bitmap?> {
    val files = mApp?.assets?.list(path)
    val result = mutableListOf<Bitmap?>()
    if (files != null && files.isNotEmpty()) {
        var i = 0
        while (i < files.size) {
            result.add(getImageFromAssets(path+imgName+i + type))
            i++
        }
    }
    return result

}

/**
 * assets.open throws IOException for a missing name, and the stream is then left open. An
 * undecodable asset gives null, and so does a call before init.
 */
fun getImageFromAssets(name: String): Bitmap? {
    var image: Bitmap? = null
    mApp?.apply {
        val am = assets
        val `is` = am.open(name)
        image = BitmapFactory.decodeStream(`is`)
        `is`.close()
    }

    return image
}

/**
 * Frames go on the view's background, not its image, each shown for duration ms, and the animation
 * loops.
 */
fun loadingAnim(view: ImageView, list: List<Drawable>, duration: Int = 30): AnimationDrawable {
    val df = AnimationDrawable()
    for (bitmap in list) {
        df.addFrame(bitmap, duration)
    }
    view.background = df
    df.start()
    return df
}

fun loadingAnim1(view: ImageView, list: List<Drawable>, duration: Int = 30): AnimationDrawable {
    val df = AnimationDrawable()
    for (bitmap in list) {
        df.addFrame(bitmap, duration)
    }
    view.background = df
    // One-shot plays once and stops on the last frame.
    df.isOneShot=true
    df.start()
    return df

}

fun loadBitmapFromView(v: View?): Bitmap? {
    if (null == v) {
        return null
    }
    // Needs a laid-out view: a width or height of 0 makes createBitmap throw
    // IllegalArgumentException.
    val screenshot = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(screenshot)
    canvas.drawColor(Color.TRANSPARENT)
    canvas.save()
    // Shifting by minus the scroll offset draws the visible scrolled content at the bitmap's
    // origin.
    canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
    v.draw(canvas)
    canvas.restore()
    return screenshot
}


fun captureViewWithPixelCopy(view: View, callback: (Bitmap?) -> Unit) {
    // Copies the composited window pixels inside the view's rectangle, so anything drawn over the
    // view is included. The view's context must be an Activity, and the callback runs on the main
    // looper.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val rect = android.graphics.Rect(
        location[0],
        location[1],
        location[0] + view.width,
        location[1] + view.height
    )
    PixelCopy.request(
        (view.context as Activity).window,
        rect,
        bitmap,
        { copyResult ->
            if (copyResult == PixelCopy.SUCCESS) {
                callback(bitmap)
            } else {
                // 处理失败情况
                callback(null)
            }
        },
        Handler(Looper.getMainLooper())
    )

}

/**
 * 通过反射取出 ViewPager2 内部的 RecyclerView
 */
fun getRecyclerView(viewPager2: ViewPager2?): RecyclerView? {
    var recyclerView: RecyclerView? = null
    try {
        // Reads ViewPager2's private mRecyclerView field; a missing field or denied access gives
        // null.
        val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        field.setAccessible(true)
        recyclerView = field.get(viewPager2) as RecyclerView
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalAccessException) {
    }
    return recyclerView;
}


fun createViewBitmap(v: View, width: Int, height: Int): Bitmap {
    var bitmap: Bitmap? = null
    // Measure and layout act on the view itself, so a view already on screen takes this size and
    // is placed at 0,0 until its next layout pass.
    v.measure(
        View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.EXACTLY
        ),
        View.MeasureSpec.makeMeasureSpec(
            height,
            View.MeasureSpec.EXACTLY
        )
    )
    v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    bitmap = Bitmap.createBitmap(
        v.width, v.height,
        Bitmap.Config.ARGB_8888
    )
    val c = Canvas(bitmap)
    c.drawColor(Color.WHITE)
    /** 如果不设置canvas画布为白色，则生成透明  */
    v.draw(c)
    return bitmap
}


/**
 * Captures the view's current drawing and blurs it. sampling shrinks the image by that factor
 * before blurring.
 */
fun blurry(bitmap: View, toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(10).sampling(8).capture(bitmap).into(toView);

    }
}

fun blurry( bitmap:Bitmap?,toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(25).sampling(10).from(bitmap).into(toView);
    }
}
fun blurry1( bitmap:Bitmap?,toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(25).color(resources.getColor(R.color.c_0_20)).sampling(10).from(bitmap).into(toView);
    }
}
/**
 * color is a color resource id, laid over the blurred image as a tint.
 */
fun blurry2( color: Int,scmpling:Int,bitmap:Bitmap?,toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(10).sampling(scmpling).color(resources.getColor(color)).from(bitmap).into(toView);
    }
}
fun blurry3( bitmap:Bitmap?,toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(10).color(resources.getColor(R.color.c_0_20)).sampling(10).from(bitmap).into(toView);
    }
}
fun blurry4( bitmap:Bitmap?,toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(20).color(resources.getColor(R.color.c_0_20)).sampling(15).from(bitmap).into(toView);
    }
}
fun blurry5( bitmap:Bitmap?,toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(10).color(resources.getColor(R.color.c_0_40)).sampling(10).from(bitmap).into(toView);
    }
}

fun blurry6( bitmap:Bitmap?,toView:ImageView) {
    mApp?.apply {
        Blurry.with(this).radius(5).color(resources.getColor(R.color.c_0_40)).sampling(15).from(bitmap).into(toView);
    }
}

/**
 * Writes a PNG into MediaStore under Pictures/ plus the package name and returns the content URI
 * string, or "" on any exception. RELATIVE_PATH needs API 29. PNG is lossless, so quality does not
 * change the output.
 */
fun Bitmap.save(path:String,fileName:String, quality: Int = 100, fScale: Float = 1f): String {
    val dir = File(path)
    val file = File(dir, fileName)
    if (!dir.exists()) {
        dir.mkdirs()
    }


    try {
        val contentResolver =  mApp!!.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/com.talbetia.city.forbiddencity365")

        val imageUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )!!
        val filePath = contentResolver.openOutputStream(imageUri).use { outputStream ->
            val bos = BufferedOutputStream(outputStream)
            // fScale 0.5 on a 1080×1920 bitmap stores 540×960.
            val bmp = if (1f == fScale) {
                Bitmap.createBitmap(this)
            } else {
                // Scaled into a separate bitmap, so the receiver stays usable by the caller.
                Bitmap.createScaledBitmap(this, (this.width * fScale).toInt(), (this.height * fScale).toInt(), true)
            }
            bmp.compress(Bitmap.CompressFormat.PNG, quality, bos)
            val uriString = imageUri.toString()
            bos.flush()
            bos.close()
            outputStream?.close()
            // createBitmap(this) can return the receiver itself, and this check keeps it from
            // being recycled.
            if (bmp != this) bmp.recycle()
            uriString
        }
        val degree = getRotateDegree(filePath)
        if (degree != 0) {
            rotatingImageView(degree, this).save(path, fileName,quality, fScale)
        }
        return filePath
    } catch (e: Exception) {
        return ""
    }
}
/**
 * Maps the EXIF orientation to degrees; mirrored or missing orientations and read errors give 0.
 */
fun getRotateDegree(path: String): Int {
    var degree = 0
    try {
        val exifInterface = ExifInterface(path)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        degree = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {

    }
    return degree
}


/**
 * Rotating a 400×300 bitmap by 90 gives 300×400. The input is recycled when a new bitmap is made,
 * so the caller must not use it afterwards. On OutOfMemoryError the input comes back unchanged.
 */
fun rotatingImageView(angle: Int, bitmap: Bitmap): Bitmap {

    //旋转图片 动作
    val matrix = Matrix();
    matrix.postRotate(angle.toFloat())
    // 创建新的图片
    val bmp: Bitmap? = try {
        val resizedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true);
        resizedBitmap
    } catch (e: OutOfMemoryError) {
        null
    }
    val returnBm: Bitmap = bmp ?: return bitmap;

    if (bitmap != returnBm) {
        bitmap.recycle()
    }
    return returnBm;
}

/**
 * 缩放图片
 * @param fScale 压缩比例0~1
 */
fun compressImage(argBitmap: Bitmap, fScale: Float): Bitmap {
    // The factors come from the truncated target size so the output has exact integer sides: width
    // 1001 at 0.5 gives a factor of 500/1001, so 500 px. The input is recycled whenever a new
    // bitmap is returned.
    val iWidth = argBitmap.getWidth();
    val iHeight = argBitmap.getHeight();
    val matrix = Matrix();
    matrix.postScale(
        (iWidth * fScale).toInt() / iWidth.toFloat(),
        (iHeight * fScale).toInt() / iHeight.toFloat()
    )
    val bmp =
        Bitmap.createBitmap(argBitmap, 0, 0, iWidth, iHeight, matrix, true);
    if (argBitmap != bmp) {
        argBitmap.recycle()
    }
    return bmp;
}

fun checkAppInstall(
    packageName: String,
    action: (Boolean) -> Unit
) {
    // Calls action synchronously. On Android 11 and later the list holds only packages visible to
    // this app, and before init action is never called.
    mApp?.apply {
        val packageManager = packageManager
        val pinfoList = packageManager.getInstalledPackages(0)
        val packageList = ArrayList<String>()
        if (pinfoList.isNotEmpty()) {
            for (i in pinfoList.indices) {
                val pn = pinfoList[i].packageName
                packageList.add(pn)
            }
            action(packageList.contains(packageName))
        } else {
            action(false)
        }

    }
}

fun refreshGallery(filePath:String){
    val contentUri: Uri = Uri.fromFile(File(filePath))
    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
    mApp?.sendBroadcast(mediaScanIntent)
}

fun notifyGalleryRefresh(context: Context,fileUri:Uri) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = fileUri
        context.sendBroadcast(intent)
}

/**
 * Matches any eleven consecutive digits without anchors: "12345678901" becomes "123****8901", and
 * in a longer digit run only the first eleven are masked.
 */
fun hide4Phone(phone: String): String {
    val regex = """(\d{3})\d{4}(\d{4})""".toRegex()

    return phone.replace(regex, "$1****$2")
}
/**
 * ImageDecoder needs API 28; decode errors are only printed.
 */
fun initWebp(imageId:Int, iv: ImageView){
    try {
        val source: ImageDecoder.Source = ImageDecoder.createSource(mApp!!.resources, imageId);
        showImageSource(source,iv)
    } catch (exception: Exception) {
        exception.printStackTrace();
    }

}


fun initWebp(imageId:File, iv: ImageView){
    try {
        val source: ImageDecoder.Source = ImageDecoder.createSource(imageId);
        showImageSource(source,iv)
    } catch (exception: Exception) {
        exception.printStackTrace();
    }

}
@Throws(IOException::class)
private fun showImageSource(source: ImageDecoder.Source,iv: ImageView) {

    // Decodes on the calling thread. Animated WebP or GIF sources give an Animatable drawable,
    // started through iv.drawable, which is d just set.
    val d = ImageDecoder.decodeDrawable(source);

   iv.setImageDrawable(d);
     if (d is Animatable) {
         (iv.drawable as Animatable).start();
     }
}

/**
 * 将string写入txt文件
 * @param content
 * @param filePath 文件夹路径
 * @param fileName 文件名
 * @param append 是否追加写入
 */
fun writeTxtFile(content: String, filePath: String, fileName: String,append:Boolean):Boolean  {
    // Parent folders are created when missing. A newline follows content, append false overwrites
    // the file, and the result is false on IOException.
    val strFilePath= "$filePath/$fileName"
    val file = File(strFilePath)
    try {
        if(!file.parentFile.exists()){//文件夹不存在，创建出来
            file.parentFile.mkdirs()
        }
        val fw = FileWriter(filePath+"/"+fileName,append)
        try {
            fw.write("$content\n");
        } finally {
            fw.close()
        }
    }catch (e: IOException) {
        return false
    }
    return true
}

fun copyAssetFile(fileName: String, targetFilePath: String, targetFileName: String):String {
    var inputStream: InputStream?=null
    var fileOutputStream: FileOutputStream?=null
    // Copies in 1 KB chunks into a folder that must already exist. IOExceptions go to p, and the
    // target folder path is returned whether or not the copy worked.
    try {
        inputStream = mApp!!.assets.open(fileName)
        fileOutputStream = FileOutputStream(File(targetFilePath, targetFileName))
        val buffer = ByteArray(1024)
        var byteCount=0
        while (inputStream.read(buffer).also { byteCount = it }!=-1) {
            fileOutputStream.write(buffer, 0, byteCount)
        }
        fileOutputStream.flush()
    } catch (e: IOException) {
        p(e.toString())
    } finally {
        try {
            inputStream?.close()
            fileOutputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return targetFilePath

}

/**
 * Posts to the file-level handler, so action runs on that handler's looper; no handle is returned
 * for cancelling.
 */
fun delay(delayTime: Long = 500L, action: () -> Unit) {
    handler.postDelayed( {
        action()
    },delayTime)
}

/**
 * Same steps as createViewBitmap: exact measure, layout at the origin, then drawing onto white.
 */
fun createBitmap(v: View, width: Int, height: Int): Bitmap {
    var bitmap: Bitmap? = null
    v.measure(
        View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.EXACTLY
        ),
        View.MeasureSpec.makeMeasureSpec(
            height,
            View.MeasureSpec.EXACTLY
        )
    )
    v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    bitmap = Bitmap.createBitmap(
        v.width, v.height,
        Bitmap.Config.ARGB_8888
    )
    val c = Canvas(bitmap)
    c.drawColor(Color.WHITE)
    /** 如果不设置canvas画布为白色，则生成透明  */
    v.draw(c)
    return bitmap
}
