/*
 * Renders one picture card with today's Gregorian and lunar date, a weather line and an image,
 * with sizes scaled to screen width. setBeautiful stores the single bean in list, loads its image
 * and fills the date texts; setWeather fills the weather text and icon separately. Tapping the
 * image calls getDetail, which fetches details by the stored photoId while a loading overlay shows
 * on the host MainActivity, then opens the detail screen. Clicks do nothing until setBeautiful has
 * run, and the hosting context must be a MainActivity.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.BeautifulPictureDetailActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.databinding.LayoutRecommendBeautifulCardBinding
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.LunarCalendar
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getCurrentMilliSecond
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.time2String
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.internals.AnkoInternals

class RecommendBeautifulCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defInt: Int = 0
) :
    BaseFrameView<LayoutRecommendBeautifulCardBinding>(context, attributeSet, defInt) {


    /**
     * Holds at most one bean, because setBeautiful clears it before adding; getData and the click
     * path read its only element.
     */
    private val list = ArrayList<BeautifulBean>()

    init {
        binding = LayoutRecommendBeautifulCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.rivBeautiful.vClick {
            getDetail {
                // The context is cast without a check, so this view must be inflated with an
                // Activity context.
                val activity = context as Activity
                // Debounce: ignore repeated clicks within 500 ms
                if (System.currentTimeMillis() - first > 500L) {
                    // first is a timestamp shared through the util package, so this 500 ms window
                    // also counts clicks recorded by any other code that writes it.
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                        activity,
                        BeautifulPictureDetailActivity::class.java,
                        arrayOf<Pair<String, Any?>>("intentData" to it)
                    )
                }
                if(list.isEmpty()){
                    return@getDetail
                }
                // Runs after the detail fetch succeeds even when the debounce skipped the launch,
                // so a rapid double tap can record twice but open once.
                submitDataAcquisition(2, getData().photoId.toString())
            }
        }

        binding.tvWeek.bold()
        setLayoutConfig()
    }

    private fun setLayoutConfig() {
        val screenWidth = getScreenArray()[0]
        // Ratio of screen width to dip2px(375f); e.g. a 1080 px width against a 1125 px result
        // gives 0.96, which multiplies every margin and text size below.
        val targetTextSize = (screenWidth.toFloat() / dip2px(375f).toFloat())
        val layout = binding.rivBeautiful.layoutParams as LinearLayout.LayoutParams
        // Image is 54.4% of the screen width with a 9:16 portrait height; at 1080 px that is 587
        // by 1043.
        layout.width = (screenWidth * 0.544f).toInt()
        layout.height = ((layout.width.toFloat() * 16f / 9f)).toInt()
        binding.rivBeautiful.layoutParams = layout

        val llWeahterLayout = binding.llWeather.layoutParams as LinearLayout.LayoutParams
        llWeahterLayout.bottomMargin = (dip2px(17f) * targetTextSize).toInt()
        binding.llWeather.layoutParams = llWeahterLayout

        val tvWeatherLayout = binding.tvWeather.layoutParams as LinearLayout.LayoutParams
        tvWeatherLayout.bottomMargin = (dip2px(16f) * targetTextSize).toInt()
        binding.tvWeather.layoutParams = tvWeatherLayout


        val ivWeatherLayout = binding.ivWeather.layoutParams as LinearLayout.LayoutParams
        ivWeatherLayout.width = (dip2px(48f) * targetTextSize).toInt()
        ivWeatherLayout.height = (dip2px(40f) * targetTextSize).toInt()
        binding.ivWeather.layoutParams = ivWeatherLayout

        val tvMonthLayout = binding.tvMonth.layoutParams as LinearLayout.LayoutParams
        tvMonthLayout.topMargin = (dip2px(15f) * targetTextSize).toInt()
        binding.tvMonth.layoutParams = tvMonthLayout

        val tvDayLayout = binding.tvDay.layoutParams as LinearLayout.LayoutParams
        // Negative top margins pull the large day number and the weekday up toward the line above
        // them.
        tvDayLayout.topMargin = -(dip2px(12f) * targetTextSize).toInt()

        binding.tvDay.layoutParams = tvDayLayout

        val tvWeekLayout = binding.tvWeek.layoutParams as LinearLayout.LayoutParams
        tvWeekLayout.topMargin = -(dip2px(11f) * targetTextSize).toInt()
        binding.tvWeek.layoutParams = tvWeekLayout

        val tvLunarLayout = binding.tvLunar.layoutParams as LinearLayout.LayoutParams
        tvLunarLayout.topMargin = (dip2px(6f) * targetTextSize).toInt()
        tvLunarLayout.bottomMargin = (dip2px(12f) * targetTextSize).toInt()
        binding.tvLunar.layoutParams = tvLunarLayout

        // The TextView textSize setter takes sp, so these are sp values scaled by the same ratio.
        binding.tvWeather.textSize = 23 * targetTextSize
        binding.tvMonth.textSize = 20 * targetTextSize
        binding.tvDay.textSize = 100 * targetTextSize
        binding.tvWeek.textSize = 20 * targetTextSize
        binding.tvLunar.textSize = 18 * targetTextSize
    }

    fun setWeather(bean: CommonBean) {
        binding.tvWeather.text = bean.weatherDesc
        binding.tvWeather.bold()
        val imageBitmap = getImageFromAssets(bean.weatherIcon)
        // When the asset bitmap is null the background is set to null, which clears any earlier
        // icon.
        binding.ivWeather.background = imageBitmap?.let { BitmapDrawable(resources, it) }
    }

    fun setBeautiful(bean: BeautifulBean) {
        this.list.clear()
        this.list.add(bean)
        // Uses photoUrl when todayImageCutPosition is 1 and todayImageUrl otherwise, appended to
        // the media host.
        getBitmap(
            """https://media.example${if (bean.todayImageCutPosition == 1) bean.photoUrl else bean.todayImageUrl}"""
        ) { binding.rivBeautiful.setImageBitmap(it) }
        binding.tvMonth.text = "${time2String(getCurrentMilliSecond(), "yyyy年")}\n${
            time2String(getCurrentMilliSecond(), "M月")}"
        binding.tvDay.text = time2String(getCurrentMilliSecond(), "d")
        binding.tvWeek.text = time2String(getCurrentMilliSecond(), "EEEE")
        binding.tvWeek.bold()
        setGradTextColor()
        val lunarCalendar = LunarCalendar()
        // Year, month and day are parsed from formatted strings, e.g. "03" becomes 3, then passed
        // to getLunarDate with true.
        binding.tvLunar.text = lunarCalendar.getLunarDate(
            time2String(getCurrentMilliSecond(), "yyyy").toInt(),
            time2String(getCurrentMilliSecond(), "MM").toInt(),
            time2String(getCurrentMilliSecond(), "dd").toInt(),
            true
        ).let { "农历$it" }
    }

    private fun setGradTextColor() {
        // Posted so it runs after layout, when tvDay has a real width and height; before that both
        // are 0 and the gradient would have no extent.
        binding.tvDay.post {
            // Vertical gradient down the horizontal center, clamped to the end colors beyond the
            // text bounds.
            val linearGradient = LinearGradient(
                binding.tvDay.width / 2f, 0F, binding.tvDay.width / 2f,
                binding.tvDay.height.toFloat(), resources.getColor(R.color.c_deaa6d),
                resources.getColor(R.color.c_c5792a), Shader.TileMode.CLAMP
            )
            binding.tvDay.paint.shader = linearGradient
            // Needed so the text redraws with the new shader.
            binding.tvDay.invalidate()
        }
    }

    /**
     * Kotlin's first() throws NoSuchElementException on an empty list, so callers check isEmpty
     * first.
     */
    fun getData() = list.first()

    /**
     * Does nothing without a bean; otherwise adds the loading overlay, which both callbacks
     * remove.
     */
    private fun getDetail(action: (BeautifulBean) -> Unit) {
        if(list.isEmpty()){
            return
        }
        (context as MainActivity).loading.addSelf2View()
        Post.get(
            "https://api.example/museum/zjcPhoto/detail?", hashMapOf(
                Pair("photoId", this.getData().photoId.toString())
            ),
            object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    (context as MainActivity).loading.removeSelf()
                    // A null payload removes the overlay but never runs action.
                    data?.also {
                        action(it)
                    }
                }

                override fun fail(error: String) {
                    (context as MainActivity).loading.removeSelf()
                    // The error string goes to td and action is not run.
                    td(error)
                }
            }
        )
    }
}
