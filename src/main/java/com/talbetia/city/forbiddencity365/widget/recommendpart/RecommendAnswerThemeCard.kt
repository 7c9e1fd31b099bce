/*
 * Shows one recommended quiz topic as a card whose enter button opens a screen chosen by the
 * topic's type. setData keeps the bean as the only element of list, loads the background and sets
 * the labels. The click handler reads that bean back through data, runs inside login on the host
 * Activity, starts the matching activity and then records an event. rootOption runs once at
 * construction and fixes both root heights to the screen size, so the card's height does not
 * depend on its content.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.talbetia.city.forbiddencity365.activity.AnswerTopicResultActivity
import com.talbetia.city.forbiddencity365.activity.QuestionListActivity1
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.LayoutRecommendAnswerThemeCardBinding
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.vClick

import org.jetbrains.anko.internals.AnkoInternals

class RecommendAnswerThemeCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0,
) : BaseFrameView<LayoutRecommendAnswerThemeCardBinding>(context, attributeSet, defInt) {
    /**
     * Holds at most one bean, because setData clears it before adding. It stays empty until
     * setData has run.
     */
    private val list = mutableListOf<AnswerBean>()

    init {
        binding =
            LayoutRecommendAnswerThemeCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvName.bold()
        binding.tvEnter.vClick {
            // Guards the click, because data calls list.first(), which throws on an empty list.
            if (list.isEmpty()) {
                t("数据错误")
            } else {
                (context as Activity).login {
                    val activity = context as Activity
                    // Each start is skipped if the previous one happened within 500 ms
                    when (data.type) {
                        1 -> {
                            // first is a shared timestamp, not a per-card field. For example, with
                            // first at 700 and a click at 1000, the gap is 300 ms, so nothing
                            // starts and first keeps 700.
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                // Type 1 passes the whole bean as intentParam1.
                                AnkoInternals.internalStartActivity(
                                    activity,
                                    QuestionListActivity1::class.java,
                                    arrayOf<Pair<String, Any?>>(
                                        "intentTitleText" to "专题答题",
                                        "intentType" to "2",
                                        "intentParam1" to data
                                    )
                                )
                            }
                        }
                        2 -> {
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                // Type 2 passes only the notice title and content as two separate
                                // extras.
                                AnkoInternals.internalStartActivity(
                                    activity,
                                    AnswerTopicResultActivity::class.java,
                                    arrayOf<Pair<String, Any?>>(
                                        "intentType" to "2",
                                        "intentTitleText" to "专题答题",
                                        "intentParam1" to data.noticeTitle,
                                        "intentParam2" to data.noticeContent
                                    )
                                )
                            }
                        }
                        3 -> {
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                // Type 3 uses the topic name as the screen title and passes the
                                // award list.
                                AnkoInternals.internalStartActivity(
                                    activity,
                                    AnswerTopicResultActivity::class.java,
                                    arrayOf<Pair<String, Any?>>(
                                        "intentType" to "1",
                                        "intentTitleText" to data.name,
                                        "intentParam1" to data.awardList
                                    )
                                )
                            }
                        }
                    }
                    // Runs after login for every click, even when the time check skipped the start
                    // or the type matched no branch.
                    submitDataAcquisition(6, "推荐主页", data.name)
                }
            }
        }
        rootOption()
    }

    private fun rootOption(){
        val layoutParam = binding.flRoot.layoutParams as FrameLayout.LayoutParams
        // Height is (first screenArray entry minus 30 dp in pixels) times 196/345, which keeps a
        // 345:196 ratio. For example, 1080 px with 15 dp at 45 px gives 990 × 196 / 345 = 562
        // after integer division.
        layoutParam.height = (screenArray[0] - (2 * (15f.dip2px())))*196/345
        binding.flRoot.layoutParams = layoutParam
        val layoutParam2 = binding.llRoot.layoutParams as FrameLayout.LayoutParams
        // Gives the inner layout the same height so both layers line up.
        layoutParam2.height = (screenArray[0] - (2 * (15f.dip2px())))*196/345
        binding.llRoot.layoutParams = layoutParam2
    }

    val data: AnswerBean
        get() {
            // Throws if setData has not yet been called.
            return list.first()
        }

    fun setData(bean: AnswerBean) {
        list.clear()
        list.add(bean)
        "https://cdn.example${if (bean.backgroundImage.isNullOrEmpty()) bean.image else bean.backgroundImage}".getBitmap {
            if (it != null) {
                binding.flRoot.background = BitmapDrawable(resources, it)
            }
        }
        binding.tvName.text = bean.name
        // Unknown types get the type 1 label, even though the click handler starts no screen for
        // them.
        binding.tvEnter.text = when (bean.type) {
            1 -> {
                "进入答题专题"
            }
            2 -> {
                "查看具体公示"
            }
            3 -> {
                "查看获奖名单"
            }
            else -> {
                "进入答题专题"
            }
        }
        binding.tvName.bold()
        binding.tvDesc.text = bean.subName
    }
}
