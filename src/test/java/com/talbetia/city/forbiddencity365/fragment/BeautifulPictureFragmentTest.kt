package com.talbetia.city.forbiddencity365.fragment

import android.content.Intent
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulTopicListActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter
import com.talbetia.city.forbiddencity365.util.delete
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import start.Device

/** The picture gallery tab: topics, paged two-column list, area/season pull-downs, more-filter, keyword chips, topic list. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BeautifulPictureFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @After
    fun clear() = delete("BEAUTIFUL_FILTER_TIP_COUNT")

    private fun gallery(device: Device): BeautifulPictureFragment {
        device.open(Intent(device.app, MainActivity::class.java))
        device.tap("Pictures")
        device.advance(1500)
        return (device.top as MainActivity).fragmentList.filterIsInstance<BeautifulPictureFragment>().single()
    }

    private fun photos(f: BeautifulPictureFragment) =
        f.beautifulList.filter { it.type != 1 }.map { it.photoAddress }

    /** Taps [name] and comes back from the photo list screen it opens, returning that screen's intent. */
    private fun openList(device: Device, name: String, from: Class<*> = MainActivity::class.java): Intent {
        device.tap("$name")
        device.advance(600)
        val list = device.top!!
        assertEquals(BeautifulListShowActivity::class.java, list.javaClass)
        device.step("back")
        device.advance(600)
        assertEquals(from, device.top!!.javaClass)
        return list.intent
    }

    /** A person's tap: the app's tap guards (100 ms, 500 ms) count wall-clock time, which runs slower than the device's here. */
    private fun Device.tap(name: String) {
        Thread.sleep(550)
        step("tap:$name")
    }

    @Test
    fun browsePagesFiltersAndOpensLists() {
        val device = Device()
        val f = gallery(device)
        // The banner holds the current topics, the title shows the first one's name.
        assertTrue(device.texts().contains("故宫的雪"))
        // Tapping the banner opens that topic's photos, here the contributions to the snow topic.
        val banner = openList(device, "ivBanner")
        assertEquals("intentType_contribute", banner.getStringExtra("intentType"))
        assertEquals(1, banner.getIntExtra("intentType_subjectId", 0))
        // The first page: ten photos and a keyword card.
        assertEquals(10, photos(f).size)
        assertTrue(f.beautifulList.any { it.type == 1 })
        assertEquals(2, f.current)
        // Swiping the banner up folds it away; scrolling to the end loads the second page, then an empty third: the end tip shows.
        device.step("swipe:vp2:up")
        repeat(4) { device.step("swipe:rvBeautiful:up") }
        device.advance(1000)
        repeat(4) { device.step("swipe:rvBeautiful:up") }
        device.advance(1000)
        assertEquals(13, photos(f).size)
        assertEquals(f.beautifulList.size, f.binding.rvBeautiful.adapter!!.itemCount)
        assertEquals(View.VISIBLE, f.binding.tvBottom.visibility)

        // The area pull-down, then the season pull-down narrow the list through the server.
        device.tap("llArea")
        device.tap("内廷")
        device.advance(800)
        assertEquals("内廷", f.binding.tvArea.text.toString())
        assertEquals(listOf("乾清宫", "坤宁宫"), photos(f))
        device.step("swipe:vp2:up")
        device.tap("llSeason")
        device.tap("冬")
        device.advance(800)
        assertEquals(listOf("坤宁宫"), photos(f))

        // "All" clears both; the more-filter panel: the inner court's east road in spring has no photo.
        device.tap("flAll")
        device.advance(800)
        assertEquals(10, photos(f).size)
        device.tap("flMoreFilter")
        device.advance(800)
        assertTrue(f.filterView!!.beAdd)
        device.tap("flTipRoot") // the first opening's tip over the panel goes at a tap
        device.tap("内廷东路")
        device.tap("春季")
        device.tap("tvSure")
        device.advance(800)
        assertFalse(f.filterView!!.beAdd)
        assertTrue(photos(f).isEmpty())
        assertEquals(View.VISIBLE, f.binding.flEmpty.visibility)
        // The outer court's middle road in winter has the Hall of Supreme Harmony and the snow album.
        device.tap("flMoreFilter")
        device.tap("tvReset")
        device.tap("外朝中路")
        device.tap("冬季")
        device.tap("tvSure")
        device.advance(800)
        assertEquals(listOf("太和殿", "紫禁城"), photos(f))
        // Back closes an open filter panel first and stays on the tab.
        device.tap("flMoreFilter")
        assertTrue(f.filterView!!.beAdd)
        // Long-pressing an area chip shows its tags; a tag opens its search.
        device.find("外朝中路").performLongClick()
        device.advance(800)
        assertTrue(device.texts().containsAll(listOf("与外朝中路相关的明细内容包含：", "三大殿")))
        assertEquals("三大殿", openList(device, "三大殿").getStringExtra("intentType_searchKey"))
        // Its close button (the filter panel beneath has one of the same id).
        Thread.sleep(550)
        (device.find("与外朝中路相关的明细内容包含：").parent as View).findViewById<View>(R.id.ivClose).performClick()
        assertFalse(device.texts().contains("三大殿"))
        device.step("back")
        assertFalse(f.filterView!!.beAdd)
        assertEquals(MainActivity::class.java, device.top!!.javaClass)

        // A keyword chip searches its word.
        device.tap("flAll")
        device.advance(800)
        device.step("swipe:vp2:up")
        var intent = openList(device, "tvKeyword")
        assertEquals("intentType_searchKey", intent.getStringExtra("intentType"))
        assertTrue(intent.getStringExtra("intentType_searchKey")!!.isNotEmpty())
        // The topic list (更多专题 on the banner; each banner page's own tvEnter opens it too) opens a topic's photos, here the
        // contributions to a topic.
        device.step("swipe:rvBeautiful:down") // the banner comes back above the list
        device.advance(500)
        device.tap("更多专题")
        device.advance(800)
        assertEquals(BeautifulTopicListActivity::class.java, device.top!!.javaClass)
        // Each topic shows its tags.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("雪景", "红墙")))
        intent = openList(device, "故宫的雪", BeautifulTopicListActivity::class.java)
        assertEquals("intentType_contribute", intent.getStringExtra("intentType"))
        assertEquals(1, intent.getIntExtra("intentType_subjectId", 0))
        device.step("back")
        assertTrue(f.binding.rvBeautiful.adapter is BeautifulPictureAdapter)
    }

    /** An area picked in the pull-down after the season replaces the area picked before it in the more-filter. */
    @Test
    fun aSecondAreaPickReplacesTheFirstInTheMoreFilter() {
        val device = Device()
        val f = gallery(device)
        device.tap("llArea")
        device.tap("内廷")
        device.advance(800)
        device.step("swipe:vp2:up")
        device.tap("llSeason")
        device.tap("冬")
        device.advance(800)
        device.tap("llArea")
        device.tap("外朝")
        device.advance(800)
        // Confirming the more-filter as preset gives the outer court in winter, without the inner court's 坤宁宫.
        device.tap("flMoreFilter")
        device.tap("tvSure")
        device.advance(800)
        assertEquals(listOf("太和殿", "紫禁城"), photos(f))
    }
}
