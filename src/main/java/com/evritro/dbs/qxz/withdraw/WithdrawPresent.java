/*
 * Sends the two withdrawal calls of QxzServiceApi and hands the parsed answers to the attached
 * IWithDrawView. Each call turns the request JSON into a field map, builds the service and shows
 * the loading view. It then subscribes on the io scheduler, with results observed on the Android
 * main thread. A flag set per call picks how the body is parsed: the withdrawal info as
 * WithdrawAppInfoResult, the withdrawal itself as BaseResult.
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
import com.evritro.dbs.entity.result.WithdrawAppInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the withdrawal info and sends a withdrawal; both answers reach the view on the main thread.
 */
public class WithdrawPresent extends BasePresent<IWithDrawView> {
    void getWithdrawInfo(String json) {
        request(api().getWithdrawInfo(params(json)), true);
    }

    void withdraw(String json) {
        request(api().withdraw(params(json)), false);
    }

    private QxzServiceApi api() {
        // A Retrofit instance is built for every call, on the application's OkHttpClient and with
        // the RxJava call adapter, so the service methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(QxzServiceApi.class);
    }

    private Map<String, String> params(String json) {
        // The anonymous TypeReference subclass keeps the Map<String, String> type, which erasure
        // would otherwise lose; a request holding amount "5" becomes the entry amount=5.
        return JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }

    private void request(Observable<ResponseBody> observable, final boolean info) {
        // The loading view is shown before subscribing, and onCompleted dismisses it.
        getView().showLoadingView();
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Each callback returns early once the view is detached, since an answer
                        // may come after the screen has closed.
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
                            // A ResponseBody can be read only once, so its text is kept in a
                            // string and parsed from there.
                            String jsonData = body.string();
                            Log.i("devlog", "withdraw:" + jsonData);
                            if (info) {
                                getView().showWithdrawAppResult(JSON.parseObject(jsonData, WithdrawAppInfoResult.class));
                            } else {
                                getView().showWithDrawResult(JSON.parseObject(jsonData, BaseResult.class));
                            }
                        } catch (Exception e) {
                            Log.i("devlog", "withdraw onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                }));
    }
}
