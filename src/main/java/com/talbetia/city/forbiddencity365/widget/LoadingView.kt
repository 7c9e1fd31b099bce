/*
 * Builds a loading overlay that inflates its layout and consumes clicks on its root. It also loads
 * the loading mipmap into ivLoading through initWebp.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutLoadingBinding
import com.talbetia.city.forbiddencity365.util.initWebp
import com.talbetia.city.forbiddencity365.util.vClick

class LoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView<LayoutLoadingBinding>(
    context, attributeSet, defInt
) {
    init {
        // The inflated root is added as this frame's child, and its binding is kept on the base
        // class's binding field.
        LayoutLoadingBinding.inflate(LayoutInflater.from(context))
            .apply {
                addView(root)
                this@LoadingView.binding = this
                //拦截点击
                flRoot.vClick { }
                R.mipmap.loading.initWebp(ivLoading)
            }
    }
}
