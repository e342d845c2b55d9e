/*
 * Declares the Retrofit calls for OAuth2 and third-party sign-in: getting an app access token,
 * registering the device for notifications, and logging in or binding an account through the
 * weixin and xiaomi endpoints. Login calls send a third-party identity with the app key and secret
 * and receive a ThirdAuthEntity. Bind calls attach such an identity to the account behind an
 * existing access token. Two methods take a full @Url instead of a relative path, so they can
 * reach hosts other than the base URL.
 */
package com.lorbedor.data.net.oauth;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IOauth2Service {

    /**
     * Sends the app credentials and device info as a form body. Because the result is Void,
     * nothing in the response body is parsed into a model by this call.
     */
    @POST("oauth2/access_token")
    @FormUrlEncoded
    Observable<Void> accessToken(
            @Field("app_key") String appKey, @Field("app_secret") String appSecret,
            @Field("grant_type") String grantType, @Field("device_info") String deviceInfo);

    @GET("oauth2/verifycode")
    Observable<Void> verifycode(
            @Query("access_token") String accessToken);

    /**
     * notifyType, channel and source are primitives and are always sent. Retrofit drops null
     * strings such as regId from the form body.
     */
    @POST("oauth2/device")
    @FormUrlEncoded
    Observable<Boolean> device(
            @Field("access_token") String accessToken,
            @Field("device") String device,
            @Field("reg_id") String regId,
            @Field("notify_type") int notifyType,
            @Field("os_type") String osType,
            @Field("app_version") String appVersion,
            @Field("language") String language,
            @Field("channel") int channel,
            @Field("source") int source);

    @GET
    Observable<ResponseBody> getWxAccesstoken(
            @Url String url);

    @GET("oauth2/authorize")
    Observable<Void> authorize(
            @Query("app_key") String appKey,
            @Query("redirect_uri") String redirectUri,
            @Query("state") String state);

    /**
     * Posts to a URL supplied by the caller. The avatar form field is filled from headImgUrl, so
     * the Java name and the wire name differ.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> youzanLogin(
            @Url String url,
            @Field("kdt_id") int kdtId,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("open_user_id") String openUserId,
            @Field("nick_name") String nickName,
            @Field("gender") int gender,
            @Field("telephone") String telephone,
            @Field("avatar") String headImgUrl);

    @POST("oauth2/weixin_login")
    @FormUrlEncoded
    Observable<ThirdAuthEntity> weixinLogin(
            @Field("openid") String openid,
            @Field("unionid") String unionid,
            @Field("nickname") String nickname,
            @Field("sex") int sex,
            @Field("headimgurl") String headimgurl,
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret);

    /**
     * Needs an access token from an earlier login, unlike weixinLogin. The state value is passed
     * through unchanged.
     */
    @POST("oauth2/weixin_bind")
    @FormUrlEncoded
    Observable<Void> weixinBind(
            @Field("access_token") String accessToken,
            @Field("state") String state,
            @Field("unionid") String unionid,
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret);

    /**
     * Has the same shape as weixinLogin but sends no unionid or sex field.
     */
    @POST("oauth2/xiaomi_login")
    @FormUrlEncoded
    Observable<ThirdAuthEntity> xiaomiLogin(
            @Field("openid") String openid,
            @Field("nickname") String nickname,
            @Field("headimgurl") String headimgurl,
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret);

    @POST("oauth2/xiaomi_bind")
    @FormUrlEncoded
    Observable<Void> xiaomiBind(
            @Field("access_token") String accessToken,
            @Field("state") String state,
            @Field("openid") String openid,
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret);
}
