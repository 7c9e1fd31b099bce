/*
 * Result overlay that shows a pass count and a score, and removes itself when flRoot is tapped.
 * Callers chain containerAnim() after construction. They wire tvLook and tvContinue through
 * lookClick and continueClick. They pass a bitmap to setBg, which Blurry blurs and tints into
 * ivBg.
 */
package com.talbetia.city.forbiddencity365.widgets.answer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry

class FinishXiuLianTa @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.layout_finish_xiulianta, null)

    init {
        addView(mView)
        findViewById<FrameLayout>(R.id.flRoot).vClick {
            removeSelf()
        }
    }

    fun containerAnim(): FinishXiuLianTa {
        findViewById<FrameLayout>(R.id.flRoot).scale(0F, 0F, 0L)
        // Handler() binds to the calling thread's Looper, so containerAnim must run on a thread
        // that has one, normally the main thread. The second scale call runs 100 ms after flRoot
        // has been scaled to zero.
        Handler().postDelayed({
            findViewById<FrameLayout>(R.id.flRoot).scale(300, 0F, 1F, 0.9F, 1F)
        }, 100)
        return this
    }

    fun lookClick(action: () -> Unit) {
        findViewById<HYTV>(R.id.tvLook).vClick { action() }
    }

    fun continueClick(action: () -> Unit) {
        findViewById<HYTV>(R.id.tvContinue).vClick { action() }
    }

    @SuppressLint("SetTextI18n")
    fun setCount(count: Int) {
        findViewById<HYTV>(R.id.tv_test_num_pass).text = "$count"
    }

    @SuppressLint("SetTextI18n")
    fun setScore(score: Int) {
        // The score is shown with a leading plus sign, so 15 becomes "+15".
        findViewById<HYTV>(R.id.tv_test_score).text = "+$score"
    }

    fun setBg(bitmap: Bitmap?) {
        // Blurry downsamples the bitmap by 10, blurs it with radius 25 and overlays c_0_50 before
        // drawing the result into ivBg.
        Blurry.with(context).radius(25).sampling(10)
            .color(context.getColor(R.color.c_0_50)).from(bitmap).into(findViewById<ImageView>(R.id.ivBg))
    }
}
