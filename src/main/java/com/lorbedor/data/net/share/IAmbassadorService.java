package com.lorbedor.data.net.share;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 推广大使
 */
public interface IAmbassadorService {

    //获取推广链接
    @GET("V1/Spread/Get_Spread_Url")
    Observable<JsonObject> getSpreadUrl(@Query("access_token") String access_token);
}
