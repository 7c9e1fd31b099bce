/*
 * Shows a pager of palace photo details for a BeautifulBean passed in the intent, and handles
 * sharing, map navigation, favoriting and downloading for the photo the pager currently shows.
 * init builds the two share overlays, then loads data. A drawer bean fetches a whole list; any
 * other bean fetches one detail plus its favorite flag. Either result goes into the shared `list`,
 * which is then handed to binding.bpdvp2. Each click handler reads the current photo through
 * bpdvp2.getData and reports an analytics event with submitDataAcquisition before acting, while
 * overlays turn pager input off until their back callbacks turn it on again.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.view.View
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.databinding.ActivityBeautifulPictureDetailBinding
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getCurrentMilliSecond
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.refreshGallery
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulShareView
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulShareView1
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import java.io.File

class BeautifulPictureDetailActivity : BaseActivity<ActivityBeautifulPictureDetailBinding>() {
    /**
     * Bean received under "intentData"; only its isDrawer, sourceType, photoId and photoUrl are
     * read, to choose and build the load requests.
     */
    private var data: BeautifulBean? = null
    /**
     * Overlay used for photos with sourceType 2; mShareView1 serves every other sourceType.
     */
    var mShareView: BeautifulShareView? = null
    var mShareView1: BeautifulShareView1? = null
    /**
     * Accumulates loaded beans; the whole list is passed to bpdvp2.setData after each load, so the
     * pager shows everything added so far.
     */
    private val list: MutableList<BeautifulBean> = ArrayList()
    /**
     * Stores the binding in the base class before returning the root, so every later use of
     * binding depends on this having run.
     */
    override fun layoutId(): View {
        val b = ActivityBeautifulPictureDetailBinding.inflate(layoutInflater)
        binding = b
        return b.root
    }

    /**
     * Share overlays are created before getList starts the network loads that fill the pager, so
     * they exist before any share click can arrive.
     */
    override fun init() {
        initShareView()
        bpdvpListener()
        getList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the UMeng share SDK so share flows started from the overlays can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back first detaches whichever overlay reports beAdd, checking mShareView before mShareView1,
     * and finishes only when neither is attached; the whole check requires mShareView, which
     * initShareView sets during init.
     */
    override fun onBackPressed() {
        if (mShareView != null) {
            if (mShareView?.beAdd == true) {
                mShareView?.removeSelf()
            } else if (mShareView1?.beAdd == true) {
                mShareView1?.removeSelf()
            } else {
                finish()
            }
        }
    }

    override fun click() {
        binding.bpdvp2.apply {
            // Both share buttons act the same way. The event label uses activityName for
            // sourceType 2 and photoAddress otherwise, and the matching overlay is attached and
            // filled. Pager input stays off until that overlay's back callback re-enables it.
            shareClick {
                getData {
                    submitDataAcquisition(17, it.photoId.toString(), if (it.sourceType == 2) it.activityName else it.photoAddress, "分享")
                    if (it.sourceType == 2){
                        mShareView?.addSelf2View()
                        mShareView?.setData(it)
                    } else {
                        mShareView1?.addSelf2View()
                        mShareView1?.setData(it)
                    }
                    isUserInputEnable(false)
                }
            }
            share2Click {
                getData {
                    submitDataAcquisition(17, it.photoId.toString(), if (it.sourceType == 2) it.activityName else it.photoAddress, "分享")
                    if (it.sourceType == 2){
                        mShareView?.addSelf2View()
                        mShareView?.setData(it)
                    } else {
                        mShareView1?.addSelf2View()
                        mShareView1?.setData(it)
                    }
                    isUserInputEnable(false)
                }
            }
            // The analytics event is sent on every tap, but MapActivity opens only when the shared
            // `first` timestamp is over 500 ms old. For example, taps at 1000 and 1300 ms send two
            // events and open one map, passing the pager's areaName and buildingName.
            toMapClick {
                getData {
                    submitDataAcquisition(17, it.photoId.toString(), if (it.sourceType == 2) it.activityName else it.photoAddress, "定位到宫区")
                }
                // ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    this@BeautifulPictureDetailActivity.startActivity<MapActivity>(
                        "intentParam1" to this@BeautifulPictureDetailActivity.binding.bpdvp2.areaName,
                        "intentParam2" to this@BeautifulPictureDetailActivity.binding.bpdvp2.buildingName,
                        "intentType" to "intentType_beautiful_detail"
                    )
                }
            }
            // Runs behind login. The clicked button's isSelected state picks the direction:
            // selected means already favorited, so it removes; otherwise it logs the event and
            // adds. The button itself is passed on so the request callbacks can flip its
            // selection.
            collectClick {
                login{
                    if (it.isSelected) {
                        unCollectBeautiful(it)
                    } else {
                        getData {
                            submitDataAcquisition(17, it.photoId.toString(), if (it.sourceType == 2) it.activityName else it.photoAddress, "收藏")
                        }
                        collectBeautiful(it)
                    }
                }
            }
            collect2Click {
                login{
                    if (it.isSelected) {
                        unCollectBeautiful(it)
                    } else {
                        getData {
                            submitDataAcquisition(17, it.photoId.toString(), if (it.sourceType == 2) it.activityName else it.photoAddress, "收藏")
                        }
                        collectBeautiful(it)
                    }
                }
            }
            // Both download buttons log the event and then start the same download of the current
            // photo.
            downloadClick {
                getData {
                    submitDataAcquisition(17, it.photoId.toString(), if (it.sourceType == 2) it.activityName else it.photoAddress, "下载")
                }
                download()
            }
            download2Click {
                getData {
                    submitDataAcquisition(17, it.photoId.toString(), if (it.sourceType == 2) it.activityName else it.photoAddress, "下载")
                }
                download()
            }
        }
    }

    /**
     * Posts the current photo's id to add it as a favorite. On success it shows a badge toast for
     * any returned medalList, marks the button selected, and posts TAG_REFRESH_COLLECT_PICTURE on
     * EventBus for other listeners. It then shows the collect tip. On failure only td(error) runs
     * and the selection stays unchanged.
     */
    fun collectBeautiful(view: View) {
        binding.bpdvp2.getData {
            Post.post("https://api.example/app/zjcPhoto/addFavorite?", hashMapOf("photoId" to it.photoId.toString()),
                object : CallBack<BeautifulBean>() {
                    override fun success(data: BeautifulBean?) {
                        data?.let{
                            it.medalList?.let{
                                createBadgeToast(this@BeautifulPictureDetailActivity, it)
                            }
                        }
                        view.isSelected = true
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_REFRESH_COLLECT_PICTURE))
                        toastCollect()
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
        }
    }

    /**
     * Mirrors collectBeautiful without badges or tip: success clears the button's selection and
     * posts the same refresh event.
     */
    fun unCollectBeautiful(view: View) {
        binding.bpdvp2.getData {
            Post.post("https://api.example/app/zjcPhoto/delFavorite?", hashMapOf("photoId" to it.photoId.toString()),
                object : CallBack<BeautifulBean>() {
                    override fun success(data: BeautifulBean?) {
                        view.isSelected = false
                        EventBus.getDefault().post(EventEntity(EventParam.TAG_REFRESH_COLLECT_PICTURE))
                    }

                    override fun fail(error: String) {
                        td(error)
                    }
                })
        }
    }

    /**
     * Saves the current photo's realUrl into a package-named folder under the public Pictures
     * directory, with a file name built from getCurrentMilliSecond() plus ".jpg". The loading
     * overlay stays up until onSuccess or onError removes it. On success the saved path is given
     * to refreshGallery before the save tip appears.
     */
    private fun download() {
        binding.bpdvp2.getData {
            loading.addSelf2View()
            OkGo.get<File>(it.realUrl).execute(object : FileCallback(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/com.talbetia.city.forbiddencity365").path, "${getCurrentMilliSecond()}.jpg") {
                override fun onSuccess(response: Response<File>) {
                    val path = response.body()
                    if (path != null) {
                        refreshGallery(path.path)
                        toastDownload()
                    }
                    loading.removeSelf()
                }

                override fun downloadProgress(progress: Progress) {
                    // Passes the bytes received so far to p on each progress callback.
                    p("---------${progress.currentSize}")
                }

                override fun onError(response: Response<File>) {
                    super.onError(response)
                    loading.removeSelf()
                }
            })
        }
    }

    /**
     * Shows the save tip and schedules its own hide 2000 ms later; each call schedules a separate
     * hide.
     */
    fun toastDownload() {
        binding.ivSaveTip.show()
        Handler().postDelayed({binding.ivSaveTip.gone()}, 2000)
    }

    fun toastCollect() {
        binding.ivCollectTip.show()
        Handler().postDelayed({binding.ivCollectTip.gone()}, 2000)
    }

    /**
     * Each overlay's back callback re-enables pager input, undoing the isUserInputEnable(false)
     * applied by the share clicks.
     */
    private fun initShareView() {
        mShareView = BeautifulShareView(this).apply {
            backClick(object : BeautifulShareView.BackClick {
                override fun click() {
                    this@BeautifulPictureDetailActivity.binding.bpdvp2.isUserInputEnable(true)
                }

            })
        }
        mShareView1 = BeautifulShareView1(this).apply {
            backClick(object : BeautifulShareView1.BackClick {
                override fun click() {
                    this@BeautifulPictureDetailActivity.binding.bpdvp2.isUserInputEnable(true)
                }

            })
        }
    }

    private fun bpdvpListener() {
        pageSelected()
    }

    private fun getList() {
        data = intent.getSerializableExtra("intentData") as BeautifulBean
        data ?: return
        // A drawer bean uses its photoId as the drawer id. Each returned photo gets realUrl by
        // prefixing the image host to its photoUrl, and the pager is set with the extra true flag.
        if (data?.isDrawer == 1){
            getDrawerBeautifulList(data!!.photoId){
                it.forEach {
                    it.realUrl = "https://images.example" + it.photoUrl
                }
                list.addAll(it)
                binding.bpdvp2.setData(list, true)
            }
        } else {
            data?.apply {
                // The single-photo path builds realUrl from the intent bean's photoUrl. The item
                // reaches the list and pager only after the favorite status arrives, so isCollect
                // is already set when setData runs.
                getDetail(this.sourceType, this.photoId) { d ->
                    d.realUrl = "https://images.example" + this.photoUrl
                    postBeautifulIsCollect(this.photoId) {
                        d.isCollect = it
                        list.add(d)
                        binding.bpdvp2.setData(list)
                    }
                }
            }
        }

    }

    /**
     * sourceType 2 uses the tourist detail request and any other value uses the regular one. The
     * loading overlay is removed on every response; a null body is dropped without calling action.
     */
    private fun getDetail(photoSourceType: Int, photoId: Int, action: (BeautifulBean) -> Unit) {
        loading.addSelf2View()
        val url =
            if (photoSourceType == 2) "https://api.example/app/zjcPhoto/detailTourist?" else "https://api.example/app/zjcPhoto/detail?"
        Post.get(url, hashMapOf("photoId" to photoId.toString()),
            object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    loading.removeSelf()
                    if (data != null) {
                        action(data)
                    }
                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    td(error)
                }
            })
    }

    /**
     * Fetches all photos for a drawer id. The loading overlay is removed on both outcomes, and
     * action runs only for a non-null list.
     */
    private fun getDrawerBeautifulList(id: Int, action: (List<BeautifulBean>) -> Unit) {
        loading.addSelf2View()
        Post.get(
            "https://api.example/app/zjcPhoto/getPhotosByDrawer?",
            hashMapOf("drawerId" to id.toString()),
            object : CallBack<List<BeautifulBean>>() {
                override fun success(data: List<BeautifulBean>?) {
                    if (data != null) {
                        action(data)
                    }
                    loading.removeSelf()
                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    td(error)
                }
            })
    }

    /**
     * When the LOGINTYPE preference is empty, it skips the network and reports 0 straight away.
     * Otherwise it posts the isFavorite request and passes back the returned Int; a null body
     * calls nothing.
     */
    fun postBeautifulIsCollect(id: Int, action: (Int) -> Unit) {
        if (findPreference("LOGINTYPE", "").isEmpty()) {
            action(0)
            return
        }
        Post.post(
            "https://api.example/app/zjcPhoto/isFavorite",
            hashMapOf("photoId" to id.toString()),
            object : CallBack<Int>() {
                override fun success(data: Int?) {
                    if (data != null) {
                        action(data)
                    }
                }

                override fun fail(error: String) {
                    td(error)
                }
            })
    }

    private fun pageSelected() {

    }
}
