/*
 * Shows a zoomable map for one of eight sections, picked by the "position" intent extra, with a
 * per-section background, a cover image and tappable markers loaded from the server. onCreate
 * picks the images by mPosition. Once the views are laid out, it sets the scroll offsets and moves
 * the zoom engine to the section's starting scale and location. Both a zoom update and a marker
 * tap switch to the enlarged background and call alpha120 on the cover, but only while the cover
 * is at full alpha. mInitLocation records whether the view is at the start, and tapping ivBackSelf
 * restores the start. getAllPoint fills pointList asynchronously, then addPoint places one
 * MapPoint per entry.
 */
package com.talbetia.city.forbiddencity365.activity

import android.graphics.Matrix
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BuildingBean
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.utils.alpha021
import com.talbetia.city.forbiddencity365.utils.alpha120
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.put
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.mainVP.MapPoint
import com.talbetia.city.forbiddencity365.widgets.mainVP.MapPointDetail
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.otaliastudios.zoom.ZoomEngine
import kotlinx.android.synthetic.main.activity_map.*
import me.jessyan.autosize.internal.CustomAdapt

/**
 * 地图
 */
class Map : BaseActivity(),CustomAdapt {

    /**
     * With isBaseOnWidth, AutoSize scales this screen's dp against a design 375dp wide.
     */
    override fun getSizeInDp(): Float = 375f

    override fun isBaseOnWidth(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.activity_map

    /**
     * Created once in onCreate and reused for every tapped marker.
     */
    private var mMapPointDetail:MapPointDetail? = null

    /**
     * Indexes every per-section array below, each of which has eight entries, so it must be 0 to
     * 7; a missing extra gives 0.
     */
    private var mPosition = 0

    /**
     * Cleared and refilled in the request callback, then read by addPoint.
     */
    private val pointList = mutableListOf<BuildingBean>()


    //全图背景
    private val backgroundImages = arrayOf(R.mipmap.waichaozhonglu_c,R.mipmap.neitingxilu_c,R.mipmap.neitingzhonglu_c,R.mipmap.neitingdonglu_c,R.mipmap.neitingwaidonglu_c,R.mipmap.waichaodonglu_c,R.mipmap.waichaoxilu_c,R.mipmap.neitingwaixilu_c)

    //蒙版背景
    private val cover = arrayOf(R.mipmap.waichaozhonglu_cover,R.mipmap.neitingxilu_cover,R.mipmap.neitingzhonglu_cover,R.mipmap.neitingdonglu_cover,R.mipmap.neitingwaidonglu_cover,R.mipmap.waichaodonglu_cover,R.mipmap.waichaoxilu_cover,R.mipmap.neitingwaixilu_cover)

    //放大后
    val fullImages = arrayOf(R.mipmap.waichaozhonglu_f,R.mipmap.neitingxilu_f,R.mipmap.neitingzhonglu_f,R.mipmap.neitingdonglu_f,R.mipmap.neitingwaidonglu_f,R.mipmap.waichaodonglu_f,R.mipmap.waichaoxilu_f,R.mipmap.neitingwaixilu_f)


    //放大倍数
    private val zoomScales = arrayOf(3f,4f,3.5f,4f,4f,3f,3f,3f)


    //滚动Y距离 2206
    private val scrollYs = arrayOf(250,280,300,350,190,260,100,230)

    //滚动x距离 3926
    private val scrollXs = arrayOf(310,270,300,230,250,320,380,400)

    //定位到小的位置
    private val location = arrayOf(arrayOf(-730f,-1250f),
        arrayOf(-450f,-200f),
        arrayOf(-800f,-150f),
        arrayOf(-1180f,-250f),
        arrayOf(-1570f,-260f),
        arrayOf(-1350f,-1250f),
        arrayOf(-120f,-1450f),
        arrayOf(-120f,-200f)
        )


    /**
     * True while the view sits at the section's starting zoom and cover; the ivBackSelf click acts
     * only when it is false.
     */
    private var mInitLocation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMapPointDetail = MapPointDetail(this)
        mPosition = intent.getIntExtra("position",0)
        ivCover.setImageResource(cover[mPosition])
        ivBackSelf.setBackgroundResource(backgroundImages[mPosition])
        ivBackSelf.vClick { 
            // Restores the starting background, zoom and cover, and marks the view as back at the
            // start.
            if(!mInitLocation){
                ivBackSelf.setBackgroundResource(backgroundImages[mPosition])
                // Posted so that ivMap has a measured width and height before the reference
                // coordinates are scaled.
                ivMap.post {
                    with(zl.engine){
                        // location is in 2206 by 3926 reference units, scaled to the measured map;
                        // for position 0 with a width of 1103, x becomes -730/2206*1103 = -365.
                        moveTo(zoomScales[mPosition], location[mPosition][0]/2206*ivMap.width, location[mPosition][1]/3926 * ivMap.height,false)
                    }
                }
                ivCover.alpha021(500)
                mInitLocation = true
            }
        }
        (ivBack.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = 10F.dip2px()
            // The top margin equals the notch height, which keeps the back button below a notch.
            topMargin = mNotchHeight
        }
        ivBack.vClick {
            finish()
        }
        //默认缩小位置
        zl.post {
            with(zl.engine){
                ivMap.post {
                    //设置默认滚动位置

                    nsv.scrollY = (scrollYs[mPosition]/2206f*ivMap.width).toInt()

                    // Each offset is divided by its reference size and multiplied by the measured
                    // size; at position 0 with a height of 3926, scrollX is 310.
                    hsv.scrollX = (scrollXs[mPosition]/3926f*ivMap.height).toInt()

                    moveTo(zoomScales[mPosition], location[mPosition][0]/2206*ivMap.width, location[mPosition][1]/3926 * ivMap.height,false)

                    // The listener is added after the initial moveTo. The full-alpha check makes
                    // the swap happen once, not on every later update.
                    addListener(object : ZoomEngine.Listener{
                        override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                            if(ivCover.alpha == 1f){
                                mInitLocation = false
                                ivCover.alpha120(500)
                                //放大监听
                                ivBackSelf.setBackgroundResource(fullImages[mPosition])
                            }
                        }

                        override fun onIdle(engine: ZoomEngine) {

                        }
                    })
                }
            }
        }

