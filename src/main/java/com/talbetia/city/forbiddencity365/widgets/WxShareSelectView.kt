/*
 * A share overlay with two share targets and a cancel action. addSelf2View attaches it to the
 * activity's content view and plays the show animation. Tapping tvFriend reports index 0 to the
 * listener set through click, and tapping tvCircle reports index 1. Each of the three buttons then
 * calls removeSelf, which plays the hide animation and detaches the view after 300 ms.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView
import kotlinx.android.synthetic.main.layout_wx_share_select_view.view.*

class WxShareSelectView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defInt:Int=0) :BaseFrameView(context,attributeSet,defInt){

    private val mView:View = View.inflate(context,R.layout.layout_wx_share_select_view,null)

    // Stays null until click is called, so taps before then only close the view.
    private var mClick: ViewClickListener? = null

    init {
        addView(mView)
        tvFriend.vClick{
            mClick?.click(tvFriend,0)
            removeSelf()
        }
        tvCircle.vClick{
            mClick?.click(tvFriend,1)
            removeSelf()
        }
        tvCancel.vClick {
            removeSelf()
        }
    }

    fun click(listener: ViewClickListener){
        mClick = listener
    }

    // The context must be an Activity, or the cast throws ClassCastException.
    override fun addSelf2View(): BaseFrameView {
        ((context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content)).addView(this)
        mView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.view_show))
        return this
    }

    // If the view is not attached, handler is null, so the delayed removal is never posted and the
    // view stays in place.
    override fun removeSelf() {
        mView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.view_hide))
        // detach once the hide animation has run
        handler?.postDelayed({
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)
        },300)

    }
}
