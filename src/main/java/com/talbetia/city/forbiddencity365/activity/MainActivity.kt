/*
 * Runs the app's main screen: a bottom menu of four tabs that switches between fragments held in
 * one container, and starts a few requests and receivers. init builds the menu view list and the
 * fragment list first, because changeMenuStatus and changeFragment index into both by tab
 * position. Tabs change through the click handlers or through EventBus events that other screens
 * post. The home configuration is fetched once and cached in mCommonBean for getCommonBean, and a
 * version check can attach an AppUpdateView. netWorkReSet rebuilds the fragments and repeats the
 * start-up requests after the network comes back.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.CommonBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.bean.VersionBean
import com.talbetia.city.forbiddencity365.broadcasts.HourlyReceiver
import com.talbetia.city.forbiddencity365.databinding.ActivityMainBinding
import com.talbetia.city.forbiddencity365.fragment.AnswerFragment
import com.talbetia.city.forbiddencity365.fragment.BeautifulPictureFragment
import com.talbetia.city.forbiddencity365.fragment.NoNetWorkFragment
import com.talbetia.city.forbiddencity365.fragment.RecommendFragment
import com.talbetia.city.forbiddencity365.fragment.UserFragment
import com.talbetia.city.forbiddencity365.manager.getMapPointList
import com.talbetia.city.forbiddencity365.manager.releaseBgm
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.SystemDownloadManager
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.receiver.DownloadBroadCast
import com.talbetia.city.forbiddencity365.util.checkNetworkConnected
import com.talbetia.city.forbiddencity365.util.delay
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.AppUpdateView
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Icons sit at indices 0–3 and their labels at 4–7, in the same tab order as the fragments.
     * changeMenuStatus depends on this layout when it casts each view.
     */
    private val menuImgList = mutableListOf<View>()
    /**
     * Without a network this holds only a NoNetWorkFragment; otherwise it holds four tab
     * fragments, and their positions match the menu indices.
     */
    val fragmentList = mutableListOf<Fragment>()
    /**
     * The fragment manager is read once, when the activity is constructed, and every later
     * transaction goes through it.
     */
    private val sfm = supportFragmentManager

    /**
     * Holds the time of the last back press that showed the exit hint; 0 means no press is
     * pending.
     */
    private var exitTime = 0L

    private var receiver: DownloadBroadCast? = null
    private var hourReceiver: HourlyReceiver? = null

    private var mAppUpdateView: AppUpdateView? = null

    override fun layoutId(): View {
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    /** 通用参数 */
    private var mCommonBean: CommonBean? = null

    /**
     * The lists must be filled before changeFragment and changeMenuStatus run. changeMenuStatus(0)
     * calls changeFragment(0) again, so tab 0 is shown twice with no harm.
     */
    override fun init() {
        EventBus.getDefault().register(this)

        prepareMenuView()
        prepareFragment()
        getMainOption {}
        getMapPointList {}
        changeFragment(0)
        changeMenuStatus(0)
        dark()
        initVersionView()
        initReceiver()
        getVersion()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Both receivers are registered in init, so they are unregistered here together with the
        // EventBus subscription.
        unregisterReceiver(receiver)
        unregisterReceiver(hourReceiver)
        releaseBgm()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to UMShareAPI so that its share and login flows receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back press first closes an open filter view on the picture tab and goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragmentList.forEach {
                if (it is BeautifulPictureFragment) {
                    val filterView = it.filterView
                    if (filterView?.beAdd == true) {
                        filterView.removeSelf()
                        return false
                    }
                }
            }
            // Double press to exit. The first press records its time and shows a hint. A second
            // press within 2000 ms clears exitTime and finishes. Because exitTime starts at 0, the
            // first press always lands in the hint branch.
            if (System.currentTimeMillis() - exitTime > 2000) {
                exitTime = System.currentTimeMillis()
                t("再按一次退出")
                return false
            } else {
                exitTime = 0
                finish()
            }

            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun click() {
        // The recommend and user tabs call dark() and the picture and answer tabs call light().
        // Each click also reports the tab name through submitDataAcquisition.
        vClick(binding.llRecommend) {
            changeMenuStatus(0)
            dark()
            submitDataAcquisition(1, "首页")
        }
        vClick(binding.llAnswer) {
            changeMenuStatus(2)
            light()
            submitDataAcquisition(1, "答题")
        }

        vClick(binding.llBeautifulPicture) {
            changeMenuStatus(1)
            light()
            submitDataAcquisition(1, "美图")
        }

        vClick(binding.llUser) {
            changeMenuStatus(3)
            dark()
            submitDataAcquisition(1, "我的")
        }
    }

    @Subscribe
    fun event(eventEntity: EventEntity) {
        // Tab-switching events go through delay. FINISH_UPDATEVIEW is checked outside that block,
        // so the update view is removed without waiting for it.
        delay {
            when (eventEntity.tag) {
                EventParam.TAG_TO_RECOMMEND -> {
                    clickRecommend()
                }

                EventParam.TAG_TO_BEAUTIFUL -> {
                    clickBeautiful()
                }

                EventParam.TAG_TO_ANSWER -> {
                    clickAnswer()
                }
                // A logout sends the user back to the recommend tab.
                EventParam.LOGOUT -> clickRecommend()
                EventParam.TAG_TO_SET -> {
                    fragmentList.forEach { item ->
                        if (item is UserFragment) {
                            item.toSetPage()
                        }
                    }
                }
            }
        }
        if (eventEntity.tag == EventParam.FINISH_UPDATEVIEW) {
            mAppUpdateView?.removeSelf()
        }
    }

    private fun initReceiver() {
        receiver = DownloadBroadCast()
        val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
        // Listens for download-complete broadcasts. The flag marks the receiver as exported so
        // that it can receive broadcasts from other apps.
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)

        // 注册广播接收器
        hourReceiver = HourlyReceiver()
        // ACTION_TIME_TICK is sent once a minute and only reaches receivers registered at runtime,
        // which is why this one is registered here and not in the manifest.
        val filter1 = IntentFilter(Intent.ACTION_TIME_TICK)
        registerReceiver(hourReceiver, filter1)
    }

    private fun initVersionView() {
        // The view is created here but not shown; getVersion attaches it only when an update
        // applies. Its button downloads the URL taken from the data set on it.
        AppUpdateView(this).apply {
            mAppUpdateView = this
            singleClick {
                SystemDownloadManager.download(this@MainActivity, getData().versionUrl)
            }
        }
    }

    private fun getChannel(): String? {
        return try {
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // Returns the channel value from the manifest metadata, or an empty string if the
            // package lookup fails.
            ai.metaData.getString("UMENG_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    private fun getVersion() {
        val myChannel = getChannel()
        val appCodeArray = arrayOf(
            "yingyongbao",
            "xiaomi",
            "huawei",
            "vivo",
            "oppo",
            "test"
        ) //用于版本比对的渠道数组
        // Any channel not in the array, including null or empty, falls back to the first entry.
        // For example, an unknown channel is sent with appCode built from the first name.
        val appCode =
            appCodeArray.firstOrNull { it == myChannel } ?: appCodeArray[0]

        val url =
            "https://api.museum-app.example/app/version/getVersion?type=2&version=3.0.261026&appCode=zjc_$appCode"

        Post.get(url, hashMapOf(), object : CallBack<VersionBean>() {
            override fun success(data: VersionBean?) {
                data?.apply {
                    // The dialog appears only when status and ifShow are both 1 and the server's
                    // code is greater than 30261026. If ifUp is 0 it gets two buttons; any other
                    // value gives a single button. A failed request shows nothing.
                    if (status == 1 && ifShow == 1 && appVersionCode > 30261026) {
                        if (data.ifUp == 0) {
                            mAppUpdateView?.doubleBtn()
                            mAppUpdateView?.setData(data)
                            mAppUpdateView?.addSelf2View()
                        } else {
                            mAppUpdateView?.singleBtn()
                            mAppUpdateView?.setData(data)
                            mAppUpdateView?.addSelf2View()
                        }
                    }
                }
            }

            override fun fail(error: String) {
            }
        })
    }

    /**
     * 点击问答菜单
     */
    fun clickAnswer() {
        // Unlike the other click helpers, this one does not call performClick. It reports through
        // the AnswerFragment, if that fragment is present, and then switches the tab directly, so
        // submitDataAcquisition is not called.
        fragmentList.firstNotNullOfOrNull { it as? AnswerFragment }?.submitSensorsById4()
        changeMenuStatus(2)
        light()
    }

    /**
     * 点击推荐菜单
     */
    fun clickRecommend() {
        binding.llRecommend.performClick()
    }

    /**
     * 点击美图菜单
     */
    fun clickBeautiful() {
        binding.llBeautifulPicture.performClick()
    }

    /**
     * 获取主页配置
     */
    private fun getMainOption(success: (CommonBean) -> Unit) {
        Post.get(
            "https://api.museum-app.example/app/zjcConfig/getDetail?",
            hashMapOf(),
            object : CallBack<CommonBean>() {
                override fun success(data: CommonBean?) {
                    // The result is stored even when it is null, but the callback only runs for a
                    // non-null bean.
                    mCommonBean = data
                    mCommonBean?.apply(success)
                }

                override fun fail(error: String) {
                    td(error)
                    // On failure the caller gets a default CommonBean, which is not cached. A
                    // later getCommonBean call therefore requests the configuration again.
                    CommonBean().apply(success)
                }
            })
    }

    /**
     * 获取通用配置
     */
    fun getCommonBean(action: (CommonBean) -> Unit) {
        val bean = mCommonBean
        if (bean == null) {
            // With nothing cached, each call starts its own request, so two early calls make two
            // requests.
            getMainOption { action(it) }
        } else {
            action(bean)
        }
    }


    private fun changeFragment(i: Int) {
        // With only the NoNetWorkFragment in the list, any index above 0 returns here and leaves
        // the visible fragment as it is.
        if (i > fragmentList.size - 1) return
        // All fragments are hidden first and then the target is shown, each in its own
        // transaction.
        fragmentList.forEach { fragment ->
            sfm.beginTransaction().hide(fragment).commit()
        }
        fragmentList.forEachIndexed { index, fragment ->
            if (i == index) sfm.beginTransaction().show(fragment).commit()
        }
    }

    private fun changeMenuStatus(i: Int) {
        // Selects the icon at index i and the label at i + 4. For example, i = 2 selects ivAnswer
        // and tvAnswer.
        menuImgList.forEachIndexed { index, view ->
            if (index < 4) {
                (view as ImageView).isSelected = index == i
            } else {
                (view as NormalTextView).isSelected = index == i + 4
            }
        }
        changeFragment(i)
    }

    private fun prepareMenuView() {
        menuImgList.clear()
        menuImgList.apply {
            add(binding.ivRecommend)
            add(binding.ivBeautifulPicture)
            add(binding.ivAnswer)
            add(binding.ivUser)

            add(binding.tvRecommend)
            add(binding.tvBeautifulPicture)
            add(binding.tvAnswer)
            add(binding.tvUser)
        }
    }

    private fun prepareFragment() {
        // The old fragments are removed from the manager before the list is cleared, so a rebuild
        // from netWorkReSet does not stack copies in the container.
        fragmentList.forEach { fragment ->
            sfm.beginTransaction().remove(fragment).commit()
        }
        fragmentList.clear()
        // The network is checked only when the fragments are built, so the set of fragments
        // changes only through init or netWorkReSet.
        if (!checkNetworkConnected()) {
            fragmentList.add(NoNetWorkFragment())
        } else {
            fragmentList.apply {
                add(RecommendFragment())
                add(BeautifulPictureFragment())
                add(AnswerFragment())
                add(UserFragment())
            }
        }
        fragmentList.forEach { fragment ->
            sfm.beginTransaction()
                .apply {
                    add(R.id.flFragmentContainer, fragment)
                    commit()
                }
        }
    }


    /** 网络恢复重置数据 */
    fun netWorkReSet() {
        prepareFragment()
        getMainOption {}
        getMapPointList {}
        changeFragment(0)
        changeMenuStatus(0)
        getVersion()
    }
}
