/*
 * Shows a building's name and introduction in a scrollable overlay that closes on a background
 * tap. setData keeps the bean so that getData can return it later.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBuildingDialogBinding
import com.talbetia.city.forbiddencity365.manager.replaceText1
import com.talbetia.city.forbiddencity365.util.vClick

class BuildingDialog @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutBuildingDialogBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Holds at most one bean. getData calls first(), so it throws NoSuchElementException if
     * setData was never called.
     */
    private val list = mutableListOf<SearchBean>()

    init {
        binding = LayoutBuildingDialogBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvContent.setTypeface(App.instance.fzFace)

        binding.flRoot.vClick {
            removeSelf()
        }

    }

    fun setData(bean: SearchBean) {
        list.clear()
        list.add(bean)

        binding.tvTitle.text = "${bean.houseName}"
        binding.tvTitle.bold()

        var s = bean.houseIntro
        // Each marker in replaceText1 becomes a blank line, so the intro is split into separate
        // paragraphs.
        for (s1 in replaceText1) {
            s = s.replace(s1, "\n\n")
        }

        binding.tvContent.text = s

        // The scroll is posted so it runs after the new text is laid out, which returns a reused
        // dialog to the top.
        binding.nsv.post {
            binding.nsv.fullScroll(View.FOCUS_UP)
        }
    }

    fun getData() = list.first()

}
