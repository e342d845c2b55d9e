/*
 * Declares version checks that post channel, version_code and appkey as a form to fixed absolute
 * URLs, plus a GET to any URL the caller supplies that returns the raw body.
 */
package com.lorbedor.data.net.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IUpgradeService {

    @FormUrlEncoded
    @POST("https://upgrade.example/getversiondetail")
    Observable<UpgradeInfo> checkUpgrade(@Field("channel") String channel, @Field("version_code") int version_code, @Field("appkey") String appkey);

    @GET
    @Headers("Accept: application/json")
    Observable<ResponseBody> getPrivateApiInfo(@Url String url);

    @FormUrlEncoded
    @POST("https://lcp-upgrade.example/AppApi/app/getversiondetail")
    Observable<UpgradeInfo> checkLCPUpgrade(@Field("channel") String channel, @Field("version_code") int version_code, @Field("appkey") String appkey);
}
