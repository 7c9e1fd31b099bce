/*
 * A card view that shows the user's collected items in six categories, one ViewPager2 per
 * category, with a menu that switches between them. Data comes in through the six setters, which
 * copy it into per-category lists. Only the selected category redraws at once; the others are
 * drawn when their menu item is tapped and setLookText calls the matching update method. Each
 * update method shows its own pager, hides the other five through rvList, passes its list to the
 * adapter and toggles the shared empty placeholder. The "view all" button opens a collection page
 * for whichever category is selected.
 */
package com.talbetia.city.forbiddencity365.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.activity.CollectAnswerActivity
import com.talbetia.city.forbiddencity365.activity.CollectArticleActivity
import com.talbetia.city.forbiddencity365.activity.CollectBuildingActivity
import com.talbetia.city.forbiddencity365.activity.CollectKnowledgeActivity
import com.talbetia.city.forbiddencity365.activity.VideoListShowActivity
import com.talbetia.city.forbiddencity365.adapter.AnswerQuestionBankMenuAdapter
import com.talbetia.city.forbiddencity365.adapter.CollectAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.LayoutUserCollectCardBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.GalleryTransformer
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick

import org.jetbrains.anko.internals.AnkoInternals

class UserCollectCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView<LayoutUserCollectCardBinding>(context, attributeSet, defInt) {
    /**
     * Index of the selected category, 0 to 5, in menuTextList order. The when blocks in the click
     * handler and in setLookText map the same indices. It starts at 0, so the image tab is active
     * first.
     */
    private var mPosition = 0
    /**
     * Menu labels. Their order defines the category indices, and each label also goes into the
     * tvLook text and the analytics events.
     */
    private val menuTextList = mutableListOf("美图", "答题", "文章", "视频", "建筑", "知识点")
    /**
     * One AnswerBean per label, used only as the menu item model; its select flag marks the
     * highlighted item.
     */
    private val menuList = ArrayList<AnswerBean>()
    /**
     * All six pagers, filled by prepareVp2, so an update method can hide every pager except its
     * own.
     */
    private val rvList = ArrayList<ViewPager2>()

    /**
     * Cached data for each category. A setter replaces the whole contents, and the update methods
     * pass these lists to the adapters.
     */
    private val beautifulList = ArrayList<BeautifulBean>()
    private val answerList = ArrayList<AnswerBean>()
    private val articleList = ArrayList<ArticleBean>()
    private val videoList = ArrayList<BeautifulBean>()
    private val buildingList = ArrayList<SearchBean>()
    private val knowledgeList = ArrayList<BeautifulBean>()

