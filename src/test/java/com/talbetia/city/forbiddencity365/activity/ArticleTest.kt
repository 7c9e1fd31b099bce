package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.widget.LoginView
import com.talbetia.city.forbiddencity365.widget.ShareView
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
import com.talbetia.city.forbiddencity365.shown
import com.talbetia.city.forbiddencity365.until
import com.talbetia.city.forbiddencity365.util.delete
import start.Device
import java.io.File

/** Articles: a theme's article list, an article's HTML page, collect behind login and share. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleTest {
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

    private fun list(device: Device, linkId: Int, title: String) {
        device.open(Intent(device.app, ArticleListShowActivity::class.java)
            .putExtra("intentType_themeList", linkId).putExtra("intentTitleText", title))
        device.until { device.top!!.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount > 0 || device.top!!.findViewById<View>(R.id.llEmpty).visibility == View.VISIBLE && device.top!!.findViewById<View>(R.id.srl).visibility == View.GONE }
    }

    @Test
    fun anArticleOpensWithItsPageAndCollectsBehindLoginAndShares() {
        val device = Device()
        list(device, 3, "建筑专栏")
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("建筑专栏", "太和殿的屋脊", "角楼的结构", "延禧宫的水晶宫", "乾清宫的匾额")))
        device.step("tap:太和殿的屋脊")
        val article = device.top!!
        assertEquals(ArticleDetailActivity::class.java, article.javaClass)
        val file = File(article.externalCacheDir, "1_v2.html")
        assertTrue(device.until { file.exists() })
        val page = file.readText()
        assertTrue(page.contains("太和殿屋脊上的走兽") && page.contains("SourceHanSansCN-Normal"))

        device.step("tap:ivCollect")
        assertTrue(device.shown(LoginView::class.java))
        device.signIn("weibo", "articles")
        device.step("tap:ivSina")
        assertTrue(device.until { article.findViewById<View>(R.id.ivCollect).isSelected })

        device.step("back")
        device.step("tap:太和殿的屋脊")
        val again = device.top!!
        assertTrue(device.until { again.findViewById<View>(R.id.ivCollect).isSelected })
        device.step("tap:ivCollect")
        assertTrue(device.until { !again.findViewById<View>(R.id.ivCollect).isSelected })

        device.step("tap:ivShare")
        assertTrue(device.shown(ShareView::class.java))
    }

    @Test
    fun aThemeWithNoArticlesShowsTheEmptyView() {
        val device = Device()
        list(device, 6, "参观须知")
        val screen = device.top!!
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rvBeautiful).adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llEmpty).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.srl).visibility)
    }
}
