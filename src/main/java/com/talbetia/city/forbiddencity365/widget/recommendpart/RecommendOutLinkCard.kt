/*
 * Shows a one-column list of recommended links and opens a page or browser for whichever item is
 * tapped. The init block inflates and attaches the layout, then initList installs a
 * RecommendOutLinkAdapter whose click listener reads items from this card's own list by position.
 * setData refills that list and hands it to the adapter, so the adapter and the click handler
 * index the same items. Every activity launch goes through the private launch helper, which
 * ignores taps within 500 ms of the last launch by comparing against the shared timestamp first.
 */
package com.talbetia.city.forbiddencity365.widget.recommendpart

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.talbetia.city.forbiddencity365.activity.ArticleListShowActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.OutlinkListShowActivity
import com.talbetia.city.forbiddencity365.activity.VideoListShowActivity
import com.talbetia.city.forbiddencity365.adapter.RecommendOutLinkAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.OutLinkBean
import com.talbetia.city.forbiddencity365.databinding.LayoutRecommendOutlinkBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.springfestival2026.Year2026Activity
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.initRV

import org.jetbrains.anko.internals.AnkoInternals

/**推荐外链模块*/
class RecommendOutLinkCard@JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt:Int = 0) :
    BaseFrameView<LayoutRecommendOutlinkBinding>(context, attributeSet, defInt) {
    /**
     * Source for both the adapter's items and the click handler's lookups; a tapped position is
     * read straight from here.
     */
    private val list = mutableListOf<OutLinkBean>()
    init {
        binding = LayoutRecommendOutlinkBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        initList()
    }

    /**
     * Copies argList into the card's list, so later changes to the caller's list are not picked
     * up. The adapter cast below depends on initList having installed a RecommendOutLinkAdapter
     * during init.
     */
    fun setData(argList:List<OutLinkBean>){
        list.clear()
        list.addAll(argList)
        (binding.rvList.adapter as RecommendOutLinkAdapter).update(list)
    }

    /**启动页面，距上次启动不足500ms的点击被忽略*/
    private inline fun <reified T : Activity> Context.launch(vararg params: Pair<String, Any?>) {
        // The receiver must be an Activity; any other context type makes this cast throw
        // ClassCastException.
        val activity = this as Activity
        // Example: with first at 10,000 ms, a tap at 10,300 gives 300, which is not over 500, so
        // nothing opens; a tap at 10,600 launches and sets first to 10,600.
        if (System.currentTimeMillis() - first > 500L) {
            first = System.currentTimeMillis()
            AnkoInternals.internalStartActivity(activity, T::class.java, params)
        }
    }

    private fun initList(){
        binding.rvList.initRV(1)
        // Adds a 7 dp gap, converted to pixels, between the single column's items.
        binding.rvList.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(7f) , false))
        val adapter = RecommendOutLinkAdapter(context)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object :ViewClickListener{
            override fun click(v: View, position: Int) {
                // dataType 1 or 2 is a link item and 4 is a theme list; any other dataType does
                // nothing.
                when(list[position].dataType){
                    1,2->{
                            // linkType 8 opens Year2026Activity with the item's id, title and
                            // photo name. Otherwise the tap is recorded as acquisition event 8,
                            // labelled a panorama link for linkType 1 and a regular link for
                            // anything else, and linkUrl opens in the local browser.
                            if(list[position].linkType ==8){
                                context.launch<Year2026Activity>("intentType_themeList" to list[position].dataId, "intentTitleText" to list[position].dataTitle, "intentParam1" to list[position].showPhotoName)
                            }else{
                                submitDataAcquisition(8, if(list[position].linkType == 1)"全景外链" else "普通外链", list[position].dataTitle)
                                context.toLocalBrowser(list[position].linkUrl, list[position].dataId,list[position].dataTitle)
                            }
                    }
                    4->{
                        // linkType picks the list page to open, and any value other than 3 to 7 is
                        // ignored. Types 3 and 5 also pass intentType set to
                        // "intentType_themeList", while 6 and 7 open OutlinkListShowActivity with
                        // identical extras.
                        when(list[position].linkType){
                            3->{
                                context.launch<VideoListShowActivity>("intentType" to "intentType_themeList","intentType_themeList" to list[position].dataId, "intentTitleText" to list[position].dataTitle)
                            }
                            4->{
                                context.launch<ArticleListShowActivity>("intentType_themeList" to list[position].dataId, "intentTitleText" to list[position].dataTitle)
                            }
                            5->{
                                context.launch<BeautifulListShowActivity>("intentType" to "intentType_themeList","intentType_themeList" to list[position].dataId, "intentTitleText" to list[position].dataTitle, "intentParam1" to list[position].showPhotoName)
                            }
                            6->{
                                context.launch<OutlinkListShowActivity>("intentType_themeList" to list[position].dataId, "intentTitleText" to list[position].dataTitle)
                            }
                            7->{
                                context.launch<OutlinkListShowActivity>("intentType_themeList" to list[position].dataId, "intentTitleText" to list[position].dataTitle)
                            }
                        }
                    }
                }
            }
        })
    }

}
