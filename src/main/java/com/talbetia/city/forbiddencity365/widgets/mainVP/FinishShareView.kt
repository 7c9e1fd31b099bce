/*
 * Fills a full-screen share card for one route in day or night mode and renders it to a Bitmap.
 * setDay() chooses between the day and night sets. Its position argument indexes the building
 * images here and the background and road-name arrays in CommonCode, so every array must list the
 * routes in the same order. setBg() and setRoadName() can also be called on their own.
 * getScreenView() captures rlRoot at screen size.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.createBitmap
import com.talbetia.city.forbiddencity365.utils.getScreenArray
import com.talbetia.city.forbiddencity365.utils.getScreenRealHeight
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

class FinishShareView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0)
    : BaseFrameView(context, attributeSet, defInt) {

    private val mView = View.inflate(context, R.layout.layout_finish_share, null)
    /**
     * Index 0 holds the day intro and index 1 the night intro.
     */
    private val intro = arrayOf(
        "精选故宫建筑知识，\n感受宫廷生活趣闻,\n揭开故宫昼夜的神秘面纱。", "\n夜访紫禁城，\n感受夜晚前朝后寝的幽深和神秘。"
    )
    private var mDay = true

    init {
        addView(mView)
    }


    /**
     * buildD and buildN have eight entries each in the same route order; a position outside 0 to 7
     * throws on lookup.
     */
    private val buildD = arrayOf(
        R.mipmap.b_waichaozhonglu_d, R.mipmap.b_neitingxilu_d, R.mipmap.b_neitingzhonglu_d
        , R.mipmap.b_neitingdonglu_d, R.mipmap.b_neitingwaidonglu_d, R.mipmap.b_waichaodonglu_d
        , R.mipmap.b_waichaoxilu_d, R.mipmap.b_neitingwaixilu_d
    )
    private val buildN = arrayOf(
        R.mipmap.b_waichaozhonglu_n, R.mipmap.b_neitingxilu_n, R.mipmap.b_neitingzhonglu_n
        , R.mipmap.b_neitingdonglu_n, R.mipmap.b_neitingwaidonglu_n, R.mipmap.b_waichaodonglu_n
        , R.mipmap.b_waichaoxilu_n, R.mipmap.b_neitingwaixilu_n
    )

    fun setDay(day: Boolean, position: Int) {
        mDay = day
        if (day) {
            findViewById<ImageView>(R.id.ivDayOrNight).setImageResource(R.mipmap.ic_sun2)
            findViewById<ImageView>(R.id.ivPic).setBackgroundResource(buildD[position])
            setBg(CommonCode.bgDay[position])
            findViewById<HYTV>(R.id.tvIntro).setText(intro[0])
        } else {
            findViewById<ImageView>(R.id.ivDayOrNight).setImageResource(R.mipmap.ic_moon2)
            findViewById<ImageView>(R.id.ivPic).setBackgroundResource(buildN[position])
            setBg(CommonCode.bgNight[position])
            findViewById<HYTV>(R.id.tvIntro).setText(intro[1])
        }
        //当前路线
        setRoadName(CommonCode.roadNames[position])
    }

    fun setBg(resId: Int) {
        findViewById<RelativeLayout>(R.id.rlRoot).setBackgroundResource(resId)
    }

    fun setRoadName(roadName: String) {
        findViewById<HYTV>(R.id.tvRoadName).setText(roadName)
        // tvRoadName keeps the line breaks, while tvRoad shows the name on one line, so "A\nB"
        // becomes "AB".
        findViewById<TextView>(R.id.tvRoad).setText(roadName.replace("\n",""))
    }

    fun getScreenView(): Bitmap {
        // Uses the real screen height from getScreenRealHeight(context), unlike
        // FinishShareImageView, which sizes its bitmap to the content.
        return createBitmap(findViewById<RelativeLayout>(R.id.rlRoot), getScreenArray()[0], getScreenRealHeight(context))
    }
}
