/*
 * Lays out photo records in a staggered grid, sizing each photo cell from the image's aspect
 * ratio. loadMore queues a page in mPending and starts request, which asks the image service for
 * one record's info at a time and stores width and height on the bean. When the chain reaches the
 * page's last index, the page leaves mPending, is appended to datas, and the CompletedImageInfo
 * listener is told. bindView sets the cell width to half the usable screen width. It takes the
 * height from the stored sizes or, when they are 0, measures a resized download first. clear()
 * empties both lists, so chains still running never append.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atech.staggedrv.StaggedAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.bean.PictureListBean
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.screenArray
import com.talbetia.city.forbiddencity365.utils.setNetUrl
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView
import user.Constant

class PictureListAdapter1(context: Context) : StaggedAdapter<PictureListBean.DataBean.RecordsBean>(context) {

    private val mContext = context
    private var mType: Int = 0
    private var mListener: ViewClickListener? = null//点击事件
    private var mCompletedImageInfo: CompletedImageInfo? = null
    /** Pages whose sizes are still being fetched. clear() drops them, so they are never appended. */
    private val mPending = mutableListOf<List<PictureListBean.DataBean.RecordsBean>>()

    /**
     * JSON shape of the image info reply: ImageWidth and ImageHeight each hold a nested object
     * whose value is the size as text.
     */
    class OSSINFO {
        var ImageHeight: OSSINFO? = null
        var ImageWidth: OSSINFO? = null
        var value: String = ""
    }

    /**
     * Called after each page is appended to datas.
     */
    interface CompletedImageInfo {
        fun complete()
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAddress: TextView? = itemView.findViewById(R.id.tv_address)
        var llRoot: LinearLayout? = itemView.findViewById(R.id.llRoot)
        var imagePhoto: RoundedImageView? = itemView.findViewById(R.id.image_photo)
        var imgCollection: ImageView? = itemView.findViewById(R.id.image_collection)
        var rl_collection: RelativeLayout? = itemView.findViewById(R.id.rl_collection)
        var rlBottom: RelativeLayout? = itemView.findViewById(R.id.rlBottom)
    }

    //一个情况是第一次一个item都没加时clear
    fun clear() {
        // Count is read before clearing so the removal notice covers every row that was shown.
        val count = datas.size
        datas.clear()
        mPending.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * 间接递归请求阿里接口返回宽高保存到bean中
     * @index 游标，递归每次准备请求的下标，每请求完成加一
     * **/
    private fun request(argList: List<PictureListBean.DataBean.RecordsBean>, index: Int = 0) {
        // Ends the chain at the page's last index, or at once for an empty page. Example: for a
        // page of 3, requests run for indices 0 and 1, then index 2 appends all 3 records; records
        // whose sizes stay 0 are measured in bindView.
        if (index == argList.size - 1 || argList.isEmpty()) {
            if (!mPending.remove(argList)) return
            datas.apply {
                // The old size is the position where the new rows start.
                val totalSize = size
                addAll(argList)
                notifyItemRangeInserted(totalSize, argList.size)
            }
            mCompletedImageInfo?.complete()
        } else {
            // Requests run one at a time, each started when the previous one ends. If a request
            // fails, or its body does not parse, that record keeps size 0 (bindView measures it)
            // and the chain goes on.
            OkGo.get<String>("${Constant.PICTURE_URL}${argList[index].photoUrl}?x-oss-process=image/info")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        runCatching { gson.fromJson(response?.body(), OSSINFO::class.java) }.getOrNull()
                            ?.also { osinfo ->
                                osinfo.ImageWidth?.also { argList[index].picWidth = if (it.value.isNullOrEmpty()) 0 else it.value.toInt() }
                                osinfo.ImageHeight?.also { argList[index].picHeight = if (it.value.isNullOrEmpty()) 0 else it.value.toInt() }
                            }
                        request(argList, index + 1)
                    }

                    override fun onError(response: Response<String>?) {
                        request(argList, index + 1)
                    }
                })
        }
    }

    /**
     * Adds nothing to datas directly; the rows appear only when request finishes the page.
     */
    override fun loadMore(datas: MutableList<PictureListBean.DataBean.RecordsBean>) {
        mPending.add(datas)
        request(datas)
    }

    fun setCompletedImageInfo(listener: CompletedImageInfo) {
        mCompletedImageInfo = listener
    }

    fun setType(type: Int) {
        mType = type
    }

    override fun addViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_picture_list, parent, false))

    override fun bindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bean = datas[position]
        val holder = (viewHolder as MyHolder)
        if (bean.collection == 1)
            holder.imgCollection?.background = mContext.resources.getDrawable(R.mipmap.collection_icon_4)
        else
            holder.imgCollection?.background = mContext.resources.getDrawable(R.mipmap.collection_icon_3)
        // Type 1 hides the bottom bar and rounds all four corners; other types keep the bar and
        // round only the top corners.
        if (mType == 1) {
            holder.rlBottom?.gone()
            holder.imagePhoto?.cornerRadius = 10f.dip2px().toFloat()
        } else {
            holder.rlBottom?.show()
            holder.imagePhoto?.setCornerRadius(10f.dip2px().toFloat(), 10f.dip2px().toFloat(), 0f, 0f)
        }

        holder.tvAddress?.text = bean.photoAddress
        // The click reports the position captured when this row was bound.
        holder.rl_collection?.vClick {
            mListener?.click(
                holder.rl_collection!!, position
            )
        }
        holder.imagePhoto?.vClick { mListener?.click(holder.imagePhoto!!, position) }
        // Cell width in pixels is half of screenArray[0] after 48dp is taken off, in integer math.
        // Example: 1080 with 48dp = 144px gives (1080 - 144) / 2 = 468.
        val imgWidth = (screenArray[0] - 48f.dip2px()) / 2
        val layoutParams = holder.imagePhoto?.layoutParams!!
        val photoUrl = "${Constant.PICTURE_URL}${bean.photoUrl}"
        // The tag lets the Glide callback check that this holder still shows this bean after it
        // has been recycled.
        holder.itemView.setTag(R.id.llRoot, photoUrl)
        //之前已经计算好的宽高
        if (bean.picHeight == 0 || bean.picWidth == 0)
            Glide.with(mContext).asDrawable().load("${Constant.PICTURE_URL}${bean.photoUrl}?x-oss-process=image/resize,w_${imgWidth},m_lfit")
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (holder.itemView.getTag(R.id.llRoot) != photoUrl) return
                        val drawableWidth = resource.intrinsicWidth
                        val drawableHeight = resource.intrinsicHeight
                        // Keeps the drawable's aspect ratio at the cell width: a 468 x 702
                        // drawable gives 702 * 468 / 468 = 702.
                        val imageHeight = drawableHeight * imgWidth / drawableWidth
                        layoutParams.width = imgWidth
                        layoutParams.height = imageHeight
                        holder.imagePhoto?.layoutParams = layoutParams
                        // Saving the size sends later binds of this bean to the else branch
                        // without a download.
                        bean.picWidth = imgWidth
                        bean.picHeight = imageHeight
                        "${Constant.PICTURE_URL}${bean.photoUrl}".setNetUrl(holder.imagePhoto!!)
                    }
                })
        else {
            // Scales the stored sizes to the cell: picWidth 1200 and picHeight 1800 with width 468
            // give 1800 * 468 / 1200 = 702.
            val imageHeight = bean.picHeight * imgWidth / bean.picWidth
            layoutParams.width = imgWidth
            layoutParams.height = imageHeight
            holder.imagePhoto?.layoutParams = layoutParams
            "${Constant.PICTURE_URL}${bean.photoUrl}?x-oss-process=image/resize,w_${imgWidth},m_lfit"
                .setNetUrl(holder.imagePhoto!!)
        }
    }

    fun setViewClick(listener: ViewClickListener) {
        mListener = listener
    }
}
