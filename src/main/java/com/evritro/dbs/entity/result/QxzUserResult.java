/*
 * Answer type whose data is a QxzUserBeen, null until set.
 */
package com.evritro.dbs.entity.result;

import com.evritro.dbs.entity.been.QxzUserBeen;

/**
 * The user info answer.
 */
public class QxzUserResult extends BaseResult {

    private QxzUserBeen data;

    public QxzUserBeen getData() {
        return data;
    }

    public void setData(QxzUserBeen data) {
        this.data = data;
    }
}
