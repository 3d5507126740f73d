package com.evritro.dbs.base;

import android.app.Fragment;

/**
 * Base of the app's fragments: loading, errors and toasts are shown by the host BaseActivity.
 */
public class BaseFragment extends Fragment implements IBaseView {

    private IBaseView host() {
        return (IBaseView) getActivity();
    }

    @Override
    public void showLoadingView() {
        host().showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        host().dismissLoadingView();
    }

    @Override
    public void showError() {
        host().showError();
    }

    @Override
    public void showToast(String msg) {
        host().showToast(msg);
    }

    @Override
    public void onDestroyView() {
        dismissLoadingView();
        super.onDestroyView();
    }
}
