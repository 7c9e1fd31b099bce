package com.talbetia.city.forbiddencity365.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import start.Device

/**
 * The screens within a few touches of the start on a phone of 360 by 740 dp (the tabs, the filter panel, a photo, the
 * settings and the login panel): every control that shows has a size, lies on the screen (or in a list or scroll view
 * that brings it there) and takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    private val device = Device()
    private val faults = ArrayList<String>()

    @After
    fun close() = device.close()

    @Test
    fun controlsFromTheStartAreReachable() {
        device.launch()
        device.advance(2000)
        check("agreement")
        listOf("tap:Agree", "wait:3000", "swipe:vp2", "swipe:vp2", "swipe:vp2", "tap:vp2", "wait:4000").forEach(device::step)
        check("home")
        for (tab in listOf("Pictures", "Quiz", "Me")) {
            device.step("tap:$tab")
            device.advance(1500)
            check(tab)
            if (tab != "Pictures") continue
            device.step("tap:llMoreFilter") // the filter panel, with its tip on the first opening
            device.advance(500)
            check("filter tip")
            device.step("tap:flTipRoot")
            check("filter")
            device.step("tap:ivClose")
            device.advance(500)
            device.step("tap:太和殿") // a photo's page
            device.advance(1500)
            assertEquals(BeautifulPictureDetailActivity::class.java, device.top!!.javaClass)
            check("photo")
            device.step("back")
            device.advance(500)
        }
        device.step("tap:ivRight2") // the settings
        device.advance(1000)
        assertEquals(SetActivity::class.java, device.top!!.javaClass)
        check("settings")
        device.step("back")
        device.advance(800)
        device.step("tap:tvLogin")
        device.advance(500)
        check("login")
        assertEquals("", faults.joinToString("\n"))
    }

    /** Notes each control on screen that is 0 px, off the screen, or that a touch at its centre doesn't reach. */
    private fun check(screen: String) {
        for (root in device.windows()) {
            // what lies under a backdrop that takes the whole window's touches (an open panel's) is not to be reached
            val all = device.views(root).filter { it.isShown }.toList()
            val backdrop = all.indexOfLast { it.isClickable && it.width >= root.width && it.height >= root.height }
            for (v in all.drop(backdrop + 1).filter { it.isClickable }) {
                val name = "$screen: ${v.javaClass.simpleName} ${if (v.id > 0) v.resources.getResourceEntryName(v.id) else (v as? TextView)?.text ?: ""}"
                if (v.width == 0 || v.height == 0) { faults += "$name is 0 px"; continue }
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val inWindow = at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= root.width && at[1] + v.height <= root.height
                val shown = Rect()
                val cx = at[0] + v.width / 2
                val cy = at[1] + v.height / 2
                if (!v.getGlobalVisibleRect(shown) || !shown.contains(cx, cy)) {
                    if (!inWindow && !scrolls(v.parent)) faults += "$name is off the screen"
                    continue
                }
                val hit = device.taker(root, cx.toFloat(), cy.toFloat())
                if (hit == null || hit !== v && !device.within(hit, v)) faults += "$name is covered by ${hit?.javaClass?.simpleName} ${hit?.id?.takeIf { it > 0 }?.let(v.resources::getResourceEntryName) ?: ""}"
            }
        }
    }

    /** Whether a parent brings its content into sight: a scroll view, a list or a pager. */
    private fun scrolls(parent: ViewParent?): Boolean = (parent as? View)?.run {
        canScrollVertically(1) || canScrollVertically(-1) || canScrollHorizontally(1) || canScrollHorizontally(-1) || scrolls(getParent())
    } ?: false
}
