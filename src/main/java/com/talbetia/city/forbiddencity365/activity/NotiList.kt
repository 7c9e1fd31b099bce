/*
 * Shows the signed-in user's notification list in a RecyclerView backed by NotiListAdapter, with
 * an empty-state image as the fallback. onCreate sets up the header, attaches the adapter, sets
 * the first visibility from the network state and then fetches. getMsgList posts one request. Its
 * callback parses the body into MsgBean and pushes the records into the adapter. reStart runs the
 * same fetch again.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Bundle
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.NotiListAdapter
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.MsgBean
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.checkNetworkConnected
import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.initRV
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.LoadingImgView
import kotlinx.android.synthetic.main.activity_noti_list.*
import user.Constant

class NotiList : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        dark()

        bt.back.vClick {
            finish()
        }
        bt.setBackRes(R.mipmap.back_1)
        bt.title.text = "通知"

        // This must run before getMsgList, because the success callback casts rrv's adapter to
        // NotiListAdapter.
        initList()

        // This check only sets the starting visibility, and getMsgList still runs either way. A
        // later successful response that has records switches back to the list.
        if (!checkNetworkConnected()) {
            ivEmpty.show()
            srl.gone()
        } else {
            ivEmpty.gone()
            srl.show()
        }
        getMsgList()
    }


    override fun reStart() {
        getMsgList()
    }

    /**
     * Skips the request when the stored ACCESS_TOKEN is empty and shows the empty image instead.
     * Otherwise it shows a loading view, which both callbacks remove, before posting the request.
     */
    private fun getMsgList() {
        // Without a login token there is nothing to fetch
        if (findPreference(Constant.ACCESS_TOKEN, "") == "") {
            ivEmpty.show()
            srl.gone()
            return
        }
        val mLoadingImgView = LoadingImgView(this@NotiList).addSelf2View()
        CommonOkHttpClient.post(
            CommonRequest.createPostRequest(
                UrlUtil.getMessageList(),
                HashMap<String, String>().apply {
                    // Asks for page 1 with a page size of 999, so one request fetches up to 999
                    // records.
                    put("size", "999")
                    put("current", "1")
                },
                getRequestHeader()
            ), DisposeDataHandle(object : DisposeDataListener {
                override fun onSuccess(responseObj: Any) {
                    mLoadingImgView.removeSelf()
                    val bean = gson.fromJson(responseObj.toString(), MsgBean::class.java)

                    // When data or records is null, nothing else changes, and ivEmpty and srl keep
                    // whatever visibility they already had.
                    bean.data?.records?.let {
                        ivEmpty.gone()
                        srl.show()
                        this@NotiList.rrv.adapter.let { adapter ->
                            (adapter as NotiListAdapter).update(it)
                        }
                    }

                }

                // A failure only removes the loading view and logs the reason, leaving the current
                // list or empty state as it was.
                override fun onFailure(reasonObj: Any) {
                    mLoadingImgView.removeSelf()
                    p(reasonObj.toString())
                }

            })
        )
    }

    private fun initList() {
        val adapter = NotiListAdapter(this)
        rrv.initRV()
        rrv.adapter = adapter
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_noti_list
    }
}
