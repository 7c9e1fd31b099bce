/*
 * Builds Umeng share media for a web page, a network image, a bitmap, a resource image or a
 * mini-program card, and sends each through ShareAction to the chosen platform. Every function
 * wraps the caller's optional UMShareListener in an anonymous listener. That wrapper forwards
 * onStart, onResult, onError and onCancel, and also calls addShareScore when the share starts. The
 * mini-program share ignores any platform choice and always targets SHARE_MEDIA.WEIXIN.
 */
package com.talbetia.city.forbiddencity365.manager

import android.app.Activity
import android.graphics.Bitmap

import com.talbetia.city.forbiddencity365.R
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

/**
 * 网页分享
 * @param context 上下文
 * @param url 网页链接
 * @param title 网页标题
 * @param desc 描述
 * @param thumbUrl 缩略图
 * @param listener 回调
 */
fun webShare(
    context: Activity,
    url: String,
    title: String,
    desc: String,
    thumbUrl: String = "",
    platform: SHARE_MEDIA,
    listener: UMShareListener?
) {
    val web = UMWeb(url)
    web.title = title //标题
    web.setDescription(desc) //描述
    // An empty thumbUrl, which is the default, falls back to the app icon resource. Any other
    // value is passed to UMImage as an image URL string.
    val thumbImage: UMImage = if (thumbUrl.isEmpty()) {
        UMImage(context, R.mipmap.ic_app_icon)//缩略图
    } else {
        UMImage(context, thumbUrl)
    }
    web.setThumb(thumbImage)

    ShareAction(context)
        .withMedia(web)
        .setPlatform(platform)
        .setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                // If listener is null the forwarded callback is skipped, but the share still runs
                // and addShareScore is still called.
                listener?.onStart(p0)
                // addShareScore runs in onStart, before any outcome arrives, so it fires whether
                // the share then succeeds, fails or is cancelled.
                addShareScore(context)//增加积分
            }

            override fun onResult(p0: SHARE_MEDIA?) {
                listener?.onResult(p0)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                listener?.onError(p0, p1)
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                listener?.onCancel(p0)
            }
        }).share()

}

/**
 * 网络图片
 * @param context
 * @param url 网络图片链接
 * @param listener 回调
 */
fun netPicShare(
    context: Activity,
    url: String,
    platform: SHARE_MEDIA,
    listener: UMShareListener?
) {
    val image = UMImage(context, url)//网络图片

    image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，适合普通很大的图

    //缩略图
    val thumb = UMImage(context, url)
    image.thumb = thumb

    ShareAction(context).setPlatform(platform)
        .withMedia(image)
        .setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                listener?.onStart(p0)
                addShareScore(context)//增加积分
            }

            override fun onResult(p0: SHARE_MEDIA?) {
                listener?.onResult(p0)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                listener?.onError(p0, p1)
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                listener?.onCancel(p0)
            }
        }).share()
}

/**
 * bitmap图片
 * @param context
 * @param bitmap 图片
 * @param listener 回调
 */
fun bitmapPicShare(
    context: Activity,
    bitmap: Bitmap?,
    platform: SHARE_MEDIA,
    listener: UMShareListener?
) {
    val image = UMImage(context, bitmap)
    image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，适合普通很大的图
    //缩略图
    val thumbImage = UMImage(context, image.asBitmap())//缩略图

    image.thumb = thumbImage

    ShareAction(context)
        .withMedia(image)
        .setPlatform(platform)
        .setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                listener?.onStart(p0)
                addShareScore(context)//增加积分
            }

            override fun onResult(p0: SHARE_MEDIA?) {
                listener?.onResult(p0)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                listener?.onError(p0, p1)
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                listener?.onCancel(p0)
            }
        }).share()
}

/**
 * 资源文件图片
 * @param context
 * @param resId 资源文件
 * @param listener 回调
 */
fun resPicShare(context: Activity, resId: Int, platform: SHARE_MEDIA, listener: UMShareListener?) {
    val image = UMImage(context, resId)//资源图片
    image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，适合普通很大的图
    //缩略图
    val thumb = UMImage(context, resId)
    image.thumb = thumb

    ShareAction(context)
        .withMedia(image)
        .setPlatform(platform)
        .setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                listener?.onStart(p0)
                addShareScore(context)//增加积分
            }

            override fun onResult(p0: SHARE_MEDIA?) {
                listener?.onResult(p0)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                listener?.onError(p0, p1)
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                listener?.onCancel(p0)
            }
        }).share()
}

/**
 * 分享微信小程序
 * @param context
 * @param webUrl 网页链接
 * @param title 标题
 * @param desc 描述
 * @param imgUrl 缩略图
 * @param param 参数
 * @param listener 分享回调
 */
fun wxMiniShare(
    context: Activity,
    webUrl: String,
    title: String,
    desc: String,
    imgUrl: String,
    param: String,
    listener: UMShareListener?
) {
    // webUrl is given to UMMin as its web page link, while imgUrl becomes the card thumbnail.
    val min = UMMin(webUrl)
    val image = UMImage(context, imgUrl)
    min.setThumb(image)
    min.title = title
    min.setDescription(desc)
    // param is inserted unchanged as the value of the data query on the videoDetail page path.
    min.setPath("pages/home/videoDetail/videoDetail?data=$param")
    min.setUserName("YOUR_MINI_PROGRAM_USERNAME")
    Config.setMini()
    // The platform is fixed to SHARE_MEDIA.WEIXIN here, unlike the other share functions, which
    // take it as an argument.
    ShareAction(context)
        .withMedia(min).setPlatform(SHARE_MEDIA.WEIXIN)
        .setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                listener?.onStart(p0)
                addShareScore(context)//增加积分
            }

            override fun onResult(p0: SHARE_MEDIA?) {
                listener?.onResult(p0)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                listener?.onError(p0, p1)
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                listener?.onCancel(p0)
            }

        }).share()
}
