/*
 * Overlay that offers sharing to a friend, sharing to the circle, or cancelling. addSelf2View
 * attaches it to the hosting activity's content root and plays the show animation. A tap on either
 * share option reports the choice through the listener set by click, and every button then calls
 * removeSelf. removeSelf plays the hide animation and detaches the view after 300 ms. The view's
 * context must be an Activity.
 */
package com.talbetia.city.forbiddencity365.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutWxShareSelectViewBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.vClick

class WxShareSelectView : BaseFrameView<LayoutWxShareSelectViewBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defInt: Int) : super(
        context,
        attributeSet,
        defInt
    ) {
        this.binding = LayoutWxShareSelectViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.tvFriend.vClick {
            // Index 0 marks the friend option and the circle option sends 1, so one listener can
            // tell them apart.
            mClick?.click(binding.tvFriend, 0)
            removeSelf()
        }
        binding.tvCircle.vClick {
            mClick?.click(binding.tvCircle, 1)
            removeSelf()
        }
        // Cancel only dismisses; the listener is not told.
        binding.tvCancel.vClick { removeSelf() }
    }

    /**
     * Stays null until click is called, in which case the share buttons only dismiss the overlay.
     */
    private var mClick: ViewClickListener? = null
    fun click(listener: ViewClickListener) {
        mClick = listener
    }

    /**
     * Returns this so a caller can create, attach and show the overlay in one chain.
     */
    override fun addSelf2View(): WxShareSelectView {
        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content)
            .addView(this)
        binding.flRoot.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.view_show
            )
        )
        return this
    }

    override fun removeSelf() {
        binding.flRoot.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.view_hide
            )
        )
        // The removal waits 300 ms so the hide animation can play first. View.handler is null
        // while the view is detached, so the removal is then skipped.
        handler?.postDelayed({
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content)
                .removeView(this)
        }, 300)
    }
}
