/*
 * Builds a share screen for one picture and lets the user share it to social apps or save it as a
 * file. The init block sets up the back button, dims the icons of share apps that are not
 * installed, adds a top menu for switching layouts and wires up the clicks. setData stores the
 * bean, fills in the picture and text, and picks type1 or type2 from the photo's orientation.
 * type1, type2 and type3 rewrite the margins and heights of the same chain of containers and
 * reload the picture, and bitmapType records which of the first two ran last. Every share and the
 * download render llContainer to a bitmap when tapped, so the output matches whatever layout is
 * showing at that moment.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulShareBinding
import com.talbetia.city.forbiddencity365.manager.bitmapPicShare
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.blurry
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.loadBitmapFromView
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.save
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.SecondBgView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.jetbrains.anko.horizontalMargin

/**
 * Description:美图分享页面
 */
class BeautifulShareView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseFrameView<LayoutBeautifulShareBinding>(context, attrs, defStyleAttr) {

    /**
     * Null until setData runs; while it is null, type1, type2 and type3 still change the layout
     * but skip reloading the picture.
     */
    private var mData: BeautifulBean? = null

    /*0：长图  1：正常样式*/
    private var bitmapType = 0

    /**
     * binding must be assigned before checkInstall, addTopView and click run, because all three
     * read views from it.
     */
    init {
        val view = LayoutBeautifulShareBinding.inflate(LayoutInflater.from(context))
        this.binding = view
        addView(view.root)
        binding.title.apply {
            setLeftId(R.mipmap.ic_back)
            leftImgOption1()
            // Back removes this view from its parent first and only then notifies the listener set
            // through backClick, if there is one.
            leftImgClick {
                this@BeautifulShareView.removeSelf()
                mBackClick?.click()
            }.setTopMargin(dip2px(13f) + getStatusBarHeight)
        }
        // The dimming done here is what the share handlers in click() check later, through alpha,
        // when a share icon is tapped.
        checkInstall()
        addTopView()
        click()
    }

    /**
     * 检测分享的软件是否已经安装
     */
    private fun checkInstall() {
        // The install check needs an Activity; with any other context it returns at once and every
        // icon stays fully opaque.
        val activity = context as? Activity? ?: return
        // If the check throws, the error is only logged and icons not yet dimmed stay active.
        try {
            val umShare = UMShareAPI.get(context)
            if (!umShare.isInstall(activity, SHARE_MEDIA.QQ)) {
                binding.ivQQ.alpha = 0.25f
            }
            if (!umShare.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                binding.ivWx.alpha = 0.25f
                // A single WeChat check covers both the chat and the moments icon.
                binding.ivWxFriend.alpha = 0.25f
            }
            if (!umShare.isInstall(activity, SHARE_MEDIA.SINA)) {
                binding.ivSina.alpha = 0.25f
            }
        } catch (e: Throwable) {
            "checkInstall error:${e.message}".p()
        }
    }

    /**
     * The mid view's two buttons switch between the original-ratio layout and the square layout.
     */
    private fun addTopView() = this.apply {
        binding.title.addMidView(
                midView = BeautifulShareTopMenu(context).apply {
                    scale1Click {
                        submitDataAcquisition(18, "原比例")
                        // Original ratio goes back to whichever of type1 (bitmapType 0) or type2
                        // (bitmapType 1) ran last; type3 never changes bitmapType, so that choice
                        // survives a square view.
                        if (this@BeautifulShareView.bitmapType == 0) {
                            this@BeautifulShareView.type1()
                        } else {
                            this@BeautifulShareView.type2()
                        }
                    }
                    scale2Click {
                        submitDataAcquisition(18, "1:1")
                        this@BeautifulShareView.type3()
                    }
                }
        )
    }

