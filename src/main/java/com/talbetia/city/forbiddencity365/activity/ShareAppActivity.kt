/*
 * Lets the user page through a day or night set of share images in a ViewPager2, render the
 * selected one into a ShareAppView, and send that view's screenView bitmap to QQ, WeChat, WeChat
 * Moments or Weibo through bitmapPicShare, or save it to the public Downloads directory. init dims
 * the icon of each platform whose package checkAppInstall reports as missing to alpha 0.25, and
 * the click handlers ignore any icon whose alpha is not 1. The ShareAppTitleView in the title bar
 * toggles mDay, which refills the adapter's list and re-renders the share view. Page changes
 * update the share image, the index label and the title.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Environment
import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.ShareAppImgAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.databinding.ActivityShareAppBinding
import com.talbetia.city.forbiddencity365.manager.getAppPackageName
import com.talbetia.city.forbiddencity365.manager.getDayShareAppImg
import com.talbetia.city.forbiddencity365.manager.getNightShareAppImg
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.bitmapPicShare
import com.talbetia.city.forbiddencity365.util.checkAppInstall
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.refreshGallery
import com.talbetia.city.forbiddencity365.util.save
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.ShareAppTitleView
import com.talbetia.city.forbiddencity365.widget.ShareAppView
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @description: 分享app
 */
class ShareAppActivity : BaseActivity<ActivityShareAppBinding>() {

    /**
     * Supplies the bitmap that is shared and saved; it is created in init, so if it is still null,
     * the share and download handlers do nothing.
     */
    private var mShareAppView: ShareAppView? = null
    private var mid: ShareAppTitleView? = null
    /**
     * Chooses between the getDayShareAppImg and getNightShareAppImg lists and is passed to setImg
     * on every render.
     */
    private var mDay = true // 默认是白天

    /**
     * Backing list handed to the adapter; prepareList clears it and refills it in place on every
     * toggle.
     */
    private val list = mutableListOf<String>()

    override fun layoutId(): View {
        binding = ActivityShareAppBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.line.show()

        addMidTitle()

        mShareAppView = ShareAppView(this)

        // 检查已安装app
        getAppPackageName().forEachIndexed { index, s ->
            s.checkAppInstall { isInstall ->
                when (index) {
                    // The index into getAppPackageName picks the platform: 0 is QQ, 1 is both
                    // WeChat icons, 2 is Weibo, and any further entries are ignored. The 0.25
                    // alpha is the marker the click handlers check.
                    0 -> {
                        if (!isInstall) binding.ivQQ.alpha = 0.25f
                    }

                    1 -> {
                        if (!isInstall) {
                            binding.ivWx.alpha = 0.25f
                            binding.ivWxFriend.alpha = 0.25f
                        }
                    }

                    2 -> {
                        if (!isInstall) binding.ivSina.alpha = 0.25f
                    }
                }
            }
        }

        initVp2()
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }

        binding.ivWx.vClick {
            // A dimmed icon means the app was not found in init, so the tap is dropped before
            // anything is reported or shared.
            if (it.alpha != 1f) return@vClick
            // 接口上传
            submitDataAcquisition(46, "微信", "app")
            mShareAppView?.screenView?.let { bitmap ->
                bitmapPicShare(this, bitmap, SHARE_MEDIA.WEIXIN, null)
            }
        }

        // Reports the same "微信" label as the chat button, so both WeChat targets are counted under
        // one name.
        binding.ivWxFriend.vClick {
            if (it.alpha != 1f) return@vClick
            // 接口上传
            submitDataAcquisition(46, "微信", "app")
            mShareAppView?.screenView?.let { bitmap ->
                bitmapPicShare(this, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, null)
            }
        }

        binding.ivQQ.vClick {
            if (it.alpha != 1f) return@vClick
            // 接口上传
            submitDataAcquisition(46, "QQ", "app")
            mShareAppView?.screenView?.let { bitmap ->
                bitmapPicShare(this, bitmap, SHARE_MEDIA.QQ, null)
            }
        }

        binding.ivSina.vClick {
            if (it.alpha != 1f) return@vClick
            // 接口上传
            submitDataAcquisition(46, "微博", "app")
            mShareAppView?.screenView?.let { bitmap ->
                bitmapPicShare(this, bitmap, SHARE_MEDIA.SINA, null)
            }
        }

        /**
         * 下载
         */
        binding.ivDownload.vClick {
            // 接口上传
            submitDataAcquisition(46, "下载", "app")
            download()
        }

    }

    private fun initVp2() {
        val adapter = ShareAppImgAdapter(this)
        binding.vp2.adapter = adapter
        // If getRecyclerView returns null, the pager keeps its default overscroll effect.
        getRecyclerView(binding.vp2)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mShareAppView?.setImg(position, mDay)

                // The label is built as "0" + (position + 1) + "/08"; for example, position 2
                // gives "03/08".
                binding.tvIndex.text =
                    "0${position + 1}/08"

                mid?.setCustomTitle(position)
            }
        })

        // Initial label for page 0, in the same format that onPageSelected builds.
        binding.tvIndex.text = "01/08"
        prepareList()
    }

    private fun prepareList() {
        // Clearing and refilling keeps the same list instance, which is then passed to update.
        list.clear()
        if (mDay)
            // The !! throws if the getter returns null.
            list.addAll(getDayShareAppImg()!!.toMutableList())
        else
            list.addAll(getNightShareAppImg()!!.toMutableList())
        (binding.vp2.adapter as ShareAppImgAdapter).update(list)
    }

    /**
     * 添加中间titie
     */
    private fun addMidTitle() {
        mid = ShareAppTitleView(this)
        mid?.let {
            it.titleClick { day ->
                mDay = day
                prepareList()
                // Re-renders the share view with the new day flag, passing -1 rather than the
                // current page position.
                mShareAppView?.setImg(-1, mDay)
            }
            binding.title.addMidView(it)
        }

        // Sets the title to match the pager's starting page 0.
        mid?.setCustomTitle(0)
    }

    private fun download() {
        var path: String? = null
        mShareAppView?.let { shareAppView ->
            shareAppView.screenView?.let {
                // Writes the bitmap into public Downloads, named with the current epoch
                // milliseconds. path stays null when there is no view or bitmap.
                path = it.save(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
                    System.currentTimeMillis().toString()
                )
            }
        }

        // Without a saved path, the gallery refresh and the tip are both skipped.
        if (path.isNullOrEmpty()) return
        // 插入图片到相册
        refreshGallery(path!!)
        // 提示
        toastDownload()
    }

    private fun toastDownload() {
        binding.ivSaveTip.show()
        // Shows the tip for 2000 ms. Handler() binds to the looper of the calling thread, which is
        // the UI thread here because the call comes from a click.
        Handler().postDelayed({ binding.ivSaveTip.gone() }, 2000)
    }
}
