package com.evritro.dbs.qxz.me;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.FloatIconResult;
import com.evritro.dbs.entity.result.MainNotificationResult;
import com.evritro.dbs.entity.result.QxzUserResult;

/**
 * What MePresent hands back: the user, the config's float icon switch, the icon and the notices.
 */
public interface IMeView extends IBaseView {

    void getUserInfo(QxzUserResult result);

    void showFloatIcon(String result);

    void showFloatIconInfoResult(FloatIconResult result);

    void showNotificationView(MainNotificationResult result);
}
