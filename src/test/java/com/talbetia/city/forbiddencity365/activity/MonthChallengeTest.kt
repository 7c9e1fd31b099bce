package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.findPreference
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
import com.talbetia.city.forbiddencity365.until
import start.Device
import java.net.HttpURLConnection
import java.net.URL

/** The monthly challenge and points: the home card's challenge page, its task rows and the paged points history. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MonthChallengeTest {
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

    private fun signedIn(): Device {
        val device = Device()
        device.open(Intent(device.app, MainActivity::class.java))
        device.advance(1500)
        device.signIn("weibo", "month")
        device.step("tap:查看挑战")
        device.advance(1000)
        device.step("tap:ivSina")
        device.until { device.texts().contains("0/100") }
        return device
    }

    /** A category answer made by the same user through the backend, for points rows beyond one page. */
    private fun categoryAnswer() {
        val c = URL("https://api.example/app/zjctopicanswer/tagCategoryAnswer").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer " + findPreference("TOKEN", ""))
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("tagCategoryId=1&rightNum=1".toByteArray()) }
        val body = c.inputStream.bufferedReader().readText()
        assertTrue(body, body.contains("\"code\":0"))
    }

    @Test
    fun theHomeCardOpensTheChallengeWhoseTaskRowsSwitchTabsOrOpenShareApp() {
        val device = signedIn()
        assertEquals(MonthChallengeRuleActivity::class.java, device.top!!.javaClass)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("月度挑战", "0/100", "紫禁城智识问答", "每日一题")))
        device.step("tap:每天答对一道题，即可获得学识值")
        device.until { (device.top as? MainActivity)?.fragmentList?.get(2)?.isHidden == false }
        val main = device.top as MainActivity
        assertFalse(main.fragmentList[2].isHidden)
        device.open(Intent(device.app, MonthChallengeRuleActivity::class.java))
        device.step("swipe:rvList:up")
        device.advance(500)
        device.step("tap:把APP分享给朋友")
        device.advance(500)
        assertEquals(ShareAppActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun thePointsHistoryShowsTheScoreAndLoadsItsNextPage() {
        val device = signedIn()
        repeat(12) { categoryAnswer() }
        device.open(Intent(device.app, ScoreHistoryListActivity::class.java))
        device.until { device.texts().contains("+1") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("12", "/100", "题库答题 宫殿建筑", "+1")))
        val list = device.find("rvList") as RecyclerView
        assertEquals(10, list.adapter!!.itemCount)
        repeat(4) { device.step("swipe:rvList:up") }
        device.until { list.adapter!!.itemCount == 12 }
        assertEquals(12, list.adapter!!.itemCount)
    }
}
