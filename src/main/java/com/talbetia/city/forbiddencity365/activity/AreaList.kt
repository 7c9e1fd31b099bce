/*
 * Screen that shows area data in its single SpecificDataView, driven entirely by the launching
 * intent's "day", "id" and "location" extras. The view is put in day or non-day mode first. It
 * then loads data through getDataList2 in day mode and getDataList otherwise. reStart repeats that
 * mode-and-load step without redoing the header setup.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Bundle
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.widgets.mainVP.SpecificDataView
import kotlinx.android.synthetic.main.activity_area_list.*

class AreaList : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        dark()
        // Missing extras fall back to non-day mode and id 0.
        val isDay = intent.getBooleanExtra("day", false)
        val id = intent.getIntExtra("id", 0)
        sdv.day(isDay)
        sdv.showRedPoint(false)
        if (isDay) {
            sdv.getDataList2(id)
        } else {
            sdv.getDataList(id)
        }
        sdv.clickBack {
            finish()
        }
        sdv.setBg(android.R.color.transparent)
        sdv.showMid(true)
        // A missing "location" extra becomes the literal text "null", because toString on a null
        // String? returns that.
        sdv.setTitle(intent.getStringExtra("location").toString())
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_area_list
    }

    // Re-reads the same intent extras, so a restart reloads exactly what onCreate loaded.
    override fun reStart() {
        val isDay = intent.getBooleanExtra("day", false)
        val id = intent.getIntExtra("id", 0)
        sdv.day(isDay)
        sdv.showRedPoint(false)
        if (isDay) {
            sdv.getDataList2(id)
        } else {
            sdv.getDataList(id)
        }
    }
}
