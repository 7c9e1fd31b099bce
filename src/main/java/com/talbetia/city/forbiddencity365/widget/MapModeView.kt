/*
 * Draws a part-selection map. A tap coordinate is tested against the base map bitmap and the
 * stacked part images to pick a MapPartView.PART, which is then highlighted with a gray backdrop
 * and a part overlay. Selecting a part loads the map points asynchronously, keeps those whose
 * areaId matches the part's area, and places one MapPoint per building in the button container,
 * scaled to the bitmap size. pointRequest is a generation counter shared by hidePart and the
 * loader, so results that arrive after a reset or a newer selection are dropped. Tapping a point
 * either opens a detail dialog after a network fetch or starts BuildingDetailActivity, depending
 * on detailType.
 */
package com.talbetia.city.forbiddencity365.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.LayoutMapModeBinding
import com.talbetia.city.forbiddencity365.manager.getAreaIdByAreaName
import com.talbetia.city.forbiddencity365.manager.getMapPointList
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.internals.AnkoInternals

class MapModeView(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView<LayoutMapModeBinding>(context, attributeSet, defInt) {

    /**
     * Created on the first detail tap and reused for every later one, as createDetail shows.
     */
    private var buildingDialog: BuildingDialog? = null

    /**
     * The part currently shown. addPart compares against it to skip redrawing the same part, and
     * hidePart resets it to null so the next selection always redraws.
     */
    private var lastPart: MapPartView.PART? = null

    /**
     * Points of the current part's area. The private addBtn fills it with every matching area
     * point, even when a buildingName filter limits which ones are drawn.
     */
    private val mapPointList = mutableListOf<SearchBean>()

    /**
     * Each area load and each hidePart increments this token. A load applies its result only if
     * the value it captured still equals this one, so a slow response for an earlier part cannot
     * add buttons to a newer one.
     */
    private var pointRequest = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * The binding must be assigned here before any other method runs, because every method reads
     * its views through it.
     */
    init {
        binding = LayoutMapModeBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    interface OnShowPart {
        fun showPart(part: MapPartView.PART)
    }

    /**
     * Clears the selection: both overlays are hidden and the buttons removed. The pointRequest
     * bump makes any load still in flight discard its result.
     */
    fun hidePart() {
        binding.ivGrayMap.gone()
        binding.ivPart.gone()
        binding.flBtnContainer.removeAllViews()
        mapPointList.clear()
        pointRequest++
        lastPart = null
    }

    /**
     * Coordinates are in the base bitmap's pixel space. A non-zero pixel in ivModePart1 selects
     * PART1, and a fully transparent pixel falls through to the sibling part images. Coordinates
     * at or past the bitmap's width or height, or a transparent pixel no sibling claims, select
     * nothing and leave the state unchanged.
     */
    fun showPart(x: Int, y: Int, action: (part: MapPartView.PART) -> Unit, buildingName: String = "") {
        val map = (binding.ivModePart1.drawable as BitmapDrawable).bitmap as Bitmap
        if (x < map.width && y < map.height) {
            val pix = map.getPixel(x, y)
            if (pix == 0) {
                val framelayout = binding.ivModePart1.parent as FrameLayout
                // Siblings are checked in child order, and the first whose center(x, y) returns
                // false wins. If two part images would claim the point, the earlier child is
                // chosen.
                for (j in 0 until framelayout.childCount) {
                    val child = framelayout.getChildAt(j)
                    if (child.id == R.id.ivModePart2) {
                        val center = (child as CenterImageView).center(x, y)
                        if (!center) {
                            addPart(MapPartView.PART.PART2, action, buildingName)
                            return
                        }
                    }
                    if (child.id == R.id.ivModePart3) {
                        val center = (child as CenterImageView).center(x, y)
                        if (!center) {
                            addPart(MapPartView.PART.PART3, action, buildingName)
                            return
                        }
                    }
                    if (child.id == R.id.ivModePart4) {
                        val center = (child as CenterImageView).center(x, y)
                        if (!center) {
                            addPart(MapPartView.PART.PART4, action, buildingName)
                            return
                        }
                    }
                    if (child.id == R.id.ivModePart5) {
                        val center = (child as CenterImageView).center(x, y)
                        if (!center) {
                            addPart(MapPartView.PART.PART5, action, buildingName)
                            return
                        }
                    }
                    if (child.id == R.id.ivModePart6) {
                        val center = (child as CenterImageView).center(x, y)
                        if (!center) {
                            addPart(MapPartView.PART.PART6, action, buildingName)
                            return
                        }
                    }
                    if (child.id == R.id.ivModePart7) {
                        val center = (child as CenterImageView).center(x, y)
                        if (!center) {
                            addPart(MapPartView.PART.PART7, action, buildingName)
                            return
                        }
                    }
                    if (child.id == R.id.ivModePart8) {
                        val center = (child as CenterImageView).center(x, y)
                        if (!center) {
                            addPart(MapPartView.PART.PART8, action, buildingName)
                            return
                        }
                    }
                }
            } else {
                addPart(MapPartView.PART.PART1, action, buildingName)
            }
        }
    }

    /**
     * The callback runs on every call, even when part equals lastPart; only the overlay swap and
     * the point reload are skipped then. Clearing mapPointList before the load keeps the private
     * addBtn from appending to the previous part's points.
     */
    fun addPart(part: MapPartView.PART, action: (part: MapPartView.PART) -> Unit, buildingName: String = "") {
        action(part)
        if (lastPart != null) {
            if (lastPart == part) {
                return
            }
        }
        lastPart = part
        binding.ivGrayMap.show()
        binding.ivPart.show()
        val partImage = when (part) {
            MapPartView.PART.PART1 -> {
                R.mipmap.ic_map_part1
            }
            MapPartView.PART.PART2 -> {
                R.mipmap.ic_map_part2
            }
            MapPartView.PART.PART3 -> {
                R.mipmap.ic_map_part3
            }
            MapPartView.PART.PART4 -> {
                R.mipmap.ic_map_part4
            }
            MapPartView.PART.PART5 -> {
                R.mipmap.ic_map_part5
            }
            MapPartView.PART.PART6 -> {
                R.mipmap.ic_map_part6
            }
            MapPartView.PART.PART7 -> {
                R.mipmap.ic_map_part7
            }
            MapPartView.PART.PART8 -> {
                R.mipmap.ic_map_part8
            }
        }
        binding.ivPart.setImageResource(partImage)
        binding.flBtnContainer.removeAllViews()
        mapPointList.clear()
        // part.s is passed as the area name whose points are loaded.
        addBtn(part.s, buildingName)
    }

    /**
     * Replaces the buttons with points for the given list directly. It leaves mapPointList and
     * pointRequest alone, so a pending area load can still add its buttons afterwards.
     */
    fun addBtn(list: List<SearchBean>) {
        binding.flBtnContainer.removeAllViews()
        for (data in list) {
            val point = createPoint(data)
            binding.flBtnContainer.addView(point)
        }
    }

    /**
     * The token is taken before the nested callbacks, which may complete later.
     */
    private fun addBtn(areaName: String, buildingName: String = "") {
        val request = ++pointRequest
        getMapPointList { allList ->
            getAreaIdByAreaName(areaName) { areaId ->
                if (request == pointRequest && allList.any { it.areaId == areaId }) {
                    mapPointList.addAll(allList.filter { it.areaId == areaId })
                    for (data in mapPointList) {
                        if (buildingName.isNotEmpty()) {
                            if (data.houseName == buildingName) {
                                val point = createPoint(data)
                                binding.flBtnContainer.addView(point)
                            }
                        } else {
                            val point = createPoint(data)
                            binding.flBtnContainer.addView(point)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one MapPoint at 80% scale and positions it through View.x and View.y inside the
     * wrap-content container.
     */
    private fun createPoint(data: SearchBean): View {
        val map = (binding.ivModePart1.drawable as BitmapDrawable).bitmap as Bitmap
        val mapWidth = map.width
        val mapHeight = map.height
        val point = MapPoint(context)
        point.scaleX = 0.80.toFloat()
        point.scaleY = 0.80.toFloat()
        dip2px(5f)
        dip2px(4.8f)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var xPsup = 0
        var yPsup = 0
        if (data.detailType == 2) {
            val integers = point.option1(data.houseName)
            // The two values from option1 shift the marker left and up. x moves by a third of the
            // first value, and y by the second divided by a number picked from the name length: 2
            // chars gives 5, 3 chars gives 4, any other length gives 3. For example, a 3-char name
            // with integers[1] = 120 gives yPsup = 30.
            xPsup = integers[0] / 3
            yPsup = integers[1] / when {
                data.houseName.length == 2 -> {
                    5
                }
                data.houseName.length != 3 -> {
                    3
                }
                else -> {
                    4
                }
            }
            point.vClick {
                // Type-2 points open the shared dialog. houseIntro2 from the fetched detail is
                // copied into this point's bean as houseIntro before display.
                getDetail(data.houseId) {
                    data.houseIntro = it.houseIntro2
                    createDetail(data)
                }
            }
        } else {
            val integers = point.option2(data.houseName)
            xPsup = integers[0] / 3
            yPsup = integers[1] / when {
                data.houseName.length == 2 -> {
                    5
                }
                data.houseName.length != 3 -> {
                    3
                }
                else -> {
                    4
                }
            }
            point.vClick {
                // The cast requires this view to have been created with an Activity context;
                // otherwise the click throws.
                val activity = context as Activity
                // ignore repeated clicks within 500 ms
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(activity, BuildingDetailActivity::class.java, arrayOf("intentParam1" to data.houseId))
                }
            }
        }
        // Stored positions are scaled by bitmap width / 1085 and height / 1613, then offset. For
        // example, a 2170-px-wide bitmap doubles posXNew, so posXNew 100 with xPsup 20 gives x =
        // 180.
        point.x = mapWidth / 1085f * data.posXNew - xPsup
        point.y = mapHeight / 1613f * data.posYNew - yPsup
        point.layoutParams = params
        return point
    }

    /**
     * Reuses the single dialog: setData replaces its content before addSelf2View shows it.
     */
    private fun createDetail(data: SearchBean) {
        if (buildingDialog == null) {
            buildingDialog = BuildingDialog(context)
        }
        buildingDialog?.setData(data)
        buildingDialog?.addSelf2View()
    }

    /**
     * Requests the house detail by id with an empty parameter map. action runs only on a non-null
     * body, and failures pass the error text to td.
     */
    private fun getDetail(houseId: Int, action: (data: SearchBean) -> Unit) {
        Post.get("https://appapis.example/api/zjcyardhouse/" + houseId, hashMapOf(), object : CallBack<SearchBean>() {
            override fun success(data: SearchBean?) {
                if (data != null) {
                    action(data)
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

}
