package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.adapter.ShareAppImgAdapter
import com.talbetia.city.forbiddencity365.bean.UserBean
import com.talbetia.city.forbiddencity365.manager.clear
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.nightShareAppImg
import com.talbetia.city.forbiddencity365.util.findPreference
import com.umeng.socialize.UMShareAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import start.Device
import java.io.File

/** Sharing the app: a day or night poster, shared through WeChat (share points on the server). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ShareAppActivityTest {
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

    private fun score(device: Device): Int {
        var user: UserBean? = null
        getUserInfo { user = it }
        repeat(20) { if (user == null) device.advance(250) }
        return user!!.score
    }

    @Test
    fun aNightPosterIsShared() {
        val device = Device()
        device.open(Intent(device.app, SetActivity::class.java))
        login(device.top!!) {}
        device.signIn("weibo", "sharer")
        device.step("tap:ivSina")
        repeat(60) { if (findPreference("TOKEN", "").isEmpty()) device.advance(250) }
        shadowOf(device.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val before = score(device)
        device.open(Intent(device.app, ShareAppActivity::class.java))
        device.step("tap:ivDay")
        val pager = device.find("vp2") as ViewPager2
        assertEquals(nightShareAppImg[0], (pager.adapter as ShareAppImgAdapter).list[0])
        // QQ is not on the device: its button is dimmed and shares nothing
        assertEquals(0.25f, device.find("ivQQ").alpha)
        device.step("tap:ivWx")
        device.advance(1000)
        assertTrue(score(device) > before)
    }

    /** Saving the poster: it goes into the gallery (a file in Pictures) and the saved tip shows. */
    @Test
    fun thePosterIsSavedToTheGallery() {
        val device = Device()
        device.open(Intent(device.app, ShareAppActivity::class.java))
        device.step("tap:ivDownload")
        assertTrue(device.find("ivSaveTip").isShown)
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + device.app.packageName).listFiles()!!
        assertTrue(saved.single().length() > 0)
    }
}
