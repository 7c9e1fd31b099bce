/*
 * Shows the signed-in user's profile and five rows of achievement badges, and offers a logout that
 * needs confirming. onCreate builds each row's badge list from parallel arrays of unearned icons,
 * earned icons and names, and installs one click handler per row that opens a single-image popup
 * or a three-tier popup. initData, and reStart when the network is up, send three GET requests
 * whose callbacks fill in the profile, mark badges as earned, attach tips, swap in tier icons and
 * push each list back to its row. The lists and imperialBean are shared between those callbacks
 * and the click handlers, so a tap before a response arrives shows the unearned icon and no tip.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.talbetia.city.forbiddencity365.R
import com.ly.common.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.UserInfoBean
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil
import com.talbetia.city.forbiddencity365.utils.checkNetworkConnected
import com.talbetia.city.forbiddencity365.utils.delete
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.getGson
import com.talbetia.city.forbiddencity365.utils.loadBitmapFromView
import com.talbetia.city.forbiddencity365.utils.p
import com.talbetia.city.forbiddencity365.utils.setNetUrl
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.GetAchievementDialog
import com.talbetia.city.forbiddencity365.widgets.GetBadgeDialog
import com.talbetia.city.forbiddencity365.widgets.TestGiveUpDialog
import com.talbetia.city.forbiddencity365.widgets.badge.BadgeBean
import com.talbetia.city.forbiddencity365.widgets.badge.DialogBadgeViewType1
import com.talbetia.city.forbiddencity365.widgets.badge.DialogBadgeViewType2
import com.talbetia.city.forbiddencity365.widgets.mainVP.mNotchHeight
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_exam_archives1.*
import org.greenrobot.eventbus.EventBus
import user.Constant

/**
 * Overrides the BaseActivity hooks reStart, giveUp, getContentLayoutId and initData, plus
 * onCreate.
 */
class ExamArchivesActivity1: BaseActivity() {

    /**
     * Popup views are built once in onCreate and reused by every click. Type1 takes one image, tip
     * and name; Type2 takes three images and three requirement texts.
     */
    private var mTypeView1: DialogBadgeViewType1? = null
    private var mTypeView2: DialogBadgeViewType2? = null
    /**
     * Last parsed exam-info response. It stays null until handleExamInfo succeeds, and the row-one
     * click handler then counts zero achievements through its ?: 0 fallbacks.
     */
    private var imperialBean: BadgeBean? = null

    /**
     * With no connection it only shows a toast; otherwise it repeats all three requests, so every
     * row and the profile are refreshed together.
     */
    override fun reStart() {
        if(!checkNetworkConnected()){
            showToast()
        }else{
            handleUserInfo()
            handleExamInfo()
            getMyBadge()
        }
    }

    override fun giveUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadBoolean(false)
        StatusBarUtil.setTranslucentStatus(this)

        // The logout text opens a confirmation dialog rather than logging out directly.
        tv_out_login.vClick {
            logoutDialog()
        }

        image_back.vClick {
            finish()
        }

        // These must exist before any badge is tapped, because the click handlers reach them
        // through safe calls and would silently show nothing while they are null.
        mTypeView1 = DialogBadgeViewType1(this)
        mTypeView2 = DialogBadgeViewType2(this)

        // Pushes rl1 below the notch by the notch height plus 10dp converted to pixels, editing
        // the existing layout params object in place.
        val l = rl1.layoutParams as RelativeLayout.LayoutParams
        l.topMargin = mNotchHeight+dip2px(10F)

