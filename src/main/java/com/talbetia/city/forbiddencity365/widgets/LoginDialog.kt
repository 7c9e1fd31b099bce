/*
 * Shows a login overlay with an intro panel (rl_kekao) and a form panel (rl_login), and logs the
 * user in by phone and password, by WeChat or by Weibo. Each route ends in a server post. On
 * success the post stores the returned access_token under Constant.ACCESS_TOKEN, calls
 * onLoginSuccess on the callback and removes the view. WeChat login takes two steps: the UMShare
 * call leads to startWx, and the auth code later arrives as an EventBus event that event passes to
 * wxLogin. The view must stay registered on EventBus while it is shown, so init registers it,
 * removeSelf unregisters it and addSelf2View registers it again.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.okgo.CallBack2
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.utils.ToastUtils
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.put
import com.talbetia.city.forbiddencity365.utils.t
import com.talbetia.city.forbiddencity365.utils.td
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.dialog_login.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import user.Constant
import com.talbetia.city.forbiddencity365.bean.UserBean

class LoginDialog
constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView(context, attributeSet, defInt) {

    // Stays null until setCallback runs, and every use goes through ?., so without a callback the
    // dialog still saves the token and closes but notifies no one.
    private var mLoginCallback: onLoginCallback? = null

    private val mView: View = View.inflate(context, R.layout.dialog_login, null)

    init {
        // The synthetic view properties used in onClick are looked up among this view's children,
        // so the layout must be added before onClick runs.
        addView(mView)
        // Needed so that the WeChat code event reaches event() after startWx has handed off to the
        // WeChat app.
        EventBus.getDefault().register(this)
        onClick()
    }

    override fun removeSelf() {
        super.removeSelf()
        EventBus.getDefault().unregister(this)
        UMShareAPI.get(context).release()
    }

    override fun addSelf2View(): BaseFrameView {
        // EventBus throws if a subscriber that is already registered registers again, hence the
        // check; after removeSelf the view is unregistered and gets registered here.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return super.addSelf2View()
    }

    fun onClick() {
        image_cancel.vClick {
            mLoginCallback?.onFinish()
            removeSelf()
        }
        // The intro and form panels swap visibility here, and rl_back below swaps them back.
        tv_lijikaiqi.vClick {
            rl_kekao.visibility = View.GONE
            rl_login.visibility = View.VISIBLE
        }
        rl_back.vClick {
            rl_login.visibility = View.GONE
            rl_kekao.visibility = View.VISIBLE
        }
        tv_login.vClick {
            // Trimming every char up to ' ' turns whitespace-only input such as "  " into an empty
            // string, which the check then rejects.
            val phone = edit_phone.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入手机号")
                return@vClick
            }
            val password = edit_password.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort("请输入密码")
                return@vClick
            }
            handleLoginPhone(phone, password)
        }
        image_qq.vClick { t("正在开发中") }
        image_weixin.vClick {
            // The platform data from UMShare is not used; its success only starts the WeChat auth
            // request, and the login itself waits for the code event.
            UMShareAPI.get(context)
                .getPlatformInfo(
                    context as BaseActivity,
                    SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                        override fun onComplete(p0: SHARE_MEDIA?, p1: Int, data: MutableMap<String, String>?) {
                            p("-=-=-=-=onComplete")
                            startWx(context as BaseActivity)
                        }

                        override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Int, error: Throwable?) {
                            p("-=-=-=-=onError${error?.message}")
                        }

                        override fun onStart(p0: SHARE_MEDIA?) {
                        }
                    }
                )
        }
        image_weibo.vClick {
            UMShareAPI.get(context)
                .getPlatformInfo(
                    context as BaseActivity,
                    SHARE_MEDIA.SINA, object : UMAuthListener {
                        override fun onComplete(p0: SHARE_MEDIA?, p1: Int, data: MutableMap<String, String>?) {
                            p("-=-=-=-=onComplete")
                            // The token is read under the key accessToken; toString on a missing
                            // entry gives the text "null", which is then sent.
                            data?.let { sinaLogin(data["accessToken"].toString()) }
                        }

                        override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                            p("-=-=-=-=onCancel")
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Int, error: Throwable?) {
                            p("-=-=-=-=onError${error?.message}")
                        }

                        override fun onStart(p0: SHARE_MEDIA?) {
                        }
                    }
                )
        }
    }

    @Subscribe
    fun event(entity: EventEntity) {
        when (entity.tag) {
            // tag 6 carries the WeChat auth code
            EventParam.TAG_WX_LOGIN -> wxLogin(entity.obj1 as String)
        }
    }

    // Only sends the auth request; the answer does not return here but comes back as the EventBus
    // event handled above.
    fun startWx(activity: Activity) {
        val appId = "WECHAT_APP_ID_PLACEHOLDER"
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, appId, false)
        api.registerApp(appId)
        val sendAuthReq = SendAuth.Req()
        sendAuthReq.scope = "snsapi_userinfo"
        sendAuthReq.state = "none"
        api.sendReq(sendAuthReq)
    }

    private fun wxLogin(code: String) {
        // The auth code goes in the query string as WX@<code>@7, with an empty body map.
        Post.post(
            UrlUtil.wxLogin() + "?mobile=WX@" + code + "@7",
            hashMapOf<String, Any>(),
            object : CallBack2<UserBean>() {
                override fun success(data: UserBean?) {
                    // The token is stored only for a non-null body, but the callback and removal
                    // run either way.
                    if (data != null) put(data.access_token, Constant.ACCESS_TOKEN)
                    mLoginCallback?.onLoginSuccess()
                    removeSelf()
                }

                override fun fail(error: String) {
                    // On failure the dialog stays open.
                    p(error)
                }
            }
        )
    }

    private fun sinaLogin(code: String) {
        // Same flow as wxLogin, with WEIBO@ as the prefix of the query value.
        Post.post(
            UrlUtil.sinaLogin() + "?mobile=WEIBO@" + code + "@7",
            hashMapOf<String, Any>(),
            object : CallBack2<UserBean>() {
                override fun success(data: UserBean?) {
                    if (data != null) put(data.access_token, Constant.ACCESS_TOKEN)
                    mLoginCallback?.onLoginSuccess()
                    removeSelf()
                }

                override fun fail(error: String) {
                    p(error)
                }
            }
        )
    }

    private fun handleLoginPhone(phone: String, password: String) {
        // Unlike the social logins, this uses post1 and sends the credentials in the map; phone
        // 13800000000 with password abc gives mobile=SMS@13800000000@abc.
        Post.post1(
            UrlUtil.handleLoginPhone(),
            hashMapOf(Pair("mobile", "SMS@${phone}@$password")),
            object : CallBack2<UserBean>() {
                override fun success(data: UserBean?) {
                    if (data != null) put(data.access_token, Constant.ACCESS_TOKEN)
                    mLoginCallback?.onLoginSuccess()
                    removeSelf()
                }

                override fun fail(error: String) {
                    td(error)
                }
            }
        )
    }

    fun setCallback(cl: onLoginCallback) {
        this.mLoginCallback = cl
    }
}
