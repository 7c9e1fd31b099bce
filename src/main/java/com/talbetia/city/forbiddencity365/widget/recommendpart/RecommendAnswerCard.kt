/*
 * Renders a recommendation card for the daily quiz: init inflates the layout, sizes it from
 * screenArray[0] and wires the enter button, and setData fills it from an AnswerBean and a
 * BadgeBean. setData downloads the animation file and the two images asynchronously, then picks
 * the labels from the stored TOKEN preference and the answer state. The enter button's current
 * text decides what a tap does, so setData and setEnterBtnText control its behaviour. getData
 * hands back the bean from the latest setData call.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.LayoutRecommendAnswerCardBinding
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.util.currentMilliSecond
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.initWebp
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.vClick
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import java.io.File

class RecommendAnswerCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) :
    BaseFrameView<LayoutRecommendAnswerCardBinding>(context, attributeSet, defInt) {

    private val list = mutableListOf<AnswerBean>()

    init {
        val bind = LayoutRecommendAnswerCardBinding.inflate(LayoutInflater.from(context))
        binding = bind
        addView(bind.root)
        bind.tvDayAnswerText.bold()
        // A tap showing the login-prompt label logs in before opening RecommendAnswerDialog; any
        // other label calls clickAnswer, which requires the context to be a MainActivity, while
        // the login branch only needs an Activity.
        bind.tvEnter.vClick {
            if (binding.tvEnter.text.toString() == "开始今日答题")
                login(context as Activity) {
                    addAnswerDialog()
                }
            else (context as MainActivity).clickAnswer()
        }
        rootOption()
        // With no stored TOKEN the button starts with the login-prompt label, so the first tap
        // takes the login branch even before setData runs.
        val token = findPreference("TOKEN", "")
        if (token.isNullOrEmpty()) {
            binding.tvEnter.text = "开始今日答题"
        }
    }

    private fun rootOption() {
        val params = binding.llRoot.layoutParams as FrameLayout.LayoutParams

        // Multiplying before dividing keeps integer precision: with screenArray[0] = 1080 and
        // dip2px(15f) = 45, (1080 - 90) * 708 / 1380 = 507.
        params.height = ((screenArray[0] - dip2px(15f) * 2) * 708 / 1380)
        binding.llRoot.layoutParams = params

        val params1 = binding.flAnim.layoutParams as FrameLayout.LayoutParams

        // For screenArray[0] = 1080 the width is 561 and the height 561 * 150 / 195 = 431,
        // truncated by toInt.
        params1.width = (screenArray[0] * 0.52f).toInt()
        params1.height = (params1.width * 150f / 195).toInt()
        binding.flAnim.layoutParams = params1
    }

    internal fun addAnswerDialog() {
        val recommendAnswerDialog = RecommendAnswerDialog(context)
        recommendAnswerDialog.addSelf2View()
    }


    @SuppressLint("SetTextI18n")
    fun setData(bean: AnswerBean, it: BadgeBean) {
        // The list only ever holds the latest bean, so getData reflects the most recent setData
        // call.
        list.clear()
        list.add(bean)
        val request = OkGo.get<File>("https://media.example${bean.gqdh}")
        val path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
        val fileName =
            "${currentMilliSecond}.${bean.gqdh.split(".")[1]}"
        request.execute(object : FileCallback(path, fileName) {
            override fun onSuccess(t: Response<File>?) {
                t?.let { initWebp(it.body(), binding.ivAreaAnim) }
            }
        })
        getBitmap("https://media.example${bean.bjb}") {
            binding.llRoot.background = it?.let { bitmap -> BitmapDrawable(context.resources, bitmap) }
        }
        // Earned badges use the tier image (1 copper, 2 silver, 3 gold, anything else an empty
        // path) only when multipleLevel is 1, or otherwise the single medalImage; unearned badges
        // use the grey image.
        val badgeImage =
            if (it.hasObtain == 1) {
                if (it.multipleLevel == 1) {
                    when (it.medalLevel) {
                        1 -> it.medalImageCopper
                        2 -> it.medalImageSilver
                        3 -> it.medalImageGold
                        else -> ""
                    }
                } else it.medalImage
            } else it.medalImageGrey
        getBitmap("https://media.example${badgeImage}") {
            binding.ivBadge.setImageBitmap(it)
        }
        binding.tvBadgeDesc.text = it.homeMedalTitle
        // The TOKEN preference is read again here, so a login after init is picked up on the next
        // setData call.
        val token = findPreference("TOKEN", "")
        if (token.isNullOrEmpty()) {
            binding.tvAnswerDays.text = "登录参与今日答题"
            binding.tvEnter.text = "开始今日答题"
        } else {
            setRankText(bean.todayRightDays, bean.todayRank)
            if (bean.hasAnswer == 1) {
                setEnterBtnText("进入答题模块")
            } else {
                setEnterBtnText("开始今日答题")
            }
        }
        // The listener captures this call's bean and badge, and each setData call replaces the
        // previous listener.
        binding.flBadge.vClick { v ->
            val recommendAnswerBadgeDetail = RecommendAnswerBadgeDetail(context)
            recommendAnswerBadgeDetail.setData(bean, it)
            recommendAnswerBadgeDetail.addSelf2View()
        }
    }

    fun setEnterBtnText(text: String) {
        binding.tvEnter.text = text
    }

    private fun setRankText(days: Int, rank: Int) {
        val string = "连续答对${days}天\n" +
                "排名${rank}名"
        // A rank of 0 is shown as having no ranking, while the streak of days is still shown.
        val rankText = if (rank == 0)
            "连续答对${days}天\n" +
                    "暂无排名"
        else string
        binding.tvAnswerDays.text = rankText
    }

    fun getData(): AnswerBean? = if (list.isEmpty()) null else list.first()
}
