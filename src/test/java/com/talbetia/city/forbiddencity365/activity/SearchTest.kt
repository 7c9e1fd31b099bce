package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.util.delete
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import com.talbetia.city.forbiddencity365.until
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchBeautifulCard
import start.Device

/** Search across content: the all tab's cards, the per-kind tabs, a result's screen, a searched quiz behind login. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SearchTest {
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

    private fun openSearch(): Device = Device().apply {
        open(Intent(RuntimeEnvironment.getApplication(), SearchAllActivity::class.java)
            .putExtra("intentType", "intentType_searchKey").putExtra("intentParam1", ""))
    }

    @Test
    fun aKeywordShowsEachKindAndAQuizIsAnsweredAfterLogin() {
        val device = openSearch()
        device.step("type:etKey=太和殿")
        device.step("search:etKey")
        device.until { device.texts().contains("太和殿的屋脊") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("相关建筑", "太和殿", "相关美图", "相关答题", "共4题", "相关文章", "太和殿的屋脊")))
        device.step("tap:建筑")
        device.until { device.texts().contains("外朝中路") }
        device.step("tap:tvRoadName")
        device.until { device.top is BuildingDetailActivity }
        assertEquals(BuildingDetailActivity::class.java, device.top!!.javaClass)
        device.step("back")
        device.advance(600)
        device.step("type:etKey=角楼")
        device.step("tap:答题")
        device.until { device.texts().contains("紫禁城有几座角楼？") }
        device.step("tap:紫禁城有几座角楼？")
        device.signIn("weibo", "wb-search")
        device.step("tap:ivSina")
        device.until { device.top is SearchAnswerActivity }
        assertEquals(SearchAnswerActivity::class.java, device.top!!.javaClass)
        device.step("tap:四座")
        device.until { latestToast() != null }
        assertEquals("回答正确， 学识值+1", latestToast())
        device.until { device.top is SearchAllActivity }
        assertEquals(SearchAllActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun aWrongAnswerSaysSoAndNoResultOrNoKeywordShowTheEmptyView() {
        val device = openSearch()
        device.step("type:etKey=火星")
        device.step("search:etKey")
        device.until { device.texts().contains("没有搜索到相关内容") }
        // an empty keyword shows the empty view again without a request
        device.step("type:etKey=")
        device.step("search:etKey")
        assertTrue(device.texts().toString(), device.texts().contains("没有搜索到相关内容"))
        assertTrue(device.texts().contains("没有搜索到相关内容"))
        device.step("type:etKey=登基")
        device.step("tap:答题")
        device.until { device.texts().contains("清代皇帝登基在哪座殿举行？") }
        device.step("tap:清代皇帝登基在哪座殿举行？")
        device.signIn("weibo", "wb-search2")
        device.step("tap:ivSina")
        device.until { device.top is SearchAnswerActivity }
        device.step("tap:保和殿")
        assertEquals("回答错误", latestToast())
        assertEquals(SearchAnswerActivity::class.java, device.top!!.javaClass)
    }

    /** "More" on the photo card opens the photo tab at its first page; a load-more then brings the second page. */
    @Test
    fun moreOnACardThenLoadMoreBringsTheNextPage() {
        val device = openSearch()
        // a word no article has: the combined search ends on the articles' first page
        device.step("type:etKey=路")
        device.step("search:etKey")
        device.until { device.top!!.findViewById<View>(R.id.sblc).isShown }
        device.top!!.findViewById<SearchBeautifulCard>(R.id.sblc).binding.tvMore.performClick()
        val photos = device.top!!.findViewById<RecyclerView>(R.id.rvBeautifulList)
        assertEquals(10, photos.adapter!!.itemCount)
        // scrolled to the end of the first page, one more pull up loads more
        do device.step("swipe:rvBeautifulList:up") while (photos.canScrollVertically(1))
        device.step("swipe:rvBeautifulList:up")
        device.until(10000) { photos.adapter!!.itemCount > 10 }
        assertEquals(16, photos.adapter!!.itemCount)
    }
}

