/*
 * Shows a full-screen login overlay offering WeChat and Weibo sign-in and exchanges the platform
 * credential for an app token. addSelf2View attaches the view to the host Activity's content area
 * and registers it on EventBus, and removeSelf reverses both after a fade-out. For Weibo, the
 * Umeng callback passes an access token straight to sinaLogin. For WeChat, startWx sends a
 * SendAuth request, and the resulting code only comes back as an EventBus event that event()
 * forwards to wxLogin, so the view must still be registered when that event is posted. Both login
 * paths store the user data, token, user id and login type, broadcast a tag-2 event, notify the
 * optional listener and dismiss the overlay.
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
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.bean.UserBean
import com.talbetia.city.forbiddencity365.databinding.LayoutLoginViewBinding
import com.talbetia.city.forbiddencity365.manager.setUserData
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack2
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.put
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

class LoginView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseFrameView<LayoutLoginViewBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Set through getLoginResult; while it is null, a successful login still dismisses the view
     * but nobody is told.
     */
    private var mResult: LoginResult? = null

    init {
        // Inflated without a parent and then added by hand; the binding is kept in the base class
        // field so the other methods can reach the child views.
        val binding = LayoutLoginViewBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)

        binding.tvLoginText.bold()
        click()
    }

    /**
     * The cast assumes the view was built with an Activity context. EventBus registration happens
     * here, so login events are delivered only while the overlay is shown.
     */
    override fun addSelf2View(): LoginView {
        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)
        binding.llType.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_show))
        ObjectAnimator.ofFloat(binding.ivBg, "alpha", 0f, 1f).setDuration(300).start()
        EventBus.getDefault().register(this)
        return this;
    }

    /**
     * The 300 ms removal delay matches both animators, so the view stays attached until the
     * fade-out ends. The no-argument Handler uses the calling thread's Looper, so this must run on
     * a thread that has one, such as the main thread.
     */
    override fun removeSelf() {
        binding.llType.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_hide))
        ObjectAnimator.ofFloat(binding.ivBg, "alpha", 1f, 0f).setDuration(300).start()
        EventBus.getDefault().unregister(this)
        UMShareAPI.get(context).release()
        val vRemove = this
        Handler().postDelayed({
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(vRemove)
        }, 300)
    }

    /**
     * With the default thread mode, this runs on whichever thread posted the event.
     */
    @Subscribe
    fun event(event: EventEntity) {
        when (event.tag) {
            // tag 6 carries the WeChat authorization code
            EventParam.TAG_WX_LOGIN -> wxLogin(event.obj1 as String)
        }
    }

    private fun click() {
        binding.ivWx.vClick {
            // A missing client ends the tap early, before any acquisition event is recorded.
            if (!UMShareAPI.get(context).isInstall(context as Activity, SHARE_MEDIA.WEIXIN)) {
                "请安装微信客户端后再试".t()
                return@vClick
            }
            submitDataAcquisition(45, "微信")
            val config = UMShareConfig()
            // This config is set on the shared UMShareAPI instance, so it also affects any later
            // getPlatformInfo calls.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(context).setShareConfig(config)
            UMShareAPI.get(context).getPlatformInfo(context as Activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?
                ) {
                    "-=-=-=-=onComplete".p()
                    // The returned map is ignored here; login continues through a separate WeChat
                    // auth request whose code arrives through event().
                    startWx(context as Activity)
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    "-=-=-=-=onError${t?.message}".p()
                }

                override fun onStart(platform: SHARE_MEDIA?) {
                }

            })
        }
        binding.ivSina.vClick {
            if (!UMShareAPI.get(context).isInstall(context as Activity, SHARE_MEDIA.SINA)) {
                "请安装微博客户端后再试".t()
                return@vClick
            }
            submitDataAcquisition(45, "微博")
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(context).setShareConfig(config)
            UMShareAPI.get(context).getPlatformInfo(context as Activity, SHARE_MEDIA.SINA, object : UMAuthListener {
                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?
                ) {
                    // A null map ends the flow silently; a missing key becomes the text "null"
                    // through toString().
                    data?.let {
                        sinaLogin(data["accessToken"].toString())
                    }
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    "-=-=-=-=onCancel".p()
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    "-=-=-=-=onError${t?.message}".p()
                }

                override fun onStart(platform: SHARE_MEDIA?) {
                }

            })
        }
        // Tapping the dimmed background dismisses the overlay without logging in.
        binding.ivBg.vClick {
            removeSelf()
        }
    }

    /**
     * Only sends the request. The reply is handled elsewhere and reaches wxLogin only as a
     * TAG_WX_LOGIN event posted while this view is registered.
     */
    fun startWx(activity: Activity) {
        val iwxapi = WXAPIFactory.createWXAPI(
            activity,
            "YOUR_WECHAT_APP_ID", false
        )
        iwxapi.registerApp("YOUR_WECHAT_APP_ID") //第二步：将APPID注册到微信
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        iwxapi.sendReq(req) //第三步给微信发送请求
    }

    /**
     * The code is appended to the mobile parameter after a platform prefix, with an empty body
     * map. Even a null UserBean still sets the login type and closes the view, while a failure
     * only logs and leaves the overlay open.
     */
    private fun wxLogin(code: String) {
        Post.post(
            "https://api.museum.example/" + "auth/oauth2/token?grant_type=mobile&mobile=ZJC_WX@${code}",
            HashMap(),
            object : CallBack2<UserBean>() {
                override fun success(datas: UserBean?) {
                    if (datas != null) {
                        setUserData(datas)
                        datas.access_token.put("TOKEN")
                        datas.user_id.put("USER_ID")
                    }
                    "WXLOGIN".put("LOGINTYPE")
                    // Tag 2 carries a text that names the login channel to any subscribers.
                    EventBus.getDefault().post(EventEntity(2, "通过微信登录"))
                    mResult?.success()
                    removeSelf()
                }

                override fun fail(desc: String) {
                    desc.p()
                }

            }
        )
    }

    /**
     * Mirrors wxLogin apart from the prefix, the stored login type and the event text, and it
     * reports failures through td() rather than only logging them.
     */
    internal fun sinaLogin(code: String) {
        Post.post(
            "https://api.museum.example/" + "auth/oauth2/token?grant_type=mobile&mobile=ZJC_WB@${code}",
            HashMap(),
            object : CallBack2<UserBean>() {
                override fun success(datas: UserBean?) {
                    if (datas != null) {
                        setUserData(datas)
                        datas.access_token.put("TOKEN")
                        datas.user_id.put("USER_ID")
                    }
                    "WBLOGIN".put("LOGINTYPE")
                    EventBus.getDefault().post(EventEntity(2, "通过微博登录"))
                    mResult?.success()
                    removeSelf()
                }

                override fun fail(desc: String) {
                    desc.td()
                }

            }
        )
    }

    /**
     * Keeps a single listener, so a later call replaces the earlier one.
     */
    fun getLoginResult(listener: LoginResult) {
        mResult = listener
    }

    /**
     * Only success is reported; failures and cancellations produce no callback.
     */
    interface LoginResult {
        fun success()
    }
}
