package com.talbetia.city.forbiddencity365.widget

import android.content.Intent
import com.talbetia.city.forbiddencity365.activity.SetActivity
import com.talbetia.city.forbiddencity365.manager.clear
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.put
import com.umeng.socialize.UMShareAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import start.Device

/** Login through WeChat or Weibo from the login panel that an action behind login shows. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginViewTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @After
    fun forget() {
        UMShareAPI.platformAnswers.clear()
        clear()
        server.BackendServer.reset()
    }

    private fun panel(device: Device, done: () -> Unit = {}) {
        device.open(Intent(device.app, SetActivity::class.java))
        login(device.top!!, done)
        device.advance(500)
    }

    @Test
    fun weChatsAnswerComesBackThroughWXEntryActivityAndIsExchangedForAToken() {
        val device = Device()
        var ran = false
        panel(device) { ran = true }
        device.signIn("weixin", "wx-code-1")
        device.step("tap:ivWx")
        repeat(60) { if (findPreference("TOKEN", "").isEmpty()) device.advance(250) } // the first call in a JVM is slow
        assertEquals(SetActivity::class.java, device.top!!.javaClass)
        assertTrue(findPreference("TOKEN", "").isNotEmpty())
        assertEquals("WXLOGIN", findPreference("LOGINTYPE", ""))
        assertTrue(findPreference("USER_ID", "").isNotEmpty())
        assertTrue(ran)
        assertTrue(runCatching { device.find("ivWx") }.isFailure)
    }

    @Test
    fun refusedCancelledAndExpiredLoginsLeaveNoToken() {
        val device = Device()
        var ran = false
        panel(device) { ran = true }
        device.step("tap:ivWx") // WeChat not installed
        device.signIn("weixin", "") // WeChat is installed and the user denies the request
        device.step("tap:ivWx")
        assertEquals(SetActivity::class.java, device.top!!.javaClass) // back on the login panel
        device.signIn("weibo", "") // Weibo answers without a token: the server refuses it
        device.step("tap:ivSina")
        device.advance(1000)
        assertEquals("", findPreference("TOKEN", ""))
        device.step("tap:ivBg") // the user closes the panel
        device.advance(500)
        assertTrue(runCatching { device.find("ivSina") }.isFailure)
        assertFalse(ran)

        put("expired-token", "TOKEN")
        put("WBLOGIN", "LOGINTYPE")
        getUserInfo { }
        device.advance(1500)
        assertEquals("", findPreference("TOKEN", ""))
        assertEquals("", findPreference("LOGINTYPE", ""))
    }
}
