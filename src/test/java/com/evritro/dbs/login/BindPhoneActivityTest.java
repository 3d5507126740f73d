/*
 * Drives the phone-binding screen against the stub server by typing into its fields and clicking
 * its buttons. It then checks toasts, whether the activity finishes, and the token kept both in
 * preferences and in BaseRequest. Other tests cover blank input, the QQ row driven by Constant
 * values, and the password visibility toggle.
 */
package com.evritro.dbs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritro.dbs.R;
import com.evritro.dbs.StubTestCase;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.sp.RequestSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BindPhoneActivityTest extends StubTestCase {

    /**
     * Idling after setup lets the requests started during creation deliver their answers before
     * the test reads the screen.
     */
    private BindPhoneActivity open() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void type(BindPhoneActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void bind(BindPhoneActivity activity, String phone, String code) {
        type(activity, R.id.et_phone, phone);
        click(activity.findViewById(R.id.btn_get_identify));
        type(activity, R.id.et_password, "secret");
        // A null code means use whatever code the stub last sent to this phone, so the bind
        // succeeds; the get-code click must come first for that SMS to exist.
        type(activity, R.id.et_identify, code == null ? server.lastSms(phone) : code);
        click(activity.findViewById(R.id.btn_bind));
    }

    @Test
    public void bindStoresTokenAndCloses() {
        BindPhoneActivity activity = open();
        bind(activity, "13800000001", null);
        assertTrue(activity.isFinishing());
        assertNotNull(RequestSp.getToken());
        String token = RequestSp.getToken();
        assertEquals(token, BaseRequest.token);
        // Clearing the static token and rerunning the application's onCreate shows the token comes
        // back from preferences, not merely from the field.
        BaseRequest.token = null;
        MyApplication.getInstance().onCreate();
        assertEquals(token, BaseRequest.token);

        // A second phone bound on a fresh screen must replace the stored token rather than keep
        // the first one.
        BindPhoneActivity again = open();
        bind(again, "13800000002", null);
        assertTrue(again.isFinishing());
        assertNotEquals(token, RequestSp.getToken());
    }

    @Test
    public void wrongCodeKeepsTheScreenWithTheServerMessage() {
        BindPhoneActivity activity = open();
        // A made-up code the stub rejects; the screen stays open, shows the server's message, and
        // stores no token.
        bind(activity, "13800000003", "000000x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(RequestSp.getToken());
    }

    @Test
    public void emptyPhoneSendsNothing() {
        BindPhoneActivity activity = open();
        click(activity.findViewById(R.id.btn_get_identify));
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        // A phone of one space must be refused at bind time with the please-input-phone text even
        // though password and code are filled, and the screen must stay open.
        type(activity, R.id.et_phone, " ");
        type(activity, R.id.et_password, "secret");
        type(activity, R.id.et_identify, "123456");
        click(activity.findViewById(R.id.btn_bind));
        assertEquals(activity.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void qqRowFollowsTheConfig() {
        BindPhoneActivity activity = open();
        TextView qq = activity.findViewById(R.id.tv_add_qq);
        assertEquals(View.VISIBLE, qq.getVisibility());
        assertEquals(Constant.SERVICE_QQ.getQqTips() + Constant.SERVICE_QQ.getQqNumber(), qq.getText().toString());
        click(activity.findViewById(R.id.lay_add_qq));
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertTrue(join.getDataString().endsWith("k%3D" + Constant.SERVICE_QQ.getQqKeyAndroid()));

        // Setting the flag to the string false and then opening a new screen hides the row, so the
        // flag is read when the screen is created.
        Constant.IS_SHOW_LOGIN_QQ = "false";
        assertEquals(View.GONE, open().findViewById(R.id.lay_add_qq).getVisibility());
    }

    @Test
    public void passwordToggleShowsAndHides() {
        BindPhoneActivity activity = open();
        EditText password = activity.findViewById(R.id.et_password);
        TextView toggle = activity.findViewById(R.id.tv_show_password);
        click(toggle);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT, password.getInputType());
        assertEquals("隐藏密码", toggle.getText().toString());
        click(toggle);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, password.getInputType());
    }
}
