/*
 * An achievement card view that inflates its layout, shows a title and icon picked by matching the
 * public `type` string against three name tables, and runs optional entrance and glow animations.
 * Share icons are dimmed to 0.25 alpha when the matching app package is reported as not installed.
 * The click handlers then forward only full-opacity icons to the `onRemindTest` listener as
 * integer codes. Set `type` before calling `initView`, and register the listener before any clicks
 * are expected to reach it.
 */
package com.talbetia.city.forbiddencity365.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.utils.OnCountDownListener
import com.talbetia.city.forbiddencity365.utils.checkAppInstall
import com.talbetia.city.forbiddencity365.utils.countDown
import com.talbetia.city.forbiddencity365.utils.scale
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.talbetia.city.forbiddencity365.widgets.mainVP.CommonCode
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry

class ChengGiuDialog @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView(context, attributeSet, defInt) {
    /**
     * Inflated with no parent, then attached by `addView` in `init`.
     */
    private val mView: View = inflate(context, R.layout.dialog_chengjiu, null)
    private var mOnRemindTest: onRemindTest? = null
    /**
     * Index-aligned with `mName2`: both hold 26 entries, so index 0 pairs 琉璃 with `liuli_icon`.
     * Reordering one table without the other shows the wrong icon.
     */
    private val mArray2_1 = arrayOf(
        R.mipmap.liuli_icon,
        R.mipmap.shijinchuang_icon,
        R.mipmap.caihua_icon,
        R.mipmap.biane_icon,
        R.mipmap.wuding_icon,
        R.mipmap.shicai_icon,
        R.mipmap.wumen_icon,
        R.mipmap.taihemen_icon,
        R.mipmap.taihedian_icon,
        R.mipmap.qianqingmen_icon,
        R.mipmap.qianqinggong_icon,
        R.mipmap.yuhuayuan_icon,
        R.mipmap.chengchi_icon,
        R.mipmap.huayuan_icon,
        R.mipmap.shuzai_icon,
        R.mipmap.xitai_icon,
        R.mipmap.yashu_icon,
        R.mipmap.zongjiaojianzhu_icon,
        R.mipmap.tuzuo_icon,
        R.mipmap.shizuo_icon,
        R.mipmap.dacaizuo_icon,
        R.mipmap.muzuo_icon,
        R.mipmap.wazuo_icon,
        R.mipmap.youzuo_icon,
        R.mipmap.caihuazuo_icon,
        R.mipmap.biaohuzuo_icon
    )
    private val mName2 = arrayOf(
        "琉璃",
        "什锦窗",
        "彩画",
        "匾额",
        "屋顶",
        "石材",
        "午门",
        "太和门",
        "太和殿",
        "乾清门",
        "乾清宫",
        "御花园",
        "城池",
        "花园",
        "书斋",
        "戏台",
        "衙署",
        "宗教建筑",
        "土作",
        "石作",
        "搭材作",
        "木作",
        "瓦作",
        "油作",
        "彩画作",
        "裱糊作"
    )

    /**
     * Index-aligned with `mName3`; both hold 6 entries.
     */
    private val mArray3_1 = arrayOf(
        R.mipmap.xiucai_icon,
        R.mipmap.juren_icon,
        R.mipmap.gongshi_icon,
        R.mipmap.ic_js1,
        R.mipmap.ic_js2,
        R.mipmap.ic_js3
    )
    private val mName3 = arrayOf("秀才", "举人", "贡士", "同进士出身", "进士出身", "进士及第")

    /**
     * Index-aligned with `mName4`; both hold 24 entries.
     */
    private val mArray4_1 = arrayOf(
        R.mipmap.lichun,
        R.mipmap.yushui,
        R.mipmap.jingzhe,
        R.mipmap.chunfen,
        R.mipmap.qingming,
        R.mipmap.guyu,
        R.mipmap.lixia,
        R.mipmap.xiaoman,
        R.mipmap.mangzhong,
        R.mipmap.xiazhi,
        R.mipmap.xiaoshu,
        R.mipmap.dashu,
        R.mipmap.liqiu,
        R.mipmap.chushu,
        R.mipmap.bailu,
        R.mipmap.qiufen,
        R.mipmap.hanlu,
        R.mipmap.shuangjiang,
        R.mipmap.lidong,
        R.mipmap.xiaoxue,
        R.mipmap.daxue,
        R.mipmap.dongzhi,
        R.mipmap.xiaohan,
        R.mipmap.dahan
    )

    private val mName4 = arrayOf(
        "立春", "雨水", "惊蛰", "春分", "清明",
        "谷雨", "立夏", "小满", "芒种", "夏至",
        "小暑", "大暑", "立秋", "处暑", "白露",
        "秋分", "寒露", "霜降", "立冬", "小雪",
        "大雪", "冬至", "小寒", "大寒"
    )

    /**
     * The empty default matches no name in any table, so `initView` leaves the title and icon
     * untouched until this is set.
     */
    var type = ""

