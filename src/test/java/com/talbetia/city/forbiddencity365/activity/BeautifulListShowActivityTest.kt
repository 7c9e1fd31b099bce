package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.view.View
import com.talbetia.city.forbiddencity365.databinding.ActivityBeautifulListShowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import start.Device

/** The photo list screen: a topic's photos, its contributions, a theme, a search word or the collection, paged. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BeautifulListShowActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    private fun list(device: Device, vararg extras: Pair<String, Any>): ActivityBeautifulListShowBinding {
        val intent = Intent(device.app, BeautifulListShowActivity::class.java)
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        device.open(intent)
        device.advance(800)
        return (device.top as BeautifulListShowActivity).binding
    }

    private fun ActivityBeautifulListShowBinding.count() = rvBeautiful.adapter!!.itemCount

    @Test
    fun listsAsItsCallersStartIt() {
        val device = Device()
        // A topic's photos (the banner of a theme list, photoSourceType 1), without names.
        var b = list(device, "intentType" to "intentType_subjectId", "intentType_subjectId" to 2, "intentTitleText" to "秋色", "intentParam1" to 0)
        assertEquals(2, b.count())
        assertTrue(device.texts().contains("秋色"))
        assertTrue(device.texts().none { it == "延禧宫" })
        // Contributions to a topic, with names.
        b = list(device, "intentType" to "intentType_contribute", "intentType_subjectId" to 1, "intentTitleText" to "故宫的雪", "intentParam1" to 1)
        assertEquals(2, b.count())
        assertTrue(device.texts().contains("断虹桥"))
        // A recommended theme's photos.
        b = list(device, "intentType" to "intentType_themeList", "intentType_themeList" to 4, "intentTitleText" to "雪景图集")
        assertEquals(5, b.count())
        // A search word: the photos found; scrolling past them reaches the last page.
        b = list(device, "intentType" to "intentType_searchKey", "intentType_searchKey" to "雪", "intentTitleText" to "雪")
        assertEquals(7, b.count())
        repeat(3) { device.step("swipe:rvBeautiful:up") }
        device.advance(800)
        assertEquals(7, b.count())
        assertEquals(View.VISIBLE, b.tvBottom.visibility)
        // A tap opens the photo's detail.
        device.step("tap:太和殿")
        device.advance(800)
        assertEquals(BeautifulPictureDetailActivity::class.java, device.top!!.javaClass)
        device.step("back")
        // The collection of a user not signed in is empty.
        b = list(device, "intentType" to "intentType_collectList", "intentTitleText" to "我的收藏")
        assertEquals(0, b.count())
        assertEquals(View.VISIBLE, b.llEmpty.visibility)
        assertEquals(View.GONE, b.srl.visibility)
    }
}
