/*
 * Renders one leaderboard entry: a rank badge, a user name, an avatar loaded as a bitmap, and a
 * streak label. Callers set the badge with rank1, rank2 or rank3 and fill in the rest with
 * setData.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.databinding.LayoutAnswerRankBinding
import com.talbetia.city.forbiddencity365.util.getBitmap
import org.jetbrains.anko.textColor

class AnswerRankView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutAnswerRankBinding>(context, attributeSet, defStyleAttr) {

    init {
        this.binding = LayoutAnswerRankBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun rank1() {
        binding.tvRank.text = "1"
        binding.tvRank.textColor = context.getColor(R.color.c_5c5e64)
        binding.tvRank.setBackgroundResource(R.drawable.bg_answer_rank1)
    }

    fun rank2() {
        binding.tvRank.text = "2"
        binding.tvRank.textColor = context.getColor(R.color.c_262626)
        binding.tvRank.setBackgroundResource(R.drawable.bg_answer_rank2)
    }

    fun rank3() {
        binding.tvRank.text = "3"
        binding.tvRank.textColor = context.getColor(R.color.c_262626)
        binding.tvRank.setBackgroundResource(R.drawable.bg_answer_rank3)
    }

    fun setData(data: RankBean) {
        // A null or empty name falls back to an anonymous-user label.
        binding.tvName.text=if (data.userName.isNullOrEmpty()){
            "匿名用户"
        }else{
            data.userName
        }

         // Avatar paths that contain "http" are loaded as given; any other value is appended to
         // the fixed media host.
         getBitmap(if (data.userAvatar.contains("http")) data.userAvatar else "https://media.example${data.userAvatar}"){
             binding.ivHead.setImageBitmap(it)
          }

        setDays(data.todayRightDays)

    }

    private fun setDays(rightDays: Int) {
        val str = "连续答对\n${rightDays}天"
        // The label starts with a four-character prefix plus a newline, so the number begins at
        // index 5 and ends at 5 plus its digit count. For 12 the span covers indices 5 to 7 and
        // draws "12" at 17 dp.
        val endIndex = rightDays.toString().length + 5
        SpannableString(str).also { it ->
            it.setSpan(AbsoluteSizeSpan(17, true), 5, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            binding.tvDays.text = it
        }
    }
}
