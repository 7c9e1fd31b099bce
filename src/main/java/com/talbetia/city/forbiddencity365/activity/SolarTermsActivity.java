/*
 * Shows the solar terms activity screen from activity_solar_terms under a translucent status bar.
 * Its only interaction is the back image, which finishes the activity. initView runs last in
 * onCreate, after binding, and registers the activity itself as the back image's click listener;
 * onClick dispatches by view id.
 */
package com.talbetia.city.forbiddencity365.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talbetia.city.forbiddencity365.R;
import com.ly.common.base.BaseActivity;
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil;

/**
 * 节气活动
 */
public class SolarTermsActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadBoolean(false);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        initView();
    }

    private ImageView image_back;

    private void initView() {
        image_back = findViewById(R.id.image_back);
        image_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so any other id falls through with
        // no effect.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_solar_terms;
    }
}
