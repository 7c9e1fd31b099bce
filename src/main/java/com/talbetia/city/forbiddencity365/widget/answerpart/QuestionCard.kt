/*
 * Shows one quiz question as a card that flips between a front face and a back face. The front
 * holds the question text, an optional image and an options area, and the back holds the topic
 * introduction. setData stores the AnswerBean, starts the image load and fills both faces.
 * add4OptionText or add4OptionImageText then puts a fresh option view into the container, handing
 * it the OnAnswerResult current at that moment. Tapping the tip or close control flips flRoot with
 * two chained 3D half-turns that swap the visible face in between, while isOpen tracks the face
 * shown and animRunning blocks overlapping flips.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.LayoutQuestionCardBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.getReplaceText1
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.Rotate3dAnimation
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.vClick

class QuestionCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutQuestionCardBinding>(context, attributeSet, defInt) {

    /**
     * Copied into each option view when it is added, so a later change does not reach options
     * already added.
     */
    private var mAnswerResult: OnAnswerResult? = null

    /**
     * All four rotations are created on first use and then reused, so each keeps the centerX and
     * centerY values current when it was created.
     */
    private var openAnimation: Rotate3dAnimation? = null
    private var closeAnimation: Rotate3dAnimation? = null
    private var rotate90To0: Rotate3dAnimation? = null
    private var rotate270To360: Rotate3dAnimation? = null

    /**
     * True while the back face is, or is about to be, shown; animStart toggles it when a flip
     * starts, not when it ends.
     */
    private var isOpen = false
    /**
     * Set in animStart and cleared when a second half-turn ends; while true, animStart returns
     * without flipping.
     */
    private var animRunning = false

    private val depthZ = 400f

    //中心点x坐标
    private var centerX = 0

    //中心点y坐标
    private var centerY = 0

    /**
     * Holds only the current question: setData clears it first, and getData throws until setData
     * has run.
     */
    private val list = arrayListOf<AnswerBean>()

    init {
        val binding = LayoutQuestionCardBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)

        // The back-face text uses the app's shared typeface.
        binding.tvContent.typeface = App.instance.fzFace
        binding.tvTipText.bold()

        click()
    }

    /**
     * Both controls call animStart, which opens or closes depending on isOpen; the tip tap first
     * reports an event with the quiz id, a label chosen by whether type is 1, and the name.
     */
    private fun click() {
        binding.tvTip.vClick {
            submitDataAcquisition(
                30, "查看提示", getData().quizId.toString(),
                if (getData().type == 1) "分类答题" else "专题答题", getData().name.toString()
            )
            animStart()
        }
        binding.ivClose.vClick { animStart() }
    }

    /**
     * 设置数据
     */
    fun setData(answerBean: AnswerBean) {
        list.clear()
        list.add(answerBean)

        // An empty image path hides the picture; otherwise the view is made visible only once a
        // bitmap arrives.
        if (answerBean.image.isEmpty()) {
            binding.ivQuestionPic.gone()
        } else {
            getBitmap("https://media.example${answerBean.image}") {
                // The load finishes later; if setData has run again meanwhile, the reference check
                // drops the stale bitmap, and a null bitmap changes nothing.
                if (list.firstOrNull() !== answerBean) return@getBitmap
                it?.let { bitmap ->
                    //按照控件宽度自适应高度
                    (binding.ivQuestionPic.layoutParams as LinearLayout.LayoutParams).apply {
                        // Width is the screen width minus 60dp and height keeps the bitmap's
                        // aspect ratio: a 1080px screen at density 3 gives 900px, and an 800x400
                        // bitmap then gets 900*400/800 = 450px.
                        width = getScreenArray()[0] - dip2px(60f)
                        height = width * bitmap.height / bitmap.width
                    }.run {
                        binding.ivQuestionPic.layoutParams = this
                    }

                    binding.ivQuestionPic.setImageBitmap(it)
                    binding.ivQuestionPic.visibility = VISIBLE
                }
            }
        }

        binding.tvQuestion.text = answerBean.name
        // The back face is filled now so it is ready before any flip.
        setBackData()
    }

    fun getData(): AnswerBean {
        return list[0]!!
    }

    /**
     * 设置反面数据
     */
    fun setBackData() {
        // Every occurrence of each string from getReplaceText1 is replaced in turn with two
        // newlines.
        var content = getData().topicIntroduce
        getReplaceText1().forEach {
            content = content.replace(it, "\n\n")
        }
        binding.tvContent.text = content
    }


    /**
     * Only stores the listener; it has to be set before add4OptionText or add4OptionImageText,
     * which copy the value held at that moment.
     */
    fun getAnswerResult(listener: OnAnswerResult?) {
        this.mAnswerResult = listener
    }

    /**
     * 4个文字选项的问题
     */
    fun add4OptionText(answerBean: AnswerBean, listener: ViewClickListener?): Option4TextView {
        // Removing earlier options first keeps one options view in the card at a time.
        binding.llOptionsContainer.removeAllViews()
        return Option4TextView(context).apply {
            setViewClick(listener)
            setAnswerResult(mAnswerResult)
            setData(answerBean)
        }.also {
            binding.llOptionsContainer.addView(it)
        }
    }

    /**
     * 4个图文选项的问题
     */
    fun add4OptionImageText(answerBean: AnswerBean, listener: ViewClickListener?): Option4ImageText {
        // Same flow as add4OptionText, but for options with images and text.
        binding.llOptionsContainer.removeAllViews()
        return Option4ImageText(context).apply {
            setViewClick(listener)
            this.mAnswerResult = this@QuestionCard.mAnswerResult
            setData(answerBean)
        }.also {
            binding.llOptionsContainer.addView(it)
        }
    }

    /**
     * Option4TextView calls this with a one-item list holding the picked entry, its selectIndex
     * already set.
     */
    interface OnAnswerResult {
        fun result(list: List<AnswerBean>)
    }

    /**
     * First half of opening turns 0 to 90 degrees while accelerating, with fillAfter holding the
     * card edge-on; at its end the front is hidden, the back shown, and anim270To360 finishes the
     * turn.
     */
    private fun initOpenAnim() {
        openAnimation = Rotate3dAnimation(0f, 90f, centerX.toFloat(), centerY.toFloat(), depthZ, true)
        openAnimation!!.duration = 300
        openAnimation!!.fillAfter = true
        openAnimation!!.interpolator = AccelerateInterpolator()
        openAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.llFront.visibility = GONE
                binding.llBack.visibility = VISIBLE
                anim270To360()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    /**
     * First half of closing turns 360 to 270 degrees, mirroring the open half; at its end the
     * faces swap back and anim90To0 finishes the turn.
     */
    private fun initCloseAnim() {
        closeAnimation = Rotate3dAnimation(360f, 270f, centerX.toFloat(), centerY.toFloat(), depthZ, true)
        closeAnimation!!.duration = 300
        closeAnimation!!.fillAfter = true
        closeAnimation!!.interpolator = AccelerateInterpolator()
        closeAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animRunning = true
                binding.llFront.visibility = VISIBLE
                binding.llBack.visibility = GONE
                anim90To0()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Second half of closing turns 90 to 0 degrees while decelerating; its end clears animRunning
     * so the next tap can flip.
     */
    private fun anim90To0() {
        if (rotate90To0 == null) {
            rotate90To0 = Rotate3dAnimation(90f, 0f, centerX.toFloat(), centerY.toFloat(), depthZ, false).apply {
                duration = 300
                fillAfter = true
                interpolator = DecelerateInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        animRunning = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
        binding.flRoot.startAnimation(rotate90To0)
    }

    /**
     * Second half of opening turns 270 to 360 degrees, ending face-on, and its end clears
     * animRunning.
     */
    private fun anim270To360() {
        if (rotate270To360 == null) {
            rotate270To360 = Rotate3dAnimation(270f, 360f, centerX.toFloat(), centerY.toFloat(), depthZ, false).apply {
                duration = 300
                fillAfter = true
                interpolator = DecelerateInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        animRunning = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
        binding.flRoot.startAnimation(rotate270To360)
    }

    private fun animStart() {
        if (animRunning) return
        animRunning = true
        // The pivot is the current center of flRoot, e.g. 900x600 gives (450, 300); only
        // animations created after this point use it.
        centerX = binding.flRoot.width / 2
        centerY = binding.flRoot.height / 2

        if (openAnimation == null) {
            initOpenAnim()
            initCloseAnim()
        }

        // Also skips the flip while either first half has started but not yet ended.
        if ((openAnimation!!.hasStarted() && !openAnimation!!.hasEnded()) ||
            (closeAnimation!!.hasStarted() && !closeAnimation!!.hasEnded())
        ) return

        // isOpen picks the direction and is toggled at once, so afterwards it names the face the
        // flip ends on.
        if (isOpen)
            binding.flRoot.startAnimation(closeAnimation)
        else
            binding.flRoot.startAnimation(openAnimation)
        isOpen = !isOpen
    }
}
