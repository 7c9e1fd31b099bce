/*
 * Builds a share card for one photo item and lets the user share it to social apps or save it to
 * storage. The constructor inflates the layout, wires the back button, dims icons for share apps
 * that are not installed, and adds the ratio menu to the title bar. setData fills the card and
 * chooses a portrait (type1) or landscape (type2) layout. The ratio menu can later switch between
 * that original layout and a square one (type3). Each share or save action turns the current
 * llContainer into a bitmap, so what is exported is whatever layout and image the card shows at
 * that moment.
 */
package com.talbetia.city.forbiddencity365.widget.beautifulpart

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.LayoutBeautifulShare1Binding
import com.talbetia.city.forbiddencity365.manager.bitmapPicShare
import com.talbetia.city.forbiddencity365.manager.roadImg1
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.util.blurry
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.loadBitmapFromView
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.save
import com.talbetia.city.forbiddencity365.util.screenArray
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.SecondBgView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.jetbrains.anko.horizontalMargin

/**
 * 美图总览 分享页
 */
class BeautifulShareView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) : BaseFrameView<LayoutBeautifulShare1Binding>(context,attrs,defStyleAttr) {
    /**
     * Set through backClick; it is called after removeSelf when the title's back button is
     * pressed, so the listener runs with this view already detached.
     */
    private var mBackClick: BackClick? = null
    private var mData: BeautifulBean? = null
    /**
     * Written only by type1 (0) and type2 (1); type3 leaves it unchanged. So after a 1:1 switch,
     * the "original ratio" menu returns to the last portrait or landscape layout.
     */
    private var bitmapType=0// 0-竖图   1-横图
    init {
        // Inflated without a parent and then added as the only child this class adds to the frame.
        this.binding = LayoutBeautifulShare1Binding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.title.setLeftId(R.mipmap.ic_back)
        binding.title.leftImgOption1()
        binding.title.leftImgClick {
            removeSelf()
            mBackClick?.click()
        }.setTopMargin(getStatusBarHeight + dip2px(13f))
        // This must run before click(), because the share handlers read each icon's alpha as their
        // enabled flag.
        checkInstall()
        addTopView()
        click()
    }

    private fun checkInstall() {
        // Without an Activity host, no install check runs and every icon stays fully opaque, so
        // every share button stays enabled.
        val activity=context as?Activity?:return
        kotlin.runCatching {
            val instance=UMShareAPI.get(context)
            // An alpha of 0.25 marks an app as unavailable; the click handlers compare alpha to 1f
            // instead of keeping a separate flag.
            if (!instance.isInstall(activity, SHARE_MEDIA.QQ)){
                binding.ivQQ.alpha=0.25f
            }
            // A single WeChat check dims both the chat and the moments icons, because both share
            // through the same app.
            if (!instance.isInstall(activity, SHARE_MEDIA.WEIXIN)){
                binding.ivWx.alpha=0.25f
                binding.ivWxFriend.alpha=0.25f
            }
            if (!instance.isInstall(activity, SHARE_MEDIA.SINA)){
                binding.ivSina.alpha=0.25f
            }
        }.onFailure {
            // Any failure is only logged; icons already dimmed stay dimmed, and the rest keep
            // alpha 1.
            p("checkInstall error:${it.message}")
        }
    }

    private fun addTopView():BeautifulShareView1{
        val beautifulShareTopMenu = BeautifulShareTopMenu(context)
        beautifulShareTopMenu.scale1Click {
            submitDataAcquisition(18,"原比例")
            // Restores the layout chosen by setData, or by the last original-ratio switch, using
            // the saved bitmapType.
            if (bitmapType==0) {
                type1()
            }else{
                type2()
            }
        }
        beautifulShareTopMenu.scale2Click {
            submitDataAcquisition(18,"1:1")
            // Square preset; type3 re-fetches a square image, so this depends on setData having
            // stored mData.
            type3()
        }
        binding.title.addMidView(beautifulShareTopMenu)
        return this
    }

