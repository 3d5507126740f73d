/*
 * Retrofit declarations of nine form-encoded POST calls under qxz/, each returning the raw body as
 * an Observable. Two ask the server for an SMS code and two bind a phone: one pair for the WeChat
 * account and one for withdrawals.
 */
package com.evritro.dbs.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The account, disciple and withdrawal requests; each posts its fields as a form.
 */
public interface QxzServiceApi {

    /**
     * The map's keys become the form field names exactly as given, as in every call here.
     */
    @FormUrlEncoded
    @POST("qxz/sendWechatSms")
    Observable<ResponseBody> sendWechatSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qxz/bindWechatPhoneV2")
    Observable<ResponseBody> bindWechatPhoneV2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qxz/getDescInfo")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qxz/getUserInfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qxz/sendWithdrawSms")
    Observable<ResponseBody> sendWithdrawSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qxz/bindWithdrawPhone")
    Observable<ResponseBody> bindWithdrawPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qxz/inputInviteCode")
    Observable<ResponseBody> inputInviteCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qxz/getWithdrawInfo")
    Observable<ResponseBody> getWithdrawInfo(@FieldMap Map<String, String> params);

    /**
     * The answer comes back as a raw ResponseBody, and turning it into a result object is left to
     * the subscriber.
     */
    @FormUrlEncoded
    @POST("qxz/withdraw")
    Observable<ResponseBody> withdraw(@FieldMap Map<String, String> params);
}
