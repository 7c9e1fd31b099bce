/*
 * Binds a full-size badge detail page and animates the badge image from a view the page was opened
 * from. setClickView must supply that view before binding, because holder returns without binding
 * anything while it is null. The view's size and screen position set the animation's starting
 * scale and offset. Texts and image path are chosen from obtain state and level, and the badge
 * bitmap is then fetched. The animation chain runs inside the fetch callback; it ends by handing
 * tvTime to the registered InfoViewListener and, for obtained badges, starting the frame, light
 * and star effects.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.manager.badgeRunning
import com.talbetia.city.forbiddencity365.util.alpha
import com.talbetia.city.forbiddencity365.util.alphaRepeat
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.loadingAnim1
import com.talbetia.city.forbiddencity365.util.rotateRepeat
import com.talbetia.city.forbiddencity365.util.scale
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.tran
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView
import kotlin.random.Random

class BadgeDetailAdapter(context: Context) : BaseAdapter<BadgeBean>(context) {
    /**
     * Receives tvTime once the info block has faded in; it is set through getInfoView and may stay
     * null.
     */
    private var infoViewListener: InfoViewListener? = null
    /**
     * The view the detail was opened from. Its width, height and on-screen location set where the
     * badge animation starts.
     */
    private var v: View? = null
    override fun holder(holder: VH, position: Int) {
        if (v == null) return
        bean?.apply {
            val tvName = holder.get<FZTextView>(R.id.tvName)
            tvName.text = this.medalName
            tvName.bold()
            holder.get<View>(R.id.llRoot, true)
            val ivBg = holder.get<ImageView>(R.id.ivBg)
            // Background size is 195dp + 72 × (195dp / 352), which equals 195dp × 424/352. At 3 px
            // per dp, 585 px becomes 704 px wide. The height uses the same rule with 230dp and
            // 408: 690 px becomes 811 px.
            val wRatio = dip2px(195f).toFloat() / 352
            val hRatio = dip2px(230f).toFloat() / 408
            val ivBgPar = ivBg.layoutParams as FrameLayout.LayoutParams
            ivBgPar.width = (dip2px(195f) + wRatio * 72).toInt()
            ivBgPar.height = (dip2px(230f) + 72 * hRatio).toInt()
            ivBg.layoutParams = ivBgPar
            val tvTime = holder.get<FZTextView>(R.id.tvTime)
            val tvReason = holder.get<FZTextView>(R.id.tvReason)
            // tvTime is cleared first and set only when a time exists.
            // Single-level medals always show the level-3 time and reason.
            tvTime.text = ""
            // The per-level branches below set the time only when it is non-empty. A medalLevel
            // outside 1 to 3 yields an empty image path.
            val url = when (hasObtain) {
                1 -> {
                    when (multipleLevel) {
                        1 -> {
                            when (medalLevel) {
                                1 -> {
                                    if (obtainTimeLevel1.isNotEmpty()) {
                                        tvTime.text = "${obtainTimeLevel1}获得"
                                    }
                                    tvReason.text = obtainReasonLevel1
                                    medalImageCopper
                                }
                                2 -> {
                                    if (obtainTimeLevel2.isNotEmpty()) {
                                        tvTime.text = "${obtainTimeLevel2}获得"
                                    }
                                    tvReason.text = obtainReasonLevel2
                                    medalImageSilver
                                }
                                3 -> {
                                    if (obtainTimeLevel3.isNotEmpty()) {
                                        tvTime.text = "${obtainTimeLevel3}获得"
                                    }
                                    tvReason.text = obtainReasonLevel3
                                    medalImageGold
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                        else -> {
                            // Unlike the per-level branches, this sets the time text without
                            // checking for an empty value.
                            tvTime.text = "${obtainTimeLevel3}获得"
                            tvReason.text = obtainReasonLevel3
                            medalImageGold
                        }
                    }
                }
                else -> {
                    // Badges not yet obtained show the rule instead of a reason, and tvTime
                    // stays empty.
                    tvReason.text = medalRule
                    medalImageGrey
                }
            }

            val ivBadge1 = holder.get<ImageView>(R.id.ivBadge1)
            val flBadge1 = holder.get<FrameLayout>(R.id.flBadge1)
            val llInfo = holder.get<LinearLayout>(R.id.llInfo)
            val flStar = holder.get<FrameLayout>(R.id.flBgStar)
            val ivBgLight = holder.get<ImageView>(R.id.ivBgLight)
            // flStar is hidden at once for badges not obtained. For obtained badges it is shown
            // later, in the delayed effect block.
            if (hasObtain != 1) flStar.gone()
            "https://media.example$url".getBitmap {
                ivBadge1.setImageBitmap(it)
                flBadge1.show()
                val w = v!!.width
                val h = v!!.height
                val arr = intArrayOf(0, 0)
                v?.getLocationOnScreen(arr)
                // scaleXY is the clicked view's width over 195dp. For example, 293 px against 585
                // px gives about 0.5. scale is first called from 1 to scaleXY with 0 as its last
                // argument, and later from scaleXY back to 1.
                val scaleXY = w.toFloat() / dip2px(195f)
                flBadge1.scale(1f, scaleXY, 0)
                val screenArr = getScreenArray()
                val tran_y = (screenArr[0] - dip2px(195f)) / 2f
                val tran_x = dip2px(130f) + dip2px(200f) / 2f
                // rx and ry are half the size difference between the 195 by 230dp badge box and
                // the clicked view, in integer pixels. With 585 px and w = 293, rx = 146, so the
                // start x is the view's left edge minus 146.
                val rx = (dip2px(195f) - w) / 2
                val ry = (dip2px(230f) - h) / 2
                flBadge1.tran(
                    arr[0].toFloat() - rx,
                    tran_y,
                    arr[1].toFloat() - ry,
                    tran_x,
                    if (position == 0) {
                        900
                    } else {
                        0
                    }

                )
                flBadge1.scale(scaleXY, 1f, if (position == 0) 900 else 0)
                // After 900 ms the info block fades in over 300 ms; a further 300 ms later the
                // listener gets tvTime.
                delay(900) {
                    llInfo.alpha(0f, 1f, 300)
                    delay(300) { infoViewListener?.getInfoView(tvTime) }
                }

                if (hasObtain == 1) {
                    delay(900) {
                        flStar.show()
                        ivBg.show()
                        ivBg.loadingAnim1(badgeRunning, 50)
                        // The frame sequence runs at 50 ms per frame, and ivBg is hidden after
                        // badgeRunning.size × 50 ms. With 20 frames, that is 1000 ms.
                        delay(badgeRunning.size * 50L) {
                            ivBg.gone()
                        }
                        ivBgLight.rotateRepeat(0f, 360f, 6000L)
                        // Every child of flStar except the rotating light gets a repeating fade
                        // with a random period. Random.nextInt(2, 8) returns 2 to 7, so the period
                        // is 600 to 2100 ms.
                        for (e in 0 until flStar.childCount) {
                            if (flStar.getChildAt(e).id != R.id.ivBgLight) {
                                val child = flStar.getChildAt(e)
                                val random = Random.nextInt(2, 8)
                                child.alphaRepeat(0f, 1f, random * 300L)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.item_badge_detail

    /**
     * Must be called before items bind, since holder does nothing while the stored view is null.
     */
    fun setClickView(view: View) {
        v = view
    }

    /**
     * Only stores the listener that later receives tvTime.
     */
    fun getInfoView(l: InfoViewListener) {
        infoViewListener = l
    }
}
