/*
 * Runs the user-center screen. It sets up the title bar, badge wall, monthly challenge panel,
 * collection lists and sibling-app list, and switches between a logged-out layout and a logged-in
 * one filled by afterLoginRequest. Avatar and cover changes share one pipeline: BottomSelectView
 * picks camera or album, selectImg crops and compresses the picture, uploadImg sends the file, and
 * the shared setHead flag decides whether the returned path goes to submitUserHead or to the
 * ExchangeCoverView preview and then submitBg. EventBus events re-run the profile and collection
 * requests. The scroll view rests at a 60dp offset unless the user drags down far enough to reveal
 * the image above it.
 */
package com.talbetia.city.forbiddencity365.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.activity.ScoreHistoryListActivity
import com.talbetia.city.forbiddencity365.activity.SetActivity
import com.talbetia.city.forbiddencity365.activity.ShareAppActivity
import com.talbetia.city.forbiddencity365.activity.UserInfoActivity
import com.talbetia.city.forbiddencity365.adapter.BadgeWallAdapter
import com.talbetia.city.forbiddencity365.adapter.SubsidiaryAppAdapter
import com.talbetia.city.forbiddencity365.base.BaseFragment
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BadgeBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.FragmentUserBinding
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.subsidiaryAppList
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.GlideEngine1
import com.talbetia.city.forbiddencity365.util.checkAppInstall
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getStatusBarHeight
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.BottomSelectView
import com.talbetia.city.forbiddencity365.widget.ExchangeCoverView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.StyleUtils
import com.lzy.okgo.model.Progress
import com.umeng.socialize.utils.DeviceConfigInternal
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

class UserFragment : BaseFragment<FragmentUserBinding>() {

    /**
     * Sheet offering album or camera. It is created lazily in initBottomSelectView and shown by
     * the change-background click.
     */
    var bottomSelectView: BottomSelectView? = null
    /**
     * Preview of a freshly uploaded cover. Its save action calls submitBg, which removes it again
     * once the server accepts the cover.
     */
    private var exchangeCoverView: ExchangeCoverView? = null
    /**
     * True only while the touch listener in initNsv sees a downward ACTION_MOVE. The scroll
     * listener reads it to decide between snapping open and clamping.
     */
    private var nsvDraging: Boolean = false
    /**
     * Chooses the upload target for the next picked image: true sends it to the avatar with a
     * square crop, false sends it to the cover with a 16:9 crop. The change-background click sets
     * it to false.
     */
    var setHead = false

    /**
     * Badge groups from the last getBadgeList response. They are refilled in place and handed to
     * BadgeWallAdapter.
     */
    private val list = arrayListOf<BadgeBean>()

    /**
     * Server path of the uploaded cover. It is cleared before each new background pick, set by
     * uploadImg, and prefixed with the static host when loaded.
     */
    var coverUrl = ""
    /**
     * Server path of the uploaded avatar, sent by submitUserHead.
     */
    private var headUrl = ""
    /**
     * Nickname from the last getUserInfo response. submitUserHead resends it with the new avatar
     * so the edit request carries the current name.
     */
    private var userName = ""