    /**
     * 页面点击事件
     */
    private fun click() {
        binding.flRoot.apply {
            // The root gets an empty click action, so taps on its blank areas trigger nothing.
            vClick(this) { }
        }
        binding.ivWx.apply {
            vClick(this) {
                // An icon dimmed to 0.25 by checkInstall has an alpha other than 1, so the tap
                // does nothing.
                if (alpha != 1f) return@vClick
                submitDataAcquisition(46, "微信", "美图")
                // The bitmap is captured from llContainer at tap time, after any scaling or layout
                // switch, and the context is cast to Activity without a check.
                bitmapPicShare(this@BeautifulShareView.context as Activity, binding.llContainer.loadBitmapFromView(), SHARE_MEDIA.WEIXIN, null)
            }
        }
        binding.ivWxFriend.apply {
            vClick(this) {
                if (alpha != 1f) return@vClick
                submitDataAcquisition(46, "微信", "美图")
                // Logs the same analytics label as ivWx; only the share target differs.
                bitmapPicShare(this@BeautifulShareView.context as Activity, binding.llContainer.loadBitmapFromView(), SHARE_MEDIA.WEIXIN_CIRCLE, null)
            }
        }
        binding.ivQQ.apply {
            vClick(this) {
                if (alpha != 1f) return@vClick
                submitDataAcquisition(46, "QQ", "美图")
                bitmapPicShare(this@BeautifulShareView.context as Activity, binding.llContainer.loadBitmapFromView(), SHARE_MEDIA.QQ, null)
            }
        }
        binding.ivSina.apply {
            vClick(this) {
                if (alpha != 1f) return@vClick
                submitDataAcquisition(46, "微博", "美图")
                bitmapPicShare(this@BeautifulShareView.context as Activity, binding.llContainer.loadBitmapFromView(), SHARE_MEDIA.SINA, null)
            }
        }
        // Download has no alpha gate, because it does not depend on any installed app.
        binding.ivDownload.apply {
            vClick(this) {
                submitDataAcquisition(46, "下载", "美图")
                download()
            }
        }
    }

    /**
     * 保存分享图到本地，成功后提示
     */
    private fun download() {
        // Saves into the root of external storage, using the current time in milliseconds as the
        // file name; the tip appears only when save returns a non-empty result, and a null bitmap
        // or null result does nothing.
        binding.llContainer.loadBitmapFromView()?.save(Environment.getExternalStorageDirectory().absolutePath, System.currentTimeMillis().toString())?.let {
            if (it.isNotEmpty())
                toastDownload()
        }
    }

    /**
     * 短暂显示下载成功的弹窗
     */
    private fun toastDownload() {
        // The tip is shown, and a delayed task hides it again 2000 ms later.
        binding.ivSaveTip.show()
        Handler().postDelayed({
            binding.ivSaveTip.gone()
        }, 2000)
    }

    /**
     * 设置大背景图
     */
    private fun setBg(bitmap: Bitmap) = this.apply {
        // The bitmap is blurred into ivBg, the full-screen background.
        bitmap.blurry(binding.ivBg)
    }

    /**
     * 设置分享数据
     */
    fun setData(data: BeautifulBean) = this.apply {
        // Stored so that later layout switches can reload the picture and build the square crop.
        mData = data

        data.realUrl.getBitmap { binding.ivPic.setImageBitmap(it) }

        binding.tvAddress.text = data.activityName
        binding.tvAuthor.text = "摄影/${data.touristName}"

        // The mini-program block is hidden on every call.
        binding.llMini.gone()

        //设置二次小程序背景图
        getSecondBg(data.realUrl) { setBg(it) }

        // For example, a 3000×4000 photo is taller than wide and gets type1; 4000×3000 or
        // 3000×3000 gets type2 plus a blurred copy behind the picture in ivPicBg.
        if (data.photoWidth < data.photoHeight) {
            type1()
        } else {
            type2()
            //宽大于等于高，设置毛玻璃背景
            getSecondBg(data.realUrl) {
                it.blurry(binding.ivPicBg)
            }
        }
    }

    /**
     * 获取二次分享的背景图
     */
    private fun getSecondBg(id: String, action: (Bitmap) -> Unit) {
        // A SecondBgView is created only to fetch the bitmap for this id; the callback hands the
        // bitmap to action.
        SecondBgView(context).setImageUrl(id) {
            action(it)
        }
    }

