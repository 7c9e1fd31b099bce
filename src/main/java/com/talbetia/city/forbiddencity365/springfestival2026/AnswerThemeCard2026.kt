/*
 * A card for one answer topic. setData stores the bean, loads its background and sets the title
 * and button text by type; the enter button then opens a screen chosen by that same type. A
 * one-element list holds the current bean, and getData reads it, so clicks check for emptiness
 * first. Each click goes through login, records a data-acquisition event and is debounced by the
 * shared first timestamp. The card height is fixed from screenArray[0] at construction.
 */
package com.talbetia.city.forbiddencity365.springfestival2026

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
import java.util.ArrayList
import org.jetbrains.anko.startActivity

class AnswerThemeCard2026 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutRecommendAnswerThemeCardBinding>(context, attributeSet, defInt) {


    /**
     * Holds at most one bean, because setData clears the list before adding.
     */
    private val list = ArrayList<AnswerBean>()


    init {

        val view = LayoutRecommendAnswerThemeCardBinding.inflate(LayoutInflater.from(context))
        binding = view
        addView(view.root)

        view.tvName.bold()


        view.tvEnter.apply {
            vClick {
                // This guard comes before getData(), whose first() throws NoSuchElementException
                // on an empty list.
                if (list.isEmpty()) {
                    t("数据错误")
                    return@vClick
                }
                // Navigation and the acquisition event run only inside the block passed to login.
                login(context as Activity) {
                    submitDataAcquisition(6, "推荐主页", getData().name)

                    // Type 1 passes the whole bean, type 2 passes the notice title and content,
                    // and type 3 passes the award list. Any other type records the event but opens
                    // nothing.
                    when (getData().type) {
                        1 -> {
                            // first is a shared timestamp, so a tap within 500 ms of the last
                            // launch is dropped; for example, first=1000 and now=1400 give 400,
                            // and nothing opens.
                            if (System.currentTimeMillis() - first > 500) {
                                first = System.currentTimeMillis()
                                context.startActivity<QuestionListActivity1>(
                                    "intentTitleText" to "专题答题",
                                    "intentType" to "2",
                                    "intentParam1" to getData()
                                )
                            }
                        }

                        2 -> {
                            if (System.currentTimeMillis() - first > 500) {
                                first = System.currentTimeMillis()
                                context.startActivity<AnswerTopicResultActivity>(
                                    "intentType" to "2",
                                    "intentTitleText" to "专题答题",
                                    "intentParam1" to getData().noticeTitle,
                                    "intentParam2" to getData().noticeContent
                                )
                            }
                        }

                        3 -> {
                            if (System.currentTimeMillis() - first > 500) {
                                first = System.currentTimeMillis()
                                context.startActivity<AnswerTopicResultActivity>(
                                    "intentType" to "1",
                                    "intentTitleText" to getData().name,
                                    //中奖名单接口用
                                    "intentParam1" to getData().awardList
                                )
                            }
                        }
                    }
                }

            }
        }

        rootOption()

    }

    private fun rootOption() {

        binding.flRoot.layoutParams = (binding.flRoot.layoutParams as FrameLayout.LayoutParams).apply {
            // Keeps a 345:196 ratio of screenArray[0] minus 15dp on each side, using integer math;
            // for example, 1080 with dip2px(15f)=45 gives 990*196/345 = 562.
            height = (screenArray[0] - dip2px(15f) * 2) * 196 / 345

        }


        // Gives llRoot the same height, so the inner layout fills the card's frame.
        binding.llRoot.layoutParams = (binding.llRoot.layoutParams as FrameLayout.LayoutParams).apply {
            height = (screenArray[0] - dip2px(15f) * 2) * 196 / 345

        }
    }


    fun setData(bean: AnswerBean) {

        list.clear()
        list += bean

        // Uses backgroundImage and falls back to image when it is null or empty. The path is
        // appended straight to the host, and a null bitmap leaves the old background in place.
        getBitmap("https://media.example" + if (bean.backgroundImage.isNullOrEmpty()) bean.image else bean.backgroundImage) {
            if (it != null) {
                binding.flRoot.background = BitmapDrawable(resources, it)
            }
        }


        // The empty apply returns bean.name unchanged.
        binding.tvName.text = bean.name.apply {

        }
        // An unknown type shows the same text as type 1, although a click on it opens nothing.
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
        binding.tvDesc.text = bean.subName.apply {

        }


    }

    fun getData(): AnswerBean {
        return list.first()
    }

}
