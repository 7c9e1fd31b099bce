/*
 * Shows one picture as a two-sided card. The front holds the image with tappable knowledge points
 * laid over it, and the back holds a ViewPager2 of knowledge cards for the same points. setImage
 * sizes and loads the front. Either addKnowledgePoint overload fills the point overlay and,
 * through updateKnowledge, the back pager, with knowledgeListData as the shared list. Tapping a
 * point, or a card's close button, runs animStart, which turns flRoot in two 300 ms halves and
 * swaps the visible face at the edge-on midpoint, while animRunning and isOpen carry the flip
 * state across the chained listeners.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.ArticleDetailActivity
import com.talbetia.city.forbiddencity365.activity.SearchAllActivity
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureKnowledgeAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulPictureCardBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.collectKnowledge
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.Rotate3dAnimation
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import org.jetbrains.anko.startActivity

class BeautifulPictureDetailCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseFrameView<LayoutBeautifulPictureCardBinding>(context, attrs, defStyle) {

    //折叠动画
    private var rotate90To0: Rotate3dAnimation? = null
    /**
     * Built on first use by anim270To360 and reused for every later opening flip.
     */
    private var rotate270To360: Rotate3dAnimation? = null
    /**
     * Passed as the depth argument to every Rotate3dAnimation in this class.
     */
    private val depthZ = 500.0f

    /**
     * 缩放
     */
    fun scaleContainer(scale: Float) {
        // Each page is shifted by the width it loses to scaling, times its offset from the current
        // page. With scale 0.8 and a 500 px page, the page one step to the right (i = 1) moves 100
        // px left, closing the gap.
        binding.vpBack.setPageTransformer { page, i ->
            page.translationX = -((1 - scale) * page.width) * (i)
        }
    }

    /**
     * Created once in init; front clicks hand it urlId and attach it.
     */
    private var mPreview: BeautifulPicturePreview? = null

    /**
     * Holds realUrl from the latest setImage call.
     */
    private var urlId = ""
    /**
     * Set by setImage and read only when a knowledge point click is reported.
     */
    private var mData: BeautifulBean? = null

    /**
     * The binding must be inflated and attached before click and initKnowledgeList touch its
     * views.
     */
    init {
        binding = LayoutBeautifulPictureCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        click()
        initKnowledgeList()
        initPreview()
    }

    fun click() {
        binding.flFront.vClick {
            mPreview?.setUrl(urlId)
            mPreview?.addSelf2View()
        }
    }

    /**
     * Both faces get the same top margin so they stay aligned when the card flips.
     */
    fun setAllTopMargin(i: Int) {
        val lp = binding.flFront.layoutParams as LayoutParams
        lp.topMargin = i
        binding.flFront.layoutParams = lp

        val lpBack = binding.flBack.layoutParams as LayoutParams
        lpBack.topMargin = i
        binding.flBack.layoutParams = lpBack
    }

    private fun initPreview() {
        if (mPreview == null) {
            mPreview = BeautifulPicturePreview(context)
        }
    }

    /**
     * pvFront and flPointContainer are both sized to realWidth by realHeight, so points placed by
     * setLocation line up with the image.
     */
    fun setImage(beautifulBean: BeautifulBean) {
        mData = beautifulBean
        urlId = beautifulBean.realUrl
        val pointContainerLp = binding.flPointContainer.layoutParams as LayoutParams
        val lp = binding.pvFront.layoutParams as LayoutParams
        lp.width = beautifulBean.realWidth
        lp.height = beautifulBean.realHeight
        pointContainerLp.width = beautifulBean.realWidth
        pointContainerLp.height = beautifulBean.realHeight
        binding.pvFront.layoutParams = lp
        binding.flPointContainer.layoutParams = pointContainerLp

        // The bitmap arrives asynchronously; a null result leaves whatever image pvFront already
        // shows.
        getBitmap(beautifulBean.realUrl) { bitmap ->
            if (bitmap != null) {
                binding.pvFront.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 添加知识点
     */
    fun addKnowledgePoint(beautifulBean: BeautifulBean) {
        // The container is cleared before the request, so on failure the overlay stays empty
        // instead of keeping stale points.
        binding.flPointContainer.removeAllViews()

        val param = hashMapOf<String, String>()
        param["photoId"] = "${beautifulBean.photoId}"
        // Fetches the points for this photoId. Each returned bean becomes one point view, and its
        // list index later selects the matching back card.
        Post.get(
            "https://api.museum.example/app/zjcPhoto/getPhotoKnowledgeList?",
            param,
            object : CallBack<List<BeautifulBean>>() {
                override fun success(data: List<BeautifulBean>?) {
                    if (data != null) {
                        for ((index, bean) in data.withIndex()) {
                            binding.flPointContainer.addView(createKnowledgeView(bean, index))
                            // Each point bean takes the picture's size before the list goes to
                            // updateKnowledge.
                            bean.realWidth = beautifulBean.realWidth
                            bean.realHeight = beautifulBean.realHeight
                        }
                        updateKnowledge(data)
                    }
                }

                // On failure the back pager keeps its previous list.
                override fun fail(error: String) {
                    td(error)
                }

            })
    }

    /**
     * An empty list clears the overlay and returns without calling updateKnowledge, so the back
     * pager keeps its earlier cards.
     */
    fun addKnowledgePoint(dataList: List<BeautifulBean>) {
        binding.flPointContainer.removeAllViews()
        if (dataList.isEmpty()) {
            return
        }
        for ((index, bean) in dataList.withIndex()) {
            // Views are added in runnables posted to pvFront, so the points appear after this call
            // returns, while updateKnowledge below fills the pager right away.
            binding.pvFront.post {
                binding.flPointContainer.addView(createKnowledgeView(bean, index))
            }
        }
        updateKnowledge(dataList)
    }

    private fun createKnowledgeView(beautifulBean: BeautifulBean, index: Int): KnowledgePointView {
        val view = KnowledgePointView(context)
        view.pointClick {
            mData?.let {
                // Reported with code 17 only once setImage has stored mData.
                submitDataAcquisition(17, "${it.photoId}", it.photoAddress, "查看美图知识点")
            }
            // Stored so that the end of anim270To360 scrolls vpBack to this point's card.
            mBackKnowledgePointPosition = index
            animStart()
        }
        view.setLocation(binding.pvFront, beautifulBean)
        return view
    }

    /**
     * 初始化背面知识点列表
     */
    private val knowledgeListData = arrayListOf<BeautifulBean>()
    private fun initKnowledgeList() {
        val adapter = BeautifulPictureKnowledgeAdapter(context)
        binding.vpBack.adapter = adapter

        // Keeps up to three pages on each side of the current one bound.
        binding.vpBack.offscreenPageLimit = 3

        val recyclerView = binding.vpBack.getRecyclerView()
        recyclerView?.apply {
            this.overScrollMode = View.OVER_SCROLL_NEVER
            // 20 dp side padding with clipToPadding false lets neighbouring cards show in the
            // margins.
            this.setPadding(20f.dip2px(), 0, 20f.dip2px(), 0)
            this.clipToPadding = false
        }

        binding.vpBack.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Works on a copy. isCollect's asynchronous answer marks the copy, and
                // updateKnowledge then replaces the shared list with it. An empty list skips the
                // request, but the listener is still notified.
                val dataList = arrayListOf<BeautifulBean>()
                dataList.addAll(knowledgeListData)
                if(dataList.isNotEmpty()){
                    isCollect(dataList[position].knowledgeId){
                        dataList[position].isCollect = if(it){1}else{0}
                        updateKnowledge(dataList)
                    }
                }

                mBackPageSelect?.select(position)
            }
        })

        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                if(v.id == R.id.ivClose){
                    animStart()
                }
                if(v.id == R.id.tvToArticle){
                    // Both navigation buttons share util's first timestamp, so a tap within 500 ms
                    // of the last accepted one is dropped.
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        (context as Activity).startActivity<ArticleDetailActivity>("intentData" to adapter.list[position],"intentTitleText" to adapter.list[position].articleTitle )
                    }
                }
                if(v.id == R.id.tvToAnswer){
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        (context as Activity).startActivity<SearchAllActivity>("intentType" to "intentType_searchKey","intentParam1" to adapter.list[position].knowledgeName,"intentParam2" to 3)
                    }
                }
                if(v.id == R.id.llCollect || v.id == R.id.tvCollect || v.id == R.id.ivCollect ){
                    (context as Activity).login{
                        val dataList = arrayListOf<BeautifulBean>()
                        dataList.addAll(knowledgeListData)
                        collectKnowledge(dataList[position].knowledgeId,dataList[position].isCollect == 1){
                            if(dataList[position].isCollect == 1){
                                dataList[position].isCollect = 0
                            }else{
                                dataList[position].isCollect = 1
                                binding.ivCollectTip.show()
                                // The no-argument Handler binds to the calling thread's Looper,
                                // the main thread here.
                                Handler().postDelayed({  binding.ivCollectTip.gone() },1000)
                            }

                            updateKnowledge(dataList)
                        }
                    }
                }

                if(v.id == R.id.fl360 || v.id == R.id.iv360){
                    (context.toLocalBrowser(adapter.list[position].qjUrl, 0, adapter.list[position].knowledgeName))
                }
            }
        })
    }

    /**
     * Replaces the shared list's contents in place. flFront's current scaleX is passed to the
     * adapter before update, so the cards render at the front's scale.
     */
    private fun updateKnowledge(dataList: List<BeautifulBean>) {
        knowledgeListData.clear()
        knowledgeListData.addAll(dataList)
        val adapter = binding.vpBack.adapter as BeautifulPictureKnowledgeAdapter

        adapter.setRootScale(binding.flFront.scaleX)

        adapter.update(knowledgeListData)
    }

    /**
     * Receives true after the back face is shown and false after the front is shown, each at the
     * flip's midpoint.
     */
    interface OnFlip {
        fun flip(isBack: Boolean)
    }

    /**
     * Receives the pager position on every page selection.
     */
    interface OnBackPageSelect {
        fun select(i: Int)
    }

    /**
     * 判断是否收藏
     */
    private fun isCollect(i:Int,action: (b: Boolean) -> Unit){
        // action runs only on non-null data. On failure the message goes to td and action never
        // runs, so the card's collect state is unchanged.
        Post.get("https://api.museum.example/app/zjcKnowledgeCollect/isCollect?", hashMapOf("knowledgeId" to "$i"), object : CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                if (data != null) {
                    action(data.isCollect == 1)
                }
            }

            override fun fail(error: String) {
                td(error)
            }

        })
    }

    /**
     * Toggled by animStart right after an animation starts; true means the next flip closes.
     */
    private var isOpen = false
    /**
     * Half of flRoot's size. Read into the animations only when they are first built.
     */
    private var centerX = 0
    private var centerY = 0

    private var openAnimation: Rotate3dAnimation? = null
    private var closeAnimation: Rotate3dAnimation? = null
    private var flip: OnFlip? = null
    private var mBackPageSelect: OnBackPageSelect? = null

    fun setOnFlip(listener: OnFlip) {
        this.flip = listener
    }

    fun setOnBackPageSelect(listener: OnBackPageSelect) {
        this.mBackPageSelect = listener
    }

    /**
     * Negative left and right offsets pull items together; a margin of 10 lets each item reach 10
     * px into each neighbour's space.
     */
    class NegativeMarginItemDecoration(private val margin: Int) :  RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = -margin
            outRect.left = -margin
        }
    }

    /**
     * Defaults to 0, so the pager stays on its first card until a point is tapped.
     */
    private var mBackKnowledgePointPosition = 0

    /**
     * The first half of opening turns from 0 to 90 degrees with acceleration. fillAfter holds
     * flRoot edge-on until the faces are swapped and the second half starts.
     */
    private fun initOpenAnim() {
        openAnimation = Rotate3dAnimation(0.0f, 90.0f, centerX.toFloat(), centerY.toFloat(), depthZ, true)
        openAnimation!!.setDuration(300)
        openAnimation!!.fillAfter = true
        openAnimation?.interpolator = AccelerateInterpolator()
        openAnimation!!.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.flFront.visibility = View.GONE
                binding.flBack.visibility = View.VISIBLE
                flip?.flip(true)

                anim270To360()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }
    /**
     * Set in animStart and cleared by the end listeners of the second halves, so a tap mid-flip is
     * ignored.
     */
    private var animRunning = false
    /**
     * Mirrors the opening flip: 360 to 270 degrees, then the front is shown at the midpoint and
     * anim90To0 finishes the turn.
     */
    private fun initCloseAnim() {
        closeAnimation = Rotate3dAnimation(360.0f, 270.0f, centerX.toFloat(), centerY.toFloat(), depthZ, true)
        closeAnimation!!.setDuration(300)
        closeAnimation!!.fillAfter = true
        closeAnimation?.interpolator = AccelerateInterpolator()
        closeAnimation!!.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                animRunning = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                animRunning = true

                binding.flFront.visibility = View.VISIBLE
                binding.flBack.visibility = View.GONE
                flip?.flip(false)

                anim90To0()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

    }

    /**
     * 执行后半段动画，从 90 度减速转到 0 度
     */
    private fun anim90To0() {
        // Built once, with its pivot fixed at the centre read on the first flip.
        if (rotate90To0 == null) {
            rotate90To0 = Rotate3dAnimation(90.0f, 0.0f, centerX.toFloat(), centerY.toFloat(), depthZ, false)
            rotate90To0!!.duration = 300
            rotate90To0!!.fillAfter = true
            rotate90To0!!.interpolator = DecelerateInterpolator()
            rotate90To0!!.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animRunning = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
        }

        // Turns flRoot from 90 back to 0 degrees with deceleration; its end clears animRunning.
        binding.flRoot.startAnimation(rotate90To0)
    }


    /**
     * 执行后半段动画，从 270 度减速转到 360 度
     */
    private fun anim270To360() {
        if (rotate270To360 == null) {
            rotate270To360 = Rotate3dAnimation(270.0f, 360.0f, centerX.toFloat(), centerY.toFloat(), depthZ, false)
            rotate270To360!!.duration = 300
            rotate270To360!!.fillAfter = true
            rotate270To360!!.interpolator = DecelerateInterpolator()
            rotate270To360!!.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animRunning = false
                    // Smoothly scrolls to the tapped point's card once the back face has settled.
                    binding.vpBack.setCurrentItem(mBackKnowledgePointPosition,true)
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
        }

        binding.flRoot.startAnimation(rotate270To360)
    }

    /**
     * 开始动画
     */
    private fun animStart() {
        // Re-entry guard while any flip half is running.
        if(animRunning){
            return
        }
        animRunning = true
        // Recomputed on every call, but used only when the animations are built on the first call.
        centerX = binding.flRoot.width / 2
        centerY = binding.flRoot.height / 2


        // Both are built together, so closeAnimation is non-null whenever openAnimation is, which
        // the !! below relies on.
        if (openAnimation == null) {
            initOpenAnim()
            initCloseAnim()
        }

        // Returns if either first half is still in progress.
        if (openAnimation!!.hasStarted() && !openAnimation!!.hasEnded()) {
            return
        }


        if (closeAnimation!!.hasStarted() && !closeAnimation!!.hasEnded()) {
            return
        }

        // isOpen picks the direction before it is toggled. The first tap sees false, so it opens,
        // and isOpen becomes true; a later ivClose tap then closes.
        if (isOpen) {

            binding.flRoot.startAnimation(closeAnimation)
        } else {
            binding.flRoot.startAnimation(openAnimation)
        }

        isOpen = !isOpen
    }

}