    /**
     * 竖排模式大图
     */
    private fun type1() {
        // Portrait layout: 48dp side margins on the container, and a picture area whose height is
        // the remaining width times 16/9.
        val layoutParams = binding.llContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.horizontalMargin = dip2px(48f)
        binding.llContainer.layoutParams = layoutParams

        val layoutParams2 = binding.llImgContainer.layoutParams as LinearLayout.LayoutParams
        // For example, if the first screen value is 1080 and dip2px(96f) returns 288, the height
        // is (1080 − 288) × 16 / 9 = 1408.
        layoutParams2.height = (getScreenArray()[0] - dip2px(96f)) * 16 / 9
        binding.llImgContainer.layoutParams = layoutParams2

        val layoutParams2Container = binding.flPicContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams2Container.topMargin = dip2px(10f)
        layoutParams2Container.horizontalMargin = dip2px(15f)
        layoutParams2Container.bottomMargin = dip2px(15f)
        binding.flPicContainer.layoutParams = layoutParams2Container

        val layoutParams3 = binding.ivPic.layoutParams as FrameLayout.LayoutParams
        layoutParams3.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.ivPic.layoutParams = layoutParams3

        // The margin is changed on the existing params object without assigning it back.
        val llInfoLayoutParams = binding.llInfo.layoutParams as LinearLayout.LayoutParams
        llInfoLayoutParams.leftMargin = dip2px(15f)

        val ivLogo = binding.ivLogo.layoutParams as LinearLayout.LayoutParams
        ivLogo.leftMargin = dip2px(15f)

        bitmapType = 0
        binding.ivPic.apply {
            // The fit check is posted so it runs after the layout that the new params request,
            // when the container heights can be read.
            mData?.let {
                it.realUrl.getBitmap { binding.ivPic.setImageBitmap(it) }
                // 容器高于剩余空间时整体缩小
                binding.llContainer.post {
                    // The space left is the root height minus the title bar and 84dp.
                    val screenHeight = binding.flRoot.height - binding.title.height - dip2px(84f)
                    val containerHeight = binding.llContainer.height
                    // For example, with 1748 available and a container 2000 high, the scale is
                    // 0.874 on both axes; a container that already fits is left at its current
                    // scale.
                    val scale = screenHeight.toFloat() / containerHeight
                    if (screenHeight < containerHeight) {
                        binding.llContainer.scaleY = scale
                        binding.llContainer.scaleX = scale
                        "container_height=$containerHeight  剩余高度=$screenHeight scale=$scale".p()
                    }
                }
            }
        }
    }

    /**
     * 横排模式
     */
    private fun type2() {
        // Landscape layout: the picture height follows a 265:345 ratio of the width left after the
        // margins.
        bitmapType = 1
        val layoutParams = binding.llContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.horizontalMargin = dip2px(15f)
        binding.llContainer.layoutParams = layoutParams

        val layoutParams2 = binding.llImgContainer.layoutParams as LinearLayout.LayoutParams
        // For example, with 1080 as the screen value and 180 from dip2px(60f), 265 × 900 / 345 =
        // 691.3, which is truncated to 691.
        layoutParams2.height = (265f * (getScreenArray()[0] - dip2px(60f)) / 345).toInt()
        binding.llImgContainer.layoutParams = layoutParams2

        val layoutParams2Container = binding.flPicContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams2Container.topMargin = dip2px(20f)
        layoutParams2Container.bottomMargin = dip2px(20f)
        layoutParams2Container.horizontalMargin = dip2px(10f)
        binding.flPicContainer.layoutParams = layoutParams2Container

        val layoutParams3 = binding.ivPic.layoutParams as FrameLayout.LayoutParams
        layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.ivPic.layoutParams = layoutParams3
        binding.ivPic.apply {
            // FIT_XY stretches the picture to fill the view's bounds exactly.
            scaleType = ImageView.ScaleType.FIT_XY
            mData?.let {
                it.realUrl.getBitmap { binding.ivPic.setImageBitmap(it) }
            }
        }
        val llInfoLayoutParams = binding.llInfo.layoutParams as LinearLayout.LayoutParams
        llInfoLayoutParams.leftMargin = dip2px(10f)

        val ivLogo = binding.ivLogo.layoutParams as LinearLayout.LayoutParams
        ivLogo.leftMargin = dip2px(10f)
    }

