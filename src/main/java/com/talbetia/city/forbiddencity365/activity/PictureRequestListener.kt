/*
 * Response handler for BeautifulPictureActivity1's picture-list requests. It parses the JSON into
 * PictureListBean and marks records whose ids match saved preference entries as collected. It then
 * replaces or appends the list contents depending on activity.page. Once the accumulated count
 * reaches the reported total, paging stops and llNo is shown. Failures only schedule
 * PictureRequestFailureTimer.
 */
package com.talbetia.city.forbiddencity365.activity

import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.PictureListBean
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.utils.SaveDateUtils
import com.talbetia.city.forbiddencity365.utils.show
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PictureRequestListener(val activity: BeautifulPictureActivity1) : DisposeDataListener {

    override fun onSuccess(responseObj: Any) {
        activity.findViewById<SmartRefreshLayout>(R.id.sRefresh).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.sRefresh).finishLoadMore()
        // Pull-to-refresh is switched off after the first response, successful or not.
        activity.findViewById<SmartRefreshLayout>(R.id.sRefresh).setEnableRefresh(false)

        val pictureListBean = Gson().fromJson(responseObj.toString(), PictureListBean::class.java)

        val data = pictureListBean.data

        // Records are merged only for code 0 with a data object; other responses still reach the
        // end-of-data check below.
        if (pictureListBean.code == 0 && data != null) {
            if (data.records.size > 0) {
                /*添加收藏状态*/
                if (SaveDateUtils.getInfoFromPreference(activity) != null && SaveDateUtils.getInfoFromPreference(
                        activity
                    ).size > 0
                ) {
                    // Each saved entry is compared with each record, so cost is saved count times
                    // record count; a match sets collection to 1.
                    SaveDateUtils.getInfoFromPreference(activity).forEach {
                        for (bean in data.records) {
                            if (it.nameValuePairs != null && it.nameValuePairs.id != null && it.nameValuePairs.id == bean.photoId.toString()) {
                                bean.collection = 1
                            }
                        }
                    }
                }

                //添加数据
                if (activity.page == 1) {
                    // Page 1 replaces earlier results in both the backing list and the adapter;
                    // later pages append to both.
                    activity.allPictureList?.clear()
                    activity.adapter?.clear()
                }
                activity.allPictureList?.addAll(data.records)
                activity.adapter?.loadMore(data.records)
            }
        }

        // Example: total 40 with pages of 20, the second page brings the size to 40, so load-more
        // stops and llNo appears. With null data the total is null and the check fails.
        if (activity.allPictureList != null && activity.allPictureList?.size == pictureListBean.data?.total) {
            activity.findViewById<SmartRefreshLayout>(R.id.sRefresh).finishLoadMoreWithNoMoreData()
            activity.findViewById<SmartRefreshLayout>(R.id.sRefresh).setEnableLoadMore(false)
            activity.findViewById<LinearLayout>(R.id.llNo).show()
        }

    }

    override fun onFailure(reasonObj: Any) {
        // Cleanup waits 3000 ms; the 1000 ms ticks do nothing.
        PictureRequestFailureTimer(this, 3000, 1000).start()
    }
}
