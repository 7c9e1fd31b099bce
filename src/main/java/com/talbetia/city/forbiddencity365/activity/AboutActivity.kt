/*
 * Shows the about screen with a fixed version label, sizes the top image to the first value of
 * screenArray while keeping the drawable's aspect ratio, and moves three decorative images as the
 * scroll view scrolls. init does the layout work and registers the scroll listener, and click
 * wires the back button to finish.
 */
package com.talbetia.city.forbiddencity365.activity

import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.databinding.ActivityAboutBinding
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.vClick

/**
 * 关于故宫365的activity
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun layoutId() = ActivityAboutBinding.inflate(layoutInflater).apply { binding = this }.root
    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.tvVersion.text = "版本号 v 3.0.261026"
        resources.getDrawable(R.mipmap.about1).let {
            val intrinsicWidth =it.intrinsicWidth
            val intrinsicHeight = it.intrinsicHeight
            (binding.ivAbout.layoutParams as FrameLayout.LayoutParams).apply {
                width = screenArray[0]
                // Multiplying before dividing keeps integer precision: a 750×3000 drawable at a
                // width of 1080 gives 1080*3000/750 = 4320.
                height = width * intrinsicHeight / intrinsicWidth
            }.let { params ->
                binding.ivAbout.layoutParams = params
            }
        }


        binding.rsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= 100){
                // Past 100 the image rises one pixel per scrolled pixel, so a scrollY of 300 gives
                // a translationY of -200.
                binding.ivTop.translationY = (-scrollY+100).toFloat()
            }
            else{
                binding.ivTop.translationY = 0F
            }

            if (scrollY >=7500) {
                // At 7500 the offset jumps to 1.5*170 = 255, then falls 1.5 per pixel: it is zero
                // at 7670 and -195 at 7800.
                binding.ivBottom.translationY = 1.5F*(-scrollY + (7500+170)).toFloat()
            }
            else {
                binding.ivBottom.translationY = 0F
            }

             // The range is inclusive, so the offset reaches 1.5*(1600-4200) = -3900 at 4200 and
             // snaps back to 0 one pixel later.
             if (scrollY in 1600..4200) {
                binding.ivMid.translationY = 1.5f*(-scrollY + 1600).toFloat()
             }
             else {
                 binding.ivMid.translationY = 0F
             }
        }
    }
    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }
}