    /**
     * Inflates and stores the binding here. Every view access in init and the click handlers goes
     * through binding, so it must be assigned before them.
     */
    override fun getLayoutId(): View {
        binding = FragmentUserBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs the setup steps in a fixed order: view styling, list adapters, scroll behaviour and the
     * two popup views come before the first data requests that use them.
     */
    override fun init(view: View?) {
        if (view == null) return
        // Subscribes this fragment so that event() receives EventEntity posts.
        EventBus.getDefault().register(this)
        // The top padding is the status bar height plus 13dp, so the title text sits below the
        // status bar.
        binding.title
            .setLeftText("个人中心")
            .setRight1Id(R.mipmap.ic_share2)
            .setRight2Id(R.mipmap.ic_set2)
            .setLeftTextColor(R.color.c_d48e60)
            .setTopMargin(0)
            .setRootPadding(0, getStatusBarHeight + dip2px(13F), 0, dip2px(20F))

        binding.ivRecommendTip.alpha = 0.8f

        binding.tvQuestionBankText.bold()
        binding.tvBadgeText.bold()
        binding.tvMonthChallengeText.bold()

        binding.rmcc.setContainerType(2)

        // Must precede getBadgeList. That response casts rvList.adapter to BadgeWallAdapter, which
        // only works once this adapter is installed.
        initList()

        initNsv()

        // Both popups are built before any click can ask them to appear.
        initBottomSelectView()
        initExchangeCover()

        // First loads of badges, the monthly challenge and collections. afterLoginRequest runs the
        // same three calls again after login or on return to the screen.
        getBadgeList()
        setMonthChallengeData()
        getCollectData()
        initSubsidiary()

    }

    /**
     * Each navigation click reports id 31 with a label, then navigates only if more than 500 ms
     * have passed since the imported first timestamp, which each accepted tap resets.
     */
    override fun click() {
        binding.title.clickRight1 {
            // The report is sent on every tap, even when the debounce below skips the navigation.
            submitDataAcquisition(31,"分享app")
            // ignore repeated taps within 500 ms
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                mActivity.startActivity<ShareAppActivity>()
            }
        }

        // Same reporting and 500 ms debounce as the share button, but it opens settings through
        // the hosting activity.
        binding.title.clickRight2 {
            submitDataAcquisition(31,"设置")
            val activity = context as Activity
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                activity.startActivity<SetActivity>()
            }
        }

