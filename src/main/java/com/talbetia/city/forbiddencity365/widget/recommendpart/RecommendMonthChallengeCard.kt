/*
 * Renders the monthly points quiz challenge card: a medal badge with a shadow, a progress bar and
 * a status line, all sized from the screen width. setData picks the text and progress from the
 * login state and the month's score, then loads the medal image asynchronously into the badge.
 * Tapping the enter button goes through login and logs an analytics event chosen by the container
 * type from setContainerType. It then opens MonthChallengeRuleActivity behind the same 500 ms
 * debounce the theme card uses.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.talbetia.city.forbiddencity365.activity.MonthChallengeRuleActivity
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.LayoutMonthChallengeBinding
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.vClick

import org.jetbrains.anko.internals.AnkoInternals

class RecommendMonthChallengeCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0)  : BaseFrameView<LayoutMonthChallengeBinding>(context, attributeSet, defInt) {
    init {
        binding = LayoutMonthChallengeBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvEnter.vClick {
            (context as Activity).login {
                // Container type 1 logs event 7 and type 2 logs event 31; the default 0 logs
                // nothing but still opens the rules screen.
                if (mContainerType == 1){
                    submitDataAcquisition(7)
                }
                if (mContainerType == 2){
                    submitDataAcquisition(31, "查看月度积分")
                }
                val activity = context as Activity
                // ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(activity, MonthChallengeRuleActivity::class.java, arrayOf())
                }
            }
        }
        setLayoutConfig()
    }
    /**
     * Declared after init, so this initializer runs after the click listener is attached; the
     * lambda only reads it when tapped, after construction.
     */
    private var mContainerType = 0
    fun setContainerType(t : Int){
        mContainerType = t
    }


    private fun setLayoutConfig(){
        val arrayList = screenArray
        binding.ivBadge.layoutParams = (binding.ivBadge.layoutParams as FrameLayout.LayoutParams).apply {
            // A screenArray[0] of 1080 gives a width of 336 and a height of 336 × 140 / 117 = 402,
            // keeping the badge at 117:140.
            width = (arrayList[0] * 0.312).toInt()
            height = (width * 140f / 117).toInt()
        }
        binding.ivShadow.layoutParams = (binding.ivShadow.layoutParams as FrameLayout.LayoutParams).apply {
            // Reads the badge params assigned just above, so this sizing must stay after the
            // badge's; the shadow is 10 dp larger in each direction.
            width = binding.ivBadge.layoutParams.width + dip2px(10f)
            height = binding.ivBadge.layoutParams.height + dip2px(10f)
        }
        binding.pb.layoutParams = (binding.pb.layoutParams as FrameLayout.LayoutParams).apply {
            width = binding.ivBadge.layoutParams.width
        }
        // vEmpty sits in a LinearLayout, hence the different params cast; it gets the same width
        // as the badge.
        binding.vEmpty.layoutParams = (binding.vEmpty.layoutParams as LinearLayout.LayoutParams).apply {
            width = binding.ivBadge.layoutParams.width
        }
    }


    /**
     * Holds only the latest bean, because setData clears it before adding, so getData returns
     * whatever was last set.
     */
    private val list = mutableListOf<AnswerBean>()
    fun setData(answerBean : AnswerBean){
        list.clear()
        list.add(answerBean)
        // Without a saved token the card asks the user to log in and shows an empty bar out of
        // 100.
        if (findPreference("TOKEN", "").isNullOrEmpty()){
            binding.tvScore.text = "月度积分答题挑战\n登录查看挑战进度！"
            binding.pb.max = 100
            binding.pb.progress = 0
        }else{
            // A met or exceeded target shows a full bar, however far over it the month's score is.
            if (answerBean.monthScore >= answerBean.score){
                binding.tvScore.text = "月度积分答题挑战\n本月已挑战成功！"
                binding.pb.max = 100
                binding.pb.progress = 100
            }else{
                val str = "再得${if (findPreference("TOKEN", "").isNullOrEmpty()) answerBean.score else answerBean.score - answerBean.monthScore}分即可\n挑战成功！"
                // The target becomes the bar maximum; a score of 100 and a monthScore of 60 give
                // 60/100 and a prompt for 40 more points.
                binding.pb.max = answerBean.score
                binding.pb.progress = answerBean.monthScore
                binding.tvScore.text = str
            }
        }

        "https://media.example".plus(answerBean.medalImage).getBitmap{bitmap ->
            binding.ivBadge.setImageBitmap(bitmap)
        }
    }
    fun getData() :AnswerBean {
        return list.first()
    }
}
