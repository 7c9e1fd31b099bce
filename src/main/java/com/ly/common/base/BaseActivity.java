package com.ly.common.base;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.talbetia.city.forbiddencity365.base.App;
import com.talbetia.city.forbiddencity365.util.UtilKt;

import java.util.HashMap;

/**
 * The base of the older screens, which give a layout id instead of a binding. onCreate runs
 * initBefore, sets the layout, then initWidget and initData; coming back to a stopped screen runs
 * reStart, and showToast offers reStart again or giveUp when the network is down.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** True leaves room for the status bar above the layout; false lets it run under the bar. */
    private boolean headBoolean = true;

    protected abstract int getContentLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initBefore();
        setContentView(getContentLayoutId());
        setHeadBoolean(headBoolean);
        initWidget();
        initData();
        // Registered like the newer screens, so App.finishAll() closes these too.
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reStart();
    }

    protected void initBefore() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    /** Loads the screen's data again; called when the screen comes back and on a retry. */
    public void reStart() {
    }

    /** Called when the user gives up the retry that showToast offers. */
    public void giveUp() {
    }

    public boolean getHeadBoolean() {
        return headBoolean;
    }

    public void setHeadBoolean(boolean headBoolean) {
        this.headBoolean = headBoolean;
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(headBoolean);
            root.requestApplyInsets();
        }
    }

    /**
     * The headers the okhttp requests of these screens send: the stored token as Bearer, or the
     * fixed Basic credential without one, and the client's name and version, as Post sends them.
     */
    public HashMap<String, String> getRequestHeader() {
        HashMap<String, String> header = new HashMap<>();
        String token = UtilKt.findPreference("TOKEN", "");
        header.put("Authorization", TextUtils.isEmpty(token) ? "Basic cGlnOnBpZw==" : "Bearer " + token);
        header.put("CLIENT-YBLB", "Y");
        header.put("Client-Type", "ZJC-APP-ANDROID");
        header.put("Client-Version", "3.0.261026");
        return header;
    }

    /** Tells the user the network is down and offers to try again (reStart) or give up (giveUp). */
    public void showToast() {
        new AlertDialog.Builder(this)
                .setMessage("网络异常，请检查网络后重试")
                .setCancelable(false)
                .setNegativeButton("放弃", (dialog, which) -> giveUp())
                .setPositiveButton("重试", (dialog, which) -> reStart())
                .show();
    }

    /** Dark status bar icons over a layout that runs under the status bar. */
    public void dark() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
