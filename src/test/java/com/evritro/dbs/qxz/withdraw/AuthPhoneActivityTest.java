/*
 * Drives AuthPhoneActivity under Robolectric through its phone field, its code request button and
 * its bind button. Each test checks the toasts, whether the activity finishes and the user held by
 * MyApplication. Each test either logs in or does not, opens a fresh activity and then runs the
 * request-then-bind sequence. A successful bind is expected to leave the new phone on the stored
 * user.
 */
package com.evritro.dbs.qxz.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.R;
import com.evritro.dbs.StubTestCase;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.entity.result.QxzUserResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AuthPhoneActivityTest extends StubTestCase {

    private AuthPhoneActivity open() {
        return Robolectric.buildActivity(AuthPhoneActivity.class).setup().get();
    }

    /**
     * Fills the phone, taps the request button and then types the code. A null code is read from
     * server.lastSms(phone), so the request click has to come before that read. A given code is
     * typed as it is, which lets a test force a wrong one.
     */
    private void check(AuthPhoneActivity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        click(activity.findViewById(R.id.btn_get_identify));
        ((EditText) activity.findViewById(R.id.et_identify)).setText(code == null ? server.lastSms(phone) : code);
        click(activity.findViewById(R.id.btn_bind));
    }

    @Test
    public void checkReloadsTheUserAndCloses() throws Exception {
        login("13900000001", "");
        // Stores the user parsed from the qxz/getUserInfo answer so the activity can prefill its
        // phone field, as the next assertion expects.
        MyApplication.getInstance().setUserBeen(JSON.parseObject(post("qxz/getUserInfo"), QxzUserResult.class).getData());
        AuthPhoneActivity activity = open();
        assertEquals("13900000001", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());

        // Binds a phone other than the logged-in one. Success must show the "verified, please
        // apply for withdrawal again" toast, finish the activity and put the new phone on the
        // stored user.
        check(activity, "13900000009", null);
        assertEquals("验证成功，请重新申请提现", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("13900000009", MyApplication.getInstance().getUserBeen().getPhone());
    }

    @Test
    public void wrongCodeStaysOpenWithTheServerMessage() throws Exception {
        login("13900000002", "");
        AuthPhoneActivity activity = open();
        // Uses a code that was never requested. The activity must show the server's "wrong
        // verification code" message and stay open, and no user is stored because none was set.
        check(activity, "13900000002", "999999x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(MyApplication.getInstance().getUserBeen());
    }

    @Test
    public void emptyPhoneOrNoTokenSendsNoCode() {
        // No login here. The first click, with an empty field, gets "please enter a correct phone
        // number". The second click, with a phone filled in, gets "please log in first", and no
        // SMS is recorded for that phone.
        AuthPhoneActivity activity = open();
        assertEquals("", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
        click(activity.findViewById(R.id.btn_get_identify));
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000003");
        click(activity.findViewById(R.id.btn_get_identify));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSms("13900000003"));
    }
}
