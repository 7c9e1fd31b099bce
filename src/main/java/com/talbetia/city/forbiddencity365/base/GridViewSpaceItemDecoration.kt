/*
 * Item decoration that spaces grid cells by splitting each gap between the two neighbouring cells.
 * This gives every column the same total horizontal offset, up to integer rounding.
 */
package com.talbetia.city.forbiddencity365.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridViewSpaceItemDecoration(//列数
    var spanCount: Int,
    //item间距：像素
    var spacing: Int,
    //是否需要补齐边角：上下左右都补齐吗
    var includeEdge: Boolean,
    //是否为非首行设置顶部间距
    var includeTop: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //position是item在GridView中的位置
        val position = parent.getChildAdapterPosition(view)
        //计算item所在的列
        val column = position % spanCount
        if (includeEdge) { //是否需要补齐
            //左右间距按列均分，两侧补齐
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            //首行设置顶部间距，每个item设置底部间距
            if (position < spanCount) { // 首行补齐顶部
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else { //不需要补齐
            // The same case without edges gives 0/20, 10/10 and 20/0, so the inner gaps stay 30
            // and the outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (includeTop && position >= spanCount) { // 首行不设置顶部
                outRect.top = spacing
            }
        }
    }

}
