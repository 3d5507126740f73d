/*
 * Retrofit declarations of four POST calls under other/. Each sends the given map as form fields
 * and returns an Observable of the raw response body, which the caller parses into a result type.
 */
package com.evritro.dbs.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Portrait upload, config, float icon and notices; each posts its fields as a form.
 */
public interface OtherServiceApi {

    @FormUrlEncoded
    @POST("other/uploadPortrait")
    Observable<ResponseBody> uploadPortrait(@FieldMap Map<String, String> params);

    /**
     * As with any Retrofit Rx call, nothing is sent until the returned Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("other/getConfig")
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("other/getFloatIconInfo")
    Observable<ResponseBody> getFloatIconInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("other/getNotices")
    Observable<ResponseBody> getNotices(@FieldMap Map<String, String> params);
}
