/*
 * Two stacked image layers used to cross-fade between backgrounds, each settable as a blurred or
 * plain bitmap. changeBg splits opacity between the layers by position parity, and action1 and
 * action2 raise one layer above the other.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutBlurryBgBinding
import com.talbetia.city.forbiddencity365.util.blurry1

class BlurryBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseFrameView<LayoutBlurryBgBinding>(context, attrs, defStyleAttr) {
    init {
        binding = LayoutBlurryBgBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun action1() {
        binding.ivBg1.bringToFront()
    }

    fun action2() {
        binding.ivBg2.bringToFront()
    }

    fun setBg1(bitmap: Bitmap?) {
        bitmap.blurry1(binding.ivBg1)
    }

    fun setCommonBg1(bitmap: Bitmap?) {
        binding.ivBg1.setImageBitmap(bitmap)
    }

    fun setBg2(bitmap: Bitmap?) {
        bitmap.blurry1(binding.ivBg2)
    }

    fun setCommonBg2(bitmap: Bitmap?) {
        binding.ivBg2.setImageBitmap(bitmap)
    }

    fun changeBg(position: Int, alpha: Float) {
        // Even positions fade ivBg2 in as ivBg1 fades out, odd positions the reverse; e.g.
        // position 2 with alpha 0.3 gives ivBg2 0.3 and ivBg1 0.7, so the two always sum to 1.
        if (position % 2 == 0) {
            binding.ivBg2.alpha = alpha
            binding.ivBg1.alpha = 1 - alpha
        } else {
            binding.ivBg1.alpha = alpha
            binding.ivBg2.alpha = 1 - alpha
        }
    }
}
