/*
 * Persists one token string in a private preferences file reached through the application
 * singleton, so it survives restarts. setToken writes asynchronously via apply, and getToken
 * returns null until something is stored.
 */
package com.evritro.dbs.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritro.dbs.application.MyApplication;

/**
 * Keeps the login token in SharedPreferences.
 */
public class RequestSp {

    private static final String NAME = "request";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        getSp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        return getSp().getString(KEY_TOKEN, null);
    }
}
