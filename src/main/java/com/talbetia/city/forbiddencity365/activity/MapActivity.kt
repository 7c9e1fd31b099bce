/*
 * Hosts a map screen whose container swaps between a building-part view and an area view, driven
 * by a MapSwitch placed in the title bar. initPartView and initAreaView each build their view once
 * and reuse it, so the intent's area and building selection is applied again on every swap.
 * Keywords from MapSearchKeyView are searched, and the results become buttons on the part view.
 * Picking a part in the area view flips the switch back and passes that part to the part view,
 * while swaps and searches report tracking events through submitDataAcquisition.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import android.view.ViewTreeObserver
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.databinding.ActivityMapBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.goneKeyBoard
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.MapAreaView
import com.talbetia.city.forbiddencity365.widget.MapModeView
import com.talbetia.city.forbiddencity365.widget.MapPartView
import com.talbetia.city.forbiddencity365.widget.MapSearchKeyView
import com.talbetia.city.forbiddencity365.widget.MapSwitch

class MapActivity: BaseActivity<ActivityMapBinding>() {

    private var mapSwitch: MapSwitch? = null
    private var partView: MapPartView? = null
    private var areaView: MapAreaView? = null
    /**
     * Read from the intent in init. When it equals "intentType_beautiful_detail" the switch is
     * left out of the title bar, and it is passed to the part view each time that view is built.
     */
    private var type: String = ""
    private var mSearch: MapSearchKeyView? = null //搜索view
    /**
     * Stored by setDeltaY but applied to the area view only inside initAreaView, so a change
     * reaches that view on its next swap.
     */
    private var deltaY: Float = 0f

    override fun layoutId(): View {
        this.binding = ActivityMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.line.show()
        type = intent.getStringExtra("intentType") ?: ""

        //切换view的点击回调处理
        mapSwitch = MapSwitch(this)
        mapSwitch?.getResult(object : MapSwitch.SwitchResult {
            override fun searchClick() {
                submitDataAcquisition(33, "地图主页")
                // Opening search also clears any part highlight and returns the switch to map
                // mode.
                mSearch?.addSelf2View()
                partView?.resetMap()
                mapSwitch?.backMapMode()
            }

            override fun result(type: MapSwitch.SwitchResultType) {
                // Clearing first keeps a single child in the container, so re-adding a cached view
                // never adds it twice.
                binding.flContainer.removeAllViews()
                if (type == MapSwitch.SwitchResultType.MAP) {
                    submitDataAcquisition(40, "建筑", "建筑")
                    binding.flContainer.addView(initPartView())
                } else {
                    submitDataAcquisition(40, "宫区", "宫区")
                    binding.flContainer.addView(initAreaView())
                }
            }
        })
        if ("intentType_beautiful_detail" != type){
            binding.title.rightRoot.addView(mapSwitch)
        }

        initSearchView()

        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing the listener inside its own callback means the part view is added on
                // the first layout pass only; otherwise every relayout would add it again.
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.flContainer.addView(initPartView())
            }
        })


    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }

    }

    fun setDeltaY(deltaY: Float) {
        this.deltaY = deltaY
    }

    private fun initSearchView() {
        mSearch = MapSearchKeyView(this)
        mSearch?.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // Position -1 only resets the map. Any other position resets it, then searches the
                // keyword at that index, provided the key list is not empty.
                if (position==-1){
                    partView?.resetMap()
                }else{
                    partView?.resetMap()
                    if (mSearch!!.getkeyList().isNotEmpty()){
                        mSearch?.getSearchResult(mSearch!!.getkeyList()[position]) { result ->
                            partView?.addAllBtn(result)
                        }
                    }
                }
                v.goneKeyBoard()
            }
        })
        mSearch?.clearClick {
            partView?.resetMap()
        }
        mSearch?.searchClick {
        }

        mSearch?.back?.vClick{
            finish()
        }
    }

    private fun initAreaView(): MapAreaView {
        if (areaView == null) {
            areaView = MapAreaView(this)
        }
        areaView?.setDeltaY(deltaY)
        areaView?.setOnShowPart(object : MapModeView.OnShowPart {
            override fun showPart(part: MapPartView.PART) {
                // The scan goes over the title bar's children rather than through mapSwitch, so
                // the switch is toggled only when it was actually added.
                val childCount: Int = binding.title.rightRoot.childCount
                for (i in 0 until childCount) {
                    val view = binding.title.rightRoot.getChildAt(i)
                    if (view is MapSwitch) {
                        view.change()
                    }
                }
                partView?.addPart(part)
            }
        })
        return areaView as MapAreaView
    }

    private fun initPartView(): MapPartView {
        if (partView == null){
            partView = MapPartView(this)
        }
        partView?.setType(type)
        val map = intent.getStringExtra("intentParam1") //宫区
        val build = intent.getStringExtra("intentParam2") ?: ""//具体建筑

        // Every PART whose s equals the intent's area string is posted to run after the view's
        // pending layout. A missing or empty area skips this step.
        if (!map.isNullOrEmpty()) {
            for (value in MapPartView.PART.values()) {
                if (value.s == map){
                    partView?.post {
                        partView?.addPart(value,build)
                    }
                }
            }
        }
        return partView!!
    }
}
