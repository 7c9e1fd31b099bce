/*
 * Wraps a RecyclerView and an empty-state block (image, tip text, clickable area) and switches
 * between them. Callers attach an adapter through getRecyclerView and call showEmpty after the
 * data changes. The check runs only when showEmpty is called, not on adapter updates.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutListContainEmptyBinding
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick

class ContainEmptyList @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView<LayoutListContainEmptyBinding>(context, attributeSet, defInt) {

    init {
        binding = LayoutListContainEmptyBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.xrvList.overScrollMode = View.OVER_SCROLL_NEVER
        // No adapter is set yet at this point, so this call returns early and changes nothing.
        showEmpty()
    }

    fun setTipText(text: String) {
        binding.tvTip.text = text
    }

    fun setEmptyRes(resId: Int) {
        binding.ivEmpty.setImageResource(resId)
    }

    fun setEmptyClick(action: () -> Unit) {
        vClick(binding.llEmpty) {
            action()
        }
    }

    fun showEmpty() {
        binding.xrvList.apply {
            // without an adapter the visibility is left unchanged
            if (adapter == null) return@apply
            // Zero items hide the list and show the empty block; for example, 3 items show the
            // list and hide the block.
            if (adapter?.itemCount == 0) {
                gone(this)
                show(binding.llEmpty)
            } else {
                show(this)
                gone(binding.llEmpty)
            }
        }
    }

    fun getRecyclerView(): RecyclerView = binding.xrvList

    /**
     * Callers can change the block directly, but the next showEmpty may reset its visibility.
     */
    fun getEmpty(): LinearLayout = binding.llEmpty
}
