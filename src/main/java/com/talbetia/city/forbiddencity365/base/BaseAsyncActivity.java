/*
 * Base activity for presenter-driven screens, adding a blocking progress dialog and registration
 * with ActivityManager. initPresenter runs in initBefore, and mPresenter is filled only when the
 * presenter calls back into setPresenter, as BasePresenter's constructor does. onDestroy
 * unregisters the activity and destroys the presenter. In BasePresenter, destroying clears the
 * link and hides the dialog.
 */
package com.talbetia.city.forbiddencity365.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.ly.common.base.BaseActivity;

/**
 * 异步流Activity基类
 */
public abstract class BaseAsyncActivity<Presenter extends BaseContract.Presenter>  extends BaseActivity implements BaseContract.Viev<Presenter> {

    protected Presenter mPresenter;

    private ProgressDialog progressDialog;

    protected abstract Presenter initPresenter();

    @Override
    protected void initBefore() {
        super.initBefore();
        // The returned presenter is ignored here, so subclasses depend on the setPresenter
        // callback to populate mPresenter.
        initPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().attach(this);
    }




    @Override
    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().detach(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void showError(int id) {

    }

    @Override
    public void showLoading() {
        // An existing dialog is reused. hideProgress nulls the field, so the next call builds a
        // fresh one.
        if (progressDialog != null) progressDialog.show();
        else progressDialog = showProgressbar(this, "加载中...");
    }

    /**
     * The spinner is indeterminate and not cancelable, so the back key cannot close it; only
     * hideProgress does.
     */
    private ProgressDialog showProgressbar(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context, ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        return progressDialog;
    }

    @Override
    public void hideProgress() {
        // This only acts while the dialog is showing; a dialog that exists but is not showing
        // keeps its reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
