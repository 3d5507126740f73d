package com.evritro.dbs.me.edit;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritro.dbs.base.BaseActivity;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.JobResult;
import com.evritro.dbs.entity.result.UploadPortraitResult;
import com.evritro.dbs.entity.result.UserInfoResult;

/**
 * Edit profile screen. (skeleton: its issue fills it)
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

    void showEditNick() {
    }

    void setNick() {
    }

    void choseDatePicker() {
    }

    void choseSex() {
    }

    void choseJob() {
    }

    void choseEducation() {
    }

    void back() {
        finish();
    }

    void choseImg() {
    }

    @Override
    public void showUserEditView(UserInfoResult result) {
    }

    @Override
    public void showJobData(JobResult result) {
    }

    @Override
    public void showEducationInfo(String[] educationInfo) {
    }

    @Override
    public void showUploadPortraitResult(UploadPortraitResult result) {
    }

    @Override
    public void showSetEduResult(BaseResult result) {
    }

    @Override
    public void showSetJobResult(BaseResult result) {
    }

    @Override
    public void showSetSexResult(BaseResult result) {
    }

    @Override
    public void showSetBirthResult(BaseResult result) {
    }

    @Override
    public void showSetNickResult(BaseResult result) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
