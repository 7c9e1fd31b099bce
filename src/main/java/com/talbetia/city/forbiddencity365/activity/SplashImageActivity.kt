/*
 * Shows the splash image for a 3-second countdown, then opens MainActivity. init reads the
 * SplashBean passed as intentData and starts a countdown registered under key. Its ticks relabel
 * the skip text and its finish navigates. The skip button and a tap on the image release that same
 * countdown before leaving, and an image tap may open a list screen instead, depending on the
 * bean's dataType.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.SplashBean
import com.talbetia.city.forbiddencity365.databinding.ActivitySplashImageBinding
import com.talbetia.city.forbiddencity365.util.OnCountDownListener
import com.talbetia.city.forbiddencity365.util.countDown
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.releaseCountdown
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.internals.AnkoInternals

class SplashImageActivity : BaseActivity<ActivitySplashImageBinding>() {
    override fun layoutId(): View {
        binding = ActivitySplashImageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The class's simple name identifies this screen's countdown, so countDown and both
     * releaseCountdown calls refer to the same timer.
     */
    private val key: String
        get() {
            return javaClass.simpleName
        }
    private var mSplashBean: SplashBean? = null
    override fun init() {
        try {
            // A missing extra makes this cast throw, landing in the catch below, so no label,
            // image or countdown is set up.
            mSplashBean = intent.getSerializableExtra("intentData") as SplashBean
            // Initial label shown until the first on1s tick replaces it.
            binding.tvCountdown.text = "跳过3S"
            mSplashBean?.apply {
                // The bean's image is a path appended to a fixed host prefix.
                val url = "https://server.example" + image
                setNetUrl(url, binding.ivLarge)
                countDown(key, 3, object : OnCountDownListener {
                    override fun onFinish() {
                        // ignore launches within 500 ms of the previous one
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                this@SplashImageActivity, MainActivity::class.java, emptyArray()
                            )
                        }
                        finish()
                    }

                    override fun on1s(countdownTime: Long) {
                        binding.tvCountdown.text = "跳过${countdownTime}S"
                    }
                })
            }
        } catch (e: Exception) {
            // Failures in reading the bean or starting the countdown are reported through t
            // instead of crashing the screen.
            t(e.toString())
        }
    }

    override fun click() {
        binding.flSkip.vClick {
            releaseCountdown(key)
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this, MainActivity::class.java, emptyArray())
            }
            finish()
        }
        binding.ivLarge.vClick {
            mSplashBean?.let {
                // dataType 1 opens the list screen, with dataId as the subject id. There,
                // photoSourceType 1 selects the subject-id intent type and any other value the
                // contribute type. dataType 2 goes to MainActivity. Any other type ignores the tap
                // and leaves the countdown running.
                if (it.dataType == 1) {
                    releaseCountdown(key)
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            this, BeautifulListShowActivity::class.java, arrayOf(
                                "intentType" to if (it.photoSourceType == 1) "intentType_subjectId" else "intentType_contribute",
                                "intentType_subjectId" to it.dataId,
                                "intentTitleText" to "",
                                "intentParam1" to it.showPhotoName)
                        )
                    }
                    finish()
                } else if (it.dataType == 2) {
                    releaseCountdown(key)
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(this, MainActivity::class.java, emptyArray())
                    }
                    finish()
                }
            }

        }
    }
}
