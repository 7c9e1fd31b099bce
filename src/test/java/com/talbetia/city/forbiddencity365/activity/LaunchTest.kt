package com.talbetia.city.forbiddencity365.activity

import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.put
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
import java.security.Permission

/** The first launch, from the launcher as the start command runs it; and the launch's branches. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LaunchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    private val device = Device()

    @After
    fun clear() {
        device.close()
        delete("AGREE", "SPLASH_LEAD")
        server.BackendServer.reset()
    }

    @Test
    fun firstLaunchGoesThroughTheAgreementAndTheGuideToTheMainScreen() {
        device.launch()
        device.advance(2000)
        assertTrue(device.texts().any { it.contains("《隐私协议》") })
        device.step("tap:《隐私协议》")
        assertEquals(WebShowActivity::class.java, device.top!!.javaClass)
        assertTrue(device.texts().contains("隐私政策"))
        device.step("back")
        device.step("tap:《服务协议》")
        assertTrue(device.texts().contains("服务协议"))
        device.step("back")
        device.step("tap:Agree")
        assertTrue(findPreference("AGREE", false))
        device.advance(3000)
        assertEquals(LeadActivity::class.java, device.top!!.javaClass)
        repeat(3) { device.step("swipe:vp2") }
        device.step("tap:vp2")
        device.advance(4000)
        assertEquals(MainActivity::class.java, device.top!!.javaClass)
        assertTrue(device.texts().containsAll(listOf("Home", "Pictures", "Quiz", "Me")))
    }

    @Test
    fun refusingTheAgreementEndsTheApp() {
        device.launch()
        device.advance(2000)
        var exit: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exit = status
                throw SecurityException("exit $status")
            }
        })
        try {
            runCatching { device.step("tap:Disagree") }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, exit)
        assertFalse(findPreference("AGREE", false))
    }

    /** A later launch: today's splash image until its countdown ends, or none, straight to the main screen. */
    @Test
    fun laterLaunchShowsTodaysSplashImageWhenThereIsOne() {
        put(true, "AGREE")
        put(true, "SPLASH_LEAD")
        fun launch(splash: String) {
            server.BackendServer.edit("splash", "[$splash]")
            device.relaunch()
            device.advance(2000)
        }
        launch("""{"image": "/splash/s1.png", "dataType": 2}""")
        assertEquals(SplashImageActivity::class.java, device.top!!.javaClass)
        device.advance(3000) // the skip countdown
        assertEquals(MainActivity::class.java, device.top!!.javaClass)

        launch("""{"image": "", "dataType": 2}""")
        assertEquals(MainActivity::class.java, device.top!!.javaClass)
    }

    /** Today's splash image: skip goes to the main screen; a tap goes where its dataType says (1 a topic's photo list, 2 the main screen). */
    @Test
    fun theSplashImagesSkipAndTapGoWhereItsDataTypeSays() {
        put(true, "AGREE")
        put(true, "SPLASH_LEAD")
        fun tap(splash: String, target: String): Class<*> {
            server.BackendServer.edit("splash", "[$splash]")
            device.relaunch()
            device.advance(1500)
            assertEquals(SplashImageActivity::class.java, device.top!!.javaClass)
            device.step("tap:$target")
            return device.top!!.javaClass
        }
        assertEquals(MainActivity::class.java, tap("""{"image": "/splash/s1.png", "dataType": 2}""", "flSkip"))
        assertEquals(MainActivity::class.java, tap("""{"image": "/splash/s1.png", "dataType": 2}""", "ivLarge"))
        assertEquals(BeautifulListShowActivity::class.java, tap("""{"image": "/splash/s2.png", "dataType": 1, "dataId": 2, "photoSourceType": 1}""", "ivLarge"))
        assertEquals("intentType_subjectId", device.top!!.intent.getStringExtra("intentType"))
    }
}
