/*
 * Declares the Retrofit calls that page through the inbox, one per message category (posts, tasks,
 * system, HR review, calendar, workflow, worksheet), plus one form POST that sets or clears an
 * inbox entry's favorite flag. Retrofit builds the implementation from these annotations, and each
 * method returns a cold RxJava Observable, so no request is sent until it is subscribed and each
 * subscription sends a new one. Every call passes the access token as a parameter rather than a
 * header. Paging uses a page index and page size that are passed straight through.
 */
package com.lorbedor.data.net.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IMessageService {

    /**
     * Boolean and int arguments are always sent because primitives cannot be null. A null keywords
     * string is left out of the query by Retrofit, so the request then has no keywords parameter
     * at all.
     */
    @GET("v1/message/get_inbox_post_message")
    Observable<List<MessagePost>> getInboxPostMessage(
            @Query("access_token") String accessToken,
            @Query("inbox_load_type") int inboxLoadType, @Query("is_unread") boolean isUnread,
            @Query("is_favorite") boolean isFavorite, @Query("keywords") String keywords, @Query("pageindex") int pageindex,
            @Query("pagesize") int pageSize);

    /**
     * Takes the same parameters as the post inbox, plus a version string sent as its own query
     * parameter.
     */
    @GET("v1/message/get_inbox_task_message")
    Observable<List<MessageTask>> getInboxTaskMessage(
            @Query("access_token") String accessToken,
            @Query("inbox_load_type") int inboxLoadType, @Query("is_unread") boolean isUnread,
            @Query("is_favorite") boolean isFavorite, @Query("keywords") String keywords, @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize, @Query("version") String version);

    @GET("v1/message/get_inbox_system_message")
    Observable<List<MessageSystem>> getInboxSystemMessage(
            @Query("access_token") String accessToken,
            @Query("inbox_load_type") int inboxLoadType, @Query("is_unread") boolean isUnread,
            @Query("is_favorite") boolean isFavorite, @Query("keywords") String keywords, @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * The three values go in a form-encoded request body, not the URL. The Void result means the
     * response body is not mapped to any model, so the caller only learns whether the call
     * completed or failed.
     */
    @FormUrlEncoded
    @POST("v1/message/update_inbox_message_favorite")
    Observable<Void> updateInboxMessageFavorite(
            @Field("access_token") String accessToken, @Field("inbox_id") String inboxId,
            @Field("is_favorite") boolean isFavorite);

    @GET("v1/message/Get_Inbox_Hr_Message")
    Observable<List<MessageExamine>> getInboxExamineMessage(
            @Query("access_token") String accessToken,
            @Query("inbox_load_type") int inboxLoadType, @Query("is_unread") boolean isUnread,
            @Query("is_favorite") boolean isFavorite, @Query("keywords") String keywords, @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * This endpoint uses camelCase parameter names (pageIndex, inboxLoadType, isFavorite,
     * isUnread) where most other inbox calls use snake_case. Retrofit sends names exactly as
     * written, so each endpoint's names must stay as they are. It takes no keywords filter.
     */
    @GET("v1/message/Get_Inbox_Calendar_Message")
    Observable<List<MessageSchedule>> getInboxScheduleMessage(
            @Query("access_token") String accessToken,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
            @Query("inboxLoadType") int inboxLoadType, @Query("isFavorite") boolean isFavorite,
            @Query("isUnread") boolean isUnread, @Query("version") String version);

    /**
     * The path is written with V1/Message in this casing and is resolved against the base URL
     * exactly as written. It mixes snake_case flags with camelCase paging names. The Accept header
     * is added to this request only.
     */
    @GET("V1/Message/Get_Inbox_WorkFlow_Message")
    @Headers({"Accept: application/json"})
    Observable<List<MessageWorkflow>> getInboxWorkflow(
            @Query("access_token") String accessToken,
            @Query("is_unread") boolean isUnread,
            @Query("is_favorite") boolean isFavorite,
            @Query("inbox_load_type") int inboxLoadType,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    @GET("V1/Message/Get_Inbox_Worksheet_Message")
    @Headers({"Accept: application/json"})
    Observable<List<MessageWorksheet>> getInboxWorksheet(
            @Query("access_token") String accessToken,
            @Query("is_unread") boolean isUnread,
            @Query("is_favorite") boolean isFavorite,
            @Query("inbox_load_type") int inboxLoadType,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

}
