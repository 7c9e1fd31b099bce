package com.talbetia.city.forbiddencity365.widget.answerpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.ItemQuestionResultBinding
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick

/**
 * 答题结果卡片: the last page of a topic or category quiz (DoublePage). It shows the right count,
 * the points won and either the badge the answers earned or the animated total score. When every
 * question of a raffle topic was answered right, DoublePage calls showPhone and the user may
 * leave a phone number for the draw before finishing.
 */
class QuestionResultCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<ItemQuestionResultBinding>(context, attributeSet, defInt) {

    private var data: AnswerBean? = null

    init {
        binding = ItemQuestionResultBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.llPhone.gone()
        binding.tvFinish.vClick {
            // With the phone row open the number is sent first; the page closes once it is saved.
            if (binding.llPhone.visibility == View.VISIBLE) {
                submitPhone()
            } else {
                (context as Activity).finish()
            }
        }
    }

    fun setData(data: AnswerBean) {
        this.data = data
        binding.tvCount.text = "${data.rightNum}/${data.topicNum}"
        binding.tvTip.text = if (data.rightNum == data.topicNum) "恭喜你，全部答对！" else "答对${data.rightNum}题，继续加油"
        binding.tvAnswerScore1.text = "学识值 +${data.addScore}"

        getUserInfo {
            if (it.userAvatar.isNotEmpty()) {
                setNetUrl(
                    if (it.userAvatar.contains("http")) it.userAvatar else "https://static.example${it.userAvatar}",
                    binding.ivHead
                )
            }
        }

        // A badge meant for the quiz panel is shown instead of the score; otherwise the total score
        // rolls from its old value to newScore.
        val bean = data.medalList?.find { it.showInTopicPanel == 1 }
        if (bean != null) {
            binding.flBadge.show()
            binding.aasav.gone()
            binding.tvAnswerScoreDesc.text = "获得勋章·${bean.medalName}"
            getBitmap("https://static.example" + bean.medalImageGold) {
                binding.ivBadge.setImageBitmap(it)
            }
        } else {
            binding.aasav.show()
            binding.flBadge.gone()
            binding.aasav.setScore(data.newScore - data.addScore, data.addScore)
            binding.tvAnswerScoreDesc.text = "当前学识值"
            // The roll needs the measured text heights, so it starts after layout.
            binding.aasav.post {
                binding.aasav.anim()
            }
        }
    }

    fun showPhone() {
        binding.tvPhoneTip.text = "全部答对，留下手机号参与抽奖"
        binding.llPhone.show()
    }

    private fun submitPhone() {
        val phone = binding.etPhone.text.toString()
        if (phone.isEmpty()) {
            t("请输入手机号")
            return
        }
        Post.post(
            "https://api.example/app/zjctopicanswer/changeShowMobile",
            hashMapOf("showId" to data?.showId.toString(), "mobile" to phone),
            object : CallBack<String>() {
                override fun success(data: String?) {
                    t("提交成功")
                    (context as Activity).finish()
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }
}
