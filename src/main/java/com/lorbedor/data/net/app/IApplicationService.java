/*
 * Declares Retrofit endpoints for application data, each returning an RxJava Observable that sends
 * its request when subscribed. Every call carries the caller's access_token: in the query string
 * for GET calls, and in the form body for the two OAuth2 POST calls. The paths are relative and
 * resolve against the base URL of the Retrofit instance that builds this interface.
 */
package com.lorbedor.data.net.app;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IApplicationService {
    /**
     * Gson converts the response body into RecentInstalledApps, and a null token is left out of
     * the query string.
     */
    @GET("v1/application/Get_Recently_Installed_Apps")
    Observable<RecentInstalledApps> getRecentlyInstalledApps(@Query("access_token") String accessToken);

    /**
     * Unlike get_apps, this endpoint's reply is parsed, here into AccountApps.
     */
    @GET("v1/application/get_account_apps")
    Observable<AccountApps> getAccountApps(@Query("access_token") String accessToken);

    //Gets list of user's applications
    @GET("v1/application/get_apps")
    Observable<Void> getApps(@Query("access_token") String access_token);

    //Gets an OAuth2 url for an application item
    @FormUrlEncoded
    @POST("v1/application/get_app_oauth2_url")
    Observable<AppCallbackUrl> getAppOauth2Url(@Field("access_token") String access_token, @Field("app_key") String app_key, @Field("project_id") String project_id);

    //Gets an OAuth2 access_token for an application item
    @FormUrlEncoded
    @POST("v1/application/get_app_oauth2_access_token")
    Observable<AppAuthEntity> getAppOauth2AccessToken(@Field("access_token") String access_token, @Field("app_key") String app_key, @Field("project_id") String project_id);

    //Gets an account list of application
    @GET("v1/application/get_app_admins")
    Observable<Void> getAppAdmins(@Query("access_token") String access_token, @Query("app_id") String app_id);

}
