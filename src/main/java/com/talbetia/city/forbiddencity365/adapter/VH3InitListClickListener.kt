/*
 * Handles taps on keyword items by recording data-acquisition event 15 with the tapped tag name,
 * then opening BeautifulListShowActivity as a search for that tag. first is a top-level timestamp
 * from util that this handler reads and updates.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.app.Activity
import android.view.View
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.first
import org.jetbrains.anko.startActivity

class VH3InitListClickListener(private val adapter: BeautifulKeywordAdapter,private val vh: BeautifulPictureAdapter.VH3):ViewClickListener{
    override fun click(v: View, position: Int) {
        // The event is recorded on every tap, including taps the debounce ignores.
        submitDataAcquisition(15, adapter.list[position].tagName)
        // Ignore repeated taps within 500 ms
        if (System.currentTimeMillis() - first > 500){
            // The timestamp is refreshed only when the activity is actually started.
            first = System.currentTimeMillis()
            (vh.mContext as Activity).startActivity<BeautifulListShowActivity>("intentType" to "intentType_searchKey", "intentType_searchKey" to adapter.list[position].tagName,"intentTitleText" to adapter.list[position].tagName)
        }
    }
}
