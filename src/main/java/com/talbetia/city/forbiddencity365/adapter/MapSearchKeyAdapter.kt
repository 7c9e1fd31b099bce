/*
 * Lists search results and colours the first match of the key set by setKey in each result.
 * Binding reads the key, so set it before the list is bound.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.View
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter

class MapSearchKeyAdapter(context: Context) : BaseAdapter<String>(context) {

    private var key: String = ""

    fun setKey(k: String) {
        key = k
    }

    override fun getLayoutId() = R.layout.item_map_search_key

    override fun holder(holder: VH, position: Int) {
        holder.get<View>(R.id.flRoot, true)
        val tvResult = holder.get(R.id.tvResult, true) as TextView
        val data = bean
        // Example: for result "Hall of Supreme Harmony" with key "Harmony", indexOf gives 16 and
        // characters 16..23 are coloured. An empty key matches at 0 with a zero-length span, so
        // nothing is coloured.
        if (null != data && data.contains(key)) {
            val s = SpannableString(data)
            s.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.c_d09250)),
                data.indexOf(key), data.indexOf(key) + key.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvResult.text = s
        } else {
            // A null item shows as empty text.
            tvResult.text = data ?: ""
        }
    }
}
