/*
 * Image preview that loads a bitmap from a URL into pv and removes itself when either the root or
 * pv is clicked.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulPreviewBinding
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.vClick

/**
 * 描述：点击图片-预览图片
 */
class BeautifulPicturePreview : BaseFrameView<LayoutBeautifulPreviewBinding> {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : super(context, attributeSet, defInt) {
        this.binding = LayoutBeautifulPreviewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.flRoot.vClick { removeSelf() }
        binding.pv.vClick { removeSelf() }
    }

    private val list = mutableListOf<BeautifulBean>()

    /**
     * Keeps the bean so getData can return it later, then loads its photoUrl into pv.
     */
    fun setData(bean: BeautifulBean) {
        list.clear()
        list.add(bean)

        bean.photoUrl.getBitmap { bitmap ->
            binding.pv.setImageBitmap(bitmap)
        }
    }

    /**
     * Loads only the image and leaves the stored list unchanged, so getData still returns the bean
     * from the last setData call.
     */
    fun setUrl(url: String) {
        url.getBitmap { bitmap ->
            binding.pv.setImageBitmap(bitmap)
        }
    }

    /**
     * Throws NoSuchElementException if setData has not been called, because the list is then
     * empty.
     */
    fun getData() = list.first()

}
