/*
 * Shows the test badge screen from activity_test_badge under a translucent status bar, and the
 * back image, its only interaction, finishes the activity. initView, called at the end of
 * onCreate, registers the activity as that image's click listener, and onClick switches on the
 * view id.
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
 * 测试
 */
public class TestBadgeActivity extends BaseActivity implements View.OnClickListener {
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
        // Any id other than the back image is ignored, since no other view is registered here.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_test_badge;
    }
}
