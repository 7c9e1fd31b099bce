package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.activity.AreaDetail
import com.talbetia.city.forbiddencity365.adapter.BirdMsgAdapter
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BuildingBean
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.initRV
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.widgets.LoadingImgView
import com.ly.common.base.BaseFrameView

import kotlinx.android.synthetic.main.layout_specific_data_view.view.*

import org.jetbrains.anko.startActivity

/*
担当宫殿的view,这个里面包含主体的全部精确到每个区域下面的展示,控制层逻辑
 */
@Suppress("UsePropertyAccessSyntax")
class SpecificDataView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    BaseFrameView(context, attributeSet, defStyle) {
    @SuppressLint("ClickableViewAccessibility")
    private val mView = View.inflate(context, R.layout.layout_specific_data_view, null)
    private val mList = mutableListOf<BuildingBean>()
    private var mDay = false
    private var mShowRedPoint = true
    private var mPointCount: RedPointCheck? = null // 用来统计红点数量

    init {
        addView(mView)
        initList()
        flTitle.setPadding(0, mNotchHeight, 0, 0)
        flTitle.vClick {

        }
    }

    /**
     * 设置是否是日景
     */
    fun day(day: Boolean): SpecificDataView {
        mDay = day
        if (day) {
            flTitle.setPadding(0, mNotchHeight, 0, 0)
            flRoot.setBackgroundColor(context.getColor(R.color.c_dde7))
            tvName.setTextColor(context.getColor(R.color.c_9fae))
            ivClose.setImageResource(R.mipmap.ic_close1)
            val layoutParams = nsv.layoutParams as LinearLayout.LayoutParams // 实体宫殿列表顶部边距
            layoutParams.topMargin = dip2px(10f)
        } else {
            flTitle.setPadding(0, mNotchHeight, 0, dip2px(5f))
            flRoot.setBackgroundResource(R.mipmap.bg_specific_n)
            tvName.setTextColor(context.getColor(R.color._FFFFFF))
            ivClose.setImageResource(R.mipmap.ic_close3)
            val layoutParams = nsv.layoutParams as LinearLayout.LayoutParams // 实体宫殿列表顶部边距
            layoutParams.topMargin = dip2px(5f)
        }
        return this
    }

    /**
     * 设置title
     */
    fun setTitle(title: String) {
        tvName.setText(title)
    }

    /**
     * 设置背景色
     */
    fun setBg(color: Int) {
        flTitle.setBackgroundColor(context.getColor(color))
    }

    /**
     * 显示中间的count
     * @param show 是否显示中间的红绿点和统计数量
     * @param redShow 显示红点
     */
    fun showMid(show: Boolean = false, redShow: Boolean = false) {
        if (show) {
            llMidName.show()
        } else {
            llMidName.gone()
        }
        showRedCount = redShow
        if (redShow) {
            tvCount.show()
        } else {
            tvCount.gone()
        }
    }

    private var showRedCount = false

    fun setCount(count: Int) {
        if (count == 0) {
            tvCount.gone()
        } else {
            if (showRedCount) tvCount.show()
        }
        tvCount.setText("$count")
        mPointCount?.pointCount(count)

    }

    /**
     * 点击关闭按钮
     */
    fun clickClose(action: () -> Unit) {
        ivClose.show()
        ivClose.vClick {
            action()
        }
    }

    /**
     *  点击返回
     */
    fun clickBack(action: () -> Unit) {
        ivBack.show()
        ivBack.vClick {
            action()
        }
    }

