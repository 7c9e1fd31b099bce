package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.provider.MediaStore
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerDayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import com.talbetia.city.forbiddencity365.until
import start.Device

/** Badges: the Quiz tab's badge strip, the grouped badge wall (earned bright, others grey), a badge's detail, share and save. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BadgeWallTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @Before
    fun loggedOut() {
        server.BackendServer.reset()
        delete("TOKEN", "USER_ID", "LOGINTYPE", "USER_DATA")
    }

    @Test
    fun aBadgeEarnedTodayIsBrightOnTheWallAndItsDetailSharesAndSaves() {
        val device = Device()
        device.open(Intent(device.app, MainActivity::class.java))
        device.advance(1500)
        device.step("tap:Quiz")
        device.until { runCatching { (device.find("adv") as AnswerDayView).getData() }.isSuccess }
        val right = (device.find("adv") as AnswerDayView).getData().answerListTest!!.first { it.isTrue }
        device.signIn("weibo", "badges")
        device.step("tap:${right.answer}")
        device.advance(1000)
        device.step("tap:ivSina")
        device.until { device.texts().contains("恭喜获得勋章") }
        device.step("tap:tvBadgeTip")
        device.advance(1000)
        // The strip's last place is the "more" image: it opens the wall.
        device.step("tap:ic_more_badge")
        device.until { device.texts().contains("今日答对") }
        assertEquals(BadgeWallActivity::class.java, device.top!!.javaClass)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("徽章墙", "每日一题", "学识", "今日答对", "连续答对")))
        val color = { name: String -> (device.find(name) as TextView).currentTextColor }
        assertEquals(device.app.getColor(R.color.c_d09250), color("今日答对"))
        assertEquals(device.app.getColor(R.color.c_bcbcbc), color("连续答对"))
        device.step("tap:ivBadge")
        device.until { device.texts().any { it.endsWith("获得") } }
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("答对一次每日一题") })
        assertTrue(device.texts().any { it.endsWith("获得") })
        device.until { runCatching { device.find("llShare") }.isSuccess }
        device.step("tap:ivDownload")
        // Saved through the MediaStore into the gallery.
        assertTrue(shadowOf(device.app.contentResolver).insertStatements.any { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) })
        device.advance(1000)
        device.step("tap:ivSina")
        device.until { device.texts().contains("分享达人") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("恭喜获得勋章", "分享达人")))
    }
}
