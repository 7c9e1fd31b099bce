package start

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.app.DownloadManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Toast
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.tencent.mm.opensdk.channel.a.a as WXMessage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.lzy.okgo.OkGo
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.nio.file.Files
import java.io.PrintStream
import java.nio.ByteBuffer
import java.time.Duration
import java.util.WeakHashMap

/**
 * The device's part when the app runs under Robolectric: it starts the launcher activity, starts
 * each activity the app asks for and finishes the ones that finish (delivering results), keeps the
 * main looper going, plays VideoViews to their end, and takes a user's taps, swipes, typing and back.
 * The start (Start.kt) and the job tests drive the app through it.
 */
class Device(private val out: PrintStream? = null, private val shots: File? = null) {
    val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    private val videos = WeakHashMap<VideoView, LongArray>()
    private var step = 0
    private var weixinCode: String? = null
    private val photos = ArrayList<File>()

    private val downloaded = HashSet<Long>()
    private var toast: Toast? = null

    /** The intents the app started that other apps take (the installer, a browser...). */
    val outside = ArrayList<Intent>()

    val top: Activity? get() = stack.lastOrNull()?.first?.get()

    init {
        // Sound the app gives a MediaPlayer plays (three minutes); the system's installer takes APKs.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        // Android keeps the public directories (Download) in its external storage; Robolectric puts them apart.
        val public = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val inStorage = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        if (!Files.isSymbolicLink(public.toPath()) && public.canonicalPath != inStorage.canonicalPath && public.delete() || !public.exists()) {
            public.parentFile?.mkdirs()
            Files.createSymbolicLink(public.toPath(), inStorage.toPath())
        }
        // The device's MediaStore: its images are the gallery's files (see [photo]); the app's inserts add files to it.
        val gallery = Gallery(photos).apply { attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY; exported = true }) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery)
        val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        shadowOf(app.packageManager).addActivityIfNotPresent(installer)
        shadowOf(app.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addDataScheme("content")
            addDataType("application/vnd.android.package-archive")
        })
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    fun launch() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        open(main.setClassName(app.packageName, info.name), -1)
        advance(500)
    }

    /** Starts one of the app's screens as another screen of the app would (tests begin on a job's screen). */
    fun open(intent: Intent) {
        open(intent, -1)
        advance(500)
    }

    /** A second launch: every activity goes, the preferences stay. */
    fun relaunch() {
        close()
        launch()
    }

    /** Lets [ms] of the device's time pass in small ticks, with the app's threads running. */
    fun advance(ms: Long) {
        var left = ms
        val start = System.nanoTime()
        while (left > 0) {
            val tick = minOf(left, 50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tick))
            // The device's clock runs with real time: the app's own System.currentTimeMillis() is the wall clock (Robolectric
            // does not intercept it in the app's classes), so its tap guards see the same time pass as its handlers do.
            Thread.sleep(maxOf(5, ms - left + tick - (System.nanoTime() - start) / 1_000_000))
            // the backend answers within a tick of the device's time (up to 2 s of real time)
            val calls = OkGo.getOkHttpClient().dispatcher()
            for (i in 0 until 400) if (calls.runningCallsCount() > 0) Thread.sleep(5) else break
            playVideos(tick)
            animate()
            downloads()
            activities()
            left -= tick
        }
        shadowOf(Looper.getMainLooper()).idle()
        activities()
        clock = SystemClock.uptimeMillis()
    }

    /** Ends every activity (a test's end), as relaunch does. */
    fun close() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).first.pause().stop().destroy()
    }

    /**
     * Runs one user action: tap:X, swipe:X[:left|right|up|down], type:X=text, search:X, back, wait:N, relaunch,
     * allow (see [allow]), or the device's part signin:PLATFORM=ANSWER (see [signIn]) and photo:PATH (see [photo]).
     */
    fun step(action: String) {
        val (verb, arg) = action.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        Thread.sleep(500) // a user's actions are apart on the wall clock too: the app drops taps within 0.1-0.5 s of the last
        when (verb) {
            "tap" -> runCatching { find(arg) }.getOrNull()?.let(::click) ?: link(arg)
            "swipe" -> arg.split(":").let { swipe(find(it[0]), it.getOrElse(1) { "left" }) }
            "type" -> arg.split("=", limit = 2).let { (find(it[0]) as EditText).setText(it[1]) }
            "search" -> (find(arg) as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            "back" -> top?.let { a -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
            "wait" -> advance(arg.toLong())
            "relaunch" -> relaunch()
            "signin" -> arg.split("=", limit = 2).let { signIn(it[0], it[1]) }
            "photo" -> photo(File(arg))
            "allow" -> allow()
            "net" -> network(arg == "on")
            else -> throw IllegalArgumentException("unknown action $action")
        }
        advance(300)
        report(action)
    }

    /**
     * The device's part of a sign-in: the platform's app (weibo, weixin) is installed and answers the app's
     * sign-in request with [answer] as its access token (weibo) or as the code of its auth answer (weixin,
     * through the app's WXEntryActivity, see [weixin]).
     */
    fun signIn(platform: String, answer: String) {
        val media = when (platform) {
            "weibo" -> SHARE_MEDIA.SINA
            "weixin" -> SHARE_MEDIA.WEIXIN.also { weixinCode = answer }
            else -> throw IllegalArgumentException("unknown platform $platform")
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = media.appPackage })
        UMShareAPI.platformAnswers[media] = mapOf("accessToken" to answer, "uid" to answer)
    }

    /**
     * The device's part of an image pick: the gallery (the MediaStore) holds the image [file], newest first,
     * so the app's picker lists it and reads it.
     */
    fun photo(file: File) {
        photos.add(file.absoluteFile)
    }

    /** The user allows what the app asks for in the system's permission dialog. */
    fun allow() {
        val activity = top ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    /** The device's network goes off or comes back (net:off, net:on). */
    fun network(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
    }

    /** A tap on the link [name] inside a text (a ClickableSpan), as LinkMovementMethod hands it on. */
    private fun link(name: String) {
        for (view in windows().reversed().flatMap { views(it) }.filterIsInstance<TextView>().filter { it.isShown }) {
            val text = view.text as? Spanned ?: continue
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).contains(name) }
                ?.let { it.onClick(view); return }
        }
        throw NoSuchElementException("no view or link '$name' on screen: ${texts()}")
    }

    /** The visible view whose id name or text (or, for an image, its picture's name) is [name], the topmost window first. */
    fun find(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // An image without id or text is found by the name of the picture it shows (mipmap or drawable).
        val image = listOf("mipmap", "drawable").map { app.resources.getIdentifier(name, it, app.packageName) }.firstOrNull { it != 0 }
            ?.let { runCatching { app.getDrawable(it)?.constantState }.getOrNull() }
        for (root in windows().reversed()) {
            views(root).firstOrNull { it.isShown && (id != 0 && it.id == id) }?.let { return it }
            views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == name }?.let { return it }
            if (image != null) views(root).firstOrNull { it.isShown && it is ImageView && it.drawable?.constantState == image }?.let { return it }
        }
        throw NoSuchElementException("no view '$name' on screen: ${texts()}")
    }

    fun texts(): List<String> = windows().flatMap { views(it) }
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().replace("\n", " ") }

    /**
     * A finger's tap at the view's centre; a view not laid out yet is clicked directly. As a user does, the device
     * first scrolls a view that lies below the fold into sight, and taps the part of it that shows when its centre
     * is cut off (a finger can't reach what lies outside the screen or outside a parent's clip).
     */
    private fun click(view: View) {
        if (view.width == 0 || view.height == 0) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: view).performClick()
            return
        }
        val at = IntArray(2)
        val shown = Rect()
        fun centreShows() = view.getGlobalVisibleRect(shown) &&
            view.getLocationInWindow(at).let { shown.contains(at[0] + view.width / 2, at[1] + view.height / 2) }
        if (!centreShows()) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            advance(300)
        }
        val first = if (centreShows() || shown.isEmpty) 0.5f to 0.5f
            else (shown.exactCenterX() - at[0]) / view.width to (shown.exactCenterY() - at[1]) / view.height
        // Nor does a finger tap a part that something above the view takes (a floating button over a list): it taps a part that shows.
        val parts = listOf(0.5f, 0.2f, 0.8f).flatMap { x -> listOf(0.5f, 0.2f, 0.8f).map { x to it } }
        val (fx, fy) = (listOf(first) + parts).firstOrNull { (x, y) ->
            val px = at[0] + view.width * x
            val py = at[1] + view.height * y
            shown.contains(px.toInt(), py.toInt()) && taker(view.rootView, px, py).let { it == null || it === view || within(it, view) || within(view, it) }
        } ?: first
        touch(view, fx, fy, fx, fy, 1)
    }

    /** The view that takes a touch at (x, y) of the window, as ViewGroups hand it on: the topmost clickable child first. */
    fun taker(v: View, x: Float, y: Float): View? {
        if (!v.isShown) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) taker(v.getChildAt(i), x, y)?.let { return it }
        return if (v.isClickable || v.isLongClickable) v else null
    }

    fun within(v: View, group: View): Boolean = generateSequence(v.parent) { it.parent }.any { it === group }

    /** Down at (x0, y0), [moves] moves, up at (x1, y1), as fractions of the view's size. */
    private fun touch(view: View, x0: Float, y0: Float, x1: Float, y1: Float, moves: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        val t0 = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float, t: Long) {
            val x = at[0] + view.width * (x0 + (x1 - x0) * f)
            val y = at[1] + view.height * (y0 + (y1 - y0) * f)
            val e = MotionEvent.obtain(t0, t0 + t, action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1 until moves) send(MotionEvent.ACTION_MOVE, i / moves.toFloat(), i * 10L)
        send(MotionEvent.ACTION_UP, 1f, moves * 10L)
    }

    private fun swipe(view: View, direction: String) = when (direction) {
        "right" -> touch(view, 0.2f, 0.5f, 0.8f, 0.5f, 10)
        "up" -> touch(view, 0.5f, 0.8f, 0.5f, 0.2f, 10)
        "down" -> touch(view, 0.5f, 0.2f, 0.5f, 0.8f, 10)
        else -> touch(view, 0.8f, 0.5f, 0.2f, 0.5f, 10)
    }

    /** Prints the foreground activity, the texts on screen and, with [shots], a PNG of the screen. */
    fun report(action: String) {
        out ?: return
        out.println("== ${++step}. $action")
        out.println("activity: ${top?.javaClass?.name ?: "(none: the app has ended)"}")
        out.println("texts: ${texts().joinToString(" | ")}")
        ShadowToast.getLatestToast()?.takeIf { it != toast }?.let { t ->
            toast = t
            out.println("toast: ${(t.view?.let { views(it) } ?: emptySequence()).filterIsInstance<TextView>().joinToString(" ") { it.text }}")
        }
        screenshot()?.let { out.println("screen: $it") }
        out.flush()
    }

    private fun screenshot(): String? {
        val dir = shots ?: return null
        val decor = top?.window?.decorView ?: return null
        if (decor.width == 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (root in windows()) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        dir.mkdirs()
        val file = File(dir, "step-%02d.png".format(step))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g ->
        g.viewRootNames.mapNotNull { g.getRootView(it) }.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun open(intent: Intent, requestCode: Int) {
        if (intent.component?.packageName == SHARE_MEDIA.WEIXIN.appPackage && weixinCode != null) return weixin(intent)
        val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
        if (name == null) {
            outside.add(intent)
            out?.println("leaves the app: $intent")
            return
        }
        // The device's clock goes on from where the last run left it, as a real one does, so times the app keeps stay in the past.
        if (stack.isEmpty()) SystemClock.setCurrentTimeMillis(maxOf(clock + 1000, java.time.Instant.now().toEpochMilli()))
        stack.lastOrNull()?.first?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).create().start().postCreate(null).resume()
        // A device lays the new window out (its first traversal) before the looper runs what is already queued, such as
        // the reply to a request the screen sent in onCreate: lay the window out at the display's size before it shows.
        controller.get().window.decorView.let { d ->
            val m = app.resources.displayMetrics
            d.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
            d.layout(0, 0, d.measuredWidth, d.measuredHeight)
        }
        controller.visible().topActivityResumed(true)
        stack.add(controller to requestCode)
    }

    /**
     * WeChat's part: it answers the app's auth request (SendAuth) with the code given to [signIn] (an empty one: the
     * user denies it), by starting the app's WXEntryActivity with the answer and the checksum the WeChat SDK checks.
     */
    private fun weixin(request: Intent) {
        val req = SendAuth.Req(request.extras)
        val resp = SendAuth.Resp().apply { code = weixinCode; state = req.state; transaction = req.transaction; if (weixinCode == "") errCode = BaseResp.ErrCode.ERR_AUTH_DENIED }
        val content = request.getStringExtra("_mmessage_content").orEmpty().replace("sendreq", "sendresp")
        val version = request.getIntExtra("_mmessage_sdkVersion", 0)
        val wechat = SHARE_MEDIA.WEIXIN.appPackage
        val answer = Intent().setClassName(app.packageName, "${app.packageName}.wxapi.WXEntryActivity")
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", wechat).putExtra("_mmessage_checksum", WXMessage.a(content, version, wechat))
        open(answer, -1)
    }

    /** Starts what the app started and ends what finished, as the system's activity manager does. */
    private fun activities() {
        while (true) {
            val caller = top
            val forResult = caller?.let { shadowOf(it).nextStartedActivityForResult }
            val intent = shadowOf(app).nextStartedActivity ?: break
            open(intent, if (forResult != null && forResult.intent.filterEquals(intent)) forResult.requestCode else -1)
        }
        for (i in stack.indices.reversed()) {
            val (controller, requestCode) = stack.getOrNull(i) ?: continue
            val activity = controller.get()
            if (!activity.isFinishing) continue
            val wasTop = i == stack.size - 1
            controller.pause().stop().destroy()
            stack.removeAt(i)
            if (wasTop) top?.let {
                if (requestCode >= 0) shadowOf(it).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                stack.last().first.restart().resume()
            }
        }
    }

    /** Draws a window while one of its views runs a view animation, as the display's frames do, so the animation goes on and ends. */
    private fun animate() {
        for (root in windows()) {
            if (root.width == 0 || views(root).none { it.animation?.hasEnded() == false }) continue
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** The system's DownloadManager: fetches each enqueued request into its destination, then broadcasts DOWNLOAD_COMPLETE. */
    private fun downloads() {
        val manager = app.getSystemService(DownloadManager::class.java)
        for (id in 0L..shadowOf(manager).requestCount) {
            val request = shadowOf(manager).getRequest(id) ?: continue
            if (!downloaded.add(id)) continue
            val shadow = shadowOf(request)
            val failure = runCatching {
                val bytes = java.net.URL(shadow.uri.toString()).openStream().use { it.readBytes() }
                File(shadow.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            }.exceptionOrNull()
            shadow.status = if (failure == null) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
            (out ?: System.err).println("download ${shadow.uri} to ${shadow.destination}: ${failure ?: "done"}")
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    /** A VideoView with a source is prepared at once and completes when its length has played. */
    private fun playVideos(tick: Long) {
        for (video in windows().flatMap { views(it) }.filterIsInstance<VideoView>()) {
            val shadow = shadowOf(video)
            val source = shadow.videoURIString ?: shadow.videoPath ?: continue
            val played = videos.getOrPut(video) {
                shadow.onPreparedListener?.onPrepared(MediaPlayer())
                longArrayOf(0, length(source))
            }
            val playing = shadow.currentVideoState == ShadowVideoView.START || shadow.currentVideoState == ShadowVideoView.RESUME
            if (played[0] >= played[1] || !playing) continue
            played[0] += tick
            if (played[0] >= played[1]) shadow.onCompletionListener?.onCompletion(MediaPlayer())
        }
    }

    /** The length in ms that an MP4's movie header gives, or 3 s where it can't be read. */
    private companion object {
        var clock = 0L
    }

    private fun length(source: String): Long = runCatching {
        val uri = Uri.parse(source).let { if (it.scheme == null) Uri.fromFile(File(source)) else it }
        val bytes = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd")
        val b = ByteBuffer.wrap(bytes, at + 4, 32)
        val version = b.get().toInt()
        b.position(b.position() + 3 + if (version == 1) 16 else 8)
        val scale = b.int.toLong()
        val duration = if (version == 1) b.long else b.int.toLong() and 0xffffffffL
        duration * 1000 / scale
    }.getOrDefault(3000L)
}

/**
 * The device's MediaStore: one image row per file of [photos] (id = position + 1, the newest first), whatever the query
 * asks; an insert adds a file at its RELATIVE_PATH/DISPLAY_NAME in the external storage, which the app then writes.
 */
private class Gallery(private val photos: MutableList<File>) : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): MatrixCursor {
        val columns = projection ?: arrayOf("_id", "_data", "mime_type")
        val cursor = MatrixCursor(columns)
        if (sort.orEmpty().contains(Regex("offset [1-9]"))) return cursor
        photos.withIndex().reversed().forEach { (i, file) ->
            val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
            cursor.addRow(columns.map {
                when (it.substringAfterLast(" ")) {
                    "_id" -> i + 1L
                    "_data" -> file.path
                    "mime_type" -> "image/" + file.extension.replace("jpg", "jpeg")
                    "media_type" -> 1
                    "_display_name" -> file.name
                    "bucket_id" -> 1L
                    "bucket_display_name" -> "Camera"
                    "width" -> size.outWidth
                    "height" -> size.outHeight
                    "_size" -> file.length()
                    "date_added", "date_modified", "datetaken" -> file.lastModified() / 1000
                    "count" -> photos.size
                    else -> 0
                }
            })
        }
        return cursor
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: android.os.CancellationSignal?) =
        if ((queryArgs?.getInt("android:query-arg-offset") ?: 0) > 0) MatrixCursor(projection ?: arrayOf("_id"))
        else query(uri, projection, null, null, queryArgs?.getString("android:query-arg-sql-sort-order"))

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri) = "image/*"
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val dir = File(Environment.getExternalStorageDirectory(), values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES)
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: System.currentTimeMillis().toString()
        photos.add(File(dir.apply { mkdirs() }, name).apply { createNewFile() })
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.size.toString())
    }
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
