/*
 * Builds a share panel whose platform icons share the title, URL and description held in this
 * view. At construction it checks whether each package in CommonCode.appPackageName is installed
 * and dims the matching icon to 0.25 alpha. Each icon handler returns early unless the icon's
 * alpha is exactly 1. Callers set the text fields and background after construction, and the
 * handlers read them only when tapped.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.utils.checkAppInstall
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.utils.webShare
import com.talbetia.city.forbiddencity365.widgets.WxShareSelectView
import com.ly.common.base.BaseFrameView
import com.umeng.socialize.bean.SHARE_MEDIA
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.layout_share.view.*

class ShareView @JvmOverloads constructor(context: Context, attributeSet:AttributeSet? = null, defInt:Int = 0):BaseFrameView(context, attributeSet, defInt) {
    private val mView = View.inflate(context, R.layout.layout_share, null)

    init {
        addView(mView)
        ivBg.vClick { }
        tvCancel.vClick {removeSelf()}
        ivQQ.vClick {
            if (ivQQ.alpha != 1f) return@vClick
            // Records the tap with the fixed code 18 and the platform label before sharing. The
            // context must be an Activity, or the cast throws.
            submitDataAcquisition(context,18,"QQ", mTitle)
            webShare(context as Activity,mUrl, mTitle, mDesc, SHARE_MEDIA.QQ,null)
        }
        ivSina.vClick {
            if (ivSina.alpha != 1f) return@vClick
            submitDataAcquisition(context,18,"微博", mTitle)
            webShare(context as Activity,mUrl, mTitle, mDesc, SHARE_MEDIA.SINA,null)
        }
        ivWechat.vClick {
            if (ivWechat.alpha != 1f) return@vClick
            submitDataAcquisition(context,18,"微信", mTitle)
            // WeChat opens a second picker. Position 0 shares with SHARE_MEDIA.WEIXIN, position 1
            // with WEIXIN_CIRCLE, and any other position does nothing.
            WxShareSelectView(context).run {
                addSelf2View()
                click(object : ViewClickListener {
                    override fun click(v: View, position: Int) {
                        if (position == 0)
                            webShare(context as Activity,mUrl, mTitle, mDesc, SHARE_MEDIA.WEIXIN,null)
                        if (position == 1)
                            webShare(context as Activity,mUrl, mTitle, mDesc, SHARE_MEDIA.WEIXIN_CIRCLE,null)
                    }
                })
            }
        }
        ivDownload.vClick {
            if (ivDownload.alpha != 1f) return@vClick
        }
        // Dim the share icon of every app that is not installed
        CommonCode.appPackageName.forEachIndexed { index, s ->
            run {
                checkAppInstall(s) {
                    // The index maps to an icon by list order: 0 is QQ, 1 is WeChat and 2 is Sina.
                    // Later entries are ignored, and an installed app keeps its alpha.
                    when (index) {
                        0 -> {
                            if (!it) ivQQ.alpha = 0.25f
                        }
                        1 -> {
                            if (!it) ivWechat.alpha = 0.25f
                        }
                        2 -> {
                            if (!it) ivSina.alpha = 0.25f
                        }
                    }
                }
            }
        }
    }

    // These fields are declared after init, but only the click lambdas read them, so values set
    // later through the setters are used.
    private var mTitle = ""
    private var mUrl = ""
    private var mDesc = "精选故宫建筑知识，感受宫廷生活趣闻，解开故宫昼夜的神秘面纱。"

    fun setTitle(title:String){
        mTitle = title
    }
    fun setUrl(url:String){
        mUrl = url
    }
    fun setDesc(desc:String){
        mDesc = desc
    }
    // Downsamples the bitmap by 10, blurs it with radius 25 and draws the result into the backdrop
    // image.
    fun setBg(bitmap:Bitmap?){
        Blurry.with(context)
            .radius(25)
            .sampling(10)
            .from(bitmap)
            .into(ivBg)
    }
}
