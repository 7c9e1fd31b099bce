/*
 * Drives a scrollable exam map. initViewOption sizes a background image to the screen and places
 * 31 tappable exam views on it by fractional coordinates, and initView wires their taps. After the
 * login check, data loads in a fixed chain: handleUserInfo, then handleImperialRule, then
 * handleExamInfo, then getFinishTest. This chain fills count, imperialRuleList and finishTestList,
 * which the tap handlers read to choose between a locked tip, a finished tip, a gate message or a
 * pre-exam dialog. Results come back as EventBus events and open achievement, completion or
 * tower-result overlays. The lists views, ids, nameList and tagIds share one index per exam.
 */
package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerEntity
import com.talbetia.city.forbiddencity365.bean.UserInfoBean
import com.talbetia.city.forbiddencity365.bean.getAchievements
import com.talbetia.city.forbiddencity365.bean.saveAchievements
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.CallBack2
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.alpha
import com.talbetia.city.forbiddencity365.utils.bt
import com.talbetia.city.forbiddencity365.utils.checkNetworkConnected
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.utils.getScreenRealHeight
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.loadBitmapFromView
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.t
import com.talbetia.city.forbiddencity365.utils.td
import com.talbetia.city.forbiddencity365.util.time2String
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.ChengGiuDialog
import com.talbetia.city.forbiddencity365.widgets.ChengGiuShareDialog
import com.talbetia.city.forbiddencity365.widgets.DianShiCompleteDialog
import com.talbetia.city.forbiddencity365.widgets.DianshiBeforeDialog
import com.talbetia.city.forbiddencity365.widgets.LoginDialog
import com.talbetia.city.forbiddencity365.widgets.TestBeforeDialog
import com.talbetia.city.forbiddencity365.widgets.TestCompleteDialog
import com.talbetia.city.forbiddencity365.widgets.XSTip
import com.talbetia.city.forbiddencity365.widgets.answer.AnswerConditionTipView
import com.talbetia.city.forbiddencity365.widgets.answer.AnswerFinishTipView
import com.talbetia.city.forbiddencity365.widgets.answer.AnswerLead
import com.talbetia.city.forbiddencity365.widgets.answer.FinishXiuLianTa
import com.talbetia.city.forbiddencity365.widgets.badge.BadgeBean
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.talbetia.city.forbiddencity365.widgets.mainVP.submitDataAcquisition
import com.talbetia.city.forbiddencity365.widgets.onLoginCallback
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import jp.wasabeef.blurry.Blurry

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

import user.Constant

class AnswerActivityV2 : BaseActivity() {
    /**
     * Supplies the layout that holds every id looked up below, including flRoot, flContainer, hs,
     * ivMap and the exam views.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.activity_answer_v2
    }

    /**
     * Set from the user's kp_sum by handleUserInfo and zero until then. It is compared with each
     * rule's threshold to decide which map views are unlocked, and it is copied into a rule's
     * count before a test starts.
     */
    private var count = 0 // 累积积分
    /**
     * Exam views in tap order, filled by initViewOption. Index i here matches ids[i], nameList[i]
     * and tagIds[i], so reordering one of them without the others breaks the pairing.
     */
    private val views = mutableListOf<View>()
    /**
     * Holds the rule ids of passed exams. handleExamInfo rebuilds it from the passed tag indexes,
     * and getFinishTest then extends it with the server's list. Only membership is ever checked,
     * so the same id arriving from both sources changes nothing.
     */
    private val finishTestList = mutableListOf<AnswerEntity>()

    /**
     * Display titles by view index. handleImperialRule writes them onto the server rules, so
     * testBeforeDialog and the 殿试 branch can find a rule by title. Entry 0 belongs to the tower
     * view. Entries 7, 14, 21 and 30 sit at the rule ids 14, 27, 34 and 43, which the tap handler
     * chains as prerequisites.
     */
    private val nameList = mutableListOf("修炼塔挑战规则","琉璃","什锦窗","彩画","匾额","屋顶","石材","院试","午门","太和门","太和殿","乾清门","乾清宫","御花园","乡试","城池", "花园", "书斋", "戏台", "衙署", "宗教建筑", "会试", "土作", "石作", "搭材作", "木作", "瓦作", "油作", "彩画作", "裱糊作", "殿试")
    /**
     * Server rule id for each view index: index 0 is 7, indexes 1 to 7 are 8 to 14, and indexes 8
     * to 30 are 21 to 43. This is the same shift handleExamInfo applies to passed tag indexes, so
     * both sides produce comparable ids.
     */
    private val ids = intArrayOf(7,8,9,10,11,12,13,14,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43)
    /**
     * Rules returned by the server, each carrying an integralRuleId and a threshold. Their titles
     * are assigned locally, and each rule is stamped with tagId, ruleId and count just before it
     * is handed to a test screen.
     */
    private val imperialRuleList = mutableListOf<AnswerEntity>()

    /**
     * With no stored access token, shows a login overlay on top of a blurred snapshot of the
     * screen. Otherwise it loads user data at once. Both paths end in handleUserInfo, which starts
     * the data chain, and both show the AnswerLead guide while the ANSWER_LEAD preference is
     * false.
     */
    private fun checkLogin() {
        if (TextUtils.isEmpty(findPreference(Constant.ACCESS_TOKEN, ""))) {
            var ivBlurry = findViewById<ImageView>(R.id.iv_blurry)
            LoginDialog(this).apply {
                setCallback(object : onLoginCallback {
                    override fun onLoginSuccess() {
                        // The blur only covers the screen during login, so it is hidden before the
                        // data chain starts.
                        ivBlurry.visibility = View.GONE
                        handleUserInfo()
                        if (!findPreference("ANSWER_LEAD",false)) {
                            AnswerLead(this@AnswerActivityV2).addSelf2View()
                        }
                    }

                    override fun onFinish() {
                        this@AnswerActivityV2.finish()
                    }
                })
            }.apply {
                // The snapshot is taken in a runnable posted to flRoot, so it runs after that view
                // has been laid out and the captured bitmap has the view's real size rather than
                // the empty size it has during onCreate.
                this@AnswerActivityV2.findViewById<FrameLayout>(R.id.flRoot).post(object : Runnable {
                    override fun run() {
                        // Blurry blurs that bitmap with radius 15, downsampled by 15, and draws
                        // the result into iv_blurry.
                        Blurry.with(this@AnswerActivityV2)
                                .radius(15)
                                .sampling(15)
                                .from(loadBitmapFromView(this@AnswerActivityV2.findViewById(R.id.flRoot))).into(ivBlurry)
                    }
                })
            }.addSelf2View()
        } else {
            handleUserInfo()
            if (!findPreference("ANSWER_LEAD",false)) {
                AnswerLead(this).addSelf2View()
            }
        }
    }

