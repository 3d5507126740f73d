package com.evritro.dbs.qxz.withdraw;

import android.content.Context;
import android.content.Intent;

import com.evritro.dbs.base.BaseActivity;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.WithdrawAppInfoResult;

/**
 * The withdrawal screen. (skeleton: its issue fills it)
 */
public class WithdrawActivity extends BaseActivity implements IWithDrawView {

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showWithdrawAppResult(WithdrawAppInfoResult result) {
    }

    @Override
    public void showWithDrawResult(BaseResult result) {
    }
}
