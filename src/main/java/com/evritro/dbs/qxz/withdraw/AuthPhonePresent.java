/*
 * Runs the two network calls of the phone-verification screen: sending an SMS code and binding the
 * phone. Each method shows the loading view and builds a Retrofit client on the shared
 * OkHttpClient. It converts the request JSON into a string map for QxzServiceApi and subscribes on
 * the io scheduler, with results delivered on the main thread. Responses are read as raw text,
 * parsed with fastjson and handed to the attached IAuthPhoneView; read or parse failures become
 * showError. Each subscription is registered through addSubscription.
 */
package com.evritro.dbs.qxz.withdraw;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.dbs.api.QxzServiceApi;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.base.BasePresent;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.base.RXCallBack;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.LoginResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthPhonePresent extends BasePresent<IAuthPhoneView> {
    /**
     * Expects a view to be attached, since getView() is used without a null check before the
     * request starts.
     */
    void getSmsIdentify(String json) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi api = retrofit.create(QxzServiceApi.class);
        // The anonymous TypeReference subclass keeps the generic Map<String, String> type for
        // fastjson, so the request fields become a flat string map.
        Map<String, String> params = JSONObject.parseObject(json,
                new TypeReference<Map<String, String>>() {
                });
        Observable<ResponseBody> observable = api.sendWithdrawSms(params);
        // Network work runs on Schedulers.io(); the callbacks touch the view, so they are moved to
        // the main thread.
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The view may have been detached while the request was in flight, so
                        // every callback checks before using it.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        if (getView() == null) return;
                        try {
                            // string() consumes the body, so it is read once and then parsed.
                            String jsonData = body.string();
                            Log.i("devlog", "onNext :" + jsonData);
                            BaseResult result = JSON.parseObject(jsonData, BaseResult.class);
                            getView().showSmsIdentifyResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("devlog", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Same flow as getSmsIdentify, but against bindWithdrawPhone, with the reply parsed as a
     * LoginResult.
     */
    void authPhone(String json) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi api = retrofit.create(QxzServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(json,
                new TypeReference<Map<String, String>>() {
                });
        Observable<ResponseBody> observable = api.bindWithdrawPhone(params);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        if (getView() == null) return;
                        try {
                            String jsonData = body.string();
                            Log.i("devlog", "auth phone:" + jsonData);
                            // The LoginResult goes through the BaseResult-typed callback, so the
                            // view receives it as a BaseResult.
                            LoginResult result = JSON.parseObject(jsonData, LoginResult.class);
                            getView().showAuthPhoneResult(result);
                        } catch (Exception e) {
                            Log.i("devlog", "bind onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                }));
    }
}
