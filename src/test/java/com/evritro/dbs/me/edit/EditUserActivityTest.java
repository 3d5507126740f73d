/*
 * Tests the profile editor for a logged-in phone. Fields are changed through the screen's own rows
 * and dialogs, and texts are compared as a five-element array in nick, sex, birth, education, job
 * order. A fresh screen then shows what the server stored. Failed answers and picking and
 * uploading a head image are covered too.
 */
package com.evritro.dbs.me.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.R;
import com.evritro.dbs.StubTestCase;
import com.evritro.dbs.entity.request.BaseRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditUserActivityTest extends StubTestCase {

    /**
     * Builds a plain host activity only to capture the intent that EditUserActivity.start sends,
     * then builds the editor from that real launch intent.
     */
    private EditUserActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EditUserActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        EditUserActivity activity = Robolectric.buildActivity(EditUserActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String[] texts(EditUserActivity a) {
        return new String[]{a.mtvNick.getText().toString(), a.mtvChoseSex.getText().toString(),
                a.mtvChoseAge.getText().toString(), a.mtvChoseEducation.getText().toString(),
                a.mtvChoseJob.getText().toString()};
    }

    /** Sets every field through the screen: nick, sex, birth, education, job. */
    private static void change(EditUserActivity a, String nick, int sex, int edu, int job) {
        click(a.mtvNick);
        a.metNick.setText(nick);
        click(a.mtvSubmitNick);
        pick(a, R.id.lay_chose_sex, sex);
        click(a.findViewById(R.id.lay_chose_date));
        // The date row opens a DatePickerDialog. Setting the picker and pressing its positive
        // button mimics the user; month 0 is January, so the shown text is 1990-01-02.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getDatePicker().updateDate(1990, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        pick(a, R.id.lay_chose_edu, edu);
        pick(a, R.id.lay_chose_job, job);
    }

    private static void pick(Activity a, int row, int item) {
        click(a.findViewById(row));
        // Clicks the item at that index in the list dialog the row opened, so the resulting text
        // depends on the order of the screen's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void changesEveryFieldAndShowsTheServersValuesOnReopen() throws Exception {
        login("13800000001", "");
        EditUserActivity activity = open();
        assertEquals("用户0001", activity.mtvNick.getText().toString());
        assertEquals("编辑资料", activity.mtvTitle.getText().toString());
        // Indexes 1, 4, 4 give the texts in expected below; reordering those lists changes these
        // values.
        change(activity, "小明", 1, 4, 4);
        String[] expected = {"小明", "女", "1990-01-02", "大学本科", "程序员"};
        assertArrayEquals(expected, texts(activity));
        click(activity.findViewById(R.id.iv_back));
        assertEquals(true, activity.isFinishing());
        // A brand-new screen loads from the server, so matching texts prove each change was saved,
        // not just shown.
        assertArrayEquals(expected, texts(open()));
    }

    @Test
    public void emptyNickAndFailedAnswersKeepTheTexts() throws Exception {
        login("13800000002", "");
        EditUserActivity activity = open();
        String[] before = texts(activity);
        click(activity.mtvNick);
        // Whitespace alone counts as empty, so the nick is refused with a toast.
        activity.metNick.setText("  ");
        click(activity.mtvSubmitNick);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // An unknown token makes the stub answer each change with a not-logged-in failure, and the
        // texts must stay as they were.
        BaseRequest.token = "expired";
        change(activity, "小红", 0, 2, 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, texts(activity));
    }

    @Test
    public void pickedImageIsShownAndUploaded() throws Exception {
        login("13800000003", "");
        EditUserActivity activity = open();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 PNG is registered as the content the picker returns, so a width of 7 on the
        // head view proves the picked bytes were decoded.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        click(activity.findViewById(R.id.lay_chose_img));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals(7, ((BitmapDrawable) activity.mivHead.getDrawable()).getBitmap().getWidth());
        // The server's stored head URL must equal the one the screen kept, and fetching it must
        // return the exact PNG bytes, proving a byte-for-byte upload.
        String url = JSON.parseObject(post("user/getUserEditInfo")).getJSONObject("data").getString("headImg");
        assertEquals(url, activity.mHeadUrl);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(png.toByteArray(), served);
    }
}