    /**
     * 获取夜景列表
     */
    @SuppressLint("ShowToast")
    fun getDataList(i: Int) {
        val loading = LoadingImgView(context).addSelf2View()

        CommonOkHttpClient.get(
            CommonRequest.createGetRequest(
                UrlUtil.handleNightArticles(i, 1),
                null,
                (context as BaseActivity).requestHeader
            ), DisposeDataHandle(object : DisposeDataListener {
                override fun onSuccess(responseObj: Any?) {
                    loading.removeSelf()
                    val bean = gson.fromJson(responseObj.toString(), BuildingBean::class.java)
                    mList.clear()
                    bean.articles?.let { mList.addAll(it) }
                    checkRedPoint()
                    (rvList.adapter as BirdMsgAdapter).update(mList)
                }

                override fun onFailure(reasonObj: Any?) {
                    loading.removeSelf()
                    reasonObj.toString().p()
                }

            })
        )
    }

    /**
     * 获取日景列表
     */
    @SuppressLint("ShowToast")
    fun getDataList2(i: Int, showLoading: Boolean = false) {
        val loading = LoadingImgView(context)
        if (showLoading) {
            loading.addSelf2View()
        }
        CommonOkHttpClient.get(
            CommonRequest.createGetRequest(
                UrlUtil.handleDayArticles(i, 0),
                null,
                (context as BaseActivity).requestHeader
            ), DisposeDataHandle(object : DisposeDataListener {
                override fun onSuccess(responseObj: Any?) {
                    loading.removeSelf()
                    val bean = gson.fromJson(responseObj.toString(), BuildingBean::class.java)
                    mList.clear()
                    bean.articles?.let { mList.addAll(it) }
                    checkRedPoint()
                    (rvList.adapter as BirdMsgAdapter).update(mList)
                }

                override fun onFailure(reasonObj: Any?) {
                    loading.removeSelf()
                    reasonObj.toString().p()
                }

            })
        )
    }

    /**
     * 获取院落列表
     */
    @SuppressLint("ShowToast")
    fun getDataList1(i: Int) {
        val loading = LoadingImgView(context).addSelf2View()

        CommonOkHttpClient.get(
            CommonRequest.createGetRequest(
                UrlUtil.handleYardArticles(i),
                null,
                (context as BaseActivity).requestHeader
            ), DisposeDataHandle(object : DisposeDataListener {
                override fun onSuccess(responseObj: Any?) {
                    loading.removeSelf()
                    val bean = gson.fromJson(responseObj.toString(), BuildingBean::class.java)
                    mList.clear()
                    bean.articles?.let { mList.addAll(it) }
                    checkRedPoint()
                    (rvList.adapter as BirdMsgAdapter).update(mList)
                }

                override fun onFailure(reasonObj: Any?) {
                    loading.removeSelf()
                    reasonObj.toString().p()
                }

            })
        )
    }

    private fun checkRedPoint() {
        // 查询该String类型的集合实体宫殿中的id是否匹配已经阅读的id,匹配了全部为标记为已阅读(因为请求的时候全部都是未阅读)
        getReadIdList(mDay)
            .filter { idBean -> mList.any { it.id == idBean.id } }
            .forEach {
                mList.first { e -> e.id == it.id }.redPoint = false
            }
        setCount(mList.filter { it.redPoint }.size)
    }

    /**
     * 显示轮播列表中的红点
     */
    fun showRedPoint(show: Boolean = true) {
        (rvList.adapter as BirdMsgAdapter).showRedPoint(show)
    }

    private fun initList() {
        val adapter = BirdMsgAdapter(context)
        rvList.initRV()
        rvList.adapter = adapter
        rvList.addItemDecoration(GridViewSpaceItemDecoration(1, dip2px(12f), false))
        adapter.setDataType(3)
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                val pairs = arrayOf(
                    "id" to mList[position].id,
                    "title" to mList[position].title,
                    "day" to mDay,
                    "location" to tvName.text.toString()
                )
                if (System.currentTimeMillis() - first > 500) {
                    first = System.currentTimeMillis()
                    context.startActivity<AreaDetail>(*pairs)
                }
            }
        })
    }

    fun getPointCount(listener: RedPointCheck): SpecificDataView {
        mPointCount = listener
        return this
    }

    /**
     * 统计红点个数
     */
    interface RedPointCheck {
        fun pointCount(count: Int)
    }

}
