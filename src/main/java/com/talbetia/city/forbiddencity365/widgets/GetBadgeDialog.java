/*
 * Shows a dialog card for one badge, choosing its picture and caption from the badge name and
 * whether the badge has been earned. The caller gives the name and the earned flag to the
 * constructor. When the dialog is first shown, onCreate inflates the layout and initView matches
 * the name against a fixed chain of literals. A match fills one of two image slots and the shared
 * caption. show then sets the window width to 80 percent of the screen width, and a tap on the
 * outer container closes the dialog. The name and flag are read only once, during view creation.
 */
package com.talbetia.city.forbiddencity365.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetia.city.forbiddencity365.R;

/**
 * Keeps its inputs in fields that only the constructor sets, and acts as its own click listener so
 * that a tap on the card can close it.
 */
public class GetBadgeDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for the Activity cast in show and for resource lookups in initView. It must be the
     * Activity that hosts the dialog, or the cast in show throws ClassCastException.
     */
    private Context mContext;
    /**
     * Badge name, compared with exact String.equals against the literals in initView. A null value
     * throws NullPointerException at the first comparison. A non-null name that matches no literal
     * changes neither image nor the caption.
     */
    private String typeName;
    /**
     * Picks between two drawable sets. true loads the plain resources. false loads the ones whose
     * names end in _no_icon or _no. The caption text is identical either way, so only the picture
     * shows whether the badge was earned.
     */
    private boolean isPass;
    /**
     * Outer container of dialog_get_badge. Its click listener is the only dismissal path this
     * class wires up.
     */
    private LinearLayout ll_get_badge;
    private TextView tv_type;
    /**
     * Caption under the badge. Every matched name overwrites its text, so the layout's own text
     * stays only when no name matches.
     */
    private TextView tv_first;
    /**
     * First picture slot, used by the 32 names from 旗开得胜 through 贡士 in both chains.
     */
    private ImageView image_type;
    /**
     * Second picture slot, used only by the 24 names from 立春 to 大寒. Which slot is filled depends
     * on the name alone, never on isPass.
     */
    private ImageView image_type2;

    /**
     * Only stores the arguments. No views exist yet, so nothing is bound until onCreate runs on
     * the first show. The style resource is handed to Dialog as the window theme.
     */
    public GetBadgeDialog(Context context, String title, boolean pass1) {
        super(context, R.style.CustomDialogTheme1);
        mContext = context;
        typeName = title;
        isPass = pass1;
    }

    /**
     * Dialog calls this once per instance, from create or from the first show. The content view
     * must be set before initView, because findViewById returns null until the layout is inflated,
     * and the listener call in initView would then throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_badge);
        // Binding happens here, not in the constructor, because views only exist once the layout
        // is inflated. A later show of the same instance does not call onCreate again, so the
        // picture and caption chosen now stay for the instance's life.
        initView();
    }


    /**
     * Sizes the window after super.show, which on first use has already run onCreate and attached
     * the content. The attributes are read from the dialog's window and written back with only the
     * width changed, so height, gravity and the other values from the theme stay as they were.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        // The cast requires mContext to be an Activity. The width is read from that activity's
        // default display, in pixels.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 80 percent of the display width, truncated toward zero by the int cast. A
        // 1080-pixel display gives 864, and a 1081-pixel display gives 864.8, stored as 864.
        p.width = (int) (display.getWidth() * 0.8);
        // Passing the edited parameters back through setAttributes is what applies the new width
        // to the window. Editing p alone would not resize it.
        dialogWindow.setAttributes(p);
    }

    /**
     * Looks up the views, registers the click handler, then runs one of two if/else chains chosen
     * by isPass. Each chain tests typeName against the same 56 literals in the same order. On the
     * first exact match it makes one image visible, sets that image's background drawable and
     * writes the caption. The literals are distinct, so at most one body runs and at most one
     * image is made visible by this method.
     */
    private void initView() {
        // findViewById searches the content view set in onCreate. Each id must exist in
        // dialog_get_badge, or the lookup returns null and the first call on that view throws.
        ll_get_badge = findViewById(R.id.ll_get_badge);
        // Registering the dialog itself as listener routes taps on the container to onClick below.
        ll_get_badge.setOnClickListener(this);
        tv_type = findViewById(R.id.tv_type);
        image_type = findViewById(R.id.image_type);
        image_type2 = findViewById(R.id.image_type2);
        tv_first = findViewById(R.id.tv_first);
        // isPass picks which of the two parallel chains runs. Both chains check the same names in
        // the same order and write the same captions. They differ only in the drawable each name
        // loads.
        if (isPass) {
            // String.equals compares whole strings, so order among the tests changes only how many
            // comparisons run, not which branch is taken. For example, 大寒 is reached only after 55
            // failed tests.
            if (typeName.equals("旗开得胜")) {
                // Visibility is set explicitly because each body shows only the slot it fills. The
                // other image keeps whatever visibility the layout gives it.
                image_type.setVisibility(View.VISIBLE);
                // The drawable is set as the view's background rather than its image content, so
                // it is stretched to the view's bounds.
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.qikaidesheng_icon));
                // The embedded newline splits this caption over two lines in the TextView.
                tv_first.setText("首次通过正式考试\n(除修炼场)");
            } else if (typeName.equals("步步高升")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.bubugaosheng_icon));
                tv_first.setText("首次通获得身份提升");
            } else if (typeName.equals("学霸锦鲤")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xuebajinli_icon));
                tv_first.setText("首次全对通过考试");
            } else if (typeName.equals("琉璃")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.liuli_icon));
                tv_first.setText("首次通过”琉璃“考试");
            } else if (typeName.equals("什锦窗")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shijinchuang_icon));
                tv_first.setText("首次通过”什锦窗“考试");
            } else if (typeName.equals("彩画")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.caihua_icon));
                tv_first.setText("首次通过”彩画“考试");
            } else if (typeName.equals("匾额")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.biane_icon));
                tv_first.setText("首次通过”匾额考试");
            } else if (typeName.equals("屋顶")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.wuding_icon));
                tv_first.setText("首次通过”屋顶“考试");
            } else if (typeName.equals("石材")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shicai_icon));
                tv_first.setText("首次通过”石材“考试");
            } else if (typeName.equals("午门")) {
                // From here through 裱糊作, each caption puts the badge name in quotation marks
                // inside one fixed sentence. A new name in this run needs its own else-if in both
                // chains, with a plain drawable in the first and a _no_icon drawable in the
                // second.
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.wumen_icon));
                tv_first.setText("首次通过”午门“考试");
            } else if (typeName.equals("太和门")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.taihemen_icon));
                tv_first.setText("首次通过”太和门“考试");
            } else if (typeName.equals("太和殿")) {
                // Names that share a prefix, such as 太和门 and 太和殿, or 乾清门 and 乾清宫, are separate
                // full-string tests. Each is bound to its own drawable, and a match on one cannot
                // trigger the other.
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.taihedian_icon));
                tv_first.setText("首次通过”太和殿“考试");
            } else if (typeName.equals("乾清门")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.qianqingmen_icon));
                tv_first.setText("首次通过”乾清门“考试");
            } else if (typeName.equals("乾清宫")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.qianqinggong_icon));
                tv_first.setText("首次通过”乾清宫“考试");
            } else if (typeName.equals("御花园")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.yuhuayuan_icon));
                tv_first.setText("首次通过”御花园“考试");
            } else if (typeName.equals("城池")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.chengchi_icon));
                tv_first.setText("首次通过”城池“考试");
            } else if (typeName.equals("花园")) {
                // 花园 is tested after 御花园, but the earlier test fails for it because equals also
                // compares length. 花园 therefore reaches this body and loads huayuan_icon.
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.huayuan_icon));
                tv_first.setText("首次通过”花园“考试");
            } else if (typeName.equals("书斋")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shuzai_icon));
                tv_first.setText("首次通过”书斋“考试");
            } else if (typeName.equals("戏台")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xitai_icon));
                tv_first.setText("首次通过”戏台“考试");
            } else if (typeName.equals("衙署")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.yashu_icon));
                tv_first.setText("首次通过”衙署“考试");
            } else if (typeName.equals("宗教建筑")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.zongjiaojianzhu_icon));
                tv_first.setText("首次通过”宗教建筑“考试");
            } else if (typeName.equals("土作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.muzuo_icon));
                tv_first.setText("首次通过”土作“考试");
            } else if (typeName.equals("石作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shizuo_icon));
                tv_first.setText("首次通过”石作“考试");
            } else if (typeName.equals("搭材作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.dacaizuo_icon));
                tv_first.setText("首次通过”搭材作“考试");
            } else if (typeName.equals("木作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.muzuo_icon));
                tv_first.setText("首次通过”木作“考试");
            } else if (typeName.equals("瓦作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.wazuo_icon));
                tv_first.setText("首次通过”瓦作“考试");
            } else if (typeName.equals("油作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.youzuo_icon));
                tv_first.setText("首次通过”油作“考试");
            } else if (typeName.equals("彩画作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.caihuazuo_icon));
                // A name of 彩画作 fails the earlier 彩画 test, since equals needs the whole string to
                // match. It lands here with the caihuazuo drawable instead of caihua.
                tv_first.setText("首次通过”彩画作“考试");
            } else if (typeName.equals("裱糊作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.biaohuzuo_icon));
                tv_first.setText("首次通过”裱糊作“考试");
            } else if (typeName.equals("秀才")) {
                // For 秀才, 举人 and 贡士 the caption names a different word from the badge name. The
                // badge name and the caption are independent literals in each body.
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xiucai_icon));
                tv_first.setText("首次通过”院试“考试");
            } else if (typeName.equals("举人")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.juren_icon));
                tv_first.setText("首次通过”乡试“考试");
            } else if (typeName.equals("贡士")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.gongshi_icon));
                tv_first.setText("首次通过”会试“考试");
            } else if (typeName.equals("立春")) {
                // The 24 names from here on switch to image_type2 and to drawables with no _icon
                // suffix. Their captions share one template in which only the name changes.
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.lichun));
                // Every caption in this run has the same newline and the same parenthesised second
                // line, so they all render as two lines.
                tv_first.setText("首次在立春日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("雨水")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.yushui));
                tv_first.setText("首次在雨水日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("惊蛰")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.jingzhe));
                tv_first.setText("首次在惊蛰日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("春分")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.chunfen));
                tv_first.setText("首次在春分日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("清明")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.qingming));
                tv_first.setText("首次在清明日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("谷雨")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.guyu));
                tv_first.setText("首次在谷雨日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("立夏")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.lixia));
                tv_first.setText("首次在立夏日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小满")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaoman));
                tv_first.setText("首次在小满日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("芒种")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.mangzhong));
                tv_first.setText("首次在芒种日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("夏至")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiazhi));
                tv_first.setText("首次在夏至日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小暑")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaoshu));
                tv_first.setText("首次在小暑日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("大暑")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.dashu));
                tv_first.setText("首次在大暑日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("立秋")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.liqiu));
                tv_first.setText("首次在立秋日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("处暑")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.chushu));
                tv_first.setText("首次在处暑日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("白露")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.bailu));
                tv_first.setText("首次在白露日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("秋分")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.qiufen));
                tv_first.setText("首次在秋分日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("寒露")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.hanlu));
                tv_first.setText("首次在寒露日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("霜降")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.shuangjiang));
                tv_first.setText("首次在霜降日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("立冬")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.lidong));
                tv_first.setText("首次在立冬日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小雪")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaoxue));
                tv_first.setText("首次在小雪日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("大雪")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.daxue));
                tv_first.setText("首次在大雪日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("冬至")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.dongzhi));
                tv_first.setText("首次在冬至日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小寒")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaohan));
                tv_first.setText("首次在小寒日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("大寒")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.dahan));
                // Last test of the earned chain. There is no closing else, so an unmatched name
                // leaves both images and the caption as the layout set them. The listener
                // registration above still takes effect.
                tv_first.setText("首次在大寒日完成考试\n(包括修炼塔)");
            }
        } else {
            // Unearned chain: each name loads a resource whose name adds _no_icon, or _no for the
            // 24 names that use image_type2. Each caption matches the earned chain word for word.
            if (typeName.equals("旗开得胜")) {
                image_type.setVisibility(View.VISIBLE);
                // For example, new GetBadgeDialog(activity, "旗开得胜", false) reaches this line on
                // its first test. It shows qikaidesheng_no_icon in image_type with the same
                // two-line caption as the earned dialog.
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.qikaidesheng_no_icon));
                tv_first.setText("首次通过正式考试\n(除修炼场)");
            } else if (typeName.equals("步步高升")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.bubugaosheng_no_icon));
                tv_first.setText("首次通获得身份提升");
            } else if (typeName.equals("学霸锦鲤")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xuebajinli_no_icon));
                tv_first.setText("首次全对通过考试");
            } else if (typeName.equals("琉璃")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.liuli_no_icon));
                tv_first.setText("首次通过”琉璃“考试");
            } else if (typeName.equals("什锦窗")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shijinchuang_no_icon));
                tv_first.setText("首次通过”什锦窗“考试");
            } else if (typeName.equals("彩画")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.caihua_no_icon));
                tv_first.setText("首次通过”彩画“考试");
            } else if (typeName.equals("匾额")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.biane_no_icon));
                tv_first.setText("首次通过”匾额考试");
            } else if (typeName.equals("屋顶")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.wuding_no_icon));
                tv_first.setText("首次通过”屋顶“考试");
            } else if (typeName.equals("石材")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shicai_no_icon));
                tv_first.setText("首次通过”石材“考试");
            } else if (typeName.equals("午门")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.wumen_no_icon));
                tv_first.setText("首次通过”午门“考试");
            } else if (typeName.equals("太和门")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.taihemen_no_icon));
                tv_first.setText("首次通过”太和门“考试");
            } else if (typeName.equals("太和殿")) {
                // As in the earned chain, 太和殿 is tested after 太和门 without clashing. Here it loads
                // taihedian_no_icon.
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.taihedian_no_icon));
                tv_first.setText("首次通过”太和殿“考试");
            } else if (typeName.equals("乾清门")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.qianqingmen_no_icon));
                tv_first.setText("首次通过”乾清门“考试");
            } else if (typeName.equals("乾清宫")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.qianqinggong_no_icon));
                tv_first.setText("首次通过”乾清宫“考试");
            } else if (typeName.equals("御花园")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.yuhuayuan_no_icon));
                tv_first.setText("首次通过”御花园“考试");
            } else if (typeName.equals("城池")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.chengchi_no_icon));
                tv_first.setText("首次通过”城池“考试");
            } else if (typeName.equals("花园")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.huayuan_no_icon));
                tv_first.setText("首次通过”花园“考试");
            } else if (typeName.equals("书斋")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shuzai_no_icon));
                tv_first.setText("首次通过”书斋“考试");
            } else if (typeName.equals("戏台")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xitai_no_icon));
                tv_first.setText("首次通过”戏台“考试");
            } else if (typeName.equals("衙署")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.yashu_no_icon));
                tv_first.setText("首次通过”衙署“考试");
            } else if (typeName.equals("宗教建筑")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.zongjiaojianzhu_no_icon));
                tv_first.setText("首次通过”宗教建筑“考试");
            } else if (typeName.equals("土作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.muzuo_no_icon));
                tv_first.setText("首次通过”土作“考试");
            } else if (typeName.equals("石作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.shizuo_no_icon));
                tv_first.setText("首次通过”石作“考试");
            } else if (typeName.equals("搭材作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.dacaizuo_no_icon));
                tv_first.setText("首次通过”搭材作“考试");
            } else if (typeName.equals("木作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.muzuo_no_icon));
                tv_first.setText("首次通过”木作“考试");
            } else if (typeName.equals("瓦作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.wazuo_no_icon));
                tv_first.setText("首次通过”瓦作“考试");
            } else if (typeName.equals("油作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.youzuo_no_icon));
                tv_first.setText("首次通过”油作“考试");
            } else if (typeName.equals("彩画作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.caihuazuo_no_icon));
                tv_first.setText("首次通过”彩画作“考试");
            } else if (typeName.equals("裱糊作")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.biaohuzuo_no_icon));
                tv_first.setText("首次通过”裱糊作“考试");
            } else if (typeName.equals("秀才")) {
                // The three names 秀才, 举人 and 贡士 close the first-slot run in this chain too. Each
                // loads a _no_icon drawable and keeps its exam-named caption.
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xiucai_no_icon));
                tv_first.setText("首次通过”院试“考试");
            } else if (typeName.equals("举人")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.juren_no_icon));
                tv_first.setText("首次通过”乡试“考试");
            } else if (typeName.equals("贡士")) {
                image_type.setVisibility(View.VISIBLE);
                image_type.setBackground(mContext.getResources().getDrawable(R.mipmap.gongshi_no_icon));
                tv_first.setText("首次通过”会试“考试");
            } else if (typeName.equals("立春")) {
                // Unearned names in this run still use the second slot. Only the drawable changes,
                // from lichun in the earned chain to lichun_no here.
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.lichun_no));
                tv_first.setText("首次在立春日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("雨水")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.yushui_no));
                tv_first.setText("首次在雨水日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("惊蛰")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.jingzhe_no));
                tv_first.setText("首次在惊蛰日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("春分")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.chunfen_no));
                tv_first.setText("首次在春分日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("清明")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.qingming_no));
                tv_first.setText("首次在清明日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("谷雨")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.guyu_no));
                tv_first.setText("首次在谷雨日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("立夏")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.lixia_no));
                tv_first.setText("首次在立夏日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小满")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaoman_no));
                tv_first.setText("首次在小满日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("芒种")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.mangzhong_no));
                tv_first.setText("首次在芒种日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("夏至")) {
                // Traced example: typeName 夏至 with isPass false fails the 32 first-slot tests and
                // 9 earlier names in this run, 41 comparisons in all. It matches on the 42nd,
                // making image_type2 visible with xiazhi_no.
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiazhi_no));
                tv_first.setText("首次在夏至日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小暑")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaoshu_no));
                tv_first.setText("首次在小暑日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("大暑")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.dashu_no));
                tv_first.setText("首次在大暑日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("立秋")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.liqiu_no));
                tv_first.setText("首次在立秋日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("处暑")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.chushu_no));
                tv_first.setText("首次在处暑日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("白露")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.bailu_no));
                tv_first.setText("首次在白露日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("秋分")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.qiufen_no));
                tv_first.setText("首次在秋分日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("寒露")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.hanlu_no));
                tv_first.setText("首次在寒露日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("霜降")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.shuangjiang_no));
                tv_first.setText("首次在霜降日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("立冬")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.lidong_no));
                tv_first.setText("首次在立冬日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小雪")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaoxue_no));
                tv_first.setText("首次在小雪日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("大雪")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.daxue_no));
                tv_first.setText("首次在大雪日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("冬至")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.dongzhi_no));
                tv_first.setText("首次在冬至日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("小寒")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.xiaohan_no));
                tv_first.setText("首次在小寒日完成考试\n(包括修炼塔)");
            } else if (typeName.equals("大寒")) {
                image_type2.setVisibility(View.VISIBLE);
                image_type2.setBackground(mContext.getResources().getDrawable(R.mipmap.dahan_no));
                // End of the unearned chain. As in the earned chain, a name outside these 56
                // leaves the images and the caption unchanged.
                tv_first.setText("首次在大寒日完成考试\n(包括修炼塔)");
            }
        }
    }

    /**
     * Receives clicks only from views this class registered, which is just ll_get_badge. Any other
     * id falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        // A switch on R.id values needs them to be compile-time constants. That holds for ids
        // generated in an application module.
        switch (v.getId()) {
            case R.id.ll_get_badge:
                // dismiss removes the dialog's window from the screen. The same instance can be
                // shown again later, and it will show the same picture and caption.
                dismiss();
                break;
        }
    }
}
