/*
 * Sends the two network calls of the phone-binding screen. Each call builds a Retrofit client from
 * Constant.Base_Url and the application's OkHttpClient, and turns the JSON request string into a
 * Map<String, String> body. Work runs on the io scheduler and results are delivered on the main
 * thread. Response bodies are parsed with fastjson into the result type handed back through
 * IBindPhoneView. Every callback returns early once the view is detached; loading is shown before
 * the call and dismissed on completion.
 */
package com.evritro.dbs.login;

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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhonePresent extends BasePresent<IBindPhoneView>{

    /**
     * The argument must be a JSON object string, such as the serialized SendSmsRequest, because it
     * is parsed into a flat string map.
     */
    void getSmsIdentify(String request) {
        // getView() is used unchecked here, so the call must come from an attached view.
        getView().showLoadingView();
        addSubscription(
                new Retrofit.Builder()
                        .baseUrl(Constant.Base_Url)
                        .client(MyApplication.getInstance().getOkHttpClient())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build()
                        .create(QxzServiceApi.class)
                        .sendWechatSms(JSONObject.parseObject(request, new TypeReference<Map<String, String>>() {
                        }))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RXCallBack<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if(null == getView()) {
                                    return;
                                }
                                getView().dismissLoadingView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(null == getView()) {
                                    return;
                                }
                                // In RxJava onCompleted does not follow onError, so this path ends
                                // with showError alone.
                                super.onError(e);
                                getView().showError();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if(null == getView()) {
                                    return;
                                }
                                // Reading the body can throw IOException and parsing can fail;
                                // both end in showError instead of a crash.
                                try {
                                    String result = responseBody.string();
                                    Log.i("gao", "onNext :" + result);
                                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                                    getView().showSmsIdentifyResult(baseResult);
                                } catch (Exception e) {
                                    getView().showError();
                                    Log.i("gao", "onNext Exception:" + e.toString());
                                }
                            }
                        })
        );
    }

    /**
     * Same pipeline as getSmsIdentify, but it calls bindWechatPhoneV2 and parses a LoginResult,
     * whose data the activity stores as the token.
     */
    void bindV2(String request) {
        getView().showLoadingView();
        addSubscription(
                new Retrofit.Builder()
                        .baseUrl(Constant.Base_Url)
                        .client(MyApplication.getInstance().getOkHttpClient())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build()
                        .create(QxzServiceApi.class)
                        .bindWechatPhoneV2(JSONObject.parseObject(request, new TypeReference<Map<String, String>>() {
                        }))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RXCallBack<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if(null == getView()) {
                                    return;
                                }
                                getView().dismissLoadingView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(null == getView()) {
                                    return;
                                }
                                super.onError(e);
                                getView().showError();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if(null == getView()) {
                                    return;
                                }
                                try {
                                    String result = responseBody.string();
                                    // the response carries the login token, so only its arrival is logged
                                    Log.i("gao", "bind onNextV2");
                                    LoginResult loginResult = JSON.parseObject(result, LoginResult.class);
                                    getView().showBindV2Result(loginResult);
                                } catch (Exception e) {
                                    Log.i("gao", "bind onNext Exception:" + e.toString());
                                    getView().showError();
                                }
                            }
                        })
        );
    }
}
