/*
 * Shows a map split into eight clickable areas and reports the one the user picks through a
 * listener. click() wires each area's container to send its PART value to the OnShowPart listener.
 * That listener stays null until setOnShowPart is called, so taps before then do nothing. The top
 * image ivPart1 lies over the others. Its touch listener maps each touch into bitmap pixels and
 * passes taps on transparent pixels to the area images beneath. setDeltaY shifts the top and
 * bottom rows by changing their margins.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutMapAreaBinding
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.vClick

// 地图的分区
class MapAreaView : BaseFrameView<LayoutMapAreaBinding> {
    /**
     * Every handler in click() reads this at tap time, so it may be set after construction.
     */
    private var mShowPart: MapModeView.OnShowPart?=null
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : super(context, attributeSet, defInt) {
        // Inflated without a parent and then attached here, so the binding root becomes a child of
        // this view.
        binding = LayoutMapAreaBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // 点在ivPart1的透明处时，点击穿透给下层的分区
        binding.ivPart1.setOnTouchListener { v, event ->
            var bitmap = (binding.ivPart1.drawable as BitmapDrawable).bitmap
            // 把触摸坐标换算成位图坐标（图片按屏幕宽度缩放并垂直居中）
            var xF = event.x * (bitmap.width.toFloat() / screenArray[0])
            // The shown image height is the screen width times the bitmap's aspect ratio, and half
            // the leftover view height is the blank band above it. Example: with screen 1080,
            // bitmap 540x800 and view height 2000, the shown height is 1600 and yTop is 200, so a
            // touch at (300, 500) maps to bitmap pixel (150, 150).
            var yTop = (binding.ivPart1.height - screenArray[0] * bitmap.height / bitmap.width) / 2
            var yF=(event.y - yTop) * (bitmap.width.toFloat() / screenArray[0])
            // Touches in the band above the image are consumed without selecting an area. Touches
            // past the bitmap's right or bottom edge fall through to return false.
            if (event.y - yTop < 0) {
                return@setOnTouchListener true
            } else if (xF < bitmap.width && yF < bitmap.height) {
                var pixelIsTransparent = (bitmap.getPixel(xF.toInt(), yF.toInt()) == Color.TRANSPARENT)
                if (pixelIsTransparent) {
                    // Areas are dispatched only when the finger lifts.
                    if (event.action == MotionEvent.ACTION_UP) {
                        // 抬起时把点击交给下层的分区
                        var vp = binding.ivPart1.parent as FrameLayout
                        // Scans the sibling images. Every part image whose click(x, y) returns
                        // false for these bitmap coordinates fires its own container's click.
                        for (x in 0..<vp.childCount) {
                            if (vp.getChildAt(x) is TranClickImageView) {
                                (vp.getChildAt(x) as TranClickImageView).apply {
                                    if (id == R.id.ivPart2 && !click(xF.toInt(), yF.toInt())) {
                                        binding.flPart2.performClick()
                                    } else if (id == R.id.ivPart3 && !click(xF.toInt(), yF.toInt())) {
                                        binding.flPart3.performClick()
                                    } else if (id == R.id.ivPart4 && !click(xF.toInt(), yF.toInt())) {
                                        binding.flPart4.performClick()
                                    } else if (id == R.id.ivPart5 && !click(xF.toInt(), yF.toInt())) {
                                        binding.flPart5.performClick()
                                    } else if (id == R.id.ivPart6 && !click(xF.toInt(), yF.toInt())) {
                                        binding.llPart6.performClick()
                                    } else if (id == R.id.ivPart7 && !click(xF.toInt(), yF.toInt())) {
                                        binding.llPart7.performClick()
                                    } else if (id == R.id.ivPart8 && !click(xF.toInt(), yF.toInt())) {
                                        binding.llPart8.performClick()
                                    }
                                }
                            }
                        }
                    }
                    // Consuming the transparent ACTION_DOWN keeps the rest of the gesture,
                    // including ACTION_UP, coming to this listener.
                    return@setOnTouchListener true
                } else {
                    // 不是透明色时触发点击
                    binding.flPart1.performClick()
                }
            }
            // Also reached after an opaque pixel has fired flPart1.
            return@setOnTouchListener false
        }
        click()
    }

    private fun click() {
        binding.flPart1.vClick {
            mShowPart?.showPart(MapPartView.PART.PART1)
        }
        binding.flPart2.vClick {
            mShowPart?.showPart(MapPartView.PART.PART2)
        }
        binding.flPart3.vClick {
            mShowPart?.showPart(MapPartView.PART.PART3)
        }
        binding.flPart4.vClick {
            mShowPart?.showPart(MapPartView.PART.PART4)
        }
        binding.flPart5.vClick {
            mShowPart?.showPart(MapPartView.PART.PART5)
        }
        binding.llPart6.vClick {
            mShowPart?.showPart(MapPartView.PART.PART6)
        }
        binding.llPart7.vClick {
            mShowPart?.showPart(MapPartView.PART.PART7)
        }
        binding.llPart8.vClick {
            mShowPart?.showPart(MapPartView.PART.PART8)
        }
    }

    /**
     * Sets llTop's top margin to deltaY minus dip2px(40f) and llBottom's bottom margin to deltaY
     * plus dip2px(30f). For example, with deltaY 300 and dip2px(40f) = 120, the top margin is 180.
     */
    fun setDeltaY(deltaY: Float) {
        val paramsT = binding.llTop.layoutParams as FrameLayout.LayoutParams
        paramsT.topMargin = (deltaY - dip2px(40f)).toInt()
        val paramsBottom = binding.llBottom.layoutParams as FrameLayout.LayoutParams
        paramsBottom.bottomMargin = (deltaY + dip2px(30f)).toInt()
    }

    /**
     * Replaces any earlier listener, so only the latest one receives area taps.
     */
    fun setOnShowPart(listener: MapModeView.OnShowPart) {
        mShowPart=listener
    }
}
