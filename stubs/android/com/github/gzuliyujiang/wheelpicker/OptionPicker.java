// Stand-in for WheelPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker), which no registry
// serves: a dialog with one wheel over the data; OK reports the picked position and item.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends PickerDialog {
    private final List<Object> data = new ArrayList<>();
    private Object defaultValue;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity, 1);
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        getWheelLayout().setItems(0, data);
    }

    /** Selected when the dialog shows, if data holds it. */
    public void setDefaultValue(Object value) {
        defaultValue = value;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    @Override
    public void show() {
        int index = data.indexOf(defaultValue);
        if (index >= 0) getWheelLayout().getWheel(0).setValue(index);
        super.show();
    }

    @Override
    protected void onOk() {
        int position = getWheelLayout().getWheel(0).getValue();
        if (onOptionPickedListener != null && position < data.size()) {
            onOptionPickedListener.onOptionPicked(position, data.get(position));
        }
    }
}
