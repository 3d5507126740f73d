/*
 * Exercises the me page shown by the main activity against the stub server. It covers the user's
 * figures and notices, the bind-phone row for a user without a phone, entering an inviter's code,
 * and the floating activity icon. Helpers read view texts, return the data URL of the view intent
 * a click started, and enter a code through the input dialog.
 */
package com.evritro.dbs.qxz.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.MainActivity;
import com.evritro.dbs.R;
import com.evritro.dbs.StubTestCase;
import com.evritro.dbs.entity.event.LoginEvent;
import com.evritro.dbs.login.BindPhoneActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MeFragmentTest extends StubTestCase {

    private MainActivity mActivity;

    private void launch() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private View view(int id) {
        return mActivity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Asserts that the click started a view intent before returning its data, so a wrong intent
     * type fails here rather than at the address comparison.
     */
    private String clickedUrl(int id) {
        click(view(id));
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private String inviteCode() throws Exception {
        return JSON.parseObject(post("qxz/getUserInfo")).getJSONObject("data").getString("inviteCode");
    }

    private void enterCode(String code) {
        click(view(R.id.lay_input_code));
        // The latest alert dialog is the one the row just opened; its custom view is the EditText
        // the code goes into.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void showsTheUsersFiguresAndTheNotices() throws Exception {
        // The first user invites the second and then logs back in, so the page shows one disciple
        // and no valid ones yet.
        login("13800000001", "");
        String code = inviteCode();
        login("13800000002", code);
        login("13800000001", "");
        launch();

        assertEquals("用户0001", text(R.id.tv_nick));
        assertEquals("13800000001", text(R.id.tv_phone));
        assertEquals(code, text(R.id.tv_shifu_ID));
        assertEquals("1.00", text(R.id.tv_balance));
        assertEquals("1.00", text(R.id.tv_today_earn));
        assertEquals("1", text(R.id.tv_total_desc_count));
        assertEquals("0", text(R.id.tv_valid_desc_count));
        assertEquals("Lv1", text(R.id.tv_share_level));
        assertEquals("1", text(R.id.tv_register_day));
        assertEquals("分享到微信群或朋友圈", text(R.id.tv_share_tips));
        assertEquals("好友阅读你就有收益", text(R.id.tv_invite_tips));
        assertEquals("加入QQ群：123456789", text(R.id.tv_add_qq));
        // A user who logged in by binding a phone gets no bind row, and the invite code row still
        // shows because no master was given.
        assertFalse(view(R.id.lay_bind_phone).isShown());
        assertTrue(view(R.id.lay_input_code).isShown());

        RecyclerView notices = (RecyclerView) view(R.id.rcy_notices);
        assertEquals(3, notices.getAdapter().getItemCount());
        assertTrue(((TextView) notices.getChildAt(0)).getText().toString().contains("新用户注册即得1元奖励"));
        ViewFlipper flipper = (ViewFlipper) view(R.id.view_flipper);
        assertEquals(3, flipper.getChildCount());
        assertEquals("新人福利", ((TextView) flipper.getCurrentView()).getText().toString());
        assertEquals("https://example.com/banner", clickedUrl(R.id.iv_qxz_me_ad));
        assertEquals("https://example.com/sign", clickedUrl(R.id.lay_sign_activity));

        click(view(R.id.lay_share_tips));
        // The share click starts a chooser; the actual share intent is its EXTRA_INTENT, and its
        // text must carry the user's invite code.
        Intent share = shadowOf(mActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void bindRowShowsUntilTheUserHasAPhone() throws Exception {
        // With no token the stub answers not logged in, so the bind row shows and the code row is
        // hidden.
        launch();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.lay_bind_phone).isShown());
        assertFalse(view(R.id.lay_input_code).isShown());
        click(view(R.id.lay_bind_phone));
        assertEquals(BindPhoneActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        login("13800000003", "");
        // Posting a LoginEvent after login must make the page reload with the new user without
        // recreating the activity.
        EventBus.getDefault().post(new LoginEvent());
        idle();
        assertEquals("13800000003", text(R.id.tv_phone));
        assertFalse(view(R.id.lay_bind_phone).isShown());
    }

    @Test
    public void inviteCodeRowGoesOnceAMasterIsSet() throws Exception {
        login("13800000001", "");
        String code = inviteCode();
        login("13800000002", "");
        String own = inviteCode();
        launch();

        // Three tries in order: whitespace is refused with a toast, the user's own code is refused
        // by the server and the row stays, and another user's code sets the master and hides the
        // row.
        enterCode(" ");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        enterCode(own);
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.lay_input_code).isShown());

        enterCode(code);
        assertFalse(view(R.id.lay_input_code).isShown());
        // The server confirms that the stored master equals the entered code.
        assertEquals(code, JSON.parseObject(post("qxz/getUserInfo")).getJSONObject("data").getString("master"));
    }

    @Test
    public void floatIconFollowsTheConfigSwitch() throws Exception {
        launch();
        View icon = view(R.id.view_share_activity);
        assertTrue(icon.isShown());
        assertEquals("https://example.com/activity", clickedUrl(R.id.iv_share_activity));
        // Closing hides the icon. showFloatIcon with the string false keeps it hidden, and true
        // shows it again even after it was closed.
        click(view(R.id.iv_share_activity_close));
        assertFalse(icon.isShown());

        MeFragment me = (MeFragment) mActivity.getFragmentManager().findFragmentById(R.id.fl_container);
        me.showFloatIcon("false");
        idle();
        assertFalse(icon.isShown());
        me.showFloatIcon("true");
        idle();
        assertTrue(icon.isShown());
    }
}
