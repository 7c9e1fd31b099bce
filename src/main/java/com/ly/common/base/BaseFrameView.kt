/*
 * A FrameLayout base that adds itself to, and removes itself from, the hosting activity's content
 * view. Both methods cast the context to Activity, so the view must be built with an Activity
 * context.
 */
package com.ly.common.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class BaseFrameView(context: Context, attributeSet: AttributeSet?, defInt: Int)
    :FrameLayout(context, attributeSet, defInt) {

    /**
     * Chains through the two-argument constructor with a null attribute set and a zero style.
     */
    constructor(context: Context):this(context,null)

    constructor(context: Context, set: AttributeSet?):this(context,set,0)

    open fun addSelf2View():BaseFrameView{
        val decorView = (context as Activity).window.decorView
        decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)
        return this
    }

    open fun removeSelf(){
        val decorView = (context as Activity).window.decorView
        decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)
    }

}
