/*
 * Renders collected items into the flContainer of item_collect, building the row's views in code
 * on each bind. The container is emptied first, and then the bean's runtime class picks the
 * content. A BeautifulBean becomes a full-size image whose source, overlay and tap action depend
 * on the adapter-wide type set through setType. AnswerBean, ArticleBean and SearchBean each become
 * a custom card that opens its own detail screen. Activity launches share the `first` timestamp,
 * so a tap within 500 ms of the last launch is ignored.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.ArticleDetailActivity
import com.talbetia.city.forbiddencity365.activity.BeautifulPictureDetailActivity
import com.talbetia.city.forbiddencity365.activity.BuildingDetailActivity
import com.talbetia.city.forbiddencity365.activity.SearchAnswerActivity
import com.talbetia.city.forbiddencity365.activity.VideoShowActivity
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.CollectAnswerCard
import com.talbetia.city.forbiddencity365.widget.CollectArticleView
import com.talbetia.city.forbiddencity365.widget.CollectBuildingView
import com.talbetia.city.forbiddencity365.widget.KnowledgeView
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.verticalMargin

/**
 * T is unconstrained, and holder dispatches on the runtime class of bean. A bean of any other
 * class leaves the row's container empty.
 */
class CollectAdapter<T>(context: Context) : BaseAdapter<T>(context) {

    /**
     * One value applies to the whole adapter. It only changes how BeautifulBean rows look and what
     * tapping them does.
     */
    enum class Type{
        IMAGE,
        VIDEO,
        KNOWLEDGE
    }

    /**
     * The click listeners read this field when tapped, not when bound, so changing it also changes
     * what taps do on rows already on screen.
     */
    private var type=Type.VIDEO /*默认是视频*/

    /**
     * No refresh happens here. Rows already bound keep their old image and overlay until they are
     * bound again.
     */
    fun setType(t: Type) {
        type = t
    }

    override fun getLayoutId(): Int {
        return R.layout.item_collect
    }



