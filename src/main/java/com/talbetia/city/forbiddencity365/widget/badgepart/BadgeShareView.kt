/*
 * Draws one badge's name and image into its own layout and turns that layout into a bitmap for
 * sharing. setData picks the image: grey when the badge is not obtained, gold for an obtained
 * single-level badge, and copper, silver or gold by medalLevel 1 to 3 for a multi-level one. The
 * image loads through a callback, which sets it on the view once the bitmap arrives.
 */
package com.talbetia.city.forbiddencity365.widget.badgepart

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBadgeShareBinding
import com.talbetia.city.forbiddencity365.util.createBitmap
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.screenArray

class BadgeShareView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView<LayoutBadgeShareBinding>(context, attributeSet, defInt) {


    init {
        binding = LayoutBadgeShareBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setData(bean: BadgeBean) {
        binding.tvBadgeName.text = bean.medalName
        var img = ""
        if (bean.hasObtain == 1) {
            if (bean.multipleLevel == 1) {
                // With multipleLevel 1 and medalLevel 2, this picks medalImageSilver; a level
                // outside 1 to 3 gives an empty path.
                img = when (bean.medalLevel) {
                    1 -> {
                        bean.medalImageCopper
                    }

                    2 -> {
                        bean.medalImageSilver
                    }

                    3 -> {
                        bean.medalImageGold
                    }

                    else -> {
                        ""
                    }
                }
            } else {
                img = bean.medalImageGold
            }
        } else {
            img = bean.medalImageGrey
        }
        "https://images.example${img}".getBitmap {
            binding.ivBadge.setImageBitmap(it)
        }


    }

    /**
     * Renders a new bitmap on every read. Its width is the first entry of screenArray and its
     * height is that width times 16/9 plus 166dp, so a width of 1080 gives a height of 1920 plus
     * 166dp in pixels.
     */
    val screenView: Bitmap?
        get() = binding.flRoot.createBitmap(screenArray[0], screenArray[0] * 16 / 9 + dip2px(6f) + dip2px(160f))

}
