/*
 * Declares the invitation endpoints as a Retrofit interface. Each method maps to one HTTP call
 * under v1/invitation and returns an RxJava 1 Observable that emits the decoded response. The
 * calls cover inviting users into a source, project or group, or as friends, and listing the
 * invite links and join logs. They also fetch or extend invite links and fetch QR code links.
 * Every method takes the caller's access_token as its first argument. POST methods send
 * form-encoded fields and GET methods send query parameters. The interface holds no state, and
 * Retrofit builds its implementation.
 */
package com.lorbedor.data.net.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationLInk;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * inviteUserJoinSource and inviteUserJoinSourceByAccountIds post to the same path and differ only
 * in which field names the invitees and in what they emit. The accounts field of
 * inviteUserJoinSource is marked encoded = true, so Retrofit sends that string as given without
 * percent-encoding it, and the caller must supply it already URL-encoded. The project, group and
 * friend invites declare both account_ids and accounts; Retrofit leaves out a form field whose
 * value is null, so a caller can pass only one of them. In getSourceInviteLinks, is_all is a boxed
 * Boolean and is omitted when null, while the int paging values are always sent.
 */
public interface IInvitationService {

    /***
     * 通过多维表格发送邮件
     * @param access_token
     * @param accounts 格式: [{account:邮箱, full_name:全名, invite_or_re: 0:邀请加入,1:重新发送邮件}]
     * @return
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_source")
    Observable<List<Contact>> inviteUserJoinSource(
            @Field("access_token") String access_token,
            @Field("source_id") String source_id,
            @Field("from_type") int from_type,
            @Field(value = "accounts", encoded = true) String accounts
    );

    /***
     * 通过多维表格添加用户
     * @param access_token
     * @param account_ids
     * @return
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_source")
    Observable<Void> inviteUserJoinSourceByAccountIds(
            @Field("access_token") String access_token,
            @Field("source_id") String source_id,
            @Field("from_type") int from_type,
            @Field("account_ids") String account_ids
    );

    /***
     * 获取收件源共享链接
     * @param access_token
     * @param source_id
     * @param is_all 是否获取全部链接
     * @return
     */
    @GET("v1/invitation/get_source_invite_links")
    Observable<List<InvitationEntity>> getSourceInviteLinks(
            @Query("access_token") String access_token,
            @Query("source_id") String source_id,
            @Query("is_all") Boolean is_all,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    /***
     * 更新邀请链接过期时间
     * @param access_token
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("v1/invitation/update_link_expire")
    Observable<Boolean> updateLinkExpire(
            @Field("access_token") String access_token,
            @Field("token") String token
    );

    /**
     * Posts the token and a short URL as form fields and emits the InvitationQrcodeEntity the
     * server returns for that URL. getInviteLink and getQrcodeInviteLink below both take
     * link_type, and the QR variant also sends width and height as strings, so the caller formats
     * those numbers before the call.
     */
    @FormUrlEncoded
    @POST("v1/invitation/get_qrcode_source")
    Observable<InvitationQrcodeEntity> getQrcodeSource(
            @Field("access_token") String access_token,
            @Field("short_url") String short_url
    );
    /**
     * 动态码地址
     */
    @GET("v1/invitation/get_invite_link")
    Observable<InvitationLInk> getInviteLink(
            @Query("access_token") String access_token,
            @Query("source_id") String source_id,
            @Query("from_type") int from_type,
            @Query("link_type") int link_type
    );

    /***
     * 复杂二维码邀请-生成二维码地址及动态码
     * @param access_token
     * @param source_id
     * @param from_type
     * @param link_type  type=1 是邀请链接 type=2 是二维码链接
     * @return
     */
    @GET("v1/invitation/get_qrcode_invite_link")
    Observable<InvitationLInk> getQrcodeInviteLink(
            @Query("access_token") String access_token,
            @Query("source_id") String source_id,
            @Query("from_type") int from_type,
            @Query("link_type") int link_type,//type=1 是邀请链接 type=2 是二维码链接
            @Query("width") String width,//二维码宽
            @Query("height") String height//二维码高
    );

    /***
     * 邀请加入项目
     * @param access_token
     * @param project_id
     * @param accounts 格式: [{account:邮箱，安卓需要转json格式提交},full_name:全名,invite_or_re: 0:邀请加入,1:重新发送邮件]
     * @return
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_project")
    Observable<Void> inviteUserJoinProject(
            @Field("access_token") String access_token,
            @Field("project_id") String project_id,
            @Field("account_ids") String account_ids,
            @Field("accounts") String accounts
    );

    /***
     * 获取用户加入项目的日志
     * @param access_token
     * @param project_id
     * @return
     */
    @GET("v1/invitation/get_invite_user_join_project_log")
    Observable<List<InvitationRecord>> getInviteUserJoinProjectLog(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    /***
     * 邀请加入群组
     * @param access_token
     * @param group_id
     * @param account_ids
     * @return
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_group")
    Observable<Void> inviteUserJoinGroup(
            @Field("access_token") String access_token,
            @Field("group_id") String group_id,
            @Field("account_ids") String account_ids,
            @Field("accounts") String accounts
    );

    /***
     * 邀请加入好友
     * @param access_token
     * @param account_ids
     * @param accounts 格式: [{account:邮箱，安卓需要转json格式提交},full_name:全名,invite_or_re: 0:邀请加入,1:重新发送邮件]
     * @return
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_friend")
    Observable<Void> inviteUserJoinFriend(
            @Field("access_token") String access_token,
            @Field("account_ids") String account_ids,
            @Field("accounts") String accounts
    );
}
