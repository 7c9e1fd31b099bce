/*
 * Supplies the picture-selection library's image engine, where every load call sets CENTER_CROP
 * and hands the URL and view to setNetHead.
 */
package com.talbetia.city.forbiddencity365.util

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine

/**
  * 图片选择库的图片加载引擎
 */
class GlideEngine1 : ImageEngine {
    override fun loadImage(context: Context?, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        setNetHead(url,imageView)
    }

    /**
     * maxWidth, maxHeight and context are not passed on, so this behaves like the two-argument
     * loadImage.
     */
    override fun loadImage(context: Context?, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        setNetHead(url,imageView)
    }

    override fun loadAlbumCover(context: Context?, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        setNetHead(url,imageView)
    }

    override fun loadGridImage(context: Context?, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        setNetHead(url,imageView)
    }

    /**
     * Both request hooks are empty, so pausing or resuming the selector does nothing here.
     */
    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }
}
