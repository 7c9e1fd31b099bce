/*
 * Shows a horizontal pager of picture-detail cards. Swipe progress drives a two-slot background on
 * binding.bbv, and each selected page fills in its caption, author, area, mini-map and collect
 * state. setData(list) copies the beans into the shared list and sizes every card to the space
 * left between the title and the bottom menu, so it depends on those views already being measured.
 * The page-change callback, the flip callbacks and getData all read list, currentPosition and the
 * swipe orientation. Two BeautifulPagePoint dot rows are moved in and out of the title: one for
 * the pages and one for the back side of a flipped card.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureDetailAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulPictureDetailVp2Binding
import com.talbetia.city.forbiddencity365.manager.getAreaNameByAreaId
import com.talbetia.city.forbiddencity365.manager.getMapPointList
import com.talbetia.city.forbiddencity365.manager.replaceText
import com.talbetia.city.forbiddencity365.manager.roadImg
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.SecondBgView
import com.talbetia.city.forbiddencity365.widget.SlideFinishLayout

/**
 * The context is cast to Activity in init, setCardLocation and the back handler, so this view must
 * be created with an Activity context.
 */
class BeautifulPictureDetailVP2 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView<LayoutBeautifulPictureDetailVp2Binding>(context, attributeSet, defInt) {

    /**
     * Set in onPageSelected; getData reads it, and so does the flip-back handler when it restores
     * the slide position.
     */
    private var currentPosition = 0

    private var mPageSelected: PageSelected? = null

    /**
     * Dots for the back side of a card; the count is knowledgeNum and the selection comes from the
     * adapter's back-page callback.
     */
    private var pagePoint: BeautifulPagePoint? = null
    /**
     * Dots for the pages themselves; the count is the list size and the selection follows
     * onPageSelected.
     */
    private var pageTopPoint: BeautifulPagePoint? = null

    private val list: MutableList<BeautifulBean> = mutableListOf()

    /**
     * Public but read-only. setData(index) writes it, sometimes later from a callback, so it can
     * still hold an earlier page's value for a while after a page change.
     */
    var areaName: String = ""
        private set

    private var mSlide: SlideFinishLayout? = null

    private fun initList() {
        val adapter = BeautifulPictureDetailAdapter(context)
        binding.vp2.adapter = adapter
        var oldPositionOffset = 0f
        // 0: not scrolling, 1: offset growing, 2: offset shrinking
        var orientation = 2
        // Makes changeBg run only once per drag. It becomes true at the first frame that has a
        // direction and is cleared when the pager settles at offset 0.
        var setBg = false
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                orientation = if (oldPositionOffset == 0F || positionOffset == 0F) {
                    0
                } else {
                    if (oldPositionOffset < positionOffset) {
                        1
                    } else {
                        2
                    }
                }
                oldPositionOffset = positionOffset
                if (positionOffset != 0F) {
                    // There is no next page to blend toward on the last page, so the fade and the
                    // slot swap are skipped there.
                    if (position >= adapter.itemCount - 1 || position < 0) {
                        return
                    }
                    alphaBg(position, positionOffset)
                    if (!setBg) {
                        // If the first moving frame still has orientation 0, changeBg does nothing
                        // and setBg stays false, so the next frame tries again with a real
                        // direction.
                        changeBg(position, orientation)
                    }
                    if (orientation != 0)
                        setBg = true
                } else {
                    setBg = false
                }
            }

