/*
 * Shares a web link or an image through the UMeng share API to one chosen platform and reports
 * progress to an optional listener. Each function wraps its input in a UMeng media object and sets
 * a thumbnail. It then hands the media to a ShareAction bound to the given Activity.
 */
@file:JvmName("ShareManagerKt")

package com.talbetia.city.forbiddencity365.utils

import android.app.Activity
import android.graphics.Bitmap
import com.talbetia.city.forbiddencity365.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

fun webShare(context: Activity, url: String, title: String, desc: String, platform: SHARE_MEDIA, listener: UMShareListener?) {

    UMWeb(url).apply {
        this.title = title
        description = desc
        // The thumbnail is always the app icon, whatever page is shared.
        setThumb(UMImage(context, R.mipmap.ic_app_icon))  //缩略图
    }.let {
        ShareAction(context)
                .withMedia(it)
                .setPlatform(platform)
                .setCallback(listener).share()
    }
}

fun netPicShare(context: Activity, url: String, platform: SHARE_MEDIA, listener: UMShareListener?) {
    UMImage(context, url).apply {
        // Images are scaled when compressed; the thumbnail is a second UMImage built from the same
        // URL.
        compressStyle = UMImage.CompressStyle.SCALE
        setThumb(UMImage(context, url))  //缩略图
    }.let {
        ShareAction(context).setPlatform(platform).withMedia(it).setCallback(listener).share()
    }
}

fun bitmapPicShare(context: Activity, bitmap: Bitmap?, platform: SHARE_MEDIA, listener: UMShareListener?) {

    UMImage(context, bitmap).apply {
        compressStyle = UMImage.CompressStyle.SCALE
        // asBitmap reads back the bitmap of the image being built, so the thumbnail shows the same
        // picture.
        setThumb(UMImage(context, asBitmap()))  //缩略图
    }.let {
        ShareAction(context)
                .withMedia(it)
                .setPlatform(platform)
                .setCallback(listener).share()
    }
}

/**
 * bitmapPicShare from the Activity it is called in.
 */
@JvmName("activityBitmapPicShare")
fun Activity.bitmapPicShare(bitmap: Bitmap?, platform: SHARE_MEDIA, listener: UMShareListener?) =
    bitmapPicShare(this, bitmap, platform, listener)

fun resPicShare(context: Activity, resId: Int, platform: SHARE_MEDIA, listener: UMShareListener?) {
    UMImage(context, resId).apply {//压缩
        compressStyle = UMImage.CompressStyle.SCALE
        // As with the other image shares, the thumbnail reuses the same resource id.
        setThumb(UMImage(context, resId))  //缩略图
    }.let {
        ShareAction(context)
                .withMedia(it)
                .setPlatform(platform)
                .setCallback(listener).share()
    }
}
