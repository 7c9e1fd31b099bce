// Stand-in for WheelPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker), which no registry
// serves: a dialog with linked province, city and county wheels; OK reports the three picked.
// No served package carries the address data the real library ships, so this holds a tiny
// built-in list (a few provinces with one or two cities and two counties each).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.Arrays;
import java.util.List;

public class AddressPicker extends PickerDialog {
    private static final List<ProvinceEntity> PROVINCES = Arrays.asList(
            new ProvinceEntity("北京市", new CityEntity("北京市",
                    new CountyEntity("东城区"), new CountyEntity("西城区"))),
            new ProvinceEntity("上海市", new CityEntity("上海市",
                    new CountyEntity("黄浦区"), new CountyEntity("徐汇区"))),
            new ProvinceEntity("广东省",
                    new CityEntity("广州市", new CountyEntity("越秀区"), new CountyEntity("天河区")),
                    new CityEntity("深圳市", new CountyEntity("福田区"), new CountyEntity("南山区"))),
            new ProvinceEntity("浙江省",
                    new CityEntity("杭州市", new CountyEntity("上城区"), new CountyEntity("西湖区"))));

    private OnAddressPickedListener onAddressPickedListener;
    private int addressMode;

    public AddressPicker(Activity activity) {
        super(activity, 3);
        getWheelLayout().setItems(0, PROVINCES);
        getWheelLayout().getWheel(0).setOnValueChangedListener((wheel, old, value) -> showCities());
        getWheelLayout().getWheel(1).setOnValueChangedListener((wheel, old, value) -> showCounties());
        showCities();
    }

    /** 0: province, city and county; any other mode: province and city only (county is null). */
    public void setAddressMode(int mode) {
        addressMode = mode;
        getWheelLayout().getWheel(2).setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    private ProvinceEntity province() {
        return PROVINCES.get(getWheelLayout().getWheel(0).getValue());
    }

    private CityEntity city() {
        return province().getCities().get(getWheelLayout().getWheel(1).getValue());
    }

    private void showCities() {
        getWheelLayout().setItems(1, province().getCities());
        showCounties();
    }

    private void showCounties() {
        getWheelLayout().setItems(2, city().getCounties());
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener == null) return;
        NumberPicker countyWheel = getWheelLayout().getWheel(2);
        CountyEntity county = addressMode == 0 ? city().getCounties().get(countyWheel.getValue()) : null;
        onAddressPickedListener.onAddressPicked(province(), city(), county);
    }
}
