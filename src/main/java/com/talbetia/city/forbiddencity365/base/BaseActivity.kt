/*
 * Base for the app's portrait activities: onCreate removes the title bar, makes the status bar
 * translucent, installs the root view returned by layoutId, creates loading, runs the subclass
 * hooks init and then click, passes the activity to App.instance.addActivity and attaches the
 * music view. onResume and every focus gain hide the navigation bar again, and onDestroy pairs
 * addActivity with removeActivity.
 */
package com.talbetia.city.forbiddencity365.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.widget.LoadingView
import com.talbetia.city.forbiddencity365.widget.MusicPlayView
import com.jaeger.library.StatusBarUtil

@SuppressLint("Registered")
abstract class BaseActivity<T : ViewBinding> : FragmentActivity() {

    /**
     * Never assigned here; reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    private var musicPlayView: MusicPlayView? = null
    lateinit var loading: LoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        StatusBarUtil.setTranslucentForImageView(this, null)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(layoutId())
        initLoadingView()
        init()
        click()
        App.instance.addActivity(this)
        addMusicView()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.removeActivity(this)
    }

    open fun test() {}

    open fun enableImmersiveNavigationBar() = true

    fun dark() {
        // Replaces all flags at once; the light-status-bar flag gives dark status icons, which
        // light() drops in favour of LAYOUT_STABLE.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun light() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun hideNavigationBar() {
        if (!enableImmersiveNavigationBar()) return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) { hideNavigationBar() }
    }

    override fun onResume() {
        super.onResume()
        // Returns the instance made in onCreate, or null on the three excluded screens, where
        // setIconStatus is skipped.
        addMusicView()?.run { this.setIconStatus() }
        hideNavigationBar()
        p(this.javaClass.simpleName)
    }

    abstract fun layoutId(): View

    abstract fun init()

    abstract fun click()

    fun finishAll() {
        App.instance.finishAll()
    }

    private fun initLoadingView() {
        loading = LoadingView(this)
    }

    fun addMusicView(): MusicPlayView? {
        // Compared by simple class name only, so any class with one of these names, in any
        // package, gets no music view.
        if (this::class.java.simpleName == "SplashActivity" || this::class.java.simpleName == "SplashImageActivity" || this::class.java.simpleName == "LeadActivity") return null
        // Created once, added over the content and started; later calls return this same instance.
        if (musicPlayView == null) musicPlayView = MusicPlayView(this).apply { this.addSelf2View();this.start() }
        return musicPlayView
    }
}
