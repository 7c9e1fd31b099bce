/*
 * Shows one knowledge entry from a BeautifulBean in a styled panel: a vertical title, a picture
 * sized by its aspect ratio, an optional 360 preview, a description, a reference and a collect
 * toggle. The layout is built and sized in init. setData then fills the views and stores the bean
 * that the click handlers read. The collect state comes from a server query in isCollect. Toggling
 * it calls collectKnowledge and broadcasts a refresh event through EventBus.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.LayoutKnowledgeViewBinding
import com.talbetia.city.forbiddencity365.manager.collectKnowledge
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.screenRealHeight
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.unSelect
import com.talbetia.city.forbiddencity365.util.vClick
import org.greenrobot.eventbus.EventBus

class KnowledgeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0
) : BaseFrameView<LayoutKnowledgeViewBinding>(
    context, attributeSet, defInt
) {
    /**
     * Stays null until setData runs, so the collect and 360 clicks do nothing before then.
     */
    private var mData: BeautifulBean? = null

    init {
        LayoutKnowledgeViewBinding.inflate(LayoutInflater.from(context))
            .apply {
                addView(root)
                // The binding is assigned here so that setData and setLayoutOption can reach the
                // views after construction.
                this@KnowledgeView.binding = this
                //设置字体
                tvContent.typeface = App.instance.fzFace
                //阻止关闭
                flBaseRoot.vClick {}
                //关闭
                ivClose.vClick {
                    removeSelf()
                }
                //收藏
                llCollect.vClick {
                    mData?.apply {
                        // The current selection is passed in before the callback flips it, so
                        // collectKnowledge gets the state before the toggle.
                        collectKnowledge(knowledgeId, ivCollect.isSelected) {
                            // The tip is shown only when an item goes from uncollected to
                            // collected, and it hides 1000 ms later.
                            if (!ivCollect.isSelected) {
                                show(ivCollectTip)
                                Handler().postDelayed({
                                    gone(ivCollectTip)
                                }, 1000)
                            }
                            ivCollect.isSelected = !ivCollect.isSelected
                            tvCollect.text =
                                if (ivCollect.isSelected) "取消收藏" else "添加知识点"
                            // Other EventBus subscribers get this tag so they can reload their
                            // collected lists after the toggle.
                            EventBus.getDefault().post(EventEntity(EventParam.TAG_REFRESH_COLLECT_KNOWLEDGE))
                        }
                    }
                }
                //360
                fl360.vClick {
                    mData?.apply {
                        context.toLocalBrowser(qjUrl, 0, knowledgeName)
                    }
                }
                // The collect UI starts out uncollected here and stays that way until setData's
                // isCollect query answers.
                setLayoutOption()
            }
    }


    private fun LayoutKnowledgeViewBinding.setLayoutOption() {
        flRoot.layoutParams = (flRoot.layoutParams as LayoutParams).apply {
            // Sizes are fractions of the screen. For a real height of 2000 px and a first
            // screenArray value of 1080 px, topMargin is 224, height is 1440 and width is 936.
            topMargin = (context.screenRealHeight * 0.112f).toInt()
            height = (context.screenRealHeight * 0.72f).toInt()
            width = (screenArray[0] * 0.8667f).toInt()
        }
        ivCollect.unSelect()
        tvCollect.text = "添加知识点"
    }

    fun setData(bean: BeautifulBean) {
        this.mData = bean
        binding.apply {
            //标题
            tvTypeName.text = bean.knowledgeName.toCharArray().joinToString(
                "\n"
            ) {
                "$it"
            }
            getBitmap("https://media.example" + bean.knowledgeImage) {
                if (it != null) {
                    // The case is picked by pixel dimensions. A 300×200 bitmap takes imgOption2, a
                    // 200×300 one takes imgOption3, and equal sides take imgOption1.
                    when {
                        it.width == it.height -> {
                            imgOption1(ivPic)
                        }
                        it.width > it.height -> {
                            imgOption2(ivPic)
                        }
                        else -> {
                            imgOption3(ivPic)
                        }
                    }
                }
                // This runs even when no bitmap was produced, so a null result leaves ivPic with
                // no image.
                ivPic.setImageBitmap(it)
            }
            // The 360 entry appears only when both the panorama URL and its preview image are
            // non-empty. Otherwise it is hidden.
            if (bean.qjUrl.isNotEmpty() && bean.qjImage.isNotEmpty()) {
                show(fl360)
                getBitmap("https://media.example" + bean.qjImage) {
                    if (it != null) {
                        iv360.layoutParams = (iv360.layoutParams as LayoutParams).apply {
                            // The width is the first screenArray value minus 100dp, and the height
                            // keeps the bitmap's ratio. With a width of 980 px and a 2000×1000
                            // image, the height is 490.
                            width = screenArray[0] - dip2px(
                                100f
                            )
                            height = (width.toFloat() * it.height / it.width).toInt()
                        }
                    }
                    iv360.setImageBitmap(it)
                }
            } else {
                gone(fl360)
            }
            //详情
            tvContent.text = bean.knowledgeDesc
            tvConsult.text = "参考" + bean.knowledgeReference
            //是否收藏
            isCollect(bean.knowledgeId) {
                ivCollect.isSelected = it
                tvCollect.text = if (it) "取消收藏" else "添加知识点"
            }
        }
    }

    //正方形
    private fun imgOption1(iv: ImageView) {
        iv.layoutParams = (iv.layoutParams as LayoutParams).apply {
            width = dip2px(200f)
            height = dip2px(200f)
        }
    }

    //横长形
    private fun imgOption2(iv: ImageView) {
        iv.layoutParams = (iv.layoutParams as LayoutParams).apply {
            width = dip2px(200f)
            height = dip2px(200f)
        }
    }

    //竖长形
    private fun imgOption3(iv: ImageView) {
        iv.layoutParams = (iv.layoutParams as LayoutParams).apply {
            width = dip2px(200f)
            height = dip2px(200f)
        }
    }

    /**
     * The action runs only on success with non-null data, and it receives true only when isCollect
     * equals 1. Failures pass the error text to td and leave the toggle unchanged.
     */
    private fun isCollect(id: Int, action: (Boolean) -> Unit) {
        Post.get("https://api.example/gugong/zjcKnowledgeCollect/isCollect?",
            hashMapOf("knowledgeId" to "$id"),
            object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    data?.apply {
                        action(isCollect == 1)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            }
        )
    }

}
