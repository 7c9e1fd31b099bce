/*
 * Shows one badge in a full-screen overlay with an animated backdrop, and lets the user share a
 * rendered badge image or save it to the Downloads folder. The usual order is: construct the view,
 * call setData to load the badge image and start the animations, then call addSelf2View to attach
 * it to the activity content. Tapping the root calls removeSelf, which fades the overlay out,
 * releases the share API, cancels the animators, detaches the view and then notifies the
 * RemoveCallback. Each share button is dimmed when its app is missing, and the click handlers
 * treat that reduced alpha as "disabled".
 */
package com.talbetia.city.forbiddencity365.widget.badgepart

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBadgeDetailToastBinding
import com.talbetia.city.forbiddencity365.manager.getAppPackageName
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.bitmapPicShare
import com.talbetia.city.forbiddencity365.util.alphaRepeat
import com.talbetia.city.forbiddencity365.util.blurry4
import com.talbetia.city.forbiddencity365.util.checkAppInstall
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.refreshGallery
import com.talbetia.city.forbiddencity365.util.rotateRepeat
import com.talbetia.city.forbiddencity365.util.save
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.random.Random

/**
 * The context must be an Activity, because attaching, detaching and sharing all cast it to one.
 */
class BadgeDetailToast @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutBadgeDetailToastBinding>(context, attributeSet, defInt) {

    private var mListener: RemoveCallback? = null
    private var mRotateRepeatObj: ObjectAnimator? = null
    /**
     * These are the endless alpha animators started by bgAnim. removeSelf cancels them all.
     */
    private val alphaObjList: MutableList<ObjectAnimator> = mutableListOf()
    /**
     * Holds only the bean from the most recent setData call. getData reads index 0, so calling
     * getData before setData throws.
     */
    private val list: MutableList<BadgeBean> = mutableListOf()
    /**
     * Created in init. Its screenView is the image that both sharing and saving use.
     */
    private var mBadgeShareView: BadgeShareView? = null

    init {
        binding = LayoutBadgeDetailToastBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.tvBadgeTip.bold()

        mBadgeShareView = BadgeShareView(context)

        // A tap anywhere on the root area dismisses the overlay.
        binding.flRoot.vClick {
            removeSelf()
        }

        // Dim share buttons whose target app is not installed (0: QQ, 1: WeChat, 2: Weibo)
        getAppPackageName().forEachIndexed { index, s ->
            s.checkAppInstall { install ->
                when (index) {
                    0 -> {
                        if (!install) binding.ivQQ.alpha = 0.25f
                    }
                    1 -> {
                        // WeChat chat and WeChat Moments both depend on the same app, so both
                        // buttons are dimmed together.
                        if (!install) {
                            binding.ivWx.alpha = 0.25f
                            binding.ivWxFriend.alpha = 0.25f
                        }
                    }
                    2 -> {
                        if (!install) binding.ivSina.alpha = 0.25f
                    }
                }
            }
        }

        click()
    }