    // 初始化点击
    private fun click(){
        // 根布局，防穿透
        binding.flRoot.vClick {

        }

        // 微信好友
        binding.ivWx.vClick {
       // Any alpha other than exactly 1f, such as the 0.25 set by checkInstall, makes the tap do
       // nothing.
       if (binding.ivWx.alpha!=1f)return@vClick
            submitDataAcquisition(46,"微信","美图")
            // The bitmap is taken from llContainer at tap time, so it reflects the current ratio
            // layout and loaded image.
            bitmapPicShare(
                context as Activity,
                loadBitmapFromView(binding.llContainer),
                SHARE_MEDIA.WEIXIN, null
            )
        }
        // 微信朋友圈
        binding.ivWxFriend.vClick {
            if (binding.ivWxFriend.alpha!=1f)return@vClick
            submitDataAcquisition(46,"微信","美图")
            bitmapPicShare(
                context as Activity,
                loadBitmapFromView(binding.llContainer),
                SHARE_MEDIA.WEIXIN_CIRCLE,
                null
            )
        }

        // qq
        binding.ivQQ.vClick{

            // The vClick callback's view is the QQ icon itself, so its alpha gives the same
            // installed check as binding.ivQQ.alpha.
            if (it.alpha!=1f)return@vClick
            submitDataAcquisition(46,"QQ","美图")
            bitmapPicShare(context as Activity, loadBitmapFromView(binding.llContainer), SHARE_MEDIA.QQ, null)
        }
        // 微博
        binding.ivSina.vClick {
            if (it.alpha!=1f)return@vClick
            submitDataAcquisition(46,"微博","美图")
            bitmapPicShare(context as Activity, loadBitmapFromView(binding.llContainer), SHARE_MEDIA.SINA, null)
        }

        // 下载
        binding.ivDownload.vClick {
            submitDataAcquisition(46,"下载","美图")
            download()
        }
    }

    /**
     * 下载到本地
     */
    private fun download(){
        val bitmap = loadBitmapFromView(binding.llContainer)
        // The file name is the current time in milliseconds, saved under the external storage
        // root. A null bitmap makes the path null through the safe call, so no tip is shown.
        val drawingPath=bitmap?.save(Environment.getExternalStorageDirectory().absolutePath,System.currentTimeMillis().toString())
        // The tip appears only when save returned a non-empty path.
        if (!drawingPath.isNullOrEmpty()){
            // 下载成功
            toastDownload()
        }
    }

    /**
     * 下载提示
     */
    private fun toastDownload(){
        binding.ivSaveTip.show()
        // The tip hides 2000 ms later, on the handler of the thread that called this.
        Handler().postDelayed({
            binding.ivSaveTip.gone()
        },2000)
    }
    /**
     * 设置背景图片
     */
    private fun setBg(bitmap: Bitmap): BeautifulShareView1 {
        // The blurred version of the bitmap goes into ivBg, the full-card background behind the
        // content.
        bitmap.blurry(binding.ivBg)
        return this
    }

    /**
     * 图片信息，决定好横图还是竖图
     */
    fun setData(data: BeautifulBean): BeautifulShareView1 {
        // Stored first, because type1, type2 and type3 read mData again to reload the image.
        mData=data
        // 图片
        data.realUrl.getBitmap {
            binding.ivPic.setImageBitmap(it)
        }
        // 右侧信息
        binding.tvAddress.text = data.shareTip
        // For sourceType 2 the credit uses touristName; every other value uses photoGrapherName.
        binding.tvAuthor.text = "摄影/${if (data.sourceType == 2) data.touristName else data.photoGrapherName}"
        if (data.sourceType == 2) {// 个人 -隐藏右下角元素
            binding.llMini.gone()
        } else {// 官方 -显示右下角元素
            binding.llMini.show()
            binding.tvRoadName.text = data.photoAddress
            // 遍历封装好的assets文件
            if (roadImg1.any { bean -> bean.roadName == data.areaName }) {
                binding.ivMiniMap.setImageBitmap(roadImg1.first { d -> d.roadName == data.areaName }
                    .roadIcon.getImageFromAssets())
            } else {
                binding.ivMiniMap.setImageResource(R.mipmap.ic_empty_road)
            }
        }
        // 背景
        getSecondBg(data.realUrl){
            setBg(it)
        }
        // Only width strictly less than height counts as portrait. A square photo, such as
        // 1000x1000, takes the landscape layout.
        if (data.photoWidth<data.photoHeight){
           type1()
        }else{
            type2()
            // 横图时弄,花屏背景
            getSecondBg(data.realUrl){
                it.blurry(binding.ivPicBg)
            }
        }
        return this
    }

