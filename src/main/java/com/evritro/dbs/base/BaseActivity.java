/*
 * Gives each activity the IBaseView behaviour its presenters call: one ProgressDialog, made on
 * first use and then reused, and short toasts. showError hides the dialog before its toast, and
 * onDestroy hides it so no dialog outlives the activity.
 */
package com.evritro.dbs.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Base of the app's activities: a progress dialog while a request runs, and toasts.
 */
public class BaseActivity extends Activity implements IBaseView {

    private ProgressDialog mLoadingDialog;

    @Override
    public void showLoadingView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        // A finishing activity's window is going away, so the show is skipped then and the dialog
        // stays created but hidden.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    protected void onDestroy() {
        dismissLoadingView();
        super.onDestroy();
    }
}
