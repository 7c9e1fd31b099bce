/*
 * A tip overlay that shows a large image over a blurred background. init sizes ivLarge from the
 * ic_xueshi_tip1 drawable and keeps ivBack and the container clear of mNotchHeight. Callers chain
 * setBg and then addSelf2View, which attaches the view to the activity's content view with a show
 * animation. Tapping ivBack calls removeSelf, which plays the hide animation and detaches the view
 * after 300 ms.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getScreenArray
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.layout_xueshi_tip.view.*

class XSTip @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defInt:Int=0): BaseFrameView(context,attributeSet,defInt){

    private val mView:View = View.inflate(context, R.layout.layout_xueshi_tip,null)

    init {
        addView(mView)
        ivBack.vClick {
            removeSelf()
        }
        (ivBack.layoutParams as (FrameLayout.LayoutParams)).topMargin = dip2px(10F)+mNotchHeight

        // scale the tip image to the screen width, keeping its aspect ratio
        context.getDrawable(R.mipmap.ic_xueshi_tip1)?.run {
            ivLarge.layoutParams.width = getScreenArray()[0]-dip2px(30F)
            // Integer math truncates: if the width is 990 and the drawable is 750 by 1334, the
            // height is 990*1334/750 = 1760.
            ivLarge.layoutParams.height = (ivLarge.layoutParams.width*intrinsicHeight)/intrinsicWidth
        }

        // The top padding clears mNotchHeight plus dip2px(60F); the bottom padding is dip2px(30F).
        flLargeContainer.setPadding(0,mNotchHeight+dip2px(60F),0,dip2px(30F))
    }

    override fun addSelf2View(): XSTip {
        ((context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content)).addView(this)
        mView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.view_show))
        return this
    }

    override fun removeSelf() {
        mView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.view_hide))
        handler.postDelayed({
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)

        },300)

    }

    // Blurry blurs bmp at radius 25 after sampling by 10, tints it with c_0_50 and draws the
    // result into ivBlurry. Returning this lets the call chain into addSelf2View.
    fun setBg(bmp: Bitmap?):XSTip{
        Blurry.with(context)
         .radius(25)
         .sampling(10)
         .color(context.getColor(R.color.c_0_50))
         .from(bmp)
         .into(findViewById(R.id.ivBlurry))

        return this
    }
}
