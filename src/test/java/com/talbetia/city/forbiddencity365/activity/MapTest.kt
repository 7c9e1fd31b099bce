package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import com.talbetia.city.forbiddencity365.until
import start.Device

/** The map of the buildings: area mode, a road's points, keyword search over the points, a point's dialog and page. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    private fun openMap(): Device = Device().apply {
        open(Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java))
        advance(1000)
    }

    @Test
    fun areaModeShowsARoadsBuildingsAndAPointOpensItsPage() {
        val device = openMap()
        device.step("tap:宫区")
        assertTrue(device.texts().containsAll(listOf("内廷中路", "外朝中路")))
        // the middle of the palace map is the outer court's middle road
        device.step("tap:ivPart1")
        device.until { device.texts().contains("保 和 殿") }
        assertTrue(device.texts().containsAll(listOf("太 和 殿", "中 和 殿", "保 和 殿", "外 朝 中 路")))
        assertTrue(device.texts().none { it == "乾 清 宫" })
        device.step("tap:tvName")
        device.until { device.top is BuildingDetailActivity }
        assertEquals(BuildingDetailActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun searchFindsAPointWhoseDialogShowsItsIntro() {
        val device = openMap()
        device.step("tap:ivSearch")
        // a keyword no building has
        device.step("type:etKey=长城")
        device.until { latestToast() != null }
        assertEquals("没有搜索到结果，请重新输入其他关键字搜索", latestToast())
        device.step("type:etKey=坤宁")
        device.until { device.texts().contains("坤宁宫") }
        assertTrue(device.texts().contains("坤宁宫"))
        device.step("tap:tvResult")
        device.step("tap:vBg")
        device.until { device.texts().contains("坤 宁 宫") }
        assertEquals(listOf("坤 宁 宫"), device.texts().filter { it.endsWith("宫") || it.endsWith("殿") })
        device.step("tap:tvName")
        device.until { device.texts().contains("坤宁宫明代为皇后寝宫。") }
        assertTrue(device.texts().containsAll(listOf("坤宁宫", "坤宁宫明代为皇后寝宫。")))
        assertEquals(MapActivity::class.java, device.top!!.javaClass)
    }

    /** A search with the field cleared after a key lists every point, each row with its own name. */
    @Test
    fun anEmptySearchAfterAKeyListsEachPointByItsName() {
        val device = openMap()
        device.step("tap:ivSearch")
        device.step("type:etKey=坤宁")
        device.until { device.texts().contains("坤宁宫") }
        device.step("type:etKey=")
        device.step("search:etKey")
        val names = listOf("太和殿", "中和殿", "保和殿", "乾清宫", "坤宁宫", "延禧宫", "万春亭")
        device.until { device.texts().any { it in names } }
        assertEquals(listOf("太和殿"), device.texts().filter { it in names })
        device.step("swipe:rvList:up")
        assertEquals(listOf("中和殿", "保和殿"), device.texts().filter { it in names })
    }
}

/** The text of the app's latest toast (its own layout, tvToastContent). */
fun latestToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
    ?.findViewById<android.widget.TextView>(com.talbetia.city.forbiddencity365.R.id.tvToastContent)?.text?.toString()
