/*
 * Builds a share card that holds a remote picture, a background and a location label, and can
 * render it to a Bitmap. Callers set the background and text, then call setImageUrl(). Glide loads
 * the picture asynchronously. When the picture is ready, the code sizes ivPic to the screen width
 * minus margins, sizes llRoot around it and stores that height in rootHeight. screenView needs
 * rootHeight, so it returns null until the picture has arrived.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.createBitmap
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getScreenArray
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

import user.Constant

class FinishShareImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {
    private val mView = View.inflate(context, R.layout.layout_finish_image_share, null)
    private var rootHeight = 0

    init {
        addView(mView)
    }

    fun setBg(resId: Int) {
        findViewById<RelativeLayout>(R.id.rlRoot).setBackgroundResource(resId)
    }

    fun setAuthorInfo(author: String, location: String) {

        findViewById<HYTV>(R.id.tvLocation).setText(location)
    }

    fun setImageUrl(url: String) {
        // The url is appended to Constant.PICTURE_URL, so callers pass only the trailing path.
        Glide.with(context).asDrawable()
            .load("${Constant.PICTURE_URL}$url")
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // 图片显示两端保留33dp的距离，用图片原始高度和原始宽度等比计算出图片在屏幕中显示的高度。
                    val imageWidth = getScreenArray()[0] - dip2px(66f)
                    // Uses integer math. With a 1080 px width where dip2px(66f) gives 198 px,
                    // imageWidth is 882, and a 1000×1500 picture gets 1500 × 882 / 1000 = 1323 px.
                    val imageHeight = resource.intrinsicHeight * imageWidth / resource.intrinsicWidth
                    findViewById<ImageView>(R.id.ivPic).layoutParams.width = imageWidth
                    findViewById<ImageView>(R.id.ivPic).layoutParams.height = imageHeight
                    // 图片距离顶部132dp，距离底下130dp
                    rootHeight = imageHeight + dip2px(132f + 130f)
                    findViewById<LinearLayout>(R.id.llRoot).layoutParams.height = rootHeight
                    findViewById<ImageView>(R.id.ivPic).setImageDrawable(resource)

                }
            })
    }

    /**
     * Renders llRoot at the screen width and the height computed for the loaded picture.
     */
    val screenView: Bitmap? get() {
        return if (rootHeight == 0) {
            null
        } else {
            val root = findViewById<LinearLayout>(R.id.llRoot)
            createBitmap(root, getScreenArray()[0], rootHeight)
        }
    }
}
