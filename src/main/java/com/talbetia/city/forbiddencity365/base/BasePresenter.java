/*
 * Links a presenter to its view at construction and makes the view store it through setPresenter.
 * start shows the view's loading state, and destroy breaks the link in both directions and hides
 * progress.
 */
package com.talbetia.city.forbiddencity365.base;

/**
 * @description BasePresenter
 */
public class BasePresenter<T extends BaseContract.Viev> implements BaseContract.Presenter {
    private T mView;

    public BasePresenter(T view) {
        setView(view);
    }

    private void setView(T view) {
        mView = view;
        mView.setPresenter(this);
    }

    protected final T getView() {
        return mView;
    }

    @Override
    public void start() {
        if (mView != null) mView.showLoading();
    }

    @Override
    public void destroy() {
        // The field is copied to a local and nulled first, so a repeated destroy call finds null
        // and does nothing.
        T mView = this.mView;
        this.mView = null;

        if (mView != null) {
            mView.setPresenter(null);
            mView.hideProgress();
        }
    }
}
