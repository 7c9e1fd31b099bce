package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.createBitmap
import com.talbetia.city.forbiddencity365.utils.getScreenArray
import com.talbetia.city.forbiddencity365.utils.getScreenRealHeight
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

/**
 * 成就模式广场 分享
 **/
class ChengGiuShareDialog @JvmOverloads constructor(
    context:Context,
    attributeSet: AttributeSet? = null,
    defInt:Int = 0
):BaseFrameView(context, attributeSet, defInt) {
    private val mView = View.inflate(context, R.layout.dialog_chengjiu_share, null)


    /**
     * Matched exactly against the names below; the empty default matches none of them.
     */
    var type :String = ""
    /**
     * Parallel to mName2: the icon at index i belongs to the name at index i, so both arrays must
     * keep the same order and length (26).
     */
    private val mArray2_1 = arrayOf(R.mipmap.liuli_icon,R.mipmap.shijinchuang_icon,R.mipmap.caihua_icon,
        R.mipmap.biane_icon,R.mipmap.wuding_icon,R.mipmap.shicai_icon,R.mipmap.wumen_icon,
        R.mipmap.taihemen_icon,R.mipmap.taihedian_icon,R.mipmap.qianqingmen_icon,R.mipmap.qianqinggong_icon,
        R.mipmap.yuhuayuan_icon,R.mipmap.chengchi_icon,R.mipmap.huayuan_icon,R.mipmap.shuzai_icon,
        R.mipmap.xitai_icon,R.mipmap.yashu_icon,R.mipmap.zongjiaojianzhu_icon,R.mipmap.tuzuo_icon,
        R.mipmap.shizuo_icon,R.mipmap.dacaizuo_icon,R.mipmap.muzuo_icon,R.mipmap.wazuo_icon,R.mipmap.youzuo_icon,
        R.mipmap.caihuazuo_icon,R.mipmap.biaohuzuo_icon)

    private val mName2 = arrayOf("琉璃", "什锦窗", "彩画", "匾额", "屋顶", "石材", "午门", "太和门","太和殿", "乾清门", "乾清宫",
        "御花园", "城池", "花园", "书斋", "戏台", "衙署", "宗教建筑",
        "土作", "石作", "搭材作", "木作", "瓦作", "油作", "彩画作", "裱糊作")


    /**
     * 成就模式广场 分享
     * 官制
     **/
    private val mArray3_1 = arrayOf(R.mipmap.xiucai_icon,R.mipmap.juren_icon,
        R.mipmap.gongshi_icon,R.mipmap.ic_js1,R.mipmap.ic_js2,R.mipmap.ic_js3)
    /**
     * Same index pairing with mArray3_1; six entries each.
     */
    private val mName3 = arrayOf("秀才", "举人", "贡士", "同进士出身", "进士出身","进士及第")


    /**
     * 节气
     **/
    private val mArray4_1 = arrayOf(R.mipmap.lichun,R.mipmap.yushui,
        R.mipmap.jingzhe,R.mipmap.chunfen,R.mipmap.qingming,R.mipmap.guyu,
        R.mipmap.lixia,R.mipmap.xiaoman,R.mipmap.mangzhong,
        R.mipmap.xiazhi,R.mipmap.xiaoshu,R.mipmap.dashu,
        R.mipmap.liqiu,R.mipmap.chushu,R.mipmap.bailu,
        R.mipmap.qiufen,R.mipmap.hanlu,R.mipmap.shuangjiang,
        R.mipmap.lidong,R.mipmap.xiaoxue,R.mipmap.daxue,
        R.mipmap.dongzhi,R.mipmap.xiaohan,R.mipmap.dahan)
    /**
     * Same index pairing with mArray4_1; 24 entries each.
     */
    private val mName4 = arrayOf("立春", "雨水", "惊蛰", "春分", "清明","谷雨",
        "立夏", "小满", "芒种", "夏至","小暑","大暑",
        "立秋", "处暑", "白露", "秋分", "寒露","霜降",
        "立冬", "小雪", "大雪", "冬至", "小寒","大寒")

    init {
        addView(mView)

        val mRootView = findViewById<RelativeLayout>(R.id.rl)
        // A tap anywhere on the container dismisses the view.
        mRootView.vClick(){
            removeSelf()
        }
    }

    /**
     * Sets the title and icon from type by searching all three name lists, so call it after type
     * is set. A value found in no list leaves the layout's defaults unchanged.
     */
    fun initView(){
        mName2.forEachIndexed { index, name ->
            if (type == name) {
                findViewById<HYTV>(R.id.tv_type_name)?.text = name
                findViewById<ImageView>(R.id.image_type)?.setBackgroundResource(mArray2_1[index])
            }
        }

        mName3.forEachIndexed { index, name ->
            if (type == name) {
                findViewById<HYTV>(R.id.tv_type_name)?.text = name
                findViewById<ImageView>(R.id.image_type)?.setBackgroundResource(mArray3_1[index])
            }
        }
        mName4.forEachIndexed { index, name ->
            if (type == name) {
                findViewById<HYTV>(R.id.tv_type_name)?.text = name
                findViewById<ImageView>(R.id.image_type)?.setBackgroundResource(mArray4_1[index])
            }
        }
    }

    /**
     * Draws the rl container into a bitmap whose width is getScreenArray()[0] and whose height is
     * the real screen height.
     */
    val screenView: Bitmap
        get() = findViewById<RelativeLayout>(R.id.rl).createBitmap(getScreenArray()[0], getScreenRealHeight(context))


}
