/*
 * Plays a bundled splash video and, when it completes, opens the next screen. init records a top
 * margin and prepares the video. 1.5 s after playback starts, a first-time user sees the agreement
 * dialog with the video paused, while a returning user only triggers the HTML template and today's
 * splash fetches. Agreeing runs the same fetches, copies bundled fonts and resumes playback, so
 * completion is reached either way. On completion, mSplashBean and the SPLASH_LEAD flag choose the
 * destination.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.SplashBean
import com.talbetia.city.forbiddencity365.databinding.ActivitySplashBinding
import com.talbetia.city.forbiddencity365.manager.getHtmlTemplate
import com.talbetia.city.forbiddencity365.manager.getTodaySplash
import com.talbetia.city.forbiddencity365.util.copyAssetFile
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.px2dip
import com.talbetia.city.forbiddencity365.util.put
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.widget.AgreementDialog
import com.smarx.notchlib.NotchScreenManager
import java.io.File
import kotlin.system.exitProcess
import org.jetbrains.anko.internals.AnkoInternals

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Set from the getTodaySplash callback. It stays null if that callback has not run by the time
     * the video completes, which sends completion down the no-image branch.
     */
    var mSplashBean: SplashBean? = null

    override fun layoutId(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        p("手机尺寸${px2dip(screenArray[0].toFloat())}    ${screenArray[1]}")
        var notchHeight = 0
        NotchScreenManager.getInstance().setDisplayInNotch(this)
        // The callback computes the margin. With a notch, the bottom of the last notch rect wins,
        // so a notch ending at 80 px gives 80. With no notch or a zero bottom, the status bar
        // height is used instead.
        NotchScreenManager.getInstance().getNotchInfo(this) {
            if (it.hasNotch) {
                it.notchRects.forEach { rect ->
                    notchHeight = rect.bottom
                }
            }
            if (notchHeight == 0) {
                notchHeight = getStatusBarHeight
            }
            put(notchHeight, "SCREEN_TOP_MARGIN")
        }
        initVideo()
    }


    private var toast: AgreementDialog? = null
    fun agreementToast() {
        if (toast == null) {
            toast = AgreementDialog(this)
        }
        toast?.let {
            it.addSelf2View()
            // Refusing removes the dialog and terminates the process rather than just finishing
            // this activity.
            it.refuse {
                it.removeSelf()
                exitProcess(0)
            }

            // Agreeing does the same data fetches as a returning user, then records AGREE so later
            // launches skip the dialog.
            it.agree {
                getHtmlTemplate(this@SplashActivity){}
                getTodaySplash {
                    mSplashBean=it
                }
                it.removeSelf()
                put(true, "AGREE")
                App.getInstance().initUmeng()
                val toPath = assets.list("fonts")
                // Copies each file under assets/fonts into the external cache directory, skipping
                // files already present from an earlier run.
                toPath?.forEach { fileName ->
                    val file = File(externalCacheDir!!.absolutePath, fileName)
                    if (!file.exists()) {
                        val copyAssetsSingleFile =
                            copyAssetFile("fonts/$fileName", externalCacheDir!!.absolutePath, fileName)
                        p(copyAssetsSingleFile)
                    }
                }
                // Resumes the video paused in the prepared listener; without this, completion is
                // not reached and the splash does not move on.
                binding.vv.start()
            }
            it.content()
        }
    }

    private fun initVideo() {
        val path =
            "android.resource://" + packageName + "/" + R.raw.splash6
        // Height scales the screen width by 2860/1320 and adds 1 px: a 1080 px width gives
        // 1080*2860/1320 = 2340, so 2341.
        binding.vv.setMea(
            screenArray[0], (1f * screenArray[0] * 2860 / 1320).toInt() + 1
        )
        binding.vv.setVideoPath(path)
        //准备好的监听
        binding.vv.setOnPreparedListener {
            binding.flRoot.setBackgroundResource(R.mipmap.bg_splash)
            binding.vv.start()
            // After 1500 ms, a user who has not agreed gets the dialog and the video is paused
            // until they agree. Otherwise the splash data is fetched while the video keeps
            // playing.
            delay(1500) {
                if (!findPreference("AGREE", false)) {
                    agreementToast()
                    binding.vv.pause()
                } else {
                    getHtmlTemplate(this){}
                    getTodaySplash {
                        mSplashBean=it
                    }
                }
            }
        }
        binding.vv.setOnCompletionListener {
            // Without SPLASH_LEAD the destination is LeadActivity, passing the splash bean only
            // when it has an image. With it, a bean with an image goes to SplashImageActivity and
            // anything else goes straight to MainActivity.
            if (!findPreference("SPLASH_LEAD", false)) {
                if (mSplashBean != null && mSplashBean!!.image.isNotEmpty()) {
                    // ignore launches within 500 ms of the previous one
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            this, LeadActivity::class.java, arrayOf("intentData" to mSplashBean)
                        )
                    }
                    finish()
                    return@setOnCompletionListener
                } else {
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(this, LeadActivity::class.java, emptyArray())
                    }
                }
            } else {
                if (mSplashBean != null && mSplashBean!!.image.isNotEmpty()) {
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            this, SplashImageActivity::class.java, arrayOf("intentData" to mSplashBean)
                        )
                    }
                    finish()
                    return@setOnCompletionListener
                } else {
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(this, MainActivity::class.java, emptyArray())
                    }
                }
            }
            finish()
        }
    }

    override fun click() {
    }

}
