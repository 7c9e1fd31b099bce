/*
 * Fragment counterpart of BaseAsyncActivity. It creates its presenter in onAttach, receives it
 * through setPresenter, and destroys it in onDestroy. It shows a non-cancelable spinner while
 * loading, but unlike the activity it does not register with ActivityManager.
 */
package com.talbetia.city.forbiddencity365.base;

import android.app.ProgressDialog;
import android.content.Context;

public abstract class BaseAsyncFragment<Presenter extends BaseContract.Presenter> extends BaseFragment implements BaseContract.Viev<Presenter>{

    protected Presenter mPresenter;

    private ProgressDialog progressDialog;

    protected abstract Presenter initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // As in the activity, the returned presenter is ignored, and mPresenter is set only
        // through setPresenter.
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void showError(int id) {

    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built on getActivity(), which is null while the fragment is not attached,
        // so this is meant to be called only between attach and detach.
        if (progressDialog != null) progressDialog.show();
        else progressDialog = showProgressbar(getActivity(), "加载中...");
    }

    private ProgressDialog showProgressbar(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context, ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        return progressDialog;
    }

    @Override
    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }
}
