package com.talbetia.city.forbiddencity365.fragment

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.ArticleDetailActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.activity.OutlinkListShowActivity
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.springfestival2026.Year2026Activity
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
import com.talbetia.city.forbiddencity365.until
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.putPreference
import start.Device

/** The home feed: the Home tab's cards and its paged two-column feed, and where they lead. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendFragmentTest {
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

    private fun home(): Device {
        val device = Device()
        putPreference("AGREE", true)
        putPreference("SPLASH_LEAD", true)
        device.launch()
        device.until { device.top is MainActivity && device.texts().contains("2026新春") && device.top!!.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount > 0 }
        assertEquals(device.texts().toString(), MainActivity::class.java, device.top!!.javaClass)
        return device
    }

    @Test
    fun homeShowsTheCardsAndThePagedFeedWhoseItemsOpenTheirScreens() {
        val device = home()
        val main = device.top!!
        val texts = device.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("农历") })
        assertTrue(texts.toString(), texts.containsAll(listOf("开始今日答题", "进入答题专题", "故宫的雪", "视频合集", "建筑专栏", "2026新春", "太和殿的屋脊")))
        // The theme card shows the theme's tags.
        assertTrue(texts.toString(), texts.containsAll(listOf("雪景", "红墙")))
        assertTrue(main.findViewById<ImageView>(R.id.ivAreaAnim).drawable is Animatable)
        val feed = main.findViewById<RecyclerView>(R.id.rvBeautiful)
        assertEquals(10, feed.adapter!!.itemCount)
        assertEquals(10, feed.childCount)

        val srlRoot = main.findViewById<SmartRefreshLayout>(R.id.srlRoot)
        srlRoot.autoLoadMore()
        device.until { feed.adapter!!.itemCount > 10 }
        assertEquals(15, feed.adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvBottom).visibility)
        srlRoot.autoLoadMore()
        device.until { main.findViewById<View>(R.id.tvBottom).visibility == View.VISIBLE }
        assertEquals(15, feed.adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvBottom).visibility)

        device.reveal("太和殿的屋脊")
        device.step("tap:太和殿的屋脊")
        assertEquals(ArticleDetailActivity::class.java, device.top!!.javaClass)
        device.step("back")
        device.reveal("推荐链接")
        device.step("tap:推荐链接")
        assertEquals(OutlinkListShowActivity::class.java, device.top!!.javaClass)
        device.step("back")
        device.reveal("2026新春")
        device.step("tap:2026新春")
        assertEquals(Year2026Activity::class.java, device.top!!.javaClass)
        device.step("back")
        device.step("tap:ivRight1")
        assertEquals(SearchAllActivity::class.java, device.top!!.javaClass)
    }
}
