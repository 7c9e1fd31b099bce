/*
 * Parses a picture-info JSON body into BeautifulPictureAdapter.OSSINFO and passes the resulting
 * width and height to action. Nothing is called when the body or the parsed object is null.
 */
package com.talbetia.city.forbiddencity365.adapter

import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.screenArray
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class GetPicInfoCallback(private val action:(x:Int,y:Int)-> Unit):StringCallback(){
    override fun onSuccess(response: Response<String>?) {
        response?.body()?.let {
            gson.fromJson(it, BeautifulPictureAdapter.OSSINFO::class.java)?.apply {
                // Missing size info falls back to 0, an empty value to the screen size
                val x = if (ImageWidth==null)0 else if (ImageWidth!!.value.isNullOrEmpty()) screenArray[0] else ImageWidth!!.value.toInt()
                val y = if (ImageHeight==null)0 else if (ImageHeight!!.value.isNullOrEmpty()) screenArray[1] else ImageHeight!!.value.toInt()
                // A non-numeric size value makes toInt throw before action runs.
                action.invoke(x,y)
            }
        }
    }
}
