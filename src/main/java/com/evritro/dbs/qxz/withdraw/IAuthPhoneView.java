/*
 * Callbacks through which AuthPhonePresent returns the SMS-send and phone-bind replies to the
 * screen.
 */
package com.evritro.dbs.qxz.withdraw;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.BaseResult;

public interface IAuthPhoneView extends IBaseView {
    void showSmsIdentifyResult(BaseResult result);

    void showAuthPhoneResult(BaseResult result);
}
