/*
 * Declares the account and profile endpoints to Retrofit. GET methods put their arguments in the
 * query string and FormUrlEncoded POST methods put them in a form body. Each method begins with
 * access_token, the parameter name ProxyHandler.replaceToken looks for when it repeats a call
 * after a token refresh. Null Strings are omitted from the request, while int and boolean
 * arguments are always written.
 */
package com.lorbedor.data.net.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.worksheet.SignImage;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IPassportService {

    /**
     * All three passwords travel in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_pwd")
    Observable<Boolean> updatePassportPwd(
            @Field("access_token") String access_token,
            @Field("old_password") String oldPassword,
            @Field("password") String password,
            @Field("confirm_password") String confirmPassword);

    /**
     * Sends the new account together with a code; sendVerifyCode and newSendVerifyCode below take
     * the same account field.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_account")
    Observable<Boolean> updatePassportAccount(
            @Field("access_token") String access_token,
            @Field("account") String account,
            @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/passport/send_verify_code")
    Observable<Boolean> sendVerifyCode(
            @Field("access_token") String access_token,
            @Field("account") String account);

    /**
     * Same account field as send_verify_code, plus ticket, randstr and captchatype.
     */
    @FormUrlEncoded
    @POST("v1/passport/new_send_verify_code")
    Observable<Boolean> newSendVerifyCode(
            @Field("access_token") String access_token,
            @Field("account") String account,
            @Field("ticket") String ticket,
            @Field("randstr") String randstr,
            @Field("captchatype") String captchatype);

    /**
     * gender is an int, so it is always sent; any null String among the other fields is left out.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_detail")
    Observable<Void> updatePassportDetail(
            @Field("access_token") String access_token,
            @Field("name") String name,
            @Field("gender") int gender,
            @Field("company") String company,
            @Field("profession") String profession,
            @Field("birthday") String birthday,
            @Field("avatar_path") String avatarPath);

    /**
     * A Company.CompanyCard is looked up by project_id, while updateUserCard writes it by
     * company_id and company_name.
     */
    @GET("v1/passport/get_user_card")
    Observable<Company.CompanyCard> getUserCard(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    @FormUrlEncoded
    @POST("v1/passport/update_user_card")
    Observable<Void> updateUserCard(
            @Field("access_token") String access_token,
            @Field("company_id") String companyId,
            @Field("company_name") String companyName,
            @Field("department") String department,
            @Field("work_phone") String workPhone,
            @Field("work_location") String workLocation,
            @Field("job") String job,
            @Field("job_number") String jobNumber);

    /**
     * time_zone is an int, so it is always sent, even when it is 0.
     */
    @GET("v1/passport/get_un_read_count")
    Observable<UnReadCount> getUnReadCount(
            @Query("access_token") String access_token,
            @Query("time_zone") int timeZone);

    /**
     * Only a primitive int besides the token.
     */
    @FormUrlEncoded
    @POST("v1/passport/add_passport_scale")
    Observable<Void> addPassportScale(
            @Field("access_token") String access_token,
            @Field("type") int type);

    /**
     * One setting per request, chosen by the int setting_type and set to the boolean
     * setting_value.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_setting")
    Observable<Void> updatePassportSetting(
            @Field("access_token") String access_token,
            @Field("setting_type") int settingType,
            @Field("setting_value") boolean settingValue);

    @GET("v1/passport/get_project_email_is_verify")
    Observable<EmailVerfyData> getProjectEmailIsVerify(
            @Query("access_token") String access_token);

    /**
     * Two overloads share this path. This one sends only the token; the next one adds ticket,
     * rand_str and captcha_type, spelled with underscores, unlike newSendVerifyCode's randstr and
     * captchatype.
     */
    @FormUrlEncoded
    @POST("v1/passport/send_project_bind_email")
    Observable<Boolean> sendProjectBindEmail(
            @Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("v1/passport/send_project_bind_email")
    Observable<Boolean> sendProjectBindEmail(
            @Field("access_token") String access_token,
            @Field("ticket") String ticket,
            @Field("rand_str") String randStr,
            @Field("captcha_type") String captchaType);

    /**
     * type is an int and image_url a String; getSignImage below reads the result back as
     * SignImage.
     */
    @FormUrlEncoded
    @POST("v1/passport/edit_sign_image")
    Observable<Boolean> editSignImage(
            @Field("access_token") String access_token,
            @Field("type") int type,
            @Field("image_url") String imageUrl);

    @GET("v1/passport/get_sign_image")
    Observable<SignImage> getSignImage(
            @Query("access_token") String access_token);

    /**
     * The answer arrives as an Integer.
     */
    @GET("v1/passport/check_can_delete_account")
    Observable<Integer> checkCanDeleteAccount(
            @Query("access_token") String access_token);

    /**
     * Returns the CurUser model rather than a passport-specific type.
     */
    @GET("v1/passport/get_passport_detail")
    Observable<CurUser> getPassportDetail(
            @Query("access_token") String access_token);
}