    /**
     * 1:1模式
     */
    private fun type3() {
        // A server-made square image (shareSquareUrl) is used when there is one; otherwise a
        // square crop of the original is requested, with its side equal to the photo's shorter
        // edge.
        binding.ivPic.apply {
            mData?.let {
                (if (it.shareSquareUrl.isNotEmpty())
                    "https://gallery.example" + it.shareSquareUrl
                else {
                    // Landscape photos are cropped horizontally: cutPosition 1 keeps the left
                    // edge, 2 the centre and 3 the right edge; any other value gives an empty
                    // address.
                    if (it.photoWidth > it.photoHeight) {
                        when (it.cutPosition) {
                            1 -> "https://gallery.example${it.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${it.photoHeight},h_${it.photoHeight}"/*居左 */
                            2 -> {
                                // For example, a 4000×3000 photo centred gives x = 2000 − 1500 =
                                // 500, and the crop is 3000×3000 at (500, 0).
                                val x = it.photoWidth / 2 - it.photoHeight / 2
                                "https://gallery.example${it.photoUrl}?x-oss-process=image/crop,x_$x,y_0,w_${it.photoHeight},h_${it.photoHeight}"/*居中 */
                            }
                            3 -> {/*居右 */
                                // Right-aligned: the same 4000×3000 photo gives x = 1000, so the
                                // crop ends at the right edge.
                                val x = it.photoWidth - it.photoHeight
                                "https://gallery.example${it.photoUrl}?x-oss-process=image/crop,x_$x,y_0,w_${it.photoHeight},h_${it.photoHeight}"

                            }
                            else -> ""
                        }
                    } else {
                        // Portrait or square photos are cropped vertically: cutPosition 1 keeps
                        // the top, 2 the centre and 3 the bottom.
                        when (it.cutPosition) {
                            1 -> "https://gallery.example${it.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${it.photoWidth},h_${it.photoWidth}"/*居上 */
                            2 -> {
                                // For example, a 3000×4000 photo centred gives y = 2000 − 1500 =
                                // 500.
                                val y = it.photoHeight / 2 - it.photoWidth / 2
                                "https://gallery.example${it.photoUrl}?x-oss-process=image/crop,x_0,y_$y,w_${it.photoWidth},h_${it.photoWidth}"/*居中 */
                            }
                            3 -> {/*居下 */
                                val y = it.photoHeight - it.photoWidth
                                "https://gallery.example${it.photoUrl}?x-oss-process=image/crop,x_0,y_$y,w_${it.photoWidth},h_${it.photoWidth}"
                            }
                            else -> ""
                        }
                    }
                }
                        ).apply {
                    // Whichever address was chosen is loaded into ivPic.
                    this.getBitmap { setImageBitmap(it) }
                }

            }

        }
        val layoutParams = binding.llContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.horizontalMargin = dip2px(15f)
        binding.llContainer.layoutParams = layoutParams

        val layoutParams2 = binding.llImgContainer.layoutParams as LinearLayout.LayoutParams
        // For example, with 1080 as the screen value and 90 from dip2px(30f), 397 × 990 / 345 =
        // 1139.2, which is truncated to 1139.
        layoutParams2.height = (397f * (getScreenArray()[0] - dip2px(30f)) / 345).toInt()
        binding.llImgContainer.layoutParams = layoutParams2

        val layoutParams2Container = binding.flPicContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams2Container.topMargin = dip2px(15f)
        layoutParams2Container.bottomMargin = dip2px(20f)
        layoutParams2Container.horizontalMargin = dip2px(10f)
        binding.flPicContainer.layoutParams = layoutParams2Container

        val layoutParams3 = binding.ivPic.layoutParams as FrameLayout.LayoutParams
        layoutParams3.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.ivPic.layoutParams = layoutParams3

        val llInfoLayoutParams = binding.llInfo.layoutParams as LinearLayout.LayoutParams
        llInfoLayoutParams.leftMargin = dip2px(10f)

        val ivLogo = binding.ivLogo.layoutParams as LinearLayout.LayoutParams
        ivLogo.leftMargin = dip2px(10f)

        // CENTER_CROP fills the square frame, trimming whichever edge overflows.
        binding.ivPic.scaleType = ImageView.ScaleType.CENTER_CROP
    }




    /**
     * Lets the host react after the back button has removed this view.
     */
    interface BackClick {
        fun click()
    }

    private var mBackClick: BackClick? = null
    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun backClick(listener: BackClick) {
        mBackClick = listener
    }

}
