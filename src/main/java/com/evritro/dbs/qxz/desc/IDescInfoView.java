package com.evritro.dbs.qxz.desc;

import com.evritro.dbs.base.IBaseView;
import com.evritro.dbs.entity.result.DescInfoResult;

/**
 * Receives the disciple info from DescInfoPresent.
 */
public interface IDescInfoView extends IBaseView {

    void showDescInfo(DescInfoResult result);
}
