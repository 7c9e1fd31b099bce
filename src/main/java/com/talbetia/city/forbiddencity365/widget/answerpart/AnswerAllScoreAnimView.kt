/*
 * Shows a total score in one text view and its increased value in another, then drives both
 * through bt with offsets equal to each view's own height. anim and reset pass mirrored values, so
 * a reset returns the views to the values anim started from.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutAnswerScoreAnimBinding
import com.talbetia.city.forbiddencity365.util.alpha
import com.talbetia.city.forbiddencity365.util.bt

class AnswerAllScoreAnimView : BaseFrameView<LayoutAnswerScoreAnimBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defInt: Int) : super(
        context,
        attributeSet,
        defInt
    ) {
        this.binding = LayoutAnswerScoreAnimBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * With the default step, setScore(5) shows 5 as the total and 6 as the increased value.
     */
    fun setScore(old: Int, step: Int = 1): AnswerAllScoreAnimView {
        binding.tvAllScore.text = "$old"
        binding.tvAllScoreAdd.text = "${old + step}"
        return this
    }

    /**
     * Only the total changes; tvAllScoreAdd keeps whatever text it had before.
     */
    fun setCommonScore(score:Int){
        binding.tvAllScore.text = "${score}"
    }

    fun anim(){
        // Heights are read at call time; before layout they are 0, so every value passed here is
        // 0.
        binding.tvAllScore.bt(0f, -1f * binding.tvAllScore.height,600)
        binding.tvAllScoreAdd.bt(1f * binding.tvAllScoreAdd.height,0f,600)
        binding.tvAllScoreAdd.alpha(0f,1f,0)
    }

    /**
     * Passes the values anim ended on as start values and anim's start values as end values, with
     * a duration of 0.
     */
    fun reset(){
        binding.tvAllScore.bt(-1f * binding.tvAllScore.height, 0f,0)
        binding.tvAllScoreAdd.bt(0f, 1f * binding.tvAllScoreAdd.height,0)
    }
}
