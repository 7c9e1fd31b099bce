/*
 * Shows a web page whose address comes from the launching intent in a fullscreen X5WebView, with a
 * back button and a copy action. initWeb tears down any earlier web view before it builds and
 * loads a new one, and reStart calls it again. The copy button puts a fixed address on the
 * clipboard and shows a short-lived tip dialog. The tip dialog and its timer live in fields so a
 * new tap, or onDestroy, can cancel and dismiss them.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getStatusBarHeight
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.AddQuestionDialog
import com.talbetia.city.forbiddencity365.widget.X5WebView
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.tencent.smtt.sdk.CookieSyncManager
import kotlinx.android.synthetic.main.activity_panorama_preview.*

class PanoramaPreview : BaseActivity() {
    private var mUrl = ""
    private var mWebView: X5WebView? = null
    private var mTipDialog: AddQuestionDialog? = null
    private var mTipTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The display-cutout mode is set only when mNotchHeight differs from the status bar height
        // plus 10dp. The LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES value exists from API 28, hence
        // the version guard.
        if (mNotchHeight != getStatusBarHeight.plus(10F.dip2px())) {
            val lp = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = lp
        }

        // getStringExtra returns null when the extra is absent, and toString on that null gives
        // the text "null", which is then loaded as the URL.
        mUrl = intent.getStringExtra("url").toString()
        initWeb()

        //返回逻辑
        bt.back.vClick {
            finish()
        }
        bt.setBackRes(R.mipmap.back_2)
        bt.setBackResSize(30F.dip2px(), 30F.dip2px())

        tvCopy.vClick {
            val cm: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText(
                null,
                "https://pano.dpm.org.cn/#/ "
            )
            cm.setPrimaryClip(mClipData)
            addQuestionDialog()
        }
    }

    // Cancels the previous timer and dismisses the previous dialog first, so quick repeated taps
    // never leave more than one tip on screen.
    private fun addQuestionDialog() {
        mTipTimer?.cancel()
        mTipDialog?.dismiss()
        val addQuestionDialog = AddQuestionDialog(this)
        mTipDialog = addQuestionDialog
        addQuestionDialog.show()
        addQuestionDialog.setTip("复制成功")
        // The tick interval equals the duration, so this acts as a single 800 ms delay. onFinish
        // dismisses the locally captured dialog, not whatever mTipDialog later points to.
        mTipTimer = object : CountDownTimer(800L, 800L) {
            override fun onFinish() {
                addQuestionDialog.dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    // Removing and destroying the old view first means a repeat call from reStart replaces the web
    // view instead of stacking a second one in the container.
    private fun initWeb() {
        flWvContainer.removeAllViews()
        mWebView?.destroy()
        val x5WebView = X5WebView(this)
        mWebView = x5WebView
        flWvContainer.addView(x5WebView)
        x5WebView.loadUrl(mUrl)
        //同步Cookie
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }

    override fun reStart() {
        initWeb()
    }

    // The timer is cancelled so it cannot dismiss a dialog after the activity is gone. The web
    // view is detached from its container before destroy.
    override fun onDestroy() {
        mTipTimer?.cancel()
        mTipDialog?.dismiss()
        flWvContainer.removeAllViews()
        mWebView?.destroy()
        mWebView = null
        super.onDestroy()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_panorama_preview
    }
}
