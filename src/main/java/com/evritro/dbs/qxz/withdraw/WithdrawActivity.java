/*
 * Shows the balance and lets the user pick an amount and ask for a withdrawal through
 * WithdrawPresent. The amount buttons and texts come from Constant. When WITHDRAW_AMOUNT_LIST is
 * already filled they are built at once; otherwise a MePresent config request is sent, and
 * showFloatIcon builds them when its answer comes in. A withdrawal answer with code 1001 opens
 * AuthPhoneActivity, and an accepted one closes the screen.
 */
package com.evritro.dbs.qxz.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.R;
import com.evritro.dbs.base.BaseActivity;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.request.ConfigRequest;
import com.evritro.dbs.entity.request.WithdrawRequest;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.FloatIconResult;
import com.evritro.dbs.entity.result.MainNotificationResult;
import com.evritro.dbs.entity.result.QxzUserResult;
import com.evritro.dbs.entity.result.WithdrawAppInfoResult;
import com.evritro.dbs.qxz.me.IMeView;
import com.evritro.dbs.qxz.me.MePresent;
import com.evritro.dbs.utils.AppUtils;
import com.evritro.dbs.utils.ResultUtil;

/**
 * The withdrawal screen: the balance, the amounts and texts of the config, and the withdrawal of
 * the picked amount. It implements IMeView only to load the config when nothing loaded it yet.
 */
public class WithdrawActivity extends BaseActivity implements IWithDrawView, IMeView, View.OnClickListener {
    /**
     * Withdrawal answer code that opens AuthPhoneActivity.
     */
    private static final int CODE_PHONE_NOT_CHECKED = 1001;

    TextView mtvBalance;
    TextView mtvTip;
    TextView mtvRemark;
    RadioGroup mrgAmount;

    WithdrawPresent mPresent;
    MePresent mMePresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ((TextView) findViewById(R.id.tv_activity_title)).setText("提现");
        mtvBalance = findViewById(R.id.tv_balance);
        mtvTip = findViewById(R.id.tv_tip);
        mtvRemark = findViewById(R.id.tv_remark);
        mrgAmount = findViewById(R.id.rg_amount);
        // Both back controls and the withdraw button share onClick, which tells them apart by id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        mPresent = new WithdrawPresent();
        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        // The config is requested only when no amount list is held yet; either way, showConfig
        // builds the buttons once the texts are there.
        if (TextUtils.isEmpty(Constant.WITHDRAW_AMOUNT_LIST)) {
            ConfigRequest request = new ConfigRequest();
            request.setV(AppUtils.getVersionCode(this));
            mMePresent.getConfig(JSON.toJSONString(request));
        } else {
            showConfig();
        }
        // The balance is requested separately from the config, whichever path that took.
        mPresent.getWithdrawInfo(JSON.toJSONString(new BaseRequest()));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    private void showConfig() {
        mtvTip.setText(Constant.WITHDRAW_INPUT_TIP);
        mtvRemark.setText(Constant.WITHDRAW_REMARK_TEXT);
        // Each comma-separated entry becomes one button, labelled with 元 and tagged with the bare
        // amount. For "1,5,10" that gives three buttons, whose tags "1", "5" and "10" are what
        // withdraw sends.
        for (String amount : Constant.WITHDRAW_AMOUNT_LIST.split(",")) {
            RadioButton button = new RadioButton(this);
            button.setText(amount + "元");
            button.setTag(amount);
            mrgAmount.addView(button);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_withdraw) {
            withdraw();
        } else {
            // Any other click comes from one of the two back controls, which close the screen.
            finish();
        }
    }

    private void withdraw() {
        // With nothing checked, the group reports no id and no view is found, so a toast asks for
        // an amount.
        View checked = findViewById(mrgAmount.getCheckedRadioButtonId());
        if (checked == null) {
            showToast("请选择提现金额");
            return;
        }
        WithdrawRequest request = new WithdrawRequest();
        // The tag is sent rather than the label, so the amount carries no unit suffix.
        request.setAmount((String) checked.getTag());
        mPresent.withdraw(JSON.toJSONString(request));
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached, as both were attached in onCreate.
        super.onDestroy();
        mPresent.detachView();
        mMePresent.detachView();
    }

    @Override
    public void showWithdrawAppResult(WithdrawAppInfoResult result) {
        if (ResultUtil.checkCode(this, result)) {
            mtvBalance.setText("可提现余额：" + result.getData().getBalance() + "元");
        }
    }

    @Override
    public void showWithDrawResult(BaseResult result) {
        // This code is checked before ResultUtil.checkCode, so it leads to phone authentication
        // rather than the general result handling.
        if (result.getCode() == CODE_PHONE_NOT_CHECKED) {
            AuthPhoneActivity.start(this);
        } else if (ResultUtil.checkCode(this, result)) {
            // Only an accepted withdrawal closes the screen; otherwise finish is not called and
            // the screen stays open.
            showToast("提现申请成功");
            finish();
        }
    }

    @Override
    public void showFloatIcon(String result) {
        // The config answer arrives here; the switch value itself is ignored, and only the amount
        // buttons and texts are built.
        showConfig();
    }

    /**
     * Only getConfig is requested from MePresent here, so the other callbacks have nothing to do.
     */
    @Override
    public void getUserInfo(QxzUserResult result) {
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
    }
}
