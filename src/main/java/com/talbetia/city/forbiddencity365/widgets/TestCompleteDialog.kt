/*
 * Shows an end-of-test result overlay. setData copies an AnswerEntity into string properties and
 * calls initView, which wires the taps, fills the texts and picks pass or fail visuals. A test is
 * passed when rightNum, read as an integer, is at least testNumPass. Pass or fail picks the
 * background images, the score text and an animation drawable. Three listed test types get a
 * larger animation and a hidden title. setBg and containerAnim can be called on their own to blur
 * a backdrop and animate the root.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.AnswerEntity
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

import jp.wasabeef.blurry.Blurry

class TestCompleteDialog @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {
    /**
     * Holds the image's background, cast from whichever loading drawable initView picked, so it
     * can be started once.
     */
    private var animationDrawable: AnimationDrawable? = null


    private val mView: View

    /**
     * Kept as text for display; rightNum and testNumPass are parsed with toInt in initView, so
     * both must hold integers by then.
     */
    var testType: String = ""
    var testNum: String = ""
    var testNumPass: String = ""
    var testScore: String = ""
    var rightNum: String = ""

    /**
     * Read when the explain button is tapped, so it can be set before or after setData.
     */
    private var mOnRemindTest: onRemindTest? = null

    init {
        // The layout is inflated without a parent, so addView gives it default layout params.
        mView = View.inflate(context, R.layout.dialog_test_complete, null)
        this.addView(mView)
    }

    @SuppressLint("SetTextI18n")
    fun setData(entity: AnswerEntity) {
        testType = entity.title
        testNum = entity.allAnswerNum.toString()
        testNumPass = entity.passage.toString()
        rightNum = entity.rightAnswerNum.toString()//答对多少题
        testScore = entity.getIntegral.toString()//得分
        // initView runs only from here, so no tap handlers or texts exist until setData is called.
        initView()
    }

    fun setOnRemindTestListener(listener: onRemindTest?) {
        mOnRemindTest = listener
    }

    /**
     * Calls scale once at once and again 100 ms later with other arguments, and returns this for
     * chaining.
     */
    fun containerAnim(): TestCompleteDialog {
        val dialog = findViewById<FrameLayout>(R.id.llRoot)
        dialog.scale(0f, 0f, 0L)
        Handler().postDelayed({
            val dialog = findViewById<FrameLayout>(R.id.llRoot)
            dialog.scale(300L, 0f, 1f, 0.9f, 1f)
        }, 100)
        return this
    }

    /**
     * Blurs the bitmap with radius 25 after downsampling by 10, tints it with c_0_50 and draws it
     * into ivBlurry.
     */
    fun setBg(bitmap: Bitmap?) {
        Blurry.with(context)
            .radius(25)
            .sampling(10)
            .color(context.getColor(R.color.c_0_50))
            .from(bitmap)
            .into(findViewById(R.id.ivBlurry))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        // Every branch calls removeSelf, so a tap on this button always closes the overlay.
        findViewById<HYTV>(R.id.tv_empty).vClick {
            if (!TextUtils.isEmpty(rightNum) && !TextUtils.isEmpty(testNumPass)) {
                if (rightNum.toInt() >= testNumPass.toInt()) {
                    removeSelf()
                } else {
                    removeSelf()
                }
            } else {
                removeSelf()
            }
        }

        // The null-aware call skips the handler when the layout has no tv_test_explain.
        findViewById<HYTV>(R.id.tv_test_explain)?.vClick {
            mOnRemindTest?.onTestExplain()
        }
        // Tapping anywhere on the root closes the overlay the same way the close button does.
        findViewById<FrameLayout>(R.id.llRoot).vClick {
            if (!TextUtils.isEmpty(rightNum) && !TextUtils.isEmpty(testNumPass)) {
                if (rightNum.toInt() >= testNumPass.toInt()) {
                    removeSelf()
                } else {
                    removeSelf()
                }
            } else {
                removeSelf()
            }
        }




        findViewById<HYTV>(R.id.tv_test_type).text = testType
        findViewById<HYTV>(R.id.tv_test_num).text = testNum
        // This field shows the number of right answers, not the pass mark.
        findViewById<HYTV>(R.id.tv_test_num_pass).text = rightNum
        // The cast needs the image's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        val layoutParams = findViewById<ImageView>(R.id.image).layoutParams as RelativeLayout.LayoutParams
        // Example: rightNum "7" and testNumPass "6" give 7 >= 6, so this is the pass branch; "5"
        // against "6" takes the fail branch.
        if (rightNum.toInt() >= testNumPass.toInt()) {
            findViewById<ImageView>(R.id.imagepass).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_complete).background = context.resources.getDrawable(R.mipmap.xiaokaopass)
            findViewById<ImageView>(R.id.image_complete).background = context.resources.getDrawable(R.mipmap.xiaokaopass2)
            findViewById<ImageView>(R.id.image_complete2).background = context.resources.getDrawable(R.mipmap.ic_juanzhou2)

            // The three listed types hide the title and finish text and use the big animation at
            // 320×160 dp. A −30 dp top margin pulls it upward.
            when (testType) {
                "院试",
                "乡试",
                "会试" -> {
                    findViewById<HYTV>(R.id.tv_test_type).visibility=View.GONE
                    findViewById<HYTV>(R.id.tvFinish).visibility=View.GONE
                    findViewById<ImageView>(R.id.image)
                        .setBackgroundResource(R.drawable.loadingbigtestpass)
                     layoutParams.width=320f.dip2px()
                     layoutParams.height=160f.dip2px()
                     layoutParams.topMargin=-30f.dip2px()
                    findViewById<ImageView>(R.id.image).layoutParams=layoutParams

                }
                else -> {
                    findViewById<ImageView>(R.id.image)
                        .setBackgroundResource(R.drawable.loadingsmalltestpass)
                }
            }
            // Reassigns the params; for other test types they are unchanged.
            findViewById<ImageView>(R.id.image).layoutParams=layoutParams
            findViewById<HYTV>(R.id.tv_test_score).text = "+$testScore"
        } else {
            // The fail branch always shows a score of 0, and imagepass keeps its layout
            // visibility.
            findViewById<LinearLayout>(R.id.ll_complete).background = context.resources.getDrawable(R.mipmap.xiaokaonopass)
            findViewById<ImageView>(R.id.image_complete).background = context.resources.getDrawable(R.mipmap.xiaokaonopass2)
            findViewById<ImageView>(R.id.image_complete2).background = context.resources.getDrawable(R.mipmap.ic_juanzhou1)
            findViewById<HYTV>(R.id.tv_test_score).text = "0"
            when (testType) {
                "院试",
                "乡试",
                "会试" -> {
                    findViewById<HYTV>(R.id.tv_test_type).visibility=View.GONE
                    findViewById<HYTV>(R.id.tvFinish).visibility=View.GONE
                    // image_complete is made visible only here, for a failed test of the three
                    // listed types.
                    findViewById<ImageView>(R.id.image_complete).visibility=View.VISIBLE
                    findViewById<ImageView>(R.id.image)
                        .setBackgroundResource(R.drawable.loadingbigtestnopass)
                    layoutParams.width=320f.dip2px()
                    layoutParams.height=160f.dip2px()
                    layoutParams.topMargin=-30f.dip2px()
                    findViewById<ImageView>(R.id.image).layoutParams=layoutParams

                }
                else -> {
                    findViewById<ImageView>(R.id.image)
                        .setBackgroundResource(R.drawable.loadingsmalltestnopass)
                }
            }
        }


        // The cast needs each chosen loading drawable to be an animation list. isOneShot makes it
        // stop on its last frame.
        animationDrawable =findViewById<ImageView>(R.id.image).background as AnimationDrawable
        animationDrawable!!.isOneShot = true
        // The start is posted to the image's queue so it runs after the view has been attached and
        // laid out.
        findViewById<ImageView>(R.id.image).post { animationDrawable!!.start() }
    }


    interface onRemindTest {
        fun onTestExplain()
    }
}
