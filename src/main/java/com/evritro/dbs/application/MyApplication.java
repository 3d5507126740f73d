package com.evritro.dbs.application;

import android.app.Application;

import com.evritro.dbs.entity.been.QxzUserBeen;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.sp.RequestSp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app: one shared OkHttpClient, the cached user, and the stored token loaded at start.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private OkHttpClient mOkHttpClient;
    private QxzUserBeen mUserBeen;
    // WeChat sign-in is not in this app, so no openId is ever set.
    private String mOpenId;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseRequest.token = RequestSp.getToken();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public QxzUserBeen getUserBeen() {
        return mUserBeen;
    }

    public void setUserBeen(QxzUserBeen userBeen) {
        mUserBeen = userBeen;
    }
}
