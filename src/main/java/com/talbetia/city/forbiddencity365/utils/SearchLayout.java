/*
 * Lays out a list of strings as tappable text chips that wrap across rows, each row being a
 * horizontal LinearLayout stacked inside this vertical one. setData measures each chip against the
 * width already used in the current row, then either appends it or opens a new row through
 * getLinearLayout. While isHide is set and two rows exist, it puts an unrotated more icon at the
 * end of the second row and drops the remaining items; otherwise a final item may get a 180-degree
 * rotated icon. Icons report the current isHide to the more listener, and chips report their text
 * to the title listener. Rows accumulate across calls until removeView clears them.
 */
package com.talbetia.city.forbiddencity365.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talbetia.city.forbiddencity365.R;

import java.util.List;

public class SearchLayout extends LinearLayout {

    /**
     * Collapsed mode by default; setHide only changes how the next setData call lays out, and
     * existing rows are left as they are.
     */
    private boolean isHide = true;
    /**
     * Usable row width in pixels: full screen width minus 16dp, fixed at construction, so it does
     * not follow this view's actual width.
     */
    private final int mParentWidth;
    private boolean textColor, background;
    private float textSize;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mParentWidth = context.getResources().getDisplayMetrics().widthPixels - dip2px(16);
        // Attributes are read by index, which follows the attribute order in the SearchLayout
        // styleable; missing ones fall back to false, false and 0, and recycle must come after the
        // last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        background = typedArray.getBoolean(0, false);
        textColor = typedArray.getBoolean(1, false);
        textSize = typedArray.getDimension(2, 0);
        typedArray.recycle();
        setOrientation(LinearLayout.VERTICAL);
    }

    /** 设置隐藏  */
    public void setHide(boolean isSelected){
        isHide = isSelected;
    }
    /** 移除所有条目  */
    public void removeView(){
        removeAllViews();
    }
    /** 设置数据监听  */
    public void setData(List<String> content) {
        // Returns before creating a row, so an empty list adds nothing; a null list would throw
        // here.
        if(content.isEmpty())
            return;
        // Each call begins a fresh row, even when the last row from a previous call still had
        // space.
        LinearLayout linearLayout = getLinearLayout();
        for (int i = 0; i < content.size(); i++) {
            TextView childAt;
            LayoutParams params;
            int leftMargin, rightMargin;
            final String s = content.get(i);
            // gap is recomputed for each item as the sum of measured widths plus left and right
            // margins of the chips already in the current row only.
            int count = linearLayout.getChildCount();
            int gap = 0;
            for(int j = 0; j < count; j++){
                childAt = (TextView) linearLayout.getChildAt(j);
                params = (LayoutParams) childAt.getLayoutParams();
                leftMargin = params.leftMargin;
                rightMargin = params.rightMargin;
                childAt.measure(getMeasuredWidth(), getMeasuredHeight());
                gap += childAt.getMeasuredWidth()+leftMargin+rightMargin;//计算每个子View全部宽度总和
            }

            //行的内容
            TextView textView = getText();
            // s is a fresh final local for each item, so every chip reports its own text.
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemTitleClickListener!=null){
                        onItemTitleClickListener.onItemTitle(s);
                    }
                }
            });
            textView.setText(s);
            textView.measure(getMeasuredWidth(), getMeasuredHeight());
            // Padding is added on top of the measured width, and the new chip's own margins are
            // not part of this figure.
            int textWidth = textView.getMeasuredWidth()+textView.getPaddingLeft()+textView.getPaddingRight();
            // Collapsed handling starts once the second row exists; getChildCount counts rows of
            // this layout, not chips.
            if(isHide && getChildCount()==2){
                ImageView more = getMore(false);
                LayoutParams moreParams = (LayoutParams) more.getLayoutParams();
                int moreLeftMargin = moreParams.leftMargin;
                int moreRightMargin = moreParams.rightMargin;
                more.measure(getMeasuredWidth(), getMeasuredHeight());
                int morWidth = more.getMeasuredWidth()+more.getPaddingLeft()+more.getPaddingRight()+moreLeftMargin+moreRightMargin;
                // 判断前面所有条目+more+增加一个条目 是否超过手机屏幕宽度
                if (gap+textWidth+morWidth >= mParentWidth) {
                    // With a 1000px row, gap 600, chip 250 and icon 150 sum to exactly 1000, so
                    // chip and icon both go in; a 260px chip gives 1010, so only the icon is
                    // added. Either way the remaining items are dropped.
                    if (gap+textWidth+morWidth > mParentWidth) { // 如果超过，只把more放入当前行
                        more.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onMoreClickListener!=null){
                                    onMoreClickListener.onShowMore(isHide);
                                }
                            }
                        });
                        linearLayout.addView(more);
                    }else {
                        //刚好等于  所以把新增加的条目放入到当前行，让more也在当前行
                        more.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(onMoreClickListener!=null){
                                    onMoreClickListener.onShowMore(isHide);
                                }
                            }
                        });
                        linearLayout.addView(textView);
                        linearLayout.addView(more);
                    }
                    return;  // 直接返回
                } else {
                    // 判断more条目宽度+下一个条目宽度 是否超过手机屏幕宽度
                    if (i + 1 <= content.size() - 1) {
                        // Looks one item ahead: the current chip goes in without the icon only if
                        // the next chip could still follow it together with the icon. With 1000px,
                        // gap 400, chip 200, icon 150 and next chip 300, the sum 1050 overflows,
                        // so chip and icon end the layout here.
                        String s1 = content.get(i + 1);
                        TextView textView1 = getText();
                        textView1.setText(s1);
                        textView1.measure(getMeasuredWidth(), getMeasuredHeight());
                        int textWidth1 = textView1.getMeasuredWidth()+textView1.getPaddingLeft()+textView1.getPaddingRight();
                        if (mParentWidth >= gap+textWidth+morWidth+textWidth1) {
                            linearLayout.addView(textView);
                        }else {
                            more.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(onMoreClickListener!=null){
                                        onMoreClickListener.onShowMore(isHide);
                                    }
                                }
                            });
                            linearLayout.addView(textView);
                            linearLayout.addView(more);
                            return;
                        }
                        // The chip is already added, so the general placement below is skipped for
                        // it.
                        continue;
                    }
                }
            }
            // In collapsed mode with two rows, the last item reaches here only by falling through
            // the look-ahead, because it has no next item.
            if (i == content.size() - 1) { // 如果是最后一个条目
                // In collapsed mode with two rows this test cannot pass, since reaching here
                // required gap + textWidth + morWidth to stay below mParentWidth.
                if (getChildCount() >= 3 || ((mParentWidth < gap+textWidth) && getChildCount() == 2)) { // 已有三行以上，或两行且当前行放不下
                    ImageView more = getMore(true);
                    LayoutParams moreParams = (LayoutParams) more.getLayoutParams();
                    int moreLeftMargin = moreParams.leftMargin;
                    int moreRightMargin = moreParams.rightMargin;
                    more.measure(getMeasuredWidth(), getMeasuredHeight());
                    int morWidth = moreLeftMargin+moreRightMargin+more.getMeasuredWidth()+more.getPaddingLeft()+more.getPaddingRight();
                    more.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onMoreClickListener!=null){
                                onMoreClickListener.onShowMore(isHide);
                            }
                        }
                    });
                    // 判断 more条目宽度+ 最后一个条目的宽度 是否能在本行容下
                    if (mParentWidth >= morWidth+gap+textWidth) {
                        // 直接放在本行
                        linearLayout.addView(textView);
                        linearLayout.addView(more);
                    }else if (mParentWidth >= gap+textWidth) { //more换行，最后一个条目放本行
                        linearLayout.addView(textView);
                        LinearLayout linearLayout1 = getLinearLayout();
                        linearLayout1.addView(more);
                    }else {//发现本行已经放不下了，重新放到下一行
                        LinearLayout linearLayout1 = getLinearLayout();
                        linearLayout1.addView(textView);
                        linearLayout1.addView(more);
                    }
                    // Ends the loop, which was already on its last item.
                    return;
                }
            }
            // 判断 当前行是否放得下当前条目
            if (mParentWidth >= gap+textWidth) {
                linearLayout.addView(textView);
            }else {
                // The new row becomes the current one, so the next item's gap is measured from
                // this chip alone.
                linearLayout = getLinearLayout();
                linearLayout.addView(textView);
            }
        }
    }

    /** 添加一行  */
    public LinearLayout getLinearLayout(){
        // A LinearLayout is horizontal by default, so chips added to it sit side by side; the row
        // is appended below the existing ones and returned for filling.
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        addView(linearLayout);
        return linearLayout;
    }
    /** 添加文字色块  */
    public TextView getText(){
        TextView text = new TextView(getContext());
        // textSize comes from getDimension already in pixels, so it is applied with the pixel unit
        // to avoid scaling it a second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setMaxEms(7);//最多显示7个字宽
        text.setLines(1);//单行显示
        text.setEllipsize(TextUtils.TruncateAt.END);//超出显示省略号
        text.setPadding(dip2px(8), dip2px(4), dip2px(8), dip2px(4));
        if (textColor) {
            text.setTextColor(ContextCompat.getColor(getContext(), R.color._333333));
        }else {
            text.setTextColor(ContextCompat.getColor(getContext(), R.color._D09250));
        }
        if (background) {
            text.setBackgroundResource(R.drawable.background_white_10);
        }
        // These 8dp left and right margins are what setData adds to gap for each chip already in a
        // row.
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(dip2px(8), dip2px(8), dip2px(8), dip2px(8));
        text.setLayoutParams(textLayoutParams);
        return  text;
    }
    /** 添加 more条目  */
    public ImageView getMore(boolean selected){
        // selected rotates the image 180 degrees; setData passes false for the collapsed-mode icon
        // and true for the icon placed with the last item.
        ImageView imageView = new ImageView(getContext());
        if (background) {
            imageView.setBackgroundResource(R.drawable.background_white_10);
        }
        imageView.setImageResource(R.mipmap.back);
        if (selected) {
            imageView.setRotation(180);
        }
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color._2884FF));
        imageView.setPadding(dip2px(6), dip2px(6), dip2px(7), dip2px(7));
        // Fixed 27dp square with 8dp margins on every side, all of which setData counts into
        // morWidth.
        LayoutParams moreParams = new LayoutParams(dip2px(27), dip2px(27));
        moreParams.setMargins(dip2px(8), dip2px(8), dip2px(8), dip2px(8));
        imageView.setLayoutParams(moreParams);
        return imageView;
    }

    /**
     * Optional; while unset, icon taps do nothing. Handlers read isHide at tap time, so they
     * report the value current then, not the one used for layout.
     */
    private OnMoreClickListener onMoreClickListener;
    /** 条目更多监听  */
    public interface OnMoreClickListener {
        /** 更多监听  */
        void onShowMore(boolean isHide);
    }

    /** 设置条目更多监听 */
    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Optional; while unset, chip taps are ignored.
     */
    private OnItemTitleClickListener onItemTitleClickListener;
    /** 条目点击监听  */
    public interface OnItemTitleClickListener {
        /** 点击条目  */
        void onItemTitle(String title);
    }
    /** 设置条目点击监听  */
    public void setOnItemTitleClickListener(OnItemTitleClickListener onItemTitleClickListener) {
        this.onItemTitleClickListener = onItemTitleClickListener;
    }
    /** dp转px  */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 7dp at density 1.5 gives 10.5
        // + 0.5 = 11.
        return (int) (dpValue * scale + 0.5f);
    }
}
