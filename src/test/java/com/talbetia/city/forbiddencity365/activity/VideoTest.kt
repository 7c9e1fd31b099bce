package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.widget.LoginView
import com.talbetia.city.forbiddencity365.widget.ShareView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import com.talbetia.city.forbiddencity365.resetTapGuards
import com.talbetia.city.forbiddencity365.shown
import com.talbetia.city.forbiddencity365.until
import com.talbetia.city.forbiddencity365.util.delete
import start.Device

/** Videos: a theme's video list, the player (play, pause, seek), collect behind login, the collected list, share. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @Before
    fun guards() = resetTapGuards()

    @After
    fun clear() {
        delete()
        server.BackendServer.reset()
    }

    private fun list(device: Device, type: String, linkId: Int, title: String) {
        device.open(Intent(device.app, VideoListShowActivity::class.java)
            .putExtra("intentType", type).putExtra("intentType_themeList", linkId).putExtra("intentTitleText", title))
        device.until { device.top!!.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount > 0 }
    }

    @Test
    fun aVideoOfTheListPlaysPausesSeeksAndIsCollectedBehindLogin() {
        val device = Device()
        list(device, "intentType_themeList", 2, "视频合集")
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("视频合集", "太和殿的一天", "角楼修缮", "御花园四季", "文物医院")))
        device.step("tap:太和殿的一天")
        val video = device.top!!
        assertEquals(VideoShowActivity::class.java, video.javaClass)
        assertTrue(device.texts().toString(), device.texts().contains("#太和殿的一天"))
        val player = video.findViewById<PlayerView>(R.id.pvVideo).player!!
        device.until(10000) { player.playbackState == Player.STATE_READY }
        assertTrue(player.isPlaying)
        device.step("tap:ivPlay")
        assertFalse(player.playWhenReady)
        device.step("tap:ivPlay")
        assertTrue(player.playWhenReady)
        device.step("swipe:pbSeek:right")
        assertTrue(player.currentPosition >= 600)

        device.step("tap:ivShare")
        assertTrue(device.shown(ShareView::class.java))
        device.step("tap:ivBg")
        device.advance(500)
        device.step("tap:ivCollect")
        assertTrue(device.shown(LoginView::class.java))
        device.signIn("weibo", "videos")
        device.step("tap:ivSina")
        assertTrue(device.until { video.findViewById<View>(R.id.ivCollect).isSelected })
        device.step("back")

        list(device, "intentType_collectList", 0, "我的视频")
        assertEquals(1, device.top!!.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount)
        assertTrue(device.texts().toString(), device.texts().contains("太和殿的一天"))
    }

    /** Paused and then sought, the video keeps its play button shown and not playing past the 5 s auto-hide. */
    @Test
    fun aPausedVideoSoughtKeepsItsPlayButton() {
        val device = Device()
        list(device, "intentType_themeList", 2, "视频合集")
        device.step("tap:太和殿的一天")
        val video = device.top!!
        val player = video.findViewById<PlayerView>(R.id.pvVideo).player!!
        device.until(10000) { player.playbackState == Player.STATE_READY }
        device.step("tap:ivPlay")
        assertFalse(player.playWhenReady)
        device.step("swipe:pbSeek:right")
        device.until(10000) { player.playbackState == Player.STATE_READY }
        device.advance(6000)
        val play = video.findViewById<View>(R.id.ivPlay)
        assertEquals(View.VISIBLE, play.visibility)
        assertFalse(play.isSelected)
    }
}
