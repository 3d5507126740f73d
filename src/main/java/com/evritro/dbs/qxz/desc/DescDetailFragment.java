/*
 * Shows the disciple page. On creation it asks DescInfoPresent for the info, and showDescInfo
 * fills in the counts, incomes, level, invite code and record list. It also draws one QR bitmap
 * from the invite URL and sets it on three image views. The URL kept from that answer feeds the
 * two text shares. The image share and the save both draw mShareBody as it stands, after
 * goShareType has picked which of its children are visible. The record list is one ArrayList
 * shared with DescInfoRecordAdapter and refilled in place on each answer.
 */
package com.evritro.dbs.qxz.desc;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.R;
import com.evritro.dbs.base.BaseFragment;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.entity.been.DescInfoItemBeen;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.result.DescInfoResult;
import com.evritro.dbs.utils.ResultUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * The disciple page: the disciple figures and records, the invite code with its QR codes, and the
 * ways to share them.
 */
public class DescDetailFragment extends BaseFragment implements IDescInfoView {

    // Share type n (btn_share_n) shows the children of lay_share_body whose bit is set in
    // SHARE_TYPES[n - 1]: bit 0 the label, 1 the money, 2 the invite code, 3 the QR code.
    private static final int[] SHARE_TYPES = {0b1011, 0b0011, 0b1000, 0b1100, 0b1111};

    NestedScrollView mSV;
    TextView mtvValidDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvDescIncome;
    TextView mtvIncomeFromDesc;
    TextView mtvIncomeFromDescDesc;
    TextView mtvTodayDescNum;
    TextView mtvCode;
    RecyclerView mRecyDoc;
    TextView mtvLevel;
    TextView mtvAwardPerValidTip;
    TextView mtvShareMoney;
    View mShareBody;
    TextView mtvTotalDescIncome;
    TextView mtvShareType4Code;
    ImageView mivCode;
    ImageView mivShareType4CodeOne;
    ImageView mivShareType4CodeTwo;
    CheckBox mCbRule;
    TextView mtvRuleDetail;

