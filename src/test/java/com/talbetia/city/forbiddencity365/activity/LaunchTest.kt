package com.talbetia.city.forbiddencity365.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import start.Device

/** J1, the first launch, from the launcher as the start command runs it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LaunchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @Test
    fun firstLaunchGoesThroughTheAgreementAndTheGuideToTheMainScreen() {
        val device = Device()
        device.launch()
        device.advance(2000)
        assertTrue(device.texts().any { it.contains("《隐私协议》") })
        device.step("tap:Agree")
        device.advance(3000)
        assertEquals(LeadActivity::class.java, device.top!!.javaClass)
        repeat(3) { device.step("swipe:vp2") }
        device.step("tap:vp2")
        device.advance(4000)
        assertEquals(MainActivity::class.java, device.top!!.javaClass)
        assertTrue(device.texts().containsAll(listOf("Home", "Pictures", "Quiz", "Me")))
    }
}
