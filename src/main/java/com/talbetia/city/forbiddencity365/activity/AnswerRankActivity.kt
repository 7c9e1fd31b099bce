/*
 * Shows today's answer ranking. init sets up the title, then builds the list with an
 * AnswerRankAdapter before requesting data. That order matters because the success callback casts
 * rvRank's adapter to AnswerRankAdapter and would fail if the request were made first.
 */
package com.talbetia.city.forbiddencity365.activity

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.AnswerRankAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.RankBean
import com.talbetia.city.forbiddencity365.databinding.ActivityAnswerRankBinding
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick

/**
 * 每日答题排行
 */
class AnswerRankActivity : BaseActivity<ActivityAnswerRankBinding>() {
    override fun layoutId() = ActivityAnswerRankBinding.inflate(layoutInflater).apply { binding = this }.root

    override fun init() {
        binding.title.setTitle("每日答题")
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.tvRankText.bold()

        initList()
        getRankList()
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
    }

    private fun getRankList() {
        val url = "https://appapis.example/museum/zjctopicanswer/getTodayRankList?"
        val params = HashMap<String, String>().apply {
            // Asks the server for the first 20 ranking entries.
            put("num", "20")
        }
        Post.get(url, params, object : CallBack<List<RankBean>>() {
            override fun success(data: List<RankBean>?) {
                // A null result leaves the list as it is; a non-null list is handed to the
                // adapter's update.
                data?.let {
                    (binding.rvRank.adapter as AnswerRankAdapter).update(it)
                }
            }

            override fun fail(error: String) {
                // The error text is passed unchanged to td, and the list keeps its current
                // contents.
                td(error)
            }
        })
    }

    private fun initList() {
        binding.rvRank.initRV(1)
        binding.rvRank.adapter = AnswerRankAdapter(this)
    }
}
