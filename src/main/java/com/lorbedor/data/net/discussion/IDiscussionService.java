/*
 * Declares the Retrofit calls for discussions attached to a source identified by a sourceId and an
 * integer source type: listing discussions and attachments, fetching a single discussion, and
 * adding or removing entries. Each method requests JSON through an Accept header and returns an
 * RxJava 1 Observable, so nothing is sent until it is subscribed.
 */
package com.lorbedor.data.net.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IDiscussionService {

    /**
     * The source type is sent as SourceType with a capital S, and isFoucs and version go with
     * every page request.
     */
    @GET("v1/discussion/GetDiscussions")
    @Headers("Accept: application/json")
    Observable<DiscussionData> getDiscussions(
            @Query("access_token") String access_token,
            @Query("sourceId") String sourceId,
            @Query("SourceType") int SourceType,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isFoucs") boolean isFoucs,
            @Query("version") String version
    );

    /**
     * Here the query names are sourceType and sourceId, so the Java parameter SourceType is sent
     * as sourceType.
     */
    @GET("v1/discussion/GetSourceAtts")
    @Headers("Accept: application/json")
    Observable<List<DiscussionAttachment>> getDiscussionAttachments(
            @Query("access_token") String access_token,
            @Query("sourceType") int SourceType,
            @Query("sourceId") String sourceId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("version") String version
    );

    /**
     * Fetches one discussion by discussionId and its source type, returning a single Discussion
     * rather than a page.
     */
    @GET("v1/discussion/GetDiscussionMsg")
    @Headers("Accept: application/json")
    Observable<Discussion> getReplyDiscussions(
            @Query("access_token") String access_token,
            @Query("discussionId") String discussionId,
            @Query("SourceType") int SourceType
    );

    /**
     * Form fields are lower camel case; the Boolean result reflects whether the removal succeeded.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Discussion/RemoveDiscussion")
    Observable<Boolean> removeDiscussion(
            @Field("access_token") String access_token,
            @Field("sourceType") int sourceType,
            @Field("discussionId") String discussionId
    );

    /**
     * attachments and knowledgeAtts are each sent as one string, and Retrofit leaves a null String
     * such as replyId out of the form body.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Discussion/AddDiscussion")
    Observable<Discussion> addDiscussion(
            @Field("access_token") String access_token,
            @Field("sourceId") String sourceId,
            @Field("sourceType") int sourceType,
            @Field("message") String message,
            @Field("replyId") String replyId,
            @Field("attachments") String attachments,
            @Field("knowledgeAtts") String knowledgeAtts,
            @Field("appId") String appId,
            @Field("location") String location
    );

    /**
     * Overload that posts to the same path but adds ExtendsId; only calls through this signature
     * send that field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Discussion/AddDiscussion")
    Observable<Discussion> addDiscussion(
            @Field("access_token") String access_token,
            @Field("sourceId") String sourceId,
            @Field("sourceType") int sourceType,
            @Field("message") String message,
            @Field("replyId") String replyId,
            @Field("attachments") String attachments,
            @Field("knowledgeAtts") String knowledgeAtts,
            @Field("appId") String appId,
            @Field("location") String location,
            @Field("ExtendsId") String extendsId
    );
}
