/*
 * Shows the list of photo topics. On start it sets up a one-column list backed by
 * BeautifulThemeSecondFloorAdapter, then fetches the current topics and passes them to that
 * adapter with the first entry marked selected. Tapping a row reports the tap through
 * submitDataAcquisition. Unless another tap came within 500 ms, it then opens
 * BeautifulListShowActivity with the row's id, name and photo name. The throttle timestamp is the
 * util property first, which other screens also set, so a recent tap there blocks this one too.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BeautifulThemeSecondFloorAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.ActivityBeautifulTopicListBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 描述:专题一览
 */
class BeautifulTopicListActivity : BaseActivity<ActivityBeautifulTopicListBinding>() {

    /**
     * Backing list for the adapter. Click positions index straight into it, so it must hold the
     * same rows in the same order the adapter last received.
     */
    private val topicList:MutableList<BeautifulBean> = mutableListOf()

    override fun layoutId(): View {
        binding = ActivityBeautifulTopicListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * initList runs before the request so that the adapter the success callback casts to is
     * already attached.
     */
    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("专题一览")
        binding.title.line.show()
        initList()
        getBeautifulSubjectList()
    }

    override fun click() {
        binding.title.back.vClick { finish() }
    }

    /**
     * 获取美图专题列表
     */
    private fun getBeautifulSubjectList() {
        Post.get("https://api.museum.example/app/zjcPhotoActivity/queryCurrent?",hashMapOf(),object : CallBack<MutableList<BeautifulBean>>(){

            // A null body leaves the previous list and the adapter untouched.
            override fun success(data: MutableList<BeautifulBean>?) {
                data?.let {
                    topicList.clear()
                    topicList.addAll(data)
                    // Only the first topic gets select set; an empty response clears the list and
                    // selects nothing.
                    if (topicList.isNotEmpty()){
                        topicList.first().select = true
                    }
                    (binding.rvList.adapter as BeautifulThemeSecondFloorAdapter).update(topicList)
                }
            }

            // On failure the message goes to td and the list keeps whatever it held before.
            override fun fail(error: String) {
                error.td()
            }
        })
    }

    private fun initList() {
        binding.rvList.initRV(1)

        // Seven dp is converted to pixels for the spacing between rows.
        val margin = 7f.dip2px()
        binding.rvList.addItemDecoration(
            GridViewSpaceItemDecoration(
                1,
                margin,
                false
            )
        )
        val adapter = BeautifulThemeSecondFloorAdapter(this)
        binding.rvList.adapter = adapter
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // The tap is reported before the throttle check, so rapid repeat taps are each
                // reported even when only the first one opens a screen.
                submitDataAcquisition(13,"专题一览页",topicList[position].activityName)
                // A photoSourceType of 1 opens the target in subject mode, and any other value
                // opens it in contribute mode with the same extras. Both modes send the activity
                // id under the intentType_subjectId key.
                if (topicList[position].photoSourceType==1){
                    // ignore repeated taps within 500 ms
                    if (System.currentTimeMillis() - first > 500L) {
                        // Example: with first at 1000, a tap at 1300 is dropped because 300 is not
                        // over 500, while a tap at 1600 opens the screen and sets first to 1600.
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            this@BeautifulTopicListActivity,
                            BeautifulListShowActivity::class.java,
                            arrayOf(
                                "intentType" to "intentType_subjectId",
                                "intentType_subjectId" to topicList[position].photoActivityId,
                                "intentTitleText" to topicList[position].activityName,
                                "intentParam1" to topicList[position].showPhotoName
                            )
                        )
                    }
                }else{
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        AnkoInternals.internalStartActivity(
                            this@BeautifulTopicListActivity,
                            BeautifulListShowActivity::class.java,
                            arrayOf(
                                "intentType" to "intentType_contribute",
                                "intentType_subjectId" to topicList[position].photoActivityId,
                                "intentTitleText" to topicList[position].activityName,
                                "intentParam1" to topicList[position].showPhotoName
                            )
                        )
                    }
                }
            }
        })
    }

}
