/*
 * Sends analytics events described in the asset data_acquisition.json, which is parsed once into
 * DABean and then reused. Each event is looked up by id.
 */
@file:JvmName("CommonCodeKt")

package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import com.talbetia.city.forbiddencity365.bean.DataAcquisitionBean
import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.readAssetsText
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent

//获取刘海高度
val mNotchHeight: Int get() = findPreference(CommonCode.SCREEN_TOP_MARGIN, 0)

private var DABean: DataAcquisitionBean? = null
//查询上报数据
private fun queryDA(action: () -> Unit) {
    if (DABean == null) {
        readAssetsText("data_acquisition.json").apply {
            DABean = Gson().fromJson(this, DataAcquisitionBean::class.java)
            action()
        }
    } else {
        action()
    }
}

private fun queryDataAcquisition(id: Int, action: (DataAcquisitionBean?) -> Unit) {
    queryDA {
        // Calls action exactly once: with the first entry whose id matches, or with null if
        // nothing was loaded or no entry has that id.
        DABean?.takeIf { it.data != null && it.data!!.any { d -> d.id == id } }?.apply {
            action(this.data?.first { p -> p.id == id })
        } ?: action(null)
    }
}

//提交数据
fun submitDataAcquisition(context: Context, id: Int, vararg values: Any) {
    queryDataAcquisition(id) {
        it?.apply {
            if (this.paramId.isNullOrEmpty()) {
                MobclickAgent.onEvent(context, this.eventId)
            } else {
                val value = HashMap<String, Any>()
                (this.paramId?.forEachIndexed { index, str ->
                    value[str] = values[index]
                })
                MobclickAgent.onEventObject(context, this.eventId, value)
            }
        }
    }
}
