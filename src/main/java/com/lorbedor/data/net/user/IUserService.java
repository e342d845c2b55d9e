/*
 * Declares the Retrofit calls for account and contact work under the relative path v1/user. Each
 * method is one HTTP request, resolved against the base URL the Retrofit instance was built with,
 * and the registered converter turns its response into the declared model. Reads are GETs whose
 * arguments become URL query parameters. Writes are POSTs marked @FormUrlEncoded, so their @Field
 * values travel as a form body. Every method takes the access_token first and returns an RxJava 1
 * Observable, so nothing is sent until a subscriber arrives, and each subscription sends its own
 * request.
 */
package com.lorbedor.data.net.user;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.model.net.user.OnboardStatus;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IUserService {

    @GET("v1/user/get_onboarding_status")
    Observable<OnboardStatus> getOnboardingStatus(
            @Query("access_token") String access_token);

    /**
     * The paging keys are the lower-case pageindex and pagesize, sent exactly as written. Because
     * time_stamp is a String, passing null makes Retrofit leave the key out of the URL instead of
     * sending an empty value.
     */
    @GET("v1/user/get_my_friends")
    Observable<ContactStamp> getMyFriends(
            @Query("access_token") String access_token,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize,
            @Query("time_stamp") String timeStamp);

    /**
     * A null keywords or department_id drops that key from the query. The int paging values are
     * always present, because primitives cannot be null.
     */
    @GET("v1/user/get_project_users")
    Observable<ContactStamp> getProjectUsers(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("keywords") String keywords,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize,
            @Query("time_stamp") String timeStamp,
            @Query("department_id") String departmentId);

    /**
     * Returns a bare list of contacts, unlike getMyFriends, which wraps its page in a
     * ContactStamp.
     */
    @GET("v1/user/get_new_friends")
    Observable<List<Contact>> getNewFriends(
            @Query("access_token") String access_token,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * The whole mobiles value is one String form field that Retrofit percent-encodes for the body.
     * Any list of numbers has to be flattened into it before the call.
     */
    @FormUrlEncoded
    @POST("v1/user/add_mobile_address_with_name")
    Observable<Boolean> addMobileAddressWithName(
            @Field("access_token") String access_token,
            @Field("mobiles") String mobiles);

    @GET("v1/user/get_mobile_address_recommend")
    Observable<List<Contact>> getMobileAddressRecommend(
            @Query("access_token") String access_token);

    @GET("v1/user/get_user_subordinate")
    Observable<List<Contact>> getUserSubordinate(
            @Query("access_token") String access_token,
            @Query("project_id") String projectID);

    @GET("v1/user/get_task_subordinate")
    Observable<List<Contact>> getTaskSubordinate(
            @Query("access_token") String access_token,
            @Query("project_id") String projectID);

    /**
     * With a Void result no model is parsed from the body. Subscribers should go by completion or
     * error rather than by an emitted value.
     */
    @FormUrlEncoded
    @POST("v1/user/ignore_commend")
    Observable<Void> ignoreCommend(
            @Field("access_token") String access_token,
            @Field("account_id") String accountId);

    @GET("v1/user/get_approval_users")
    Observable<List<GetApprovalUser>> getApprovalUsers(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * Eight form fields. Any String passed as null is left out of the body entirely, which is not
     * the same request as sending an empty string for that key.
     */
    @FormUrlEncoded
    @POST("v1/user/agree_user_join")
    Observable<Void> agreeUserJoin(
            @Field("access_token") String access_token,
            @Field("project_id") String project_id,
            @Field("account_id") String account_id,
            @Field("department_id") String department_id,
            @Field("work_site_id") String work_site_id,
            @Field("job_id") String job_id,
            @Field("job_number") String job_number,
            @Field("contact_phone") String contact_phone);

    @GET("v1/user/get_metioned_users")
    Observable<List<Contact>> getMetionedUsers(
            @Query("access_token") String access_token);

    @GET("v1/user/get_user_card")
    Observable<ContactCard> getUserCard(
            @Query("access_token") String access_token,
            @Query("account_id") String accountId);

    @FormUrlEncoded
    @POST("v1/user/add_friend")
    Observable<AddFriendResult> addFriend(
            @Field("access_token") String access_token,
            @Field("account_id") String accountId,
            @Field("reason") String reason);

    @GET("v1/user/get_account_byphone")
    Observable<Contact> getAccountByphone(
            @Query("access_token") String access_token,
            @Query("identifier") String identifier);

    @FormUrlEncoded
    @POST("v1/user/update_friend_status")
    Observable<Boolean> updateFriendStatus(
            @Field("access_token") String access_token,
            @Field("account_id") String accountId,
            @Field("friend_status") int friendStatus);

    @FormUrlEncoded
    @POST("v1/user/remove_friend")
    Observable<Void> removeFriend(
            @Field("access_token") String access_token,
            @Field("account_id") String accountId);

    /**
     * isShield is a primitive boolean, so it is always sent, as the text true or false.
     */
    @FormUrlEncoded
    @POST("v1/user/shield_friend")
    Observable<Boolean> shieldFriend(
            @Field("access_token") String access_token,
            @Field("account_id") String accountId,
            @Field("is_shield") boolean isShield);

    @FormUrlEncoded
    @POST("v1/user/refuse_user_join")
    Observable<Boolean> refuseUserJoin(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("account_id") String accountId);

    /**
     * The page_index and page_size parameters still map to the same pageindex and pagesize keys
     * used by the other paged calls. A null firstCode or keywords is omitted.
     */
    @GET("v1/user/get_other_collaborators")
    Observable<ContactStamp> getOtherCollaborators(
            @Query("access_token") String access_token,
            @Query("first_code") String firstCode,
            @Query("keywords") String keywords,
            @Query("pageindex") int page_index,
            @Query("pagesize") int page_size);

    /**
     * Combines project, worksheet and worksheet control ids with paging and a keyword in one GET.
     * Only the two int paging values are guaranteed to appear.
     */
    @GET("v1/user/get_user_by_app_work_sheet")
    Observable<List<Contact>> getUserByAppWorkSheet(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("pageindex") int page_index,
            @Query("pagesize") int page_size,
            @Query("worksheet_id") String worksheet_id,
            @Query("worksheet_control_id") String worksheet_control_id,
            @Query("keywords") String keywords);

    @GET("v1/user/get_role_users")
    Observable<List<Contact>> getRoleUsers(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);
}
