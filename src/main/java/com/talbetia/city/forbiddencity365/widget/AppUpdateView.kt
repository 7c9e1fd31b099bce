/*
 * Shows a version-update prompt: setData fills the version label and description, singleBtn and
 * doubleBtn hide or show the cancel row, and singleClick and cancelClick attach the update and
 * cancel actions. The backdrop consumes taps, and cancelling removes the view before the caller's
 * action runs.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.VersionBean
import com.talbetia.city.forbiddencity365.databinding.LayoutAppUpdateBinding
import com.talbetia.city.forbiddencity365.manager.replaceText1
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick

class AppUpdateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseFrameView<LayoutAppUpdateBinding>(context, attrs, defStyleAttr) {
    /**
     * Holds only the VersionBean from the most recent setData call, because setData clears it
     * before adding.
     */
    private val list = ArrayList<VersionBean>()

    init {
        binding = LayoutAppUpdateBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Swallow clicks on the backdrop so they don't reach views underneath
        binding.flRoot.vClick { }
        // Wires cancel to remove this view even when no caller action has been supplied.
        cancelClick { }
    }

    fun setData(data: VersionBean) {
        list.clear()
        list.add(data)
        binding.tvVersion.text = "v " + data.versionNum
        var versionDesc = data.versionDesc
        replaceText1.forEach {
            // Each marker string in replaceText1 becomes a paragraph break, e.g. "a" + marker +
            // "b" is shown as a, blank line, b.
            versionDesc = versionDesc.replace(it, "\n\n")
        }
        binding.tvMsg.text = versionDesc
    }

    fun getData(): VersionBean {
        // Throws NoSuchElementException if setData has not been called yet.
        return list.first()
    }

    fun singleBtn() {
        binding.llCancel.gone()
    }

    fun doubleBtn() {
        binding.llCancel.show()
    }

    fun singleClick(action: () -> Unit) {
        binding.tvUpdate.vClick { action.invoke() }
    }

    fun cancelClick(action: () -> Unit) {
        binding.llCancel.vClick { removeSelf(); action.invoke() }
    }
}
