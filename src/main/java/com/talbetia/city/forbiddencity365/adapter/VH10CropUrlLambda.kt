/*
 * Given a picture's width and height, builds an OSS crop URL for the largest centred square and
 * loads it into the VH10 holder's ivPic. The offset and URL are written into shared Ref holders,
 * so the caller can read them afterwards.
 */
package com.talbetia.city.forbiddencity365.adapter

import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.setNetUrl
import kotlin.jvm.internal.Ref

class VH10CropUrlLambda(private val x: Ref.IntRef, private val url: Ref.ObjectRef<String>, private val bean: BeautifulBean, private val y: Ref.IntRef, private val thisApply: BeautifulPictureAdapter.VH10) : (Int, Int) -> Unit {
    // Crops the centred square of the picture and loads it
    override fun invoke(w: Int, h: Int) {
        // For example, with w=800 and h=600, x=400-300=100, giving x_100,y_0,w_600,h_600. When w
        // equals h, the else branch runs with offset 0.
        if (w > h) {
            x.element = w / 2 - h / 2
            url.element = "https://pictures.example" + bean.photoUrl + "?x-oss-process=image/crop," + "x_" + x.element + ",y_0," + "w_" + h + ",h_" + h
        } else {
            // Only y is updated here, so x keeps whatever value it already held.
            y.element = h / 2 - w / 2
            url.element = "https://pictures.example" + bean.photoUrl + "?x-oss-process=image/crop," + "x_0,y_" + y.element + ",w_" + w + ",h_" + w
        }
        setNetUrl(url.element, thisApply.ivPic)
    }
}