    override fun holder(holder: VH, position: Int) {
        val flContainer = holder.get<FrameLayout>(R.id.flContainer)
        // Every bind adds new children in code, so without this each rebind would stack fresh
        // views on top of the previous ones.
        flContainer.removeAllViews()
        bean?.apply {
            if (this is BeautifulBean) {
                val imageView=ImageView(mContext)
                imageView.layoutParams=FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.scaleType=ImageView.ScaleType.CENTER_CROP
                // Every source is a path appended to the media host. VIDEO and KNOWLEDGE always
                // load their own image field, with no empty check.
                if(this@CollectAdapter.type==Type.VIDEO) {
                    setNetUrl("https://media.example$videoImage", imageView)
                }else if(this@CollectAdapter.type==Type.KNOWLEDGE){
                    setNetUrl("https://media.example$knowledgeImage", imageView)
                }else{
                    // IMAGE uses shareSquareUrl when it is present and otherwise crops photoUrl.
                    // If both are empty, no image is requested.
                    if(shareSquareUrl.isNotEmpty()){
                        setNetUrl("https://media.example$shareSquareUrl", imageView)
                    }else{
                        if(photoUrl.isNotEmpty()){
                            /*裁剪一下*/
                            var netUrl=""
                            // The crop is a square whose side is the shorter dimension, passed in
                            // the x-oss-process crop parameter. For 1200x800 with cutPosition 2:
                            // x1 = 600 - 400 = 200, giving x_200,y_0,w_800,h_800. With cutPosition
                            // 3: x1 = 1200 - 800 = 400. Equal sides go to the portrait branch.
                            if(photoWidth>photoHeight){
                                /*横图, 裁剪原图*/
                                when(cutPosition){
                                    1->{/*取左边的*/
                                        netUrl="https://media.example${photoUrl}?x-oss-process=image/crop,x_0,y_0,w_" +
                                                "$photoHeight,h_$photoHeight"
                                    }
                                    2->{
                                        /*取中间的*/
                                        val x1=photoWidth/2-photoHeight/2
                                        netUrl="https://media.example${photoUrl}?x-oss-process=image/crop,x_${x1},y_0,w_" +
                                                "$photoHeight,h_$photoHeight"
                                    }
                                    3->{/*取右边的*/
                                        val x1=photoWidth-photoHeight
                                        netUrl="https://media.example${photoUrl}?x-oss-process=image/crop,x_${x1},y_0,w_" +
                                                "$photoHeight,h_$photoHeight"
                                    }
                                }
                            }else{
                                /*竖图*/
                                when(cutPosition){
                                    1->{/*取上的*/
                                        netUrl="https://media.example${photoUrl}?x-oss-process=image/crop,x_0,y_0,w_" +
                                                "$photoWidth,h_$photoWidth"
                                    }
                                    2->{/*取中间的*/
                                        // For 800x1200: y1 = 600 - 400 = 200, so the square
                                        // w_800,h_800 starts 200 px down. The halves use integer
                                        // division, so odd sizes round down.
                                        val y1=photoHeight/2-photoWidth/2
                                        netUrl="https://media.example${photoUrl}?x-oss-process=image/crop,x_0,y_${y1},w_" +
                                                "$photoWidth,h_$photoWidth"
                                    }
                                    3->{/*取下面的*/
                                        val y1=photoHeight-photoWidth
                                        netUrl="https://media.example${photoUrl}?x-oss-process=image/crop,x_0,y_${y1},w_" +
                                                "$photoWidth,h_$photoWidth"
                                    }
                                }
                            }
                            setNetUrl(netUrl, imageView)
                        }
                    }
                }
                // The branch is picked by the type at tap time, not at bind time.
                imageView.vClick {
                    when(this@CollectAdapter.type){
                        Type.IMAGE->{
                            val activity = mContext as Activity
                            // `first` comes from util and is shared by every row here. A second
                            // launch within 500 ms of the last one is dropped.
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                AnkoInternals.internalStartActivity(activity, BeautifulPictureDetailActivity::class.java, arrayOf("intentData" to this))
                            }
                        }
                        Type.VIDEO->{
                            // This call sits before the 500 ms check, so it runs on every tap,
                            // even when the activity launch is dropped.
                            submitDataAcquisition(50, videoId.toLong(), videoTitle)
                            val activity = mContext as Activity
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                AnkoInternals.internalStartActivity(activity, VideoShowActivity::class.java, arrayOf("intentData" to this))
                            }
                        }
                        // This path does not check `first`, so each tap builds and attaches a new
                        // KnowledgeView.
                        Type.KNOWLEDGE->{
                            val knowledgeView= KnowledgeView(imageView.context)
                            knowledgeView.setData(this)
                            knowledgeView.addSelf2View()
                        }
                    }
                }
                // The image is added before any overlay. A FrameLayout draws later children on
                // top, so the play icon and the label appear above the picture.
                flContainer.addView(imageView)
                // No vertical gravity is set, so the 47dp play icon sits in the top end corner.
                if(this@CollectAdapter.type==Type.VIDEO){
                    val playImg = ImageView(mContext)
                    val layoutParams = FrameLayout.LayoutParams(
                        dip2px(47f),
                        dip2px(47f)
                    )
                    playImg.setImageResource(R.mipmap.ic_pause)
                    layoutParams.gravity = Gravity.END
                    playImg.layoutParams = layoutParams
                    flContainer.addView(playImg)
                }else if(this@CollectAdapter.type==Type.KNOWLEDGE){
                    // The label is a horizontal row holding the vertical name and a thin line,
                    // placed 10dp from the end and 9dp from the top.
                    val container = LinearLayout(mContext)
                    container.orientation=LinearLayout.HORIZONTAL
                    container.gravity=Gravity.CENTER_VERTICAL
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity=Gravity.END
                    layoutParams.rightMargin=dip2px(10f)
                    layoutParams.topMargin=dip2px(9f)
                    container.layoutParams=layoutParams

                    val textView= FZTextView(mContext)
                    val layoutParams1 = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams1.verticalMargin = dip2px(5f)
                    textView.layoutParams=layoutParams1
                    // Each character goes on its own line, so "ABC" becomes "A\nB\nC" and the name
                    // reads top to bottom.
                    textView.text = knowledgeName.toCharArray().joinToString("\n") { it.toString() }
                    val view=ImageView(mContext)
                    // The line is 1dp wide and MATCH_PARENT tall inside a WRAP_CONTENT container,
                    // so it is as tall as the name text.
                    val layoutParams2 = LinearLayout.LayoutParams(
                        dip2px(1f),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    layoutParams2.leftMargin=dip2px(4f)
                    view.layoutParams=layoutParams2
                    view.backgroundColor = mContext.resources.getColor(R.color.c_d09250)

                    container.addView(textView)
                    container.addView(view)
                    flContainer.addView(container)
                }
            } else if (this is AnswerBean) {
                val collectAnswerCard=CollectAnswerCard(mContext)
                collectAnswerCard.setData(this)
                collectAnswerCard.vClick {
                    val activity = mContext as Activity
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        // Besides intentData, this launch passes a fixed title text under
                        // intentTitleText.
                        AnkoInternals.internalStartActivity(activity, SearchAnswerActivity::class.java, arrayOf("intentData" to this, "intentTitleText" to "收藏答题"))
                    }
                }
                flContainer.addView(collectAnswerCard)
            }else if(this is ArticleBean){
                val collectArticleCard= CollectArticleView(mContext)
                collectArticleCard.setData(this)
                collectArticleCard.vClick {
                    val activity = mContext as Activity
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        // This launch passes articleTitle as the screen title.
                        AnkoInternals.internalStartActivity(activity, ArticleDetailActivity::class.java, arrayOf("intentData" to this, "intentTitleText" to articleTitle))
                    }
                }
                flContainer.addView(collectArticleCard)
            }else if(this is SearchBean){
                val collectArticleCard= CollectBuildingView(mContext)
                collectArticleCard.setData(this)
                collectArticleCard.vClick {
                    val activity = mContext as Activity
                    if (System.currentTimeMillis() - first > 500L) {
                        first = System.currentTimeMillis()
                        // Unlike the other cards, this one passes only houseId, under
                        // intentParam1.
                        AnkoInternals.internalStartActivity(activity, BuildingDetailActivity::class.java, arrayOf("intentParam1" to houseId))
                    }
                }
                flContainer.addView(collectArticleCard)
            }
        }
    }


}
