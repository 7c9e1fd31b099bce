/*
 * FrameLayout that mounts itself on top of its host activity's content container. beAdd tracks
 * whether it is attached, so a repeated add and a remove while detached both do nothing.
 */
package com.talbetia.city.forbiddencity365.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

open class BaseFrameView<T : ViewBinding> @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    FrameLayout(context, attributeSet, defInt) {

    lateinit var binding: T
    var beAdd = false

    open fun addSelf2View(): BaseFrameView<T> {
        if (beAdd) return this
        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)
        beAdd = true
        return this
    }

    open fun removeSelf() {
        if (beAdd) (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)
        beAdd = false
    }
}
