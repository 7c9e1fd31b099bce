/*
 * Downloads a file through the system DownloadManager into the public Downloads directory, then
 * opens it with an install intent. download sets fileName, which the filePath getter reads, so
 * filePath names the current download only after download has run. installApp takes a file path
 * such as filePath and launches an APK install view through FileProvider. It returns false if no
 * activity handles the intent.
 */
package com.talbetia.city.forbiddencity365.manager

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import com.talbetia.city.forbiddencity365.util.getCurrentMilliSecond
import com.talbetia.city.forbiddencity365.util.p

import java.io.File

/**
 *  使用系统的DownloadManager下载
 */
object SystemDownloadManager {

    /**
     * Fetched lazily on the first download and reused for later calls.
     */
    private var manager: DownloadManager? = null

    /**
     * Written only by download. Until then it is empty, so filePath resolves to the Downloads
     * directory followed by a bare separator.
     */
    private var fileName: String = ""

    var downloadId: Long = 0//当前下载id
        private set


    /**
     * 下载更新包
     */
    fun download(context: Context, url: String) {
        if (manager == null) {
            manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }

        //文件名称
        if (url.endsWith("apk", ignoreCase = true)) {//是安装包
            // The name is the text after the last slash, so a url ending in a/b/app.apk is saved
            // as app.apk.
            fileName = url.substring(url.lastIndexOf("/") + 1, url.length)
        } else {
            // URLs that don't end in apk (ignoring case) get a timestamp name in the form of the
            // current milliseconds followed by .apk.
            fileName =  "${getCurrentMilliSecond()}.apk"
        }
        val request = DownloadManager.Request(Uri.parse(url))

        // 设置下载的网络类型,设置为WIFI和CELLULAR类型的网络都可以下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)


        // Deletes any file already at the destination before enqueuing. This must come after
        // fileName is assigned, because filePath is built from it.
        File(filePath).delete()
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileName
        )
        // manager is non-null here because the first lines of this function set it. The returned
        // id is kept in downloadId.
        downloadId = manager!!.enqueue(request)
    }

    //获取下载文件路径
    val filePath: String
        get() {
            val apkDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            return apkDir.path + File.separator + fileName
        }


    /**
     * 打开安装APP文件
     * @param appFile
     */
    fun installApp(activity: Context, appFile: String): Boolean {
        try {
            val intent = getInstallAppIntent(activity, File(appFile))
            // If getInstallAppIntent returns null, the non-null assertion throws, the catch logs
            // it, and the method returns false. It returns true only when at least one activity
            // resolves the intent.
            if (activity.packageManager.queryIntentActivities(intent!!, 0).size > 0) {
                activity.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            p("0-0-0-0-0-" + e.message)
        }
        return false
    }

    /**
     * 生成安装App的Intent
     * @param appFile 要安装的文件
     * @return
     */
    private fun getInstallAppIntent(content: Context, appFile: File): Intent? {
        return try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The read grant lets the installer open the content URI. NEW_TASK allows starting
            // from a non-Activity Context.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            //FLAG_ACTIVITY_NEW_TASK 指定一个新的task来启动一个activity在aty  startActivityForResult无效
            val uri: Uri = FileProvider.getUriForFile(content, "com.talbetia.city.forbiddencity365.fileprovider", appFile)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent
        } catch (e: Exception) {
            p("0-0-0-0-0-" + e.message)
            null
        }
    }

}
