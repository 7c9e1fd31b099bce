/*
 * Listens for system download-complete broadcasts and compares the finished download's ID with
 * SystemDownloadManager.downloadId. On a match it asks SystemDownloadManager to install the file
 * at its stored filePath. Null intents, other actions and other download IDs are ignored.
 */
package com.talbetia.city.forbiddencity365.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talbetia.city.forbiddencity365.manager.SystemDownloadManager

class DownloadBroadCast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // The default of -1 is used when the extra is absent.
                val downId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (downId == SystemDownloadManager.downloadId) {
                    SystemDownloadManager.installApp(context, SystemDownloadManager.filePath)
                }
            }
        }
    }
}