            override fun onPageSelected(position: Int) {
                mSlide?.setPosition(position,orientation)
                currentPosition = position
                mPageSelected?.select(position)
                setData(position)
                // With zero knowledge items the back dots are not reset, so they keep the previous
                // page's count.
                if (list[position].knowledgeNum > 0) {
                    pagePoint?.setPoint(list[position].knowledgeNum)
                }
                pageTopPoint?.updateSelect(position)
            }
        })
        adapter.setOnFlip(object : BeautifulPictureDetailCard.OnFlip {
            override fun flip(back: Boolean) {
                // While the back side is showing, swipes are blocked, so the page cannot change
                // under the flipped card.
                binding.vp2.isUserInputEnabled = !back
                if (back) {
                    mSlide?.setPosition(-1, -1)
                    binding.vp2.bringToFront()
                    pagePoint?.apply {
                        if (pointCount <= 1) {
                            this@BeautifulPictureDetailVP2.binding.title.addMidView()
                        } else {
                            this@BeautifulPictureDetailVP2.binding.title.addMidView(this)
                        }
                    }
                } else {
                    // On the way back, an orientation of 0 (pager at rest) is passed to the slide
                    // layout as 2.
                    mSlide?.setPosition(currentPosition, if (orientation==0) 2 else orientation)
                    // Putting the covers and the bottom menu back above the pager undoes the
                    // bringToFront done for the back side. The title is raised last in both
                    // branches.
                    binding.ivTopCover.bringToFront()
                    binding.ivBottomCover.bringToFront()
                    binding.flBottomMenu.bringToFront()
                    pageTopPoint?.apply {
                        if (pointCount > 1) {
                            this@BeautifulPictureDetailVP2.binding.title.addMidView(this)
                        } else {
                            // BaseTitle.addMidView() with no view keeps what is there, so the back page's dots are taken out.
                            (pagePoint?.parent as? ViewGroup)?.removeView(pagePoint)
                        }
                    }
                }
                binding.title.bringToFront()
            }
        })
        adapter.setOnBackPageSelect(object : BeautifulPictureDetailCard.OnBackPageSelect {
            override fun select(position: Int) {
                pagePoint?.updateSelect(position)
            }
        })
        // getRecyclerView may return null, in which case the over-scroll setting is skipped.
        getRecyclerView(binding.vp2)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    private fun initPagePoint() {
        pagePoint = BeautifulPagePoint(context)
    }

    private fun initPageTopPoint() {
        pageTopPoint = BeautifulPagePoint(context)
    }

    private fun alphaBg(position: Int, alpha: Float) {
        binding.bbv.changeBg(position, alpha)
    }

    /**
     * The parity of the page index picks which background slot holds the visible image. Swiping
     * forward (1) loads the next page into the other slot. Example: at position 2 it calls action2
     * and loads list[3] into slot 2; at position 3 it calls action1 and loads list[4] into slot 1.
     * Swiping back (2) loads the current page into its own parity slot. Orientation 0 does
     * nothing.
     */
    private fun changeBg(position: Int, orientation: Int) {
        if (orientation == 1) {
            if (position % 2 == 0) {
                binding.bbv.action2()
                (binding.vp2.adapter as BeautifulPictureDetailAdapter).apply {
                    if (position < itemCount - 1) {
                        getSecondBg(list[position + 1].realUrl) {
                            binding.bbv.setBg2(it)
                        }
                    }
                }
            } else {
                binding.bbv.action1()
                (binding.vp2.adapter as BeautifulPictureDetailAdapter).apply {
                    if (position < itemCount - 1) {
                        getSecondBg(list[position + 1].realUrl) {
                            binding.bbv.setBg1(it)
                        }
                    }
                }
            }
        } else if (orientation == 2) {
            if (position % 2 == 0) {
                binding.bbv.action1()
                getSecondBg(list[position].realUrl) {
                    binding.bbv.setBg1(it)
                }
            } else {
                binding.bbv.action2()
                getSecondBg(list[position].realUrl) {
                    binding.bbv.setBg2(it)
                }
            }
        }
    }

    /**
     * A new SecondBgView is created for each request; the bitmap reaches the caller only through
     * the callback.
     */
    private fun getSecondBg(id: String, action: (Bitmap) -> Unit) {
        SecondBgView(context).setImageUrl(id) {
            action(it)
        }
    }

    /**
     * With an empty list the action is never invoked.
     */
    fun getData(action: (BeautifulBean) -> Unit) {
        if (list.isNotEmpty()) {
            action(list[currentPosition])
        } else {
            t("数据错误")
        }
    }

    /**
     * An empty list leaves the view unchanged. When drawer is true, the switch between the common
     * and contribute layouts is skipped, so the existing visibility stays.
     */
    fun setData(argList: List<BeautifulBean>, drawer: Boolean = false): BeautifulPictureDetailVP2 {
        if (argList.isEmpty()) return this
        if (!drawer) {
            if (argList.first().sourceType == 1) {
                binding.llCommon.show()
                binding.flContribute.gone()
            } else {
                binding.flContribute.show()
                binding.llCommon.gone()
            }
        }
        pageTopPoint?.apply {
            setPoint(argList.size)
            if (argList.size > 1) {
                this@BeautifulPictureDetailVP2.binding.title.addMidView(this)
            } else {
                this@BeautifulPictureDetailVP2.binding.title.addMidView()
            }
        }
        // The beans are copied into the view's own list. setCardLocation then writes size fields
        // back into those same bean objects.
        list.clear()
        list.addAll(argList)
        setCardLocation(drawer)
        if (list[0].knowledgeNum > 0) {
            pagePoint?.setPoint(list[0].knowledgeNum)
        }
        // The first background load is deferred to the pager's message queue. Page 0 is even, so
        // it goes into slot 1, matching changeBg's parity rule.
        binding.vp2.post {
            getSecondBg(list[0].realUrl) {
                binding.bbv.setBg1(it)
            }
        }
        setData(0)
        return this
    }

    /**
     * tempH is the content height minus the title and the bottom menu, and tempW is the screen
     * width minus 40dp. If that area is wider than 9:16, the width is cut to 9/16 of the height.
     * Example: tempH 1600 and tempW 1000 give a ratio of 0.625, which is over 0.5625, so rW = 900
     * and scale = 0.9. Otherwise scale is 1.
     */
    private fun setCardLocation(drawer: Boolean) {
        val adapter = (binding.vp2.adapter as BeautifulPictureDetailAdapter)
        val tempH =
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).height - binding.title.height - binding.flBottomMenu.height
        val tempW = screenArray[0] - dip2px(40F)
        var rH = tempH
        var rW = tempW
        val scale: Float
        if (rW / rH.toFloat() > (9F / 16)) {
            rW = (tempH.toFloat() * 9F / 16).toInt()
            scale = rW / tempW.toFloat()
            adapter.setScale(scale)
        } else {
            adapter.setScale()
            scale = 1F
        }
        for (bean in list) {
            // Each card keeps its photo's aspect ratio and is centered vertically below the title.
            // Example: a 3000x2000 photo with rW 900 gets rH 600 and topMargin = title height +
            // (1600 - 600) / 2.
            rH = (rW.toFloat() * bean.photoHeight / bean.photoWidth).toInt()
            bean.topMargin = binding.title.height + (tempH - rH) / 2
            bean.realWidth = rW
            bean.realHeight = rH
            bean.scale = scale
        }
        adapter.drawer(drawer)
        adapter.update(list)
    }

    private fun setData(index: Int) {
        // Landscape photos switch the pager to WRAP_CONTENT height (-2). Nothing here sets it back
        // for portrait pages.
        if (list[index].photoWidth > list[index].photoHeight) {
            val params = binding.vp2.layoutParams as FrameLayout.LayoutParams
            params.height = -2
            binding.vp2.layoutParams = params
        }
        // For sourceType 1, buildingName is the address with every replaceText entry removed,
        // while the label shows the raw address. The stripped form is what gets matched against
        // map points.
        if (list[index].sourceType == 1) {
            var address = list[index].photoAddress
            for (s in replaceText) {
                address = address.replace(s, "")
            }
            buildingName=address
            binding.tvAddress.text = list[index].photoAddress
            binding.tvAuthor.text = "摄影/${list[index].photoGrapherName}"
            roadImg.apply {
                // A bean whose areaName matches a roadImg entry is used directly. Otherwise the
                // area is found through the map point whose houseName equals the stripped address,
                // and then through its areaId.
                if (this.any { it.roadName == list[index].areaName }) {
                    areaName=list[index].areaName
                    binding.tvRoadName.text = list[index].areaName
                    binding.ivMiniMap.setImageBitmap(getImageFromAssets(this.first { it.roadName == list[index].areaName }.roadIcon))
                } else {
                    getMapPointList { pointList ->
                        if (pointList.any { it.houseName == address }) {
                            getAreaNameByAreaId(pointList.first { it.houseName == address }.areaId) {
                                areaName = it
                                // Visibility follows the area name resolved for this page.
                                if (areaName.isEmpty()) {
                                    binding.llToMap.gone()
                                }else{
                                    binding.llToMap.show()
                                }
                                binding.tvRoadName.text = areaName
                                binding.ivMiniMap.setImageBitmap(getImageFromAssets(roadImg.first { it.roadName == areaName }.roadIcon))
                            }
                        } else {
                            areaName = ""
                            binding.llToMap.gone()
                        }
                    }
                }
            }
        } else {
            binding.tvAddress2.text = "#${list[index].activityName}"
            binding.tvAuthor2.text = "摄影/${list[index].touristName}"
        }
        // Both collect icons are updated, whichever layout is visible.
        binding.ivCollect.isSelected = list[index].isCollect == 1
        binding.ivCollect2.isSelected = list[index].isCollect == 1
    }

    fun pageSelected(listener: PageSelected) {
        mPageSelected = listener
    }

    interface PageSelected {
        fun select(position: Int)
    }

    /**
     * The flip callback also writes this flag, so whichever call comes last wins.
     */
    fun isUserInputEnable(enable: Boolean) {
        binding.vp2.isUserInputEnabled = enable
    }

    /**
     * Each click hook passes the tapped view to the caller's action. The plain and 2-suffixed
     * views are separate, so a caller must register both to handle both.
     */
    fun shareClick(action: (View) -> Unit) {
        binding.ivShare.vClick {
            action(it)
        }
    }

    fun share2Click(action: (View) -> Unit) {
        binding.ivShare2.vClick {
            action(it)
        }
    }

    fun toMapClick(action: (View) -> Unit) {
        binding.tvToMap.vClick {
            action(it)
        }
    }

    fun collectClick(action: (View) -> Unit) {
        binding.ivCollect.vClick {
            action(it)
        }
    }

    fun collect2Click(action: (View) -> Unit) {
        binding.ivCollect2.vClick {
            action(it)
        }
    }

    fun downloadClick(action: (View) -> Unit) {
        binding.ivDownload.vClick {
            action(it)
        }
    }

    fun download2Click(action: (View) -> Unit) {
        binding.ivDownload2.vClick {
            action(it)
        }
    }

    //建筑名称
    var buildingName: String=""
        /**
         * Only written for sourceType 1 pages; other pages keep the previous value.
         */
        private set

    init {
        // The binding has to exist before the other init steps, because every helper reaches views
        // through it.
        binding = LayoutBeautifulPictureDetailVp2Binding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        mSlide = SlideFinishLayout(context)
        mSlide?.bindActivity(context as Activity)
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.back.vClick {
            (context as Activity).finish()
        }
        // initList registers callbacks that use pagePoint and pageTopPoint through safe calls, so
        // creating the dots afterward does not break them.
        initList()
        initPagePoint()
        initPageTopPoint()
    }

}
