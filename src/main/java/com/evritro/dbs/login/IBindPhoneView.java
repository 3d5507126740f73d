/*
 * Callbacks BindPhonePresent uses to hand parsed SMS-send and bind responses back to the screen.
 */
package com.evritro.dbs.login;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.LoginResult;

public interface IBindPhoneView extends IBaseView{

    /**
     * 获取短信验证码结果
     */
    void showSmsIdentifyResult(BaseResult result);

    /**
     * 绑定
     */
    void showBindV2Result(LoginResult result);
}
