/*
 * Popup that shows badge details. On creation it wires the root container and the close icon to
 * removeSelf, and positions the content card and badge row as fractions of the real screen height.
 * setData fills in the title, loads an image chosen by ownership and level, and writes rule text
 * that depends on the answer's isTodayMedal flag.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.LayoutRecommendAnswerBadgeDetailBinding
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getScreenRealHeight
import com.talbetia.city.forbiddencity365.util.vClick

class RecommendAnswerBadgeDetail @JvmOverloads constructor(context: Context,
                                              attributeSet: AttributeSet?= null,
                                              defInt:Int=0):
    BaseFrameView<LayoutRecommendAnswerBadgeDetailBinding>(context, attributeSet, defInt){
    init{
        binding = LayoutRecommendAnswerBadgeDetailBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.flRoot.vClick({
            removeSelf()
        })
        binding.ivClose.vClick({
            removeSelf()
        })
        setLayoutLocation()
    }

    fun setData(bean:AnswerBean,badge: BadgeBean){
        binding.tvBadgeName.text = badge.homeMedalTitle
        // Unobtained badges always use the grey image. Obtained multi-level badges use copper,
        // silver or gold for medalLevel 1 to 3. Level 0 or any other value gives an empty path, so
        // only the bare host is requested.
        var badgeURL = if (badge.hasObtain == 1){
            if (badge.multipleLevel == 1){
                when (badge.medalLevel){
                    0 ->""
                    1 ->badge.medalImageCopper
                    2 ->badge.medalImageSilver
                    3 ->badge.medalImageGold
                    else ->""
                }
            }else{
                badge.medalImage
            }
        }else{
            badge.medalImageGrey
        }
        ("https://museum.example"+badgeURL).getBitmap{
            binding.ivBadge.setImageBitmap(it)
        }
        // When isTodayMedal is 1, a daily-answer medal rule is added before the monthly streak and
        // top-three rules.
        var badgeDetail = if (bean.isTodayMedal == 1){
            "参与今日答题并回答正确，\n可获得“${badge.medalName}”徽章；\n\n本月连续${badge.rightNum}天答对每日一题，\n可获得“${badge.rightMedalName}”徽章；\n\n本月答题前三甲，\n可获得“${badge.monthMedalName}”徽章"
        }else{
            "本月连续${badge.rightNum}天答对每日一题，\n可获得“${badge.medalName}”徽章\n\n本月答题前三甲，\n可获得“${badge.monthMedalName}”三甲徽章"
        }
        binding.tvContent.text = badgeDetail
    }

    private fun setLayoutLocation(){
        val mContext = context
        //1、弹框定位
        (binding.flContent.layoutParams as FrameLayout.LayoutParams).apply {
            // On a 2000px screen the card's top margin is 600px and the badge row's is 400px, so
            // the badge sits above the card. Reassigning layoutParams makes the view apply the new
            // margin.
            topMargin = (mContext.getScreenRealHeight()*0.3f).toInt()
            binding.flContent.layoutParams = this
        }
        //2、徽章定位
        (binding.llBadge.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = (mContext.getScreenRealHeight()*0.2f).toInt()
            binding.llBadge.layoutParams = this
        }
    }
}
