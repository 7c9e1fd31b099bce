/*
 * Binds photo search results to item_search_beautiful rows in a RecyclerView. The image comes
 * either from a ready-made square share URL or from the raw photo URL with an image/crop query
 * that cuts a square out of it. Comma-separated photoTagName values become tag chips, and addTag
 * rebuilds them for each bind. The first row also gets a leading 15dp margin.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView

class SearchBeautifulAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {

    override fun getLayoutId() = R.layout.item_search_beautiful

    override fun holder(holder: VH, position: Int) {
        val llRoot = holder.get<View>(R.id.llRoot, true)
        val ivPic = holder.get<ImageView>(R.id.ivPic, true)
        val tvName = holder.get<TextView>(R.id.tvName, true)
        val llTagContainer = holder.get<LinearLayout>(R.id.llTagContainer, false)

        // The margin is set in both branches because views are recycled, so a view that was first
        // at position 0 must lose its 15dp offset when reused elsewhere. Assigning layoutParams
        // back applies the change.
        val flRoot = holder.get<FrameLayout>(R.id.flRoot, true)
        val layoutParams = flRoot.layoutParams as RecyclerView.LayoutParams
        if (position == 0) {
            layoutParams.leftMargin = dip2px(15f)
        } else {
            layoutParams.leftMargin = 0
        }
        flRoot.layoutParams = layoutParams

        bean?.let {
            var netUrl = ""
            // shareSquareUrl takes priority and is loaded without cropping. photoUrl is only used
            // when shareSquareUrl is empty. If both are empty, no image is requested.
            if (it.shareSquareUrl.isNotEmpty()) {
                getBitmap("https://media.example" + it.shareSquareUrl) { bitmap ->
                    ivPic.setImageBitmap(bitmap)
                }
            } else if (it.photoUrl.isNotEmpty()) {
                // Square crop along the longer side; cutPosition 1 = start, 2 = center, 3 = end
                if (it.photoWidth > it.photoHeight) {
                    // For a landscape photo the square side is the height. For example, with
                    // 1200x800: cutPosition 1 gives x_0, cutPosition 2 gives x_200 (600-400), and
                    // cutPosition 3 gives x_400. Each case crops w_800,h_800.
                    netUrl = when (it.cutPosition) {
                        1 -> {
                            "https://media.example" + it.photoUrl +
                                    "?x-oss-process=image/crop,x_0,y_0,w_${it.photoHeight},h_${it.photoHeight}"
                        }
                        2 -> {
                            val offset = it.photoWidth / 2 - it.photoHeight / 2
                            "https://media.example" + it.photoUrl +
                                    "?x-oss-process=image/crop,x_$offset,y_0,w_${it.photoHeight},h_${it.photoHeight}"
                        }
                        3 -> {
                            val offset = it.photoWidth - it.photoHeight
                            "https://media.example" + it.photoUrl +
                                    "?x-oss-process=image/crop,x_$offset,y_0,w_${it.photoHeight},h_${it.photoHeight}"
                        }
                        else -> {
                            ""
                        }
                    }
                } else {
                    // This branch also takes square photos, where every offset works out to 0. For
                    // portrait 800x1200 the shift is on y: 0, 200 or 400, with a crop of
                    // w_800,h_800. Any other cutPosition yields an empty URL.
                    netUrl = when (it.cutPosition) {
                        1 -> {
                            "https://media.example" + it.photoUrl +
                                    "?x-oss-process=image/crop,x_0,y_0,w_${it.photoWidth},h_${it.photoWidth}"
                        }
                        2 -> {
                            val offset = it.photoHeight / 2 - it.photoWidth / 2
                            "https://media.example" + it.photoUrl +
                                    "?x-oss-process=image/crop,x_0,y_$offset,w_${it.photoWidth},h_${it.photoWidth}"
                        }
                        3 -> {
                            val offset = it.photoHeight - it.photoWidth
                            "https://media.example" + it.photoUrl +
                                    "?x-oss-process=image/crop,x_0,y_$offset,w_${it.photoWidth},h_${it.photoWidth}"
                        }
                        else -> {
                            ""
                        }
                    }
                }
                // The crop URL built above, or an empty string for an unknown cutPosition, is
                // handed to setNetUrl for ivPic.
                setNetUrl(netUrl, ivPic)
            }
            tvName.text = it.photoAddress

            // The tag container is hidden when there are no tags and shown again otherwise, so a
            // reused row never keeps a stale visibility.
            if (it.photoTagName.isEmpty()) {
                gone(llTagContainer)
            } else {
                show(llTagContainer)
                val tagList: MutableList<String> = if(it.photoTagName.contains(",")) {
                    it.photoTagName.split(",").toMutableList()
                } else {
                    mutableListOf<String>(it.photoTagName)
                }

                // Each tag string is wrapped in a fresh BeautifulBean, with only tagName set, so
                // that addTag can read it.
                val beanList = arrayListOf<BeautifulBean>()
                for (tag in tagList) {
                    BeautifulBean().apply {
                        tagName = tag
                        beanList.add(this)
                    }
                }

                addTag(beanList,llTagContainer)
            }
        }
    }

    /**
     * Clears the container first, so that chips from a previous bind of this reused row are not
     * duplicated. It then adds one fixed-height NormalTextView chip per accepted tag. A null list
     * leaves the container empty.
     */
    private fun addTag(list: MutableList<BeautifulBean>?, layout1: LinearLayout) {
        layout1.removeAllViews()
        var count = 0
        list?.forEachIndexed { index,bean ->
            count  += bean.tagName.length
            // count is a running total of tag lengths, and skipped tags are counted too. The first
            // tag is always shown. Later tags are shown only while the total stays under 6. For
            // example, "ab", "cde", "f" give totals 2, 5 and 6, so only the first two appear.
            if(count < 6 || index <= 0){
                val view  = NormalTextView(mContext)
                view.minWidth = dip2px(45f)
                view.height = dip2px(20f)
                view.gravity = Gravity.CENTER
                view.text = bean.tagName
                view.textSize = 12f
                view.setTextColor(mContext.getColor(R.color.c_d09250))
                view.setPadding(dip2px(10f), 0, dip2px(10f), 0)
                view.setBackgroundResource(R.drawable.bg_search_beautiful_tag1)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    dip2px(20f)
                )
                layoutParams.rightMargin = dip2px(4f)
                view.layoutParams = layoutParams
                layout1.addView(view)
            }
        }
    }
}
