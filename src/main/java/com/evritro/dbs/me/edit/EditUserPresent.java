/*
 * Drives the user-edit screen: it loads the editable profile, uploads a portrait and sends
 * education, job, sex, birth and nickname changes to the server, then hands each parsed reply to
 * the attached IEditView. Every network method follows one pattern. It shows the loading view,
 * builds a Retrofit client on Constant.Base_Url with the client from MyApplication, and turns the
 * JSON argument into a string map. It runs the call on the io scheduler and delivers the result on
 * the Android main thread. Each reply is parsed with fastjson into the result type for that call.
 * Education labels come from a fixed array and job data from a bundled asset, and both are
 * delivered synchronously.
 */
package com.evritro.dbs.me.edit;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.dbs.api.OtherServiceApi;
import com.evritro.dbs.api.UserServiceApi;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.base.BasePresent;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.base.RXCallBack;
import com.evritro.dbs.entity.result.BaseResult;
import com.evritro.dbs.entity.result.JobResult;
import com.evritro.dbs.entity.result.UploadPortraitResult;
import com.evritro.dbs.entity.result.UserInfoResult;
import com.evritro.dbs.utils.FileUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view is reached only through getView() from BasePresent. It may be null by the time a reply
 * arrives, which every callback below checks.
 */
public class EditUserPresent extends BasePresent<IEditView> {

    //获取编辑页面数据
    void getUserEditInfoData(String jsonMap) {
        // This call has no null check, so the view must be attached whenever any request method is
        // invoked.
        getView().showLoadingView();
        // A fresh Retrofit instance is built for each call. The RxJava call adapter is what lets
        // the API methods return Observables rather than Call objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserServiceApi userServiceApi = retrofit.create(UserServiceApi.class);
        // fastjson's anonymous TypeReference keeps the Map<String, String> type at runtime, so an
        // argument such as {"a":"1"} becomes a map from "a" to "1". addSubscription then hands the
        // resulting subscription to BasePresent.
        addSubscription(userServiceApi.getUserEditInfo(JSONObject.parseObject(jsonMap,
                new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    // Runs after onNext when the stream ends normally. It is the only place in
                    // this request where the loading view is dismissed.
                    @Override
                    public void onCompleted() {
                        // The screen may be gone when the reply arrives, so each callback returns
                        // silently if the view is detached.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack's own error handling runs first, then the view switches to
                        // its error state. In RxJava, onCompleted is not called after onError.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        // A read or parse failure is caught here rather than thrown, so the stream
                        // still completes and onCompleted dismisses the loading view after
                        // showError.
                        try {
                            // string() consumes the whole body once, so the text is kept in result
                            // for both the log line and the parse.
                            String result = responseBody.string();
                            Log.i("EditUser", "edit: " + result);
                            // fastjson fills UserInfoResult from the JSON fields by name, and any
                            // field missing from the reply stays unset.
                            UserInfoResult userInfoResult = JSON.parseObject(result, UserInfoResult.class);
                            getView().showUserEditView(userInfoResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("EditUser", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }


    //==================以下为修改个人信息接口（而非获取个人信息接口）
    //上传头像
    void uploadPortrait(String map) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Same request pattern as getUserEditInfoData, but sent through OtherServiceApi, with the
        // reply parsed as UploadPortraitResult.
        OtherServiceApi otherServiceApi = retrofit.create(OtherServiceApi.class);
        addSubscription(otherServiceApi.uploadPortrait(JSONObject.parseObject(map
                , new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            Log.i("EditUser", "next img " + result);
                            // The raw text is logged before parsing, so a reply that fails to map
                            // onto UploadPortraitResult still shows up in the log.
                            UploadPortraitResult uploadResult = JSON.parseObject(result, UploadPortraitResult.class);
                            getView().showUploadPortraitResult(uploadResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("EditUser", "onNext Exception:" + e.toString());
                        }
                    }
                })
        );
    }

    //设置教育程度
    void setEducation(String map) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The education, job, sex, birth and nick updates differ only in the UserServiceApi method
        // they call and the view callback they reach. Each reply is parsed as BaseResult.
        UserServiceApi userServiceApi = retrofit.create(UserServiceApi.class);
        addSubscription(userServiceApi.setEdu(JSONObject.parseObject(map
                , new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // The body is read and parsed in one expression because it is not
                            // logged. A malformed or unreadable reply goes to the catch below.
                            BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                            getView().showSetEduResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("EditUser", "onNext Exception:" + e.toString());
                        }

                    }
                }));
    }

    //设置职业
    void setJob(String map) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserServiceApi userServiceApi = retrofit.create(UserServiceApi.class);
        // setCareers is the endpoint this job update calls, and its parsed reply goes to
        // showSetJobResult.
        addSubscription(userServiceApi.setCareers(JSONObject.parseObject(map
                , new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                            getView().showSetJobResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("EditUser", "onNext Exception:" + e.toString());
                        }

                    }
                }));
    }

    //设置性别
    void setSex(String map) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserServiceApi userServiceApi = retrofit.create(UserServiceApi.class);
        // The sex choice is sent as the string map built from the argument, and the outcome
        // reaches showSetSexResult.
        addSubscription(userServiceApi.setSex(JSONObject.parseObject(map
                , new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                            getView().showSetSexResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("EditUser", "onNext Exception:" + e.toString());
                        }

                    }
                }));
    }

    //设置生日
    void setBirth(String map) {
        // This is the only update method that logs its request JSON. It also logs the reply text
        // further down.
        Log.i("EditUser", "set birth request" + map);
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserServiceApi userServiceApi = retrofit.create(UserServiceApi.class);
        addSubscription(userServiceApi.setBirth(JSONObject.parseObject(map
                , new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            // The reply is logged after parsing, so a parse exception skips this
                            // line and only the exception message is written.
                            Log.i("EditUser", "set birth result" + result);
                            getView().showSetBirthResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("EditUser", "onNext Exception:" + e.toString());
                        }

                    }
                }));
    }

    //设置昵称
    void setNick(String map) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserServiceApi userServiceApi = retrofit.create(UserServiceApi.class);
        // The nickname update handles its reply the same way as setEducation, except that the
        // result goes to showSetNickResult.
        addSubscription(userServiceApi.setNick(JSONObject.parseObject(map
                , new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                            getView().showSetNickResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("EditUser", "onNext Exception:" + e.toString());
                        }

                    }
                }));
    }

    //==================以上为修改个人信息接口


    void getEducationData() {
        // A fixed list of seven labels in display order. No request, loading view or thread switch
        // is involved, so the view receives the list immediately.
        String[] educations = {"小学", "初中", "高中/中专", "大学专科(专科)", "大学本科", "硕士研究生", "博士"};
        getView().showEducationInfo(educations);
    }

    //读取本地Job文件
    public void getJobData() {
        try {
            // Reads the bundled asset named job_json through the view's context, so a view must be
            // attached. The work runs on the caller's thread.
            String jsonString = FileUtils.readAssetsTxt(getView().getContext(), "job_json");
            // fastjson maps the asset's JSON onto JobResult. Any exception from reading or parsing
            // is caught, and the view then receives neither job data nor an error.
            JobResult job = JSON.parseObject(jsonString, JobResult.class);
            getView().showJobData(job);
        } catch (Exception e) {

        }
    }

}
