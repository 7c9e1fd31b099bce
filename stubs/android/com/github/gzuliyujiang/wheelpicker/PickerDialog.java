// Stand-in for WheelPicker's dialog base (com.github.gzuliyujiang.wheelpicker), which no registry
// serves: a bottom dialog with cancel, title and OK above a WheelLayout.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.WheelLayout;

public abstract class PickerDialog extends Dialog {
    private final TextView titleView;
    private final WheelLayout wheelLayout;

    protected PickerDialog(Activity activity, int columns) {
        super(activity);
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        TextView ok = new TextView(activity);
        ok.setText(android.R.string.ok);
        ok.setPadding(padding, padding, padding, padding);
        ok.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(ok);
        wheelLayout = new WheelLayout(activity, columns);
        root.addView(header);
        root.addView(wheelLayout);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The picked values go to the listener. */
    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public WheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
