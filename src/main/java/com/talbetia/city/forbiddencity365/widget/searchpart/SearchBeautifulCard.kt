/*
 * Shows a card of picture search results and opens the picture detail screen when one is tapped.
 * setData fills the card's own list, and the click handler indexes into it by adapter position.
 * Each tap records an event labelled by the picture's kind and the hosting screen. It then
 * launches the detail screen only if the 500 ms guard on the shared timestamp first allows it.
 */
package com.talbetia.city.forbiddencity365.widget.searchpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.talbetia.city.forbiddencity365.activity.BeautifulPictureDetailActivity
import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.adapter.SearchBeautifulAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutSearchBeautifulCardBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.vClick

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 搜索结果的 美图卡片
 */
class SearchBeautifulCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutSearchBeautifulCardBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Results in adapter order; click positions index into this list directly.
     */
    private val list = mutableListOf<BeautifulBean>()

    init {
        binding = LayoutSearchBeautifulCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        initList()
    }

    private fun initList() {

        // Unlike the article and building cards, this list gets no spacing decoration.
        binding.rvList.initRV(0)

        val adapter = SearchBeautifulAdapter(context)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // isDrawer == 1 wins over knowledgeNum. For example, isDrawer 0 with knowledgeNum
                // 3 gives the knowledge-point label, and isDrawer 0 with knowledgeNum 0 gives the
                // ordinary label.
                val skillPoint =
                    if (list[position].isDrawer == 1) "抽屉位"
                    else if (list[position].knowledgeNum == 0) "普通美图"
                    else "知识点美图"

                // The event is sent on every tap, before the time guard, so rapid double taps
                // record twice but navigate once. A host that is neither listed screen sends an
                // empty page label.
                submitDataAcquisition(
                    35,
                    if (context is SearchAllActivity) "搜索综合页"
                    else if (context is BuildingDetailActivity) "单体建筑页"
                    else "",
                    list[position].photoId.toString(),
                    skillPoint,
                    list[position].photoAddress
                )
                val activity = context as Activity
                // Only the bean is passed, under the intentData key.
                val pairs = arrayOf("intentData" to list[position])
                // 500ms 内防重复点击
                if (System.currentTimeMillis() - first > 500L) {
                    // Updating the shared first here also blocks launches from the other search
                    // cards for the next 500 ms.
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(activity, BeautifulPictureDetailActivity::class.java, pairs)
                }
            }
        })
    }

    /**
     * Replaces the contents in place rather than swapping the list, so the click handler always
     * sees the same list object.
     */
    fun setData(argList: MutableList<BeautifulBean>) {
        list.clear()
        list.addAll(argList)
        (binding.rvList.adapter as SearchBeautifulAdapter).update(list)
    }

    fun clickMore(action: () -> Unit) {
        binding.tvMore.vClick {
            action.invoke()
        }
    }

    fun setTip(tip: String) {
        binding.tvTip.text = tip
    }

    fun hideLine() {
        binding.vLine.hide()
    }
}
