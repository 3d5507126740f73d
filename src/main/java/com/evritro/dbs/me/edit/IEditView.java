/*
 * Callbacks through which EditUserPresent hands the edit screen its data: the loaded profile, the
 * job and education choices, and the outcome of each profile update.
 */
package com.evritro.dbs.me.edit;

import android.content.Context;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.JobResult;
import com.evritro.dbs.entity.result.UploadPortraitResult;
import com.evritro.dbs.entity.result.UserInfoResult;

public interface IEditView extends IBaseView {

    //展示用户编辑信息界面
    void showUserEditView(UserInfoResult result);

    //展示职业信息
    void showJobData(JobResult result);

    //显示教育程度信息
    void showEducationInfo(String[] educationInfo);

    //以下为修改个人信息返回数据
    void showUploadPortraitResult(UploadPortraitResult result);

    /**
     * Each of these receives the fastjson-parsed reply to its matching update call, while
     * transport or parse failures go to showError instead.
     */
    void showSetEduResult(BaseResult result);

    void showSetJobResult(BaseResult result);

    void showSetSexResult(BaseResult result);

    void showSetBirthResult(BaseResult result);

    void showSetNickResult(BaseResult result);
    //以上为修改个人信息的返回数据

    Context getContext();
}
