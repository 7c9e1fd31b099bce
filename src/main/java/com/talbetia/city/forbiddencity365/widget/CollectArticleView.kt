/*
 * Shows one saved article as a card. setData fills the layout from an ArticleBean and keeps that
 * bean so getData can hand it back later. The area name is matched against roadImg2: a match shows
 * the area name and a mini-map icon loaded from assets, while no match hides the map and shows
 * articleXiqueTitle in a different colour.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.databinding.LayoutCollectArticleBinding
import com.talbetia.city.forbiddencity365.manager.roadImg2
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import org.jetbrains.anko.textColor

class CollectArticleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView<LayoutCollectArticleBinding>(context, attributeSet, defInt) {

    /**
     * Holds at most one bean, replaced on each setData call; getData throws NoSuchElementException
     * if setData was never called.
     */
    private val list = mutableListOf<ArticleBean>()

    init {
        // Inflated without a parent, then attached to this frame by addView.
        binding = LayoutCollectArticleBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setData(data: ArticleBean) {
        list.clear()
        list.add(data)
        // The bean's image path is appended to a fixed host, and the picture is set only inside
        // the callback.
        getBitmap("https://ceramics.example${data.articleImage}") { imgBitmap ->
            binding.ivPic.setImageBitmap(imgBitmap)
        }
        binding.tvTitle.text = data.articleTitle
        // any and first use the same test, so first cannot throw here; if names repeat, the
        // earliest entry's icon is used.
        if (roadImg2.any { it.roadName == data.areaName }) {
            binding.tvRoadName.text = (data.areaName)
            show(binding.ivMiniMap)
            binding.ivMiniMap.setImageBitmap(getImageFromAssets(roadImg2.first { it.roadName == data.areaName }.roadIcon))
            binding.tvRoadName.textColor = context.resources.getColor(R.color.c_d09250)
        } else {
            gone(binding.ivMiniMap)
            binding.tvRoadName.textColor = context.resources.getColor(R.color.c_a1a2a4)
            binding.tvRoadName.text = (data.articleXiqueTitle)
        }
    }

    fun getData(): ArticleBean {
        return list.first()
    }
}
