/*
 * Fetches the info data over the network and reports loading, success or failure to the attached
 * view. Each getDescInfo call builds its own Retrofit client on the application's shared OkHttp
 * client. It performs the request on an IO thread and delivers results on the main thread. There
 * the body is read, parsed into DescInfoResult and passed to showDescInfo.
 */
package com.evritro.dbs.qxz.desc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.dbs.api.QxzServiceApi;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.base.BasePresent;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.base.RXCallBack;
import com.evritro.dbs.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {
  /**
   * A view must already be attached, because the loading view is shown before any null check.
   * params must be a JSON object whose values convert to strings.
   */
  void getDescInfo(String params) {
    getView().showLoadingView();
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Constant.Base_Url)
        .client(MyApplication.getInstance().getOkHttpClient())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    QxzServiceApi requestService = retrofit.create(QxzServiceApi.class);
    // The anonymous TypeReference keeps the Map<String, String> type argument at runtime, so
    // fastjson builds a map of string values.
    Map<String, String> map = JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {
    });
    Observable<ResponseBody> observable = requestService.getDescInfo(map);
    Subscription subscription = observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RXCallBack<ResponseBody>() {
          @Override
          public void onCompleted() {
            // Each callback returns early once the view is detached, so a response that arrives
            // after the activity is destroyed touches nothing.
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
          public void onNext(ResponseBody responseBody) {
            if (getView() == null) return;
            try {
              // A response body can be read only once, so it is consumed after this call.
              String json = responseBody.string();
              Log.i("gao", "desc info detail: " + json);

              DescInfoResult result = JSON.parseObject(json, DescInfoResult.class);
              getView().showDescInfo(result);
            } catch (Exception e) {
              getView().showError();
              if (!TextUtils.isEmpty(e.toString())) {
                getView().showToast(e.toString());
              }
              Log.i("gao", "onNext Exception:" + e.toString());
            }
          }
        });
    // Hands the subscription to the base presenter instead of dropping it.
    addSubscription(subscription);
  }
}
