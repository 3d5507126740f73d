/*
 * View contract for a password-reset screen receiving the parsed server result.
 */
package com.evritro.dbs.login;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.BaseResult;

public interface IResetPasswordView extends IBaseView{

    void showResetPasswordResult(BaseResult baseResult);
}
