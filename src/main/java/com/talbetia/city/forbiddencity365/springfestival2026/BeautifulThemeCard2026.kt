package com.talbetia.city.forbiddencity365.springfestival2026

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.adapter.RecommendBeautifulThemeAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutRecommendBeautifulThemeCardBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.hide
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Page carousel with a row of indicator dots. The dots and pages share `list`, and each bean's
 * `select` flag marks the dot for the current page.
 */
class BeautifulThemeCard2026 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0,
) : BaseFrameView<LayoutRecommendBeautifulThemeCardBinding>(context, attributeSet, defInt) {

    private val list = mutableListOf<BeautifulBean>()

    init {
        binding = LayoutRecommendBeautifulThemeCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // onPageSelected casts rvPoint's adapter to BeautifulPagePointAdapter, which initPoint
        // installs.
        vpOption()
        initPoint()
    }

    private fun vpOption() {
        binding.vp2.apply {
            // Padding on the inner RecyclerView, with clipToPadding off, lets the neighbouring
            // pages show 25dp on each side instead of being clipped.
            getRecyclerView()?.run {
                clipToPadding = false
                setPadding(dip2px(25F), 0, dip2px(25F), 0)
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            val offsetPx = dip2px(15f) // gap between adjacent pages
            setPageTransformer(MarginPageTransformer(offsetPx))

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Exactly one bean ends up selected, the one at `position`. The dot row is
                    // then redrawn from the same list.
                    list.forEachIndexed { index, beautifulBean ->
                        beautifulBean.select = index == position
                    }
                    (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(list)
                }
            })
        }

        val adapter = RecommendBeautifulThemeAdapter(context)
        binding.vp2.adapter = adapter
        adapter.viewClick = object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // The tap is reported before the debounce check, so repeated taps are each
                // reported even when only one opens a screen.
                submitDataAcquisition(5, "推荐主页", list[position].activityName)
                // Source type 1 opens the list as intentType_subjectId. Any other value opens it
                // as intentType_contribute. All other extras are the same.
                if (list[position].photoSourceType == 1) {
                    // Throws ClassCastException unless the view was inflated with an Activity
                    // context.
                    val activity = context as Activity
                    // ignore repeated taps within 500 ms
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            activity,
                            BeautifulListShowActivity::class.java,
                            arrayOf<Pair<String, Any?>>(
                                "intentType" to "intentType_subjectId",
                                "intentType_subjectId" to list[position].photoActivityId,
                                "intentTitleText" to list[position].activityName,
                                "intentParam1" to list[position].showPhotoName,
                            )
                        )
                    }
                } else {
                    val activity = context as Activity
                    // ignore repeated taps within 500 ms
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            activity,
                            BeautifulListShowActivity::class.java,
                            arrayOf<Pair<String, Any?>>(
                                "intentType" to "intentType_contribute",
                                "intentType_subjectId" to list[position].photoActivityId,
                                "intentTitleText" to list[position].activityName,
                                "intentParam1" to list[position].showPhotoName,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The beans are copied into `list`. Only the first bean's select flag is set here, and the
     * others keep whatever value they carry. An empty list leaves nothing selected.
     */
    fun setList(argList: List<BeautifulBean>) {
        list.clear()
        list.addAll(argList)
        list.firstOrNull()?.select = true
        // With 0 or 1 items there is nothing to page between, so the dots are hidden.
        if (argList.size <= 1) {
            binding.rvPoint.hide()
        } else {
            binding.rvPoint.show()
        }
        (binding.vp2.adapter as RecommendBeautifulThemeAdapter).update(list)
        (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(list)
        if (list.isNotEmpty()) {
            // Jumps back to page 0 without animation each time the data is replaced.
            binding.vp2.setCurrentItem(0, false)
        }
    }

    private fun initPoint() {
        binding.rvPoint.initRV(0)
        binding.rvPoint.adapter = BeautifulPagePointAdapter(context)
    }
}
