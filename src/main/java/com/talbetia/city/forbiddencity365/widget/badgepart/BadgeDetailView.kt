package com.talbetia.city.forbiddencity365.widget.badgepart

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BadgeDetailAdapter
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.adapter.InfoViewListener
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBadgeDetailViewBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.appPackageName
import com.talbetia.city.forbiddencity365.manager.bitmapPicShare
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.blurry5
import com.talbetia.city.forbiddencity365.util.checkAppInstall
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getRecyclerView
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.refreshGallery
import com.talbetia.city.forbiddencity365.util.save
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Full-screen overlay that pages through badges and has a dot indicator and a share bar.
 * BadgeShareView renders the image that gets shared or saved.
 */
class BadgeDetailView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView<LayoutBadgeDetailViewBinding>(context, attributeSet, defInt) {
    private val list: MutableList<BadgeBean> = mutableListOf()
    private val pointList: MutableList<BeautifulBean> = mutableListOf()
    private lateinit var detailAdapter: BadgeDetailAdapter
    private lateinit var pointAdapter: BeautifulPagePointAdapter
    private var mBadgeShareView: BadgeShareView? = null

    init {
        binding = LayoutBadgeDetailViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // Built here only so that screenView can provide the share and download bitmap for the
        // current page.
        mBadgeShareView = BadgeShareView(context)
        detailAdapter = BadgeDetailAdapter(context)
        pointAdapter = BeautifulPagePointAdapter(context).apply {
            setPointColor(BeautifulPagePointAdapter.PointColor.WHITE)
        }
        binding.vp2.adapter = detailAdapter
        binding.rvPoint.initRV(0)
        binding.rvPoint.adapter = pointAdapter
        detailAdapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                when (v.id) {
                    R.id.llRoot -> {
                        removeSelf()
                    }
                }
            }
        })
        detailAdapter.getInfoView(object : InfoViewListener {
            override fun getInfoView(v: View) {
                // Runs after layout, because before that getLocationOnScreen reports no real
                // position.
                v.post {
                    val location = IntArray(2) // 创建一个长度为2的数组来存储x和y坐标
                    v.getLocationOnScreen(location) // 获取View的坐标并存储到location数组中
                    val y = location[1] // 获取y坐标
                    // Places the indicator 50dp below the top of the info view.
                    binding.rvPoint.y = y.toFloat() + dip2px(50f) // 调整指示器位置
                }
            }
        })

        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Indexes this.list by page position, so setData must fill the list and the
                // adapter with the same items.
                mBadgeShareView?.setData(list[position])

                shareViewOpt(list[position])

                binding.rvPoint.smoothScrollToPosition(position)

                // Exactly one dot is selected, the one matching the current page.
                pointList.forEachIndexed { index, beautifulBean ->
                    beautifulBean.select = index == position
                }
                pointAdapter.update(pointList)
            }
        })
        binding.vp2.getRecyclerView()?.let { it.overScrollMode = View.OVER_SCROLL_NEVER }

        // Dim the share buttons of apps that are not installed (0: QQ, 1: WeChat, 2: Weibo)
        appPackageName.forEachIndexed { index, packageName ->
            packageName.checkAppInstall {
                // A false result dims both WeChat targets together. The alpha value then acts as
                // the "not installed" flag for the click handlers.
                if (index == 0) {
                    if (!it) {
                        binding.ivQQ.alpha = 0.25f
                    }
                } else if (index == 1) {
                    if (!it) {
                        binding.ivWx.alpha = 0.25f
                        binding.ivWxFriend.alpha = 0.25f
                    }
                } else if (index == 2) {
                    if (!it) {
                        binding.ivSina.alpha = 0.25f
                    }
                }
            }
        }

        binding.flRoot.vClick {
            removeSelf()
        }

        binding.ivWx.vClick {
            // Dimmed buttons (0.25f) ignore taps. Any other alpha animation on these icons would
            // also block sharing.
            if (it.alpha != 1f) return@vClick
            submitDataAcquisition(46, "微信", "徽章")
            mBadgeShareView?.screenView?.let { bitmap ->
                (context as Activity).bitmapPicShare(bitmap, SHARE_MEDIA.WEIXIN, null)
            }
        }
        binding.ivWxFriend.vClick {
            if (it.alpha != 1f) return@vClick
            submitDataAcquisition(46, "微信", "徽章")
            mBadgeShareView?.screenView?.let { bitmap ->
                (context as Activity).bitmapPicShare(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, null)
            }
        }
        binding.ivQQ.vClick {
            if (it.alpha != 1f) return@vClick
            submitDataAcquisition(46, "QQ", "徽章")
            mBadgeShareView?.screenView?.let { bitmap ->
                (context as Activity).bitmapPicShare(bitmap, SHARE_MEDIA.QQ, null)
            }
        }
        binding.ivSina.vClick {
            if (it.alpha != 1f) return@vClick
            submitDataAcquisition(46, "微博", "徽章")
            mBadgeShareView?.screenView?.let { bitmap ->
                (context as Activity).bitmapPicShare(bitmap, SHARE_MEDIA.SINA, null)
            }
        }
        // Saving does not depend on any app being installed, so it has no alpha check.
        binding.ivDownload.vClick {
            submitDataAcquisition(46, "下载", "徽章")
            download()
        }
    }

    override fun addSelf2View(): BadgeDetailView {

        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(this)
        // The 900ms blur fade-in matches the delay before the share bar appears in setData.
        ObjectAnimator.ofFloat(binding.ivBlurry, "alpha", 0f, 1f).setDuration(900).start()
        return this
    }

    override fun removeSelf() {
        // The fade-out and the delayed removal both use 300ms. Keep them equal so the view is not
        // removed mid-fade.
        ObjectAnimator.ofFloat(binding.flRoot, "alpha", 1f, 0f).setDuration(300).start()
        // Releases share SDK resources held for this context when the overlay closes.
        UMShareAPI.get(context).release()
        Handler().postDelayed({
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(this)
        }, 300)
    }

    private fun download() {
        // Uses the current time in milliseconds as the file name. If there is no bitmap or the
        // save fails, the path is null or empty and no tip is shown.
        val filePath = mBadgeShareView?.screenView?.save(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), System.currentTimeMillis().toString())
        if (!filePath.isNullOrEmpty()) {
            filePath.refreshGallery()
            toastDownload()
        }
    }

    private fun toastDownload() {
        // The saved tip stays visible for 2 seconds.
        binding.ivSaveTip.show()
        Handler().postDelayed({
            binding.ivSaveTip.gone()
        }, 2000)
    }

    /**
     * A null list is ignored. An empty list throws on first().
     */
    fun setData(list: List<BadgeBean>?, v: View) {
        list?.let { list ->
            this.list.clear()
            this.list.addAll(list)
            mBadgeShareView?.setData(list.first())

            detailAdapter.setClickView(v)
            detailAdapter.update(this.list)

            pointList.clear()
            this.list.forEach {
                pointList.add(BeautifulBean())
            }
            // Matches the pager, which starts on page 0.
            pointList.first().select = true
            pointAdapter.update(pointList)

            // One badge needs no page indicator.
            if (this.list.size > 1) {
                binding.rvPoint.show()
            } else {
                binding.rvPoint.gone()
            }

            // Waits for the 900ms blur fade-in before showing the share bar.
            delay(900) {
                shareViewOpt(list.first())
            }
        }
    }

    private fun shareViewOpt(it: BadgeBean) {
        // Only obtained badges (hasObtain == 1) can be shared or saved.
        if (it.hasObtain == 1) {
            binding.llShare.show()
        } else {
            binding.llShare.gone()
        }
    }

    fun setBg(bitmap: Bitmap?) {
        bitmap.blurry5(binding.ivBlurry)
    }

}
