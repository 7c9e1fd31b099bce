/*
 * Settings screen that shows the version and login method, opens the account, share, privacy,
 * about and user-info screens, and clears the external cache after a confirmation dialog. init
 * registers with EventBus, builds the dialog once through createToast, and, when launched with
 * intentParam1 equal to 16, opens the share screen 600 ms after the first layout; onDestroy
 * unregisters. Navigation clicks other than back share the imported `first` timestamp, so two
 * launches within 500 ms collapse into one. Cache clearing runs two passes: del removes files
 * under the cache root, then delDir removes directories, and a DelFinish callback shows a toast
 * and dismisses the dialog.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import android.view.ViewTreeObserver
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.ActivitySetBinding
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.Dialog2BtnView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 设置界面
 */

class SetActivity : BaseActivity<ActivitySetBinding>() {
    /**
     * Built and configured once in createToast during init; the flClear click only shows it.
     */
    var mDialog2BtnView: Dialog2BtnView? = null

    override fun layoutId(): View {
        binding = ActivitySetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        EventBus.getDefault().register(this)
        binding.title.line.show()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("设置")
        binding.tvVersion.text = "v3.0.261026"
        // Two independent checks: any other stored value, including the empty default, leaves
        // tvLoginType with its layout text.
        if (findPreference("LOGINTYPE", "") == "WXLOGIN") {
            binding.tvLoginType.text = "通过微信登录"
        }
        if (findPreference("LOGINTYPE", "") == "WBLOGIN") {
            binding.tvLoginType.text = "通过微博登录"
        }
        createToast()
        // The listener removes itself on its first call, so the delayed share launch is scheduled
        // at most once per init.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A missing extra defaults to 0, so nothing is scheduled; with 16 the share screen
                // opens 600 ms after the first layout, unless another launch happened in the last
                // 500 ms.
                if (intent.getIntExtra("intentParam1", 0) == 16)
                    600L.delay {
                        // ignore repeated starts within 500 ms
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(
                                this@SetActivity,
                                ShareAppActivity::class.java,
                                arrayOf()
                            )
                        }
                    }
            }
        })
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
        binding.flAccount.vClick {
            // The timed launch runs only inside the block handed to login.
            login {
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(this, AccountActivity::class.java, arrayOf())
                }
            }
        }
        binding.flShare.vClick {
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this, ShareAppActivity::class.java, arrayOf())
            }
        }
        binding.flClear.vClick {
            mDialog2BtnView?.addSelf2View()
        }
        //隐私政策
        binding.flAgreement.vClick {
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(
                    this, WebShowActivity::class.java,
                    arrayOf(
                        "intentTitleText" to "隐私政策",
                        "intentParam1" to "https://links.example/app/agreement_android.html"
                    )
                )
            }
        }
        binding.flAboutUs.vClick {
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this, AboutActivity::class.java, arrayOf())
            }
        }
        binding.flUserInfo.vClick {
            login {
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(this, UserInfoActivity::class.java, arrayOf())
                }
            }
        }

    }

    /**
     * The isRegistered guard makes unregister conditional on the earlier register in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun event(entity: EventEntity) {
        // Other tags are ignored; on logout the label is reset and the screen closes.
        if (entity.tag == EventParam.LOGOUT) {
            binding.tvLoginType.text = "未登录"
            finish()
        }
    }

    private fun createToast() {
        if (mDialog2BtnView == null)
            mDialog2BtnView = Dialog2BtnView(this)
        mDialog2BtnView?.let { toast ->
            toast.setTip("确定清理缓存吗？")
            toast.setContinueText("确定")
            toast.setGiveUpText("取消")
            toast.clickContinue {
                // When externalCacheDir is null nothing is deleted, no toast appears and the
                // dialog stays shown.
                externalCacheDir?.let {
                    delAllRes(it.absolutePath, object : DelFinish {
                        override fun finish() {
                            "清理完成".t()
                            mDialog2BtnView?.removeSelf()
                        }

                    })
                }
            }
            toast.clickGiveUp {
            }
        }
    }

    private fun delAllRes(path: String, listener: DelFinish) {
        // Requires path to be a listable directory; listFiles gives null otherwise and the !! then
        // throws.
        val list = File(path).listFiles()!!
        // The first pass deletes regular files only, so every directory still exists when the
        // second pass walks the same list.
        for (f in list) {
            del(f)
        }
        for (f in list) {
            delDir(f)
        }
        // Called synchronously after both passes; delete results are never checked, so it runs
        // even when some entries remain.
        listener.finish()
    }

    private fun del(file: File) {
        if (file.isDirectory) {
            // Recurses through subdirectories deleting only regular files; the directories
            // themselves are left for delDir.
            file.listFiles().forEach {
                del(it)
            }
        } else {
            file.delete()
        }
    }

    /**
     * Non-directories are skipped here, since del has already handled them.
     */
    private fun delDir(file: File) {
        if (file.isDirectory) {
            val files = file.listFiles()!!
            if (files.isNotEmpty()) {
                files.forEach {
                    delDir(it)
                }
                file.delete()
            } else {
                // A directory that is empty when checked is deleted here; one that had children is
                // deleted above once they are gone, and stays if any remain.
                file.delete()
            }
        }
    }

    /**
     * Completion callback that delAllRes invokes to let the dialog's continue handler show the
     * toast and close the dialog.
     */
    interface DelFinish {
        fun finish()
    }
}
