package com.talbetia.city.forbiddencity365.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.initCommonHelp
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

/**
 * The Application the manifest names: publishes itself through the companion fields before any
 * other setup runs, keeps the typefaces and the list of open activities.
 */
class App : Application() {
    private var mTypeface: Typeface? = null//展示文字
    private var mNormalTypeface: Typeface? = null
    private var mRegularTypeface: Typeface? = null
    private var mLightTypeface: Typeface? = null

    private val activities = mutableListOf<Activity>()

    companion object {
        lateinit var instance: App
            @JvmName("instance") get
            private set

        @JvmStatic
        fun getInstance(): App = instance

        @JvmField
        var mAppContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Both statics are set first, so later code in this onCreate and the typeface getters can
        // read them; calling a getter before onCreate throws on mAppContext!!.
        mAppContext = this
        instance = this
        initCommonHelp(this)
        //兼容多进程的初始化
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(object : onAdaptListener{
            override fun onAdaptBefore(target: Any, activity: Activity) {}
            override fun onAdaptAfter(target: Any, activity: Activity) {}
        })

        SmartRefreshLayout.setDefaultRefreshHeaderCreator({ context, _ ->
            MaterialHeader(
                this@App
            )
        })

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator({ context, _ ->
            //指定为经典Footer
            ClassicsFooter(this@App).setDrawableSize(
                20f
            )
        })

        initUmeng()

    }

    fun initUmeng() {
        // The SDKs below start only when the AGREE preference is true; otherwise none of them are
        // set up here. initUmeng is public so it can be called again once that preference changes.
        if(findPreference("AGREE",false) == true) {
            val map = HashMap<String, Any>()
            map["use_dexloader_service"] = true
            map["use_speedy_classloader"] = true
            // TBS settings are handed over before initX5Environment, so they are in place when the
            // core starts.
            QbSdk.initTbsSettings(map)
            //初始化X5内核
            QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                }

                override fun onViewInitFinished(arg0: Boolean) {
                }
            })
            // preInit comes first and init comes last, after the platform keys and the policy
            // grant result are set.
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", getChannel())
            UMConfigure.setLogEnabled(false)
            PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
            PlatformConfig.setWXFileProvider("com.talbetia.city.forbiddencity365.fileprovider");
            PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
            PlatformConfig.setQQFileProvider("com.talbetia.city.forbiddencity365.fileprovider");
            PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET","http://sns.whalecloud.com");
            PlatformConfig.setSinaFileProvider("com.talbetia.city.forbiddencity365.fileprovider");
            Tencent.setIsPermissionGranted(true)
            // The grant is reported as true only inside the AGREE branch.
            UMConfigure.submitPolicyGrantResult(applicationContext, true)
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
        }
    }

    /**
     * Returns "" when the package is not found, and null when the UMENG_CHANNEL meta-data key is
     * missing.
     */
    fun getChannel() :String? {
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            return applicationInfo.metaData.getString("UMENG_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }

    /**
     * Created on the first call and then reused; the other three getters follow the same pattern.
     */
    val textTypeface: Typeface? get() {
        if (mTypeface == null) {
            mTypeface =
                Typeface.createFromAsset(mAppContext!!.assets, "fonts/HYXinRenWenSongW.ttf")
        }
        return mTypeface
    }

    val normalTextTypeface: Typeface? get() {
        if (mNormalTypeface == null) {
            mNormalTypeface =
                Typeface.createFromAsset(mAppContext!!.assets, "fonts/SourceHanSansCN-Normal.otf")
        }
        return mNormalTypeface
    }

    val regularTextTypeface: Typeface? get() {
        if (mRegularTypeface == null) {
            mRegularTypeface =
                Typeface.createFromAsset(mAppContext!!.assets, "fonts/SourceHanSansCN-Regular.otf")
        }
        return mRegularTypeface
    }

    val lightTextTypeface: Typeface? get() {
        if (mLightTypeface == null) {
            mLightTypeface =
                Typeface.createFromAsset(mAppContext!!.assets, "fonts/SourceHanSansCN-Light.otf")
        }
        return mLightTypeface
    }

    // The typefaces below are read by the text views; normal, regular and light are the three
    // above under the names the newer views use.
    val fzFace: Typeface? by lazy { Typeface.createFromAsset(assets, "fonts/FZJuZXFJW.TTF") }
    val bold: Typeface? by lazy { Typeface.createFromAsset(assets, "fonts/SourceHanSansCN-Bold.otf") }
    val semiBold: Typeface? by lazy { Typeface.createFromAsset(assets, "fonts/SourceHanSerifCN-SemiBold.otf") }
    val medium: Typeface? by lazy { Typeface.createFromAsset(assets, "fonts/SourceHanSansCN-Medium.otf") }
    val normal: Typeface? get() = normalTextTypeface
    val regular: Typeface? get() = regularTextTypeface
    val light: Typeface? get() = lightTextTypeface

    /**
     * Activities are kept from their onCreate until their onDestroy, or until finishAll, which
     * closes them all at once.
     */
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }
}
