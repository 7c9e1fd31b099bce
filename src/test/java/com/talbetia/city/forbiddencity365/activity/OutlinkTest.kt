package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.widget.X5WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import com.talbetia.city.forbiddencity365.resetTapGuards
import com.talbetia.city.forbiddencity365.until
import start.Device

/** Links: a theme's link list; a link opens in the in-app browser page with its title. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OutlinkTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @Before
    fun guards() = resetTapGuards()

    @Test
    fun aLinkOfTheListOpensInTheInAppBrowserWithItsTitle() {
        val device = Device()
        device.open(Intent(device.app, OutlinkListShowActivity::class.java)
            .putExtra("intentType_themeList", 5).putExtra("intentTitleText", "推荐链接"))
        device.until { device.top!!.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount > 0 }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("推荐链接", "全景太和殿", "参观须知", "雪景图集")))
        assertEquals(3, device.top!!.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount)
        device.step("tap:参观须知")
        val browser = device.top!!
        assertEquals(OutlinkActivity::class.java, browser.javaClass)
        assertTrue(device.texts().toString(), device.texts().contains("参观须知"))
        val web = browser.findViewById<ViewGroup>(R.id.flWebContainer).getChildAt(0) as X5WebView
        assertEquals("https://links.museum-app.example/zjc365/visit.html", shadowOf(web.view as WebView).lastLoadedUrl)
    }
}
