/*
 * Edit profile screen that loads the current values through EditUserPresent and sends one field
 * change at a time. Each change builds a JSON request from a BaseRequest, which brings the static
 * token through its getter, adds one extra key, and remembers the value in mPending. When the
 * matching show-result callback gets an answer that ResultUtil.checkCode accepts, that pending
 * value is written into its text view. Sex comes from a fixed list, education and job lists from
 * the presenter, birth from a date picker, and the head from a picked image sent as Base64.
 */
package com.evritro.dbs.me.edit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evritro.dbs.R;
import com.evritro.dbs.base.BaseActivity;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.JobResult;
import com.evritro.dbs.entity.result.UploadPortraitResult;
import com.evritro.dbs.entity.result.UserInfoResult;
import com.evritro.dbs.utils.ResultUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Calendar;

import okio.BufferedSource;
import okio.Okio;

/**
 * Edit profile screen: shows the user's head, nick, sex, birth, education and job and sends each
 * change to the server; a text changes only when the server accepts the new value.
 */
public class EditUserActivity extends BaseActivity implements IEditView {

    TextView mtvTitle;
    ImageView mivHead;
    TextView mtvNick;
    ImageView mivNick;
    EditText metNick;
    TextView mtvSubmitNick;
    TextView mtvChoseSex;
    TextView mtvChoseAge;
    TextView mtvChoseEducation;
    TextView mtvChoseJob;

    /**
     * Created and attached in onCreate and detached in onDestroy; every server call goes through
     * it.
     */
    EditUserPresent mPresent;
    // The value last sent, applied to its text when the server accepts it.
    String mPending;
    /**
     * Set from the loaded profile, then replaced by the address an accepted upload returns.
     */
    String mHeadUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);
        mtvTitle.setText("编辑资料");
        mPresent = new EditUserPresent();
        // Attached before the first request, since the presenter's view is null until attachView.
        mPresent.attachView(this);
        // The first request carries only the token, as a bare BaseRequest serialized to JSON.
        mPresent.getUserEditInfoData(JSON.toJSONString(new BaseRequest()));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EditUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops the view and unsubscribes running requests, so no answer reaches the
        // destroyed screen.
        mPresent.detachView();
    }

    /**
     * Builds a request body: the BaseRequest as a fastjson JSONObject with one key set to value.
     * For example, request("sex", "男") gives the token field plus "sex":"男" and leaves mPending at
     * "男". mPending keeps only the latest value sent.
     */
    private String request(String key, String value) {
        mPending = value;
        // JSON.toJSON reads the bean's getters, so the token comes from getToken, and a bean
        // converts to a JSONObject, which makes the cast hold.
        JSONObject request = (JSONObject) JSON.toJSON(new BaseRequest());
        request.put(key, value);
        return request.toJSONString();
    }

    /**
     * Shows items as a list dialog. The tapped entry becomes the value under key, and key decides
     * which presenter call sends it.
     */
    private void choose(final String[] items, final String key) {
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String request = request(key, items[which]);
                // Only sex and edu are matched, so any other key, such as careers from
                // showJobData, goes to setJob.
                switch (key) {
                    case "sex": mPresent.setSex(request); break;
                    case "edu": mPresent.setEducation(request); break;
                    default: mPresent.setJob(request);
                }
            }
        }).show();
    }

    void showEditNick() {
        findViewById(R.id.lay_edit_nick).setVisibility(View.VISIBLE);
    }

    /**
     * The input is trimmed. An empty result only shows a toast and sends nothing, leaving mPending
     * as it was.
     */
    void setNick() {
        String nick = metNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("请输入昵称");
            return;
        }
        mPresent.setNick(request("nick", nick));
    }

    /**
     * The picker opens on today's date.
     */
    void choseDatePicker() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months run from 0 to 11, hence month + 1. For example, year 1995,
                // month 2, day 4 gives 1995-03-04.
                mPresent.setBirth(request("birth", String.format("%d-%02d-%02d", year, month + 1, day)));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    void choseSex() {
        choose(new String[]{"男", "女"}, "sex");
    }

    void choseJob() {
        // The list arrives later in showJobData, which opens the chooser.
        mPresent.getJobData();
    }

    void choseEducation() {
        // The list arrives later in showEducationInfo, which opens the chooser.
        mPresent.getEducationData();
    }

    void back() {
        finish();
    }

    void choseImg() {
        // Request code 1 is the only one this screen starts, so onActivityResult acts on any OK
        // result.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without reading anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Reads the whole picked file into memory, and try-with-resources closes the source even
        // when the read fails.
        try (BufferedSource source = Okio.buffer(Okio.source(getContentResolver().openInputStream(data.getData())))) {
            byte[] bytes = source.readByteArray();
            // The preview shows the picked bytes before the upload answers, while mHeadUrl changes
            // only when the upload succeeds.
            mivHead.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            // NO_WRAP keeps the Base64 text on one line, with no newlines inside the form field.
            mPresent.uploadPortrait(request("img", Base64.encodeToString(bytes, Base64.NO_WRAP)));
        } catch (IOException e) {
            // A read failure shows the network error toast and uploads nothing.
            showError();
        }
    }

    @Override
    public void showUserEditView(UserInfoResult result) {
        // checkCode decides from the answer's code, and nothing is shown when it refuses.
        if (ResultUtil.checkCode(this, result)) {
            UserInfoResult.Data data = result.getData();
            mHeadUrl = data.getHeadImg();
            // Picasso rejects an empty path, so an empty address keeps the current image instead
            // of being loaded.
            if (!TextUtils.isEmpty(mHeadUrl)) {
                Picasso.with(this).load(mHeadUrl).into(mivHead);
            }
            mtvNick.setText(data.getNick());
            mtvChoseSex.setText(data.getSex());
            mtvChoseAge.setText(data.getBirth());
            mtvChoseEducation.setText(data.getEdu());
            mtvChoseJob.setText(data.getCareers());
        }
    }

    @Override
    public void showJobData(JobResult result) {
        // Turns the job list into an array for choose, with key careers so that the default branch
        // calls setJob.
        choose(result.getData().toArray(new String[0]), "careers");
    }

    @Override
    public void showEducationInfo(String[] educationInfo) {
        choose(educationInfo, "edu");
    }

    @Override
    public void showUploadPortraitResult(UploadPortraitResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // Keeps the server's address for the new head, while the preview already shows the
            // picked image.
            mHeadUrl = result.getData();
        }
    }

    @Override
    public void showSetEduResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // mPending holds the option chosen in the education dialog.
            mtvChoseEducation.setText(mPending);
        }
    }

    @Override
    public void showSetJobResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            mtvChoseJob.setText(mPending);
        }
    }

    @Override
    public void showSetSexResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            mtvChoseSex.setText(mPending);
        }
    }

    @Override
    public void showSetBirthResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            mtvChoseAge.setText(mPending);
        }
    }

    @Override
    public void showSetNickResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            mtvNick.setText(mPending);
            // The nick editor hides only after the server accepts, so a refused nick stays
            // editable.
            findViewById(R.id.lay_edit_nick).setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