    /**
     * Latest horizontal scroll offset of hs, kept up to date by the listener in initView. The tip
     * builders add it to window x positions.
     */
    private var mScrollX: Int = 0

    /**
     * Registers with EventBus before any result can be posted. initView runs before checkLogin
     * because the data chain started there marks views[i] by index, and initViewOption is what
     * fills views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)
        EventBus.getDefault().register(this)
        submitDataAcquisition(this, 5)
        initView()
        checkLogin()
    }

    /**
     * Repeats the analytics call and the login check, so the chain reloads count and the exam
     * lists. Views already marked selected stay selected, because handleImperialRule only ever
     * sets isSelected to true.
     */
    override fun reStart() {
        submitDataAcquisition(this, 5)
        checkLogin()
    }

    /**
     * Forwards activity results to the Umeng share SDK, which needs them to complete share and
     * authorization flows that return through this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles results posted by other screens. Tags 1 and 3 both carry an AnswerEntity, and tag 1
     * also reloads user data first, so count and the exam lists are refreshed. A title containing
     * 修炼塔 opens the tower result, passing rightAnswerNum as both count and score; any other title
     * goes to the achievement flow. TAG_LOGOUT removes the SINA and WEIXIN authorizations and
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(finishEvent: EventEntity) {
        when (finishEvent.tag) {
            3 -> {
                var answerEntity = finishEvent.obj1 as AnswerEntity
                if (answerEntity.title.contains("修炼塔")) {
                    finishXiuLianTa(answerEntity.rightAnswerNum, answerEntity.rightAnswerNum, answerEntity.errList)
                } else {
                // Keeps only the incoming achievements whose photoName is not already in the saved
                // todayAchievements. Example: saved names [a] and incoming [a, b] leave [b]. A
                // null or empty saved list lets every entry through, and a null answerEntity.list
                // throws at the !!.
                var list = getAchievements().todayAchievements
                if (list == null || list.isEmpty()) list = mutableListOf<AnswerEntity>()
                var list2 = mutableListOf<AnswerEntity>()
                answerEntity.list!!.forEach lit@{
                    if (list!!.none lit@{ it2 ->
                                it2.photoName == it.photoName
                            }) list2.add(it)
                }
                answerEntity.list = list2
                // Index 0 starts at the first remaining entry. A title of exactly 殿试 selects the
                // palace-exam completion dialog as the fallback.
                chengJiuDialog(answerEntity.title == "殿试", answerEntity,0)
                }
            }

            1 -> {
                handleUserInfo()
                var answerEntity = finishEvent.obj1 as AnswerEntity
                if (answerEntity.title.contains("修炼塔")) {
                    finishXiuLianTa(answerEntity.rightAnswerNum, answerEntity.rightAnswerNum, answerEntity.errList)
                } else {
                // Same photoName filtering as tag 3, applied after the user-data reload has been
                // started.
                var list = getAchievements().todayAchievements
                if (list == null || list.isEmpty()) list = mutableListOf<AnswerEntity>()
                var list2 = mutableListOf<AnswerEntity>()
                answerEntity.list!!.forEach lit@{
                    if (list!!.none lit@{ it2 ->
                                it2.photoName == it.photoName
                            }) list2.add(it)
                }
                answerEntity.list = list2
                chengJiuDialog(answerEntity.title == "殿试", answerEntity,0)
                }
            }

            EventParam.TAG_LOGOUT -> {
                // Both deleteOauth calls pass a null listener, so their outcome is not waited for
                // before finish.
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, null)
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null)
                finish()
            }
        }
    }

    /**
     * Appends the server's list of finished rules to finishTestList without clearing it, because
     * handleExamInfo has just filled that list from the passed tag indexes. This is the last step
     * of the load chain. A failure only shows the message and leaves the list as it is.
     */
    private fun getFinishTest() {
        Post.get<AnswerEntity>(UrlUtil.getFinishTest(), HashMap(), object : CallBack<AnswerEntity>() {
            override fun success(data: AnswerEntity?) {
                if (data != null) {
                    data.userIntegralRuleList?.let { finishTestList.addAll(it) }
                }
            }

            override fun fail(errMsg: String) {
                td(errMsg)
            }
        })
    }

    /**
     * Rebuilds finishTestList from the comma-separated passed_exam_tag_indexes, then calls
     * getFinishTest. Indexes 1 to 7 gain 7 and indexes above 7 gain 13, so "3" becomes 10 and "8"
     * becomes 21, matching ids[3] and ids[8]; 0 or negatives stay unchanged. Trailing empty
     * segments are dropped, so "3,5," yields 10 and 12. A non-numeric segment makes toInt throw.
     */
    private fun handleExamInfo() {
        Post.get<BadgeBean>(UrlUtil.handleExamInfo(), HashMap(), object : CallBack2<BadgeBean>() {
            override fun success(data: BadgeBean?) {
                if (data != null) {
                    var passedExamTagIndexes = data.passed_exam_tag_indexes
                    finishTestList.clear()
                    if (passedExamTagIndexes.contains(",")) {
                        ",".toRegex().split(passedExamTagIndexes).dropLastWhile { it.isEmpty() }.forEach {
                            // An empty segment in the middle, as in "3,,5", calls getFinishTest
                            // and returns from success itself, because forEach is inline. Segments
                            // after it, here 5, are then never added.
                            if (TextUtils.isEmpty(it)) {
                                getFinishTest()
                                return
                            }
                            var answerEntity = AnswerEntity()
                            var id = it.toInt()
                            if (id in 1..7) {
                                id += 7
                            } else if (id > 7) {
                                id += 13
                            }
                            answerEntity.integralRuleId = id
                            finishTestList.add(answerEntity)
                        }
                    } else {
                        // A value without commas is a single index. An empty value means nothing
                        // has been passed yet, so only the server list is loaded.
                        if (TextUtils.isEmpty(passedExamTagIndexes)) {
                            getFinishTest()
                            return
                        }
                        var answerEntity = AnswerEntity()
                        var id = passedExamTagIndexes.toInt()
                        if (id in 1..7) {
                            id += 7
                        } else if (id > 7) {
                            id += 13
                        }
                        answerEntity.integralRuleId = id
                        finishTestList.add(answerEntity)
                    }
                    getFinishTest()
                }
            }

            override fun fail(errMsg: String) {
                td(errMsg)
            }
        })
    }

