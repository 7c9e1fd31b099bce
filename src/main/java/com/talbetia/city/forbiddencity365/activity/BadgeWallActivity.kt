/*
 * Loads the user's medals grouped by category and shows them in a single-column list. init sets up
 * the title, the back button and the adapter before the request, because the success callback
 * casts rvList.adapter to BadgeWallAdapter. Each successful response replaces list completely. Any
 * group with no items is given one placeholder entry, so the adapter always has a row to draw for
 * it. On failure the list keeps its current contents.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BadgeWallAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.databinding.ActivityBadgeWallBinding
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick

class BadgeWallActivity : BaseActivity<ActivityBadgeWallBinding>() {

    override fun layoutId(): View {
        binding = ActivityBadgeWallBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        binding.title.line.show()
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.title.setTitle("徽章墙")
        binding.tvBadgeText.bold()
        // The back button is wired here, which is why click() is left empty.
        binding.title.back.vClick { finish() }
        initList()
        getBadgeList()
    }

    override fun click() {}

    private fun getBadgeList() {
        // Sent with an empty parameter map, with no paging.
        Post.get("https://api.museum.example/app/zjcUserMedal/getListByGroup?", hashMapOf(),
            object : CallBack<List<BadgeBean>>() {
                override fun success(data: List<BadgeBean>?) {
                    if (data != null) {
                        // Clearing before adding keeps repeated loads from duplicating groups.
                        list.clear()
                        list.addAll(data)
                        // 无数据处理
                        list.forEach {
                            // A null groupList and an empty groupList both count as having no
                            // data.
                            val ok = it.groupList.isNullOrEmpty()
                            if (ok) {
                                // The placeholder carries noData = true, the name "暂未获得" and
                                // hasObtain = 2, which the adapter can use to draw it differently
                                // from real medals.
                                val noData = BadgeBean().apply {
                                    this.noData = true
                                    this.medalName = "暂未获得"
                                    this.hasObtain = 2
                                }
                                val list_ = mutableListOf<BadgeBean>()
                                list_.add(noData)
                                // This replaces the group's items on the same bean that list
                                // holds, and list is what is passed to the adapter.
                                it.groupList = list_
                            }
                        }
                        // 刷新 UI
                        (binding.rvList.adapter as BadgeWallAdapter).update(list)
                    }
                }

                override fun fail(error: String) {
                    error.td()
                }
            })
    }

    private val list = mutableListOf<BadgeBean>()
    private fun initList() {
        binding.rvList.initRV(1)
        binding.rvList.adapter = BadgeWallAdapter(this)
    }
}
