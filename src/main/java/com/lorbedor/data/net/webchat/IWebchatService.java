/*
 * Declares Retrofit calls under v1/webchat for chat sessions, message history and counts, group
 * files, debug info and push settings. Each GET sends its arguments as URL query parameters. Each
 * POST is form-encoded and sends its @Field values as a form body. All of them take the
 * access_token first and return RxJava 1 Observables, which run the request only on subscription.
 */
package com.lorbedor.data.net.webchat;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IWebchatService {

    @GET("v1/webchat/get_chat_list")
    Observable<List<Session>> getChatList(
            @Query("access_token") String access_token);

    /**
     * The full list adds keyword search and paging, whereas getChatList sends only the token.
     */
    @GET("v1/webchat/get_chat_full_list")
    Observable<List<Session>> getChatFullList(
            @Query("access_token") String access_token,
            @Query("keywords") String keywords,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    @GET("v1/webchat/get_chat_un_read_count")
    Observable<UnReadCount> getChatUnReadCount(
            @Query("access_token") String access_token);

    /**
     * since_time and end_time are passed through as unparsed Strings, so their format is whatever
     * the caller builds. attachment_type is an int and is always sent.
     */
    @GET("v1/webchat/get_group_files")
    Observable<List<ChatFileEntity>> getGroupFiles(
            @Query("access_token") String access_token,
            @Query("group_id") String groupId,
            @Query("since_time") String sinceTime,
            @Query("end_time") String endTime,
            @Query("attachment_type") int attachment,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * Carries both an account_id and a group_id slot. Whichever one is null is omitted from the
     * URL, while type, asc, pageindex and pagesize are primitives and always appear.
     */
    @GET("v1/webchat/get_user_or_group_message")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(
            @Query("access_token") String access_token,
            @Query("type") int type,
            @Query("account_id") String accountId,
            @Query("group_id") String groupId,
            @Query("since_time") String sinceTime,
            @Query("asc") boolean asc,
            @Query("keyword") String keyword,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * Takes the same type, account_id and group_id selectors as getUserOrGroupMessage but returns
     * a count model instead of messages.
     */
    @GET("v1/webchat/get_user_or_group_message_count")
    Observable<SessionMsgCount> getUserOrGroupMessageCount(
            @Query("access_token") String access_token,
            @Query("type") int type,
            @Query("account_id") String accountId,
            @Query("group_id") String groupId);

    /**
     * message_ids is a single String, so several ids must already be joined into it. count is an
     * int and is always sent.
     */
    @GET("v1/webchat/get_user_or_group_message_by_id")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(
            @Query("access_token") String access_token,
            @Query("type") int type,
            @Query("account_id") String accountId,
            @Query("group_id") String groupId,
            @Query("message_ids") String messageIds,
            @Query("count") int count);

    @FormUrlEncoded
    @POST("v1/webchat/delete_chat_history_item")
    Observable<Void> deleteChatHistoryItem(
            @Field("access_token") String access_token,
            @Field("account_id") String accountId,
            @Field("group_id") String groupId);

    /**
     * Bounds the result by a start and an end message id rather than by paging or time. There is
     * no type key here.
     */
    @GET("v1/webchat/get_user_or_group_message_in_range")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(
            @Query("access_token") String access_token,
            @Query("account_id") String accountId,
            @Query("group_id") String groupId,
            @Query("start_message_id") String startMessageId,
            @Query("end_message_id") String endMessageId);

    @GET("v1/webchat/get_debuginfo")
    Observable<DebugInfoData> getDebuginfo(
            @Query("access_token") String access_token,
            @Query("is_detail") boolean isDetail);

    @GET("v1/webchat/get_user_exit_root")
    Observable<Node> getUserExitRoot(
            @Query("access_token") String access_token,
            @Query("root_id") String rootId);

    @FormUrlEncoded
    @POST("v1/webchat/send_check_push")
    Observable<Boolean> sendCheckPush(
            @Field("access_token") String access_token,
            @Field("test_id") String testId);

    /**
     * is_push and is_single are always sent as true or false. A null group_id drops that key from
     * the form.
     */
    @FormUrlEncoded
    @POST("v1/webchat/set_single_or_all_group_push")
    Observable<Boolean> setSingleOrAllGroupPush(
            @Field("access_token") String access_token,
            @Field("is_push") boolean isPush,
            @Field("is_single") boolean isSingle,
            @Field("group_id") String groupId);
}