    // 生成二次加工背景图
    private fun getSecondBg(id:String,action:(Bitmap)->Unit){
        // A new SecondBgView is created for each call, so setData on a landscape item creates two
        // of them.
        SecondBgView(context).setImageUrl(id) {
            action(it)
        }
    }

    /**
     *  竖图
     */
   private fun type1(){
       (binding.llContainer.layoutParams as FrameLayout.LayoutParams).apply {
           // Anko's horizontalMargin sets both the left and right margins to 48dp.
           horizontalMargin=dip2px(48f)
       }
       // Reassigning layoutParams makes the view request a new layout, so the changed margins take
       // effect.
       binding.llContainer.layoutParams=binding.llContainer.layoutParams as FrameLayout.LayoutParams
       (binding.llImgContainer.layoutParams as LinearLayout.LayoutParams).apply {
           // The height uses a 16:9 portrait ratio of the width left after 96dp is taken away. For
           // example, if that remaining width is 900px, the height is 900*16/9 = 1600px.
           this.height=(screenArray[0]-dip2px(96f))*16/9
       }
       binding.llImgContainer.layoutParams=binding.llImgContainer.layoutParams as LinearLayout.LayoutParams
       (binding.flPicContainer.layoutParams as LinearLayout.LayoutParams).apply {
           topMargin=dip2px(10f)
           horizontalMargin=dip2px(15f)
           bottomMargin= dip2px(15f)
       }
       // 竖图区域
       binding.flPicContainer.layoutParams=binding.flPicContainer.layoutParams as LinearLayout.LayoutParams
       // 图片
       (binding.ivPic.layoutParams as FrameLayout.LayoutParams).apply {
           // -1 is MATCH_PARENT, so the picture fills the fixed-height frame.
           this.height=-1
       }
       binding.ivPic.layoutParams=binding.ivPic.layoutParams as FrameLayout.LayoutParams

       // 辅助线
       (binding.vLine.layoutParams as LinearLayout.LayoutParams).apply {
           this.leftMargin=dip2px(12f)
       }
       binding.vLine.layoutParams=binding.vLine.layoutParams as LinearLayout.LayoutParams

       // qrCode
       (binding.flQrCode.layoutParams as LinearLayout.LayoutParams).apply {
           horizontalMargin=dip2px(12f)
           binding.flQrCode.layoutParams=this
       }

       // info信息
      (binding.llInfo.layoutParams as LinearLayout.LayoutParams).apply {
          leftMargin=dip2px(15f)
      }
       // logo
      (binding.ivLogo.layoutParams as LinearLayout.LayoutParams).apply {
         leftMargin=dip2px(15f)

      }
        // 设置zise类型判断，来控制点击
        bitmapType=0


       // 重新加载图片
       mData?.apply {
           realUrl.getBitmap {
               binding.ivPic.setImageBitmap(it)
           }
           // 换过图后
           binding.llContainer.post {
               // 高度不够，缩放
               val height=binding.flRoot.height-binding.title.height- dip2px(84f)
               val containerHeight = binding.llContainer.height
               val scale=height.toFloat()/containerHeight
               // The card is only shrunk, never enlarged. For example, 1200px of space and a
               // 1500px card give a scale of 0.8 on both axes.
               if (height<containerHeight){
                   binding.llContainer.scaleX=scale
                   binding.llContainer.scaleY=scale
                   p("container_height=$containerHeight  剩余高度=$height scale=$scale")
               }

           }
       }
    }
    /**
     * 横图
     */
    private fun type2(){
        (binding.llContainer.layoutParams as FrameLayout.LayoutParams).apply {
            horizontalMargin=dip2px(15f)
        }
        binding.llContainer.layoutParams=binding.llContainer.layoutParams as FrameLayout.LayoutParams
        (binding.llImgContainer.layoutParams as LinearLayout.LayoutParams).apply {
            // The height keeps a 265:345 ratio of the width minus 60dp. For example, 1020px of
            // remaining width gives (1020*265/345).toInt() = 783px.
            this.height=((screenArray[0]-dip2px(60f))*265f/345).toInt()
        }
        binding.llImgContainer.layoutParams=binding.llImgContainer.layoutParams as LinearLayout.LayoutParams
        (binding.flPicContainer.layoutParams as LinearLayout.LayoutParams).apply {
             topMargin=dip2px(20f)
             bottomMargin=dip2px(20f)
            horizontalMargin=(dip2px(10f))
        }
        binding.flPicContainer.layoutParams=binding.flPicContainer.layoutParams as LinearLayout.LayoutParams
        // 图片
        (binding.ivPic.layoutParams as FrameLayout.LayoutParams).apply {
            // -2 is WRAP_CONTENT, so the picture takes its own height inside the frame.
            this.height=-2
        }
        binding.ivPic.layoutParams=binding.ivPic.layoutParams as FrameLayout.LayoutParams
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
        binding.ivPic.scaleType=ImageView.ScaleType.FIT_XY

        // 辅助线
        (binding.vLine.layoutParams as LinearLayout.LayoutParams).apply {
            this.leftMargin=dip2px(18f)
        }
        binding.vLine.layoutParams=binding.vLine.layoutParams as LinearLayout.LayoutParams

        // qrCode
        (binding.flQrCode.layoutParams as LinearLayout.LayoutParams).apply {
            horizontalMargin=dip2px(18f)
            binding.flQrCode.layoutParams=this
        }

        // info信息
        (binding.llInfo.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin=dip2px(10f)
        }
        // logo
        (binding.ivLogo.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin=dip2px(10f)

        }
        // 设置zise类型判断，来控制点击
        bitmapType=1

        // 重新加载图片
        mData?.apply {
            realUrl.getBitmap {
                binding.ivPic.setImageBitmap(it)
            }
        }
    }

