/*
 * Opens WithdrawActivity through WithdrawActivity.start from a MainActivity and the intent that
 * call records. It then submits amount choices and checks the screen texts, the toasts, the
 * navigation and the withdraw info that post("qxz/getWithdrawInfo") returns. The phone check is
 * done directly with post calls: qxz/sendWithdrawSms first, then qxz/bindWithdrawPhone with the
 * last code sent. The activity takes no part in that check.
 */
package com.evritro.dbs.qxz.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evritro.dbs.MainActivity;
import com.evritro.dbs.R;
import com.evritro.dbs.StubTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WithdrawActivityTest extends StubTestCase {

    private static final String PHONE = "13800000001";

    /**
     * Builds the activity from the intent that start launched from MainActivity, so whatever start
     * put in that intent reaches it. idle() runs before returning, so the texts the tests read
     * come after the work queued during setup.
     */
    private WithdrawActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WithdrawActivity.start(main);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    private void checkPhone() throws Exception {
        post("qxz/sendWithdrawSms", "phone", PHONE, "ver", "1");
        post("qxz/bindWithdrawPhone", "phone", PHONE, "code", server.lastSms(PHONE));
    }

    /**
     * Checks the RadioGroup child at index choice and then taps the withdraw button. The tests
     * expect choice 0 to be an amount the 1.00 balance covers and choice 1 to be one it does not.
     */
    private void submit(WithdrawActivity activity, int choice) {
        click(((RadioGroup) activity.findViewById(R.id.rg_amount)).getChildAt(choice));
        click(activity.findViewById(R.id.btn_withdraw));
    }

    private JSONObject info() throws Exception {
        return JSON.parseObject(post("qxz/getWithdrawInfo")).getJSONObject("data");
    }

    private String text(WithdrawActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void checkedUserWithdrawsFromTheBalance() throws Exception {
        login(PHONE, "");
        checkPhone();
        WithdrawActivity activity = open();
        // A freshly logged-in user whose phone is checked is expected to show a 1.00 balance.
        // After choice 0 the balance reads 0.00, so that choice is exactly 1.00.
        assertEquals("可提现余额：1.00元", text(activity, R.id.tv_balance));
        assertEquals("请输入提现金额", text(activity, R.id.tv_tip));
        assertEquals("提现申请提交后1-3个工作日内到账", text(activity, R.id.tv_remark));

        submit(activity, 0);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("0.00", info().getString("balance"));
        assertEquals(1, info().getIntValue("withdrawCount"));
    }

    @Test
    public void uncheckedPhoneGoesToThePhoneCheckAndTooMuchIsRefused() throws Exception {
        login(PHONE, "");
        WithdrawActivity activity = open();
        // Without the phone check, a submit is expected to start AuthPhoneActivity instead of
        // finishing. The check is then done outside the activity, and the same screen is reused
        // for a second submit.
        submit(activity, 0);
        assertEquals(AuthPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        checkPhone();
        // Choice 1 exceeds the balance, so the "insufficient balance" toast shows, the activity
        // stays open and withdrawCount remains 0.
        submit(activity, 1);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, info().getIntValue("withdrawCount"));
    }
}
