package com.talbetia.city.forbiddencity365.activity

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.manager.SystemDownloadManager
import com.talbetia.city.forbiddencity365.manager.releaseBgm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import start.Device
import java.io.File

/** The app update: the server publishes a newer version; the panel downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppUpdateTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()

        const val URL = "https://links.museum-app.example/download/app.apk"

        fun version(code: Int, ifUp: Int) = """{"appVersionCode": $code, "versionNum": "3.0.$code", "ifShow": 1, "ifUp": $ifUp,
            "versionDesc": "新版本", "versionUrl": "$URL"}"""
    }

    private val device = Device()

    @After
    fun clear() {
        device.close()
        server.BackendServer.reset()
        releaseBgm()
    }

    private fun main() = device.open(Intent(device.app, MainActivity::class.java)).also { device.advance(500) }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        server.BackendServer.edit("version", version(30300000, 0))
        main()
        assertTrue(device.texts().contains("v 3.0.30300000"))
        assertEquals(View.VISIBLE, device.top!!.findViewById<View>(R.id.llCancel).visibility)
        device.step("tap:tvUpdate")
        device.advance(500)
        val manager = device.app.getSystemService(DownloadManager::class.java)
        assertEquals(URL, shadowOf(shadowOf(manager).getRequest(SystemDownloadManager.downloadId)).uri.toString())
        assertTrue(File(SystemDownloadManager.filePath).length() > 0)
        val install = device.outside.last()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.talbetia.city.forbiddencity365.fileprovider/external/Download/app.apk", install.data.toString())
    }

    @Test
    fun olderVersionShowsNoPanelAndAForcedUpdateOneButton() {
        server.BackendServer.edit("version", version(30200000, 0))
        main()
        assertNull(device.top!!.findViewById<View>(R.id.tvUpdate))

        server.BackendServer.edit("version", version(30300000, 1))
        main()
        assertEquals(View.GONE, device.top!!.findViewById<View>(R.id.llCancel).visibility)
    }
}
