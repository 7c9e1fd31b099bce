package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.databinding.LayoutRefreshHeaderBinding
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initWebp
import com.talbetia.city.forbiddencity365.util.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Load-more footer of the lists: the loading animation while the next page loads. Once the list
 * has no more data the animation is hidden; the screens show their own end text (tvBottom).
 */
class RefreshFooter @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : SimpleComponent(context, attributeSet, defInt), com.scwang.smart.refresh.layout.api.RefreshFooter {

    private val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        R.mipmap.loading.initWebp(binding.ivLoading)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        (binding.ivLoading.drawable as? Animatable)?.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        (binding.ivLoading.drawable as? Animatable)?.stop()
        return super.onFinish(refreshLayout, success)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) binding.ivLoading.gone() else binding.ivLoading.show()
        return true
    }
}
