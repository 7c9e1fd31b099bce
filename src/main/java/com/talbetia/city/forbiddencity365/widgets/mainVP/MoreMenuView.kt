/*
 * A full-screen menu overlay that attaches itself to the host Activity's content view and detaches
 * after a hide animation. Each action runs hideMenu, then schedules removeSelf after animTime. The
 * message, share and collect actions also open another Activity, but only when 500 ms have passed
 * since the shared timestamp first was last set. Callers supply the blurred backdrop through
 * setRootBg and the current day and position through setDayInfo before the share and collect
 * actions read them.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.CollectList
import com.talbetia.city.forbiddencity365.activity.NotiList
import com.talbetia.city.forbiddencity365.activity.ShareImg
import com.talbetia.city.forbiddencity365.bean.EventBean
import com.talbetia.city.forbiddencity365.bean.EventFlag
import com.talbetia.city.forbiddencity365.utils.alpha021
import com.talbetia.city.forbiddencity365.utils.alpha120
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.utils.rotate
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class MoreMenuView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
        BaseFrameView(context, attributeSet, defInt) {

    // 要显示的view本身
    private val mView = View.inflate(context, R.layout.layout_more_menu_view, null)
    // 显示设置界面的view
    private var mSetView: SetView? = null
    // 标记是否为日签，提供给分享和收藏界面使用
    private var mDay = true
    // 当前页码，提供给分享界面使用
    private var mPosition = 0
    /**
     * Duration of the menu rotations and fades, and the delay before removeSelf; removeSelf waits
     * its own 300L literal for the hide animation.
     */
    private val animTime = 300L

    /**
     * context must be an Activity, or the cast throws; adding to the content view lays this
     * overlay over the whole page.
     */
    override fun addSelf2View(): BaseFrameView {
        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)
        mView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_show))
        return this
    }

    override fun removeSelf() {
        mView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_hide))
        // Detaching waits 300 ms so view_hide can finish, then the event tells subscribers the
        // overlay is gone.
        handler?.postDelayed({
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)
            EventBus.getDefault().post(EventBean(EventFlag.MainPageBirdDataViewBeRemoved))
        }, 300L)
    }

    init {
        addView(mView)

        // 点击空白区域
        findViewById<FrameLayout>(R.id.flRoot).vClick {
            // Detach comes about 600 ms after the tap: animTime for hideMenu, then 300 ms inside
            // removeSelf.
            hideMenu()
            handler.postDelayed({
                removeSelf()
            }, animTime)
        }

        findViewById<ImageView>(R.id.ivCover).vClick {
            hideMenu()
            handler.postDelayed({
                removeSelf()
            }, animTime)
        }
        findViewById<ImageView>(R.id.ivExit).vClick {
            hideMenu()
            handler?.postDelayed({
                removeSelf()
            }, animTime)
        }

        findViewById<HYTV>(R.id.tvMsg).vClick {
            hideMenu()
            handler.postDelayed({
                removeSelf()
            }, animTime)
            // 500ms内的重复点击不再打开界面
            if (System.currentTimeMillis() - first > 500L) {
                // first is a top-level value from utils, so all three launching buttons share one
                // window: tapping tvShare 300 ms after tvMsg opened its screen opens nothing.
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(context, NotiList::class.java, arrayOf())
            }
        }

        findViewById<HYTV>(R.id.tvShare).vClick {
            hideMenu()
            handler.postDelayed({
                removeSelf()
            }, animTime)
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                // Passes the values from setDayInfo, or true and 0 if it was never called.
                AnkoInternals.internalStartActivity(context, ShareImg::class.java,
                        arrayOf("day" to mDay, "position" to mPosition))
            }
        }

        findViewById<HYTV>(R.id.tvSet).vClick {
            // The menu is neither hidden nor removed here, so the settings view stacks above it;
            // createSet in init has already built mSetView.
            mSetView?.addSelf2View()
        }

        findViewById<HYTV>(R.id.tvCollect).vClick {
            hideMenu()
            handler.postDelayed({
                removeSelf()
            }, animTime)
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(context, CollectList::class.java, arrayOf("day" to mDay))
            }
        }

        // 定义设置界面
        createSet()
    }

    private fun createSet() {
        // Reuses an existing SetView, so repeated calls build only one.
        mSetView = if (mSetView == null) SetView(context) else mSetView
    }

    /**
     * 设置界面背景
     */
    fun setRootBg(bitmap: Bitmap?) {
        val color = context.getColor(R.color.c_0_50)
        // Blurs the bitmap with radius 15 after downsampling by 9, tints it with c_0_50, and shows
        // the result in ivCover.
        Blurry.with(context)
                .radius(15)
                .color(color)
                .sampling(9)
                .from(bitmap)
                .into(findViewById(R.id.ivCover))
    }

    /**
     * 设置当前日签信息
     */
    fun setDayInfo(day:Boolean, position:Int) {
        mDay = day
        mPosition = position
    }

    /**
     * Mirrors hideMenu on both layers: rotation goes from -45 to 0 rather than back from 45.
     */
    fun showMenu() {
        // 一些view恢复默认状态
        rotate(findViewById<FrameLayout>(R.id.flMenuContainer), -45f, 0f, animTime)
        rotate(findViewById<FrameLayout>(R.id.flBg), -45f, 0f, animTime)
        alpha021(findViewById<FrameLayout>(R.id.flMenuContainer), animTime)
        alpha021(findViewById<FrameLayout>(R.id.flBg), animTime)
    }

    /**
     * Ends both layers at 45 degrees; the next showMenu starts them from -45.
     */
    fun hideMenu() {
        // 一些view设置成透明并旋转
        rotate(findViewById<FrameLayout>(R.id.flMenuContainer), 0f, 45f, animTime)
        rotate(findViewById<FrameLayout>(R.id.flBg), 0f, 45f, animTime)
        alpha120(findViewById<FrameLayout>(R.id.flMenuContainer), animTime)
        alpha120(findViewById<FrameLayout>(R.id.flBg), animTime)
    }
}
