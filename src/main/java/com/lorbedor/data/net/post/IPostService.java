/*
 * Declares the post endpoints to Retrofit. Feeds and lists are GET requests with query parameters,
 * and creating, replying, liking, voting and deleting are FormUrlEncoded POST requests. Each
 * method's first parameter is access_token, which ProxyHandler.replaceToken replaces by name when
 * it repeats a call after a token refresh. Null String arguments are dropped from the request,
 * primitive arguments are always written, and boxed Boolean arguments are dropped when null.
 */
package com.lorbedor.data.net.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IPostService {

    /**
     * Pages by the long max_id together with pagesize; type and filter_type are ints, so all four
     * are always sent.
     */
    @GET("v1/post/get_all_posts")
    Observable<PostData> getAllPosts(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("type") int type,
            @Query("start_time") String startTime,
            @Query("end_time") String endTime,
            @Query("max_id") long maxId,
            @Query("pagesize") int pageSize,
            @Query("filter_type") int filterType,
            @Query("project_id") String filterProjectId,
            @Query("group_id") String groupId);

    /**
     * is_send is a primitive boolean, so false is sent explicitly.
     */
    @GET("v1/post/get_post_select_groups")
    Observable<PostSelectableRange> getPostSelectGroups(
            @Query("access_token") String access_token,
            @Query("is_send") boolean isSend);

    /**
     * group_ids, project_ids, attachments, knowledge and location are each a single String built
     * by the caller; post_type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("v1/post/send_post")
    Observable<Post> sendPost(
            @Field("access_token") String access_token,
            @Field("group_ids") String groupIds,
            @Field("project_ids") String projectIds,
            @Field("post_msg") String postMsg,
            @Field("post_type") int postType,
            @Field("custom_title") String customTitle,
            @Field("custom_content") String customContent,
            @Field("attachments") String attachments,
            @Field("knowledge") String knowledge,
            @Field("location") String location);

    /**
     * Sends every field of send_post plus the int app_id and the Strings worksheet_id and list_id.
     */
    @FormUrlEncoded
    @POST("v1/post/comment2_post")
    Observable<Post> comment2Post(
            @Field("access_token") String access_token,
            @Field("group_ids") String groupIds,
            @Field("project_ids") String projectIds,
            @Field("post_msg") String postMsg,
            @Field("post_type") int postType,
            @Field("custom_title") String customTitle,
            @Field("custom_content") String customContent,
            @Field("attachments") String attachments,
            @Field("knowledge") String knowledge,
            @Field("location") String location,
            @Field("app_id") int appId,
            @Field("worksheet_id") String worksheetId,
            @Field("list_id") String listId);

    /**
     * recommend_name may be null, in which case it is left out of the query.
     */
    @GET("v1/post/get_common_categories")
    Observable<PostTagData> getCommonCategories(
            @Query("access_token") String access_token,
            @Query("recommend_name") String recommendName);

    /**
     * Looks a post up by post_id alone and returns Post, the same type that sendPost and
     * comment2Post return.
     */
    @GET("v1/post/get_post_detail")
    Observable<Post> getPostDetail(
            @Query("access_token") String access_token,
            @Query("post_id") String postId);

    /**
     * Returns all replies for the post at once, with no paging parameters.
     */
    @GET("v1/post/get_post_reply")
    Observable<List<PostReply>> getPostReply(
            @Query("access_token") String access_token,
            @Query("post_id") String postId);

    /**
     * is_share is a boxed Boolean, so passing null drops it from the form, unlike a primitive
     * boolean. comment_id may be null to leave it out as well.
     */
    @FormUrlEncoded
    @POST("v1/post/add_post_reply")
    Observable<Void> addPostReply(
            @Field("access_token") String access_token,
            @Field("post_id") String postId,
            @Field("comment_id") String commentId,
            @Field("post_type") int postType,
            @Field("comment") String comment,
            @Field("attachments") String attachments,
            @Field("is_share") Boolean is_share,
            @Field("project_ids") String project_ids,
            @Field("project_name") String project_name,
            @Field("location") String location,
            @Field("knowledge") String knowledge);

    /**
     * is_like is primitive, so one endpoint covers both directions: true and false are each
     * written into the form.
     */
    @FormUrlEncoded
    @POST("v1/post/update_like_or_cancel_like_post")
    Observable<Void> updateLikeOrCancelLikePost(
            @Field("access_token") String access_token,
            @Field("post_id") String postId,
            @Field("is_like") boolean isLike);

    /**
     * Same shape as the like endpoint, with is_collect in place of is_like.
     */
    @FormUrlEncoded
    @POST("v1/post/update_collect_or_cancel_collect_post")
    Observable<Void> updateCollectOrCancelCollectPost(
            @Field("access_token") String access_token,
            @Field("post_id") String postId,
            @Field("is_collect") boolean isCollect);

    /**
     * options and imgs are single Strings built by the caller; is_multiple and number are
     * primitives and always sent.
     */
    @FormUrlEncoded
    @POST("v1/post/send_vote_post")
    Observable<Post> sendVotePost(
            @Field("access_token") String access_token,
            @Field("group_ids") String groupIds,
            @Field("project_ids") String projectIds,
            @Field("msg") String msg,
            @Field("post_type") int postType,
            @Field("options") String options,
            @Field("is_multiple") boolean isMultiple,
            @Field("time") String time,
            @Field("number") int number,
            @Field("imgs") String imgs,
            @Field("location") String location);

    /**
     * Adds the options String to an existing post by post_id.
     */
    @FormUrlEncoded
    @POST("v1/post/add_cast_options")
    Observable<Void> addCastOptions(
            @Field("access_token") String access_token,
            @Field("options") String options,
            @Field("post_id") String postId);

    /**
     * Same parameters as get_group_posts below; the two differ only in path. Either id may be null
     * to leave it out.
     */
    @GET("v1/post/get_tag_posts")
    Observable<PostData> getTagPosts(
            @Query("access_token") String access_token,
            @Query("tag_id") String tagId,
            @Query("group_id") String groupId,
            @Query("max_id") long maxId,
            @Query("pagesize") int pageSize);

    @GET("v1/post/get_group_posts")
    Observable<PostData> getGroupPosts(
            @Query("access_token") String access_token,
            @Query("tag_id") String tagId,
            @Query("group_id") String groupId,
            @Query("max_id") long maxId,
            @Query("pagesize") int pageSize);

    /**
     * Pages by max_id and pagesize, like the other feeds.
     */
    @GET("v1/post/get_user_posts")
    Observable<PostData> getUserPosts(
            @Query("access_token") String access_token,
            @Query("account_id") String accountId,
            @Query("max_id") long maxId,
            @Query("pagesize") int pageSize);

    /**
     * Pages by the String last_time instead of max_id.
     */
    @GET("v1/post/get_reply_by_me_posts")
    Observable<PostRepliedByMeData> getReplyByMePosts(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("last_time") String lastTime,
            @Query("pagesize") int pageSize);

    /**
     * Only the post id besides the token.
     */
    @FormUrlEncoded
    @POST("v1/post/delete_post")
    Observable<Void> deletePost(
            @Field("access_token") String access_token,
            @Field("post_id") String postId);

    /**
     * Takes both post_id and comment_id to identify the reply.
     */
    @FormUrlEncoded
    @POST("v1/post/delete_post_reply")
    Observable<Void> deletePostReply(
            @Field("access_token") String access_token,
            @Field("post_id") String postId,
            @Field("comment_id") String commentId);

    /**
     * Same path ending and arguments as ITaskService.getUserExitRoot, but under v1/post.
     */
    @GET("v1/post/get_user_exit_root")
    Observable<Node> getUserExitRoot(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * Identifies one reply by post_id plus message_id and returns a single PostReply.
     */
    @GET("v1/post/get_post_reply_message")
    Observable<PostReply> getPostReplyMessage(
            @Query("access_token") String access_token,
            @Query("post_id") String postId,
            @Query("message_id") String messageId);
}
