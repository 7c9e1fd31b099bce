package com.talbetia.city.forbiddencity365.fragment

import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.talbetia.city.forbiddencity365.bean.UserBean
import com.talbetia.city.forbiddencity365.manager.clear
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.util.findPreference
import com.umeng.socialize.UMShareAPI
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
import java.io.File
import java.net.URL
import java.io.PrintStream

/** The Me tab's sibling apps: an installed one starts, else its page opens. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @After
    fun forget() {
        delete("AGREE", "SPLASH_LEAD")
        UMShareAPI.platformAnswers.clear()
        clear()
        server.BackendServer.reset()
    }

    /** The Me header's cover: picked after the permission is allowed, cropped 16:9, uploaded, then saved from its preview. */
    @Test
    fun aCoverIsPickedCroppedUploadedAndSaved() {
        val device = Device()
        put(true, "AGREE")
        put(true, "SPLASH_LEAD")
        device.open(android.content.Intent(device.app, com.talbetia.city.forbiddencity365.activity.MainActivity::class.java))
        device.advance(1500)
        device.step("tap:Me")
        val photo = File(device.app.cacheDir, "cover.png")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        device.photo(photo)
        device.signIn("weibo", "cover-user")
        device.step("tap:llChangeBg")
        device.step("tap:ivSina")
        repeat(60) { if (findPreference("TOKEN", "").isEmpty()) device.advance(250) }
        device.step("tap:tvAlbum")
        device.step("allow")
        device.step("tap:btnCheck")
        device.step("tap:ps_tv_complete")
        device.advance(1000)
        device.step("tap:tvSaveCover")
        device.advance(1000)
        var user: UserBean? = null
        getUserInfo { user = it }
        device.advance(1000)
        val cover = URL("https://static.example" + user!!.userBackgroundImage).openStream().use { BitmapFactory.decodeStream(it) }
        assertTrue("${cover.width}x${cover.height}", Math.abs(cover.width * 9 - cover.height * 16) <= 16) // 16:9
        assertTrue(device.find("ivBg").background is BitmapDrawable)
    }

    @Test
    fun aSiblingAppStartsWhenInstalledElseItsPageOpens() {
        val out = ByteArrayOutputStream()
        val device = Device(PrintStream(out, true, "UTF-8"))
        put(true, "AGREE")
        put(true, "SPLASH_LEAD")
        device.open(android.content.Intent(device.app, com.talbetia.city.forbiddencity365.activity.MainActivity::class.java))
        device.advance(1500)
        device.step("tap:Me")
        device.step("tap:示例应用一")
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("leaves the app: Intent { act=android.intent.action.VIEW dat=https://apps.example/"))
        shadowOf(device.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.sibling.one" })
        device.step("tap:示例应用一")
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("cmp=com.example.sibling.one/.MainActivity"))
    }
}
