package com.talbetia.city.forbiddencity365.widget

import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.activity.CollectAnswerActivity
import com.talbetia.city.forbiddencity365.activity.CollectArticleActivity
import com.talbetia.city.forbiddencity365.activity.CollectBuildingActivity
import com.talbetia.city.forbiddencity365.activity.CollectKnowledgeActivity
import com.talbetia.city.forbiddencity365.activity.VideoListShowActivity
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.manager.clear
import com.talbetia.city.forbiddencity365.manager.collectBuilding
import com.talbetia.city.forbiddencity365.manager.collectKnowledge
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.findPreference
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import start.Device

/** The Me tab's collections: a preview per kind, "all" opens the list, an item its screen, a knowledge point its panel. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserCollectCardTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @After
    fun forget() {
        UMShareAPI.platformAnswers.clear()
        clear()
        server.BackendServer.reset()
    }

    private fun Device.tap(name: String) {
        step("tap:$name")
        advance(500)
    }

    /** Opens the Me tab and signs in through Weibo. */
    private fun signedIn(): Device {
        val device = Device()
        device.open(android.content.Intent(device.app, com.talbetia.city.forbiddencity365.activity.MainActivity::class.java))
        device.tap("Me")
        device.signIn("weibo", "collector")
        device.tap("tvLogin")
        device.tap("ivSina")
        repeat(60) { if (findPreference("TOKEN", "").isEmpty()) device.advance(250) }
        device.advance(1000)
        return device
    }

    @Test
    fun theSixKindsShowTheirPreviewsListsAndScreens() {
        val device = signedIn()
        fun tap(name: String) = device.tap(name)
        // The header shows the signed-in user
        assertNotEquals("未登录", (device.find("tvNickname") as android.widget.TextView).text.toString())
        // One of each kind collected, through the calls the detail screens make
        listOf("zjcPhoto/addFavorite" to "photoId", "zjcUserTopic/add" to "topicId", "zjcArticleCollect/add" to "articleId", "zjcVideoCollect/add" to "videoId")
            .forEach { (path, param) ->
                Post.post("https://api.museum-app.example/gugong/$path", hashMapOf<String, Any>(param to "1"), object : CallBack<Any>() {
                    override fun success(data: Any?) {}
                    override fun fail(error: String) {}
                })
            }
        collectBuilding(1, false) {}
        collectKnowledge(1, false) {}
        device.advance(1500)
        EventBus.getDefault().post(EventEntity(EventParam.TAG_UPDATA_USERINFO))
        device.advance(1500)
        val kinds = listOf(
            Triple("美图", "vp2Beautiful", BeautifulListShowActivity::class.java),
            Triple("答题", "vp2Answer", CollectAnswerActivity::class.java),
            Triple("文章", "vp2Article", CollectArticleActivity::class.java),
            Triple("视频", "vp2Video", VideoListShowActivity::class.java),
            Triple("建筑", "vp2Building", CollectBuildingActivity::class.java),
            Triple("知识点", "vp2Knowledge", CollectKnowledgeActivity::class.java),
        )
        for ((name, pager, list) in kinds) {
            tap(name)
            assertEquals(1, (device.find(pager) as ViewPager2).adapter!!.itemCount)
            assertEquals("查看全部收藏$name", (device.find("tvLook") as android.widget.TextView).text)
            tap("tvLook")
            assertEquals(list, device.top!!.javaClass)
            device.advance(1000)
            device.step("back")
        }
        // The building list's item opens the building
        tap("建筑")
        tap("tvLook")
        device.advance(1000)
        device.step("tap:太和殿")
        assertEquals(BuildingDetailActivity::class.java, device.top!!.javaClass)
        device.step("back")
        device.step("back")
        // A knowledge point's preview opens its panel, where it is uncollected; the card then shows none
        tap("知识点")
        val preview = ((device.find("vp2Knowledge") as ViewPager2).getChildAt(0) as androidx.recyclerview.widget.RecyclerView).getChildAt(0)
        ((preview as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        device.advance(1000)
        assertTrue(device.texts().toString(), device.texts().contains("取消收藏"))
        tap("llCollect")
        device.advance(1000)
        assertTrue(device.texts().contains("添加知识点"))
        assertTrue(device.find("flEmpty").isShown)
    }

    /** A photo collected while another tab is open shows on the photo tab, and refreshes rebind a row to one set of views. */
    @Test
    fun aPhotoCollectedOnAnotherTabShowsAndRefreshesDoNotPileViews() {
        val device = signedIn()
        device.tap("答题")
        // Collecting a photo, as its detail screen does, refreshes the photo collections only.
        Post.post("https://api.museum-app.example/gugong/zjcPhoto/addFavorite", hashMapOf<String, Any>("photoId" to "1"), object : CallBack<Any>() {
            override fun success(data: Any?) {}
            override fun fail(error: String) {}
        })
        device.advance(1000)
        EventBus.getDefault().post(EventEntity(EventParam.TAG_REFRESH_COLLECT_PICTURE))
        device.advance(1500)
        device.tap("美图")
        val pager = device.top!!.findViewById<ViewPager2>(R.id.vp2Beautiful)
        assertEquals(1, pager.adapter!!.itemCount)
        repeat(2) {
            EventBus.getDefault().post(EventEntity(EventParam.TAG_UPDATA_USERINFO))
            device.advance(1500)
        }
        val row = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).getChildAt(0)
        assertEquals(1, row.findViewById<android.view.ViewGroup>(R.id.flContainer).childCount)
    }
}
