/*
 * An overlay that shows a title, content and source over a blurred background, and is dismissed by
 * tapping it. The setters return the view so they can be chained, and each keeps the current text
 * when given null or an empty string.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.layout_btn_detail.view.*

class BtnDetail @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView(context, attributeSet, defInt) {
    private val mView: View
    init {
        mView = View.inflate(context, R.layout.layout_btn_detail, null)
        addView(mView)
        // A tap anywhere on the root layout calls removeSelf.
        flRoot.vClick {
            removeSelf()
        }
    }
    
    fun setTitle(title: String?): BtnDetail {
        title?.takeIf { it.isNotEmpty() }?.apply { 
            tvTitle.text = this
        }
        return this
    }
    
    fun setContent(content: String?): BtnDetail {
        content?.takeIf { it.isNotEmpty() }?.apply {
            tvContent.text = this
        }
        return this
    }
    
    fun setFrom(from: String?): BtnDetail {
        from?.takeIf { it.isNotEmpty() }?.apply {
            tvFrom.text = this
        }
        return this
    }
    
    // Uses blur radius 25, against 15 in the agreement dialog, and returns nothing, so it has to
    // come last in a setter chain.
    fun setBluer(bitmap: Bitmap?) {
        Blurry.with(context)
            .radius(25)
            .sampling(10)
            .from(bitmap)
            .into(ivBg)
    }
}
