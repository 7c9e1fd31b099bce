package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.shown
import com.talbetia.city.forbiddencity365.until
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.widget.LoadingView
import com.talbetia.city.forbiddencity365.widget.LoginView
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulPagePoint
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulPicturePreview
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

/** The photo detail: swipe, flip to knowledge points, preview, collect, download, share, to map. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BeautifulPictureDetailActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @After
    fun clear() {
        delete("TOKEN", "USER_ID", "LOGINTYPE", "USER_DATA")
        server.BackendServer.reset()
    }

    private fun detail(device: Device, photoId: Int, drawer: Int = 0, url: String = "/photo/p$photoId.png"): BeautifulPictureDetailActivity {
        val bean = BeautifulBean().apply { this.photoId = photoId; photoUrl = url; sourceType = 1; isDrawer = drawer }
        device.open(Intent(device.app, BeautifulPictureDetailActivity::class.java).putExtra("intentData", bean))
        device.advance(1000)
        return device.top as BeautifulPictureDetailActivity
    }

    @Test
    fun viewFlipCollectDownloadShareAndLocate() {
        val device = Device()
        val a = detail(device, 1)
        assertEquals("太和殿", a.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertEquals("外朝中路", a.findViewById<TextView>(R.id.tvRoadName).text.toString())
        // Two knowledge points lie on the photo.
        assertEquals(2, a.findViewById<FrameLayout>(R.id.flPointContainer).childCount)

        // A point flips the card to the knowledge points.
        device.step("tap:ivPoint")
        device.advance(1000)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.flBack).visibility)
        assertTrue(device.texts().contains("添加知识点"))
        // Collecting a point asks for a login first; signed in through Weibo, it is collected.
        device.step("tap:添加知识点")
        assertTrue(device.shown(LoginView::class.java))
        device.signIn("weibo", "detail-user")
        device.step("tap:ivSina")
        device.advance(1000)
        assertFalse(device.shown(LoginView::class.java))
        assertTrue(device.texts().contains("取消收藏"))
        // The second point's related questions open the search on its name.
        device.step("swipe:vpBack")
        device.advance(800)
        device.step("tap:tvToAnswer")
        device.advance(500)
        assertEquals(SearchAllActivity::class.java, device.top!!.javaClass)
        assertEquals("铜缸", device.top!!.intent.getStringExtra("intentParam1"))
        device.step("back")
        device.advance(500)
        // Closing flips the card back to the photo.
        device.step("tap:ivClose")
        device.advance(1000)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.flFront).visibility)

        // Collect the photo (signed in now): the tick and the tip show, the server's collection has it.
        device.step("tap:ivCollect")
        device.advance(800)
        assertTrue(a.findViewById<View>(R.id.flBottomMenu).findViewById<View>(R.id.ivCollect).isSelected)
        assertEquals(View.VISIBLE, a.binding.ivCollectTip.visibility)
        device.open(Intent(device.app, BeautifulListShowActivity::class.java).putExtra("intentType", "intentType_collectList").putExtra("intentTitleText", "美图"))
        device.advance(800)
        val collected = (device.top as BeautifulListShowActivity).binding.rvBeautiful.adapter!!
        assertEquals(1, collected.itemCount)
        device.step("back")
        // Un-collect; the collection follows (event 18).
        device.step("tap:ivCollect")
        device.advance(800)
        assertFalse(a.findViewById<View>(R.id.flBottomMenu).findViewById<View>(R.id.ivCollect).isSelected)

        // Download saves the image into Pictures.
        device.step("tap:ivDownload")
        device.advance(1500)
        assertEquals(View.VISIBLE, a.binding.ivSaveTip.visibility)
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/com.talbetia.city.forbiddencity365")
        assertTrue(dir.listFiles()!!.any { it.name.endsWith(".jpg") && it.length() > 0 })

        // Share composes the share image over the page; back closes it and stays on the page.
        device.step("tap:ivShare")
        assertTrue(a.mShareView1!!.beAdd)
        device.step("back")
        assertFalse(a.mShareView1!!.beAdd)
        assertEquals(a, device.top)

        // "To map" opens the map on the photo's road and building.
        device.step("tap:tvToMap")
        device.advance(500)
        assertEquals(MapActivity::class.java, device.top!!.javaClass)
        assertEquals("外朝中路", device.top!!.intent.getStringExtra("intentParam1"))
        assertEquals("太和殿", device.top!!.intent.getStringExtra("intentParam2"))
    }

    @Test
    fun signedOutAlbumAndPhotoWithoutPoints() {
        val device = Device()
        // An album (drawer) swipes between its photos.
        var a = detail(device, 13, drawer = 1)
        val vp2 = a.findViewById<ViewPager2>(R.id.vp2)
        assertEquals(2, vp2.adapter!!.itemCount)
        device.step("swipe:vp2")
        device.advance(800)
        assertEquals(1, vp2.currentItem)
        assertEquals("乾清门", a.findViewById<TextView>(R.id.tvAddress).text.toString())
        device.step("back")
        // A photo without knowledge points has none on it; collecting it signed out only asks for a login.
        a = detail(device, 4)
        assertEquals(0, a.findViewById<FrameLayout>(R.id.flPointContainer).childCount)
        // The photo opens the full-screen preview; a tap closes it.
        device.step("tap:flFront")
        assertTrue(device.shown(BeautifulPicturePreview::class.java))
        device.step("tap:pv")
        assertFalse(device.shown(BeautifulPicturePreview::class.java))
        device.step("tap:ivCollect")
        assertTrue(device.shown(LoginView::class.java))
        assertFalse(a.findViewById<View>(R.id.flBottomMenu).findViewById<View>(R.id.ivCollect).isSelected)
    }

    /** The knowledge points' dots sit in the title while the card shows its back, and leave it on the front. */
    @Test
    fun backPageDotsInTitleOnlyOnTheBack() {
        val device = Device()
        val a = detail(device, 1)
        val mid = a.findViewById<FrameLayout>(R.id.flMidContainer)
        device.step("tap:ivPoint")
        device.advance(1000)
        assertTrue((0 until mid.childCount).any { mid.getChildAt(it) is BeautifulPagePoint })
        device.step("tap:ivClose")
        device.advance(1000)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.flFront).visibility)
        assertFalse((0 until mid.childCount).any { mid.getChildAt(it) is BeautifulPagePoint })
    }

    /** A download whose file the server lacks takes the loading overlay away again. */
    @Test
    fun failedDownloadRemovesTheLoading() {
        val device = Device()
        val a = detail(device, 1, url = "/photo/missing.png")
        device.step("tap:ivDownload")
        assertTrue(device.until(10000) { !device.shown(LoadingView::class.java) })
        assertEquals(View.GONE, a.binding.ivSaveTip.visibility)
    }
}
