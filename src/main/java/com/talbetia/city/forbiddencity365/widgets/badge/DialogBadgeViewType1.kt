/*
 * Full-screen badge popup whose setters and animation methods each return this, so calls can be
 * chained. The caller sets the image, name and source text, can blur a bitmap into the background,
 * and can start pop-in animations for the container and the badge. Tapping the root removes the
 * view.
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

class DialogBadgeViewType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) :
    BaseFrameView(context, attributeSet, defInt) {
    private val mView = View.inflate(context, R.layout.layout_dialog_badge_view_type1, null)

    init {
        addView(mView)
        // Any tap that reaches flRoot dismisses the popup through removeSelf.
        findViewById<FrameLayout>(R.id.flRoot).vClick {
            removeSelf()
        }
    }

    fun containerAnim(): DialogBadgeViewType1 {
        // Collapses the container to zero scale at once so it is not seen at full size. After 100
        // ms it runs the animated scale through 0, 1, 0.9 and 1, which gives a bounce.
        findViewById<LinearLayout>(R.id.llContainer).scale(0f, 0f, 0)
        // Handler() binds to the calling thread's Looper, so these animation methods must be
        // called on a thread that has one, such as the main thread.
        Handler().postDelayed({
            findViewById<LinearLayout>(R.id.llContainer).scale(300, 0f, 1f, 0.9f, 1f)
        }, 100)
        return this
    }

    fun ivAnim(): DialogBadgeViewType1 {
        findViewById<ImageView>(R.id.ivBadge).scale(0f, 0f, 0)
        Handler().postDelayed({
            findViewById<ImageView>(R.id.ivBadge).scale(300, 0f, 1f, 0.9f, 1f)
        }, 100)
        return this
    }

    fun setImg(resId: Int): DialogBadgeViewType1 {
        findViewById<ImageView>(R.id.ivBadge).apply {
            setImageResource(resId)
        }
        return this
    }

    fun setName(name: String): DialogBadgeViewType1 {
        findViewById<HYTV>(R.id.tvName).apply {
            text = name
        }
        return this
    }

    fun setFrom(from: String): DialogBadgeViewType1 {
        findViewById<HYTV>(R.id.tvFrom).apply {
            if (from.contains("（")) {
                // Puts a line break before every full-width opening parenthesis, so "A（B）" shows
                // "A" and "（B）" on two lines. Text without one is shown unchanged.
                val build = from.split("（").joinToString("\n（") {
                    it
                }
                text = build
            } else {
                text = from
            }
        }
        return this
    }


    fun setBg(bitmap: Bitmap?): DialogBadgeViewType1 {
        // Blurs the given bitmap with radius 15 after downsampling by 10, tints it with c_0_50 and
        // shows the result in ivBg.
        Blurry.with(context)
            .radius(15)
            .color(context.getColor(R.color.c_0_50))
            .sampling(10)
            .from(bitmap)
            .into(findViewById<ImageView>(R.id.ivBg))
        return this
    }
}
