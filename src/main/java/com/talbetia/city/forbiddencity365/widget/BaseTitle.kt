package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.BaseTitleBinding
import com.talbetia.city.forbiddencity365.manager.mNotchHeight
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView

class BaseTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseFrameView<BaseTitleBinding>(context, attrs, defStyleAttr) {
    init {
        binding = BaseTitleBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        val mNotchHeight = mNotchHeight
        // The cast throws ClassCastException unless flTitle sits inside a FrameLayout.
        val layoutParams = binding.flTitle.layoutParams as FrameLayout.LayoutParams
        // Shifts the title bar down by the notch height so it is not drawn under the notch.
        layoutParams.topMargin = mNotchHeight
        binding.flTitle.layoutParams = layoutParams
    }

    val back: FrameLayout
        get() = binding.flBack

    fun getTitle(): FZTextView {
        return binding.tvTitle
    }

    val line: View
        get() = binding.vLine

    val rightRoot: FrameLayout
        get() = binding.flRight

    fun getRightText(): NormalTextView {
        return binding.textRight
    }
    fun getRightText1(): NormalTextView {
        return binding.textRight1
    }

    fun setBackRes(resId: Int): ImageView {
        binding.ivBack.setImageResource(resId)
        return binding.ivBack
    }

    /**
     * Edits the existing layout params in place without requestLayout, so the new size applies on
     * the next layout pass.
     */
    fun setBackResSize(width: Int, height: Int) {
        binding.ivBack.layoutParams.width = width
        binding.ivBack.layoutParams.height = height
    }

    fun setRightImg(resId: Int) {
        binding.ivRight.setImageResource(resId)
    }

    fun setRightText(content: String) {
        binding.textRight.text = content
    }

    fun setRightText1(content: String) {
        binding.textRight1.text = content
    }

    fun setRootBg(resId: Int) {
        // resId must be a color resource id, not a color value.
        binding.flRoot.setBackgroundColor(context.resources.getColor(resId))
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
        binding.tvTitle.bold()
    }

    /**
     * A null view leaves the current middle content; otherwise it replaces it, so there is at most
     * one mid view.
     */
    fun addMidView(view: View? = null) {
        view?.let {
            binding.flMidContainer.removeAllViews()
            binding.flMidContainer.addView(it)
        }
    }

    /**
     * Unlike addMidView, this appends, so repeated calls stack views in the left container.
     */
    fun addLeftView(view: View, param: FrameLayout.LayoutParams? = null) {
        binding.flLeftContainer.addView(view, param)
    }
}
