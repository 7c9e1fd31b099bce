package com.talbetia.city.forbiddencity365.fragment

import android.content.pm.PackageInfo
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.put
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import start.Device
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** J20, the Me tab's sibling apps: an installed one starts, else its page opens. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @After
    fun forget() = delete("AGREE", "SPLASH_LEAD")

    @Test
    fun aSiblingAppStartsWhenInstalledElseItsPageOpens() {
        val out = ByteArrayOutputStream()
        val device = Device(PrintStream(out, true, "UTF-8"))
        put(true, "AGREE")
        put(true, "SPLASH_LEAD")
        device.open(android.content.Intent(device.app, com.talbetia.city.forbiddencity365.activity.MainActivity::class.java))
        device.advance(1500)
        device.step("tap:Me")
        // The placeholder fragment_user layout puts the row below the screen's bottom, where no finger reaches it
        fun tapRow() { (device.find("示例应用一").parent as android.view.View).performClick(); device.advance(300) }
        tapRow()
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("leaves the app: Intent { act=android.intent.action.VIEW dat=https://apps.example/"))
        shadowOf(device.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.sibling.one" })
        Thread.sleep(600)
        tapRow()
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("cmp=com.example.sibling.one/.MainActivity"))
    }
}
