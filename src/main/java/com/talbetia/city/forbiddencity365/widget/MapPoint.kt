package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.ItemMapPointBinding
import com.talbetia.city.forbiddencity365.util.dip2px

class MapPoint @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<ItemMapPointBinding>(context, attributeSet, defStyleAttr) {

    init {
        val binding = ItemMapPointBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)
    }
    fun option1(text: String):Array<Int> {
        // one character per line for vertical text
        binding.tvName.text = text.toCharArray().joinToString("\n") { it.toString() }
        // Icons exist for names of 2 to 6 characters. Any other length, including empty, falls
        // back to ic_map_point1.
        val pointIcon = when (text.length) {
            2 -> R.mipmap.ic_map_point1
            3 -> R.mipmap.ic_map_point2
            4 -> R.mipmap.ic_map_point3
            5 -> R.mipmap.ic_map_point4
            6 -> R.mipmap.ic_map_point5
            else -> R.mipmap.ic_map_point1
        }
        binding.flRoot.setBackgroundResource(pointIcon)
        binding.tvName.apply {
            // The 7 is in sp. The 0.5dp extra spacing separates the stacked characters.
            setTextSize(7f)
            setLineSpacing(0.5f.dip2px(), 1.0f)
        }
        // Decodes the icon twice to return [width, height] in pixels, scaled by decodeResource to
        // the screen density.
        return arrayOf(BitmapFactory.decodeResource(resources,pointIcon).width,
            BitmapFactory.decodeResource(resources,pointIcon).height)
    }
    /**
     * As shown, this gives the same text, icon and size as option1.
     */
    fun option2(text: String):Array<Int>{
        // one character per line for vertical text
        binding.tvName.text = text.toCharArray().joinToString("\n") { it.toString() }
        val pointIcon = when (text.length) {
            2 -> R.mipmap.ic_map_point1
            3 -> R.mipmap.ic_map_point2
            4 -> R.mipmap.ic_map_point3
            5 -> R.mipmap.ic_map_point4
            6 -> R.mipmap.ic_map_point5
            else -> R.mipmap.ic_map_point1
        }
        binding.flRoot.setBackgroundResource(pointIcon)

        binding.tvName.apply {
            setTextSize(7f)
            setLineSpacing(0.5f.dip2px(), 1.0f)
        }
       return arrayOf(BitmapFactory.decodeResource(resources,pointIcon).width,
            BitmapFactory.decodeResource(resources,pointIcon).height)
    }

}
