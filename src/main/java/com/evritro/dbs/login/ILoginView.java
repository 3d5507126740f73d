/*
 * View contract for a login screen receiving one parsed login response.
 */
package com.evritro.dbs.login;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.LoginResult;

public interface ILoginView extends IBaseView{

    void showLoginResult(LoginResult result);

}
