/*
 * Treats a result as successful only when its code equals 200. A null result fails silently; any
 * other code fails and toasts the server's message when that message is non-empty.
 */
package com.evritro.dbs.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evritro.dbs.entity.result.BaseResult;

/**
 * Tells a server answer's success; a failure shows the server's message.
 */
public class ResultUtil {

    public static final int SUCCESS_CODE = 200;

    public static boolean checkCode(Context context, BaseResult result) {
        if (result == null) {
            return false;
        }
        if (result.getCode() == SUCCESS_CODE) {
            return true;
        }
        if (!TextUtils.isEmpty(result.getMsg())) {
            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
