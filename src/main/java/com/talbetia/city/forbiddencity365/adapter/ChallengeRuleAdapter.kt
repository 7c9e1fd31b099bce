/*
 * Binds each CommonBean of the challenge score rule list to an item_challenge_score_rule row:
 * title, desc and btnText go into three text views, and the icon value is turned into a bitmap by
 * getImageFromAssets for the icon view. Nothing is bound when bean is null.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.show

class ChallengeRuleAdapter(context: Context) : BaseAdapter<CommonBean>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_challenge_score_rule
    }

    override fun holder(holder: VH, position: Int) {
        val tvName = holder.get<TextView>(R.id.tvName)
        val flRoot = holder.get<View>(R.id.flRoot, true)
        val ivIcon = holder.get<ImageView>(R.id.ivIcon, true)
        val tvDesc = holder.get<TextView>(R.id.tvDesc, true)
        val tvToTask = holder.get<TextView>(R.id.tvToTask, true)
        bean?.apply {
            tvName.text = title
            tvDesc.text = desc
            tvToTask.text = btnText
            ivIcon.setImageBitmap(icon.getImageFromAssets())
            // Both branches set visibility, so a row's task button never depends on what the view
            // showed before. An empty btnText hides the button with gone(), and any other text
            // shows it.
            if (btnText.isEmpty()) {
                tvToTask.gone()
            } else {
                tvToTask.show()
            }
        }
    }

}
