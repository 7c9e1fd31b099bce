/*
 * Intro screen that pages through five bundled images in a ViewPager2 and, on first use, overlays
 * an agreement dialog. Refusing closes the screen. Agreeing stores "AGREE", calls getCss,
 * initializes Umeng through BaseApplication and copies any missing bundled fonts into the external
 * cache. Later launches skip the dialog and call getCss directly. Leaving forward, through the
 * adapter's enter click or the swipe view, posts MainPageCanRequest on EventBus. Back posts
 * MainPageClose instead.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Bundle
import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.BaseApplication
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.LeadAdapter
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.EventBean
import com.talbetia.city.forbiddencity365.bean.EventFlag.MainPageCanRequest
import com.talbetia.city.forbiddencity365.bean.EventFlag.MainPageClose
import com.talbetia.city.forbiddencity365.okhttp.getCss
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.copyAssetFile
import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.loadBitmapFromView
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.put
import com.talbetia.city.forbiddencity365.widget.SwipeToFinishView
import com.talbetia.city.forbiddencity365.widgets.mainVP.AgreementDialog
import kotlinx.android.synthetic.main.activity_lead.*
import org.greenrobot.eventbus.EventBus
import java.io.File

class Lead : BaseActivity() {
    private var toast: AgreementDialog? = null
    private val leads = arrayOf(
        R.mipmap.lead11,
        R.mipmap.lead12,
        R.mipmap.lead13,
        R.mipmap.lead14,
        R.mipmap.lead15
    )

    private var mSwipe: SwipeToFinishView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this@Lead)
        toast = AgreementDialog(this)

        initList()



        // Written on every onCreate, before the agreement check, so the flag is set even if the
        // user later refuses.
        put(true, "SPLASH_LEAD")
        if (!findPreference("AGREE", false)) {
            agreementToast()

            // Posted to the pager so the root is snapshotted after layout; the bitmap becomes the
            // dialog's background.
            vp2.post {
                toast?.setBg(flRoot.loadBitmapFromView())
            }
        } else {
            getCss(this) {}
        }
        // Built after initList, so the page callback's mSwipe?. calls do nothing until this
        // assignment.
        mSwipe = SwipeToFinishView(this) {
                EventBus.getDefault().post(EventBean(MainPageCanRequest))
        }
        // Starts disabled to match the first page; only the page callback turns it on.
        mSwipe?.canFinish(false)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_lead
    }

    private fun agreementToast() {
        toast?.apply {
            addSelf2View()
            refuse {
                removeSelf()
                finish()
            }
            agree {
                getCss(this@Lead) {}
                removeSelf()
                put(true, "AGREE")
                BaseApplication.getInstance().initUmeng()
                // Copy bundled fonts into the external cache if not present yet
                val ss = assets.list("fonts")
                // Each font is copied only when no file of that name exists yet, so repeated
                // agreement does not overwrite copies; externalCacheDir!! throws if the cache is
                // unavailable.
                ss?.forEach {
                    if (!File(externalCacheDir!!.absolutePath,it).exists()) {
                        p(copyAssetFile("fonts/${it}", externalCacheDir!!.absolutePath,it))
                    }
                }
            }
            content()
        }
    }

    private fun initList() {
        val adapter = LeadAdapter(this@Lead)
        adapter.enterClick(object : LeadAdapter.enterClick {
            override fun click() {
                EventBus.getDefault().post(EventBean(MainPageCanRequest))

                finish()
            }
        })

        vp2.adapter = adapter
        // Keeps up to three pages on each side of the current one already created.
        vp2.offscreenPageLimit = 3
        adapter.update(leads.toMutableList())

        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With five images only position 4 enables swipe-to-finish; moving back off it
                // disables it again.
                mSwipe?.canFinish(position == leads.size-1)
            }
        })
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(EventBean(MainPageClose))

        // The default back handling is not called; the screen closes 100 ms after the event is
        // posted.
        Handler(mainLooper).postDelayed({
            finish()
        },100)
    }
}
