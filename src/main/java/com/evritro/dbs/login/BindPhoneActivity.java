/*
 * Screen that links a phone number to the current login. The user enters a phone, a password and
 * an SMS code. BindPhonePresent sends the code request and the bind request, and the bind carries
 * the application's openId. A successful bind stores the returned token, posts a LoginEvent and
 * closes the screen. As IMeView it asks MePresent for config when Constant.IS_SHOW_LOGIN_QQ is
 * empty, and showFloatIcon later re-renders the group and tip views from Constant. A 60-second
 * CountDownTimer locks the code button after a successful send; onDestroy detaches both presenters
 * and cancels the timer.
 */
package com.evritro.dbs.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.entity.been.ServiceQQBeen;
import com.evritro.dbs.entity.event.LoginEvent;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.request.ConfigRequest;
import com.evritro.dbs.entity.request.RegisterRequest;
import com.evritro.dbs.entity.request.SendSmsRequest;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.FloatIconResult;
import com.evritro.dbs.entity.result.LoginResult;
import com.evritro.dbs.entity.result.MainNotificationResult;
import com.evritro.dbs.entity.result.QxzUserResult;
import com.evritro.dbs.qxz.me.IMeView;
import com.evritro.dbs.qxz.me.MePresent;
import com.evritro.dbs.sp.RequestSp;
import com.evritro.dbs.utils.AppUtils;
import com.evritro.dbs.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements IBindPhoneView,TextWatcher,IMeView{

    MePresent mMePresent;
    BindPhonePresent mPresent;
    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        // ResultUtil.checkCode decides whether the send succeeded; only then does the countdown
        // start, so a rejected request leaves the code button as it was.
        if(ResultUtil.checkCode(this,result)){
            startCountDown();
        }
    }

    @Override
    public void showBindV2Result(LoginResult result) {
        if(ResultUtil.checkCode(this,result)){
            showToast("绑定成功");
            // The token goes both into the static BaseRequest field, for later requests in this
            // process, and into RequestSp storage.
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());

            // Subscribers on the default EventBus learn that the user is now logged in; the screen
            // finishes only after posting.
            LoginEvent event = new LoginEvent();
            event.setLogin(true);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_phone)
    EditText metPhone;
    @BindView(R.id.et_password)
    EditText metPassword;
    @BindView(R.id.btn_get_identify)
    Button mbtIdentify;
    @BindView(R.id.et_identify)
    EditText metIdentify;
    @BindView(R.id.btn_bind)
    Button mbtnBind;
    @BindView(R.id.lay_add_qq)
    View mAddQQ;
    @BindView(R.id.tv_add_qq)
    TextView mtvAddQQ;
    @BindView(R.id.tv_change_login_tip)
    TextView mtvChangeLoginTip;

    /**
     * Starts false to match a hidden password field; only togglePasswordShow flips it.
     */
    boolean isShowPassword = false;
    /**
     * Null until the first successful code send, which is why cancelCountDown checks for null.
     */
    private CountDownTimer mCountDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        mtvTitle.setText("绑定手机号");
        mPresent = new BindPhonePresent();
        mPresent.attachView(this);

        mMePresent = new MePresent();
        mMePresent.attachView(this);
        metPhone.addTextChangedListener(this);
        metIdentify.addTextChangedListener(this);
        metPassword.addTextChangedListener(this);

        // An empty flag means config has not been loaded in this process, so it is fetched with
        // the app version code; otherwise the cached Constant values are rendered at once.
        if(TextUtils.isEmpty(Constant.IS_SHOW_LOGIN_QQ)){
            ConfigRequest request = new ConfigRequest();
            request.setV(AppUtils.getVersionCode(this));
            mMePresent.getConfig(JSON.toJSONString(request));
        }else {
            toggleConfigView();
        }
    }

    private void toggleConfigView() {
        // Only the exact string "true" shows the group row; any other value hides the whole
        // layout. When the flag is "true" but SERVICE_QQ is null, the text view is left untouched.
        if(Constant.IS_SHOW_LOGIN_QQ.equals("true")){
            ServiceQQBeen qq = Constant.SERVICE_QQ;
            if(qq != null){
                mtvAddQQ.setVisibility(View.VISIBLE);
                // The visible text is the tip followed directly by the number, with no separator
                // added.
                mtvAddQQ.setText(qq.getQqTips() +qq.getQqNumber());
            }
        }else {
            mAddQQ.setVisibility(View.GONE);
        }

        // The change-login tip is shown only when non-empty, so an empty or null constant hides
        // it.
        if(!TextUtils.isEmpty(Constant.CHANGE_LOGIN_APP_TIP)){
            mtvChangeLoginTip.setVisibility(View.VISIBLE);
            mtvChangeLoginTip.setText(Constant.CHANGE_LOGIN_APP_TIP);
        }else {
            mtvChangeLoginTip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_back})
    void back(){
        finish();
    }

    @OnClick(R.id.lay_add_qq)
    void goAddQQ(){
        // With no cached SERVICE_QQ the tap does nothing.
        if(Constant.SERVICE_QQ != null){
            AppUtils.joinQQGroup(this,Constant.SERVICE_QQ.getQqKeyAndroid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets late network callbacks find a null view, and the presenter callbacks
        // return early in that case.
        mPresent.detachView();
        mMePresent.detachView();
        // cancelCountDown also re-enables the code button and resets its label.
        cancelCountDown();
    }

    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView textView){
        isShowPassword = !isShowPassword;
        if(isShowPassword){
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text; the button's own label switches between show and hide.
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD| InputType.TYPE_CLASS_TEXT);
            metPassword.setSelection(metPassword.getText().length());
            textView.setText("隐藏密码");
        }else {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
            metPassword.setSelection(metPassword.getText().length());
            textView.setText("显示密码");
        }
    }

    @OnClick(R.id.btn_get_identify)
    void getSmsIdentify(){
        // Only emptiness is checked before sending; ver is fixed at 2 in the request.
        String phone = metPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            SendSmsRequest request = new SendSmsRequest();
            request.setPhone(phone);
            request.setVer(2);
            mPresent.getSmsIdentify(JSON.toJSONString(request));
        }else {
            showToast("请输入正确手机号码");
        }
    }
    @OnClick(R.id.btn_bind)
    void bind(){
        // Password is not checked here; the bind button stays disabled until all three fields are
        // non-empty, as afterTextChanged enforces.
        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();
        String identify = metIdentify.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone);
            return;
        }
        if (TextUtils.isEmpty(identify)) {
            showToast(R.string.please_input_identify);
            return;
        }

        // The channel read from the APK metadata is sent as the inviter.
        String channel = AppUtils.readChannelFromApkMetaInfo(this);

        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setPassword(password);
        request.setCode(identify);
        request.setInviter(channel);
        // The openId kept by MyApplication ties the phone to the existing login.
        request.setOpenId(MyApplication.getInstance().getOpenId());

        mPresent.bindV2(JSON.toJSONString(request));
    }

    private void startCountDown() {
        // Cancelling first stops an older timer from overwriting the button label while the new
        // one runs.
        cancelCountDown();
        // 60000 ms total with a tick each 1000 ms; the label shows whole seconds left, e.g. 45300
        // ms displays "45" through integer division.
        mCountDown = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mbtIdentify.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                mbtIdentify.setEnabled(true);
                mbtIdentify.setText("获取验证码");
            }
        };
        // Disabling the button blocks repeat sends until onFinish or cancelCountDown re-enables
        // it.
        mbtIdentify.setEnabled(false);
        mCountDown.start();
    }

    /**
     * Also runs from onDestroy; it resets the button even when no timer was ever started.
     */
    private void cancelCountDown(){
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mbtIdentify.setEnabled(true);
        mbtIdentify.setText("获取验证码");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Required by IMeView; this screen ignores user info, as it does the float icon and
     * notification callbacks below.
     */
    @Override
    public void getUserInfo(QxzUserResult userResult) {

    }

    /**
     * Each of the three edits triggers this; raw untrimmed text is checked, so a field holding
     * only spaces still counts as filled.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if(!TextUtils.isEmpty(metIdentify.getText().toString())
                && !TextUtils.isEmpty(metPassword.getText().toString())
                && !TextUtils.isEmpty(metPhone.getText().toString())){
            mbtnBind.setEnabled(true);
        }else {
            mbtnBind.setEnabled(false);
        }
    }

    @Override
    public void showFloatIcon(String result) {
        // Reached after config loading through IMeView; it renders the group and tip views from
        // Constant.
        toggleConfigView();
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {

    }

    @Override
    public void showNotificationView(MainNotificationResult result) {

    }
}
