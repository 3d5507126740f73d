package com.evritro.dbs.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Base of the app's fragments: the same loading dialog and toasts as BaseActivity.
 */
public class BaseFragment extends Fragment implements IBaseView {

    private ProgressDialog mLoadingDialog;

    @Override
    public void showLoadingView() {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError() {
        dismissLoadingView();
        showToast("网络错误，请稍后重试");
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingView();
        super.onDestroyView();
    }
}
