package com.talbetia.city.forbiddencity365.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

/**
 * A loading indicator: the animation-list drawable animRes plays in the middle of the screen while
 * the dialog shows. A tap outside does not close it; the screen hides it when its data arrived.
 */
class MyProgressDialog(context: Context, themeResId: Int, animRes: Int) : Dialog(context, themeResId) {

    private val ivLoading = ImageView(context).apply { setBackgroundResource(animRes) }

    init {
        setContentView(ivLoading)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        (ivLoading.background as? AnimationDrawable)?.start()
    }
}
