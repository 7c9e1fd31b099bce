package com.talbetia.city.forbiddencity365.util

import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.manager.shortTimeToast
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// The manifest's App runs util's init in onCreate, so the helpers below have their context.
@RunWith(RobolectricTestRunner::class)
class UtilKtTest {

    @Test
    fun preferencesGiveBackWhatWasPutAndTheDefaultForAMissingName() {
        putPreference("TOKEN", "abc")
        putPreference("MUSIC_STATUS", 2)
        putPreference("SPLASH_LEAD", true)
        assertEquals("abc", findPreference("TOKEN", ""))
        assertEquals(2, findPreference<Int>("MUSIC_STATUS", 0))
        assertEquals(true, findPreference("SPLASH_LEAD", false))
        assertEquals(7L, findPreference<Long>("NEVER_PUT", 7L))
        delete("TOKEN", "MUSIC_STATUS", "SPLASH_LEAD")
        assertEquals("", findPreference("TOKEN", ""))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aTypeThePreferencesCannotHoldIsRefused() {
        putPreference("SCALE", 1.5)
    }

    @Test
    fun time2StringReadsTenDigitsAsSecondsAndThirteenAsMilliseconds() {
        // The formatter's zone applies any DST offset itself; the default zone is fixed so the
        // results do not depend on the machine.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("2009-02-13 23:31:30", time2String("1234567890", "yyyy-MM-dd HH:mm:ss", "UTC"))
            assertEquals("2009-02-13 23:31:30", time2String("1234567890123", "yyyy-MM-dd HH:mm:ss", "UTC"))
            assertEquals("2009-02-14 07:31", time2String("1234567890", "yyyy-MM-dd HH:mm", "Asia/Shanghai"))
            assertEquals("", time2String("", "yyyy"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aNetworkErrorToastStillShowsAfterAnOrdinaryToast() {
        try {
            t("保存成功")
            t("网络异常")
            assertEquals("网络异常", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvToastContent).text.toString())
        } finally {
            shortTimeToast = false
        }
    }
}