        // The network callbacks write into the badge lists by fixed index (mList1[3..5],
        // mList3[0..3], mList5 by order), so they rely on createBadge having filled the lists
        // first.
        createBadge()
    }

    override fun getContentLayoutId() = R.layout.activity_exam_archives1

    /**
     * Sends the same three requests that reStart sends; each callback updates only its own part of
     * the screen.
     */
    override fun initData() {
        super.initData()
        handleUserInfo()
        handleExamInfo()
        getMyBadge()
    }

    /**
     * Row one uses three parallel arrays. The same index in mArray1, mArray1_1 and mName1
     * describes one badge, so all three must keep the same length (six) and order. Positions 0–2
     * are single badges and 3–5 are tiered ones.
     */
    private val mArray1 = arrayOf<Int>(R.mipmap.qikaidesheng_no_icon, R.mipmap.bubugaosheng_no_icon,
            R.mipmap.xuebajinli_no_icon, R.mipmap.xueshizhishu_no_icon,
            R.mipmap.xiuliandaren_no_icon, R.mipmap.kaoshenfuti_no_icon)
    private val mArray1_1 = arrayOf<Int>(R.mipmap.qikaidesheng_icon, R.mipmap.bubugaosheng_icon,
            R.mipmap.xuebajinli_icon, R.mipmap.xueshizhishu_icon,
            R.mipmap.xiuliandaren_icon, R.mipmap.kaoshenfuti_icon)
    /**
     * These names are also compared exactly against achievement names in handleExamInfo to mark
     * row-one badges as earned.
     */
    private val mName1 = arrayOf("旗开得胜", "步步高升", "学霸锦鲤", "学识之书", "修炼达人", "考神附体")
    /**
     * Rebuilt by createBadge. handleExamInfo later changes badgeRes at 3–5 and changes select and
     * tip.
     */
    private val mList1 = mutableListOf<BadgeBean>()

    /**
     * Row two has 26 entries. The same index in mArray2, mArray2_1 and mName2 must refer to the
     * same badge.
     */
    private val mArray2 = arrayOf<Int>(R.mipmap.liuli_no_icon, R.mipmap.shijinchuang_no_icon,
            R.mipmap.caihua_no_icon, R.mipmap.biane_no_icon,
            R.mipmap.wuding_no_icon, R.mipmap.shicai_no_icon,
            R.mipmap.wumen_no_icon, R.mipmap.taihemen_no_icon,
            R.mipmap.taihedian_no_icon, R.mipmap.qianqingmen_no_icon,
            R.mipmap.qianqinggong_no_icon, R.mipmap.yuhuayuan_no_icon,
            R.mipmap.chengchi_no_icon, R.mipmap.huayuan_no_icon,
            R.mipmap.shuzai_no_icon, R.mipmap.xitai_no_icon,
            R.mipmap.yashu_no_icon, R.mipmap.zongjiaojianzhu_no_icon,
            R.mipmap.tuzuo_no_icon, R.mipmap.shizuo_no_icon,
            R.mipmap.dacaizuo_no_icon, R.mipmap.muzuo_no_icon,
            R.mipmap.wazuo_no_icon, R.mipmap.youzuo_no_icon,
            R.mipmap.caihuazuo_no_icon, R.mipmap.biaohuzuo_no_icon)
    private val mArray2_1 = arrayOf<Int>(R.mipmap.liuli_icon, R.mipmap.shijinchuang_icon,
            R.mipmap.caihua_icon, R.mipmap.biane_icon,
            R.mipmap.wuding_icon, R.mipmap.shicai_icon,
            R.mipmap.wumen_icon, R.mipmap.taihemen_icon,
            R.mipmap.taihedian_icon, R.mipmap.qianqingmen_icon,
            R.mipmap.qianqinggong_icon, R.mipmap.yuhuayuan_icon,
            R.mipmap.chengchi_icon, R.mipmap.huayuan_icon,
            R.mipmap.shuzai_icon, R.mipmap.xitai_icon,
            R.mipmap.yashu_icon, R.mipmap.zongjiaojianzhu_icon,
            R.mipmap.tuzuo_icon, R.mipmap.shizuo_icon,
            R.mipmap.dacaizuo_icon, R.mipmap.muzuo_icon,
            R.mipmap.wazuo_icon, R.mipmap.youzuo_icon,
            R.mipmap.caihuazuo_icon, R.mipmap.biaohuzuo_icon)
    /**
     * Each name must equal the server's photoName exactly, because getMyBadge marks badges and
     * sets tips only on an exact match.
     */
    private val mName2 = arrayOf("琉璃", "什锦窗", "彩画", "匾额", "屋顶", "石材", "午门",
            "太和门", "太和殿", "乾清门", "乾清宫", "御花园", "城池", "花园", "书斋", "戏台",
            "衙署", "宗教建筑", "土作", "石作", "搭材作", "木作",
            "瓦作", "油作", "彩画作", "裱糊作")
    private val mList2 = mutableListOf<BadgeBean>()

    /**
     * Row three has four ranks. The last one is tiered: getMyBadge replaces its earned icon and
     * attaches its jinshi list, and can replace its name.
     */
    private val mArray3 = arrayOf<Int>(R.mipmap.xiucai_no_icon, R.mipmap.juren_no_icon, R.mipmap.gongshi_no_icon, R.mipmap.jinshi_no_icon)
    private val mArray3_1 = arrayOf<Int>(R.mipmap.xiucai_icon, R.mipmap.juren_icon, R.mipmap.gongshi_icon, R.mipmap.jinshi_icon)
    private val mName3 = arrayOf("秀才", "举人", "贡士", "同进士之人")
    private val mList3 = mutableListOf<BadgeBean>()

    /**
     * Row four has 24 entries, indexed in parallel with mArray4_1 and mName4.
     */
    private val mArray4 = arrayOf<Int>(R.mipmap.lichun_no, R.mipmap.yushui_no,
            R.mipmap.jingzhe_no, R.mipmap.chunfen_no, R.mipmap.qingming_no, R.mipmap.guyu_no,
            R.mipmap.lixia_no, R.mipmap.xiaoman_no, R.mipmap.mangzhong_no,
            R.mipmap.xiazhi_no, R.mipmap.xiaoshu_no, R.mipmap.dashu_no,
            R.mipmap.liqiu_no, R.mipmap.chushu_no, R.mipmap.bailu_no,
            R.mipmap.qiufen_no, R.mipmap.hanlu_no, R.mipmap.shuangjiang_no,
            R.mipmap.lidong_no, R.mipmap.xiaoxue_no, R.mipmap.daxue_no,
            R.mipmap.dongzhi_no, R.mipmap.xiaohan_no, R.mipmap.dahan_no)
    private val mArray4_1 = arrayOf<Int>(R.mipmap.lichun, R.mipmap.yushui,
            R.mipmap.jingzhe, R.mipmap.chunfen, R.mipmap.qingming, R.mipmap.guyu,
            R.mipmap.lixia, R.mipmap.xiaoman, R.mipmap.mangzhong,
            R.mipmap.xiazhi, R.mipmap.xiaoshu, R.mipmap.dashu,
            R.mipmap.liqiu, R.mipmap.chushu, R.mipmap.bailu,
            R.mipmap.qiufen, R.mipmap.hanlu, R.mipmap.shuangjiang,
            R.mipmap.lidong, R.mipmap.xiaoxue, R.mipmap.daxue,
            R.mipmap.dongzhi, R.mipmap.xiaohan, R.mipmap.dahan)
    private val mName4 = arrayOf("立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑",
            "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至",
            "小寒", "大寒")
    private val mList4 = mutableListOf<BadgeBean>()

    /**
     * Row five starts as three identical placeholder entries. getMyBadge overwrites them in order
     * with server data.
     */
    private val mArray5 = arrayOf<Int>(R.mipmap.waite_icon, R.mipmap.waite_icon, R.mipmap.waite_icon)
    private val mArray5_1 = arrayOf<Int>(R.mipmap.waite_icon, R.mipmap.waite_icon, R.mipmap.waite_icon)
    private val mName5 = arrayOf("等待开启", "等待开启", "等待开启")
    private val mList5 = mutableListOf<BadgeBean>()

    /**
     * For each row it clears the list, so a repeated call does not duplicate entries. It then
     * builds one BadgeBean per index, hands the list to the row, and installs a handler that picks
     * the earned or unearned icon from select at the moment of the tap.
     */
    private fun createBadge(){
        bv1.setLabel("学有所成")
        mList1.clear()
        mArray1.forEachIndexed { index, i ->
            val b = BadgeBean()
            b.unBadgeRes = i
            b.badgeRes = mArray1_1[index]
            b.name = mName1[index]
            mList1.add(b)
        }
        bv1.setData(mList1)
        bv1.setViewClick(object : ViewClickListener{
            override fun click(v: View, position: Int) {

                // Taps at positions 0–2 open the single-image popup. Taps at 3, 4 and 5 open the
                // three-tier popup.
                if(position < 3) {
                    // Each step of the chain is a safe call, so a null return at any step stops
                    // the popup from being added.
                    mTypeView1?.setImg(
                            if (mList1[position].select) mArray1_1[position] else mArray1[position]
                    )?.setFrom(mList1[position].tip)?.setName(mName1[position])
                            ?.setBg(loadBitmapFromView(rlRoot))?.ivAnim()?.addSelf2View()
                }else{
                    // Each count is the number of achievements whose code contains that substring;
                    // positions 3, 4 and 5 use size_1, size_2 and size_3 respectively. For
                    // example, two codes containing "xszs" give size_1 = 2.
                    val size_1 = imperialBean?.achievements?.filter { it!!.code.contains("xszs") }?.size ?: 0
                    val size_2 = imperialBean?.achievements?.filter { it!!.code.contains("xldr") }?.size ?: 0
                    val size_3 = imperialBean?.achievements?.filter { it!!.code.contains("ksft") }?.size ?: 0

                    // r1, r2 and r3 are the top, middle and bottom tier images, earned at counts
                    // of at least 3, 2 and 1; otherwise the _1 variant is used. For example,
                    // position 3 with size_1 = 2 gives ic_xs3_1, ic_xs2 and ic_xs1.
                    val r1 = if(position==3) {
                        if (size_1 >= 3) R.mipmap.ic_xs3 else R.mipmap.ic_xs3_1
                    }else if(position==4) {
                        if (size_2 >= 3) R.mipmap.ic_xl3 else R.mipmap.ic_xl3_1
                    }else {
                        if (size_3 >= 3) R.mipmap.ic_ks3 else R.mipmap.ic_ks3_1
                    }

                    val r2 = if(position==3) {
                        if(size_1>=2) R.mipmap.ic_xs2 else R.mipmap.ic_xs2_1
                    }else if(position==4) {
                        if(size_2>=2) R.mipmap.ic_xl2 else R.mipmap.ic_xl2_1
                    }else{
                        if(size_3>=2) R.mipmap.ic_ks2 else R.mipmap.ic_ks2_1
                    }

                    val r3 = if(position==3) {
                        if(size_1>=1) R.mipmap.ic_xs1 else R.mipmap.ic_xs1_1
                    }else if(position==4){
                        if(size_2>=1) R.mipmap.ic_xl1 else R.mipmap.ic_xl1_1
                    }else{
                        if(size_3>=1) R.mipmap.ic_ks1 else R.mipmap.ic_ks1_1
                    }

                    // s1, s2 and s3 are the requirement texts paired with r1, r2 and r3, from the
                    // highest tier down.
                    val s1 = if(position==3) "学识值达到30" else if (position==4) "修炼次数达到100次" else "答对题目总数达到400题"
                    val s2 = if(position==3) "学识值达到20" else if (position==4) "修炼次数达到50次" else "答对题目总数达到200题"
                    val s3 = if(position==3) "学识值达到10" else if (position==4) "修炼次数达到10次" else "答对题目总数达到50题"
                    // ivAnim gets the matching count minus one: two earned gives 1, and none
                    // earned gives -1.
                    mTypeView2?.setBg(loadBitmapFromView(rlRoot))
                            ?.setFrom1(s1)
                            ?.setFrom2(s2)
                            ?.setFrom3(s3)
                            ?.setImg1(r1)?.setImg2(r2)?.setImg3(r3)?.setName(mName1[position])
                            ?.ivAnim(if(position==3) size_1-1 else if(position==4) size_2-1 else size_3-1)?.addSelf2View()
                }

            }
        })

        bv2.setLabel("小考过关")
        mList2.clear()
        mArray2.forEachIndexed { index, i ->
            val b = BadgeBean()
            b.unBadgeRes = i
            b.badgeRes = mArray2_1[index]
            b.name = mName2[index]
            mList2.add(b)
        }
        bv2.setData(mList2)
        bv2.setViewClick(object : ViewClickListener{
            override fun click(v: View, position: Int) {
                // Every row-two badge uses the single popup with containerAnim.
                mTypeView1?.setImg(
                        if(mList2[position].select) mArray2_1[position] else mArray2[position]
                )?.setFrom(mList2[position].tip)?.setName(mName2[position])
                        ?.setBg(loadBitmapFromView(rlRoot))?.containerAnim()?.addSelf2View()
            }
        })

        bv3.setLabel("功名加身")
        mList3.clear()
        mArray3.forEachIndexed { index, i ->
            val b = BadgeBean()
            b.unBadgeRes = i
            b.badgeRes = mArray3_1[index]
            b.name = mName3[index]
            mList3.add(b)
        }
        bv3.setData(mList3)
        bv3.setViewClick(object : ViewClickListener{
            override fun click(v: View, position: Int) {
                // Every rank but the last uses the single popup. The last builds tiers from the
                // jinshi list that getMyBadge stored on it, and falls back to an empty list, which
                // selects all three _1 images.
                if(position<mList3.size-1) {
                    mTypeView1?.setImg(
                            if (mList3[position].select) mArray3_1[position] else mArray3[position]
                    )?.setFrom(mList3[position].tip)?.setName(mName3[position])
                            ?.setBg(loadBitmapFromView(rlRoot))?.containerAnim()?.addSelf2View()
                }else {
                    val jinshi = mList3.last().jinshi ?: mutableListOf()

                    val size = jinshi.size
                    // These use the same thresholds as row one. For example, one earned entry
                    // gives ic_js3_1, ic_js2_1 and ic_js1.
                    val r = if (size >= 3) R.mipmap.ic_js3 else R.mipmap.ic_js3_1
                    val r2 = if (size >= 2) R.mipmap.ic_js2 else R.mipmap.ic_js2_1
                    val r3 = if (size >= 1) R.mipmap.ic_js1 else R.mipmap.ic_js1_1
                    mTypeView2?.setBg(loadBitmapFromView(rlRoot))
                            ?.setFrom1("获得分数>=200分且进入实时排行榜\n【进士及第】")
                            ?.setFrom2("获得分数>=200分\n【进士出身】")
                            ?.setFrom3("获得分<200分\n【同进士出身】")
                            ?.setImg1(r)?.setImg2(r2)?.setImg3(r3)?.setName("进士")
                            ?.containerAnim()?.addSelf2View()
                }
            }
        })

        bv4.setLabel("年度时令")
        mList4.clear()
        mArray4.forEachIndexed { index, i ->
            val b = BadgeBean()
            b.unBadgeRes = i
            b.badgeRes = mArray4_1[index]
            b.name = mName4[index]
            mList4.add(b)
        }
        bv4.setData(mList4)
        bv4.setViewClick(object : ViewClickListener{
            override fun click(v: View, position: Int) {
                // Row four opens the single popup with no animation call before addSelf2View.
                mTypeView1?.setImg(
                     if(mList4[position].select) mArray4_1[position] else mArray4[position]
                )?.setFrom(mList4[position].tip)?.setName(mName4[position])
                ?.setBg(loadBitmapFromView(rlRoot))?.addSelf2View()
            }
        })

        bv5.setLabel("殿试夺魁")
        mList5.clear()
        mArray5.forEachIndexed { index, i ->
            val b = BadgeBean()
            b.unBadgeRes = i
            b.badgeRes = mArray5_1[index]
            b.name = mName5[index]
            mList5.add(b)
        }
        bv5.setData(mList5)
        // The row-five handler is empty, so taps on these badges do nothing.
        bv5.setViewClick(object : ViewClickListener{
            override fun click(v: View, position: Int) {

            }
        })
    }

    /**
     * Sends a GET with the base request headers and parses the body with a fresh Gson. Views
     * change only when code is 0 and data is present.
     */
    private fun handleUserInfo(){
        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.handleUserInfo(),null,getRequestHeader()),
                DisposeDataHandle(object : DisposeDataListener {
                    override fun onSuccess(responseObj: Any) {
                        val bean = Gson().fromJson(responseObj.toString(), UserInfoBean::class.java)
                        if (bean.code != null && bean.code == 0 && bean.data != null) {
                            // Any exception inside, such as from a !! on a missing level, abandons
                            // the remaining assignments and is ignored, leaving those views as
                            // they were.
                            try {
                                tv_name.text = bean.data!!.name
                                tv_kp_sum.text = "${bean.data!!.level!!.kp_sum.toInt()}"
                                // The avatar path from the server is appended to Post.imgBase to
                                // form the image URL.
                                val res = Post.imgBase + bean.data!!.avatar
                                res.setNetUrl(image_touxiang)

                                // Only the values 0, 1, 3 and 4 have labels; any other loginType
                                // clears the text.
                                tvLoginType.text = when(bean.data!!.loginType) {
                                    0 -> "故宫账号登录"
                                    1 -> "微信账号登录"
                                    3 -> "微博账号登录"
                                    4 -> "QQ账号登录"
                                    else -> ""
                                }

                            } catch (e: Exception) {
                            }
                        }
                    }
                    // A failure is only logged through p, and the views keep their previous
                    // content.
                    override fun onFailure(reasonObj: Any) {
                        p(reasonObj.toString())
                    }
                }))
    }

    /**
     * Stores the parsed response in imperialBean for the row-one click handler. It then sets tier
     * icons for positions 3–5, marks earned badges by name, and picks the identity icon from the
     * level.
     */
    private fun handleExamInfo(){
        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.handleExamInfo(),null,getRequestHeader()),
                DisposeDataHandle(object : DisposeDataListener {
                    override fun onSuccess(responseObj: Any) {
                        imperialBean = getGson().fromJson(responseObj.toString(), BadgeBean::class.java)
                        if(imperialBean!=null){

                            val size_1 = imperialBean?.achievements?.filter { it!!.code.contains("xszs") }!!.size
                            val size_2 = imperialBean?.achievements?.filter { it!!.code.contains("xldr") }!!.size
                            val size_3 = imperialBean?.achievements?.filter { it!!.code.contains("ksft") }!!.size

                            // The highest reached tier wins, and a count of zero falls back to the
                            // row's unearned icon. For example, size_2 = 1 gives ic_xl1 at
                            // position 4.
                            val r1 = if(size_1>=3) R.mipmap.ic_xs3 else if(size_1>=2) R.mipmap.ic_xs2 else if(size_1>=1) R.mipmap.ic_xs1 else R.mipmap.xueshizhishu_no_icon
                            val r2 = if(size_2>=3) R.mipmap.ic_xl3 else if(size_2>=2) R.mipmap.ic_xl2 else if(size_2>=1) R.mipmap.ic_xl1 else R.mipmap.xiuliandaren_no_icon
                            val r3 = if(size_3>=3) R.mipmap.ic_ks3 else if(size_3>=2) R.mipmap.ic_ks2 else if(size_3>=1) R.mipmap.ic_ks1 else R.mipmap.kaoshenfuti_no_icon

                            mList1[3].badgeRes = r1
                            mList1[4].badgeRes = r2
                            mList1[5].badgeRes = r3

                            bv1.setData(mList1)

                            // Each achievement is compared with all six names, and an exact match
                            // sets select. Tip text exists only for positions 0–2, so the tiered
                            // badges stay without a tip. Duplicate achievements just repeat the
                            // same assignments.
                            imperialBean?.achievements?.forEach {
                                mName1.forEachIndexed { index, s ->
                                    if(it!!.name == s) {
                                        mList1[index].select = true

                                        if (index==0) mList1[index].tip = "首次通过正式考试（除修炼塔）"
                                        else if(index==1) mList1[index].tip = "首次获得身份提升"
                                        else if(index==2) mList1[index].tip = "首次全对通过考试"
                                    }
                                }
                            }
                            // This second setData pushes the select and tip changes made after the
                            // first call.
                            bv1.setData(mList1)

                            // Levels 1 to 5 choose an identity image. Any other value, or a null
                            // level, leaves ivLevel unchanged.
                            if(imperialBean?.level?.level == 1) ivLevel.setImageResource(R.mipmap.shenfen01)
                            else if(imperialBean?.level?.level == 2) ivLevel.setImageResource(R.mipmap.shenfen02)
                            else if(imperialBean?.level?.level == 3) ivLevel.setImageResource(R.mipmap.shenfen03)
                            else if(imperialBean?.level?.level == 4) ivLevel.setImageResource(R.mipmap.shenfen04)
                            else if(imperialBean?.level?.level == 5) ivLevel.setImageResource(R.mipmap.shenfen05)
                        }
                    }
                    override fun onFailure(reasonObj: Any) {
                        p(reasonObj.toString())
                    }
                }))
    }

    /**
     * One response carries the medal lists for rows two to five, and each block below updates its
     * list and then refreshes its row.
     */
    private fun getMyBadge(){
        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.getMyBadge(),null,getRequestHeader()),
                DisposeDataHandle(object : DisposeDataListener {
                    override fun onSuccess(responseObj: Any?) {
                        val bean = getGson().fromJson(responseObj.toString(), BadgeBean::class.java)
                        if(bean!=null){

                            // A medal counts as earned only when its photoName matches and its
                            // userId is non-empty. The tip is copied on any name match, earned or
                            // not.
                            bean.zjcUserMedalXKGG?.forEach {
                                mName2.forEachIndexed { index, s ->
                                    if(it.photoName==s&&it.userId.isNullOrEmpty().not()) {
                                        mList2[index].select = true
                                    }
                                    if(it.photoName==s) mList2[index].tip = it.tip
                                }
                            }
                            bv2.setData(mList2)

                            // sum totals the earned rank entries across all four rank lists. zs
                            // keeps the photoName of the last jinshi entry with a userId.
                            var sum = 0
                            var zs = ""
                            bean.zjcUserMedalGMJS?.apply {
                                val xiucai = this.xiucai
                                // xiucai, juren and gongshi count as earned when their first entry
                                // has a userId, and then the whole list size is added. For
                                // example, one such xiucai entry adds 1.
                                if(xiucai!=null&& xiucai.first().userId.isNullOrEmpty().not()){
                                    sum += this.xiucai!!.size
                                }
                                // The rank tips are set whether or not the rank was earned.
                                mList3[0].tip = "首次通过”院试“考试"

                                val juren = this.juren
                                if(juren!=null&& juren.first().userId.isNullOrEmpty().not()){
                                    sum += juren!!.size
                                }
                                mList3[1].tip = "首次通过“乡试”考试"

                                val gongshi = this.gongshi
                                if(gongshi!=null&& gongshi.first().userId.isNullOrEmpty().not()){
                                    sum += gongshi!!.size
                                }
                                mList3[2].tip = "首次通过“会试”考试"

                                val jinshi = this.jinshi
                                // Only jinshi entries with a userId are counted and stored on the
                                // last rank for its tiered popup. The icon then follows the count,
                                // so two entries give ic_js2.
                                if(jinshi!=null){
                                    sum += jinshi?.filter { it.userId.isNullOrEmpty().not() }!!.size
                                    mList3[3].jinshi =  jinshi?.filter { it.userId.isNullOrEmpty().not() }!!.toMutableList()
                                    jinshi?.forEach {
                                        if(it.userId.isNullOrEmpty().not()) {
                                            zs = it.photoName
                                        }
                                    }

                                    val size = mList3.last().jinshi!!.size
                                    val r = if (size >= 3) R.mipmap.ic_js3 else if(size>=2) R.mipmap.ic_js2 else if(size>=1) R.mipmap.ic_js1 else R.mipmap.jinshi_no_icon
                                    mList3.last().badgeRes = r

                                    bv3.setData(mList3)
                                }
                            }

                            // With all four ranks earned, every badge lights up and the last one shows the earned title
                            mList3.forEachIndexed { index, bgb->
                                if(sum>=4){
                                    bgb.select = true
                                    if(index==3) bgb.name = zs
                                }else{
                                    // Below four, the first sum ranks are selected in order,
                                    // whichever lists supplied the count. For example, two earned
                                    // jinshi entries alone select positions 0 and 1.
                                    if(index<sum) bgb.select = true
                                }
                            }
                            bv3.setData(mList3)

                            // Row four follows the row-two rule: select needs a name match plus a
                            // userId, and the tip is copied on any name match.
                            bean.zjcUserMedalNDSL?.forEach {
                                mName4.forEachIndexed { index, s ->
                                    if(it.photoName==s&&it.userId.isNullOrEmpty().not()) {
                                        mList4[index].select = true
                                    }
                                    if(it.photoName==s) mList4[index].tip = it.tip
                                }
                            }
                            bv4.setData(mList4)

                            // Server entries fill the placeholders in order. Entries beyond the
                            // third are ignored, and with fewer than three the remaining
                            // placeholders stay as built.
                            bean.zjcUserMedalDSDK?.forEachIndexed { index, badgeBean ->
                                if(index<mList5.size){
                                    mList5[index].name = badgeBean.photoName
                                    // badgeRes is zeroed and badgeResStr gets the full URL from
                                    // Post.imgBase plus photoUrl.
                                    mList5[index].badgeRes = 0
                                    mList5[index].select = true
                                    mList5[index].badgeResStr = Post.imgBase + badgeBean.photoUrl
                                    mList5[index].tip = badgeBean.tip
                                }
                            }
                            bv5.setData(mList5)
                        }
                    }
                    override fun onFailure(reasonObj: Any?) {
                        p(reasonObj.toString())
                    }
                }))
    }

    private fun getBadgeDialog(type: String,isPass: Boolean){
        GetBadgeDialog(this,type,isPass).show()
    }

    /**
     * Logout goes through the same confirmation dialog built below.
     */
    private fun logoutDialog(){
        testGiveUpDialog()
    }

    /**
     * Builds the confirmation dialog with a cancel and a logout label.
     */
    private fun testGiveUpDialog() {
        val dialog = TestGiveUpDialog(this)

        dialog.logoutOption()
        dialog.setTip("确定退出登录？")
        dialog.setLeftBtnText("取消")
        dialog.setRightBtnText("退出登录")

        dialog.setOnRemindTest(object : TestGiveUpDialog.onRemindTest {
            // Dismisses only, and the session stays as it is.
            override fun onErrorGiveUp() {
                dialog.removeSelf()
            }

            // The stored access token is deleted before the logout event is posted on the default
            // EventBus, and the screen then closes.
            override fun onTestContinue() {
                dialog.removeSelf()
                delete(Constant.ACCESS_TOKEN)
                EventBus.getDefault().post(EventEntity(EventParam.TAG_LOGOUT))
                finish()
            }
        })
        // The dialog gets a bitmap snapshot of rl_root as its background, as the badge popups get
        // one of rlRoot.
        dialog.setBg(loadBitmapFromView(findViewById<View>(R.id.rl_root)))
        dialog.addSelf2View()
    }

    private fun getGetAchievementDialog(typeName: String){
        GetAchievementDialog(this,typeName).show()
    }

}
