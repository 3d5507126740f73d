/*
 * Checks the disciple detail page inside the main activity against a small invite tree built on
 * the stub server. The tree has a master, one disciple made valid by binding a withdraw phone who
 * has his own valid disciple, and one new disciple. The tests cover the shown figures, the invite
 * code and the three QR codes that carry it, the records list, copying and saving images,
 * switching the share body, and the level rule panel.
 */
package com.evritro.dbs.qxz.desc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.MainActivity;
import com.evritro.dbs.R;
import com.evritro.dbs.StubTestCase;
import com.evritro.dbs.base.Constant;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DescDetailFragmentTest extends StubTestCase {

    private MainActivity mActivity;

    /**
     * Logs the phone in under the given inviter. When valid is set, it also binds a withdraw phone
     * with the SMS code the stub sent, which the figures below count as a valid disciple. Returns
     * the new user's invite code.
     */
    private String register(String phone, String inviter, boolean valid) throws Exception {
        login(phone, inviter);
        if (valid) {
            post("qxz/sendWithdrawSms", "phone", phone, "ver", "2");
            post("qxz/bindWithdrawPhone", "phone", phone, "code", server.lastSms(phone));
        }
        return JSON.parseObject(post("qxz/getUserInfo")).getJSONObject("data").getString("inviteCode");
    }

    /** A master with a valid and a new disciple, the valid one with a valid disciple; opens his disciple page. */
    private String open() throws Exception {
        String master = register("13800000000", "", false);
        // The inner call runs first and makes the master's first disciple, whose code then invites
        // that disciple's own disciple.
        register("13800000002", register("13800000001", master, true), true);
        register("13800000003", master, false);
        // Logs back in as the master so the page shows his figures.
        login("13800000000", "");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        mActivity.showDescDetail();
        idle();
        return master;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View view(int id) {
        return mActivity.findViewById(id);
    }

    @Test
    public void showsTheFiguresCodeQrCodesAndRecords() throws Exception {
        String code = open();
        int[] ids = {R.id.tv_valid_desc_count, R.id.tv_total_desc_count, R.id.tv_desc_desc_count, R.id.tv_today_desc_num,
                R.id.tv_income_from_desc, R.id.tv_income_from_desc_desc, R.id.tv_desc_income, R.id.tv_total_desc_income,
                R.id.tv_share_money, R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.tv_code, R.id.tv_share_type_4_code};
        String[] shown = new String[ids.length];
        for (int i = 0; i < ids.length; i++) shown[i] = text(mActivity.getWindow().getDecorView(), ids[i]);
        // Expected values for that tree: one valid disciple out of two direct ones and one
        // indirect disciple, with the code shown both as text and on the share card.
        assertArrayEquals(new String[]{"1", "2", "1", "2", "1.00", "0.50", "1.50", "1.50", "1.50", "Lv1",
                "每个有效徒弟奖励1.00元", code, code}, shown);

        for (int id : new int[]{R.id.iv_code, R.id.iv_share_type_4_code_one, R.id.iv_share_type_4_code_two}) {
            // Each QR image is read back pixel by pixel with ZXing and must decode to the stub's
            // invite address carrying the code.
            Bitmap qr = ((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap();
            int w = qr.getWidth(), h = qr.getHeight();
            int[] px = new int[w * h];
            qr.getPixels(px, 0, w, 0, 0, w, h);
            assertEquals(server.baseUrl() + "invite?code=" + code, new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText());
        }

        // The list holds only the two direct disciples, and the one registered last comes first
        // here.
        ViewGroup rows = (ViewGroup) view(R.id.rcy_doc);
        assertEquals(2, rows.getChildCount());
        assertEquals("用户0003 未激活", text(rows.getChildAt(0), R.id.tv_nick) + " " + text(rows.getChildAt(0), R.id.tv_valid));
        assertEquals("用户0001 有效", text(rows.getChildAt(1), R.id.tv_nick) + " " + text(rows.getChildAt(1), R.id.tv_valid));
    }

    @Test
    public void copiesTheCodeAndSavesImages() throws Exception {
        String code = open();
        click(view(R.id.lay_copy_code));
        ClipboardManager clipboard = mActivity.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        // the shadow resolver numbers inserts from 1; the gallery's bytes land in these streams
        ByteArrayOutputStream qr = new ByteArrayOutputStream(), body = new ByteArrayOutputStream();
        shadowOf(mActivity.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), qr);
        shadowOf(mActivity.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), body);
        click(view(R.id.lay_share_qr_one));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        click(view(R.id.tv_save_share_type_2));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Non-empty streams show that each save actually wrote image bytes through the resolver,
        // not only that the toast appeared.
        assertTrue(qr.size() > 0 && body.size() > 0);
    }

    @Test
    public void shareButtonsSwitchTheShareBody() throws Exception {
        open();
        ViewGroup body = (ViewGroup) view(R.id.lay_share_body);
        // Each row lists a button and the expected visibility of the body's first four children:
        // button 2 shows the first two, and button 4 shows the last two.
        for (int[] c : new int[][]{{R.id.btn_share_2, 1, 1, 0, 0}, {R.id.btn_share_4, 0, 0, 1, 1}}) {
            click(view(c[0]));
            for (int i = 0; i < 4; i++) {
                assertEquals(c[i + 1] == 1 ? View.VISIBLE : View.GONE, body.getChildAt(i).getVisibility());
            }
        }
    }

    @Test
    public void levelShowsTheRulesAndScrollsToThem() throws Exception {
        open();
        View rule = view(R.id.tv_rule_detail);
        assertEquals(View.GONE, rule.getVisibility());
        click(view(R.id.tv_level));
        assertTrue(((CheckBox) view(R.id.cb_show_rule)).isChecked());
        assertTrue(rule.isShown());
        assertEquals(Constant.DESC_INTRO, text(rule.getRootView(), R.id.tv_rule_detail));
        // A positive top rules out both values being 0, so the scroll check proves the view really
        // moved to the rules.
        assertTrue(rule.getTop() > 0);
        assertEquals(rule.getTop(), view(R.id.sv_content).getScrollY());
    }
}
