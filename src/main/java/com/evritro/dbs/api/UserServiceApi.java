/*
 * Retrofit declarations of six form-encoded POST calls under user/. One reads the values the edit
 * profile screen shows, and five each set a single field. Every call takes its fields as a string
 * map and yields the raw response body.
 */
package com.evritro.dbs.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The profile's edit info and its setters; each posts its fields as a form.
 */
public interface UserServiceApi {

    @FormUrlEncoded
    @POST("user/getUserEditInfo")
    Observable<ResponseBody> getUserEditInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setEdu")
    Observable<ResponseBody> setEdu(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setCareers")
    Observable<ResponseBody> setCareers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setSex")
    Observable<ResponseBody> setSex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setBirth")
    Observable<ResponseBody> setBirth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setNick")
    Observable<ResponseBody> setNick(@FieldMap Map<String, String> params);
}
