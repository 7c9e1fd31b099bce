/*
 * Draws page indicator dots, one per bean, showing the selected bean with the select image in the
 * chosen colour. Spacing depends on the list size: dots sit closer together when there are more
 * than five. The last dot gets no right margin, so the row ends flush.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.dip2px

class BeautifulPagePointAdapter(context: Context):BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId(): Int = R.layout.item_beautiful_page_point
    enum class PointColor{WHITE,GOLD}
    /**
     * Gold is the default. A change through setPointColor only affects rows bound after it.
     */
    private var mPointColor:PointColor = PointColor.GOLD
    fun setPointColor(pointColor: PointColor){
        mPointColor = pointColor
    }

    override fun holder(holder: VH, position: Int) {
        val ivPoint = holder.get<ImageView>(R.id.ivPoint)
        // The cast requires the dot's parent to be a FrameLayout.
        val lp = ivPoint.layoutParams as FrameLayout.LayoutParams

        //最后一个右边距为0 其他超过5个时10dp 否则15dp
        if(position<mList.size-1){
            // For example, with 6 beans dots 0 to 4 get 10dp and dot 5 gets 0; with 3 beans dots 0
            // and 1 get 15dp.
            if(mList.size>5){
                lp.rightMargin = dip2px(10f)
            }else{
                lp.rightMargin = dip2px(15f)
            }
        }else{
            lp.rightMargin = 0
        }
        ivPoint.layoutParams = lp

        // When bean is null the dot keeps its previous image.
        bean?.let {
            if(it.select){
                when(mPointColor){
                    PointColor.GOLD-> ivPoint.setImageResource(R.drawable.point_beautiful_select1)
                    PointColor.WHITE-> ivPoint.setImageResource(R.drawable.point_beautiful_select_white)
                }
            }else{
                when(mPointColor){
                    PointColor.GOLD-> ivPoint.setImageResource(R.drawable.point_beautiful_unselect1)
                    PointColor.WHITE-> ivPoint.setImageResource(R.drawable.point_beautiful_unselect_white)
                }
            }
        }
    }
}
