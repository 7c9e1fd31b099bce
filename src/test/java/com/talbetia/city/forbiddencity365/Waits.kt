package com.talbetia.city.forbiddencity365

import android.graphics.Rect
import com.talbetia.city.forbiddencity365.util.first
import start.Device

/**
 * Lets the device's time pass until [done] holds, at most [ms]: the backend stand-in answers on its own
 * threads, so how much device time a request takes depends on the machine. Then lets the screen lay out.
 */
fun Device.until(ms: Long = 60000, done: () -> Boolean): Boolean {
    var left = ms
    while (!done() && left > 0) {
        advance(250)
        left -= 250
    }
    advance(300)
    return done()
}

/**
 * The app's tap guards (first, and UtilKt's private vClickTime) keep their times across the tests of one JVM,
 * while the device's clock starts again with each test: set them back so the first taps count.
 */
fun resetTapGuards() {
    first = 0L
    Class.forName("com.talbetia.city.forbiddencity365.util.UtilKt").getDeclaredField("vClickTime")
        .apply { isAccessible = true }.setLong(null, 0L)
}

/** Scrolls the page so the view with [text] is on screen, as a user scrolls to what they want to tap. */
fun Device.reveal(text: String) {
    val view = find(text)
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    advance(500)
}

/** Whether a panel of [type] (the login or share panel, a badge toast, a preview) lies over the top screen's content. */
fun Device.shown(type: Class<*>): Boolean = top!!.findViewById<android.view.ViewGroup>(android.R.id.content)
    .let { c -> (0 until c.childCount).any { type.isInstance(c.getChildAt(it)) } }
