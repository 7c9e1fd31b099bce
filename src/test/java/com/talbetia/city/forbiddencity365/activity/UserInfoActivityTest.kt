package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.manager.clear
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.manager.login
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
import java.io.File
import java.net.URL

/** Editing the profile in UserInfoActivity (the Me header's edit icon opens it). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserInfoActivityTest {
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

    /** Logs in through the login panel with Weibo's answer, then opens the profile screen. */
    private fun profile(device: Device) {
        device.open(Intent(device.app, SetActivity::class.java))
        login(device.top!!) {}
        device.signIn("weibo", "profile-user")
        device.step("tap:ivSina")
        repeat(60) { if (findPreference("TOKEN", "").isEmpty()) device.advance(250) } // the first call in a JVM is slow
        assertTrue(findPreference("TOKEN", "").isNotEmpty())
        device.open(Intent(device.app, UserInfoActivity::class.java))
        device.advance(1000)
    }

    @Test
    fun theProfileIsSaved() {
        val device = Device()
        profile(device)
        device.step("type:etUserName=故宫猫")
        device.step("tap:tvUserSex")
        device.step("tap:OK")
        device.step("tap:tvUserAddress")
        device.step("tap:OK")
        device.step("type:etUserAddress=景山前街4号")
        device.step("type:etUserPhone=13800000000")
        device.step("tap:tvUpdate")
        device.advance(2000)
        assertEquals("保存成功", toast())
        var user: com.talbetia.city.forbiddencity365.bean.UserBean? = null
        getUserInfo { user = it }
        device.advance(1000)
        assertEquals("故宫猫", user!!.userName)
        assertEquals(1, user!!.gender)
        assertEquals("13800000000", user!!.phone)
    }

    /** The avatar: picked from the gallery after the permission is allowed, cropped square, uploaded and saved with the profile. */
    @Test
    fun anAvatarIsPickedCroppedUploadedAndSaved() {
        val device = Device()
        profile(device)
        val photo = File(device.app.cacheDir, "pick.png")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        device.photo(photo)
        device.step("tap:ivHead")
        device.step("tap:tvAlbum")
        device.step("allow")
        assertEquals(PictureSelectorSupporterActivity::class.java, device.top!!.javaClass)
        device.step("tap:btnCheck")
        device.step("tap:ps_tv_complete")
        device.advance(1000)
        device.step("tap:tvUpdate")
        device.advance(2000)
        assertEquals("保存成功", toast())
        var user: com.talbetia.city.forbiddencity365.bean.UserBean? = null
        getUserInfo { user = it }
        device.advance(1000)
        val avatar = URL("https://media.example" + user!!.userAvatar).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(avatar.width, avatar.height) // 1:1
    }

    @Test
    fun anEmptyNicknameIsNotSaved() {
        val device = Device()
        profile(device)
        device.step("type:etUserName=")
        device.step("tap:tvUpdate")
        device.advance(500)
        assertEquals("昵称不能为空", toast())
    }
}
