/*
 * View contract with two callbacks on top of IBaseView, one taking a WithdrawAppInfoResult and one
 * a BaseResult.
 */
package com.evritro.dbs.qxz.withdraw;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.WithdrawAppInfoResult;

public interface IWithDrawView extends IBaseView {
    void showWithdrawAppResult(WithdrawAppInfoResult result);

    void showWithDrawResult(BaseResult result);
}
