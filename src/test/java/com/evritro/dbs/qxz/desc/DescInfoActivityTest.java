/*
 * Opens the disciple list activity under a master with two disciples, one made valid with a
 * withdraw phone, and checks the list and counts. Without a login, the failed answer leaves the
 * list empty and the count at 0.
 */
package com.evritro.dbs.qxz.desc;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.R;
import com.evritro.dbs.StubTestCase;
import com.evritro.dbs.entity.request.BaseRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DescInfoActivityTest extends StubTestCase {

    private DescInfoActivity open() {
        DescInfoActivity activity = Robolectric.buildActivity(DescInfoActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(DescInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDisciplesAndTheirCounts() throws Exception {
        String master = login("13700000001", "");
        String code = JSON.parseObject(post("qxz/getUserInfo")).getJSONObject("data").getString("inviteCode");
        login("13700000002", code);
        post("qxz/sendWithdrawSms", "phone", "13700000002", "ver", "1");
        post("qxz/bindWithdrawPhone", "phone", "13700000002", "code", server.lastSms("13700000002"));
        login("13700000003", code);
        // Restores the master's token, since each login call replaced it with the latest user's.
        BaseRequest.token = master;

        DescInfoActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recy_record);
        assertEquals(2, list.getAdapter().getItemCount());
        // Two adapter items and two child views mean both rows were laid out, not only counted.
        assertEquals(2, list.getChildCount());
        assertEquals("2", text(activity, R.id.tv_total_desc_count));
        assertEquals("1", text(activity, R.id.tv_valid_desc_count));
        // Row 0 is the disciple registered last.
        assertEquals("用户0003", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void aFailedAnswerChangesNothing() {
        DescInfoActivity activity = open();
        // No login was made, so the stub refuses with the not-logged-in message and the screen
        // keeps its empty defaults.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recy_record)).getAdapter().getItemCount());
        assertEquals("0", text(activity, R.id.tv_total_desc_count));
    }
}
