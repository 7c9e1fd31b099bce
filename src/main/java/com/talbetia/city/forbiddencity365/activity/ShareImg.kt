/*
 * Shows a swipeable gallery of eight share pictures, in a day set or a night set, and lets the
 * user share one to QQ, WeChat or Weibo, or save it. The day flag and page position start from the
 * launching intent, flip when the title is tapped and follow page swipes. They are passed to a
 * FinishShareView before every share or save, so the rendered screen view matches what is on
 * screen. setPic rebuilds the tip, title icon, frame size and pager from that state, and runs
 * again on each toggle and on reStart. A button's alpha serves as its enabled flag: a button acts
 * only when its alpha is exactly 1.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.ShareImgAdapter
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.bitmapPicShare
import com.talbetia.city.forbiddencity365.utils.checkAppInstall
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.save
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.mainVP.CommonCode
import com.talbetia.city.forbiddencity365.widgets.mainVP.FinishShareView
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.widgets.WxShareSelectView
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.activity_share_img.*

class ShareImg : BaseActivity() {

    // Created in onCreate after the first setPic, so handlers reach it through safe calls.
    var mFinishShareView: FinishShareView? = null

    override fun getContentLayoutId() = R.layout.activity_share_img

    // Day pictures, indexed by mPosition in parallel with imgsN; the "/08" counter in setPic
    // assumes eight entries.
    private val imgsD = arrayOf(
        R.mipmap.share1_d,
        R.mipmap.share2_d,
        R.mipmap.share3_d,
        R.mipmap.share4_d,
        R.mipmap.share5_d,
        R.mipmap.share6_d,
        R.mipmap.share7_d,
        R.mipmap.share8_d
    )

    private val imgsN = arrayOf(
        R.mipmap.share1_n,
        R.mipmap.share2_n,
        R.mipmap.share3_n,
        R.mipmap.share4_n,
        R.mipmap.share5_n,
        R.mipmap.share6_n,
        R.mipmap.share7_n,
        R.mipmap.share8_n
    )

    // Index 0 is shown for the day set and index 1 for the night set.
    private val tip = arrayOf(
        "精选故宫建筑知识，感受宫廷生活趣闻\n解开故宫昼夜的神秘面纱",
        "夜访紫禁城\n感受夜晚三大殿的幽深和神秘"
    )

    var mDay: Boolean = true
    // Indexes CommonCode.roadNames and the picture arrays; the pager keeps it in step with the
    // visible page.
    var mPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        dark()

        // Missing extras fall back to the day set and the first picture.
        mDay = intent.getBooleanExtra("day", true)
        mPosition = intent.getIntExtra("position", 0)

        // Road names may contain line breaks, which are removed for the one-line title.
        bt.title.text = CommonCode.roadNames[mPosition].replace("\n", "")

        bt.title.apply {
            this.compoundDrawablePadding = dip2px(24F)
            vClick {
                // setPic keeps mPosition, so the same picture number is shown in the other set.
                mDay = !mDay
                setPic()
            }
        }

        bt.setBackRes(R.mipmap.back_1)
        bt.back.vClick {
            finish()
        }

        setPic()

        mFinishShareView = FinishShareView(this)

        // Dim the share buttons whose apps are not installed (QQ, WeChat, Weibo)
        CommonCode.appPackageName.forEachIndexed { index, s ->
            checkAppInstall(s) { exist ->
                if (!exist) {
                    // Package indices above 2 have no matching button and are ignored.
                    if (index == 0) ivQQ.alpha = 0.25f
                    else if (index == 1) ivWechat.alpha = 0.25f
                    else if (index == 2) ivSina.alpha = 0.25f
                }
            }
        }

        ivQQ.vClick {
            if (ivQQ.alpha == 1f) {
                // setDay must run before getScreenView so the captured view shows the current set
                // and page.
                mFinishShareView?.setDay(mDay, mPosition)
                mFinishShareView?.getScreenView()?.apply {
                    bitmapPicShare(this@ShareImg, this, SHARE_MEDIA.QQ, null)
                }
            }
        }

        ivWechat.vClick {
            if (ivWechat.alpha == 1f) {
                mFinishShareView?.setDay(mDay, mPosition)
                mFinishShareView?.getScreenView()?.let { screenView ->
                    WxShareSelectView(this@ShareImg).apply {
                        addSelf2View()
                        click(object : ViewClickListener {
                            override fun click(v: View, position: Int) {
                                // Position 0 shares to a WeChat chat and position 1 to Moments;
                                // any other position does nothing.
                                if (position == 0)
                                    bitmapPicShare(this@ShareImg, screenView, SHARE_MEDIA.WEIXIN, null)
                                if (position == 1)
                                    bitmapPicShare(this@ShareImg, screenView, SHARE_MEDIA.WEIXIN_CIRCLE, null)
                            }
                        })
                    }
                }
            }
        }

        ivSina.vClick {
            if (ivSina.alpha == 1f) {
                mFinishShareView?.setDay(mDay, mPosition)
                mFinishShareView?.getScreenView()?.apply {
                    bitmapPicShare(this@ShareImg, this, SHARE_MEDIA.SINA, null)
                }
            }
        }

        ivDownload.vClick {
            if (ivDownload.alpha == 1f) {
                mFinishShareView?.setDay(mDay, mPosition)
                var path: String? = null
                // From Android 11, writing to public Pictures here needs all-files access. Without
                // it, the user is sent to this package's settings page with request code 1024,
                // nothing is saved on this tap, and they must tap again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //android 11
                    if (Environment.isExternalStorageManager()) {
                        mFinishShareView?.getScreenView()?.apply {
                            // The file name is the current time in milliseconds, and the tip shows
                            // only when save returns a non-empty path.
                            path = save(this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath, System.currentTimeMillis().toString())
                        }
                        if (!path.isNullOrEmpty()) toastDownload()
                    } else {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:" + packageName)
                        startActivityForResult(intent, 1024)
                    }
                } else {
                    mFinishShareView?.getScreenView()?.apply {
                        path = save(this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath, System.currentTimeMillis().toString())
                    }
                    if (!path.isNullOrEmpty()) toastDownload()
                }
            }
        }
    }

    // Refreshes the pictures and labels from the current day flag and position.
    override fun reStart() {
        setPic()
    }

    private fun toastDownload() {
        ivSaveTip.show()

        // The tip hides itself after 2000 ms.
        Handler().postDelayed({
            ivSaveTip.gone()
        }, 2000)
    }

    private fun setPic() {
        tvTip.text = if (mDay) tip[0] else tip[1]

        bt.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0, if (mDay) R.mipmap.ic_sun2 else R.mipmap.ic_moon2, 0
        )

        // A 54dp start padding together with the 24dp drawable padding sets where the title text
        // and its sun or moon icon sit.
        bt.title.setPadding(dip2px(54F), 0, 0, 0)

        // Keep the picture frame at a 244:434 aspect ratio
        val param = flPic.layoutParams as LinearLayout.LayoutParams
        // post waits until layout has given flPic a height; for example, a height of 868 px gives
        // 868 * 244 / 434 = 488 px width.
        flPic.post {
            param.width = flPic.height * 244 / 434
            flPic.layoutParams = param
        }

        // A fresh adapter replaces the previous one on each call, so the toggled set takes effect
        // at once.
        val adapter = ShareImgAdapter(this)
        vpPic.adapter = adapter
        adapter.update((if (mDay) imgsD else imgsN).toMutableList())

        // Jumps to the saved page without a scroll animation.
        vpPic.setCurrentItem(mPosition, false)

        // The leading "0" is fixed, so position 2 shows "03/08"; this holds for the eight pages.
        tvCount.text = "0${mPosition + 1}/08"

        vpPic.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeping mPosition current means a later toggle, share or save uses the page the
                // user is looking at.
                mPosition = position
                tvCount.text = "0${mPosition + 1}/08"
                tvRoadName.text = CommonCode.roadNames[mPosition].replace("\n", "")
            }
        })

    }
}