        binding.llScore vClick {
            submitDataAcquisition(31,"查看积分列表")
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                mActivity.startActivity<ScoreHistoryListActivity>()
            }
        }

        // Behind the login gate, it marks the next upload as a cover (setHead false), clears the
        // previous cover path and shows the album/camera sheet.
        binding.llChangeBg vClick {
            login(mActivity) {
                setHead = false
                coverUrl = ""
                bottomSelectView?.addSelf2View()
                submitDataAcquisition(31,"设置背景")
            }
        }

        // After a successful login gate, it switches straight to the logged-in layout and reloads
        // everything.
        binding.tvLogin vClick {
            login(mActivity) {
                afterLoginRequest()
            }
        }

        binding.ivHead vClick {
            // With no stored TOKEN the head tap does nothing: no report and no navigation.
            if (findPreference("TOKEN", "").isNullOrEmpty()) return@vClick
            submitDataAcquisition(31,"设置用户信息")
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                mActivity.startActivity<UserInfoActivity>()
            }
        }

        binding.ivEdit vClick {
            // Same rule as the head tap: without a TOKEN the edit icon stays inert.
            if (findPreference("TOKEN", "").isNullOrEmpty()) return@vClick
            submitDataAcquisition(31,"设置用户信息")
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                mActivity.startActivity<UserInfoActivity>()
            }
        }

        binding.tvLoginLookScore vClick {
            login(mActivity) {
                afterLoginRequest()
            }
        }
    }

    /**
     * On every hide or show, after one second, a scroll view still at the very top is moved to
     * 60dp, which tucks the image above the profile out of view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Handler().postDelayed({
            if (binding.nsv.scrollY == 0) {
                binding.nsv.smoothScrollTo(0, dip2px(60F))
            }
        }, 1000)

        // Only when the fragment becomes visible does it refresh the layout. An empty LOGINTYPE
        // preference means logged out, while the head clicks check TOKEN instead.
        if (hidden.not()) {
            if (findPreference("LOGINTYPE", "").isNullOrEmpty()) {
                binding.tvNickname.text = "未登录"
                binding.tvLv.text = ""
                binding.ivEdit.gone()
                binding.ivHead.setImageResource(R.mipmap.ic_def_head)
                binding.ivBg.setBackgroundResource(R.mipmap.bg_def_user1)
                binding.flLogin.show()
                binding.rlInfo.gone()
                binding.llScoreInfo.gone()
                binding.tvScore.gone()
                binding.tvLoginLookScore.show()
            } else {
                afterLoginRequest()
            }
        }
    }

    /**
     * The tags are tested independently, so one event reaches only the branches whose tag it
     * carries.
     */
    @Subscribe
    fun event(event: EventEntity) {
        if (event.tag == EventParam.TAG_UPDATA_USERINFO) {
            afterLoginRequest()
        }
        if (event.tag == EventParam.TAG_REFRESH_COLLECT_PICTURE) {
            getCollectBeautiful()
        }
        if (event.tag == EventParam.TAG_REFRESH_COLLECT_KNOWLEDGE) {
            getCollectKnowledge()
        }
    }

    /**
     * Repeats the logged-out / logged-in switch from onHiddenChanged each time the fragment
     * resumes. A logged-in resume therefore re-issues all profile, badge, challenge and collection
     * requests.
     */
    override fun onResume() {
        super.onResume()

        if (findPreference("LOGINTYPE", "").isNullOrEmpty()) {
            binding.tvNickname.text = "未登录"
            binding.tvLv.text = ""
            binding.ivHead.setImageResource(R.mipmap.ic_def_head)
            binding.ivBg.setBackgroundResource(R.mipmap.bg_def_user1)
            binding.flLogin.show()
            binding.rlInfo.gone()
            binding.llScoreInfo.gone()
            binding.tvScore.gone()
            binding.tvLoginLookScore.show()
            binding.ivEdit.gone()
        } else {
            afterLoginRequest()
        }
    }

    /**
     * Builds the sibling-app row from the shared subsidiaryAppList. A tap launches the installed
     * app by package and activity name, or opens its url with ACTION_VIEW when it is not
     * installed.
     */
    private fun initSubsidiary() {
        binding.rvSubsidiaryList.initRV(0)

        val mAdapter = SubsidiaryAppAdapter(mActivity)
        binding.rvSubsidiaryList.adapter = mAdapter

        mAdapter.setViewClick(object : ViewClickListener {
            override fun click(v: View, position: Int) {
                // The position indexes the same subsidiaryAppList passed to update below, so
                // adapter rows and list entries stay aligned.
                checkAppInstall(subsidiaryAppList[position].startAppPackageName) {
                    if (it) {
                        submitDataAcquisition(31, subsidiaryAppList[position].appName)
                        val intent = Intent()
                        // Launches the app's entry activity explicitly by package and class, with
                        // no intent filter involved.
                        intent.flags = 335544320
                        intent.setClassName(
                            subsidiaryAppList[position].startAppPackageName,
                            subsidiaryAppList[position].startActivityPath
                        )
                        startActivity(intent)
                    } else {
                        // Not installed: the stored url is handed to any activity that can view
                        // it.
                        val uri = Uri.parse(subsidiaryAppList[position].url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                }
            }
        })

        mAdapter.update(subsidiaryAppList)
    }


    /**
     * Opens settings with intentParam1 set to 16. It is debounced against the same timestamp as
     * the click handlers.
     */
    fun toSetPage() {
        val activity = context as Activity
        if (System.currentTimeMillis() - first > 500L) {
            first = System.currentTimeMillis()
            activity.startActivity<SetActivity>("intentParam1" to 16)
        }
    }

    /**
     * Shows the logged-in layout at once, restarts the badge, challenge and collection requests,
     * then fills the profile from getUserInfo when it returns.
     */
    fun afterLoginRequest() {
        binding.flLogin.gone()
        binding.rlInfo.show()
        binding.llScoreInfo.show()
        binding.tvScore.show()
        binding.tvLoginLookScore.gone()
        binding.ivEdit.show()

        getBadgeList()
        setMonthChallengeData()
        getCollectData()

        getUserInfo {
            // Medals in the profile response are passed to createBadgeToast. A null medalList
            // skips this.
            it.medalList?.let { medalList ->
                createBadgeToast(mActivity, medalList)
            }
            (binding.tvScore.layoutParams as LinearLayout.LayoutParams).width =
                it.score.toString().length * dip2px(35F)
            binding.tvScore.text = it.score.toString()
            userName = it.userName
            binding.tvNickname.text =
                if (it.userName.isNullOrEmpty()) "匿名用户" else it.userName
            binding.tvLv.text = it.level

            // An avatar containing "http" is used as is, otherwise it is prefixed with the static
            // host. An empty avatar leaves the current head image untouched.
            val userAvatar = it.userAvatar
            if (userAvatar.isNotEmpty()) {
                val url = if (userAvatar.contains("http")) userAvatar else "https://static.example${userAvatar}"
                url.setNetUrl(binding.ivHead)
            }


            // An empty background selects bg_def_user, not the bg_def_user1 used when logged out.
            // A failed bitmap load (null) keeps whatever background was there.
            if (it.userBackgroundImage.isEmpty()) {
                binding.ivBg.setBackgroundResource(R.mipmap.bg_def_user)
            } else {
                getBitmap("https://static.example${it.userBackgroundImage}") { bit ->
                    if (bit != null) {
                        binding.ivBg.background = BitmapDrawable(resources, bit)
                    }
                }
            }

        }
    }

    /**
     * Saves coverUrl as the user's background. On success it loads that image into ivBg, closes
     * the cover preview and, after one second, scrolls back to the 60dp resting offset.
     */
    private fun submitBg() {
        Post.post("https://api.example/gugong/zjcUser/editBackgroundImage", hashMapOf("userBackgroundImage" to coverUrl), object : CallBack<CommonBean>() {
            override fun success(data: CommonBean?) {
                getBitmap("https://static.example${coverUrl}") { bit ->
                    if (bit != null) {
                        binding.ivBg.background = BitmapDrawable(resources, bit)
                    }
                }
                exchangeCoverView?.removeSelf()
                Handler().postDelayed({
                    binding.nsv.smoothScrollTo(0, dip2px(60F))
                }, 1000)
            }

            override fun fail(error: String) {
                td(error)
            }

        })
    }

    /**
     * Saves headUrl as the avatar together with the cached userName. On success the new avatar
     * bitmap is loaded into ivHead; a null bitmap leaves the old image.
     */
    private fun submitUserHead() {
        Post.post(
            "https://api.example/app/appuserzjc/edit",
            hashMapOf("avatar" to headUrl, "nickname" to userName),
            object : CallBack<CommonBean>() {
                override fun success(data: CommonBean?) {
                    getBitmap("https://static.example${headUrl}") { bit ->
                        if (bit != null) {
                            binding.ivHead.setImageBitmap(bit)
                        }
                        t("图片上传成功")
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }


    /**
     * Creates the cover preview once and wires its save action to submitBg. The make action is
     * left empty.
     */
    private fun initExchangeCover() {
        if (exchangeCoverView == null) {
            exchangeCoverView = ExchangeCoverView(mActivity)
        }
        exchangeCoverView?.apply {
            saveCoverClick {
                submitBg()
            }
            makeClick {

            }
        }
    }

    /**
     * Creates the picker sheet once. Album maps to selectImg(false) and camera to selectImg(true).
     */
    private fun initBottomSelectView() {
        if (bottomSelectView == null) {
            bottomSelectView = BottomSelectView(mActivity)
        }
        bottomSelectView?.apply {
            albumClick {
                selectImg(false)
            }
            photoClick {
                selectImg(true)
            }

        }
    }

    /**
     * Both branches share the crop and compress setup and differ only in the source. The camera
     * takes one photo, while the gallery hides its camera tile and allows one pick. The crop ratio
     * is 16:16 when setHead is true, else 16:9.
     */
    private fun selectImg(camera: Boolean) {
        if (camera) {
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                        .withAspectRatio(16f, if (setHead) 16f else 9f)
                    // Crop previews load at a fixed 180×180. Full bitmaps load at the crop's
                    // requested size through DeviceConfigInternal.context, and a cleared load
                    // reports null back to the crop screen.
                    uCrop.setImageEngine(object : UCropImageEngine {
                        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                            Glide.with(context)
                                .load(url)
                                .override(180, 180)
                                .into(imageView)
                        }

                        override fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {
                            Glide.with(DeviceConfigInternal.context)
                                .asBitmap()
                                .load(url)
                                .override(maxWidth, maxHeight)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        call?.onCall(resource)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        call?.onCall(null)
                                    }
                                })
                        }

                    })
                    // Crop screen options come from buildOptions: no skipping, hidden bottom
                    // controls, selector colours.
                    uCrop.withOptions(buildOptions())
                    uCrop.start(fragment.requireActivity(), fragment, requestCode)
                }
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            call.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            call.onCallback(source, null)
                        }

                    }).launch()
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Each returned item is uploaded, preferring the compressed file. With one
                    // photo or one pick, that is one upload.
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        result?.forEach { media ->
                            if (media != null) {
                                uploadImg((if (media.compressPath == null) media.realPath else media.compressPath)!!)
                            }
                        }
                    }

                    override fun onCancel() {

                    }

                })
        } else {
            // Gallery variant: the camera tile is hidden, one image may be chosen and thumbnails
            // use GlideEngine1. The crop and compress steps match the camera branch.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine1()).setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                        .withAspectRatio(16f, if (setHead) 16f else 9f)
                    // Same crop image loading as the camera branch: 180×180 previews, sized bitmap
                    // loads and null on clear.
                    uCrop.setImageEngine(object : UCropImageEngine {
                        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                            Glide.with(context)
                                .load(url)
                                .override(180, 180)
                                .into(imageView)
                        }

                        override fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {
                            Glide.with(DeviceConfigInternal.context)
                                .asBitmap()
                                .load(url)
                                .override(maxWidth, maxHeight)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        call?.onCall(resource)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        call?.onCall(null)
                                    }
                                })
                        }

                    })
                    uCrop.withOptions(buildOptions())
                    uCrop.start(fragment.requireActivity(), fragment, requestCode)
                }
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            call.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            call.onCallback(source, null)
                        }

                    }).launch()
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Uploads the single selected image, compressed path first, else realPath.
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        result?.forEach { media ->
                            if (media != null) {
                                uploadImg((if (media.compressPath == null) media.realPath else media.compressPath)!!)
                            }
                        }
                    }

                    override fun onCancel() {

                    }

                })
        }

    }

    /**
     * Sets the crop screen to forbid skipping, hide the bottom controls and allow up to 100× zoom.
     * Colours follow the picker's main style only when it sets a non-zero status bar colour;
     * otherwise, or for an invalid colour, it uses grey bars with white toolbar widgets.
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.isCropDragSmoothToCenter(false)
        options.isForbidSkipMultipleCrop(true)
        options.setHideBottomControls(true)
        options.setMaxScaleMultiplier(100f)
        val selectStyle = SelectorProviders.getInstance().selectorConfig.selectorStyle
        // A zero status bar colour counts as unset, so the whole style branch is skipped.
        if (selectStyle != null && selectStyle.selectMainStyle.statusBarColor != 0) {
            val selectMainStyle = selectStyle.selectMainStyle
            val isDarkStatusBarBlack = selectMainStyle.isDarkStatusBarBlack
            val statusBarColor = selectMainStyle.statusBarColor
            options.isDarkStatusBarBlack(isDarkStatusBarBlack)
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(ContextCompat.getColor(mActivity, com.luck.picture.lib.R.color.ps_color_grey))
                options.setToolbarColor(ContextCompat.getColor(mActivity, com.luck.picture.lib.R.color.ps_color_grey))
            }
            val titleBarStyle = selectStyle.titleBarStyle
            // The title colour is checked separately, so a valid bar colour can still pair with
            // the white widget fallback.
            if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
            } else {
                options.setToolbarWidgetColor(
                    ContextCompat.getColor(mActivity, com.luck.picture.lib.R.color.ps_color_white)
                )
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(mActivity, com.luck.picture.lib.R.color.ps_color_grey))
            options.setToolbarColor(ContextCompat.getColor(mActivity, com.luck.picture.lib.R.color.ps_color_grey))
            options.setToolbarWidgetColor(
                ContextCompat.getColor(mActivity, com.luck.picture.lib.R.color.ps_color_white)
            )
        }

        return options
    }

    /**
     * Shows the loading view, uploads the file, and on success routes the returned path by
     * setHead: avatar paths go to submitUserHead, cover paths to the preview for confirmation.
     * Loading is removed on success and on failure.
     */
    private fun uploadImg(url: String) {
        loading.addSelf2View()
        Post.post("https://api.example/upload/upload/upload",File(url), object : CallBack<CommonBean>() {
            override fun success(data: CommonBean?) {
                // A null response routes nothing, yet the loading view is still removed below.
                data?.let {
                    if (setHead) {
                        headUrl = it.path
                        submitUserHead()
                    }else {
                        coverUrl = it.path
                        exchangeCoverView?.setImage(coverUrl)
                        exchangeCoverView?.addSelf2View()
                    }
                }
                loading.removeSelf()
            }

            override fun fail(error: String) {
                td(error)
                loading.removeSelf()
            }

            override fun uploadProgress(progress: Progress?) {

            }

        })
    }

    /**
     * Each collection request asks only for page 1. A null response or null records leaves that
     * collection section unchanged.
     */
    private fun getCollectBeautiful() {
        Post.get("https://api.example/gugong/zjcPhoto/myFavorite?",hashMapOf("current" to "1"),object :CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                data?.let {
                    it.records?.let { it1 -> binding.ucc.setBeautifulList(it1) }
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }
    /**
     * Answered topics for page 1, fed to the answer section.
     */
    private fun getCollectAnswer() {
        Post.get("https://api.example/gugong/zjcUserTopic/page?",hashMapOf("current" to "1"),object :CallBack<AnswerBean>() {
            override fun success(data: AnswerBean?) {
                data?.let {
                    it.records?.let { it1 -> binding.ucc.setAnswerList(it1) }
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    /**
     * Collected articles, page 1.
     */
    private fun getCollectArticle() {
        Post.get("https://api.example/gugong/zjcArticleCollect/page?",hashMapOf("current" to "1"),object :CallBack<ArticleBean>() {
            override fun success(data: ArticleBean?) {
                data?.let {
                    it.records?.let { it1 -> binding.ucc.setArticleList(it1) }
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    /**
     * Collected videos, parsed with the same bean type as pictures.
     */
    private fun getCollectVideo() {
        Post.get("https://api.example/gugong/zjcVideoCollect/page?",hashMapOf("current" to "1"),object :CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                data?.let {
                    it.records?.let { it1 -> binding.ucc.setVideoList(it1) }
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    /**
     * Collected buildings, parsed as SearchBean records.
     */
    private fun getCollectBuilding() {
        Post.get("https://api.example/gugong/zjcYardHouseCollect/getList?",hashMapOf("current" to "1"),object :CallBack<SearchBean>() {
            override fun success(data: SearchBean?) {
                data?.let {
                    it.records?.let { it1 -> binding.ucc.setBuildingList(it1) }
                }
            }

            override fun fail(error: String) {
                td(error)
            }
        })
    }

    /**
     * Collected knowledge items. They are also reloaded alone on TAG_REFRESH_COLLECT_KNOWLEDGE.
     */
    private fun getCollectKnowledge() {
        Post.get("https://api.example/gugong/zjcKnowledgeCollect/getList?",hashMapOf("current" to "1"),object :CallBack<BeautifulBean>() {
            override fun success(data: BeautifulBean?) {
                data?.let {
                    it.records?.let { it1 -> binding.ucc.setKnowledgeList(it1) }
                }
            }

            override fun fail(error: String) {
                td(error)

            }
        })
    }


    /**
     * Starts six independent requests. Each fills its own section whenever it returns, in no fixed
     * order.
     */
    private fun getCollectData() {
        getCollectBeautiful()
        getCollectAnswer()
        getCollectArticle()
        getCollectVideo()
        getCollectBuilding()
        getCollectKnowledge()
    }

    /**
     * Couples a touch listener, which measures downward drag, with a scroll listener that pins the
     * view at 60dp. Only a downward drag of at least 200dp lets it snap fully open to 0. The local
     * y and deltaY are shared by both listeners.
     */
    private fun initNsv() {
        var y = 0f
        var deltaY = 0f
        binding.nsv.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.ivRecommendTip.translationY = -(scrollY - 200) * 0.1f
            // Applies only when moving upward or holding still inside the top 60dp; scrolling
            // further down is untouched.
            if (scrollY <= oldScrollY && scrollY <= dip2px(60F)) {
                if (nsvDraging) {
                    // For example, a 250dp drag opens fully, while a 120dp drag is pulled back to
                    // 60dp.
                    if (deltaY >= dip2px(200F)) {
                        binding.nsv.smoothScrollTo(0,0)
                    }else {
                        binding.nsv.scrollTo(0, dip2px(60F))
                    }
                }else {
                    binding.nsv.scrollTo(0, dip2px(60F))
                }
            }
        })
        (mActivity as MainActivity).getCommonBean {
            getBitmap("https://static.example${it.userBjdh}") { bit ->
                binding.ivRecommendTip.setImageBitmap(bit)
            }
        }
        // ACTION_DOWN records the start y. MOVE below that start updates deltaY and sets the drag
        // flag. Every non-MOVE action, DOWN included, clears both, so each gesture starts at zero.
        // The event is still passed to onTouchEvent so normal scrolling continues.
        binding.nsv.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                y = event.y
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                if (event.y >= y) {
                    deltaY = event.y - y
                    nsvDraging = true
                }
            }else {
                nsvDraging = false
                deltaY = 0f
            }
            v.onTouchEvent(event)
        }
    }

    /**
     * Fetches the current month's challenge config. On failure the action is never invoked, so the
     * challenge panel keeps its previous values.
     */
    private fun getMonthScore(action: (AnswerBean) -> Unit) {
        Post.get("https://api.example/gugong/zjcMonthScoreConfig/getCurrentMonth?",
            hashMapOf(),object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    data?.let {
                        action.invoke(it)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }

    /**
     * Fetches today's answer state. Unlike getMonthScore, failure still invokes the action with an
     * empty AnswerBean, so the dependent panel updates anyway.
     */
    private fun getTodayAnswerStatus(action: (AnswerBean) -> Unit) {
        Post.get("https://api.example/gugong/zjctopicanswer/getTodayAnswer", hashMapOf(),
            object : CallBack<AnswerBean>() {
                override fun success(data: AnswerBean?) {
                    data?.let {
                        action.invoke(it)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                    action.invoke(AnswerBean())
                }

            })
    }

    /**
     * Chains the two requests. The max score and medal title are set as soon as the config
     * arrives; progress and the rmcc panel wait for today's status. The config only takes
     * r.monthScore when a TOKEN exists, while the progress bar always shows r.monthScore.
     */
    private fun setMonthChallengeData() {
        getMonthScore {
            getTodayAnswerStatus { r ->
                if (findPreference("TOKEN", "").isEmpty().not()) {
                    it.monthScore = r.monthScore
                }
                binding.tvProgress.text = r.monthScore.toString()
                binding.pb.progress = r.monthScore
                binding.rmcc.setData(it)
            }

            binding.tvMax.text = "/" + it.score
            binding.pb.max = it.score
            binding.tvScoreTitle.text = it.medalName
        }
    }

    /**
     * Replaces the badge list in place and fills each group that has no medals with one
     * placeholder marked noData, hasObtain 2 and the not-yet-obtained label, so every group
     * renders at least one cell.
     */
    private fun getBadgeList() {
        Post.get("https://api.example/gugong/zjcUserMedal/getListByGroup?",
            hashMapOf(),
            object : CallBack<List<BadgeBean>>() {
                override fun success(data: List<BadgeBean>?) {
                    data?.let { _list ->
                        list.clear()
                        list.addAll(_list)
                        list.forEach {
                            if (it.medalList.isNullOrEmpty()) {
                                it.medalList = mutableListOf(BadgeBean().apply {
                                    noData = true
                                    medalName = "暂未获得"
                                    hasObtain = 2
                                })
                            }
                        }
                        (binding.rvList.adapter as BadgeWallAdapter).update(list)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }

            })
    }

    /**
     * Installs an empty BadgeWallAdapter that getBadgeList later casts to and updates.
     */
    private fun initList() {
        binding.rvList.initRV(1)

        val mAdapter = BadgeWallAdapter(mActivity)
        binding.rvList.adapter = mAdapter
    }
}
