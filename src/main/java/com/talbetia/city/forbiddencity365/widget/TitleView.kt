/*
 * A reusable title bar built from an inflated layout, whose inner container is pushed below the
 * notch by a top margin of mNotchHeight. Every setter returns the view through apply, so calls can
 * be chained in any order, and a later call overrides an earlier one that sets the same property.
 * The left, right and middle areas are set up separately. The left image starts with the narrow
 * option1 padding, and the left text is made bold on creation and again on every setLeftText.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutTitleBinding
import com.talbetia.city.forbiddencity365.manager.mNotchHeight
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class TitleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): BaseFrameView<LayoutTitleBinding>(context, attributeSet, defStyleAttr) {

    init {
        binding = LayoutTitleBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val mTop = mNotchHeight

        // The cast assumes flContainer sits in a FrameLayout. The params are assigned back
        // afterwards so that the new margin is applied.
        val param = binding.flContainer.layoutParams as FrameLayout.LayoutParams

        param.topMargin = mTop

        binding.flContainer.layoutParams = param

        leftImgOption1()

        binding.tvLeft.bold()
    }

    //region 左侧————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————
    /**
     * 获取左侧文字控件
     */
    val leftText get() = binding.tvLeft


    /**
     * 给左侧资源视图填充图片
     */
    fun setLeftId(@DrawableRes id: Int) = apply {
        binding.ivLeft.setImageResource(id)
    }

    /**
     * 设置左上角图片的widget
     */
    fun setLeftImgOption(id: Int) = apply {
        // The image gets a fixed 111×27 dp box with a 25 dp left margin and is set as the
        // background rather than the image source, so it is stretched to fill that box.
        binding.ivLeft.layoutParams = (binding.ivLeft.layoutParams as FrameLayout.LayoutParams).apply {
                width = dip2px(111f); height = dip2px(27f)

                leftMargin = dip2px(25f)
        }

        binding.ivLeft.setBackgroundResource(id)
    }

    /**
     * 给左侧资源视图添加点击事件
     */
    fun leftImgClick(action:() -> Unit) = apply { binding.ivLeft.vClick { action() } }


    /**
     * Calling this replaces the notch margin set at creation; with no argument the margin becomes
     * 13 dp.
     */
    fun setTopMargin(margin: Int = dip2px(13f)) = apply {
        (binding.flContainer.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = margin
            binding.flContainer.layoutParams = this
        }
    }

    /**
     * 设置左侧图片 padding option1
     */
    fun leftImgOption1() = apply { binding.ivLeft.horizontalPadding = dip2px(7f) }


    /**
     * This uses 25 dp of horizontal padding instead of the 7 dp of option1; whichever option is
     * called last wins.
     */
    fun leftImgOption2() = apply { binding.ivLeft.horizontalPadding = dip2px(25f) }

    /**
     * 设置左侧文字
     * @param text 文字内容
     */
    fun setLeftText(text: String) = apply {
        binding.tvLeft.text = text
        binding.tvLeft.bold()
    }


    /**
     * The color argument is a color resource id resolved through getColor, not an ARGB value.
     */
    fun setLeftTextColor(color: Int) = apply { binding.tvLeft.textColor = context.getColor(color) }
    //endregion

    //region 右侧————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————
    fun setRight1Id(id: Int) = apply { binding.ivRight1.setImageResource(id) }


    fun setRight2Id(id: Int) = apply { binding.ivRight2.setImageResource(id) }


    /**
     * The tap action is registered separately from the icon, which is set with setRight1Id.
     */
    fun clickRight1(action: () -> Unit) = apply { binding.ivRight1.vClick { action() } }


    fun clickRight2(action: () -> Unit) = apply { binding.ivRight2.vClick { action() } }
    //endregion

    //region 中间————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————

    /// 移除原有的 , 放置自定义View
    fun addMidView(midView: View? = null) = apply {
        // The existing middle content is always cleared, so passing null leaves the middle area
        // empty.
        binding.flMid.removeAllViews()

        if (midView != null) binding.flMid.addView(midView)
    }
    //endregion

    //region root view————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————
    fun setRootBackground(color: Int) = apply { binding.flRoot.setBackgroundColor(context.getColor(color)) }

    /**
     * Pads the inner container, not the root.
     */
    fun setRootPadding(l: Int, t: Int, r: Int, b: Int) = apply { binding.flContainer.setPadding(l, t, r, b) }
    //endregion


}
