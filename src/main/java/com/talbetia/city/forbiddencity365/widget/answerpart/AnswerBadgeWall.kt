/*
 * Shows a badge panel: one large badge with a caption, and a wall of up to five small badges
 * followed by a "more" button. Both paths pick each badge's image the same way, from earned state
 * and medal level, then load it from an image host. Tapping the large badge fetches today's medal
 * over the network and opens a detail view. Tapping a small badge opens a detail view over a
 * snapshot of the screen. Tapping "more" runs through login and opens BadgeWallActivity.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.activity.BadgeWallActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBadgeWallBinding
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.loadBitmapFromView
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.badgepart.BadgeDetailView
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendAnswerBadgeDetail
import org.jetbrains.anko.startActivity

class AnswerBadgeWall @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameView<LayoutBadgeWallBinding>(context, attributeSet, defStyleAttr) {
    /**
     * Cleared and refilled with just the latest item on each setData call, so it never holds more
     * than one badge.
     */
    private val list = mutableListOf<BadgeBean>()

    init {
        // The binding is inflated without a parent and then added by hand, and it must exist
        // before setLayoutConfig reads its views.
        binding = LayoutBadgeWallBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.run {
            tvBadgeWallText.bold()
        }
        setLayoutConfig()
    }

    /**
     * Sizes the large badge from screen width. On a 1080 px screen, flBadge is 392 px wide and 455
     * px tall (392 / 0.8607595), ivBadge is 296 by 344, and llBadge is flBadge's width plus 50 dp.
     */
    private fun setLayoutConfig() {
        binding.run {
            // The casts assume llBadge and flBadge sit in a LinearLayout and ivBadge sits in a
            // FrameLayout, or they throw.
            val params = llBadge.layoutParams as LinearLayout.LayoutParams
            params.width = (screenArray[0] * 0.3637).toInt() + dip2px(50.0f)
            llBadge.layoutParams = params
            val params1 = flBadge.layoutParams as LinearLayout.LayoutParams
            params1.width = (screenArray[0] * 0.3637).toInt()
            params1.height = (params1.width / 0.8607595f).toInt()
            flBadge.layoutParams = params1
            val params2 = ivBadge.layoutParams as FrameLayout.LayoutParams
            params2.width = (screenArray[0] * 0.2747).toInt()
            params2.height = (params2.width / 0.85833335f).toInt()
            ivBadge.layoutParams = params2
        }
    }

    fun setData(item: BadgeBean) {
        list.clear()
        list.add(item)
        // An earned multi-level medal uses its copper, silver or gold image for levels 1 to 3, and
        // any other level gives an empty path. An earned single-level medal uses medalImage, and
        // an unearned one uses the grey image.
        val str = if (item.hasObtain == 1) {
            if (item.multipleLevel == 1) {//多等级
                when (item.medalLevel) {
                    1 -> {
                        item.medalImageCopper
                    }
                    2 -> {
                        item.medalImageSilver
                    }
                    3 -> {
                        item.medalImageGold
                    }
                    else -> {
                        ""
                    }
                }
            } else {//单等级
                item.medalImage
            }
        } else {
            item.medalImageGrey
        }
        getBitmap("https://img.example${str}") {
            binding.ivBadge.setImageBitmap(it)
        }
        binding.tvBadgeDesc.text = item.homeMedalTitle
        // Each tap fetches the data again, and nothing opens if the request fails or returns no
        // data.
        binding.flBadge.vClick {
            //获取今日勋章数据
            get1Badge {
                // Inside the also block, `it` is the fetched today's-medal bean, and only
                // isTodayMedal and rightNum are copied from it. The tapped item goes to the detail
                // view unchanged.
                val bean = AnswerBean().also { data->
                    data.isTodayMedal = it.isTodayMedal
                    data.rightNum = it.rightNum
                }
                RecommendAnswerBadgeDetail(context).run {
                    setData(bean, item)
                    addSelf2View()
                }
            }
        }
    }

    /**
     * Calls action only when the response holds a non-null bean. A failure only passes the error
     * text to td.
     */
    private fun get1Badge(action: (BadgeBean) -> Unit) {
        Post.get(
            "https://api.example/zjcUserMedal/getTodayMedal?",
            mutableMapOf(),
            object : CallBack<BadgeBean>() {
                override fun success(data: BadgeBean?) {
                    if (data != null) {
                        action(data)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            },
            false
        )
    }

    /**
     * Adds an empty BadgeBean to the caller's own list, so that list grows by one on every call.
     * It then builds three rows of two, taking indexes 0-1, 2-3 and 4-5. The list must hold at
     * least five entries beforehand for index 5 to exist, and that slot always becomes the "more"
     * button.
     */
    fun addBadgeWall(argList: MutableList<BadgeBean>) {
        binding.llBadgeContainer.removeAllViews()
        argList.add(BadgeBean())
        for (i in 0..2) {
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.HORIZONTAL
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The first row aligns to the end, the second to the start and the third to the end,
            // which gives a staggered layout. Rows after the first are pulled up by 8 dp so they
            // overlap.
            when (i) {
                0 -> {
                    params.gravity = Gravity.END
                    params.rightMargin = 0
                    params.leftMargin = 0
                    params.topMargin = 0
                }
                1 -> {
                    params.gravity = Gravity.START
                    params.rightMargin = 0
                    params.leftMargin = 0
                    params.topMargin = -dip2px(8.0f)
                }
                else -> {
                    params.gravity = Gravity.END
                    params.rightMargin = 0
                    params.leftMargin = 0
                    params.topMargin = -dip2px(8.0f)
                }
            }
            layout.addView(createBadge(argList[i * 2], i * 2))
            layout.addView(createBadge(argList[i * 2 + 1], i * 2 + 1))
            binding.llBadgeContainer.addView(layout, params)
        }
    }

    private fun createBadge(item: BadgeBean, index: Int): View {
        // Index 5 ignores item and shows the "more" image. It uses the same size as the other
        // badges, 141 by 161 px on a 1080 px screen (141.156 × 56 / 49).
        if (index == 5) {
            val width = 0.1307 * screenArray[0]
            val height = width * 56.0f / 49

            val view = ImageView(context)
            view.setImageResource(R.mipmap.ic_more_badge)
            val params = FrameLayout.LayoutParams(width.toInt(), height.toInt())
            params.topMargin = dip2px(5.0f)
            params.leftMargin = dip2px(5.0f)
            params.rightMargin = dip2px(5.0f)
            view.layoutParams = params
            view.vClick {
                (context as Activity).login {
                    submitDataAcquisition(25)//徽章墙点击
                    val activity = context as Activity
                    // first is a shared timestamp, so a second tap within 500 ms of the last
                    // accepted one starts nothing.
                    if (System.currentTimeMillis() - first > 500) {
                        first = System.currentTimeMillis()
                        activity.startActivity<BadgeWallActivity>()
                    }
                }
            }
            return view
        } else {
            val width = 0.1307 * screenArray[0]
            val height = width * 56.0f / 49
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Index 0 gets a right margin and index 1 a left margin, so the pair on the first row
            // sits 5 dp apart. Index 3 gets no margin, and indexes 2 and 4 get a right margin.
            when (index) {
                0 -> {
                    params.rightMargin = dip2px(2.5f)
                    params.leftMargin = 0
                }
                1 -> {
                    params.leftMargin = dip2px(2.5f)
                    params.rightMargin = 0
                }
                3 -> {
                    params.leftMargin = 0
                    params.rightMargin = 0
                }
                else -> {
                    params.rightMargin = dip2px(2.5f)
                    params.leftMargin = 0
                }
            }
            val badge = AnswerMainBadge(context)
            badge.setLayoutConfig(width.toInt(), height.toInt())
            badge.layoutParams = params
            val str = if (item.hasObtain == 1) {
                if (item.multipleLevel == 1) {//多等级
                    when (item.medalLevel) {
                        1 -> {
                            item.medalImageCopper
                        }
                        2 -> {
                            item.medalImageSilver
                        }
                        3 -> {
                            item.medalImageGold
                        }
                        else -> {
                            ""
                        }
                    }
                } else {//单等级
                    // Unlike setData, an earned single-level medal uses medalImageGold here
                    // instead of medalImage.
                    item.medalImageGold
                }
            } else {
                item.medalImageGrey
            }
            badge.setBadge("https://img.example${str}")
            badge.clickBadge {
                BadgeDetailView(context).run {
                    // it is the value passed back by AnswerMainBadge's click callback, and it goes
                    // to the detail view together with a one-item list.
                    setData(mutableListOf(item), it)
                    setBg(
                        loadBitmapFromView(
                            (context as Activity).window.decorView.findViewById(android.R.id.content)
                        )
                    )
                    addSelf2View()
                }
            }
            return badge
        }
    }

}
