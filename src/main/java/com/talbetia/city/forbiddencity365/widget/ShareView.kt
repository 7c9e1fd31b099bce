/*
 * A share panel that slides up from the bottom over a dimming backdrop and sends the configured
 * link to WeChat, WeChat Moments, QQ or Sina Weibo. On creation it asks an install check about
 * each package in appPackageName, and dims the buttons of any app the check reports as false. The
 * setters store the title, url, description, image, mini-program parameter and mini flag, and the
 * click handlers read them only when tapped, so the setters must run before the user taps. The
 * context must be an Activity, because showing, hiding and sharing all cast it to one.
 */
package com.talbetia.city.forbiddencity365.widget

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutShareBinding
import com.talbetia.city.forbiddencity365.manager.appPackageName
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.webShare
import com.talbetia.city.forbiddencity365.manager.wxMiniShare
import com.talbetia.city.forbiddencity365.util.checkAppInstall
import com.talbetia.city.forbiddencity365.util.vClick
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): BaseFrameView<LayoutShareBinding>(context, attributeSet, defStyleAttr) {

    init {
        binding = LayoutShareBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)


        // 未安装对应应用时将分享按钮置灰
        appPackageName.forEachIndexed { index, s ->
            s.checkAppInstall {
                // An alpha of 0.25 also marks the button as disabled, because every click handler
                // below returns early unless alpha is exactly 1f.
                if(!it){
                    when(index){
                        0 -> {
                            binding.ivQQ.alpha = 0.25f
                        }
                        1 -> {
                            // Index 1 of appPackageName controls both WeChat buttons, chat and
                            // Moments.
                            binding.ivWx.alpha = 0.25f
                            binding.ivWxFriend.alpha = 0.25f
                        }
                        2 -> {
                            binding.ivSina.alpha = 0.25f
                        }
                    }
                }
            }
        }

        click()

    }

    /**
     * Attaches the panel to the Activity's content view and returns this, so a caller can chain
     * the setters after showing it.
     */
    override fun addSelf2View(): ShareView {
        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)

        binding.llType.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom))

        ObjectAnimator.ofFloat(binding.ivBg, "alpha", 0f, 1f)
            .setDuration(300)
            .apply {
                start()
            }

        return this
    }

    override fun removeSelf() {
        binding.llType.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom))

        ObjectAnimator.ofFloat(binding.ivBg, "alpha", 1f, 0f)
            .setDuration(300)
            .apply {
                start()
            }

        UMShareAPI.get(context).release()

        val v = this

        // The 300 ms delay matches the 300 ms fade, so the view stays attached until the exit
        // animations have played.
        Handler().postDelayed({
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(v)
        }, 300)
    }


    private var shareMini = false

    fun setDescTitle(title: String){mTitle = title}


    private var mTitle = ""
    private var mUrl = ""
    /**
     * This default text is shared when setDescContent is never called.
     */
    private var mDesc = "精选故宫建筑知识，感受宫廷生活趣闻，解开故宫昼夜的神秘面纱。"
    private var mImgUrl = ""
    private var mWxParam = ""


    fun setUrl(url: String){mUrl = url}
    fun setDescContent(desc: String){mDesc = desc}

    fun setMini(mini: Boolean){ shareMini = mini}

    fun setImageUrl(imgUrl: String){mImgUrl = imgUrl}

    fun setWxMiniParam(param: String){mWxParam = param}

    private fun click(){
        binding.ivWx.vClick {
            if(it.alpha != 1f) return@vClick
            // Mini mode affects only the WeChat chat button, which then shares a mini program with
            // the "视频" tag; the Moments, QQ and Weibo buttons always share the web link.
            if(shareMini){

               submitDataAcquisition(46, "微信", "视频")

                wxMiniShare(context as Activity, mUrl, mTitle, mDesc, mImgUrl, mWxParam, null)
            } else {
                // The category depends on the url: a url such as ".../zjcHouseShare.html?id=3" is
                // logged as "建筑", and any other url as "文章".
                submitDataAcquisition(46, "微信", if(mUrl.contains("zjcHouseShare.html")) "建筑" else "文章")
                webShare(context as Activity, mUrl, mTitle, mDesc, mImgUrl, SHARE_MEDIA.WEIXIN, null)
            }
        }

        binding.ivWxFriend.vClick {
            if(it.alpha != 1f) return@vClick

            submitDataAcquisition(46, "微信", if(mUrl.contains("zjcHouseShare.html")) "建筑" else "文章")

            webShare(context as Activity, mUrl, mTitle, mDesc, mImgUrl, SHARE_MEDIA.WEIXIN_CIRCLE, null)
        }

        binding.ivQQ.vClick {
            if(it.alpha != 1f) return@vClick

            submitDataAcquisition(46, "QQ", if(mUrl.contains("zjcHouseShare.html")) "建筑" else "文章")

            webShare(context as Activity, mUrl, mTitle, mDesc, mImgUrl, SHARE_MEDIA.QQ, null)
        }

        binding.ivSina.vClick {
            if(it.alpha != 1f) return@vClick

             submitDataAcquisition(46, "微博", if(mUrl.contains("zjcHouseShare.html")) "建筑" else "文章")

            webShare(context as Activity, mUrl, mTitle, mDesc, mImgUrl, SHARE_MEDIA.SINA, null)
        }

        // Tapping the backdrop closes the panel.
        binding.ivBg.vClick { removeSelf() }
    }

}
