/*
 * Shows a horizontally paged set of theme cards with a row of indicator dots beneath, and opens a
 * photo list screen when a card is tapped. setList copies the beans into the card's list and
 * passes that same list to both adapters. Swiping then moves the select flag to the current page
 * and refreshes the dots. A tap reads the bean at the tapped position from that list, logs an
 * analytics event and starts BeautifulListShowActivity behind a 500 ms debounce on the imported
 * first timestamp.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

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
import com.talbetia.city.forbiddencity365.util.initRV

import org.jetbrains.anko.internals.AnkoInternals

class RecommendBeautifulThemeCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView<LayoutRecommendBeautifulThemeCardBinding>(context, attributeSet, defInt) {
    /**
     * Backs both the pager and the dot adapter, since the same instance is passed to each update,
     * so click positions index straight into it.
     */
    private val list = mutableListOf<BeautifulBean>()

    init {
        binding = LayoutRecommendBeautifulThemeCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Both adapters are created here, so setList can cast them without a null check.
        vpOption()
        initPoint()
    }

    private fun vpOption(){
      binding.vp2.getRecyclerView()?.let {rv->
          rv.clipToPadding = false
          // With clipToPadding off, the 25 dp side padding lets the neighbouring pages show at the
          // edges instead of being clipped away.
          rv.setPadding(dip2px(25f), 0, dip2px(25f), 0)
          rv.overScrollMode = View.OVER_SCROLL_NEVER
      }
        //兩邊的距離等於每個頁面的左右外邊距加上RecyclerView的padding
        binding.vp2.setPageTransformer(MarginPageTransformer(dip2px(15f)))

        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Exactly one bean stays flagged per page change; with three themes, landing on
                // position 2 gives false, false, true, and the dot adapter is refreshed from that
                // state.
                list.forEachIndexed { index, bean -> bean.select = index == position }
                (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(list)
            }
        })


        val adapter = RecommendBeautifulThemeAdapter(context)
        binding.vp2.adapter = adapter
        adapter.setViewClick(object : ViewClickListener{
            override fun click(v: View, position: Int) {
                submitDataAcquisition(5, "推荐主页", list[position].activityName)
                // A photoSourceType of 1 opens the list by subject id; every other value opens it
                // in contribute mode, with the same remaining extras.
                if (list[position].photoSourceType == 1){
                    val activity = context as Activity
                    val pairs = arrayOf<Pair<String, Any?>>(
                        "intentType" to "intentType_subjectId",
                        "intentType_subjectId" to list[position].photoActivityId,
                        "intentTitleText" to list[position].activityName,
                        "intentParam1" to list[position].showPhotoName
                    )
                    // ignore repeated taps within 500 ms
                    if (System.currentTimeMillis() - first > 500L) {
                        // first is a top-level value that RecommendMonthChallengeCard also reads
                        // and writes, so a launch from either card ignores further taps on both
                        // for 500 ms.
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(activity, BeautifulListShowActivity::class.java, pairs)
                    }
                }else{
                    val activity = context as Activity
                    val pairs = arrayOf<Pair<String, Any?>>(
                        "intentType" to "intentType_contribute",
                        "intentType_subjectId" to list[position].photoActivityId,
                        "intentTitleText" to list[position].activityName,
                        "intentParam1" to list[position].showPhotoName
                    )
                    // ignore repeated taps within 500 ms
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(activity, BeautifulListShowActivity::class.java, pairs)
                    }
                }
            }
        })
    }
    fun setList(argList : List<BeautifulBean>){
        list.clear()
        list.addAll(argList)
        // Marks the first page so the dots start on it, matching the page-0 reset below; an empty
        // list leaves nothing selected.
        list.firstOrNull()?.select = true
        (binding.vp2.adapter as RecommendBeautifulThemeAdapter).update(list)
        (binding.rvPoint.adapter as BeautifulPagePointAdapter).update(list)
        // Skipped for an empty list, which has no item to move to; passing false jumps without the
        // scroll animation.
        if (list.isNotEmpty()){
            binding.vp2.setCurrentItem(0,false)

        }
    }



    private fun initPoint(){
        binding.rvPoint.initRV(0)
        binding.rvPoint.adapter = BeautifulPagePointAdapter(context)
    }
}
