package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.manager.clear
import com.talbetia.city.forbiddencity365.util.findPreference
import com.umeng.socialize.UMShareAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import start.Device

/** Settings (version, login type, cache, privacy, about) and the account behind login (log out, deregister). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SetActivityTest {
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

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(R.id.tvToastContent)?.text?.toString()

    /** Settings, then the account row: the login panel shows, WeChat signs in and the account screen opens. */
    private fun account(device: Device) {
        device.open(Intent(device.app, SetActivity::class.java))
        device.signIn("weixin", "set-user")
        device.step("tap:flAccount")
        device.step("tap:ivWx")
        repeat(60) { if (device.top !is AccountActivity) device.advance(250) } // the first call in a JVM is slow
        assertEquals(AccountActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun settingsRowsAndLogout() {
        val device = Device()
        device.open(Intent(device.app, SetActivity::class.java))
        assertTrue(device.texts().contains("v3.0.261026"))
        device.step("tap:flClear")
        device.step("tap:确定")
        device.advance(1000)
        assertEquals("清理完成", toast())
        device.step("tap:flAgreement")
        assertEquals(WebShowActivity::class.java, device.top!!.javaClass)
        device.step("back")
        device.advance(600)
        device.step("tap:flAboutUs")
        assertEquals(AboutActivity::class.java, device.top!!.javaClass)
        device.step("back")
        device.advance(600)

        account(device)
        device.step("tap:flLogout")
        device.step("tap:确定")
        assertEquals(null, device.top) // account and settings close (event 14)
        assertEquals("", findPreference("TOKEN", ""))
    }

    @Test
    fun deregisterClearsTheLoginAndTheAccount() {
        val device = Device()
        account(device)
        val id = findPreference("USER_ID", "")
        device.step("tap:flSignOut")
        device.step("tap:确定")
        device.advance(1000)
        assertEquals(null, device.top) // account and settings close (event 14)
        assertEquals("", findPreference("TOKEN", ""))
        device.open(Intent(device.app, SetActivity::class.java))
        device.step("tap:flAccount")
        device.step("tap:ivWx")
        device.advance(1000)
        assertTrue(findPreference("USER_ID", "") != id) // the same WeChat user comes back as a new account
    }
}
