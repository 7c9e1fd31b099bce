/*
 * Builds a five-page guide overlay in which all pages are inflated and attached up front, but only
 * one is shown at a time. The constructor sizes the header images from their drawables' aspect
 * ratios and places tips and markers relative to screenArray[0]. It then wires each page's ivKnow
 * button to the next index, and the last page's button calls removeSelf() and stores the MAIN_LEAD
 * flag.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.put
import com.talbetia.city.forbiddencity365.utils.screenArray
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView

class MainLead @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseFrameView(context, attributeSet, defStyleAttr) {

    /**
     * Each page is inflated without a parent and attached in init, and this order fixes the
     * stacking order and the indices changeView uses.
     */
    private val mView1 = View.inflate(context, R.layout.layout_main_lead1, null)
    private val mView2 = View.inflate(context, R.layout.layout_main_lead2, null)
    private val mView3 = View.inflate(context, R.layout.layout_main_lead3, null)
    private val mView4 = View.inflate(context, R.layout.layout_main_lead4, null)
    private val mView5 = View.inflate(context, R.layout.layout_main_lead5, null)

    private val mViewList: MutableList<View> = ArrayList()

    init {
        addView(mView1)
        addView(mView2)
        addView(mView3)
        addView(mView4)
        addView(mView5)

        this.run {
            // Lookups on this search all five pages, so single-use ids such as ivBg2 or llTip2 are
            // found in any page, while ids repeated per page, such as ivKnow, are looked up on one
            // page. If dip2px(100f) returned 300, this height is 200.
            findViewById<ImageView>(R.id.ivBg1).layoutParams.height = dip2px(100f) - 100
            val d = resources.getDrawable(R.mipmap.part1)
            val dw = d.intrinsicWidth
            val dh = d.intrinsicHeight
            (findViewById<ImageView>(R.id.ivBg2).layoutParams as LinearLayout.LayoutParams).run {
                width = screenArray[0]
                // Height keeps the drawable's aspect ratio at the new width, and multiplying
                // before dividing keeps integer precision: 1080 wide with a 750x400 image gives
                // 1080*400/750 = 576.
                height = width * dh / dw
                findViewById<ImageView>(R.id.ivBg2).layoutParams = this
            }


            // The llTip2 top margin below is the sum of ivBg1's height, the full part1 height,
            // dip2px(50f) and half the part2 height. With 1080 wide, images of 750x400 and
            // 750x300, and dip2px values of 300 and 150, that is 200+576+150+216 = 1142. It
            // repeats the size formulas rather than reading the views, so both must change
            // together.
            val d1 = resources.getDrawable(R.mipmap.part2)
            val dw1 = d1.intrinsicWidth
            val dh1 = d1.intrinsicHeight
            findViewById<ImageView>(R.id.ivBg4).layoutParams.run {
                width = screenArray[0]
                height = width * dh1 / dw1
                findViewById<ImageView>(R.id.ivBg4).layoutParams = this
            }
            // Place the tip below both header images
            (findViewById<LinearLayout>(R.id.llTip2).layoutParams as FrameLayout.LayoutParams).topMargin =
                dip2px(100f) - 100 + screenArray[0] * dh / dw + dip2px(50f) + screenArray[0] * dh1 / dw1 / 2


            val d2 = resources.getDrawable(R.mipmap.bg_main_lead3)
            val dw2 = d2.intrinsicWidth
            val dh2 = d2.intrinsicHeight
            findViewById<ImageView>(R.id.ivLead3).layoutParams.apply {
                width = screenArray[0]
                height = width * dh2 / dw2
                findViewById<ImageView>(R.id.ivLead3).layoutParams = this
            }
        }



        mViewList.add(mView1)
        mViewList.add(mView2)
        mViewList.add(mView3)
        mViewList.add(mView4)
        mViewList.add(mView5)
        // This needs mViewList filled first, because on an empty list it touches no page.
        changeView(0)
        mView1.findViewById<ImageView>(R.id.ivKnow).vClick { changeView(1) }
        // Each page root gets an empty click handler, so only ivKnow changes the page.
        mView1.findViewById<FrameLayout>(R.id.flRoot).vClick { }
        mView2.findViewById<ImageView>(R.id.ivKnow).vClick { changeView(2) }
        mView2.findViewById<FrameLayout>(R.id.flRoot).vClick { }
        mView3.findViewById<ImageView>(R.id.ivKnow).vClick { changeView(3) }
        mView3.findViewById<FrameLayout>(R.id.flRoot).vClick { }
        mView4.findViewById<ImageView>(R.id.ivKnow).vClick { changeView(4) }
        mView4.findViewById<FrameLayout>(R.id.flRoot).vClick { }
        mView5.findViewById<ImageView>(R.id.ivKnow).vClick {
            removeSelf()
            // Remember that the guide has been shown
            put(true, "MAIN_LEAD")
        }
        mView5.findViewById<FrameLayout>(R.id.flRoot).vClick { }

        // Markers on pages 4 and 5 sit at fixed fractions of screenArray[0]: with 1080, 0.34 and
        // 0.41 give left margins of 367 and 442 after toInt() truncation.
        val img1 = mView4.findViewById<ImageView>(R.id.img1)
        val img2 = mView4.findViewById<ImageView>(R.id.img2)
        (img1.layoutParams as FrameLayout.LayoutParams).leftMargin = (screenArray[0] * 0.34f).toInt()
        (img2.layoutParams as FrameLayout.LayoutParams).leftMargin = (screenArray[0] * 0.41f).toInt()

        val img3 = mView5.findViewById<ImageView>(R.id.img1)
        val img4 = mView5.findViewById<ImageView>(R.id.img2)
        (img3.layoutParams as FrameLayout.LayoutParams).leftMargin = (screenArray[0] * 0.58f).toInt()
        (img4.layoutParams as FrameLayout.LayoutParams).leftMargin = (screenArray[0] * 0.65f).toInt()
    }

    /**
     * Calls show() on the matching page and gone() on every other one, so an index outside 0 to 4
     * calls gone() on all five. It returns this for chaining.
     */
    fun changeView(index: Int): MainLead {
        mViewList.forEachIndexed { i, view ->
            if (index == i)
                view.show()
            else
                view.gone()
        }
        return this
    }
}
