/*
 * Shows one photo passed in through intent extras and lets the user share it to QQ, WeChat or
 * Weibo, or save it to storage. onCreate reads the extras and builds a FinishShareImageView from
 * them. It also loads the photo into the page with Glide and dims the share buttons whose apps
 * checkAppInstall reports as missing. onClick then wires every button, and each handler first
 * checks its button's alpha, so a dimmed button does nothing. Sharing and saving both use the
 * bitmap from mFinishView's screenView, not the ImageView shown on the page.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.bitmapPicShare
import com.talbetia.city.forbiddencity365.utils.checkAppInstall
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.save
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.BaseTitle
import com.talbetia.city.forbiddencity365.widgets.WxShareSelectView
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.mainVP.CommonCode
import com.talbetia.city.forbiddencity365.widgets.mainVP.FinishShareImageView
import com.talbetia.city.forbiddencity365.widgets.mainVP.submitDataAcquisition
import com.umeng.socialize.bean.SHARE_MEDIA
import user.Constant

class PictureShareActivity : BaseActivity() {
    private var photoUrl: String? = null
    private var photoAddress: String? = null
    private var photoGrapherName: String? = null
    /**
     * Holds the author and image URL for the shared picture. Its screenView is the bitmap that
     * every share and save uses, and it stays null until onCreate builds it.
     */
    var mFinishView: FinishShareImageView? = null
    override fun getContentLayoutId(): Int {
        return R.layout.activity_picture_share
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        val context: Context = this
        submitDataAcquisition(context, 11)
        dark()
        photoUrl = intent.getStringExtra("photoUrl")
        photoAddress = intent.getStringExtra("photoAddress")
        photoGrapherName = intent.getStringExtra("photoGrapherName")
        mFinishView = FinishShareImageView(context)
        // toString on a missing extra gives the text "null", so the view always gets a non-null
        // string.
        mFinishView?.setAuthorInfo(photoGrapherName.toString(), photoAddress.toString())
        mFinishView?.setImageUrl(photoUrl.toString())
        // photoUrl is appended to Constant.PICTURE_URL, so the extra is expected to be a path
        // relative to that base. If the extra is null, the string "null" is appended.
        Glide.with(this)
                .load(Constant.PICTURE_URL + photoUrl)
                .placeholder(R.color.white)
                .into(findViewById<ImageView>(R.id.image_photoUrl))
        val photographerName: HYTV = findViewById(R.id.tv_photographerName)
        photographerName.text = "摄影者 $photoGrapherName"
        findViewById<BaseTitle>(R.id.baseTitles).apply {
            setBackRes(R.mipmap.back_1)
            back.vClick {
                finish()
            }
        }
        // Dim the share buttons whose apps are not installed
        for ((index, packageName) in CommonCode.appPackageName.withIndex()) {
            // The index ties each package to a button: 0 is QQ, 1 is WeChat and 2 is Weibo, so
            // CommonCode.appPackageName must keep that order. Entries past index 2 are ignored.
            // The 0.25 alpha set here is the marker the click handlers check.
            checkAppInstall(packageName) {
                when (index) {
                    0 -> {
                        if (!it) {
                            findViewById<ImageView>(R.id.image_QQ).alpha = 0.25f
                        }
                    }
                    1 -> {
                        if (!it) {
                            findViewById<ImageView>(R.id.image_weixin).alpha = 0.25f
                        }
                    }
                    2 -> {
                        if (!it) {
                            findViewById<ImageView>(R.id.image_weibo).alpha = 0.25f
                        }
                    }
                }
            }
        }
        onClick()
    }

    /**
     * Re-sends the same acquisition code as onCreate and reloads the photo from the stored
     * photoUrl.
     */
    override fun reStart() {
        submitDataAcquisition(this, 11)
        Glide.with(this)
                .load(Constant.PICTURE_URL + photoUrl)
                .placeholder(R.color.white)
                .into(findViewById<ImageView>(R.id.image_photoUrl))
    }

    private fun onClick() {
        findViewById<ImageView>(R.id.image_QQ).vClick {
            // Any alpha other than exactly 1f blocks the click, which covers the 0.25 set for an
            // app that is not installed.
            if (findViewById<ImageView>(R.id.image_QQ).alpha != 1f) return@vClick
            submitDataAcquisition(this, 12, "QQ")
            // If screenView is null, nothing is shared, but the share event has already been
            // submitted.
            mFinishView?.screenView?.let { bitmapPicShare(this@PictureShareActivity, it, SHARE_MEDIA.QQ, null) }
        }
        findViewById<ImageView>(R.id.image_weibo).vClick {
            if (findViewById<ImageView>(R.id.image_weibo).alpha != 1f) return@vClick
            submitDataAcquisition(this, 12, "微博")
            mFinishView?.screenView?.let { bitmapPicShare(this@PictureShareActivity, it, SHARE_MEDIA.SINA, null) }
        }
        findViewById<ImageView>(R.id.image_weixin).vClick {
            if (findViewById<ImageView>(R.id.image_weixin).alpha != 1f) return@vClick
            submitDataAcquisition(this, 12, "微信")
            mFinishView?.screenView?.let {
                // WeChat needs a second choice. Position 0 shares to WEIXIN, position 1 shares to
                // WEIXIN_CIRCLE, and any other position does nothing.
                val wxShareSelectView = WxShareSelectView(this@PictureShareActivity)
                wxShareSelectView.addSelf2View()
                wxShareSelectView.click(object : ViewClickListener {
                    override fun click(v: View, position: Int) {
                        if (position == 0) bitmapPicShare(this@PictureShareActivity, it, SHARE_MEDIA.WEIXIN, null)
                        if (position == 1) bitmapPicShare(this@PictureShareActivity, it, SHARE_MEDIA.WEIXIN_CIRCLE, null)
                    }
                })
            }
        }
        findViewById<ImageView>(R.id.image_down).vClick {
            if (findViewById<ImageView>(R.id.image_down).alpha != 1f) return@vClick
            var url: String? = null
            // From Android 11 on, writing to the external storage root needs all-files access.
            // Without it, the handler only opens the system settings page for this package and
            // returns without saving, so the user must tap again after granting access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:" + this@PictureShareActivity.packageName)
                    startActivityForResult(intent, 1024)
                } else {
                    submitDataAcquisition(this, 12, "保存")
                    mFinishView?.screenView?.let {
                        val savePath = Environment.getExternalStorageDirectory().absolutePath
                        // The file name is the current time in milliseconds, which keeps repeated
                        // saves from sharing a name. save's result decides whether the tip is
                        // shown.
                        url = it.save(savePath, System.currentTimeMillis().toString())
                    }
                    // A null or empty result from save, or a missing screenView, means no tip is
                    // shown.
                    if (!url.isNullOrEmpty()) {
                        this@PictureShareActivity.toastDownload()
                    }
                }
            } else {
                // Before Android 11 there is no all-files check, so the handler saves straight
                // away.
                submitDataAcquisition(this, 12, "保存")
                mFinishView?.screenView?.let {
                    val savePath = Environment.getExternalStorageDirectory().absolutePath
                    url = it.save(savePath, System.currentTimeMillis().toString())
                }
                if (!url.isNullOrEmpty()) {
                    this@PictureShareActivity.toastDownload()
                }
            }
        }
    }

    /**
     * Shows the save tip for 2000 ms, then hides it. Handler() binds to the calling thread's
     * looper, which is the main thread here because it is called from a click.
     */
    private fun toastDownload() {
        findViewById<ImageView>(R.id.ivSaveTip).show()
        Handler().postDelayed({ findViewById<ImageView>(R.id.ivSaveTip).gone() }, 2000L)
    }
}
