/*
 * Shows one saved building using the same layout as the article card, and keeps the SearchBean so
 * getData can return it. The mini-map's visibility is never changed here: a matching roadImg2
 * entry supplies the icon from assets, and otherwise a placeholder mipmap is shown.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.LayoutCollectArticleBinding
import com.talbetia.city.forbiddencity365.manager.roadImg2
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getImageFromAssets

class CollectBuildingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView<LayoutCollectArticleBinding>(context, attributeSet, defInt) {

    /**
     * Holds only the latest bean; getData throws if setData was never called.
     */
    private val list = mutableListOf<SearchBean>()

    init {
        binding = LayoutCollectArticleBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setData(data: SearchBean) {
        list.clear()
        list.add(data)
        getBitmap("https://ceramics.example${data.houseImage}") { imgBitmap ->
            binding.ivPic.setImageBitmap(imgBitmap)
        }
        binding.tvTitle.text = data.houseName
        // first repeats the test that any just passed, so it cannot throw.
        if (roadImg2.any { it.roadName == data.areaName }) {
            binding.ivMiniMap.setImageBitmap(getImageFromAssets(roadImg2.first { it.roadName == data.areaName }.roadIcon))
        } else
            binding.ivMiniMap.setImageResource(R.mipmap.ic_empty_road)
        // Set whether or not an entry matched, and the text colour is left unchanged here.
        binding.tvRoadName.text = data.areaName
    }

    fun getData(): SearchBean {
        return list.first()
    }
}
