package com.evritro.dbs.base;

/**
 * What every screen offers its presenter: a loading view, an error and a toast.
 */
public interface IBaseView {

    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void showToast(String msg);
}
