/*
 * Declares the authentication endpoints as a Retrofit interface. Most login paths emit an
 * AuthEntity: password and refresh-token grants, a two-factor step, captcha-checked login,
 * enterprise WeChat code login and LDAP login. login, refreshToken and loginValidate all post to
 * oauth2/access_token and differ by the grant_type value and the extra fields they send. The other
 * calls take an access token, which the interface itself does not store: session lookup, rn_login,
 * logout, plus a fetch of any URL that asks for JSON.
 */
package com.lorbedor.data.net.login;

import com.lorbedor.data.model.net.login.AuthEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Pairs of methods share a path and differ only in fields. loginLdap and loginLdapValidate both
 * post to oauth2/LDAP_Login, and the validate form adds ticket, randstr and captchatype.
 * loginValidate adds the same three fields to the fields of login. loginWorkWeiXin sends no
 * app_secret, only app_key and the code.
 */
public interface ILoginService {

    /**
     * Holds the string constants a caller passes as grant_type to the oauth2/access_token posts.
     * The server matches these strings exactly, so a change here changes which grant it applies.
     */
    class GrantType {
        public static final String PASSWORD = "password";
        public static final String REFRESH_TOKEN = "refresh_token";
    }

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> login(
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret,
            @Field("grant_type") String grantType,
            @Field("username") String name,
            @Field("password") String password,
            @Field("device_info") String deviceInfo);

    /**
     * 更新Token
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> refreshToken(
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret,
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken,
            @Field("device_info") String deviceInfo);

    /**
     * Emits the response as a String, so the Retrofit instance needs a converter able to produce a
     * String from the body. Only the token is sent, as a query parameter.
     */
    @GET("oauth2/access_token/session")
    Observable<String> getPssIdByToken(
            @Query("access_token") String accessToken);

    /**
     * Returns the raw ResponseBody without decoding it. The subscriber must read and close the
     * body itself, or OkHttp keeps the connection's resources held.
     */
    @GET("oauth2/rn_login")
    Observable<ResponseBody> rnLogin(
            @Query("access_token") String accessToken,
            @Query("project_id") String projectId);

    @GET
    @Headers("Accept: application/json")
    Observable<ResponseBody> getPrivateInfo(
            @Url String url
    );

    @POST("v1/passport/log_out")
    Observable<Void> logout(@Query("access_token") String accessToken);

    /**
     * 二步验证的登录
     */
    @FormUrlEncoded
    @POST("oauth2/access_token/twofactor")
    Observable<AuthEntity> loginTwoFactor(
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret,
            @Field("state") String state,
            @Field("sessionid") String sessionid);

    /**
     * 企业微信登录
     */
    @FormUrlEncoded
    @POST("oauth2/WorkWeiXin_Login")
    Observable<AuthEntity> loginWorkWeiXin(
            @Field("app_key") String appKey,
            @Field("code") String code);

    /**
     * 登录校验
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> loginValidate(
            @Field("app_key") String appKey,
            @Field("app_secret") String appSecret,
            @Field("grant_type") String grantType,
            @Field("username") String userName,
            @Field("password") String password,
            @Field("ticket") String ticket,
            @Field("randstr") String randstr,
            @Field("captchatype") String captchatype,
            @Field("device_info") String deviceInfo);

    /**
     * LDAP登录
     */
    @FormUrlEncoded
    @POST("oauth2/LDAP_Login")
    Observable<AuthEntity> loginLdap(
            @Field("app_key") String appKey,
            @Field("username") String userName,
            @Field("password") String password);

    /**
     * LDAP校验
     */
    @FormUrlEncoded
    @POST("oauth2/LDAP_Login")
    Observable<AuthEntity> loginLdapValidate(
            @Field("app_key") String appKey,
            @Field("username") String userName,
            @Field("password") String password,
            @Field("ticket") String ticket,
            @Field("randstr") String randstr,
            @Field("captchatype") String captchatype);
}
