/*
 * Presenter for the "me" screen that makes five server calls and passes the results to an IMeView.
 * Each method builds a Retrofit client on Constant.Base_Url with the application's shared
 * OkHttpClient. It turns a JSON string of request parameters into a string map, runs the call on
 * the io scheduler, delivers the callbacks on the Android main thread and registers the
 * subscription through addSubscription. Response bodies are read as raw text and parsed with
 * fastjson. getConfig differs from the others: it writes server settings into static fields of
 * Constant instead of the view, while inputInviteCode calls getUserInfo again on success.
 */
package com.evritro.dbs.qxz.me;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.dbs.api.OtherServiceApi;
import com.evritro.dbs.api.QxzServiceApi;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.base.BasePresent;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.base.RXCallBack;
import com.evritro.dbs.entity.been.BlackAppBeen;
import com.evritro.dbs.entity.been.ServiceQQBeen;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.FloatIconResult;
import com.evritro.dbs.entity.result.MainNotificationResult;
import com.evritro.dbs.entity.result.QxzUserResult;
import com.evritro.dbs.utils.ResultUtil;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresent extends BasePresent<IMeView> {

  /**
   * 用户主页信息
   */
  public void getUserInfo(String msg) {
    // getView is used without a null check at call time, so this must run while a view is
    // attached; the spinner is hidden in onCompleted.
    getView().showLoadingView();
    // A new Retrofit instance is built on every call; only the OkHttpClient is shared, through
    // MyApplication.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
        .client(MyApplication.getInstance().getOkHttpClient())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    QxzServiceApi apiService = retrofit.create(QxzServiceApi.class);
    // msg must be JSON object text with string values; for example {"k":"v"} becomes a one-entry
    // map. Text that fails to parse throws here, before any request is subscribed.
    Map<String, String> params = JSONObject.parseObject(msg, new TypeReference<Map<String, String>>() {
    });
    addSubscription(apiService.getUserInfo(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RXCallBack<ResponseBody>() {
          // Every callback first checks getView, because the response can arrive after the view
          // has detached from the presenter.
          @Override public void onCompleted() {
            if (getView() == null)
              return;
            getView().dismissLoadingView();
          }

          @Override public void onError(Throwable e) {
            if (getView() == null)
              return;
            // super.onError runs only when a view is still attached, so errors after detaching are
            // dropped silently.
            super.onError(e);
            getView().showError();
          }

          @Override public void onNext(ResponseBody result) {
            if (getView() == null)
              return;
            try {
              // string() consumes the body, so the text is kept in info and both the log and the
              // parser use this single read.
              String info = result.string();
              // For example, a 5500-character body is logged as part a with characters 0 to 3999
              // and part b with the remaining 1500.
              if (info.length() > 4000) {
                Log.i("gao", "dfs user home: a" + info.substring(0, 4000));
                // 超过4000字符时分两段打印日志
                Log.i("gao", "dfs user home: b" + info.substring(4000, info.length()));
              } else {
                Log.i("gao", "dfs user home: " + info);
              }
              // The parsed result goes to the view without checking its code field, unlike
              // inputInviteCode.
              QxzUserResult userResult = JSON.parseObject(info, QxzUserResult.class);
              getView().getUserInfo(userResult);
            } catch (Exception e) {
              // This catch receives read errors, parse errors and exceptions thrown by the view's
              // own getUserInfo; the exception text is shown as a toast.
              getView().showError();
              if (!TextUtils.isEmpty(e.toString())) {
                getView().showToast(e.toString());
              }
              Log.i("gao", "onNext Exception:" + e.toString());
            }
          }
        }));
  }

  /**
   * 填写邀请码
   */
  public void inputInviteCode(String msg) {
    getView().showLoadingView();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
        .client(MyApplication.getInstance().getOkHttpClient())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    QxzServiceApi apiService = retrofit.create(QxzServiceApi.class);
    Map<String, String> params = JSONObject.parseObject(msg, new TypeReference<Map<String, String>>() {
    });
    addSubscription(apiService.inputInviteCode(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RXCallBack<ResponseBody>() {
          @Override public void onCompleted() {
            if (getView() == null)
              return;
            getView().dismissLoadingView();
          }

          @Override public void onError(Throwable e) {
            if (getView() == null)
              return;
            super.onError(e);
            getView().showError();
          }

          @Override public void onNext(ResponseBody result) {
            if (getView() == null)
              return;
            try {
              String info = result.string();
              Log.i("gao", "inputInviteCode: " + info);
              BaseResult baseResult = JSON.parseObject(info, BaseResult.class);
              // On success the user info is fetched again with a default BaseRequest, which shows
              // the loading view again. Any other code shows the server's msg as a toast.
              if (baseResult.getCode() == ResultUtil.SUCCESS_CODE) {
                getUserInfo(JSON.toJSONString(new BaseRequest()));
              } else {
                getView().showToast(baseResult.getMsg());
              }
            } catch (Exception e) {
              getView().showError();
              if (!TextUtils.isEmpty(e.toString())) {
                getView().showToast(e.toString());
              }
              Log.i("gao", "onNext Exception:" + e.toString());
            }
          }
        }));
  }

  /**
   * 获取配置
   */
  public void getConfig(String msg) {
    // No loading view is shown for this call, and a failed request only reaches super.onError.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
        .client(MyApplication.getInstance().getOkHttpClient())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    OtherServiceApi apiService = retrofit.create(OtherServiceApi.class);
    Map<String, String> params = JSONObject.parseObject(msg, new TypeReference<Map<String, String>>() {
    });
    addSubscription(apiService.getConfig(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RXCallBack<ResponseBody>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            super.onError(e);
          }

          @Override public void onNext(ResponseBody body) {
            try {
              String result = body.string();
              Log.i("gao", "getConfig : " + result);
              JSONObject object = JSON.parseObject(result);
              // Settings change only when the response has a "data" object; otherwise every
              // Constant keeps its previous value.
              JSONObject dataObject = object.getJSONObject("data");
              if (dataObject != null) {
                // getString returns null for an absent key, so each unconditional assignment below
                // replaces the previous value with null when the server omits that key.
                Constant.WECHAT_OFFICIAL_ACCOUNT = dataObject.getString("wechat.official.account");
                dataObject.getIntValue("valid.notice.count");    // 有效推荐人数，未使用
                String qqNumber = dataObject.getString("qq.number");                        //QQ号码
                String qqLink = dataObject.getString("qq.link");                        //QQ链接
                String qqTips = dataObject.getString("qq.tips");                        //QQTips
                String qqKeyAndroid = dataObject.getString("qq.key.android");     //Android端QQ key
                // SERVICE_QQ is replaced only when qq.number is non-empty; the link, tips and key
                // may still be null inside the new object.
                if (!TextUtils.isEmpty(qqNumber)) {
                  ServiceQQBeen serviceQQBeen = new ServiceQQBeen();
                  serviceQQBeen.setQqNumber(qqNumber);
                  serviceQQBeen.setQqLink(qqLink);
                  serviceQQBeen.setQqTips(qqTips);
                  serviceQQBeen.setQqKeyAndroid(qqKeyAndroid);
                  Constant.SERVICE_QQ = serviceQQBeen;
                }

                Constant.WITHDRAW_INPUT_TIP = dataObject.getString("withdraw.input.tip"); //输入提示
                Constant.WITHDRAW_REMARK_TEXT = dataObject.getString("withdraw.remark.text");     //提现备注
                Constant.WITHDRAW_REMARK_MORE = dataObject.getString("withdraw.remark.more");     //查看详情
                Constant.EARN_SHARE_FROM_DESC = dataObject.getString("earn.share.from.desc");
                Constant.EARN_SHARE_FROM_SUBDESC = dataObject.getString("earn.share.from.subdesc");
                Constant.EARN_SHARE_TOTAL = dataObject.getString("earn.share.total");
                Constant.SHARE_FOR_USER_PRICE_TEXT = dataObject.getString("share.for.user.price.text");
                Constant.SHARE_FOR_USER_RATIO_TEXT = dataObject.getString("share.for.user.ratio.text");
                Constant.DESC_INTRO = dataObject.getString("earn.by.desc.intro");
                //公众号
                Constant.WECHAT_OFFICIAL_ACCOUNT_IMAGE = dataObject.getString("wechat.official.account.icon.url");
                Constant.WEICHAT_APPID = dataObject.getString("wechat.appid");
                Constant.ENABLE_ALIPAY = dataObject.getString("enable.alipay");
                Constant.SHARE_BUTTON_TEXT = dataObject.getString("article.share.button.text");
                Constant.WITHDRAW_AMOUNT_LIST = dataObject.getString("withdraw.amount.list");
                Constant.SHARE_TIP_LINE1 = dataObject.getString("android.share.tip.line1");
                Constant.SHARE_TIP_LINE2 = dataObject.getString("android.share.tip.line2");
                Constant.IS_SHOW_LOGIN_QQ = dataObject.getString("enable.login.qq");
                //需要修改APP的错误提示
                Constant.CHANGE_LOGIN_APP_TIP = dataObject.getString("change.login.app.tip");
                // The black-app list arrives as a JSON array nested inside a string. An empty
                // value keeps the previous list, and a malformed array jumps to the catch, which
                // skips every assignment after this point.
                String blackAppJson = dataObject.getString("android.black.app");
                if (!TextUtils.isEmpty(blackAppJson)) {
                  List<BlackAppBeen> blackAppList = JSON.parseArray(blackAppJson, BlackAppBeen.class);
                  Log.i("gao", "config: blackApp: " + JSON.toJSONString(blackAppList));
                  Constant.BLACK_APP_LIST = blackAppList;
                }
                //图形验证码开关
                Constant.IMAGE_VALID_CODE_ENABLE = dataObject.getString("image.valid.code.enable");
                // 新用户注册奖励
                Constant.USER_REG_AWARD = dataObject.getString("user.reg.award");
                //是否显示浮动图标
                String isShowIcon = dataObject.getString("show.float.icon");
                // Unlike getUserInfo, this callback has no view null check. If the view is gone,
                // the exception is logged by the catch block below along with any parse error,
                // and the Constants assigned above this line stay applied.
                getView().showFloatIcon(isShowIcon);
              }
            } catch (Exception e) {
              Log.i("gao", "getConfig error: " + e.toString());
            }
          }
        }));
  }

  //获取浮动图标信息
  void getFloatIconInfo(String msg) {
    // Package-private and without a loading view; this onError only logs and does not call
    // super.onError.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
        .client(MyApplication.getInstance().getOkHttpClient())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    OtherServiceApi apiService = retrofit.create(OtherServiceApi.class);
    Map<String, String> params = JSONObject.parseObject(msg, new TypeReference<Map<String, String>>() {
    });
    addSubscription(apiService.getFloatIconInfo(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RXCallBack<ResponseBody>() {
          @Override public void onError(Throwable e) {
            Log.i("gao", "getFloatIconInfo error: " + e.toString());
          }

          @Override public void onNext(ResponseBody body) {
            try {
              String result = body.string();
              Log.i("gao", "getFloatIconInfo : " + result);
              // A parse failure or an exception from the view is logged with the same message that
              // onError uses.
              FloatIconResult floatIconResult = JSON.parseObject(result, FloatIconResult.class);
              // There is no view null check here either. A detached view or a bad body is only
              // logged, as onError does.
              getView().showFloatIconInfoResult(floatIconResult);
            } catch (Exception e) {
              Log.i("gao", "getFloatIconInfo error: " + e.toString());
            }
          }

          @Override public void onCompleted() {

          }
        }));
  }

  //获取公告
  void getNotification(String msg) {
    // Failures of this request are silent: onError below is empty and does not call super.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
        .client(MyApplication.getInstance().getOkHttpClient())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    OtherServiceApi apiService = retrofit.create(OtherServiceApi.class);
    Map<String, String> params = JSONObject.parseObject(msg, new TypeReference<Map<String, String>>() {
    });
    addSubscription(apiService.getNotices(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RXCallBack<ResponseBody>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onNext(ResponseBody body) {
            try {
              String result = body.string();
              Log.i("gao", "notification: " + result);
              MainNotificationResult notificationResult = JSON.parseObject(result, MainNotificationResult.class);
              // When reading or parsing fails, the exception text is logged and shown as a toast
              // instead of the notice view being updated.
              getView().showNotificationView(notificationResult);
            } catch (Exception e) {
              Log.i("gao", "error: " + e.toString());
              if (!TextUtils.isEmpty(e.toString())) {
                getView().showToast(e.toString());
              }
            }
          }
        }));
  }
}