    override fun addSelf2View(): BadgeDetailToast {
        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)
        // Only the backdrop fades in; the rest of the overlay appears at once.
        ObjectAnimator.ofFloat(binding.ivBg, "alpha", 0f, 1f).setDuration(300).start()
        return this
    }

    override fun removeSelf() {
        ObjectAnimator.ofFloat(binding.flRoot, "alpha", 1f, 0f).setDuration(300).start()
        // The share API is released at the start of the fade-out, not after the view is detached.
        UMShareAPI.get(context).release()
        // The 300 ms delay matches the fade duration, so the view is detached only after it has
        // become invisible. The repeating animators are cancelled here so they do not keep running
        // once the view is gone.
        Handler().postDelayed({
            mRotateRepeatObj?.cancel()
            alphaObjList.forEach { alphaRepeat ->
                alphaRepeat.cancel()
            }

            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)
            // The callback runs only after the view has left the hierarchy.
            mListener?.run { remove() }
        }, 300L)
    }

    private fun click() {
        binding.ivWx.vClick {
            // Only a fully opaque button is active. A button dimmed to 0.25 ignores taps.
            if (it.alpha == 1f) {
                submitDataAcquisition(46, "微信", "徽章")
                mBadgeShareView?.run {
                    screenView?.run {
                        bitmapPicShare(this@BadgeDetailToast.context as Activity, this, SHARE_MEDIA.WEIXIN, null)
                    }
                }
            }
        }

        binding.ivWxFriend.vClick {
            if (it.alpha == 1f) {
                // The Moments button records the same channel label as WeChat chat.
                submitDataAcquisition(46, "微信", "徽章")
                mBadgeShareView?.run {
                    screenView?.run {
                        bitmapPicShare(this@BadgeDetailToast.context as Activity, this, SHARE_MEDIA.WEIXIN_CIRCLE, null)
                    }
                }
            }
        }

        binding.ivQQ.vClick {
            if (it.alpha == 1f) {
                submitDataAcquisition(46, "QQ", "徽章")
                mBadgeShareView?.run {
                    screenView?.run {
                        bitmapPicShare(this@BadgeDetailToast.context as Activity, this, SHARE_MEDIA.QQ, null)
                    }
                }
            }
        }

        binding.ivSina.vClick {
            if (it.alpha == 1f) {
                submitDataAcquisition(46, "微博", "徽章")
                mBadgeShareView?.run {
                    screenView?.run {
                        bitmapPicShare(this@BadgeDetailToast.context as Activity, this, SHARE_MEDIA.SINA, null)
                    }
                }
            }
        }

        // Download has no alpha check, so it is always available.
        binding.ivDownload.vClick {
            submitDataAcquisition(46, "下载", "徽章")
            download()
        }
    }

    private fun download() {
        val path = mBadgeShareView?.run {
            screenView?.run {
                // The file is named with the current time in milliseconds. The path is null if the
                // share view or its screenView is null.
                save(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
                    System.currentTimeMillis().toString()
                )
            }
        }
        // The gallery refresh and the saved tip happen only when a non-empty path came back.
        if (!path.isNullOrEmpty()) {
            refreshGallery(path)
            toastDownload()
        }
    }

    private fun toastDownload() {
        // The saved tip stays visible for 2 seconds.
        binding.ivSaveTip.show()
        Handler().postDelayed({
            binding.ivSaveTip.gone()
        }, 2000L)
    }

    fun setData(bean: BadgeBean) {
        list.clear()
        list.add(bean)

        mBadgeShareView?.setData(bean)

        binding.tvBadgeName.text = bean.medalName
        binding.tvBadgeName.bold()

        // Picks the image path from the bean. An obtained multi-level badge uses its level: for
        // example, medalLevel 2 gives the silver image, and any level outside 1 to 3 adds nothing
        // to the base. An obtained single-level badge always uses gold, and an unobtained badge
        // uses grey.
        val url = "https://media.example" + if (bean.hasObtain == 1) { // 获得
            if (bean.multipleLevel == 1) { // 是否为多级
                when (bean.medalLevel) {
                    1 -> bean.medalImageCopper
                    2 -> bean.medalImageSilver
                    3 -> bean.medalImageGold
                    else -> ""
                }
            } else {
                bean.medalImageGold
            }
        } else { // 未获得
            bean.medalImageGrey
        }

        // The bitmap arrives through a callback, and only then is it set on the badge image.
        url.getBitmap {
            binding.ivBadge1.setImageBitmap(it)
        }

        bgAnim()
    }

    private fun bgAnim() {
        // The light turns one full circle every 6000 ms.
        mRotateRepeatObj = binding.ivBgLight.rotateRepeat(0f, 360f, 6000)

        for (i in 0 until binding.flBgStar.childCount) {
            // The rotating light is skipped. Every other star gets its own alpha animation whose
            // duration is a random multiple of 300 ms from 2 to 7, so between 600 and 2100 ms.
            if (binding.flBgStar.getChildAt(i).id != R.id.ivBgLight) {
                val childAt = binding.flBgStar.getChildAt(i)
                alphaObjList.add(childAt.alphaRepeat(0f, 1f, Random.nextInt(2, 8) * 300L))
            }
        }
    }

    fun getData(): BadgeBean {
        return list[0]
    }

    fun setBg(bitmap: Bitmap) {
        // Fills ivBg, which is the backdrop that addSelf2View fades in.
        bitmap.blurry4(binding.ivBg)
    }

    interface RemoveCallback {
        fun remove()
    }

    fun setRemoveCallback(listener: RemoveCallback) {
        mListener = listener
    }

}
