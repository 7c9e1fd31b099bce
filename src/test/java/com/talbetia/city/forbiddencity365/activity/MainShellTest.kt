package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.fragment.AnswerFragment
import com.talbetia.city.forbiddencity365.fragment.BeautifulPictureFragment
import com.talbetia.city.forbiddencity365.fragment.NoNetWorkFragment
import com.talbetia.city.forbiddencity365.fragment.RecommendFragment
import com.talbetia.city.forbiddencity365.fragment.UserFragment
import com.talbetia.city.forbiddencity365.manager.bgm
import com.talbetia.city.forbiddencity365.manager.releaseBgm
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.findPreference
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import start.Device

/** The main shell: tabs, the events that switch them, music, the offline screen and double back to exit. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainShellTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    private val device = Device()

    @After
    fun clear() {
        device.close()
        releaseBgm()
        delete("MUSIC_STATUS")
    }

    private fun main() = device.open(Intent(device.app, MainActivity::class.java))

    private fun shown() = (device.top as MainActivity).fragmentList.single { !it.isHidden }

    private fun selected() =
        listOf(R.id.tvRecommend, R.id.tvBeautifulPicture, R.id.tvAnswer, R.id.tvUser).map { device.top!!.findViewById<TextView>(it).isSelected }

    @Test
    fun tabsEventsMusicAndDoubleBack() {
        main()
        assertTrue(shown() is RecommendFragment)
        device.step("tap:Pictures")
        assertTrue(shown() is BeautifulPictureFragment)
        assertEquals(listOf(false, true, false, false), selected())
        assertTrue(device.top!!.findViewById<android.view.View>(R.id.ivBeautifulPicture).isSelected)
        device.step("tap:Quiz")
        assertTrue(shown() is AnswerFragment)
        device.step("tap:Me")
        assertTrue(shown() is UserFragment)
        assertEquals(listOf(false, false, false, true), selected())

        for ((tag, tab) in listOf(EventParam.TAG_TO_RECOMMEND to RecommendFragment::class, EventParam.TAG_TO_BEAUTIFUL to BeautifulPictureFragment::class, EventParam.TAG_TO_ANSWER to AnswerFragment::class, EventParam.LOGOUT to RecommendFragment::class)) {
            EventBus.getDefault().post(EventEntity(tag))
            device.advance(600)
            assertTrue("event $tag: ${shown()} ${selected()}", tab.isInstance(shown()))
        }
        EventBus.getDefault().post(EventEntity(EventParam.TAG_TO_SET))
        device.advance(600)
        assertEquals(SetActivity::class.java, device.top!!.javaClass)
        device.advance(1500) // the settings go on to the share page

        // music plays on every screen but the splash and guide; its button turns it off and on, kept across screens
        assertTrue(bgm!!.isPlaying)
        device.step("tap:ivMusic")
        assertFalse(bgm!!.isPlaying)
        assertEquals(1, findPreference<Int>("MUSIC_STATUS", 0))
        while (device.top !is MainActivity) device.step("back")
        assertFalse(bgm!!.isPlaying)
        device.step("tap:ivMusic")
        assertTrue(bgm!!.isPlaying)
        assertEquals(0, findPreference<Int>("MUSIC_STATUS", 1))

        device.step("back")
        assertEquals("再按一次退出", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvToastContent).text)
        assertEquals(MainActivity::class.java, device.top!!.javaClass)
        device.step("back")
        assertNull(device.top)
    }

    @Test
    fun offlineShowsTheNoNetworkScreenAndItsRetryRebuildsTheTabs() {
        device.network(false)
        main()
        assertTrue(shown() is NoNetWorkFragment)
        device.step("tap:llReStart")
        assertTrue(shown() is NoNetWorkFragment)
        device.network(true)
        device.advance(500)
        device.step("tap:llReStart")
        assertEquals(4, (device.top as MainActivity).fragmentList.size)
        assertTrue(shown() is RecommendFragment)
        // the offline screen is removed from the container, not left showing over the new tabs
        assertEquals(emptyList<Any>(), (device.top as MainActivity).supportFragmentManager.fragments.filterIsInstance<NoNetWorkFragment>())
    }
}
