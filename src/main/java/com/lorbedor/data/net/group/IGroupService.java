/*
 * Declares the group endpoints to Retrofit. Each method becomes one HTTP request when its
 * Observable is subscribed: GET methods carry their arguments as URL query parameters, and
 * FormUrlEncoded POST methods carry them as a form body. Each method takes access_token first,
 * under the name that ProxyHandler.replaceToken rewrites when a call made through
 * ApiServiceProxy.getProxy is repeated after a token refresh. Retrofit leaves out a query or field
 * whose String value is null, while int and boolean values are always sent, booleans as true or
 * false.
 */
package com.lorbedor.data.net.group;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IGroupService {

    /**
     * Fetches a single group by id and returns GroupDetail, the same type that the create
     * endpoints below return.
     */
    @GET("v1/group/get_group_detail")
    Observable<GroupDetail> getGroupDetail(
            @Query("access_token") String access_token,
            @Query("group_id") String groupId);

    /**
     * Both ids are Strings, so passing null for company_id leaves that parameter out of the URL
     * instead of sending it empty.
     */
    @GET("v1/group/get_account_joined_groups")
    Observable<List<Group>> getAccountJoinedGroups(
            @Query("access_token") String access_token,
            @Query("account_id") String accountId,
            @Query("company_id") String companyId);

    /**
     * order_filed, is_asc, pageindex and pagesize are primitives, so each is always sent, even at
     * 0 or false; there is no way to omit them.
     */
    @GET("v1/group/get_project_groups")
    Observable<List<Group>> getProjectGroups(
            @Query("access_token") String access_token,
            @Query("company_id") String companyId,
            @Query("group_type") int groupType,
            @Query("order_filed") int orderFiled,
            @Query("is_asc") boolean isAsc,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * Takes the same three parameters as getAccountJoinedGroups and differs only in the path.
     */
    @GET("v1/group/get_my_created_groups")
    Observable<List<Group>> getMyCreatedGroups(
            @Query("access_token") String access_token,
            @Query("account_id") String accountId,
            @Query("company_id") String companyId);

    /**
     * A null keyword is left out of the URL rather than sent as an empty filter.
     */
    @GET("v1/group/get_group_members")
    Observable<List<GroupMember>> getGroupMembers(
            @Query("access_token") String access_token,
            @Query("group_id") String groupId,
            @Query("keyword") String keyword,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * Unlike getGroupMembers, this takes no keyword; paging is by pageindex and pagesize.
     */
    @GET("v1/group/get_project_group_members")
    Observable<List<GroupMember>> getProjectGroupMembers(
            @Query("access_token") String access_token,
            @Query("group_id") String groupId,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * Any null String among group_name, about, company_id and avatar is dropped from the form.
     */
    @FormUrlEncoded
    @POST("v1/group/create_group")
    Observable<GroupDetail> createGroup(
            @Field("access_token") String access_token,
            @Field("group_name") String groupName,
            @Field("about") String about,
            @Field("company_id") String companyId,
            @Field("avatar") String avatar);

    /**
     * account_ids is a single String, so several ids must already be combined into it by the
     * caller.
     */
    @FormUrlEncoded
    @POST("v1/group/create_discussion_group")
    Observable<GroupDetail> createDiscussionGroup(
            @Field("access_token") String access_token,
            @Field("account_ids") String accountIds);

    /**
     * Sends name, about and avatar in one request; edit_group_name, edit_group_about and
     * edit_group_avatar below each send one of these values, the avatar there under the name url.
     */
    @FormUrlEncoded
    @POST("v1/group/edit_group")
    Observable<Boolean> editGroup(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("group_name") String groupName,
            @Field("about") String about,
            @Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("v1/group/edit_group_name")
    Observable<Boolean> editGroupName(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("new_name") String newName);

    /**
     * type is an int, so it is written into the form even when it is 0.
     */
    @FormUrlEncoded
    @POST("v1/group/exit_group")
    Observable<Boolean> exitGroup(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("type") int type);

    /**
     * Takes one contact_id, while the two removal endpoints below take contact_ids as a single
     * String.
     */
    @FormUrlEncoded
    @POST("v1/group/add_group_admin")
    Observable<Boolean> addGroupAdmin(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("contact_id") String contactId);

    /**
     * Sends the same fields as removeGroupAdminRole; the two differ only in path.
     */
    @FormUrlEncoded
    @POST("v1/group/remove_group_user_or_admin")
    Observable<Boolean> removeGroupUserOrAdmin(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("contact_ids") String contactIds);

    @FormUrlEncoded
    @POST("v1/group/remove_group_admin_role")
    Observable<Boolean> removeGroupAdminRole(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("contact_ids") String contactIds);

    /**
     * One request covers every id in account_ids; pass is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("v1/group/pass_or_refuse_user_join_group")
    Observable<Boolean> passOrRefuseUserJoinGroup(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("account_ids") String accountIds,
            @Field("pass") boolean pass);

    /**
     * Sends a project_id next to the group_id.
     */
    @FormUrlEncoded
    @POST("v1/group/chat_to_post_group")
    Observable<Void> chatToPostGroup(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("project_id") String projectId);

    /**
     * Needs only the group id besides the token.
     */
    @FormUrlEncoded
    @POST("v1/group/apply_join_group")
    Observable<Boolean> applyJoinGroup(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId);

    /**
     * Takes a page size but no page index.
     */
    @GET("v1/group/get_mentioned_group")
    Observable<List<Group>> getMentionedGroup(
            @Query("access_token") String access_token,
            @Query("pagesize") int pageSize);

    /**
     * The three boolean switch endpoints (is_approval, is_forbid_invite, is_forbid) share this
     * shape: group_id plus one primitive boolean, always sent.
     */
    @FormUrlEncoded
    @POST("v1/group/edit_group_approval")
    Observable<Boolean> editGroupApproval(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("is_approval") boolean isApproval);

    @FormUrlEncoded
    @POST("v1/group/edit_group_forbid_invite")
    Observable<Boolean> editGroupForbidInvite(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("is_forbid_invite") boolean isForbidInvite);

    @FormUrlEncoded
    @POST("v1/group/edit_group_about")
    Observable<Boolean> editGroupAbout(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("about") String about);

    @FormUrlEncoded
    @POST("v1/group/edit_group_avatar")
    Observable<Boolean> editGroupAvatar(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("url") String url);

    @FormUrlEncoded
    @POST("v1/group/edit_group_forbid_speak")
    Observable<Boolean> editGroupForbidSpeak(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("is_forbid") boolean isForbid);
}
