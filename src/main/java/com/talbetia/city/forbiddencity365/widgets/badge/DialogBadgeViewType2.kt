/*
 * Builds a dialog-style badge panel from an inflated layout. Callers fill three badge images, a
 * name, three source texts and a blurred background through chained setters, then call
 * containerAnim and ivAnim to scale the container and the badges in. Tapping the root frame calls
 * removeSelf. The image list holds ivBadge3, ivBadge2, ivBadge1 in that order, which sets the
 * stagger.
 */
package com.talbetia.city.forbiddencity365.widgets.badge

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry

class DialogBadgeViewType2 @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defInt: Int = 0
) :
        BaseFrameView(context, attributeSet, defInt) {
    /**
     * Inflated without a parent and attached in init, so every findViewById lookup below resolves
     * inside this layout.
     */
    private val mView = View.inflate(context, R.layout.layout_dialog_badge_view_type2, null)
    /**
     * Filled in init in the order ivBadge3, ivBadge2, ivBadge1; the list position decides which
     * badges ivAnim animates and how long each waits.
     */
    private val ivs = arrayListOf<ImageView>()

    init {
        addView(mView)

        findViewById<FrameLayout>(R.id.flRoot).apply {
            vClick {
                removeSelf()
            }
        }
        findViewById<ImageView>(R.id.ivBadge3).apply {
            ivs.add(this)
        }
        findViewById<ImageView>(R.id.ivBadge2).apply {
            ivs.add(this)
        }
        findViewById<ImageView>(R.id.ivBadge1).apply {
            ivs.add(this)
        }
    }

    /**
     * Calls scale on llContainer at once with zero values, then posts a second 300 ms scale call
     * 100 ms later; returns this for chaining.
     */
    fun containerAnim(): DialogBadgeViewType2 {
        findViewById<LinearLayout>(R.id.llContainer).apply {
            scale(this, 0f, 0f, 0L)
            Handler().postDelayed({
                findViewById<LinearLayout>(R.id.llContainer).apply {
                    scale(this, 300L, 0f, 1f, 0.9f, 1f)
                }
            }, 100L)
        }
        return this
    }

    /**
     * Animates every list index up to argIndex, each delayed by 200 * index + 100 ms: argIndex 1
     * animates ivBadge3 at 100 ms and ivBadge2 at 300 ms and leaves ivBadge1 untouched, while a
     * negative argIndex animates none.
     */
    fun ivAnim(argIndex: Int): DialogBadgeViewType2 {
        ivs.forEachIndexed { index, view ->
            if (argIndex >= index) {
                view.apply {
                    scale(this, 0f, 0f, 0L)
                    Handler().postDelayed({
                        scale(this, 300L, 0f, 1f, 0.9f, 1f)
                    }, 200 * index + 100L)
                }
            }
        }
        return this
    }

    fun setImg1(resId: Int): DialogBadgeViewType2 {
        findViewById<ImageView>(R.id.ivBadge1).apply {
            this.setImageResource(resId)
        }
        return this
    }

    fun setImg2(resId: Int): DialogBadgeViewType2 {
        findViewById<ImageView>(R.id.ivBadge2).apply {
            this.setImageResource(resId)
        }
        return this
    }

    fun setImg3(resId: Int): DialogBadgeViewType2 {
        findViewById<ImageView>(R.id.ivBadge3).apply {
            this.setImageResource(resId)
        }
        return this
    }

    fun setName(name: String): DialogBadgeViewType2 {
        findViewById<HYTV>(R.id.tvName).apply {
            this.text = name
        }
        return this
    }

    fun setFrom1(from: String): DialogBadgeViewType2 {
        findViewById<HYTV>(R.id.tvFrom1).apply {
            // Start each full-width parenthesised part on a new line
            this.text = if ("（" in from) {
                // Example: "A（B）" splits into "A" and "B）" and becomes "A\n（B）"; a string that
                // starts with "（" gets a leading line break, because its first part is empty.
                from.split("（").joinToString(separator = "\n（") {
                    it
                }
            } else {
                from
            }
        }
        return this
    }

    /**
     * Uses the same line-breaking rule as setFrom1, applied to tvFrom2.
     */
    fun setFrom2(from: String): DialogBadgeViewType2 {
        findViewById<HYTV>(R.id.tvFrom2).apply {
            this.text = if ("（" in from) {
                from.split("（").joinToString(separator = "\n（") {
                    it
                }
            } else {
                from
            }
        }
        return this
    }

    fun setFrom3(from: String): DialogBadgeViewType2 {
        findViewById<HYTV>(R.id.tvFrom3).apply {
            this.text = if ("（" in from) {
                from.split("（").joinToString(separator = "\n（") {
                    it
                }
            } else {
                from
            }
        }
        return this
    }


    /**
     * Draws the given bitmap into ivBg, blurred with radius 15 and sampling 10 and tinted with the
     * c_0_50 colour overlay.
     */
    fun setBg(bitmap: Bitmap?): DialogBadgeViewType2 {
        Blurry.with(context)
                .radius(15)
                .color(context.getColor(R.color.c_0_50))
                .sampling(10)
                .from(bitmap)
                .into(findViewById<ImageView>(R.id.ivBg))
        return this
    }

}