    /**
     * The adapter keeps this very list, so showDescInfo clears and refills it rather than
     * replacing it.
     */
    DescInfoRecordAdapter mAdapter;
    List<DescInfoItemBeen> mDatas;
    DescInfoPresent mPresent;
    /**
     * Invite link from the last accepted answer; it stays null until showDescInfo sets it, and
     * both text shares append it.
     */
    String mInviteUrl;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Ticking the rule box shows the rule text and unticking hides it; goLevel relies on this
        // listener to reveal the text before it scrolls.
        mCbRule.setOnCheckedChangeListener((button, checked) -> mtvRuleDetail.setVisibility(checked ? View.VISIBLE : View.GONE));
        // The list and adapter exist before the request goes out, so showDescInfo finds them
        // whenever the answer arrives.
        mDatas = new ArrayList<>();
        mAdapter = new DescInfoRecordAdapter(getActivity(), mDatas);
        mRecyDoc.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyDoc.setAdapter(mAdapter);
        mPresent = new DescInfoPresent();
        mPresent.attachView(this);
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
        return view;
    }

    @Override
    public void onDestroyView() {
        mPresent.detachView();
        super.onDestroyView();
        mUnbinder.unbind();
    }

    void goLevel() {
        mCbRule.setChecked(true);
        // The scroll is posted so it runs after the layout pass that the newly visible rule text
        // requests; before that pass, getTop may not yet give the text's place.
        mSV.post(() -> mSV.smoothScrollTo(0, mtvRuleDetail.getTop()));
    }

    void goDescInfo() {
        DescInfoActivity.start(getActivity());
    }

    void goShareByAD() {
        // Shares the share body as a picture: it is first saved in the gallery, and the Uri that
        // comes back goes in EXTRA_STREAM.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, saveImage(mShareBody));
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    void goIncomeInfo() {
        new AlertDialog.Builder(getActivity())
                .setTitle("收益说明")
                .setMessage(Constant.EARN_SHARE_FROM_DESC + "\n" + Constant.EARN_SHARE_FROM_SUBDESC + "\n" + Constant.EARN_SHARE_TOTAL)
                .setPositiveButton("知道了", null)
                .show();
    }

    void shareNormal() {
        // Text share: the two price lines joined by a comma, then the invite code as currently
        // shown, then the invite link, each on its own line.
        shareText(Constant.SHARE_FOR_USER_PRICE_TEXT + "，" + Constant.SHARE_FOR_USER_RATIO_TEXT
                + "\n邀请码：" + mtvCode.getText() + "\n" + mInviteUrl);
    }

    void shareIncome() {
        // The total is read from its TextView, so the text carries whatever the last accepted
        // answer put there.
        shareText("我通过收徒已赚取" + mtvTotalDescIncome.getText() + "元，" + Constant.EARN_SHARE_TOTAL + "\n" + mInviteUrl);
    }

    void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("邀请码", mtvCode.getText()));
        showToast("邀请码已复制");
    }

    void saveBitmap(View view) {
        // Any view can be saved; the toast depends only on whether the gallery insert gave back a
        // Uri.
        showToast(saveImage(view) != null ? "图片已保存到相册" : "保存失败");
    }

    void goShareType(View view) {
        // The tapped button's position among its siblings picks the mask, so the first button
        // takes SHARE_TYPES[0]. Example: the fourth button gives 0b1100, which hides children 0
        // and 1 and shows 2 and 3; any child past index 3 reads bit 0 and is hidden too.
        int parts = SHARE_TYPES[((ViewGroup) view.getParent()).indexOfChild(view)];
        ViewGroup body = (ViewGroup) mShareBody;
        for (int i = 0; i < body.getChildCount(); i++) {
            body.getChildAt(i).setVisibility((parts >> i & 1) == 1 ? View.VISIBLE : View.GONE);
        }
    }

    void saveShareType2() {
        // Saves the share body with whatever parts goShareType last left visible.
        saveBitmap(mShareBody);
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // Nothing on the page changes unless ResultUtil.checkCode accepts the answer.
        if (ResultUtil.checkCode(getActivity(), result)) {
            DescInfoResult.Data data = result.getData();
            // The shared list is refilled in place; an answer with no items leaves it empty rather
            // than keeping the old rows.
            mDatas.clear();
            if (data.getItems() != null) {
                mDatas.addAll(data.getItems());
            }
            mAdapter.notifyDataSetChanged();

            // Appending "" makes each figure a String, so it is shown as text.
            mtvValidDescCount.setText(data.getValidDesc() + "");
            mtvTotalDescCount.setText(data.getTotalDesc() + "");
            mtvDescDescCount.setText(data.getDescDescCount() + "");
            mtvTodayDescNum.setText(data.getTodayDescNum() + "");
            mtvDescIncome.setText(data.getDescIncome());
            mtvIncomeFromDesc.setText(data.getIncomeFromDesc());
            mtvIncomeFromDescDesc.setText(data.getIncomeFromDescDesc());
            mtvTotalDescIncome.setText(data.getTotalDescIncome());
            // The money line in the share body shows the same total income as the page.
            mtvShareMoney.setText(data.getTotalDescIncome());
            mtvLevel.setText("Lv" + data.getLevel());
            mtvAwardPerValidTip.setText("每个有效徒弟奖励" + data.getAwardPerValid() + "元");
            mtvRuleDetail.setText(Constant.DESC_INTRO);
            mtvCode.setText(data.getInviteCode());
            // The invite code also goes into the share body, where share types with bit 2 show it.
            mtvShareType4Code.setText(data.getInviteCode());

            mInviteUrl = data.getInviteUrl();
            // One bitmap is drawn and reused by all three image views.
            Bitmap qrCode = qrCode(mInviteUrl);
            mivCode.setImageBitmap(qrCode);
            mivShareType4CodeOne.setImageBitmap(qrCode);
            mivShareType4CodeTwo.setImageBitmap(qrCode);
        }
    }

    /**
     * Encodes text as a 300 by 300 QR code and turns each module into a black or white ARGB pixel;
     * a WriterException yields null instead of a bitmap.
     */
    private static Bitmap qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // The size is read back from the matrix rather than assumed to be 300.
            int width = matrix.getWidth(), height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels run row by row: index i is column i % width and row i / width, so with
                // width 300, index 301 is column 1, row 1.
                pixels[i] = matrix.get(i % width, i / width) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /** Draws the view on a bitmap and saves it in the gallery; the image's Uri, null when it failed. */
    private Uri saveImage(View view) {
        // The view must already be laid out, because its current width and height size the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The title carries the current time in milliseconds, so saves made one after another get
        // different titles.
        String url = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "share" + System.currentTimeMillis(), null);
        return url == null ? null : Uri.parse(url);
    }

    private void shareText(String text) {
        // Both text shares go through one chooser, which leaves the target app to the user.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
