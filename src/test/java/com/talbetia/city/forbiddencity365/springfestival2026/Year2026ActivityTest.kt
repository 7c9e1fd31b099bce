package com.talbetia.city.forbiddencity365.springfestival2026

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.QuestionListActivity1
import com.talbetia.city.forbiddencity365.activity.VideoShowActivity
import com.talbetia.city.forbiddencity365.widget.LoginView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import com.talbetia.city.forbiddencity365.resetTapGuards
import com.talbetia.city.forbiddencity365.reveal
import com.talbetia.city.forbiddencity365.shown
import com.talbetia.city.forbiddencity365.until
import com.talbetia.city.forbiddencity365.util.delete
import start.Device

/** The seasonal 2026 page an out-link card of linkType 8 opens. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Year2026ActivityTest {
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

    private fun open(device: Device, linkId: Int, title: String) {
        device.open(Intent(device.app, Year2026Activity::class.java)
            .putExtra("intentType_themeList", linkId).putExtra("intentTitleText", title).putExtra("intentParam1", 1))
        device.until(10000) { device.top!!.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount > 0 && device.texts().contains("进入答题专题") }
    }

    @Test
    fun seasonalPageShowsItsCarouselTopicAndFeedAndTheTopicNeedsLogin() {
        val device = Device()
        open(device, 7, "2026新春")
        val page = device.top!!
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("2026新春", "故宫的雪", "进入答题专题")))
        val feed = page.findViewById<RecyclerView>(R.id.rvBeautiful)
        assertEquals(5, feed.adapter!!.itemCount)

        device.step("tap:进入答题专题")
        assertTrue(device.shown(LoginView::class.java))
        device.signIn("weibo", "year2026")
        device.step("tap:ivSina")
        device.until { device.top!!.javaClass == QuestionListActivity1::class.java }
        assertEquals(QuestionListActivity1::class.java, device.top!!.javaClass)
        device.step("back")

        device.reveal("太和殿的一天")
        device.step("tap:太和殿的一天")
        assertEquals(VideoShowActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun aThemeWithNoItemsEndsLoadingAtTheFirstEmptyPage() {
        val device = Device()
        open(device, 6, "参观须知")
        val page = device.top!!
        val feed = page.findViewById<RecyclerView>(R.id.rvBeautiful)
        assertEquals(0, feed.adapter!!.itemCount)
        page.findViewById<SmartRefreshLayout>(R.id.srl).autoLoadMore()
        assertTrue(device.until { page.findViewById<View>(R.id.tvBottom).visibility == View.VISIBLE })
    }
}
