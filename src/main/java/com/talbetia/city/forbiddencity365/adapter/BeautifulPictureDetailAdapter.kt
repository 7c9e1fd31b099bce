/*
 * Binds each item's BeautifulPictureDetailCard by applying the adapter-wide scale, relaying the
 * card's flip and back-page events to listeners registered on the adapter, then giving the card
 * the adapter's bean image and knowledge points. holder reads mDrawer and scale when an item is
 * bound, so set them with drawer and setScale beforehand. In drawer mode the card receives the
 * bean's knowledgeList, with each entry resized to the bean's real size. Otherwise it receives the
 * bean itself.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.content.Context
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseAdapter
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulPictureDetailCard

/**
 * Description: 图片放大展示
 */
class BeautifulPictureDetailAdapter(context: Context) : BaseAdapter<BeautifulBean>(context) {
    override fun getLayoutId() = R.layout.item_beautiful_picture_detail
    /**
     * When false, holder passes the bean itself as the knowledge point source.
     */
    private var mDrawer = false
    /**
     * If this is null, flip events from cards are dropped.
     */
    private var flip: BeautifulPictureDetailCard.OnFlip? = null
    /**
     * If this is null, back-page selections from cards are dropped.
     */
    private var back: BeautifulPictureDetailCard.OnBackPageSelect? = null
    /**
     * Applied to every card on bind; 1f leaves the container unscaled.
     */
    private var scale: Float = 1f
    override fun holder(holder: VH, position: Int) {
        holder.get<BeautifulPictureDetailCard>(R.id.bpdc)
            .apply {
                scaleContainer(scale)
                // The relay reads the adapter's field when the event fires, so a listener set
                // after binding still receives events.
                setOnFlip(object : BeautifulPictureDetailCard.OnFlip {
                    override fun flip(back: Boolean) {
                        this@BeautifulPictureDetailAdapter.flip?.flip(back)

                    }
                })
                // This works the same way as the flip relay, but passes on the selected page
                // index.
                setOnBackPageSelect(object : BeautifulPictureDetailCard.OnBackPageSelect {
                    override fun select(p: Int) {
                        this@BeautifulPictureDetailAdapter.back?.select(p)
                    }
                })

                this@BeautifulPictureDetailAdapter.bean?.apply {
                    setImage(this)
                    setAllTopMargin(topMargin)
                    if (mDrawer) {
                        val list = knowledgeList
                        // A null knowledgeList in drawer mode means no points are added.
                        if (list != null) {
                            for (i in list) {
                                // Each point is given the bean's realWidth and realHeight before
                                // being added.
                                i.realWidth = realWidth
                                i.realHeight = realHeight
                            }
                            addKnowledgePoint(list)
                        }
                    } else {
                        addKnowledgePoint(this)
                    }

                }
            }

    }

    fun setOnFlip(listener: BeautifulPictureDetailCard.OnFlip) {
        flip = listener
    }

    fun setOnBackPageSelect(listener: BeautifulPictureDetailCard.OnBackPageSelect) {
        back = listener
    }


    fun drawer(drawer: Boolean) {
        mDrawer = drawer
    }


    /**
     * Calling setScale() with no argument resets the scale to 1f.
     */
    fun setScale(scale: Float = 1f) {
        this.scale = scale
    }


}
