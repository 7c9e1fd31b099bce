/*
 * Shows a ranking screen in one of two modes, chosen by an optional "date" extra. With no date, it
 * loads the current week's live ranking into mRankList and the previous week's list into
 * mLastWeekRankList. Two tabs then swap which list the shared RankAdapter shows, along with the
 * heading and the date range. With a date, the tab row is hidden and only the list for the week
 * given by that date is fetched and shown. Both network callbacks and the tab handlers cast the
 * RecyclerView adapter to RankAdapter, which initList installs at the end of onCreate.
 */
package com.talbetia.city.forbiddencity365.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.RankAdapter
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.okhttp.request.RequestParams
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.utils.initRV
import com.talbetia.city.forbiddencity365.utils.getGson
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.widgets.LoadingImgView
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class WeekRank : BaseActivity() {
    /**
     * Live ranking for the current week, replaced on each successful getRank response.
     */
    private val mRankList = mutableListOf<RankBean>()
    /**
     * Ranking returned by getLastRank, kept here so the last-week tab can show it without another
     * request.
     */
    private val mLastWeekRankList = mutableListOf<RankBean>()
    /**
     * Stays empty unless the "date" extra is present, and this emptiness selects the tab mode
     * throughout the class.
     */
    private var monday = ""
    private var sunday = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        dark()
        intent.getStringExtra("date")?.let {
            monday = intent.getStringExtra("date").toString()
            // If the "sunday" extra is missing, toString turns the null into the text "null".
            sunday = intent.getStringExtra("sunday").toString()
        }
        findViewById<FrameLayout>(R.id.flTitle).layoutParams.let {
            val lp = it as LinearLayout.LayoutParams
            // Moves the title bar down by the notch height less 10 dp.
            lp.topMargin = mNotchHeight - dip2px(10f)
        }
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        // Monday is 1 and Sunday is 7, so on a Wednesday (3) this Monday is now minus 2 days, last
        // Monday is now minus 9, this Sunday is now plus 4 and last Sunday is now minus 3.
        val weekNumber = now.dayOfWeek.value
        // These locals shadow the fields of the same name, so the field is reached through
        // this.monday below.
        val monday = now.minusDays((weekNumber - 1).toLong()).with(LocalTime.MIN) //本周一
        val lastMonday = now.minusDays((weekNumber + 7 - 1).toLong()).with(LocalTime.MIN) //上周一
        val sunday = now.plusDays((7 - weekNumber).toLong()).with(LocalTime.MAX) //本周日  /当前周数 7 是周日
        val lastSunday = now.plusDays((7 - weekNumber - 7).toLong()).with(LocalTime.MAX) //上周日  /当前周数 7 是周日

        // No date was passed, so the screen opens on the live tab.
        if (this.monday.isEmpty()) {
            getRank()
            //默认实时排行榜
            findViewById<HYTV>(R.id.tvWeek).isSelected = true
            findViewById<HYTV>(R.id.tvLastWeek).isSelected = false
            findViewById<HYTV>(R.id.tvTime).text =
                "${monday.format(formatter)}-${sunday.format(formatter)}"
        } else {
            findViewById<LinearLayout>(R.id.llWeek).gone()
            findViewById<HYTV>(R.id.tvTip).text = "周排行榜"
            findViewById<HYTV>(R.id.tvTipText).gone()
            // Turns a dashed date such as 2024-01-01 into 2024.01.01 for display.
            findViewById<HYTV>(R.id.tvTime).text = "${this.monday.replace("-", ".")}-${this.sunday.replace("-", ".")}"
        }

        // Runs in both modes; with an empty monday the request carries no parameters.
        getLastRank(this.monday)
        findViewById<FrameLayout>(R.id.flBack).vClick {
            finish()
        }

        // Live tab: enlarges its own label, shrinks the other, and shows the stored live list with
        // its explanatory tip.
        findViewById<HYTV>(R.id.tvWeek).vClick {
            findViewById<HYTV>(R.id.tvWeek).isSelected = true
            findViewById<HYTV>(R.id.tvLastWeek).isSelected = false
            findViewById<HYTV>(R.id.tvWeek).textSize = 19.0f
            findViewById<HYTV>(R.id.tvLastWeek).textSize = 14.0f
            (findViewById<RecyclerView>(R.id.rvRank).adapter as RankAdapter).update(mRankList)
            findViewById<HYTV>(R.id.tvTip).text = "实时排行榜"
            findViewById<HYTV>(R.id.tvTipText).text = "在本周日24：00前实时更新，多来看以防被超越"
            findViewById<HYTV>(R.id.tvTipText).show()
            findViewById<HYTV>(R.id.tvTime).text = "${monday.format(formatter)}-${sunday.format(formatter)}"
        }

        // Last-week tab: shows the stored previous list and last week's Monday-to-Sunday range,
        // with the tip text hidden.
        findViewById<HYTV>(R.id.tvLastWeek).vClick {
            findViewById<HYTV>(R.id.tvWeek).isSelected = false
            findViewById<HYTV>(R.id.tvLastWeek).isSelected = true
            findViewById<HYTV>(R.id.tvWeek).textSize = 14.0f
            findViewById<HYTV>(R.id.tvLastWeek).textSize = 19.0f
            (findViewById<RecyclerView>(R.id.rvRank).adapter as RankAdapter).update(mLastWeekRankList)
            findViewById<HYTV>(R.id.tvTip).text = "上周夺魁名单"
            findViewById<HYTV>(R.id.tvTipText).gone()
            findViewById<HYTV>(R.id.tvTime).text = "${lastMonday.format(formatter)}-${lastSunday.format(formatter)}"
        }

        // Installs the RankAdapter that the callbacks and tab handlers cast and update.
        initList()
    }

    /**
     * On restart, refreshes the last-week data and, in tab mode, the live list, and reselects the
     * live tab.
     */
    override fun reStart() {
        getLastRank(monday)
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        val weekNumber = now.dayOfWeek.value
        val monday = now.minusDays((weekNumber - 1).toLong()).with(LocalTime.MIN) //本周一
        val sunday = now.plusDays((7 - weekNumber).toLong()).with(LocalTime.MAX) //本周日  /当前周数 7 是周日

        if (this.monday.isEmpty()) {
            getRank()
            //默认实时排行榜
            findViewById<HYTV>(R.id.tvWeek).isSelected = true
            findViewById<HYTV>(R.id.tvLastWeek).isSelected = false
            findViewById<HYTV>(R.id.tvTime).text =
                "${monday.format(formatter)}-${sunday.format(formatter)}"
        }

    }

    private fun getRank() {

        //获取周排行榜
        val loading = LoadingImgView(this).addSelf2View()

        // Sends a GET with no parameters; the loading view is removed on both success and failure.
        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.getRank(),null,getRequestHeader()),
            DisposeDataHandle(object :DisposeDataListener{
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(responseObj: Any?) {
                    loading.removeSelf()
                    val rankBean = getGson().fromJson(responseObj.toString(),RankBean::class.java)
                    rankBean?.let {

                        // The list is cleared even when zjcUserTop is null, so a response without
                        // that field leaves the live list empty.
                        mRankList.clear()
                        it.zjcUserTop?.let {list ->
                            mRankList.addAll(list)
                        }

                        (findViewById<RecyclerView>(R.id.rvRank).adapter as RankAdapter).update(mRankList)

                    }
                }

                override fun onFailure(reasonObj: Any?) {
                    p(reasonObj.toString())
                    loading.removeSelf()
                }
            })
        )

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getLastRank(monday:String){
        // Sends a "monday" parameter only when a week was passed in.
        val params = if (monday.isEmpty()){
            null
        }else{
            RequestParams().apply {
                put("monday",monday)
            }
        }
        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.getLastWeekRank(),params,getRequestHeader()),DisposeDataHandle(object :DisposeDataListener{
            override fun onSuccess(responseObj: Any?) {

                val rankBean = getGson().fromJson(responseObj.toString(),RankBean::class.java)
                rankBean?.let {

                    mLastWeekRankList.clear()
                    it.zjcUserTopWeek?.let {list ->
                        mLastWeekRankList.addAll(list)
                    }
                    // In tab mode, the result waits in mLastWeekRankList until the last-week tab
                    // is clicked, so it does not replace the live list on screen.
                    if (monday.isNotEmpty()){
                        (findViewById<RecyclerView>(R.id.rvRank).adapter as RankAdapter).update(mLastWeekRankList)
                    }


                }
            }

            // Failures are only logged, and the previous list contents stay as they were.
            override fun onFailure(reasonObj: Any?) {
                p(reasonObj.toString())
            }
        }))

    }


    /**
     * 设置列表
     */
    private fun initList() {
        findViewById<RecyclerView>(R.id.rvRank).initRV()
        val adapter = RankAdapter(this)
        findViewById<RecyclerView>(R.id.rvRank).adapter = adapter
    }


    /**
     * Gives BaseActivity the layout that holds the views looked up above.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.activity_week_rank
    }
}
