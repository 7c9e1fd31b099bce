/*
 * Shows a full-screen filter panel whose entries come from two requests. Area records and photo
 * directories are merged with built-in style and season groups into one flat list, which is then
 * split into groups with child lists for the RecyclerView adapter. Callers load data with
 * getAreaList, which chains into getMoreList and then runs their action. areaConnection and
 * seasonConnection preselect choices from outside, taps on children toggle the same select flags,
 * and confirming copies child selections up to their groups before handing groupList to the
 * BtnClick listener.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.adapter.BeautifulMoreFilterAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.base.GridViewSpaceItemDecoration
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulMoreFilterViewBinding
import com.talbetia.city.forbiddencity365.interfaces.ChildViewClickListener
import com.talbetia.city.forbiddencity365.interfaces.ChildViewLongClickListener
import com.talbetia.city.forbiddencity365.manager.mNotchHeight
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.put
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick

class BeautifulMoreFilterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutBeautifulMoreFilterViewBinding>(context, attributeSet, defInt) {
    /**
     * Flat list of every entry, groups and children alike, linked by pid: entries with pid 0
     * become groups, and any other entry joins the group whose directoryId equals its pid.
     */
    private val list: ArrayList<BeautifulBean> = arrayListOf()
    /**
     * Groups built from list by prepareData, each holding its children in childFilterList; the
     * adapter renders this list and the confirm callback receives it.
     */
    internal val groupList: ArrayList<BeautifulBean> = arrayListOf()
    private var mBtnClick: BtnClick? = null
    /**
     * Set by a preset call and cleared by any tap on a child, so a second preset only partly
     * clears selections while the first preset's choice is still untouched.
     */
    private var areaConnection = false
    private var seasonConnection = false
    /**
     * Text of the child row the tip points at; it is compared for exact equality against TextViews
     * in the list.
     */
    private val TIP_TARGET_TEXT = "外朝东路"

    init {
        binding = LayoutBeautifulMoreFilterViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.llRoot.vClick { }

        binding.ivClose.vClick {
            removeSelf()
        }

        binding.tvReset.vClick {
            reset()
        }

        binding.tvSure.vClick {
            // sureData runs first so each group's select flag reflects its children before the
            // listener reads groupList.
            sureData()
            mBtnClick?.btnClick(groupList)
        }

        binding.flTipRoot.vClick {
            gone(binding.flTipRoot)
        }

        binding.tvFilterText.bold()
        // Moves the top menu down by the notch height so it sits below the display cutout.
        val params = binding.flTopMenu.layoutParams as LinearLayout.LayoutParams
        params.topMargin = mNotchHeight
        binding.flTopMenu.layoutParams = params
        initList()
    }

    override fun addSelf2View(): BaseFrameView<LayoutBeautifulMoreFilterViewBinding> {
        // The counter starts at 0, so the tip appears on the first opening and then on the 21st,
        // 41st and so on; it goes up by one on every opening.
        val tipCount = findPreference("BEAUTIFUL_FILTER_TIP_COUNT", 0)
        if (tipCount % 20 == 0) setTipLocation()
        put(tipCount + 1, "BEAUTIFUL_FILTER_TIP_COUNT")
        return super.addSelf2View()
    }

    private fun setTipLocation() {
        show(binding.flTipRoot)
        // Waits for layout because RecyclerView only holds views for rows on screen; if the target
        // row is not among them, the list scrolls to the area group and waits for one more
        // pre-draw before searching again.
        binding.rvFilter.doOnPreDraw {
            val areaText = binding.rvFilter.findChildByText(TIP_TARGET_TEXT)
            if (areaText == null) {
                val areaIndex = groupList.indexOfFirst { it.directoryId == -1 }
                if (areaIndex >= 0) {
                    binding.rvFilter.scrollToPosition(areaIndex)
                    binding.rvFilter.doOnPreDraw {
                        setTipY(binding.rvFilter.findChildByText(TIP_TARGET_TEXT))
                    }
                    return@doOnPreDraw
                }
            }
            setTipY(areaText)
        }
    }

    /**
     * Both positions are taken in window coordinates, so their difference places the tip inside
     * flTipRoot level with the target; with no target the tip goes 40dp below the top of the list.
     */
    private fun setTipY(target: View?) {
        val rootLoc = intArrayOf(0, 0)
        binding.flTipRoot.getLocationInWindow(rootLoc)
        if (target != null) {
            val areaLoc = intArrayOf(0, 0)
            target.getLocationInWindow(areaLoc)
            binding.flTip.y = (areaLoc[1] - rootLoc[1] ).toFloat()
        } else {
            val listLoc = intArrayOf(0, 0)
            binding.rvFilter.getLocationInWindow(listLoc)
            binding.flTip.y = (listLoc[1] - rootLoc[1]).toFloat() + dip2px(40f)
        }
    }

    /**
     * Depth-first search over the currently attached rows only, returning the first TextView whose
     * text equals the given string; rows not on screen are never searched.
     */
    private fun RecyclerView.findChildByText(text: String): View? {
        fun dfs(view: View): View? {
            if (view is TextView) {
                if (view.text?.toString() == text) return view
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val result = dfs(view.getChildAt(i))
                    if (result != null) return result
                }
            }
            return null
        }

        for (i in 0 until childCount) {
            val result = dfs(getChildAt(i))
            if (result != null) return result
        }
        return null
    }


    /**
     * @param areaId 1 外朝，2 内廷
     */
    fun areaConnection(areaId: Int) {
        areaConnection = true
        // The first preset call resets everything. If the season preset is already applied, only
        // area children and children with pid > 0 are cleared, so the season choice is kept.
        if (!seasonConnection) {
            reset()
        } else {
            groupList.forEach { parent ->
                parent.childFilterList?.forEach { child ->
                    if (child.pid > 0 || child.pid == -1) child.select = false
                }
            }
        }

        // Nothing is applied when no area records were loaded, because the area group only exists
        // if the area request returned records. Children are matched by name prefix, so every area
        // whose name starts with the chosen prefix is selected.
        if (list.any { it.directoryId == -1 }) {
            groupList.find { it.directoryId == -1 }?.let { find ->
                find.childFilterList?.forEach { s ->
                    when (areaId) {
                        1 -> if (s.directoryName.startsWith("外朝")) s.select = true
                        2 -> if (s.directoryName.startsWith("内廷")) s.select = true
                    }
                }
            }
            (binding.rvFilter.adapter as BeautifulMoreFilterAdapter).update(groupList)
        }
    }

    /**
     * Selects only the season child whose id equals seasonId; season children are numbered 1 to 4
     * in prepareAreaData, so any other value leaves every season unselected.
     */
    fun seasonConnection(seasonId: Int) {
        seasonConnection = true
        // With an area preset active, only children with pid > 0 are cleared, keeping area (pid
        // -1) and style choices; season flags are all rewritten below anyway.
        if (!areaConnection) {
            reset()
        } else {
            groupList.forEach { parent ->
                parent.childFilterList?.forEach { child ->
                    if (child.pid > 0) child.select = false
                }
            }
        }

        // The season group is always built, so this only fails while list has not been loaded yet.
        if (list.any { it.directoryId == -2 }) {
            groupList.find { it.directoryId == -2 }?.let { find ->
                find.childFilterList?.forEach { find ->
                    find.select = find.id == seasonId
                }
            }
            (binding.rvFilter.adapter as BeautifulMoreFilterAdapter).update(groupList)
        }
    }

    fun setBtnClick(click: BtnClick) {
        mBtnClick = click
    }

    /**
     * Clears every group and child flag and redraws; the preset flags are left as they are.
     */
    fun reset() {
        groupList.forEach { group ->
            group.select = false
            group.childFilterList?.forEach { child ->
                child.select = false
            }
        }
        (binding.rvFilter.adapter as BeautifulMoreFilterAdapter).update(groupList)
    }

    /**
     * A group counts as selected when any child is; groups with a null child list keep their
     * previous flag.
     */
    private fun sureData() {
        groupList.forEach { group ->
            group.childFilterList?.let {
                group.select = it.any { it.select }
            }
        }
        removeSelf()
    }

    /**
     * True once a load has filled list; after prepareAreaData this holds even with no area
     * records, since style and season entries are always added.
     */
    fun haveData() = list.isNotEmpty()

    /**
     * Loads area records, then the built-in groups, then directories; action runs only after both
     * requests succeed, and on a failure the error is shown and action is not called.
     */
    fun getAreaList(action: () -> Unit) {
        Post.get("https://api.photo-archive.example/app/zjcareas/page",
            hashMapOf(),
            callBack = object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    if (data != null) {
                        // If the response has no records list, nothing further happens and
                        // getMoreList is not reached.
                        data.records?.let { records ->
                            list.clear()
                            list.addAll(records)
                            prepareAreaData()
                            getMoreList(action)
                        }
                    } else {
                        list.clear()
                        prepareAreaData()
                        getMoreList(action)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * Appends directories after the area and built-in entries, then builds groupList; a null or
     * empty response still builds the groups and runs action.
     */
    fun getMoreList(action: () -> Unit) {
        Post.get(
            "https://api.photo-archive.example/app/zjcPhotoDirectory/getAll?status=1",
            hashMapOf(),
            callBack = object : CallBack<List<BeautifulBean>>() {
                override fun success(data: List<BeautifulBean>?) {
                    data?.let {
                        if (it.isNotEmpty()) list.addAll(it)
                    }
                    prepareData()
                    action()
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    /**
     * Turns area records into children of the area group (pid -1) showing their name, then appends
     * the built-in groups: style with child ids 1-2, the area group only if records came, and
     * season with child ids 1-4.
     */
    private fun prepareAreaData() {
        // Checked before the built-in entries are added, since those would always make list
        // non-empty.
        val flag = list.isNotEmpty()
        list.forEach {
            it.pid = -1
            it.directoryName = it.name
        }
        var index = 0
        BeautifulBean().apply {
            pid = 0
            directoryId = -3
            directoryName = "样式"
            list.add(this)
            arrayOf("横版", "竖版").forEach { child ->
                index += 1
                BeautifulBean().apply {
                    id = index
                    pid = -3
                    directoryName = child
                }.let {
                    list.add(it)
                }
            }
        }

        if (flag) {
            BeautifulBean().apply {
                pid = 0
                directoryId = -1
                directoryName = "区域"
            }.let {
                list.add(it)
            }
        }

        index = 0
        BeautifulBean().apply {
            pid = 0
            directoryId = -2
            directoryName = "季节"
        }.let {
            list.add(it)
            arrayOf("春季", "夏季", "秋季", "冬季").forEach { child ->
                index += 1
                BeautifulBean().apply {
                    id = index
                    pid = -2
                    directoryName = child
                }.let {
                    list.add(it)
                }
            }
        }
    }

    private fun prepareData() {
        // Groups keep list order: style, area if present, season, then the directories that have
        // pid 0.
        groupList.addAll(list.filter { it.pid == 0 }.toMutableList())
        groupList.forEach { dad ->
            val sonList = list.filter { dad.directoryId == it.pid }.toMutableList()
            dad.childFilterList = sonList
        }

        (binding.rvFilter.adapter as BeautifulMoreFilterAdapter).update(groupList)
    }

    private fun initList() {
        binding.rvFilter.initRV(1).let {
            val gridViewSpaceItemDecoration = GridViewSpaceItemDecoration(1, dip2px(28f), false)
            binding.rvFilter.addItemDecoration(gridViewSpaceItemDecoration)
            BeautifulMoreFilterAdapter(context).apply {
                binding.rvFilter.adapter = this
                setChildViewClick(object : ChildViewClickListener {
                    override fun click(v: View, parentPosition: Int, childPosition: Int) {
                        // Any manual change cancels both presets, so the next preset call starts
                        // from a full reset.
                        areaConnection = false
                        seasonConnection = false
                        val parent = groupList[parentPosition]
                        val child = parent.childFilterList?.getOrNull(childPosition)
                        when (parent.directoryId) {
                            -3 -> {
                                // Style is single-choice. Example: with child 1 selected, tapping
                                // 2 clears all and selects 2 alone; tapping 2 again leaves none
                                // selected.
                                val flag = !(child?.select ?: false)
                                parent.childFilterList?.forEach { it.select = false }
                                child?.select = flag
                            }
                            else -> {
                                // Every other group is multi-select, so a tap toggles just that
                                // child.
                                child?.let { it.select = !it.select }
                            }
                        }
                        (binding.rvFilter.adapter as BeautifulMoreFilterAdapter).update(groupList)
                    }

                })
                setChildViewLongClick(object : ChildViewLongClickListener {
                    override fun click(v: View, parentPosition: Int, childPosition: Int) {
                        val parent = groupList[parentPosition]
                        // The built-in style and season groups have no server tags; areas are
                        // looked up by their id, directory children by their directoryId.
                        when (parent.directoryId) {
                            -2, -3 -> t("本类别无明细解释")
                            -1 -> {
                                parent.childFilterList?.let {
                                    getAreaTags(it[childPosition].directoryName, it[childPosition].id)
                                }
                            }
                            else -> {
                                parent.childFilterList?.let {
                                    getDirectoryTags(it[childPosition].directoryName,it[childPosition].directoryId )
                                }

                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * Builds a tag detail view with the pressed child's name and tags and shows it through its own
     * addSelf2View.
     */
    private fun createDetail(tagName: String, list: List<String>) {
        BeautifulMoreFilterTagDetail(context).apply {
            setData(tagName, list)
            addSelf2View()
        }
    }

    private fun getAreaTags(areaName: String, areaId: Int) {
        Post.get("https://api.photo-archive.example/app/zjcareas/getTagList?",
            hashMapOf("areaId" to areaId.toString()),
            callBack = object : CallBack<List<String>>() {
                // A null body does nothing; an empty list shows the no-detail message instead of
                // opening an empty panel.
                override fun success(data: List<String>?) {
                    data?.let {
                        if (it.isEmpty()) {
                            t("本类别无明细解释")
                        } else {
                            createDetail(areaName, data)
                        }

                    }
                }

                override fun fail(error: String) {
                    t(error)
                }
            })
    }

    private fun getDirectoryTags(
        directoryName: String,
        directoryId: Int
    ) {
        Post.get("https://api.photo-archive.example/app/zjcPhotoDirectory/getTagList?",
            hashMapOf("directoryId" to directoryId.toString()),
            callBack = object : CallBack<List<String>>() {
                // Same handling as getAreaTags, keyed by the child's directoryId.
                override fun success(data: List<String>?) {
                    data?.let {
                        if (it.isEmpty()) {
                            t("本类别无明细解释")
                        } else {
                            createDetail(directoryName, it)
                        }
                    }
                }

                override fun fail(error: String) {
                    t(error)
                }
            })
    }

    /**
     * Receives groupList after confirmation, with each group's select flag already set by
     * sureData.
     */
    interface BtnClick {
        fun btnClick(list: List<BeautifulBean>)
    }
}