        //获取所有点
        getAllPoint()


        // The guide overlay stays visible until ivKnow is tapped, which stores MAP_LEAD as true so
        // the overlay is hidden on later visits.
        if (!findPreference("MAP_LEAD", false)) {
            nsv.show()
            ivKnow.show()
            llScale.show()
        }else{
            nsv.gone()
            ivKnow.gone()
            llScale.gone()
        }

        ivKnow.vClick {
            put(true, "MAP_LEAD")
            nsv.gone()
            ivKnow.gone()
            llScale.gone()
        }

    }

    private fun getAllPoint(){
        // Sends an asynchronous GET with the base activity's headers; markers appear only after
        // onSuccess runs.
        CommonOkHttpClient.get(
            CommonRequest.createGetRequest(
                UrlUtil.handleGetMapPoint(),
                null,
                getRequestHeader()
            ),
            DisposeDataHandle(object : DisposeDataListener {
                override fun onSuccess(responseObj: Any?) {
                    //处理数据
                    val buildingBean = gson.fromJson(responseObj.toString(), BuildingBean::class.java)
                    pointList.clear()
                    buildingBean.annotations?.let {
                        pointList.addAll(it)
                    }
                    addPoint()
                }

                override fun onFailure(reasonObj: Any?) {
                    // A failure is only logged, so the map remains without markers.
                    p(reasonObj.toString())
                }
            })
        )
    }

    private fun addPoint(){
        pointList.forEach { bean ->
            MapPoint(this).apply {
                name.apply {
                    // Points sized "small" get 5 text and 3dp padding; any other size value gets 6
                    // and 4.5dp.
                    textSize = if(bean.size == "small") 5F else 6F
                    setPadding(
                        if(bean.size == "small") 3F.dip2px() else 4.5F.dip2px(),
                        if(bean.size == "small") 3F.dip2px() else 4.5F.dip2px(),
                        if(bean.size == "small") 3F.dip2px() else 4.5F.dip2px(),
                        if(bean.size == "small") 3F.dip2px() else 4.5F.dip2px()
                    )
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                // Posted so that the marker position uses the map's laid-out size.
                ivMap.post {
                    // Point coordinates use a 6130 by 10890 reference space; with a width of 1226
                    // the ratio is 0.2, so x = 3065 becomes 613 before the dp offset.
                    val mapRatioLeft = ivMap.width.toFloat() / 6130
                    val mapRatioRight =  ivMap.height.toFloat() / 10890
                    var tempX = bean.x.toFloat() * mapRatioLeft
                    var tempY = bean.y.toFloat() * mapRatioRight
                    // Moves the marker left by 5dp and up by 7dp from the scaled point.
                    tempX -= 5F.dip2px()
                    tempY -= 7F .dip2px()
                    x = tempX
                    y = tempY
                }
                // A tap does the same background switch as zooming, then fills the shared detail
                // panel with this point's name and content.
                setName(bean.name) {
                    if(ivCover.alpha == 1f){
                        mInitLocation = false
                        ivCover.alpha120(500)
                        ivBackSelf.setBackgroundResource(fullImages[mPosition])
                    }
                    mMapPointDetail?.setTitle(bean.name)?.setContent(bean.content)
                        ?.addSelf2View()
                }
                // The view is added right away; its x and y are set later by the posted block.
                flContainer.addView(this)
            }
        }
    }


}
