/*
 * Shows the result of an answering activity in one of two layouts, chosen by the "intentType"
 * string extra. Type "1" shows a ranking list decoded from JSON, and any other value, including a
 * missing one, shows a finish message and a text body. init sets up the ranking RecyclerView
 * before reading the extras, and click wires both back controls to close the screen.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.ActivityRankAdapter
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.databinding.ActivityAnswerTopicResultBinding
import com.talbetia.city.forbiddencity365.manager.replaceText1
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.google.gson.reflect.TypeToken

/**
 * 类说明：展示答题结果
 */
class AnswerTopicResultActivity : BaseActivity<ActivityAnswerTopicResultBinding>() {

    override fun layoutId(): View {
        binding = ActivityAnswerTopicResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        // Must run before the ranking branch, which casts rvRank's adapter to ActivityRankAdapter
        // and would fail if no adapter were set yet.
        initList()
        binding.tvMsg.typeface = App.instance.fzFace
        var intentType = intent.getStringExtra("intentType")
        binding.title.setBackRes(R.mipmap.ic_back)
        binding.tvRankText.bold()
        binding.tvActivityFinishText.bold()
        binding.title.setTitle(intent.getStringExtra("intentTitleText").toString())
        if (intentType == "1") {//排行
            gone(binding.llActivityResult)
            show(binding.llRank)
            // intentParam1 carries a JSON array of AnswerBean here, decoded into a mutable list
            // through a TypeToken so Gson keeps the element type.
            var rankList = gson.fromJson<MutableList<AnswerBean>>(
                intent.getStringExtra("intentParam1"),
                object : TypeToken<MutableList<AnswerBean>>() {}.type
            )

            (binding.rvRank.adapter as ActivityRankAdapter).update(rankList)
        } else {
            var msg = intent.getStringExtra("intentParam1")
            binding.tvActivityFinishText.text = msg
            var videoUrl = intent.getStringExtra("intentParam2")
            // Every occurrence of each replaceText1 entry becomes a blank line; a null
            // intentParam2 stays null through the safe calls.
            for (i in replaceText1) {
                videoUrl = videoUrl?.replace(i, "\n\n")
            }
            binding.tvMsg.text = videoUrl
            show(binding.llActivityResult)
            gone(binding.llRank)
        }
    }

    /**
     * Both back controls only finish this screen and return no result.
     */
    override fun click() {
        vClick(binding.tvBack) {//返回
            finish()
        }
        vClick(binding.title.back) {//返回
            finish()
        }
    }

    private fun initList() {
        binding.rvRank.initRV(1)
        binding.rvRank.adapter = ActivityRankAdapter(this@AnswerTopicResultActivity)
    }

}
