/*
 * Wraps a video player view (mvv, from layout_video1) in a BaseFrameView and exposes a small API
 * over it. The init block attaches the layout, gives the enlarge and shrink buttons the same icon,
 * hides the player's back button, moves ivClose down by mNotchHeight and makes the fullscreen
 * button open fullscreen. Callers then set a source with setVideoPath or setVideoUri, may add a
 * thumbnail, and call release when done.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.ly.common.base.BaseFrameView
import kotlinx.android.synthetic.main.layout_video1.view.*

class VideoPlay1 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defInt:Int=0):BaseFrameView(context,attributeSet,defInt) {

    private val mView:View = View.inflate(context, R.layout.layout_video1,null)

    init {
        // Must run before mvv or ivClose is used, since these synthetic ids are looked up among
        // this view's children.
        addView(mView)
        mvv.run {
            setEnlargeImageRes(R.mipmap.ic_fullscreen)
            setShrinkImageRes(R.mipmap.ic_fullscreen)
        }
        goneBack()
        // keep the close button below the notch
        ivClose.run {
            (this.layoutParams as (FrameLayout.LayoutParams)).topMargin =
                mNotchHeight
        }
        setfull()

    }

        fun setVideoPath(path:String){
            mvv.setUp(path,true,"")
        }


        fun setVideoUri(uri: Uri?){
            mvv.setUp("$uri",true,"")
        }

        fun goneBack(){
            mvv.backButton.gone()
        }

        fun showBack(){
            mvv.backButton.show()
        }

        fun setfull(){
            mvv.fullscreenButton.vClick {
                mvv.startWindowFullscreen(context,true,true)
            }
        }

        fun backFull(){
            mvv.onBackFullscreen()
        }

    fun isFull() = mvv.isIfCurrentIsFullscreen

    fun getBack(): ImageView = ivClose
    fun getFull(): ImageView = mvv.fullscreenButton

        fun release(){
            mvv.release()
        }

        // Each call builds a new center-cropped ImageView and hands it to the player as its
        // thumbnail; a null bitmap leaves the thumbnail empty.
        fun setThumb(bpt: Bitmap?){
            val iv = ImageView(this.context)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            iv.setImageBitmap(bpt)
            mvv.thumbImageView = iv
        }
}
