/*
 * Search overlay for map points: typing into the embedded search title filters the point list by
 * house name and shows the matching names in a recycler list, and pressing the keyboard's search
 * key runs the same filter and reopens the list. getSearchResult is the shared path. It fetches
 * the full point list, keeps the names that contain the key and refills keyList, then hands the
 * matches to a callback and refreshes the adapter. Item clicks and cancel are forwarded to the
 * single listener set through setViewClick.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.talbetia.city.forbiddencity365.adapter.MapSearchKeyAdapter
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.LayoutMapSearchKeyViewBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.getMapPointList
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.goneKeyBoard
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.vClick

class MapSearchKeyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutMapSearchKeyViewBinding>(context, attributeSet, defInt) {

    private var mListener: ViewClickListener? = null
    private val keyList = arrayListOf<String>()
    /**
     * Counter that tags each getSearchResult call so that only the newest call's response is
     * applied.
     */
    private var searchSeq = 0

    init {
        binding = LayoutMapSearchKeyViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.search.showCancel()
        // Empty text hides the result panel without searching. Any other text highlights the key
        // in the adapter and filters; the cast relies on initKeyList having already installed the
        // adapter.
        binding.search.setAfterTextChange(object : SearchTitle.AfterTextChange {
            override fun after(key: String) {
                if (key.isNotEmpty()) {
                    binding.flSearchListContainer.show()
                    val adapter: MapSearchKeyAdapter = binding.rvList.adapter as MapSearchKeyAdapter
                    adapter.setKey(key)
                    getSearchResult(key) { searchList ->
                        submitDataAcquisition(
                            41,
                            key,
                            if (keyList.isNotEmpty()) "是" else "否",
                            if (searchList.isNotEmpty()) "true" else "false"
                        )
                    }
                } else
                    binding.flSearchListContainer.gone()
            }
        })
        binding.search.cancelClick {
            // The text is cleared before the listener hears of the cancel, which is reported with
            // position -1.
            binding.search.et.setText("")
            removeSelf()
            mListener?.click(binding.search, -1)
        }

        binding.vBg.vClick {
            removeSelf()
        }

        initKeyList()
    }

    private fun initKeyList() {
        binding.rvList.initRV(1)
        binding.rvList.adapter = MapSearchKeyAdapter(context).apply {
            setViewClick(object : ViewClickListener {
                // Forwards the item's view and position unchanged, then hides the panel.
                override fun click(v: View, position: Int) {
                    mListener?.click(v, position)
                    binding.flSearchListContainer.gone()
                }
            })
        }
    }

    fun setViewClick(listener: ViewClickListener) {
        mListener = listener
    }

    /**
     * Returns the live list, not a copy. It is cleared when each getSearchResult call starts and
     * refilled only when that call's response arrives.
     */
    fun getkeyList() = keyList

    val back get() = binding.search.back

    fun clearClick(action: () -> Unit) {
        binding.search.clickClear {
            action()
        }
    }

    fun searchClick(action: (key: String) -> Unit) {
        binding.search.et.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The caller gets the raw text, which may be empty. With an empty key the filter
                // below matches every point, since every name contains the empty string.
                action.invoke(binding.search.et.text.toString())
                v.goneKeyBoard()
                getSearchResult(binding.search.et.text.toString()) {
                    binding.flSearchListContainer.show()
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }
    }

    fun getSearchResult(key: String, action: (pointList: List<SearchBean>) -> Unit) {
        keyList.clear()
        // Example: typing a, then ab, gives seq 1 and 2. If the response for 1 arrives after call
        // 2 has started, 1 != 2 and it is dropped, so results for a never replace those for ab.
        val seq = ++searchSeq
        getMapPointList { list ->
            if (seq != searchSeq) return@getMapPointList
            val result: MutableList<SearchBean> = arrayListOf()
            list.forEach {
                // Case-sensitive substring match. Each matching point goes into the result and its
                // name into keyList, so duplicate names appear twice.
                if (it.houseName.contains(key)) {
                    result.add(it)
                    keyList.add(it.houseName)
                }
            }
            // The callback runs before the empty-result message and before the adapter update, so
            // it sees results that are not yet on screen.
            action.invoke(result)

            if (result.isEmpty())
                t("没有搜索到结果，请重新输入其他关键字搜索")

            (binding.rvList.adapter as MapSearchKeyAdapter).update(keyList)
        }
    }
}
