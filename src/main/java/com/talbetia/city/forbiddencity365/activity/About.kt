/*
 * Builds a full-screen about page whose onCreate does all the work in sequence: it makes the
 * status bar translucent, may let the window reach into the display cutout, wires the title bar's
 * close button to finish, and places the version text below mNotchHeight. It then sizes the main
 * image to the screen width while keeping its aspect ratio. Finally it registers a scroll listener
 * on the ReboundScrollView that shifts three images (ivTop, ivMid, ivBottom) with translationY at
 * fixed scroll thresholds, which gives the page a layered scrolling effect.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getScreenArray
import com.talbetia.city.forbiddencity365.utils.getStatusBarHeight
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.BaseTitle
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.talbetia.city.forbiddencity365.widgets.mainVP.ReboundScrollView

class About : BaseActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Window attributes stay unchanged when mNotchHeight equals the status bar height plus
        // 10dp; in every other case the short-edges cutout mode is requested, and only on API 28
        // and above.
        if (mNotchHeight!=getStatusBarHeight+dip2px(10F)){
            val lp = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode =
                        //窗口可以延伸到短边的刘海区域
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Assigning the attributes back is what applies the cutout mode; below API 28 the same
            // unchanged attributes are reassigned.
            window.attributes = lp
        }

        //显示隐藏
        findViewById<BaseTitle>(R.id.bt).back.gone()
        findViewById<BaseTitle>(R.id.bt).setRightImg(R.mipmap.ic_close)
        findViewById<HYTV>(R.id.tvVersion).apply {
            text = "版本号 V 1.0.231212a"
            // The cast needs the version text's parent to be a FrameLayout, otherwise it throws
            // ClassCastException; the margin is written into the existing params object.
            val lp = this.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = mNotchHeight+dip2px(15F)
        }
        findViewById<BaseTitle>(R.id.bt).rightRoot.vClick { finish() }

        //图片
        val drawable = resources.getDrawable(R.mipmap.about)
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        findViewById<ImageView>(R.id.ivAbout).apply {
            //计算控件宽高
            val lp = this.layoutParams as FrameLayout.LayoutParams
            lp.width = getScreenArray()[0]
            // Multiplying before dividing keeps integer precision; for example a 1080 px screen
            // and a 750×3000 drawable give 1080*3000/750 = 4320 px.
            lp.height = lp.width * intrinsicHeight / intrinsicWidth
            this.layoutParams = lp
        }

        findViewById<ReboundScrollView>(R.id.rsv).apply {
            this.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                p("-------------$scrollY")
                // ivTop stays put for the first 100 px, then moves up one pixel per pixel
                // scrolled: at scrollY 300 it is at -200.
                if (scrollY>=100) {
                    this@About.findViewById<ImageView>(R.id.ivTop).apply {
                        this.translationY = (-scrollY+100).toFloat()
                    }
                }
                else {
                    this@About.findViewById<ImageView>(R.id.ivTop).apply {
                        this.translationY = 0F
                    }
                }

                // From 7500 on, ivBottom's offset is 1.5×(7670−scrollY): +255 at 7500, 0 at 7670,
                // -195 at 7800. Below 7500 it snaps back to 0.
                if (scrollY>=7500) {
                    this@About.findViewById<ImageView>(R.id.ivBottom).apply {
                        this.translationY = 1.5F*(-scrollY+7670).toFloat()
                    }
                }
                else {
                    this@About.findViewById<ImageView>(R.id.ivBottom).apply {
                        this.translationY = 0F
                    }
                }

                // Only inside 1600..4200 does ivMid move, by 1.5×(1600−scrollY), reaching -3900 at
                // 4200; outside that range it resets to 0.
                if (scrollY>=1600&&scrollY<=4200){
                    this@About.findViewById<ImageView>(R.id.ivMid).apply {
                        this.translationY = 1.5F*(-scrollY+1600).toFloat()
                    }
                }
                else {
                    this@About.findViewById<ImageView>(R.id.ivMid).apply {
                        this.translationY = 0F
                    }
                }
            }
        }
    }
}