    /**
     * Order matters. prepareVp2 must fill rvList and initVp must attach adapters before any update
     * method runs, because the update methods loop over rvList and cast each adapter.
     */
    init {
        // The layout is inflated with no parent and then attached by addView, so its root layout
        // params are not applied from a parent.
        val binding = LayoutUserCollectCardBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        addView(binding.root)
        prepareVp2()
        initMenu()
        initVp()
        binding.tvLook.vClick {
            // Sends analytics event 31, labelled with the selected category's text.
            submitDataAcquisition(31, "查看全部${menuTextList[mPosition]}")
            // Opens the target page, ignoring repeated taps within 500 ms
            fun launch(target: Class<out Activity>, vararg pairs: Pair<String, Any?>) {
                // Assumes the view's context is an Activity; any other context throws
                // ClassCastException here.
                val activity = context as Activity
                // `first` is a shared top-level timestamp. A tap recorded elsewhere within the
                // last 500 ms also blocks this launch.
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    // Anko builds the Intent and puts each pair in as an extra before starting the
                    // target.
                    AnkoInternals.internalStartActivity(activity, target, pairs)
                }
            }
            when (mPosition) {
                // The image and video list screens are shared with other flows. The intentType
                // extra selects the collection mode, and intentTitleText sets the page title.
                0 -> launch(
                    BeautifulListShowActivity::class.java,
                    Pair("intentType", "intentType_collectList"),
                    Pair("intentTitleText", "我收藏的美图")
                )
                1 -> launch(CollectAnswerActivity::class.java)
                2 -> launch(CollectArticleActivity::class.java)
                3 -> launch(
                    VideoListShowActivity::class.java,
                    Pair("intentType", "intentType_collectList"),
                    Pair("intentTitleText", "我收藏的视频")
                )
                4 -> launch(CollectBuildingActivity::class.java)
                5 -> launch(CollectKnowledgeActivity::class.java)
            }
        }
    }

    /**
     * Every bean gets isDrawer = 2 before it is stored, which changes the caller's objects too. An
     * empty list shows the empty state only while the image tab is selected.
     */
    fun setBeautifulList(list: List<BeautifulBean>) {
        list.forEach { bean -> bean.isDrawer = 2 }
        if (list.isEmpty()) {
            beautifulList.clear()
            if (mPosition == 0) {
                binding.vp2Beautiful.gone()
                binding.flEmpty.show()
            }
        } else {
            beautifulList.clear()
            beautifulList.addAll(list)
            if (mPosition == 0) {
                binding.vp2Beautiful.show()
                binding.flEmpty.gone()
                // Goes to page 1 when at least three items exist and to page 0 otherwise, with no
                // animation; for example, 2 items give page 0 and 5 items give page 1.
                binding.vp2Beautiful.setCurrentItem(
                    if (beautifulList.size >= 3) {
                        1
                    } else {
                        0
                    }, false
                )
            }
        }
        // When the image tab is active, setLookText calls updateBeautiful, which passes the list
        // to the adapter and sets the current page to 0.
        if (mPosition == 0) {
            setLookText(mPosition)
        }
    }

    /**
     * Like the other plain setters, this one only stores a copy. If the answer tab is not
     * selected, the new data is shown the next time that tab is tapped.
     */
    fun setAnswerList(list: List<AnswerBean>) {
        answerList.clear()
        answerList.addAll(list)
        if (mPosition == 1) {
            setLookText(mPosition)
        }
    }

    fun setArticleList(list: List<ArticleBean>) {
        articleList.clear()
        articleList.addAll(list)
        if (mPosition == 2) {
            setLookText(mPosition)
        }
    }

    /**
     * Index 3 is the video tab, whose adapter was given the VIDEO type in initVp.
     */
    fun setVideoList(list: List<BeautifulBean>) {
        videoList.clear()
        videoList.addAll(list)
        if (mPosition == 3) {
            setLookText(mPosition)
        }
    }

    fun setBuildingList(list: List<SearchBean>) {
        buildingList.clear()
        buildingList.addAll(list)
        if (mPosition == 4) {
            setLookText(mPosition)
        }
    }

    fun setKnowledgeList(list: List<BeautifulBean>) {
        knowledgeList.clear()
        knowledgeList.addAll(list)
        if (mPosition == 5) {
            setLookText(mPosition)
        }
    }

    /**
     * Gives all six pagers the same gallery setup. Horizontal padding of 26.7% of screenArray[0]
     * on each side, with clipToPadding off, lets neighbouring pages show at the edges. For
     * example, 1080 gives (1080 * 0.267).toInt() = 288 on each side.
     */
    private fun initVp() {
        // If getRecyclerView returns null, the padding and overscroll settings are skipped, but
        // the transformer and adapter are still set.
        binding.vp2Beautiful.getRecyclerView()?.apply {
            clipToPadding = false
            setPadding(
                (screenArray[0] * 0.267).toInt(),
                0,
                (screenArray[0] * 0.267).toInt(),
                0
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.vp2Beautiful.setPageTransformer(GalleryTransformer(1F))
        val beautifulAdapter = CollectAdapter<BeautifulBean>(context)
        // The answer, article and building adapters get no setType call, so they use
        // CollectAdapter's default type. Image, video and knowledge are set explicitly.
        beautifulAdapter.setType(CollectAdapter.Type.IMAGE)
        binding.vp2Beautiful.adapter = beautifulAdapter

        binding.vp2Answer.getRecyclerView()?.apply {
            clipToPadding = false
            setPadding(
                (screenArray[0] * 0.267).toInt(),
                0,
                (screenArray[0] * 0.267).toInt(),
                0
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.vp2Answer.setPageTransformer(GalleryTransformer(1F))
        val answerAdapter = CollectAdapter<AnswerBean>(context)
        binding.vp2Answer.adapter = answerAdapter

        binding.vp2Article.getRecyclerView()?.apply {
            clipToPadding = false
            setPadding(
                (screenArray[0] * 0.267).toInt(),
                0,
                (screenArray[0] * 0.267).toInt(),
                0
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.vp2Article.setPageTransformer(GalleryTransformer(1F))
        val articleAdapter = CollectAdapter<ArticleBean>(context)
        binding.vp2Article.adapter = articleAdapter

        binding.vp2Video.getRecyclerView()?.apply {
            clipToPadding = false
            setPadding(
                (screenArray[0] * 0.267).toInt(),
                0,
                (screenArray[0] * 0.267).toInt(),
                0
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.vp2Video.setPageTransformer(GalleryTransformer(1F))
        val videoAdapter = CollectAdapter<BeautifulBean>(context)
        videoAdapter.setType(CollectAdapter.Type.VIDEO)
        binding.vp2Video.adapter = videoAdapter

        binding.vp2Building.getRecyclerView()?.apply {
            clipToPadding = false
            setPadding(
                (screenArray[0] * 0.267).toInt(),
                0,
                (screenArray[0] * 0.267).toInt(),
                0
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.vp2Building.setPageTransformer(GalleryTransformer(1F))
        val buildingAdapter = CollectAdapter<SearchBean>(context)
        binding.vp2Building.adapter = buildingAdapter

        binding.vp2Knowledge.getRecyclerView()?.apply {
            clipToPadding = false
            setPadding(
                (screenArray[0] * 0.267).toInt(),
                0,
                (screenArray[0] * 0.267).toInt(),
                0
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.vp2Knowledge.setPageTransformer(GalleryTransformer(1F))
        val knowledgeAdapter = CollectAdapter<BeautifulBean>(context)
        knowledgeAdapter.setType(CollectAdapter.Type.KNOWLEDGE)
        binding.vp2Knowledge.adapter = knowledgeAdapter
    }

    /**
     * The adapter cast is unchecked and needs initVp to have run first; a null adapter here
     * throws. Each update method follows the same steps: show own pager, hide the rest, update the
     * adapter, reset the page, toggle the empty state.
     */
    private fun updateBeautiful() {
        rvList.forEach { rv ->
            if (rv.id == binding.vp2Beautiful.id) {
                rv.show()
            } else {
                rv.gone()
            }
        }
        (binding.vp2Beautiful.adapter as CollectAdapter<BeautifulBean>).update(
            beautifulList
        )
        // Each time the tab is shown, the pager goes back to the first page.
        binding.vp2Beautiful.setCurrentItem(0)
        // flEmpty is shared by all six categories, so its visibility reflects whichever update
        // method ran last.
        if (beautifulList.isEmpty()) {
            binding.vp2Beautiful.gone()
            binding.flEmpty.show()
        } else {
            binding.vp2Beautiful.show()
            binding.flEmpty.gone()
        }
    }

    private fun updateAnswer() {
        rvList.forEach { rv ->
            if (rv.id == binding.vp2Answer.id) {
                rv.show()
            } else {
                rv.gone()
            }
        }
        (binding.vp2Answer.adapter as CollectAdapter<AnswerBean>).update(answerList)
        // Back to the first answer card whenever this tab is shown.
        binding.vp2Answer.setCurrentItem(0)
        if (answerList.isEmpty()) {
            binding.vp2Answer.gone()
            binding.flEmpty.show()
        } else {
            binding.vp2Answer.show()
            binding.flEmpty.gone()
        }
    }

    private fun updateArticle() {
        rvList.forEach { rv ->
            if (rv.id == binding.vp2Article.id) {
                rv.show()
            } else {
                rv.gone()
            }
        }
        (binding.vp2Article.adapter as CollectAdapter<ArticleBean>).update(articleList)
        binding.vp2Article.setCurrentItem(0)
        // An empty article list hides the pager so that only the shared placeholder shows.
        if (articleList.isEmpty()) {
            binding.vp2Article.gone()
            binding.flEmpty.show()
        } else {
            binding.vp2Article.show()
            binding.flEmpty.gone()
        }
    }

    private fun updateVideo() {
        rvList.forEach { rv ->
            if (rv.id == binding.vp2Video.id) {
                rv.show()
            } else {
                rv.gone()
            }
        }
        (binding.vp2Video.adapter as CollectAdapter<BeautifulBean>).update(
            videoList
        )
        binding.vp2Video.setCurrentItem(0)
        // Empty video data shows the same placeholder as the other categories.
        if (videoList.isEmpty()) {
            binding.vp2Video.gone()
            binding.flEmpty.show()
        } else {
            binding.vp2Video.show()
            binding.flEmpty.gone()
        }
    }

    private fun updateBuilding() {
        rvList.forEach { rv ->
            if (rv.id == binding.vp2Building.id) {
                rv.show()
            } else {
                rv.gone()
            }
        }
        (binding.vp2Building.adapter as CollectAdapter<SearchBean>).update(
            buildingList
        )
        // The building pager resets to page 0 in the same way as the others.
        binding.vp2Building.setCurrentItem(0)
        if (buildingList.isEmpty()) {
            binding.vp2Building.gone()
            binding.flEmpty.show()
        } else {
            binding.vp2Building.show()
            binding.flEmpty.gone()
        }
    }

    private fun updateKnowledge() {
        rvList.forEach { rv ->
            if (rv.id == binding.vp2Knowledge.id) {
                rv.show()
            } else {
                rv.gone()
            }
        }
        (binding.vp2Knowledge.adapter as CollectAdapter<BeautifulBean>).update(
            knowledgeList
        )
        binding.vp2Knowledge.setCurrentItem(0)
        // The knowledge tab, index 5, is the last branch of setLookText.
        if (knowledgeList.isEmpty()) {
            binding.vp2Knowledge.gone()
            binding.flEmpty.show()
        } else {
            binding.vp2Knowledge.show()
            binding.flEmpty.gone()
        }
    }

    /**
     * Builds the category menu. A tap records analytics, stores the new mPosition, marks only the
     * tapped item as selected, refreshes the menu and redraws through setLookText.
     */
    private fun initMenu() {
        binding.rvMenu.initRV(0)
        val adapter = AnswerQuestionBankMenuAdapter(context)
        adapter.setOption(2)
        binding.rvMenu.adapter = adapter
        // The listener is set before menuList is filled. This works because menuList is only read
        // when a tap arrives.
        adapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                submitDataAcquisition(31, menuList[position].tagCategoryName)
                mPosition = position
                // Clears every other selection, so exactly one item stays highlighted.
                menuList.forEachIndexed { index, bean ->
                    bean.select = index == position
                }
                adapter.update(menuList)
                setLookText(position)
            }
        })
        menuTextList.forEach {
            val bean = AnswerBean()
            bean.tagCategoryName = it
            menuList.add(bean)
        }
        // The standard List.first() selects the first item to match the initial mPosition of 0. It
        // cannot throw here because the loop above always adds six items.
        menuList.first().select = true
        adapter.update(menuList)
    }

    /**
     * Sets the "view all" label for the category and then runs its update method. A position
     * outside 0 to 5 would throw on menuTextList before the when is reached.
     */
    private fun setLookText(position: Int) {
        binding.tvLook.text = "查看全部收藏${menuTextList[position]}"
        when (position) {
            0 -> updateBeautiful()
            1 -> updateAnswer()
            2 -> updateArticle()
            3 -> updateVideo()
            4 -> updateBuilding()
            5 -> updateKnowledge()
        }
    }

    /**
     * The order matches the category indices, though the update methods identify pagers by view
     * id, not by position in this list.
     */
    private fun prepareVp2() {
        rvList.add(binding.vp2Beautiful)
        rvList.add(binding.vp2Answer)
        rvList.add(binding.vp2Article)
        rvList.add(binding.vp2Video)
        rvList.add(binding.vp2Building)
        rvList.add(binding.vp2Knowledge)
    }
}