    /**
     * Replaces imperialRuleList with the server rules and titles each one with the nameList entry
     * whose ids value matches its integralRuleId. It also marks selected every view whose rule
     * threshold count has reached. Example: with count 500, a rule with id 10 and threshold 400
     * selects views[3]. The chain then continues with handleExamInfo; null data stops the chain
     * here.
     */
    private fun handleImperialRule() {
        Post.get<List<AnswerEntity>>(UrlUtil.handlezjcintegralrule(), HashMap(), object : CallBack<List<AnswerEntity>>() {
            override fun success(data: List<AnswerEntity>?) {
                if (data != null) {
                    imperialRuleList.clear()
                    imperialRuleList.addAll(data)
                    for (i in ids.indices) {
                        for (j in imperialRuleList) {
                            if (j.integralRuleId == ids[i]) j.title = nameList[i]
                            if (j.integralRuleId == ids[i] && count >= j.threshold) {
                                views[i].isSelected = true
                            }
                        }
                    }
                    handleExamInfo()
                }
            }

            override fun fail(errMsg: String) {
                td(errMsg)
            }
        })
    }

    /**
     * Shows kp_sum and stores it as count, then calls handleImperialRule even when data is null.
     * In that case the map is evaluated with the previous count, which is zero on first load. A
     * failed request stops the chain and only shows the message.
     */
    private fun handleUserInfo() {
        Post.get<UserInfoBean.DataBean>(UrlUtil.handleUserInfo(), HashMap(), object : CallBack<UserInfoBean.DataBean>() {
            override fun success(data: UserInfoBean.DataBean?) {
                if (data != null) {
                    findViewById<HYTV>(R.id.tv_kp_sum).text = data.level.kp_sum.toString()
                    count = data.level.kp_sum
                }
                handleImperialRule()
            }

            override fun fail(errMsg: String) {
                td(errMsg)
            }

        })
    }

    /**
     * Linear membership test on integralRuleId alone. An AnswerEntity built in handleExamInfo with
     * only its integralRuleId set therefore counts the same as a full server record.
     */
    private fun listContainElement(list: MutableList<AnswerEntity>, ruleId: Int): Boolean {
        for (j in list) {
            if (j.integralRuleId == ruleId) {
                return true
            }
        }
        return false
    }

    // 判断累积积分是否已经超过完成考试积分
    private fun checkCount(ruleId: Int): Boolean {
        // Returns true only when count is strictly above the threshold. The unlock tests use >=
        // instead: with threshold 300 and count 300, the rule is unlocked but this method returns
        // false.
        for (j in imperialRuleList) {
            if (j.integralRuleId == ruleId && j.threshold < count) {
                return true
            }
        }
        return false
    }

