/*
 * Shows a list of BeautifulBean items as half-width cards in a RecyclerView, picking the card
 * layout for each item in getItemViewType from isDrawer, type, mTopPosition, dataType and
 * thumbType. onBindViewHolder sizes each card from screenArray[0] and two margins, fills in text,
 * icons and tag chips, and loads the picture through setNetUrl. Many pictures are loaded as square
 * OSS crops worked out from the photo's stored size; the VH4 and VH10 kinds first ask the server
 * for the size through getPicInfo. While binding, most branches report the card's full height to
 * the GetItemHeight listener. They also keep the heights of positions 0 and 1 in heightArray,
 * which decides whether position 2 or 3 gets a 100dp top margin. Callers set the mode with
 * setTopPosition, setShowTag and setShowName, and then supply data with update or append it with
 * updateRange.
 */
package com.talbetia.city.forbiddencity365.adapter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.BeautifulListShowActivity
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.roadImg2
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.internals.AnkoInternals

import www.linwg.org.lib.LCardView

class BeautifulPictureAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, indexed straight by adapter position. update replaces its contents and
     * updateRange appends to it.
     */
    private val mList = mutableListOf<BeautifulBean>()
    /**
     * Stays null until setViewClick is called. Every call goes through ?., so taps before then do
     * nothing.
     */
    private var mViewClickListener: ViewClickListener? = null
    /**
     * Mode value set by setTopPosition. -1 turns on the extra top margin for item 2 or 3. -3
     * switches getItemViewType to the dataType mapping and changes the VH2 label. -5 hides the VH1
     * tag chips.
     */
    private var mTopPosition = -1
    /**
     * Holds the reported heights of positions 0 and 1 only; onBindViewHolder compares these two to
     * pick which of items 2 and 3 is pushed down.
     */
    private val heightArray = arrayOf(0, 0, 0, 0)
    /**
     * Set through getTopMargin. Most bind branches pass it the card's total height together with
     * its position.
     */
    private var mGetItemHeight: GetItemHeight? = null
    /**
     * Subtracted from screenArray[0] before halving to get a card's width. For example, with
     * screenArray[0] = 1080 and this at 66, a card is (1080 - 66) / 2 = 507 wide.
     */
    private var mHMargin = dip2px(22f)
    /**
     * Also subtracted, together with mHMargin, to get the picture width inside a card. With the
     * numbers above and this at 48, the picture is (1080 - 66 - 48) / 2 = 483 wide.
     */
    private var itemMargin = dip2px(16f)
    /**
     * Tag chips whose text equals this string are left out. Because of this, a list that was
     * opened from a tag does not show that same tag again on its cards.
     */
    private var showTag = ""
    private var showName = true

    init {
        // Stable ids come from photoId. The getPicInfo callbacks compare holder.itemId against the
        // bean's photoId to notice a holder that has since been rebound to another item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Two items with the same photoId get the same id.
        return mList[position].photoId.toLong()
    }

    /**
     * View type n inflates item_beautiful_type(n + 1) and wraps it in VH(n + 1). Any number
     * outside 0..12 inflates the type9 layout into VH14, which holds no views. Only VH1, VH2 and
     * VH3 get the context, because they build tag views or an inner adapter.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // These numbers must match the ones returned by getItemViewType. For example, 6 there
        // means a VH7 here.
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type1,
                        parent, false
                    )
                return VH1(view, mContext)
            }
            1 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type2,
                        parent, false
                    )
                return VH2(view, mContext)
            }
            2 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type3,
                        parent, false
                    )
                return VH3(view, mContext)
            }
            3 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type4,
                        parent, false
                    )
                return VH4(view)
            }
            4 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type5,
                        parent, false
                    )
                return VH5(view)
            }
            5 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type6,
                        parent, false
                    )
                return VH6(view)
            }
            6 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type7,
                        parent, false
                    )
                return VH7(view)
            }
            7 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type8,
                        parent, false
                    )
                return VH8(view)
            }
            8 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type9,
                        parent, false
                    )
                return VH9(view)
            }
            9 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type10,
                        parent, false
                    )
                return VH10(view)
            }
            10 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type11,
                        parent, false
                    )
                return VH11(view)
            }
            11 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type12,
                        parent, false
                    )
                return VH12(view)
            }
            12 -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type13,
                        parent, false
                    )
                return VH13(view)
            }
            else -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_beautiful_type9,
                        parent, false
                    )
                return VH14(view)
            }
        }
    }

    override fun getItemCount() = mList.size
    /**
     * Each branch is chosen by holder class. A branch sets the root width to half of
     * screenArray[0] minus mHMargin and sets the top margin. It sizes the picture, fills text and
     * icons, and loads the image. Most branches also report the height. Every value is assigned on
     * each bind, because recycled holders keep what the last item set. VH11, VH12 and VH14 match
     * no branch and are shown as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Item 2 or 3 (whichever sits under the taller of the first two) gets an extra top margin
        val topMarginPosition: Int = if (mTopPosition == -1 && (position == 2 || position == 3) && itemCount >= 4) {
            // heightArray is filled while positions 0 and 1 bind, which RecyclerView normally does
            // before 2 and 3. For example, heights 620 and 580 push item 2 down, and 580 and 620
            // push item 3. Equal heights, including both still 0, pick 3.
            if (heightArray[0] > heightArray[1]) 2 else 3
                                                } else -1
        val bean = mList[position]
        if (holder is VH1) {
            // The listener gets the root view and the position this holder was bound at.
            holder.flRoot.vClick {
                mViewClickListener?.click(holder.flRoot, position)
            }
            // The tag icon shows only for items whose knowledgeNum is nonzero.
            if (bean.knowledgeNum == 0) {
                holder.ivTag.gone()
            } else {
                holder.ivTag.show()
            }
            // Only the item picked by topMarginPosition gets 100dp. All others are set back to 0,
            // so a recycled view does not keep a margin it had before.
            with(holder.flRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.flRoot.layoutParams = this
            }
            // The picture width is set here, and the height is set in the branches below. The
            // edited params take effect only where a branch assigns them back to ivPic.
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                // When showName is false, the address line is emptied, not hidden.
                holder.tvAddress.text = if (showName) bean.photoAddress else ""
                // Chip visibility has to be settled before the height branches below, because they
                // read llTagContainer.visibility to add 80dp with tags or 60dp without them.
                if (mTopPosition != -5) {
                    if (bean.photoTagName.isNullOrEmpty()) holder.llTagContainer.gone() else {
                        holder.llTagContainer.show()
                        // Example: photoTagName "a,b,c,d" with showTag "b" gives [a, c, d], and
                        // take(3) passes all three to updateTag. updateTag may still drop some of
                        // them by length.
                        val tagList =
                            if (bean.photoTagName.contains(",")) bean.photoTagName.split(
                                ","
                            ).toMutableList() else
                                mutableListOf(bean.photoTagName)
                        val tempList = mutableListOf<BeautifulBean>()
                        tagList.forEach {
                            if (it != showTag) {
                                tempList.add(BeautifulBean().apply { tagName = it })
                            }
                        }
                        holder.updateTag(tempList.take(3).toMutableList())
                    }
                } else holder.llTagContainer.gone()
                // For this isDrawer value the picture is a square. A ready-made square URL is used
                // when there is one; otherwise a square is cropped from photoUrl using the stored
                // photo size.
                if (bean.isDrawer == -4) {
                    height = width
                    if (bean.shareSquareUrl.isNotEmpty()) setNetUrl(
                        "https://images.example${bean.shareSquareUrl}",
                        holder.ivPic
                    )
                    else if (bean.photoUrl.isNotEmpty()) {
                        // For a wide photo the crop is a square with side photoHeight. cutPosition
                        // 1 takes the left edge, 2 the centre and 3 the right edge. For example,
                        // 1200x800 gives x_0, x_200 or x_400, each with w_800,h_800. Any other
                        // cutPosition gives an empty URL.
                        if (bean.photoWidth > bean.photoHeight) {//宽图  需高出等宽
                            val url =
                                when (bean.cutPosition) {
                                    1 -> "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                    2 -> {
                                        val dxy = bean.photoWidth / 2 - bean.photoHeight / 2
                                        "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                    }
                                    3 -> {
                                        val dxy = bean.photoWidth - bean.photoHeight
                                        "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                    }
                                    else -> ""
                                }
                            // The params are written back before loading, so the image view
                            // already has its square size when the request starts.
                            holder.ivPic.layoutParams = this
                            setNetUrl(url, holder.ivPic)
                        } else {
                            // For a tall or square photo the side is photoWidth. cutPosition 1
                            // takes the top, 2 the middle and 3 the bottom. For example, 800x1200
                            // gives y_0, y_200 or y_400 with w_800,h_800. A square photo gives an
                            // offset of 0 for every cutPosition.
                            val url =
                                when (bean.cutPosition) {
                                    1 -> "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${bean.photoWidth},h_${bean.photoWidth}"
                                    2 -> {
                                        val dxy = bean.photoHeight / 2 - bean.photoWidth / 2
                                        "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_${bean.photoWidth},h_${bean.photoWidth}"
                                    }
                                    3 -> {
                                        val dxy = bean.photoHeight - bean.photoWidth
                                        "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_${bean.photoWidth},h_${bean.photoWidth}"
                                    }
                                    else -> ""
                                }
                            holder.ivPic.layoutParams = this
                            setNetUrl(url, holder.ivPic)
                        }
                    }

                } else when (bean.listCoverStyle) {
                    // Style 1 keeps the photo's aspect ratio using integer math that is evaluated
                    // left to right. For example, a 483 wide picture of a 1000x1500 photo gets 483
                    // * 1500 / 1000 = 724. A photoWidth of 0 makes this division throw.
                    1 -> {
                        height = (screenArray[0] - mHMargin - itemMargin) / 2 *
                                bean.photoHeight / bean.photoWidth
                        // The reported height is the picture height plus 80dp when tag chips are
                        // visible, or 60dp when they are not. The same total is kept for positions
                        // 0 and 1.
                        mGetItemHeight?.getHeight(
                            height + if (holder.llTagContainer.visibility == View.VISIBLE)
                                dip2px(80f) else dip2px(60f), position
                        )
                        if (position < 2)
                            heightArray[position] =
                                height + if (holder.llTagContainer.visibility == View.VISIBLE)
                                    dip2px(80f) else dip2px(60f)
                        holder.ivPic.layoutParams = this
                        setNetUrl("https://images.example${bean.photoUrl}", holder.ivPic)
                    }

                    // Style 2 uses the same square-crop rules as the isDrawer -4 path above, but
                    // it also reports the height and records it.
                    2 -> {
                        height = width
                        mGetItemHeight?.getHeight(
                            height + if (holder.llTagContainer.visibility == View.VISIBLE)
                                dip2px(80f) else dip2px(60f), position
                        )
                        if (position < 2)
                            heightArray[position] =
                                height + if (holder.llTagContainer.visibility == View.VISIBLE)
                                    dip2px(80f) else dip2px(60f)
                        if (bean.shareSquareUrl.isNotEmpty()) setNetUrl(
                            "https://images.example${bean.shareSquareUrl}",
                            holder.ivPic
                        )
                        else if (bean.photoUrl.isNotEmpty()) {
                            if (bean.photoWidth > bean.photoHeight) {//宽图  需高出等宽
                                val url =
                                    when (bean.cutPosition) {
                                        1 -> "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                        2 -> {
                                            val dxy = bean.photoWidth / 2 - bean.photoHeight / 2
                                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                        }
                                        3 -> {
                                            val dxy = bean.photoWidth - bean.photoHeight
                                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                        }
                                        else -> ""
                                    }
                                holder.ivPic.layoutParams = this
                                setNetUrl(url, holder.ivPic)
                            } else {
                                val url =
                                    when (bean.cutPosition) {
                                        1 -> "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${bean.photoWidth},h_${bean.photoWidth}"
                                        2 -> {
                                            val dxy = bean.photoHeight / 2 - bean.photoWidth / 2
                                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_${bean.photoWidth},h_${bean.photoWidth}"
                                        }
                                        3 -> {
                                            val dxy = bean.photoHeight - bean.photoWidth
                                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_${bean.photoWidth},h_${bean.photoWidth}"
                                        }
                                        else -> ""
                                    }
                                holder.ivPic.layoutParams = this
                                setNetUrl(url, holder.ivPic)
                            }

                        }
                    }

                    // Style 3 prefers listImageSquareUrl and always crops the centre, ignoring
                    // cutPosition. For example, a 1200x800 photo gives x_200,y_0,w_800,h_800, and
                    // an 800x1200 photo gives x_0,y_200.
                    3 -> {
                        height = width
                        mGetItemHeight?.getHeight(
                            height + if (holder.llTagContainer.visibility == View.VISIBLE)
                                dip2px(80f) else dip2px(60f), position
                        )
                        if (position < 2)
                            heightArray[position] =
                                height + if (holder.llTagContainer.visibility == View.VISIBLE)
                                    dip2px(80f) else dip2px(60f)
                        if (bean.listImageSquareUrl.isNotEmpty()) setNetUrl(
                            "https://images.example${bean.listImageSquareUrl}",
                            holder.ivPic
                        )
                        else if (bean.photoUrl.isNotEmpty()) {
                            val url =
                                if (bean.photoWidth > bean.photoHeight) {//宽图  需高出等宽
                                    val dxy = bean.photoWidth / 2 - bean.photoHeight / 2
                                    "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                } else {
                                    val dxy = bean.photoHeight / 2 - bean.photoWidth / 2
                                    "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_${bean.photoWidth},h_${bean.photoWidth}"
                                }
                            holder.ivPic.layoutParams = this
                            setNetUrl(url, holder.ivPic)

                        }
                    }

                }
            }
        } else if (holder is VH2) {
            holder.llRoot.vClick {
                mViewClickListener?.click(holder.llRoot, position)
            }
            // The VH2 card has the same outer width as the others. Its background image is the
            // picture size plus 25dp taller, and its info row matches the picture width.
            with(holder.llRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.llRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                height = (screenArray[0] - mHMargin - itemMargin) / 2
                holder.ivPic.layoutParams = this
            }
            with(holder.ivBg.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                height = (screenArray[0] - mHMargin - itemMargin) / 2 + dip2px(25f)
                holder.ivBg.layoutParams = this
            }
            with(holder.llInfo.layoutParams as LinearLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                holder.llInfo.layoutParams = this
            }
            // In mode -3 the label is the photo address; otherwise it is drawerName. Both get a
            // leading '#'.
            holder.tvAddress.text =
                if (mTopPosition == -3) "#${bean.photoAddress}" else "#${bean.drawerName}"
            // Unlike VH1, there is no empty check before splitting, and the top margin does not
            // depend on the tags. The same three-chip cap applies.
            val tagList =
                if (bean.photoTagName.contains(",")) bean.photoTagName.split(",")
                    .toMutableList() else
                    mutableListOf(
                        bean.photoTagName
                    )
            val tempList = mutableListOf<BeautifulBean>()
            tagList.forEach {
                if (it != showTag) {
                    tempList.add(BeautifulBean().apply { tagName = it })
                }
            }
            holder.updateTag(tempList.take(3).toMutableList())
            // The VH2 total is always picture + 100dp, whether or not tags are shown. It is
            // reported and recorded the same way as for VH1.
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                height = width
                mGetItemHeight?.getHeight(height + dip2px(100f), position)
                if (position < 2)
                    heightArray[position] = height + dip2px(100f)
                // Picks the picture source and crop with the same rules as the VH1 style 2 path.
                if (bean.shareSquareUrl.isNotEmpty()) setNetUrl(
                    "https://images.example${bean.shareSquareUrl}",
                    holder.ivPic
                )
                else if (bean.photoUrl.isNotEmpty()) {
                    if (bean.photoWidth > bean.photoHeight) {//宽图  需高出等宽
                        val url =
                            when (bean.cutPosition) {
                                1 -> "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                2 -> {
                                    val dxy = bean.photoWidth / 2 - bean.photoHeight / 2
                                    "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                }
                                3 -> {
                                    val dxy = bean.photoWidth - bean.photoHeight
                                    "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_${bean.photoHeight},h_${bean.photoHeight}"
                                }
                                else -> ""
                            }
                        holder.ivPic.layoutParams = this
                        setNetUrl(url, holder.ivPic)
                    } else {
                        val url =
                            when (bean.cutPosition) {
                                1 -> "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_0,w_${bean.photoWidth},h_${bean.photoWidth}"
                                2 -> {
                                    val dxy = bean.photoHeight / 2 - bean.photoWidth / 2
                                    "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_${bean.photoWidth},h_${bean.photoWidth}"
                                }
                                3 -> {
                                    val dxy = bean.photoHeight - bean.photoWidth
                                    "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_${bean.photoWidth},h_${bean.photoWidth}"
                                }
                                else -> ""
                            }
                        holder.ivPic.layoutParams = this
                        setNetUrl(url, holder.ivPic)
                    }

                }
            }
        } else if (holder is VH3) {
            // VH3 has no root click listener; taps are handled by the keyword list inside it.
            with(holder.llRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.llRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                height = (screenArray[0] - mHMargin - itemMargin) / 2
                holder.ivPic.layoutParams = this
                // The VH3 total height is the picture width plus 130dp.
                mGetItemHeight?.getHeight(width + dip2px(130f), position)
                if (position < 2)
                    heightArray[position] = width + dip2px(130f)
            }
            // Keywords come from photoSearchKeys, comma-split and filtered against showTag like
            // the tags, but they are not capped at three.
            val tagList =
                if (bean.photoSearchKeys.contains(",")) bean.photoSearchKeys.split(",")
                    .toMutableList() else
                    mutableListOf(
                        bean.photoSearchKeys
                    )
            val tempList = mutableListOf<BeautifulBean>()
            tagList.forEach {
                if (it != showTag) {
                    tempList.add(BeautifulBean().apply { tagName = it })
                }
            }
            holder.updateKeyword(tempList)
            // The picture here is photoSearchIcon loaded as it is, with no cropping.
            setNetUrl("https://images.example${bean.photoSearchIcon}", holder.ivPic)
        } else if (holder is VH4) {
            holder.llRoot.vClick {
                mViewClickListener?.click(holder.llRoot, position)
            }
            // The 360 icon is always hidden for this kind. An articleTechType of 2 shows the play
            // icon in place of the tag icon.
            holder.iv360.gone()
            if (bean.articleTechType == 2) {
                holder.ivPlay.show()
                holder.ivTag.gone()
            } else {
                holder.ivPlay.gone()
                holder.ivTag.show()
            }
            with(holder.llRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.llRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                // If some roadImg2 entry's roadName equals areaName, that entry's roadIcon is
                // loaded from assets and the area name is shown in colour c_d09250. Otherwise the
                // icon is hidden and dataSubTitle is shown in colour c_a1a2a4.
                if (roadImg2.any { it.roadName == bean.areaName }) {
                    holder.ivArea.show()
                    holder.tvRoadName.text = bean.areaName
                    holder.ivArea.setImageBitmap(getImageFromAssets(roadImg2.first { it.roadName == bean.areaName }.roadIcon))
                    holder.tvRoadName.textColor = mContext.resources.getColor(R.color.c_d09250)
                } else {
                    holder.ivArea.gone()
                    holder.tvRoadName.text = bean.dataSubTitle
                    holder.tvRoadName.textColor = mContext.resources.getColor(R.color.c_a1a2a4)
                }
                holder.tvTitle.text = bean.photoAddress
                // Cut the title down to its first line with a trailing " ..."
                holder.tvTitle.post {
                    val tv = holder.tvTitle
                    // post runs after the text view has been laid out. Before that, layout can be
                    // null and nothing is cut.
                    if (tv.layout == null) return@post
                    if (tv.layout.lineCount == 0) return@post
                    val start = tv.layout.getLineStart(0)
                    val end = tv.layout.getLineEnd(0)
                    // Only titles that wrap are cut. The first line loses its last character and
                    // gets " ..." appended. For example, a first line of "Hall of Supreme "
                    // becomes "Hall of Supreme ...". setLines(1) then keeps the view to one line.
                    if (tv.layout.lineCount > 1) {
                        val lineStr =
                            tv.text.subSequence(start, end).toString().substring(
                                0,
                                tv.text.subSequence(start, end).toString().length - 1
                            ) + " ..."
                        tv.text = lineStr
                        tv.setLines(1)
                    }
                }
                height = width
                // Cards of this kind report picture + 80dp, whether or not a title wraps.
                mGetItemHeight?.getHeight(height + dip2px(80f), position)
                if (position < 2)
                    heightArray[position] = height + dip2px(80f)
                holder.ivPic.layoutParams = this
                var ivWidth = 0
                var ivHeight = 0
                var url = ""
                // The full photo is shown at once. Then getPicInfo fetches its real size, and the
                // view is loaded again with a centred square crop.
                setNetUrl("https://images.example${bean.photoUrl}", holder.ivPic)
                getPicInfo("https://images.example${bean.photoUrl}") { w, h ->
                    if (holder.itemId != bean.photoId.toLong()) return@getPicInfo
                    ivWidth = w
                    ivHeight = h
                    url =
                        if (ivWidth > ivHeight) {//宽图  需高出等宽
                            val dxy = ivWidth / 2 - ivHeight / 2
                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_$ivHeight,h_$ivHeight"
                        } else {
                            val dxy = ivHeight / 2 - ivWidth / 2
                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_$ivWidth,h_$ivWidth"
                        }

                    setNetUrl(url, holder.ivPic)
                }
            }
        } else if (holder is VH5) {
            holder.flRoot.vClick {
                mViewClickListener?.click(holder.flRoot, position)
            }
            // VH5 and VH9 report no height, so heightArray keeps its earlier values when they sit
            // at position 0 or 1.
            with(holder.flRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.flRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                height = width
                holder.ivPic.layoutParams = this
                // Same roadImg2 lookup as VH4, but a missing entry shows ic_empty_road instead of
                // hiding the icon. The area name is always shown.
                if (roadImg2.any { it.roadName == bean.areaName }) {
                    holder.ivArea.setImageBitmap(getImageFromAssets(roadImg2.first { it.roadName == bean.areaName }.roadIcon))
                } else holder.ivArea.setImageResource(R.mipmap.ic_empty_road)
                holder.tvRoadName.text = bean.areaName
                holder.tvTitle.text = bean.photoAddress
                // thumbType 2 to 5 each pick their own background; any other value uses the same
                // one as 2. No photo is loaded for this kind.
                val bgId = when (bean.thumbType) {
                    2 -> R.mipmap.bg_magpie
                    3 -> R.mipmap.bg_bat
                    4 -> R.mipmap.bg_cat
                    5 -> R.mipmap.bg_carp
                    else -> R.mipmap.bg_magpie
                }
                holder.ivPic.setBackgroundResource(bgId)
            }
        } else if (holder is VH6) {
            holder.flRoot.vClick {
                mViewClickListener?.click(holder.flRoot, position)
            }
            // The 360 icon is shown only when linkType is 1.
            if (bean.linkType == 1) {
                holder.iv360.show()
            } else {
                holder.iv360.gone()
            }
            with(holder.flRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.flRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                holder.tvTitle.text = bean.photoAddress
                holder.tvSubTitle.text = bean.dataSubTitle
                height = width
                mGetItemHeight?.getHeight(height + dip2px(80f), position)
                if (position < 2)
                    heightArray[position] = height + dip2px(80f)
                holder.ivPic.layoutParams = this
                setNetUrl("https://images.example${bean.photoUrl}", holder.ivPic)
            }
        } else if (holder is VH7) {
            holder.flRoot.vClick {
                mViewClickListener?.click(holder.flRoot, position)
            }
            // Every case sets all three icons, because a recycled holder could still show the icon
            // from its previous item. linkType 3 shows the play icon, 4 the tag icon and 6 the 360
            // icon; any other value hides all three.
            when (bean.linkType) {
                3 -> {
                    holder.ivPlay.show()
                    holder.iv360.gone()
                    holder.ivTag.gone()
                }
                4 -> {
                    holder.ivPlay.gone()
                    holder.iv360.gone()
                    holder.ivTag.show()
                }
                6 -> {
                    holder.ivPlay.gone()
                    holder.iv360.show()
                    holder.ivTag.gone()
                }
                else -> {
                    holder.ivPlay.gone()
                    holder.iv360.gone()
                    holder.ivTag.gone()
                }
            }
            with(holder.flRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.flRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                holder.tvTitle.text = bean.photoAddress
                holder.tvSubTitle.text = bean.dataSubTitle
                height = width
                mGetItemHeight?.getHeight(height + dip2px(80f), position)
                if (position < 2)
                    heightArray[position] = height + dip2px(80f)
                holder.ivPic.layoutParams = this
                setNetUrl("https://images.example${bean.photoUrl}", holder.ivPic)
            }
        } else if (holder is VH8) {
            // Same sizing, text and single uncropped picture as VH6 and VH7, with no icons to
            // toggle.
            holder.flRoot.vClick {
                mViewClickListener?.click(holder.flRoot, position)
            }
            with(holder.flRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.flRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                holder.tvTitle.text = bean.photoAddress
                holder.tvSubTitle.text = bean.dataSubTitle
                height = width
                mGetItemHeight?.getHeight(height + dip2px(80f), position)
                if (position < 2)
                    heightArray[position] = height + dip2px(80f)
                holder.ivPic.layoutParams = this
                setNetUrl("https://images.example${bean.photoUrl}", holder.ivPic)
            }
        } else if (holder is VH9) {
            // Like VH5, but without the area icon or road name. The background again depends on
            // thumbType.
            holder.flRoot.vClick {
                mViewClickListener?.click(holder.flRoot, position)
            }
            with(holder.flRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.flRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                height = width
                holder.ivPic.layoutParams = this
                holder.tvTitle.text = bean.photoAddress
                val bgId = when (bean.thumbType) {
                    2 -> R.mipmap.bg_magpie
                    3 -> R.mipmap.bg_bat
                    4 -> R.mipmap.bg_cat
                    5 -> R.mipmap.bg_carp
                    else -> R.mipmap.bg_magpie
                }
                holder.ivPic.setBackgroundResource(bgId)
            }
        } else if (holder is VH10) {
            // Same logic as the VH4 branch, including the area lookup, the one-line title cut and
            // the fetched-size square crop, but without the play, tag and 360 icons.
            holder.llRoot.vClick {
                mViewClickListener?.click(holder.llRoot, position)
            }
            with(holder.llRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.llRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                if (roadImg2.any { it.roadName == bean.areaName }) {
                    holder.ivArea.show()
                    holder.tvRoadName.text = bean.areaName
                    holder.ivArea.setImageBitmap(getImageFromAssets(roadImg2.first { it.roadName == bean.areaName }.roadIcon))
                    holder.tvRoadName.textColor = mContext.resources.getColor(R.color.c_d09250)
                } else {
                    holder.ivArea.gone()
                    holder.tvRoadName.text = bean.dataSubTitle
                    holder.tvRoadName.textColor = mContext.resources.getColor(R.color.c_a1a2a4)
                }
                holder.tvTitle.text = bean.photoAddress
                // Cut the title down to its first line with a trailing " ..."
                holder.tvTitle.post {
                    val tv = holder.tvTitle
                    if (tv.layout == null) return@post
                    if (tv.layout.lineCount == 0) return@post
                    val start = tv.layout.getLineStart(0)
                    val end = tv.layout.getLineEnd(0)
                    if (tv.layout.lineCount > 1) {
                        val lineStr =
                            tv.text.subSequence(start, end).toString().substring(
                                0,
                                tv.text.subSequence(start, end).toString().length - 1
                            ) + " ..."
                        tv.text = lineStr
                        tv.setLines(1)
                    }
                }
                height = width
                mGetItemHeight?.getHeight(height + dip2px(80f), position)
                if (position < 2)
                    heightArray[position] = height + dip2px(80f)
                holder.ivPic.layoutParams = this
                var ivWidth = 0
                var ivHeight = 0
                var url = ""
                setNetUrl("https://images.example${bean.photoUrl}", holder.ivPic)
                // Same stale-result check as VH4: a reply for a holder that has since been rebound
                // to another photoId is ignored.
                getPicInfo("https://images.example${bean.photoUrl}") { w, h ->
                    if (holder.itemId != bean.photoId.toLong()) return@getPicInfo
                    ivWidth = w
                    ivHeight = h
                    url =
                        if (ivWidth > ivHeight) {//宽图  需高出等宽
                            val dxy = ivWidth / 2 - ivHeight / 2
                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_$dxy,y_0,w_$ivHeight,h_$ivHeight"
                        } else {
                            val dxy = ivHeight / 2 - ivWidth / 2
                            "https://images.example${bean.photoUrl}?x-oss-process=image/crop,x_0,y_$dxy,w_$ivWidth,h_$ivWidth"
                        }

                    setNetUrl(url, holder.ivPic)
                }
            }
        } else if (holder is VH13) {
            // Sizing, text and picture loading match VH6, but this branch has no icon toggling.
            holder.flRoot.vClick {
                mViewClickListener?.click(holder.flRoot, position)
            }
            with(holder.flRoot.layoutParams as RecyclerView.LayoutParams) {
                width = (screenArray[0] - mHMargin) / 2
                topMargin = if (position == topMarginPosition) dip2px(100f) else 0
                holder.flRoot.layoutParams = this
            }
            with(holder.ivPic.layoutParams as FrameLayout.LayoutParams) {
                width = (screenArray[0] - mHMargin - itemMargin) / 2
                holder.tvTitle.text = bean.photoAddress
                holder.tvSubTitle.text = bean.dataSubTitle
                height = width
                mGetItemHeight?.getHeight(height + dip2px(80f), position)
                if (position < 2)
                    heightArray[position] = height + dip2px(80f)
                holder.ivPic.layoutParams = this
                setNetUrl("https://images.example${bean.photoUrl}", holder.ivPic)
            }
        }
    }

    /**
     * Checks run in order. isDrawer 1 always gives 1 (VH2). Otherwise type 1 gives 2 (VH3). Only
     * in mode -3 does dataType pick a kind: 1 gives 3 when thumbType is 1 and 4 otherwise, and 4
     * splits on thumbType at 1. For example, in mode -3 dataType 4 with thumbType 2 gives 7, which
     * is a VH8. Everything else gives 0, which is a VH1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mList[position].isDrawer == 1 -> 1
            mList[position].type == 1 -> 2
            mTopPosition == -3 -> when {
                mList[position].dataType == 1 -> {
                    if (mList[position].thumbType == 1) 3 else 4
                }
                mList[position].dataType == 2 -> 5
                mList[position].dataType == 4 && mList[position].thumbType <= 1 -> 6
                mList[position].dataType == 6 -> 7
                mList[position].dataType == 4 && mList[position].thumbType > 1 -> 8
                mList[position].dataType == 7 -> 9
                mList[position].dataType == 8 -> 10
                mList[position].dataType == 9 -> 11
                else -> 0
            }
            else -> 0
        }
    }

    /**
     * Holder for the default photo card. It keeps the context so that updateTag can build chip
     * views and start activities.
     */
    class VH1(v: View, val mContext: Context) : RecyclerView.ViewHolder(v) {
        var flCard: LCardView = v.findViewById(R.id.flCard)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var tvAddress: TextView = v.findViewById(R.id.tvAddress)
        var ivTag: ImageView = v.findViewById(R.id.ivTag)
        var flRoot: FrameLayout = v.findViewById(R.id.flRoot)
        var llTagContainer: LinearLayout = v.findViewById(R.id.llTagContainer)

        private fun initList(context: Context) {

        }

        /**
         * Clears the old chips on every bind, because the holder is recycled. Chips are added
         * while the running total of tag characters stays below 6, and the first chip is always
         * added. For example, "ab", "cd", "e" totals 2, 4, 5 and shows all three; "abcd", "ef"
         * totals 4, 6 and shows only the first.
         */
        fun updateTag(list: MutableList<BeautifulBean>) {
            if (list.isEmpty()) {
                llTagContainer.gone()
            } else {
                llTagContainer.show()
            }
            llTagContainer.removeAllViews()
            var allSize = 0
            list.forEachIndexed { index, bean ->
                allSize += bean.tagName.length
                if (allSize < 6 || index <= 0) {
                    val tv = NormalTextView(mContext).apply {
                        minWidth = dip2px(45f)
                        setHeight(dip2px(20f))
                        gravity = Gravity.CENTER
                        text = bean.tagName
                        textSize = 12f
                        textColor = mContext.getColor(R.color.c_d09250)
                        setBackgroundResource(R.drawable.bg_beautiful_tag2)
                        setPadding(dip2px(10f), 0, dip2px(10f), 0)
                        this.vClick {
                            // mContext must be an Activity for this cast to succeed.
                            val activity = mContext as Activity
                            // Taps closer than 500 ms to the last one recorded in the shared
                            // timestamp first are ignored. An accepted tap opens
                            // BeautifulListShowActivity, searching by the chip's tag and using it
                            // as the title.
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                AnkoInternals.internalStartActivity(
                                    activity, BeautifulListShowActivity::class.java, arrayOf(
                                        "intentType" to "intentType_searchKey",
                                        "intentType_searchKey" to bean.tagName,
                                        "intentTitleText" to bean.tagName
                                    )
                                )
                            }
                        }
                    }
                    llTagContainer.addView(tv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dip2px(20f)).apply {
                        rightMargin = dip2px(4f)
                    })
                }
            }
        }
    }

    /**
     * Holder for the isDrawer card. It also keeps the context, because its tag chips start
     * activities.
     */
    class VH2(v: View, val mContext: Context) : RecyclerView.ViewHolder(v) {
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var ivBg: ImageView = v.findViewById(R.id.ivBg)
        var tvAddress: TextView = v.findViewById(R.id.tvAddress)
        var llRoot: LinearLayout = v.findViewById(R.id.llRoot)
        var llInfo: LinearLayout = v.findViewById(R.id.llInfo)
        var llTagContainer: LinearLayout = v.findViewById(R.id.llTagContainer)

        private fun initList(context: Context) {

        }

        /**
         * Same chip rule and tap handling as VH1.updateTag: at most 6 characters in total after
         * the first chip, and a 500 ms throttle on the shared timestamp.
         */
        fun updateTag(list: MutableList<BeautifulBean>) {
            if (list.isEmpty()) {
                llTagContainer.gone()
            } else {
                llTagContainer.show()
            }
            llTagContainer.removeAllViews()
            var allSize = 0
            list.forEachIndexed { index, bean ->
                allSize += bean.tagName.length
                if (allSize < 6 || index <= 0) {
                    val tv = NormalTextView(mContext).apply {
                        minWidth = dip2px(45f)
                        setHeight(dip2px(20f))
                        gravity = Gravity.CENTER
                        text = bean.tagName
                        textSize = 12f
                        textColor = mContext.getColor(R.color.c_d09250)
                        setPadding(dip2px(10f), 0, dip2px(10f), 0)
                        setBackgroundResource(R.drawable.bg_beautiful_tag2)
                        this.vClick {
                            val activity = mContext as Activity
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                AnkoInternals.internalStartActivity(
                                    activity, BeautifulListShowActivity::class.java, arrayOf(
                                        "intentType" to "intentType_searchKey",
                                        "intentType_searchKey" to bean.tagName,
                                        "intentTitleText" to bean.tagName
                                    )
                                )
                            }
                        }
                    }
                    llTagContainer.addView(tv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dip2px(20f)).apply {
                        rightMargin = dip2px(4f)
                    })
                }
            }
        }
    }

    /**
     * Holder for the type 1 card. Its keyword list gets its own adapter once, when the holder is
     * created.
     */
    class VH3(v: View, val mContext: Context) : RecyclerView.ViewHolder(v) {
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var rvKeyword: RecyclerView = v.findViewById(R.id.rvKeyword)
        var llRoot: LinearLayout = v.findViewById(R.id.llHotRoot)

        init {
            initList()
        }

        /**
         * The inner adapter is made once per holder and then reused across binds. A tapped keyword
         * opens BeautifulListShowActivity with that keyword, read from the inner adapter's list at
         * the tapped position.
         */
        private fun initList() {
            rvKeyword.initRV(0)
            BeautifulKeywordAdapter(mContext).apply {
                rvKeyword.adapter = this
                setViewClick(object : ViewClickListener {
                    override fun click(view: View, position: Int) {
                        mContext.startActivity<BeautifulListShowActivity>(
                            "intentType" to "intentType_searchKey",
                            "intentType_searchKey" to list[position].tagName,
                            "intentTitleText" to list[position].tagName
                        )
                    }
                })
            }
        }

        /**
         * Relies on init having set a BeautifulKeywordAdapter on rvKeyword. An empty list hides
         * the keyword row.
         */
        fun updateKeyword(list: MutableList<BeautifulBean>) {
            if (list.isEmpty()) {
                rvKeyword.gone()
            } else {
                rvKeyword.show()
            }
            (rvKeyword.adapter as BeautifulKeywordAdapter).update(list)
        }
    }

    class VH4(v: View) : RecyclerView.ViewHolder(v) {
        var llRoot: LinearLayout = v.findViewById(R.id.llArticleRoot)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var iv360: ImageView = v.findViewById(R.id.iv360)
        var ivPlay: ImageView = v.findViewById(R.id.ivPlay)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var ivArea: ImageView = v.findViewById(R.id.ivArea)
        var tvRoadName: TextView = v.findViewById(R.id.tvRoadName)
        var llRoad: LinearLayout = v.findViewById(R.id.llRoad)
        var ivTag: ImageView = v.findViewById(R.id.ivTag)
    }

    class VH5(v: View) : RecyclerView.ViewHolder(v) {
        var flRoot: FrameLayout = v.findViewById(R.id.flAnimalRoot)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var ivArea: ImageView = v.findViewById(R.id.ivArea)
        var tvRoadName: TextView = v.findViewById(R.id.tvRoadName)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
    }

    class VH6(v: View) : RecyclerView.ViewHolder(v) {
        var flRoot: FrameLayout = v.findViewById(R.id.flOutLinkRoot)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var iv360: ImageView = v.findViewById(R.id.iv360)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvSubTitle: TextView = v.findViewById(R.id.tvSubTitle)
    }

    class VH7(v: View) : RecyclerView.ViewHolder(v) {
        var flRoot: FrameLayout = v.findViewById(R.id.flThemeRoot)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvSubTitle: TextView = v.findViewById(R.id.tvSubTitle)
        var iv360: ImageView = v.findViewById(R.id.iv360)
        var ivPlay: ImageView = v.findViewById(R.id.ivPlay)
        var ivTag: ImageView = v.findViewById(R.id.ivTag)
    }

    class VH8(v: View) : RecyclerView.ViewHolder(v) {
        var flRoot: FrameLayout = v.findViewById(R.id.flVideoRoot)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvSubTitle: TextView = v.findViewById(R.id.tvSubTitle)
    }

    class VH9(v: View) : RecyclerView.ViewHolder(v) {
        var flRoot: FrameLayout = v.findViewById(R.id.flThemeAnimalRoot)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
    }

    class VH10(v: View) : RecyclerView.ViewHolder(v) {
        var llRoot: LinearLayout = v.findViewById(R.id.llBuildingRoot)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var ivArea: ImageView = v.findViewById(R.id.ivArea)
        var tvRoadName: TextView = v.findViewById(R.id.tvRoadName)
        var llRoad: LinearLayout = v.findViewById(R.id.llRoad)
    }

    /**
     * Has no views and no bind branch, so the type11 layout is shown as inflated.
     */
    class VH11(v: View) : RecyclerView.ViewHolder(v) {

    }

    /**
     * Has no views and no bind branch, so the type12 layout is shown as inflated.
     */
    class VH12(v: View) : RecyclerView.ViewHolder(v) {

    }

    class VH13(v: View) : RecyclerView.ViewHolder(v) {
        var flRoot: FrameLayout = v.findViewById(R.id.fl360Root)
        var ivPic: ImageView = v.findViewById(R.id.ivPic)
        var iv360: ImageView = v.findViewById(R.id.iv360)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvSubTitle: TextView = v.findViewById(R.id.tvSubTitle)
    }

    /**
     * Used for any view type that onCreateViewHolder does not know. It holds no views.
     */
    class VH14(v: View) : RecyclerView.ViewHolder(v) {

    }

    /**
     * Replaces everything and redraws every card. heightArray is not reset, so the old first two
     * heights stay until positions 0 and 1 bind again.
     */
    fun update(list: List<BeautifulBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing items and announces only the new range. For example, 20 items
     * plus 10 new ones notify 10 insertions starting at 20.
     */
    fun updateRange(list: List<BeautifulBean>) {
        mList.addAll(list)
        notifyItemRangeInserted(mList.size - list.size, list.size)
    }

    /**
     * Registers the height listener. It is called on every bind of a reporting card, so one
     * position can be reported many times while scrolling.
     */
    fun getTopMargin(listener: GetItemHeight) {
        mGetItemHeight = listener
    }

    fun setViewClick(listener: ViewClickListener) {
        mViewClickListener = listener
    }

    /**
     * getItemViewType and onBindViewHolder read this value. Changing it triggers no refresh, so it
     * is normally set before update.
     */
    fun setTopPosition(position: Int) {
        this.mTopPosition = position
    }

    /**
     * Takes effect only for cards bound after the call; cards already on screen keep their chips.
     */
    fun setShowTag(showTag: String) {
        this.showTag = showTag
    }

    /**
     * false leaves the photo names (photoAddress) out of the photo cards, for lists whose photos
     * are shown without names.
     */
    fun setShowName(showName: Boolean) {
        this.showName = showName
    }

    /**
     * Receives a card's full height (picture plus the text area) and its adapter position.
     */
    interface GetItemHeight {
        fun getHeight(height: Int, position: Int)
    }

    // Asks the OSS image info endpoint for the picture size and hands width and height to action
    private fun getPicInfo(url: String, action: (width: Int, height: Int) -> Unit) {
        // Only onSuccess is handled, so a failed request never calls action. For example, a body
        // of {"ImageWidth":{"value":"1200"},"ImageHeight":{"value":"800"}} calls action(1200,
        // 800). A missing or non-numeric value becomes 0, and a body that parses to null returns
        // without calling action.
        OkGo.get<String>(
            "$url?x-oss-process=image/info"
        ).execute(
            object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val info = Gson().fromJson(response.body(), OSSINFO::class.java) ?: return
                    action(
                        info.ImageWidth?.value?.toIntOrNull() ?: 0,
                        info.ImageHeight?.value?.toIntOrNull() ?: 0
                    )
                }
            }
        )
    }

    /**
     * One class serves both the outer info object and each nested size entry. Gson fills it by
     * matching the field names ImageHeight, ImageWidth and value to the JSON keys.
     */
    class OSSINFO {
        var ImageHeight: OSSINFO? = null
        var ImageWidth: OSSINFO? = null
        var value = ""
    }
}
