// Stand-in for WheelPicker's wheel layouts (com.github.gzuliyujiang.wheelpicker.widget), which no
// registry serves: a row of NumberPicker wheels, one per column.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class WheelLayout extends LinearLayout {
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public WheelLayout(Context context, int columns) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < columns; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        applyColors();
    }

    public NumberPicker getWheel(int column) {
        return (NumberPicker) getChildAt(column);
    }

    /** Shows items on the wheel of column, by their toString(), and selects the first. */
    public void setItems(int column, List<?> items) {
        NumberPicker wheel = getWheel(column);
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    public void setTextColor(int color) {
        textColor = color;
        applyColors();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyColors();
    }

    private void applyColors() {
        for (int i = 0; i < getChildCount(); i++) {
            NumberPicker wheel = getWheel(i);
            wheel.setTextColor(textColor);
            for (int j = 0; j < wheel.getChildCount(); j++) {
                View child = wheel.getChildAt(j);
                if (child instanceof EditText) ((EditText) child).setTextColor(selectedTextColor);
            }
        }
    }
}