    /**
     * 方图预设
     */
    private fun type3() {
        mData?.apply {

            // Either a ready square image from the server or the original photo with a crop query
            // appended. It stays empty when no crop matches.
            val url:String
            // 如果服务端给了正方形就用服务端的
            if (shareSquareUrl.isNotEmpty()){
               url="https://media.example"+shareSquareUrl
            }else{
                // 裁剪参数，未匹配到裁剪位置时为空
                var paramsUrl=""
                // The crop square's side is the photo's shorter edge; cutPosition chooses where it
                // sits along the longer edge.
                when{
                    // 横图
                    photoWidth>photoHeight->{
                        when(cutPosition){
                            1-> {// 左侧
                                paramsUrl= "?x-oss-process=image/crop,x_0,y_0,w_${this.photoHeight},h_${this.photoHeight}"
                            }
                            2-> {// 居中
                                // Integer division is used. For a 4000x3000 photo, x = 2000 - 1500
                                // = 500, so a 3000x3000 square is cut starting at x 500.
                                val x=(this.photoWidth/2-this.photoHeight/2)
                                paramsUrl= "?x-oss-process=image/crop,x_${x},y_0,w_${this.photoHeight},h_${this.photoHeight}"
                            }
                            3->{// 右侧
                                // Aligns the square to the right edge. For a 4000x3000 photo, x =
                                // 1000.
                                val x=(this.photoWidth-this.photoHeight)
                                paramsUrl= "?x-oss-process=image/crop,x_${x},y_0,w_${this.photoHeight},h_${this.photoHeight}"
                            }
                        }
                    }
                    // 竖图或正方形
                    else->{
                        when(cutPosition){
                            1-> {// 顶部
                                paramsUrl= "?x-oss-process=image/crop,x_0,y_0,w_${this.photoWidth},h_${this.photoWidth}"
                            }
                            2-> {// 居中
                                // Centers vertically. For a 3000x4000 photo, y = 2000 - 1500 =
                                // 500.
                                val y=(this.photoHeight/2-this.photoWidth/2)
                                paramsUrl= "?x-oss-process=image/crop,x_0,y_${y},w_${this.photoWidth},h_${this.photoWidth}"
                            }
                            3->{// 底部
                                val y=(this.photoHeight-this.photoWidth)
                                paramsUrl= "?x-oss-process=image/crop,x_0,y_${y},w_${this.photoWidth},h_${this.photoWidth}"
                            }
                        }
                    }
                }
                // A cutPosition outside 1 to 3 leaves paramsUrl empty, which makes url an empty
                // string instead of an uncropped address.
                url=if (paramsUrl.isEmpty()) "" else "https://media.example${this.photoUrl}$paramsUrl"
            }

            url.getBitmap {
                binding.ivPic.setImageBitmap(it)
            }
        }
        (binding.llContainer.layoutParams as FrameLayout.LayoutParams).apply {
            horizontalMargin=dip2px(15f)
        }
        binding.llContainer.layoutParams=binding.llContainer.layoutParams as FrameLayout.LayoutParams
        (binding.llImgContainer.layoutParams as LinearLayout.LayoutParams).apply {
            // The image area keeps a 397:345 height-to-width ratio of the width minus 30dp.
            height=((screenArray[0]-dip2px(30f))*397f/345).toInt()
        }
        binding.llImgContainer.layoutParams=binding.llImgContainer.layoutParams as LinearLayout.LayoutParams
        (binding.flPicContainer.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin= dip2px(15f)
            bottomMargin=dip2px(20f)
            horizontalMargin=(dip2px(10f))
        }

        // 图片区域
        binding.flPicContainer.layoutParams=binding.flPicContainer.layoutParams as LinearLayout.LayoutParams

        (binding.ivPic.layoutParams as FrameLayout.LayoutParams).apply {
            // MATCH_PARENT, so the picture fills the square frame.
            height=-1
        }
        // 图片
        binding.ivPic.layoutParams=binding.ivPic.layoutParams as FrameLayout.LayoutParams

        // 辅助线
        (binding.vLine.layoutParams as LinearLayout.LayoutParams).apply {
            this.leftMargin=dip2px(18f)
        }
        binding.vLine.layoutParams=binding.vLine.layoutParams as LinearLayout.LayoutParams
        // qrCode
        (binding.flQrCode.layoutParams as LinearLayout.LayoutParams).apply {
            horizontalMargin=dip2px(18f)
            binding.flQrCode.layoutParams=this
        }

        // info信息
        (binding.llInfo.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin=dip2px(10f)
        }
        // logo
        (binding.ivLogo.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin=dip2px(10f)
        }
        // CENTER_CROP fills the frame and crops overflow while keeping the aspect ratio. This
        // matters when the loaded image is not exactly square.
        binding.ivPic.scaleType= ImageView.ScaleType.CENTER_CROP
    }

    /**
     * 返回监听
     */
    fun backClick(listener: BackClick) {
        // Only one listener is kept; a later call replaces the earlier one.
        mBackClick = listener
    }

    /**
     * Callback for the back button, run after this view has removed itself.
     */
    interface BackClick {
        fun click()
    }

}
