package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.databinding.LayoutRefreshHeaderBinding
import com.talbetia.city.forbiddencity365.util.initWebp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Pull-to-refresh header of the list screens: the app's loading animation on a white strip. The
 * animation runs while the list refreshes and stops when the refresh ends.
 */
open class RefreshHeader @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : SimpleComponent(context, attributeSet, defInt), com.scwang.smart.refresh.layout.api.RefreshHeader {

    private val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundColor(Color.WHITE)
        R.mipmap.loading.initWebp(binding.ivLoading)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        (binding.ivLoading.drawable as? Animatable)?.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        (binding.ivLoading.drawable as? Animatable)?.stop()
        return super.onFinish(refreshLayout, success)
    }
}
