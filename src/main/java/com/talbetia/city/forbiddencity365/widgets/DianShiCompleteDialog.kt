/*
 * Shows a results popup for a finished quiz round. setData fills in the completed and correct
 * counts and a score derived from them, setBg draws a blurred copy of a given bitmap behind the
 * popup, and containerAnim plays a scale-in. The ranking button notifies the listener and then
 * removes the view; the other two tap targets only remove it.
 */
package com.talbetia.city.forbiddencity365.widgets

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
import kotlin.math.abs

class DianShiCompleteDialog @JvmOverloads constructor(
    context:Context,
    attributeSet: AttributeSet? = null,
    defInt:Int = 0
):BaseFrameView(context, attributeSet, defInt) {
    private val mView = View.inflate(context, R.layout.dialog_dianshi_complete, null)
    /**
     * Null until setOnRemindTestListener is called. A ranking tap before then only dismisses the
     * popup.
     */
    private var mOnRemindTest : onRemindTest? = null

    init {
        addView(mView)

        onClick()

    }

    /**
     * Shrinks the container to zero at once, then after 100 ms scales it up over 300 ms. The
     * no-argument Handler posts to the calling thread's Looper. Returns this so calls can be
     * chained.
     */
    fun containerAnim(): DianShiCompleteDialog {
        val mFrameLayout = findViewById<FrameLayout>(R.id.llRoot)
        mFrameLayout.scale(0f, 0f, 0)

        Handler().postDelayed({
            val mFrameLayout = findViewById<FrameLayout>(R.id.llRoot)
            mFrameLayout.scale(300, 0f, 1f, 0.9F, 1f)
        }, 100)

        return this
    }

    // 毛玻璃背景
    fun setBg(bitmap: Bitmap?) {
        // Blurs with radius 25, downsamples by 10, tints with c_0_50 and writes the result into
        // ivBlurry.
        Blurry.with(context)
            .radius(25) //模糊半径
            .sampling(10) //采样缩小倍数
            .color(context.getColor(R.color.c_0_50))
            .from(bitmap) //源位图
            .into(findViewById(R.id.ivBlurry)) //将上面的毛玻璃图片显示到ImageView
    }


    /**
     * 设置点击事件
     **/
    fun onClick() {
        findViewById<HYTV>(R.id.tv_paihang).vClick(){
            // The listener runs before removeSelf, so it is called while the popup is still
            // attached.
            mOnRemindTest?.onPaiHang()
            removeSelf()
        }

        findViewById<HYTV>(R.id.tv_empty).vClick(){
            removeSelf()
        }

        // Tapping the outer container also dismisses the popup.
        findViewById<FrameLayout>(R.id.llRoot).vClick(){
            removeSelf()
        }

    }

    /**
     * 完成数，答对数，得分
     **/
    fun setData(all: String, pass: String) {
        var passInt = 0
        // An empty string counts as 0; non-numeric text makes parseInt throw.
        val allInt = if (all.isEmpty()) 0 else Integer.parseInt(all)
        if (pass.isNotEmpty()) {
            passInt = Integer.parseInt(pass)
        }
        findViewById<HYTV>(R.id.tv_wancheng_num).text = all
        findViewById<HYTV>(R.id.tv_dadui_num).text = pass


        // 答对一题加10分，答错一题扣5分
        val score = passInt * 10 - (allInt - passInt) * 5
        if (score >= 0) {
            findViewById<HYTV>(R.id.tvSymbol).text = "+"
            findViewById<HYTV>(R.id.tv_test_score2).text = "+$score"
        } else {
            findViewById<HYTV>(R.id.tvSymbol).text = "-"
            // The toString of a negative number already carries its minus sign, so no prefix is
            // added here.
            findViewById<HYTV>(R.id.tv_test_score2).text = score.toString()
        }
        // Shows only the magnitude, because the sign is displayed separately in tvSymbol.
        findViewById<HYTV>(R.id.tv_test_score).text = abs(score).toString()
    }


    fun setOnRemindTestListener(listener: onRemindTest) {
        mOnRemindTest = listener
    }


    /**
     * Callback fired only by the ranking button.
     */
    interface onRemindTest {
        fun onPaiHang()
    }

}
