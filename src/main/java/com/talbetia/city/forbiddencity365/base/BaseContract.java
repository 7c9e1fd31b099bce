/*
 * Pairs a view, which shows loading and errors and stores its presenter, with a presenter that can
 * be started and destroyed.
 */
package com.talbetia.city.forbiddencity365.base;

/**
 * @description BaseContract
 */
public interface BaseContract {

    interface Viev<T extends Presenter>  {

        void showError(int id);

        void showLoading();

        void hideProgress();

        void setPresenter(T presenter);
    }

    interface Presenter  {

        void start();

        void destroy();

    }
}
