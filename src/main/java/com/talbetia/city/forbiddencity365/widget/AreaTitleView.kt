/*
 * Header view that shows a small map bitmap beside an address line; setData sets both together,
 * and passing a null bitmap leaves the image empty.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutAreaTitleViewBinding

class AreaTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseFrameView<LayoutAreaTitleViewBinding>(context, attrs, defStyleAttr) {
    init {
        binding = LayoutAreaTitleViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setData(area: Bitmap?, address: String) {
        binding.ivMiniMap.setImageBitmap(area)
        binding.tvName.text = address
    }
}
