/*
 * Runs a profile-editing screen. It loads the current user's data into the form through
 * getUserInfo, offers wheel pickers for sex and region, and offers a bottom sheet that opens
 * PictureSelector with UCrop cropping and Luban compression to choose an avatar. The shared
 * headUrl field carries the chosen local image path from the picker result to the save step. On
 * save, uploadImg first uploads that file if there is one, then editUserInfo posts the form with
 * the returned path, refreshes the avatar, posts an EventBus update and closes the screen.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.ActivityUserInfoBinding
import com.talbetia.city.forbiddencity365.manager.getUserInfo
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.GlideEngine1
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.mApp
import com.talbetia.city.forbiddencity365.util.setLocHead
import com.talbetia.city.forbiddencity365.util.setNetUrl
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.BottomSelectView
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.lzy.okgo.model.Progress
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.StyleUtils
import com.umeng.socialize.utils.DeviceConfigInternal
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {
    /**
     * Inflates the view binding and stores it in the inherited binding field before returning its
     * root; init and click both read binding, so they only work after this has run.
     */
    override fun layoutId(): View {
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        dark()
        show(binding.title.line)
        binding.title.setTitle("编辑资料")
        binding.title.setBackRes(R.mipmap.ic_back)
        // When mApp is null the three fields keep their default typeface.
        mApp?.let {
            binding.etUserName.typeface = it.fzFace
            binding.etUserPhone.typeface = it.fzFace
            binding.etUserAddress.typeface = it.fzFace
        }
        // Must run before the avatar click handler can do anything, because that handler calls
        // bottomSelectView through a null-safe call that silently does nothing while it is null.
        initBottomSelectView()
        getUserInfo {
            // An empty server name shows placeholder text as a hint, so the field itself stays
            // empty and editUserInfo treats it as an empty nickname.
            if (it.userName.isNullOrEmpty()) binding.etUserName.hint = "用户昵称" else binding.etUserName.setText(it.userName)
            // Only 1 and 2 produce text; any other value, such as 0, leaves the field empty, which
            // editUserInfo maps back to 0 and then omits.
            binding.tvUserSex.text =
                if (it.gender == 1) "男" else if (it.gender == 2) "女" else ""
            if (!it.phone.isNullOrEmpty()) binding.etUserPhone.setText(it.phone)
            // tvUserAddress holds the picked region and is sent as "address"; etUserAddress holds
            // the free-text detail and is sent as "address2".
            if (!it.address.isNullOrEmpty()) binding.tvUserAddress.setText(it.address)
            if (!it.address2.isNullOrEmpty()) binding.etUserAddress.setText(it.address2)
            if (!it.userAvatar.isNullOrEmpty()) {
                // The check is a substring test, so any value containing "http" anywhere is used
                // unchanged; otherwise the stored path is appended to the media host, for example
                // "/a/b.jpg" becomes the host followed by "/a/b.jpg".
                val url = if (!it.userAvatar.contains("http")) {
                    "https://media.example${it.userAvatar}"
                } else {
                    it.userAvatar
                }
                setNetUrl(url, binding.ivHead)
            }
        }
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
        binding.ivHead.vClick {
            // Clearing the path first means that if the picker is then cancelled, a later save
            // sends no avatar, even if an image was picked earlier.
            headUrl = ""
            bottomSelectView?.addSelf2View()
        }
        binding.tvUpdate.vClick {
            uploadImg()
        }
        binding.tvUserAddress.vClick {
            initCityPicker()
        }
        binding.tvUserSex.vClick {
            initSinglePicker()
        }
    }

    /**
     * The picked province, city and county names are joined with no separator, for example three
     * names A, B and C become "ABC".
     */
    private fun initCityPicker() {
        val picker = AddressPicker(this)
        picker.setAddressMode(0)
        picker.setTitle("请选择地址")
        val titleView = picker.titleView
        titleView.setTextSize(16f)
        titleView.setTextColor(titleView.context.getColor(R.color.c_262626))
        val wheelLayout = picker.wheelLayout
        wheelLayout.setSelectedTextColor(wheelLayout.context.getColor(R.color.c_d09250))
        wheelLayout.setTextColor(wheelLayout.context.getColor(R.color.c_262626))
        picker.setOnAddressPickedListener { province, city, county ->
            binding.tvUserAddress.setText("${province.name}${city.name}${county.name}")
        }
        picker.show()
    }

    private fun initSinglePicker() {
        val dataList = mutableListOf("男", "女")
        val picker = OptionPicker(this)
        picker.setData(dataList)
        picker.setTitle("请选择性别")
        // The current value is preselected only when one is set; an empty field leaves the picker
        // on its own default row.
        if (binding.tvUserSex.text.length > 0) {
            picker.setDefaultValue(binding.tvUserSex.text.toString())
        }
        val titleView = picker.getTitleView()
        titleView.setTextSize(16F)
        titleView.setTextColor(titleView.context.getColor(R.color.c_262626))
        val wheelLayout = picker.getWheelLayout()
        wheelLayout.setSelectedTextColor(wheelLayout.context.getColor(R.color.c_d09250))
        wheelLayout.setTextColor(wheelLayout.context.getColor(R.color.c_262626))
        picker.setOnOptionPickedListener { _, item ->
            binding.tvUserSex.text = item as String
        }
        picker.show()
    }

    private var bottomSelectView: BottomSelectView? = null
    /**
     * The sheet is created only once, but each call registers the album and photo callbacks again
     * on the existing instance.
     */
    private fun initBottomSelectView() {
        if (bottomSelectView == null)
            bottomSelectView = BottomSelectView(this)
        bottomSelectView?.run {
            albumClick {
                selectImg(false)
            }
            photoClick {
                selectImg(true)
            }
        }
    }

    /**
     * Builds one crop engine, one compress engine and one result listener, then hands the same
     * three to either the camera or the gallery flow.
     */
    private fun selectImg(isPhoto: Boolean) {
        val selector = PictureSelector.create(this@UserInfoActivity)
        val cropEngine = CropFileEngine { fragment, srcUri, destUri, dataSource, requestCode ->
            val uCrop = UCrop.of(srcUri, destUri, dataSource)
                .withAspectRatio(16f, 16f)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(
                    context: Context, url: String?,
                    imageView: ImageView
                ) {
                    // The crop screen's preview image is always loaded at a fixed 180 by 180
                    // pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView)
                }

                override fun loadImage(
                    context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?
                ) {
                    // Loads through DeviceConfigInternal.context rather than the context passed
                    // in; the decoded bitmap goes to the callback, and a cleared load passes null
                    // instead.
                    Glide.with(DeviceConfigInternal.context).asBitmap()
                        .load(url).override(maxWidth, maxHeight)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                call?.onCall(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                call?.onCall(null)
                            }
                        })
                }

            })
            uCrop.withOptions(buildOptions())
            uCrop.start(
                fragment.requireActivity(), fragment, requestCode
            )
        }
        val compressEngine = CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(100)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(
                        source: String,
                        compressFile: File
                    ) {
                        call.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        // On failure the callback receives null for the compressed path, which
                        // leaves the result listener to use realPath.
                        call.onCallback(source, null)
                    }
                }).launch()
        }
        val resultListener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Each non-null result overwrites headUrl and the preview, so if several items
                // came back the last one would win; the gallery limits selection to one.
                result?.forEach {
                    if (it != null) {
                        // Prefers the compressed file and falls back to the original path; this
                        // path is what uploadImg later uploads.
                        val path = if (it.compressPath != null) {
                            it.compressPath
                        } else {
                            it.realPath
                        }
                        headUrl = path
                        setLocHead(path, binding.ivHead)
                    }
                }
            }

            override fun onCancel() {}
        }
        if (isPhoto) {
            // The camera flow sets no image engine, while the gallery flow supplies GlideEngine1,
            // hides the camera tile and allows one image.
            selector.openCamera(SelectMimeType.ofImage())
                .setCropEngine(cropEngine)
                .setCompressEngine(compressEngine)
                .forResult(resultListener)
        } else {
            selector.openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine1())
                .setCropEngine(cropEngine)
                .setCompressEngine(compressEngine)
                .forResult(resultListener)
        }
    }

    /**
     * Takes crop-screen colors from PictureSelector's global style when one is set with a non-zero
     * status bar color, and otherwise uses the library's grey bar and white widgets.
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.isCropDragSmoothToCenter(false)
        options.isForbidSkipMultipleCrop(true)
        options.setHideBottomControls(true)
        // 控制缩放比例
        options.setMaxScaleMultiplier(100f)
        val selectorStyle = SelectorProviders.getInstance().selectorConfig.selectorStyle
        if (selectorStyle != null && selectorStyle.selectMainStyle.statusBarColor != 0) {
            val mainStyle = selectorStyle.selectMainStyle
            val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack
            val statusBarColor = mainStyle.statusBarColor
            options.isDarkStatusBarBlack(isDarkStatusBarBlack)
            // A configured color that fails the validity check is replaced by the library grey for
            // both the status bar and the toolbar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(
                    ContextCompat.getColor(
                        this@UserInfoActivity,
                        com.luck.picture.lib.R.color.ps_color_grey
                    )
                )
                options.setToolbarColor(
                    ContextCompat.getColor(
                        this@UserInfoActivity,
                        com.luck.picture.lib.R.color.ps_color_grey
                    )
                )
            }
            val titleBarStyle = selectorStyle.titleBarStyle
            if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
            } else {
                options.setToolbarWidgetColor(
                    ContextCompat.getColor(
                        this@UserInfoActivity,
                        com.luck.picture.lib.R.color.ps_color_white
                    )
                )
            }
        } else {
            options.setStatusBarColor(
                ContextCompat.getColor(
                    this@UserInfoActivity,
                    com.luck.picture.lib.R.color.ps_color_grey
                )
            )
            options.setToolbarColor(
                ContextCompat.getColor(
                    this@UserInfoActivity,
                    com.luck.picture.lib.R.color.ps_color_grey
                )
            )
            options.setToolbarWidgetColor(
                ContextCompat.getColor(
                    this@UserInfoActivity,
                    com.luck.picture.lib.R.color.ps_color_white
                )
            )
        }
        return options
    }

    /**
     * Local file path of the newly chosen avatar, or empty when no new avatar should be sent.
     */
    private var headUrl = ""
    private fun uploadImg() {
        // With a new avatar, the save becomes two requests: the file upload, then the profile edit
        // with the server path returned by the upload.
        if (headUrl.isNotEmpty()) {
            loading.addSelf2View()
            Post.post(
                "https://api.example/upload/upload/upload",
                File(headUrl),
                object : CallBack<CommonBean>() {
                    override fun success(data: CommonBean?) {
                        // If the upload succeeds but returns no data, no edit request is made and
                        // the loading view is simply removed.
                        data?.run {
                            editUserInfo(this.path)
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
        } else {
            // No new avatar, so the edit request goes out without an "avatar" key.
            editUserInfo("")
        }
    }

    /**
     * Builds a form map that contains only the non-empty fields; the nickname is the only required
     * value.
     */
    private fun editUserInfo(headPath: String) {
        // The loading view is shown before validation, so the early return below must remove it
        // itself.
        loading.addSelf2View()
        val map = HashMap<String, String>()
        if (headPath.isNotEmpty()) {
            map["avatar"] = headPath
        }
        val userName = binding.etUserName.text.toString()
        if (userName.isEmpty()) {
            t("昵称不能为空")
            loading.removeSelf()
            return
        }
        map["nickname"] = userName
        // Inverts the mapping used in init; 0 stands for "not set" and no gender key is sent for
        // it.
        val sex = when (binding.tvUserSex.text) {
            "男" -> 1
            "女" -> 2
            else -> 0
        }
        if (sex != 0)
            map["gender"] = sex.toString()
        val address = binding.tvUserAddress.text.toString()
        if (address.isNotEmpty()) {
            map["address"] = address
        }
        val address2 = binding.etUserAddress.text.toString()
        if (address2.isNotEmpty()) {
            map["address2"] = address2
        }
        val phone = binding.etUserPhone.text.toString()
        if (phone.isNotEmpty()) {
            map["phone"] = phone
        }
        // Each optional key is omitted rather than sent empty, so clearing a field in the form
        // sends nothing for that field.
        Post.post(
            "https://api.example/app/appuserzjc/edit",
            map,
            object : CallBack<CommonBean>() {
                override fun success(data: CommonBean?) {
                    // Here the returned path is always prefixed with the media host, with no check
                    // for "http" like the one in init.
                    if (headPath.isNotEmpty()) {
                        val url = "https://media.example$headPath"
                        setNetUrl(url, binding.ivHead)
                    }
                    t("保存成功")
                    // Lets any EventBus subscriber listening for TAG_UPDATA_USERINFO refresh its
                    // copy of the user data.
                    EventBus.getDefault().post(EventEntity(EventParam.TAG_UPDATA_USERINFO))
                    loading.removeSelf()
                    // The screen closes half a second after a successful save, after the loading
                    // view has already been removed.
                    delay(500) {
                        finish()
                    }
                }

                override fun fail(error: String) {
                    // On failure the error is shown and the screen stays open with the form
                    // unchanged, so the user can retry.
                    td(error)
                    loading.removeSelf()
                }
            })
    }

}
