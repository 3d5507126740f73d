/*
 * Verifies a phone number before a withdrawal: the user requests an SMS code, types it, and
 * submits both to bind the phone. Button clicks call AuthPhonePresent, which answers through
 * showSmsIdentifyResult and showAuthPhoneResult. A successful bind then asks MePresent for fresh
 * user info, and getUserInfo caches it on MyApplication and closes the screen. A 60-second
 * CountDownTimer locks the code button after each successful send. A shared TextWatcher keeps the
 * bind button enabled only while both fields hold text.
 */
package com.evritro.dbs.qxz.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.R;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.base.BaseActivity;
import com.evritro.dbs.entity.been.QxzUserBeen;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.request.RegisterRequest;
import com.evritro.dbs.entity.request.SendSmsRequest;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.FloatIconResult;
import com.evritro.dbs.entity.result.MainNotificationResult;
import com.evritro.dbs.entity.result.QxzUserResult;
import com.evritro.dbs.qxz.me.IMeView;
import com.evritro.dbs.qxz.me.MePresent;
import com.evritro.dbs.utils.ResultUtil;

public class AuthPhoneActivity extends BaseActivity implements IAuthPhoneView, TextWatcher, IMeView {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_phone)
    EditText metPhone;
    @BindView(R.id.btn_get_identify)
    Button mbtIdentify;
    @BindView(R.id.et_identify)
    EditText metIdentify;
    @BindView(R.id.btn_bind)
    Button mbtnBind;

    /**
     * Both presenters are created and attached in init and detached in onDestroy;
     * AuthPhonePresent's callbacks return early once getView() is null.
     */
    AuthPhonePresent mPresent;
    MePresent mMePresent;
    /**
     * Null until the first successful SMS send; cancelCountDown handles the null case.
     */
    private CountDownTimer mCountDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_phone);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AuthPhoneActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        mtvTitle.setText("校验手机号");
        mPresent = new AuthPhonePresent();
        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        // The watcher is added before the phone is prefilled, so the setText below already runs
        // afterTextChanged; with the code field still empty, the bind button stays disabled.
        metPhone.addTextChangedListener(this);
        metIdentify.addTextChangedListener(this);
        QxzUserBeen userBeen = MyApplication.getInstance().getUserBeen();
        if (userBeen != null) {
            metPhone.setText(userBeen.getPhone());
            // Moves the cursor to the end of the prefilled number.
            metPhone.setSelection(metPhone.getText().length());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        mMePresent.detachView();
        cancelCountDown();
    }

    @OnClick(R.id.btn_get_identify)
    void getSmsIdentify() {
        // Only emptiness is checked here; while a countdown runs the button is disabled, so no new
        // request starts until it ends or is cancelled.
        String phone = metPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            SendSmsRequest request = new SendSmsRequest();
            request.setPhone(phone);
            request.setVer(1);
            mPresent.getSmsIdentify(JSON.toJSONString(request));
        } else {
            showToast("请输入正确手机号码");
        }
    }

    @OnClick(R.id.btn_bind)
    void bind() {
        // Both values are trimmed, so whitespace-only input is rejected here even though
        // afterTextChanged, which tests untrimmed text, may have enabled the button.
        String phone = metPhone.getText().toString().trim();
        String identify = metIdentify.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone);
            return;
        }
        if (TextUtils.isEmpty(identify)) {
            showToast(R.string.please_input_identify);
            return;
        }
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setCode(identify);
        // The reply comes back through showAuthPhoneResult.
        mPresent.authPhone(JSON.toJSONString(request));
    }

    private void startCountDown() {
        // Cancelling first keeps a second successful send from leaving two timers writing to the
        // same button.
        cancelCountDown();
        mCountDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms left is shown as 59.
                mbtIdentify.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                mbtIdentify.setEnabled(true);
                mbtIdentify.setText("获取验证码");
            }
        };
        mbtIdentify.setEnabled(false);
        mCountDown.start();
    }

    /**
     * Runs from onDestroy and before every new timer, so it must work when no timer exists; it
     * always restores the enabled button with its default label.
     */
    private void cancelCountDown() {
        if (mCountDown != null) mCountDown.cancel();
        mbtIdentify.setEnabled(true);
        mbtIdentify.setText("获取验证码");
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        // The countdown starts only after the server accepts the send, so a failed request leaves
        // the button usable.
        if (ResultUtil.checkCode(this, result)) {
            startCountDown();
        }

    }

    @Override
    public void showAuthPhoneResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
           // A successful bind is followed by a user-info refresh; the screen closes only when
           // that second request succeeds, in getUserInfo.
           mMePresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits to either field, since both share this watcher; the argument is ignored
        // and both fields are read directly.
        if (!TextUtils.isEmpty(metIdentify.getText().toString()) &&
                !TextUtils.isEmpty(metPhone.getText().toString())) {
            mbtnBind.setEnabled(true);
        } else {
            mbtnBind.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // Replaces the user cached on MyApplication, the same object init reads to prefill the
            // phone.
            MyApplication.getInstance().setUserBeen(result.getData());
            showToast("验证成功，请重新申请提现");
            finish();
        }
    }

    /**
     * The remaining IMeView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showNotificationView(MainNotificationResult result) {

    }

    @Override
    public void showFloatIcon(String result) {

    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult floatIconResult) {

    }
}
