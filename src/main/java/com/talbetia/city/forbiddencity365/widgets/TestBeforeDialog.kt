/*
 * Pre-test overlay that fills its labels from an AnswerEntity and reports the user's choice
 * through the onRemind callback. Callers set the data with setPageData, optionally a blurred
 * background with setBg and a listener, and can chain containerAnim for the pop-in effect. Tapping
 * start forwards the entity title to the listener and then calls removeSelf; the empty button and
 * the root layout only call removeSelf.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.AnswerEntity
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

import jp.wasabeef.blurry.Blurry

class TestBeforeDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFrameView(context, attrs, defStyleAttr) {

    private val mView : View = inflate(context, R.layout.dialog_test_before,null)
    /**
     * Optional listener; if it is null, the start button only calls removeSelf.
     */
    private var mOnRemind : onRemind? = null
    /**
     * Set only by setPageData and read with !! on the start click, so setPageData must run before
     * that button can be tapped.
     */
    private var mEntity: AnswerEntity? = null

    interface onRemind{
        fun onConfirm(type: String)
    }

    init {
        addView(mView)
        onClick()
    }

    /**
     * Collapses the container at once with the zero-duration overload, then 100 ms later calls the
     * animated scale overload; returns this so it can be chained after construction.
     */
    fun containerAnim(): TestBeforeDialog {
        findViewById<LinearLayout>(R.id.llContainer).scale(0f,0f,0L)
        Handler().postDelayed({
            findViewById<LinearLayout>(R.id.llContainer).scale(300,0f,1f,0.9f,1f)
        },100)
        return this
    }

    fun setOnRemindListener(listener: onRemind?){
        mOnRemind = listener
    }

    fun setBg(bitmap: Bitmap?) {
        Blurry.with(context).radius(25).sampling(10).color(context.getColor(R.color.c_0_50)).from(bitmap).into(findViewById<ImageView>(R.id.ivBlurry))
    }

    fun onClick() {
        findViewById<HYTV>(R.id.tv_start_test).vClick {
            mOnRemind?.onConfirm(mEntity!!.title)
            removeSelf()
        }
        findViewById<HYTV>(R.id.tv_empty).vClick {
            removeSelf()
        }
        findViewById<FrameLayout>(R.id.flRoot).vClick {
            removeSelf()
        }
    }

    fun setPageData(entity: AnswerEntity) {
        mEntity = entity
        // A two-character title is spaced out, e.g. "AB" becomes "A B"; a title of any other
        // length is shown as is.
        findViewById<HYTV>(R.id.tv_test_type).text = if (entity.title.length == 2){
            entity.title.toMutableList().joinToString(" ") { it.toString() }
        }else{
            entity.title
        }
        // Only this exact title literal switches to fixed per-question wording with both numbers
        // set to 1, an extra 15dp top margin on llScore and tvPass hidden; any other title shows
        // passage and getIntegral from the entity.
        if(entity.title == "修炼塔挑战规则"){
            findViewById<HYTV>(R.id.tvText1).text = "每答对"
            findViewById<HYTV>(R.id.tvText2).text = "题获得"
            findViewById<HYTV>(R.id.tv_test_num_pass).text = "1"
            findViewById<HYTV>(R.id.tv_test_score).text = "1"
            (findViewById<LinearLayout>(R.id.llScore).layoutParams as LinearLayout.LayoutParams).topMargin = dip2px(15f)
            findViewById<HYTV>(R.id.tvPass).gone()
        }else{
            findViewById<HYTV>(R.id.tvText1).text = "答对"
            findViewById<HYTV>(R.id.tvText2).text = "题为通过"
            findViewById<HYTV>(R.id.tv_test_num_pass).text = "${entity.passage}"
            findViewById<HYTV>(R.id.tv_test_score).text = "${entity.getIntegral}"
        }
        findViewById<HYTV>(R.id.tv_test_time).text = "${entity.time}"
        findViewById<HYTV>(R.id.tv_test_num).text = "${entity.topicNum}"
        // This check is looser than the one above: any title containing the shorter literal gets
        // background_7, and all others get background_dianshi.
        if (entity.title.contains("修炼塔")){
            findViewById<LinearLayout>(R.id.ll_test_type).background = context.resources.getDrawable(R.mipmap.background_7)
        }else{
            findViewById<LinearLayout>(R.id.ll_test_type).background = context.resources.getDrawable(R.mipmap.background_dianshi)
        }
    }

}
