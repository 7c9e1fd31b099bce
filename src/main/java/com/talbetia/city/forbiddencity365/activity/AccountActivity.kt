/*
 * Shows how the user logged in, read from the stored LOGINTYPE preference, and offers two confirm
 * dialogs, one to cancel the account and one to log out. Both confirm paths end in clearToken and
 * then post a LOGOUT event on EventBus. The cancel path does this only inside the callback it
 * passes to signOut, while logout does it at once with no request.
 */
package com.talbetia.city.forbiddencity365.activity

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.ActivityAccountBinding
import com.talbetia.city.forbiddencity365.manager.clear
import com.talbetia.city.forbiddencity365.manager.signOut
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.Dialog2BtnView
import org.greenrobot.eventbus.EventBus

/**
 * 账号与安全
 */
class AccountActivity : BaseActivity<ActivityAccountBinding>() {
    override fun layoutId() =
        ActivityAccountBinding.inflate(layoutInflater).apply { binding = this }.root

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("账号与安全")
        show(binding.title.line)
        // When the preference is missing, the empty default falls through to the else branch and
        // shows the not-logged-in text.
        when (findPreference("LOGINTYPE", "")) {
            "WXLOGIN" -> binding.tvLoginStatus.text = "通过微信登录"
            "WBLOGIN" -> binding.tvLoginStatus.text = "通过微博登录"
            else -> binding.tvLoginStatus.text = "未登录"
        }
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
        binding.flSignOut.vClick {
            (Dialog2BtnView(this).addSelf2View() as Dialog2BtnView).apply {
                setTip("确定注销账号吗？")
                setContinueText("确定")
                setGiveUpText("取消")
            }.also { view ->
                view.clickContinue {
                    // The dialog is removed before signOut is called, so it is already gone while
                    // that call runs.
                    view.removeSelf()
                    // Local cleanup and the LOGOUT event run only when signOut invokes this
                    // callback.
                    signOut(this@AccountActivity) {
                        clearToken()
                        EventBus.getDefault().post(EventEntity(EventParam.LOGOUT))
                    }
                }
                view.clickGiveUp {

                }
            }
        }
        binding.flLogout.vClick {
            (Dialog2BtnView(this).addSelf2View() as Dialog2BtnView).apply {
                setTip("确定退出登录吗？")
                setContinueText("确定")
                setGiveUpText("取消")
            }.also { view ->
                view.clickContinue {
                    view.removeSelf()
                    // Logging out only clears local state here; unlike the cancel path, no signOut
                    // call is made.
                    clearToken()
                    EventBus.getDefault().post(EventEntity(EventParam.LOGOUT))
                }
                view.clickGiveUp {

                }
            }

        }

    }

    /**
     * clear runs before finish, and the caller posts LOGOUT after this returns, so listeners
     * receive the event after local data is cleared.
     */
    private fun clearToken() {
        clear()
        finish()
    }

}
