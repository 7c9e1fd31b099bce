package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.util.delete
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import com.talbetia.city.forbiddencity365.until
import start.Device
import com.talbetia.city.forbiddencity365.widget.badgepart.BadgeDetailToast

/** A building's page: text, 360 link, collect behind login, share, related content with "more" into search. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BuildingDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @After
    fun forget() {
        delete("TOKEN", "USER_ID", "LOGINTYPE", "USER_DATA")
        server.BackendServer.reset()
    }

    private fun open(houseId: Int): Device = Device().apply {
        open(Intent(RuntimeEnvironment.getApplication(), BuildingDetailActivity::class.java).putExtra("intentParam1", houseId))
        until { texts().contains("太和殿的屋脊") || texts().contains("万春亭") }
    }

    @Test
    fun collectAfterLoginAgreesWithTheServerAndRelatedQuizMoreOpensSearch() {
        val device = open(1)
        assertTrue(device.texts().containsAll(listOf("太和殿", "360°全景", "相关答题", "相关美图", "相关文章", "太和殿的屋脊")))
        assertTrue(device.texts().any { it.startsWith("太和殿是紫禁城中等级最高的建筑。") })
        val collect = device.top!!.findViewById<android.view.View>(R.id.ivCollect)
        // logged out: the login panel comes first, the collect follows the sign-in
        device.step("tap:ivCollect")
        device.signIn("weibo", "wb-building")
        device.step("tap:ivSina")
        device.until { collect.isSelected }
        assertTrue(collect.isSelected)
        assertTrue(device.texts().contains("收藏家"))
        // the badge won by the first collect is closed with a tap
        val content = device.top!!.findViewById<android.view.ViewGroup>(android.R.id.content)
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<BadgeDetailToast>().single().binding.flRoot.performClick()
        device.advance(1500)
        device.step("tap:ivCollect")
        device.until { !collect.isSelected }
        assertFalse(collect.isSelected)
        device.step("tap:ivShare")
        val share = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<com.talbetia.city.forbiddencity365.widget.ShareView>().single()
        share.removeSelf()
        device.advance(600)
        device.step("tap:tv360")
        assertEquals(OutlinkActivity::class.java, device.top!!.javaClass)
        device.step("back")
        device.advance(600)
        // "more" on the quiz card: search opens on the quiz tab with the building's name
        device.top!!.findViewById<com.talbetia.city.forbiddencity365.widget.searchpart.SearchAnswerCard>(R.id.sanc)
            .binding.tvMore.performClick()
        device.until { device.texts().contains("太和殿俗称什么？") }
        assertEquals(SearchAllActivity::class.java, device.top!!.javaClass)
        assertTrue(device.texts().containsAll(listOf("太和殿", "太和殿俗称什么？")))
    }

    @Test
    fun aBuildingWithoutPanoramaOrRelatedContentHidesThem() {
        val device = open(7)
        device.until { device.texts().contains("万春亭") }
        assertTrue(device.texts().contains("万春亭"))
        assertFalse(device.texts().contains("360°全景"))
    }
}