    /**
     * Shows ivSaveTip and hides it 2000 ms later through a Handler on the calling thread's looper.
     * Each call schedules its own hide.
     */
    fun toastDownload() {
        findViewById<ImageView>(R.id.ivSaveTip).show()
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<ImageView>(R.id.ivSaveTip).gone()
            }
        }, 2000)
    }

    /**
     * Builds the share dialog for the given type and runs its initView, but does not add it to the
     * screen; the caller must do that with the returned dialog.
     */
    fun chengJiuShareDialog(type:String): ChengGiuShareDialog {
        return ChengGiuShareDialog(this).apply {
            this.type = type
            initView()
        }
    }

    /**
     * Unregisters from EventBus to balance the register in onCreate, so no events reach a
     * destroyed activity. It also releases the Umeng share resources held for this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        UMShareAPI.get(this).release()
    }

    /**
     * Shows the achievement overlay for entry i only when the list is non-empty and that entry's
     * createTime, split at its first space, has a date part equal to time2String("0",
     * "yyyy-MM-dd"). That entry is saved first. Every other case (empty list, blank time, no
     * space, another date) falls back to the 殿试 or the test completion dialog, depending on
     * dianshi. i must be a valid index into the list.
     */
    fun chengJiuDialog(dianshi: Boolean, answerEntity:AnswerEntity, i: Int) {
        if (answerEntity.list != null && answerEntity.list!!.isNotEmpty()) {
            val createTime = answerEntity.list!![i].createTime
            if (!TextUtils.isEmpty(createTime)) {
                if (createTime.contains(" ")) {
                    if (createTime.split(" ")[0] == time2String("0", "yyyy-MM-dd")) {
                        // 保存成就
                        saveAchievements(answerEntity.list!![i])

                        // The overlay's background is a snapshot of flRoot taken at this moment,
                        // so it shows the map as it currently looks.
                        ChengGiuDialog(this).apply {
                            setOnRemindTestListener(ChengJiuDialogListener(this@AnswerActivityV2, answerEntity.list!!, i, dianshi, answerEntity, this))
                            type = answerEntity.list!![i].photoName
                            setBg(loadBitmapFromView(this@AnswerActivityV2.findViewById(R.id.flRoot)))
                            initView()
                            containerAnim()
                            animShine()
                        }.addSelf2View()
                    } else {
                        if (dianshi) {
                            dianShiCompleteDialog(answerEntity.rightAnswerNum.toString(), answerEntity.allAnswerNum.toString())
                        } else {
                            testCompleteDialog(answerEntity)
                        }
                    }
                } else {
                    if (dianshi) {
                        dianShiCompleteDialog(answerEntity.rightAnswerNum.toString(), answerEntity.allAnswerNum.toString())
                    } else {
                        testCompleteDialog(answerEntity)
                    }
                }
            } else {
                if (dianshi) {
                    dianShiCompleteDialog(answerEntity.rightAnswerNum.toString(), answerEntity.allAnswerNum.toString())
                } else {
                    testCompleteDialog(answerEntity)
                }
            }
        } else {
            if (dianshi) {
                dianShiCompleteDialog(answerEntity.rightAnswerNum.toString(), answerEntity.allAnswerNum.toString())
            } else {
                testCompleteDialog(answerEntity)
            }
        }
    }

    /**
     * The caller passes (right answers, all answers), and setData receives them in the opposite
     * order, as (datiNum, testNumPass). The ranking button opens WeekRank.
     */
    fun dianShiCompleteDialog(testNumPass: String, datiNum: String) {
        DianShiCompleteDialog(this).apply {
            setOnRemindTestListener(object : DianShiCompleteDialog.onRemindTest {
                override fun onPaiHang() {
                    // Taps within 500 ms of the last accepted one are ignored. Example: after a
                    // tap accepted at 1000 ms, a tap at 1400 ms does nothing, while one at 1600 ms
                    // opens the screen and resets first.
                    if (System.currentTimeMillis() - first > 500) {
                        first = System.currentTimeMillis()
                        startActivity<WeekRank>()
                    }
                }
            })
            setBg(loadBitmapFromView(this@AnswerActivityV2.findViewById(R.id.flRoot)))
            setData(datiNum, testNumPass)
            containerAnim()
        }.addSelf2View()
    }

    /**
     * Collects the chosen answers, including null values, in the key iteration order of
     * selectAnswerList and passes them to TestExplainActivity as selectList. A null
     * selectAnswerList throws at the !!.
     */
    fun testCompleteDialog(answerEntity:AnswerEntity) {
        val selectList = arrayListOf<String?>()
        for (integer in answerEntity.selectAnswerList!!.keys) {
            selectList.add(answerEntity.selectAnswerList!![integer])
        }
        TestCompleteDialog(this).apply {
            setData(answerEntity)
            setOnRemindTestListener(object : TestCompleteDialog.onRemindTest {
                override fun onTestExplain() {
                    if (System.currentTimeMillis() - first > 500) {
                        first = System.currentTimeMillis()
                        startActivity<TestExplainActivity>(
                                "selectList" to selectList
                        )
                    }
                }
            })
            setBg(loadBitmapFromView(this@AnswerActivityV2.findViewById(R.id.flRoot)))
            containerAnim()
        }.addSelf2View()
    }

    /**
     * Shows the tower result. Continue removes this overlay and reopens the tower pre-test dialog
     * through nameList[0], reusing the current ruleId and tagId. The look button opens
     * MyQuestionBankActivity with type 2 and the argList passed in by the caller.
     */
    private fun finishXiuLianTa(count:Int, score:Int, argList:List<AnswerEntity>?) {
        FinishXiuLianTa(this).apply {
            continueClick {
                removeSelf()
                testBeforeDialog(nameList[0])
            }
            lookClick {
                if (System.currentTimeMillis() - first > 500) {
                    first = System.currentTimeMillis()
                    startActivity<MyQuestionBankActivity>(
                            "type" to 2,
                            "list" to argList)
                }
            }
            setCount(count)
            setScore(score)
            setBg(loadBitmapFromView(this@AnswerActivityV2.findViewById(R.id.flRoot)))
            containerAnim()
        }.addSelf2View()
    }

    private fun dianshiBeforeDialog(rule:AnswerEntity) {
        // The current tagId, ruleId and count are written onto the rule object itself, an element
        // of imperialRuleList, before the dialog can start TestStartActivityV2 with it as entity.
        // Both buttons use the 500 ms debounce on first.
        rule.tagId = tagId
        rule.ruleId = ruleId
        rule.count = count
        DianshiBeforeDialog(this).apply {
            setOnRemindListener(object : DianshiBeforeDialog.onRemind {
                override fun onTestStart() {
                        if (System.currentTimeMillis() - first > 500) {
                            first = System.currentTimeMillis()
                            startActivity<TestStartActivityV2>(
                                    "entity" to rule)
                        }
                }

                override fun onPaiHang() {
                    if (System.currentTimeMillis() - first > 500) {
                        first = System.currentTimeMillis()
                        startActivity<WeekRank>()
                    }
                }
            })
            setBg(loadBitmapFromView(this@AnswerActivityV2.findViewById(R.id.flRoot)))
            containerAnim()
        }.addSelf2View()
    }

    /**
     * Tag index for each view index, later copied into rule.tagId. It is 0 at view indexes 0, 7,
     * 14, 21 and 30 and counts 1 to 27 across the remaining views in order.
     */
    private val tagIds = intArrayOf(0, 1, 2, 3, 4, 5, 6, 0, 8, 9, 10, 11, 12, 13, 0, 14, 15, 16, 17, 18, 19, 0, 20, 21, 22, 23, 24, 25, 26, 27, 0)
    /**
     * Values copied into the chosen rule when a dialog opens. They keep the last tap's values, so
     * the tower view, which sets only ruleId, carries along whatever tagId the previous tap left.
     */
    private var tagId = 0
    private var ruleId = 0


    /**
     * Any message clears flContainer. Both tip builders post message 1 with a 1500 ms delay, so
     * each tip disappears 1.5 s after it appears.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            findViewById<FrameLayout>(R.id.flContainer).removeAllViews()
        }
    }

    /**
     * Created on first use and then reused; each show removes whatever flContainer holds and adds
     * the same instance again.
     */
    private var conditionTipView: AnswerConditionTipView? = null
    private var finishTipView: AnswerFinishTipView? = null

    /**
     * Shows the locked tip with the required threshold above the tapped view. While a tip is still
     * showing, flContainer has a child and the call returns, so taps during the 1500 ms window are
     * ignored. x is the view's window x plus half its width plus mScrollX: window x 300, width 80
     * and scroll 500 give 840. y is the window y unchanged.
     */
    private fun createConditionTip(count: Int, click: View) {
        val parent = findViewById<FrameLayout>(R.id.flContainer)
        if (parent.childCount != 0) return

        if (conditionTipView == null) {
            conditionTipView = AnswerConditionTipView(this)
        }
        conditionTipView!!.setCount(count)
        var location = IntArray(2)
        click.getLocationInWindow(location)
        conditionTipView!!.setLocation((location[0] + click.width / 2 + mScrollX).toFloat(), location[1].toFloat())
        findViewById<FrameLayout>(R.id.flContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.flContainer).addView(conditionTipView)
        conditionTipView!!.alpha(0f, 1.0f, 100)
        conditionTipView!!.bt(200, 0f, 15f, 0f)
        handler.sendEmptyMessageDelayed(1, 1500)
    }

    /**
     * Uses the same guard, placement and 1500 ms removal as createConditionTip, but for an exam
     * already finished, so no threshold is passed.
     */
    private fun createFinishTip(click: View) {
        val parent = findViewById<FrameLayout>(R.id.flContainer)
        if (parent.childCount != 0) return

        if (finishTipView == null) {
            finishTipView = AnswerFinishTipView(this)
        }
        var location = IntArray(2)
        click.getLocationInWindow(location)
        finishTipView!!.setLocation((location[0] + click.width / 2 + mScrollX).toFloat(), location[1].toFloat())
        findViewById<FrameLayout>(R.id.flContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.flContainer).addView(finishTipView)
        finishTipView!!.alpha(0f, 1.0f, 100)
        finishTipView!!.bt(200, 0f, 15f, 0f)
        handler.sendEmptyMessageDelayed(1, 1500)
    }

    /**
     * Wires the fixed buttons, lays out the map through initViewOption, then animates and wires
     * the exam views. initViewOption must come before the loops below, because it is what fills
     * views.
     */
    private fun initView() {
        // Every scroll updates mScrollX, which keeps tip positions aligned with the scrolled map.
        findViewById<HorizontalScrollView>(R.id.hs).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mScrollX = scrollX
        }
        findViewById<ImageView>(R.id.image_back).vClick{ finish() }
        findViewById<RelativeLayout>(R.id.rl_archives).vClick{
            submitDataAcquisition(this, 8, "考生档案")
            if (System.currentTimeMillis() - first > 500) {
                first = System.currentTimeMillis()
                startActivity<ExamArchivesActivity1>()
            }
        }
        findViewById<LinearLayout>(R.id.ll_tiku).vClick{
            submitDataAcquisition(this, 8, "我的题库")
            if (System.currentTimeMillis() - first > 500) {
                first = System.currentTimeMillis()
                startActivity<MyQuestionBankActivity>(
                        "type" to 1)
            }
        }

        // Pushes the title bar below the notch: the top margin is mNotchHeight plus 10 dp, so an
        // 80 px notch at density 3 gives 110 px. The cast requires rl_title to sit inside a
        // FrameLayout.
        var layoutParams1 = findViewById<RelativeLayout>(R.id.rl_title).layoutParams as FrameLayout.LayoutParams
        layoutParams1.topMargin = mNotchHeight + dip2px(10f)
        findViewById<RelativeLayout>(R.id.rl_title).layoutParams = layoutParams1

        findViewById<RelativeLayout>(R.id.rlXS).vClick{
            submitDataAcquisition(this, 8, "学识")
            // XSTip gets a snapshot of flRoot as its background.
            XSTip(this).apply {
                setBg(loadBitmapFromView(this@AnswerActivityV2.findViewById<FrameLayout>(R.id.flRoot)))
            }.addSelf2View()
        }
        initViewOption()

        // Every view except the tower starts at scale 0. Each one then grows over 200 ms after a
        // delay of 100 + i*100 ms: views[1] at 200 ms and views[30] at 3100 ms, so the last view
        // settles at about 3300 ms.
        for (i in views.indices) {
            if (i > 0) {
                views[i].scale(0f, 0f, 0)
            }
        }
        for (i in views.indices) {
            if (i > 0) {
                Handler().postDelayed({
                    views[i].scale(0f, 1f, 200)
                }, 100L + i * 100)
            }
        }

        // Views are reset to unselected here in onCreate, before any network response arrives, so
        // only handleImperialRule decides which ones are marked.
        for (i in views.indices) {
            if (i > 0) {
                views[i].isSelected = false

                views[i].vClick {
                    // Taps are ignored until dianshi, the last view to grow, has reached scale 1.
                    // This blocks every exam view for the whole staggered entrance.
                    if (findViewById<ImageView>(R.id.dianshi).scaleX != 1f) return@vClick
                    tagId = tagIds[i]
                    // The loop body runs at most once. A finished exam whose threshold count has
                    // passed shows the finish tip and stops, except on the last view, 殿试, which
                    // breaks out and goes on to the rule checks. Every other case breaks straight
                    // to those checks.
                    while (listContainElement(finishTestList, ids[i])) {
                        when {
                            checkCount(ids[i]) -> {
                                if (i != views.size - 1) {
                                    createFinishTip(views[i])
                                    return@vClick
                                } else {
                                    break
                                }
                            }
                            else -> break
                        }
                    }
                    // Each rule with this view's id is checked. Enough points sets ruleId and
                    // opens a dialog; too few shows the condition tip. Example: with threshold 300
                    // and count 250, the tip shows 300.
                    for (j in imperialRuleList) {
                        if (j.integralRuleId == ids[i]) {
                            if (count >= j.threshold) {
                                ruleId = ids[i]
                                // Ids 27, 34 and 43 form a chain: 27 needs 14 finished, 34 needs
                                // 14 and 27, and 43 needs all three. If any is absent, the same
                                // message appears. Every other id opens the pre-test dialog
                                // directly.
                                when (ruleId) {
                                    27 -> {
                                        if (listContainElement(finishTestList, 14)) {
                                            testBeforeDialog(nameList[i])
                                        } else {
                                            t("请完成前面的大考")
                                        }
                                    }
                                    34 -> {
                                        if (listContainElement(finishTestList, 14)) {
                                            if (listContainElement(finishTestList, 27)) {
                                                testBeforeDialog(nameList[i])
                                            } else {
                                                t("请完成前面的大考")
                                            }
                                        } else {
                                            t("请完成前面的大考")
                                        }
                                    }
                                    43 -> {
                                        if (listContainElement(finishTestList, 14)) {
                                            if (listContainElement(finishTestList, 27)) {
                                                if (listContainElement(finishTestList, 34)) {
                                                    submitDataAcquisition(this, 8, "殿试")
                                                    // The rule for 43 is looked up by the title
                                                    // handleImperialRule gave it. first throws if no
                                                    // rule carries nameList[i].
                                                    dianshiBeforeDialog(imperialRuleList.first { pp ->
                                                        pp.title == nameList[i]
                                                    })
                                                } else {
                                                    t("请完成前面的大考")
                                                }
                                            } else {
                                                t("请完成前面的大考")
                                            }
                                        } else {
                                            t("请完成前面的大考")
                                        }
                                    }
                                    else -> {
                                        testBeforeDialog(nameList[i])
                                    }
                                }
                            } else {
                                createConditionTip(j.threshold, views[i])
                            }
                        }
                    }
                }
            } else {
                // The tower view skips the threshold and finished checks and always opens its
                // pre-test dialog with rule id 7, leaving tagId unchanged.
                views[i].vClick{
                    ruleId = 7
                    testBeforeDialog(nameList[i])
                }
            }
        }
    }

    /**
     * Sizes ivMap to the real screen height minus 100 dp, with a width that keeps the drawable's
     * aspect ratio, and gives flContent and flContainer the same size. It then sizes and places
     * each map element as fractions of that size and fills views. Example: a 3000 x 1500 drawable
     * on a 2340 px screen at density 3 gives height 2040 and width 4080.
     */
    private fun initViewOption() {

        var drawable = ResourcesCompat.getDrawable(resources, R.mipmap.bg_answer4, null)
        val layoutParams = findViewById<ImageView>(R.id.ivMap).layoutParams
        layoutParams.height = getScreenRealHeight(this) - dip2px(100f)
        // The width is computed in float, multiplying before dividing, so the ratio is not
        // truncated until the final toInt. A null drawable throws at the !!.
        layoutParams.width = (drawable!!.intrinsicWidth.toFloat() * layoutParams.height / drawable.intrinsicHeight).toInt()
        findViewById<ImageView>(R.id.ivMap).layoutParams = layoutParams

        var parentWidth = layoutParams.width
        var parentHeight = layoutParams.height

        // Each array holds one fraction per element in placement order: index 0 is ll_tiku, 1 is
        // xiulianta, 2 is xiuliantayun, and the exam views follow, so views[k] for k of 1 or more
        // uses index k + 2.
        var xScales = floatArrayOf(
                0.0236f,0.1100f,0.1467f,0.1695f,0.0295f,0.1479f,0.0287f,0.1421f,0.0295f,0.0468f,
                0.2834f,0.4069f,0.2888f,0.2896f,0.4092f,0.2824f,0.2896f,0.6507f,0.5443f,0.6556f,
                0.5447f,0.6611f,0.5391f,0.5795f,0.7989f,0.9146f,0.8032f,0.8935f,0.8032f,0.9215f,
                0.8472f,0.7671f,0.8265f
        )

        var yScales = floatArrayOf(
                0.0500f,0.0259f,0.0776f,0.2177f,0.2787f,0.3697f,0.4247f,0.5253f,0.5979f,0.7058f,
                0.7050f,0.6278f,0.5477f,0.3933f,0.3205f,0.2517f,0.0211f,0.1847f,0.2485f,0.3565f,
                0.4232f,0.4987f,0.5674f,0.7322f,0.7232f,0.6326f,0.5634f,0.4862f,0.4067f,0.3408f,
                0.2816f,0.2092f,0.0314f
        )

        var scaleWidth = parentWidth.toFloat()
        var scaleHeight = parentHeight.toFloat()

        var layoutParams2 = FrameLayout.LayoutParams(parentWidth, parentHeight)
        findViewById<FrameLayout>(R.id.flContent).layoutParams = FrameLayout.LayoutParams(parentWidth, parentHeight)
        findViewById<FrameLayout>(R.id.flContainer).layoutParams = layoutParams2

        // 我的题库
        findViewById<LinearLayout>(R.id.ll_tiku).apply {
            (findViewById<LinearLayout>(R.id.ll_tiku).layoutParams as FrameLayout.LayoutParams).apply {
                // Layout params are changed in place. This runs from onCreate, before the first
                // layout pass, so the new sizes apply when the views are first measured. With a
                // width of 4080, 0.05395189 x 4080 gives 220 px, and x = 0.0236 x 4080 ≈ 96.3 px.
                width = (0.05395189f * scaleWidth).toInt()
                height = (0.05854701f * scaleHeight).toInt()
            }
            findViewById<LinearLayout>(R.id.ll_tiku).x = xScales[0] * scaleWidth
            findViewById<LinearLayout>(R.id.ll_tiku).y = yScales[0] * scaleHeight
        }
        // 修炼塔
        findViewById<ImageView>(R.id.xiulianta).apply {
            (findViewById<ImageView>(R.id.xiulianta).layoutParams as FrameLayout.LayoutParams).apply {
                // xiulianta and xiuliantayun use fraction indexes 1 and 2. Only xiulianta is added
                // to views, so the cloud is never tappable as an exam.
                width = (0.0652921f * scaleWidth).toInt()
                height = (0.1380342f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.xiulianta).x = xScales[1] * scaleWidth
            findViewById<ImageView>(R.id.xiulianta).y = yScales[1] * scaleHeight
        }
        // 修炼塔云
        findViewById<ImageView>(R.id.xiuliantayun).apply {
            (findViewById<ImageView>(R.id.xiuliantayun).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.06185567f * scaleWidth).toInt()
                height = (0.034188036f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.xiuliantayun).x = xScales[2] * scaleWidth
            findViewById<ImageView>(R.id.xiuliantayun).y = yScales[2] * scaleHeight
        }
        // 琉璃
        findViewById<ImageView>(R.id.liuli).apply {
            (findViewById<ImageView>(R.id.liuli).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.054639176f * scaleWidth).toInt()
                height = (0.07649573f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.liuli).x = xScales[3] * scaleWidth
            findViewById<ImageView>(R.id.liuli).y = yScales[3] * scaleHeight
        }
        // 什锦窗
        findViewById<ImageView>(R.id.shijinchuang).apply {
            (findViewById<ImageView>(R.id.shijinchuang).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.052233677f * scaleWidth).toInt()
                height = (0.07393163f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.shijinchuang).x = xScales[4] * scaleWidth
            findViewById<ImageView>(R.id.shijinchuang).y = yScales[4] * scaleHeight
        }
        // 彩画
        findViewById<ImageView>(R.id.caihua).apply {
            (findViewById<ImageView>(R.id.caihua).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.045017183f * scaleWidth).toInt()
                height = (0.07478633f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.caihua).x = xScales[5] * scaleWidth
            findViewById<ImageView>(R.id.caihua).y = yScales[5] * scaleHeight
        }
        // 匾额
        findViewById<ImageView>(R.id.biane).apply {
            (findViewById<ImageView>(R.id.biane).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.05532646f * scaleWidth).toInt()
                height = (0.07478633f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.biane).x = xScales[6] * scaleWidth
            findViewById<ImageView>(R.id.biane).y = yScales[6] * scaleHeight
        }
        // 屋顶
        findViewById<ImageView>(R.id.wuding).apply {
            (findViewById<ImageView>(R.id.wuding).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.061168384f * scaleWidth).toInt()
                height = (0.071794875f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.wuding).x = xScales[7] * scaleWidth
            findViewById<ImageView>(R.id.wuding).y = yScales[7] * scaleHeight
        }
        // 石材
        findViewById<ImageView>(R.id.shicai).apply {
            (findViewById<ImageView>(R.id.shicai).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.053608246f * scaleWidth).toInt()
                height = (0.071794875f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.shicai).x = xScales[8] * scaleWidth
            findViewById<ImageView>(R.id.shicai).y = yScales[8] * scaleHeight
        }
        // 院试
        findViewById<ImageView>(R.id.yuanshi).apply {
            (findViewById<ImageView>(R.id.yuanshi).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.18659794f * scaleWidth).toInt()
                height = (0.15f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.yuanshi).x = xScales[9] * scaleWidth
            findViewById<ImageView>(R.id.yuanshi).y = yScales[9] * scaleHeight
        }
        // 午门
        findViewById<ImageView>(R.id.wumen).apply {
            (findViewById<ImageView>(R.id.wumen).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.06666667f * scaleWidth).toInt()
                height = (0.06880342f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.wumen).x = xScales[10] * scaleWidth
            findViewById<ImageView>(R.id.wumen).y = yScales[10] * scaleHeight
        }
        // 太和门
        findViewById<ImageView>(R.id.taihemen).apply {
            (findViewById<ImageView>(R.id.taihemen).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.054295532f * scaleWidth).toInt()
                height = (0.06965812f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.taihemen).x = xScales[11] * scaleWidth
            findViewById<ImageView>(R.id.taihemen).y = yScales[11] * scaleHeight
        }
        // 太和殿
        findViewById<ImageView>(R.id.taihedian).apply {
            (findViewById<ImageView>(R.id.taihedian).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.05670103f * scaleWidth).toInt()
                height = (0.07478633f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.taihedian).x = xScales[12] * scaleWidth
            findViewById<ImageView>(R.id.taihedian).y = yScales[12] * scaleHeight
        }
        // 乾清门
        findViewById<ImageView>(R.id.qianqingmen).apply {
            (findViewById<ImageView>(R.id.qianqingmen).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.054295532f * scaleWidth).toInt()
                height = (0.06495727f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.qianqingmen).x = xScales[13] * scaleWidth
            findViewById<ImageView>(R.id.qianqingmen).y = yScales[13] * scaleHeight
        }
        // 乾清宫
        findViewById<ImageView>(R.id.qianqinggong).apply {
            (findViewById<ImageView>(R.id.qianqinggong).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.052233677f * scaleWidth).toInt()
                height = (0.06709402f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.qianqinggong).x = xScales[14] * scaleWidth
            findViewById<ImageView>(R.id.qianqinggong).y = yScales[14] * scaleHeight
        }
        // 御花园
        findViewById<ImageView>(R.id.yuhuayuan).apply {
            (findViewById<ImageView>(R.id.yuhuayuan).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.04639175f * scaleWidth).toInt()
                height = (0.07692308f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.yuhuayuan).x = xScales[15] * scaleWidth
            findViewById<ImageView>(R.id.yuhuayuan).y = yScales[15] * scaleHeight
        }
        // 乡试
        findViewById<ImageView>(R.id.xiangshi).apply {
            (findViewById<ImageView>(R.id.xiangshi).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.17731959f * scaleWidth).toInt()
                height = (0.16666667f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.xiangshi).x = xScales[16] * scaleWidth
            findViewById<ImageView>(R.id.xiangshi).y = yScales[16] * scaleHeight
        }
        // 城池
        findViewById<ImageView>(R.id.chengchi).apply {
            (findViewById<ImageView>(R.id.chengchi).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.057388317f * scaleWidth).toInt()
                height = (0.08034188f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.chengchi).x = xScales[17] * scaleWidth
            findViewById<ImageView>(R.id.chengchi).y = yScales[17] * scaleHeight
        }
        // 花园
        findViewById<ImageView>(R.id.huayuan).apply {
            (findViewById<ImageView>(R.id.huayuan).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.048109967f * scaleWidth).toInt()
                height = (0.07735043f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.huayuan).x = xScales[18] * scaleWidth
            findViewById<ImageView>(R.id.huayuan).y = yScales[18] * scaleHeight
        }
        // 书斋
        findViewById<ImageView>(R.id.shuzai).apply {
            (findViewById<ImageView>(R.id.shuzai).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.05910653f * scaleWidth).toInt()
                height = (0.06495727f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.shuzai).x = xScales[19] * scaleWidth
            findViewById<ImageView>(R.id.shuzai).y = yScales[19] * scaleHeight
        }
        // 戏台
        findViewById<ImageView>(R.id.xitai).apply {
            (findViewById<ImageView>(R.id.xitai).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.047766324f * scaleWidth).toInt()
                height = (0.06923077f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.xitai).x = xScales[20] * scaleWidth
            findViewById<ImageView>(R.id.xitai).y = yScales[20] * scaleHeight
        }
        // 衙署
        findViewById<ImageView>(R.id.yashu).apply {
            (findViewById<ImageView>(R.id.yashu).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.053264603f * scaleWidth).toInt()
                height = (0.072222225f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.yashu).x = xScales[21] * scaleWidth
            findViewById<ImageView>(R.id.yashu).y = yScales[21] * scaleHeight
        }
        // 宗教建筑
        findViewById<ImageView>(R.id.zongjiaojianzhu).apply {
            (findViewById<ImageView>(R.id.zongjiaojianzhu).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.058419243f * scaleWidth).toInt()
                height = (0.07649573f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.zongjiaojianzhu).x = xScales[22] * scaleWidth
            findViewById<ImageView>(R.id.zongjiaojianzhu).y = yScales[22] * scaleHeight
        }
        // 会试
        findViewById<ImageView>(R.id.huishi).apply {
            (findViewById<ImageView>(R.id.huishi).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.1628866f * scaleWidth).toInt()
                height = (0.12564103f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.huishi).x = xScales[23] * scaleWidth
            findViewById<ImageView>(R.id.huishi).y = yScales[23] * scaleHeight
        }
        // 土作
        findViewById<ImageView>(R.id.tuzuo).apply {
            (findViewById<ImageView>(R.id.tuzuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.041237112f * scaleWidth).toInt()
                height = (0.07692308f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.tuzuo).x = xScales[24] * scaleWidth
            findViewById<ImageView>(R.id.tuzuo).y = yScales[24] * scaleHeight
        }
        // 石作
        findViewById<ImageView>(R.id.shizuo).apply {
            (findViewById<ImageView>(R.id.shizuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.049140893f * scaleWidth).toInt()
                height = (0.08547009f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.shizuo).x = xScales[25] * scaleWidth
            findViewById<ImageView>(R.id.shizuo).y = yScales[25] * scaleHeight
        }
        // 搭材作
        findViewById<ImageView>(R.id.dacaizuo).apply {
            (findViewById<ImageView>(R.id.dacaizuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.042955328f * scaleWidth).toInt()
                height = (0.07692308f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.dacaizuo).x = xScales[26] * scaleWidth
            findViewById<ImageView>(R.id.dacaizuo).y = yScales[26] * scaleHeight
        }
        // 木作
        findViewById<ImageView>(R.id.muzuo).apply {
            (findViewById<ImageView>(R.id.muzuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.04089347f * scaleWidth).toInt()
                height = (0.07777778f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.muzuo).x = xScales[27] * scaleWidth
            findViewById<ImageView>(R.id.muzuo).y = yScales[27] * scaleHeight
        }
        // 瓦作
        findViewById<ImageView>(R.id.wazuo).apply {
            (findViewById<ImageView>(R.id.wazuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.04089347f * scaleWidth).toInt()
                height = (0.07350428f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.wazuo).x = xScales[28] * scaleWidth
            findViewById<ImageView>(R.id.wazuo).y = yScales[28] * scaleHeight
        }
        // 油作
        findViewById<ImageView>(R.id.youzuo).apply {
            (findViewById<ImageView>(R.id.youzuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.049140893f * scaleWidth).toInt()
                height = (0.06923077f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.youzuo).x = xScales[29] * scaleWidth
            findViewById<ImageView>(R.id.youzuo).y = yScales[29] * scaleHeight
        }
        // 彩画作
        findViewById<ImageView>(R.id.caihuazuo).apply {
            (findViewById<ImageView>(R.id.caihuazuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.0419244f * scaleWidth).toInt()
                height = (0.07777778f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.caihuazuo).x = xScales[30] * scaleWidth
            findViewById<ImageView>(R.id.caihuazuo).y = yScales[30] * scaleHeight
        }
        // 裱糊作
        findViewById<ImageView>(R.id.biaohuzuo).apply {
            (findViewById<ImageView>(R.id.biaohuzuo).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.04639175f * scaleWidth).toInt()
                height = (0.06880342f * scaleHeight).toInt()
            }
            findViewById<ImageView>(R.id.biaohuzuo).x = xScales[31] * scaleWidth
            findViewById<ImageView>(R.id.biaohuzuo).y = yScales[31] * scaleHeight
        }
        // 殿试
        findViewById<ImageView>(R.id.dianshi).apply {
            (findViewById<ImageView>(R.id.dianshi).layoutParams as FrameLayout.LayoutParams).apply {
                width = (0.16116838f * scaleWidth).toInt()
                height = (0.12179487f * scaleHeight).toInt()
            }
            // dianshi is placed last and added to views last; initView's tap guard reads its
            // scaleX.
            findViewById<ImageView>(R.id.dianshi).x = xScales[32] * scaleWidth
            findViewById<ImageView>(R.id.dianshi).y = yScales[32] * scaleHeight
        }

        // The order here defines the view index used with ids, nameList and tagIds: 0 is
        // xiulianta, 7 yuanshi, 14 xiangshi, 21 huishi and 30 dianshi. Adding a view requires
        // matching entries in all three arrays.
        views.add(findViewById(R.id.xiulianta))
        views.add(findViewById(R.id.liuli))
        views.add(findViewById(R.id.shijinchuang))
        views.add(findViewById(R.id.caihua))
        views.add(findViewById(R.id.biane))
        views.add(findViewById(R.id.wuding))
        views.add(findViewById(R.id.shicai))
        views.add(findViewById(R.id.yuanshi))
        views.add(findViewById(R.id.wumen))
        views.add(findViewById(R.id.taihemen))
        views.add(findViewById(R.id.taihedian))
        views.add(findViewById(R.id.qianqingmen))
        views.add(findViewById(R.id.qianqinggong))
        views.add(findViewById(R.id.yuhuayuan))
        views.add(findViewById(R.id.xiangshi))
        views.add(findViewById(R.id.chengchi))
        views.add(findViewById(R.id.huayuan))
        views.add(findViewById(R.id.shuzai))
        views.add(findViewById(R.id.xitai))
        views.add(findViewById(R.id.yashu))
        views.add(findViewById(R.id.zongjiaojianzhu))
        views.add(findViewById(R.id.huishi))
        views.add(findViewById(R.id.tuzuo))
        views.add(findViewById(R.id.shizuo))
        views.add(findViewById(R.id.dacaizuo))
        views.add(findViewById(R.id.muzuo))
        views.add(findViewById(R.id.wazuo))
        views.add(findViewById(R.id.youzuo))
        views.add(findViewById(R.id.caihuazuo))
        views.add(findViewById(R.id.biaohuzuo))
        views.add(findViewById(R.id.dianshi))
    }

    /**
     * Opens the pre-test dialog for the first rule titled name, after writing tagId, ruleId and
     * count onto it. Confirming starts TestStartActivityV2 with that rule, behind the 500 ms
     * debounce. Nothing happens when checkNetworkConnected returns false.
     */
    private fun testBeforeDialog(name: String) {
        if (!checkNetworkConnected()) return
        for (rule in imperialRuleList) {
            if (rule.title == name) {
                rule.tagId = tagId
                rule.ruleId = ruleId
                rule.count = count
                TestBeforeDialog(this).apply {
                    // find is the same rule as the loop's match, since both take the first entry
                    // with this title. onConfirm does not use its type argument.
                    val find = imperialRuleList.first { pp ->
                        pp.title == name
                    }
                    setPageData(find)
                    setOnRemindListener(object : TestBeforeDialog.onRemind {
                        override fun onConfirm(type:String) {
                            if (System.currentTimeMillis() - first > 500) {
                                first = System.currentTimeMillis()
                                startActivity<TestStartActivityV2>(
                                        "entity" to rule)
                            }
                        }
                    })
                    setBg(loadBitmapFromView(this@AnswerActivityV2.findViewById(R.id.flRoot)))
                    containerAnim()
                }.addSelf2View()
                // Only the first matching rule is used; the return skips any later rules with the
                // same title.
                return
            }
        }
        // Reached when no rule has this title, for example before handleImperialRule has loaded
        // and titled the rules. Nothing is shown then.
    }
}