    init {
        addView(mView)
        onClick()

        // Dim the share buttons of apps that are not installed
        CommonCode.appPackageName.forEachIndexed { index, s ->
            checkAppInstall(s) {
                // Index 0 is QQ, 1 is WeChat and 2 is Weibo in `appPackageName`; other indexes are
                // ignored. The reduced alpha set here is what the click handlers in `onClick`
                // test.
                if (!it) {
                    when (index) {
                        0 -> {
                            findViewById<ImageView>(R.id.image_qq).alpha = 0.25f

                        }
                        1 -> {
                            findViewById<ImageView>(R.id.image_weixin).alpha = 0.25f

                        }
                        2 -> {
                            findViewById<ImageView>(R.id.image_weibo).alpha = 0.25f

                        }
                    }
                }

            }
        }

    }

    /**
     * Returns `this` so the host can chain it with `animShine`.
     */
    fun containerAnim(): ChengGiuDialog {
        findViewById<RelativeLayout>(R.id.rl).scale(0f, 0f, 0)

        // The 100 ms delay runs the second `scale` call after the zero-argument setup call above
        // it.
        Handler().postDelayed({
            findViewById<RelativeLayout>(R.id.rl).scale(300, 0f, 1f, 0.9f, 1f)
        }, 100)

        return this
    }

    fun animShine(): ChengGiuDialog {
        Handler().postDelayed({
            // Starts after a 1 s delay. Each tick switches on the parity of `countdownTime`, so
            // consecutive even and odd values alternate between `ic_guang` and `ic_guang1`,
            // producing the flicker.
            countDown(30 * 4, 500, object : OnCountDownListener {
                override fun on1s(countdownTime: Long) {
                    if (countdownTime % 2 == 0L) {
                        findViewById<ImageView>(R.id.ivShine).setBackgroundResource(R.mipmap.ic_guang)
                    } else {
                        findViewById<ImageView>(R.id.ivShine).setBackgroundResource(R.mipmap.ic_guang1)
                    }

                }
                override fun onFinish() {
                }
            })
        }, 1000)

        return this
    }

    fun setOnRemindTestListener(listener: onRemindTest?) {
        this.mOnRemindTest = listener
    }

    /**
     * The blur uses radius 25 after downsampling by 10, then overlays the `c_0_50` colour. The
     * result is drawn into `ivBg` behind the card.
     */
    fun setBg(bitmap: Bitmap?) {
        Blurry.with(context)
            .radius(25)
            .sampling(10)
            .color(context.getColor(R.color.c_0_50))
            .from(bitmap)
            .into(findViewById(R.id.ivBg))
    }

    /**
     * Runs once from `init`, after the view is added, so the ids resolve. QQ sends 1, Weibo 2 and
     * WeChat 3, which differs from the 0/1/2 install-check order. A dimmed icon (alpha 0.25) sends
     * nothing. Download (4) and the card container (5) always fire. With no listener set, every
     * click is dropped.
     */
    fun onClick() {
        findViewById<ImageView>(R.id.image_qq).vClick {
            if (findViewById<ImageView>(R.id.image_qq).alpha == 1f) {
                mOnRemindTest?.onShare(1)
            }
        }

        findViewById<ImageView>(R.id.image_weibo).vClick {
            if (findViewById<ImageView>(R.id.image_weibo).alpha == 1f) {
                mOnRemindTest?.onShare(2)
            }
        }

        findViewById<ImageView>(R.id.image_weixin).vClick {
            if (findViewById<ImageView>(R.id.image_weixin).alpha == 1f) {
                mOnRemindTest?.onShare(3)
            }
        }

        findViewById<ImageView>(R.id.image_xaizai).vClick { mOnRemindTest?.onShare(4) }
        findViewById<RelativeLayout>(R.id.rl).vClick { mOnRemindTest?.onShare(5) }
    }

    /**
     * Scans all three tables with exact string equality. No name occurs in two tables, so at most
     * one match applies. For example, 进士及第 matches `mName3` at index 5 and shows `ic_js3`. An
     * unknown `type` changes nothing.
     */
    fun initView() {
        mName2.forEachIndexed { index, s ->
            if (type == s) {
                findViewById<HYTV>(R.id.tv_type_name)?.text = s
                findViewById<ImageView>(R.id.image_type)?.setBackgroundResource(mArray2_1[index])
            }
        }

        mName3.forEachIndexed { index, s ->
            if (type == s) {
                findViewById<HYTV>(R.id.tv_type_name)?.text = s
                findViewById<ImageView>(R.id.image_type)?.setBackgroundResource(mArray3_1[index])
            }
        }

        mName4.forEachIndexed { index, s ->
            if (type == s) {
                findViewById<HYTV>(R.id.tv_type_name)?.text = s
                findViewById<ImageView>(R.id.image_type)?.setBackgroundResource(mArray4_1[index])
            }
        }
    }

    /**
     * `onShare` receives 1–5, following the codes assigned in `onClick`.
     */
    interface onRemindTest {
        fun onShare(type: Int)
    }
}
