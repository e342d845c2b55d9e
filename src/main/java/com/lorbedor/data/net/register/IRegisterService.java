/*
 * Declares the Retrofit calls used during sign-up: loading country codes, sending a verification
 * code, and registering an account with a code, full name and password.
 */
package com.lorbedor.data.net.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IRegisterService {

    @FormUrlEncoded
    @POST("v1/register/register_account")
    Observable<Boolean> registerAccount(@Field("account") String mobile_number, @Field("code") String code
            , @Field("full_name") String user_name, @Field("password") String password);

    /**
     * mobile_number and mail both go under the form key "account". Retrofit keeps both, in order,
     * and leaves out a null field value, so passing null for one sends only the other.
     */
    @FormUrlEncoded
    @POST("v1/register/send_register_code")
    Observable<Boolean> sendRegisterCode(@Field("account") String mobile_number,
                                         @Field("is_first") Boolean is_first,
                                         @Field("type") int type,
                                         @Field("account") String mail);

    /**
     * This overload goes to the v2 path, keeps the same doubled "account" key and adds ticket and
     * randstr. Java picks between the two overloads by argument count, four versus six.
     */
    @FormUrlEncoded
    @POST("v2/register/send_register_code")
    Observable<Boolean> sendRegisterCode(@Field("account") String mobile_number,
                                         @Field("is_first") Boolean is_first,
                                         @Field("type") int type,
                                         @Field("account") String mail,
                                         @Field("ticket") String ticket,
                                         @Field("randstr") String randstr);

    @GET("v1/register/get_country_code")
    Observable<List<CountryCode>> getCountryCode(@Query("access_token") String access_token);
}
