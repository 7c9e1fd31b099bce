package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.MapActivity
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.LayoutMapBinding
import com.talbetia.city.forbiddencity365.manager.getAreaNameByAreaId
import com.talbetia.city.forbiddencity365.manager.roadImg3
import com.talbetia.city.forbiddencity365.manager.roadImg4
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.otaliastudios.zoom.ZoomEngine

class MapPartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutMapBinding>(context, attributeSet, defStyleAttr) {

    enum class PART(val s: String) {
        PART1("内廷外西路"),
        PART2("内廷西路"),
        PART3("内廷中路"),
        PART4("内廷东路"),
        PART5("内廷外东路"),
        PART6("外朝西路"),
        PART7("外朝中路"),
        PART8("外朝东路")
    }

    private var highLight: Boolean = true
    private var deltaY: Float = 0f
    private var mBuildingName: String = ""
    private var fromType:String=""
    init {
        val binding = LayoutMapBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)
        initZoomLayout()
    }
    fun setType(type:String){
       fromType=type
    }

    fun resetMap(){
        mBuildingName = ""
        // Animates back to zoom 1, which onIdle then treats as below 2 and hides the tip.
        binding.zl.engine.moveToCenter(1f,true)
        binding.mmv.hidePart()
        highLight = true
    }
    fun addAllBtn(list: MutableList<SearchBean>) {
        highLight = false
        binding.mmv.addBtn(btnList = list)
        if (list.isNotEmpty()) {
            // Only the first item's area decides the part. Each PART whose s equals the looked-up
            // name is focused without highlight. An empty list adds buttons only and leaves the
            // zoom unchanged.
            PART.entries.forEach { it1 ->
                getAreaNameByAreaId(list.first().areaId) {
                    if (it1.s == it) {
                        addPart(it1, list.first().houseName, false)
                    }
                }
            }
        }
    }

    private fun initZoomLayout() {

        binding.zl.engine.addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {

            }

            override fun onIdle(engine: ZoomEngine) {
                // The string check guards only the zoom branch below, so for that type idle events
                // neither show nor hide the part overlay or the tip.
                if(fromType!="intentType_beautiful_detail")
                // A zoom of 2 or more shows the part under the centre. Anything below clears both
                // the part and the tip.
                if (engine.zoom >= 2f) {

                    // This is the content point at the centre of the view. -panX plus half of
                    // contentWidth/zoom, e.g. panX -300, width 1000, zoom 2 gives x = 300 + 250 =
                    // 550. y adds half of the initial deltaY.
                    binding.mmv.showPart(
                        x = -engine.panX.toInt() + (engine.contentWidth / engine.zoom).toInt() / 2,
                        y = -engine.panY.toInt() + deltaY.toInt() / 2 + (engine.contentHeight / engine.zoom).toInt() / 2,
                        showTip = { part ->
                            showTip(part)
                        },
                        buildingName = mBuildingName
                    )
                } else {
                    binding.mmv.hidePart()
                    hideTip()
                }
            }
        })
        // post runs after layout, once the engine has its initial pan. The context must be a
        // MapActivity or the cast throws.
        binding.zl.post {
            deltaY = binding.zl.engine.panY
           (context as MapActivity).setDeltaY(deltaY)
        }
    }

    private fun hideTip() {
        binding.flPartArea.gone()
        binding.flArea.gone()
    }

    private fun showTip(part: PART) {
        binding.flPartArea.show()
        binding.flArea.show()
        // one character per line for vertical text
        binding.tvAreaName.text = part.s.toCharArray().joinToString("\n") { it.toString() }
        binding.tvAreaName.bold()
        // The first roadImg4 entry named like the part supplies the mini image. With none, a
        // placeholder is used. roadImg3 does the same for ivArea.
        roadImg4.let {
            if (it.any{any->
                any.roadName==part.s
            }){
                var bean=it.first { any->
                    any.roadName==part.s
                }
                binding.ivMini.setImageBitmap((bean.roadIcon).getImageFromAssets())
            }else{
                binding.ivMini.setImageResource(R.mipmap.ic_empty_road)
            }
        }
        roadImg3.let {
            if (it.any{any->
                    any.roadName==part.s
                }){
                var bean=it.first { any->
                    any.roadName==part.s
                }
                binding.ivArea.setImageBitmap((bean.roadIcon).getImageFromAssets())
            }else{
                binding.ivArea.setImageResource(R.mipmap.ic_empty_road)
            }
        }
    }

    fun addPart(part: PART, buildingName: String = "", light: Boolean = true) {
        mBuildingName = buildingName
        highLight = light
        val engine = binding.zl.engine
        // PART6–PART8 keep moveY at -99999f, the vertical extreme opposite the 0f used by
        // PART1–PART5. Unset moveX keeps the 0f edge.
        var scale = 2.5f
        var moveX = 0f
        var moveY = -99999f

        when (part) {
            PART.PART1 -> {
                moveY = 0f
                scale = 2.1f
            }

            PART.PART2 -> {
                moveY = 0f
                // Puts the 0.3 width point at the centre at scale 2.5. With width 1000: -(300 -
                // 200) = -100.
                moveX = -(engine.contentWidth * 0.3f - engine.contentWidth / 2.5f / 2)
            }

            PART.PART3 -> {
                scale = 2.1f
                moveX = -(engine.contentWidth / 2.1f / 2)
                moveY = 0f
            }

            PART.PART4 -> {
                scale = 2.1f
                moveY = 0f
                // Same centring for the 0.686 point at scale 2.1. With width 1000: about -(686 -
                // 238) = -448.
                moveX = -(engine.contentWidth * 0.686f - engine.contentWidth / 2.1f / 2)
            }

            PART.PART5 -> {
                moveY = 0f
                moveX = -engine.contentWidth.toFloat()
            }

            PART.PART6 -> {
                scale = 2.1f
            }

            PART.PART7 -> {
                moveX = -(engine.contentWidth / 2.1f / 2)
                scale = 2.1f
            }

            PART.PART8 -> {
                moveX = -engine.contentWidth.toFloat()
                scale = 2.1f
            }
        }
        binding.zl.engine.moveTo(scale, moveX, moveY, true)
        binding.mmv.addPart(part, { showTip(it) }, buildingName)
    }

}
