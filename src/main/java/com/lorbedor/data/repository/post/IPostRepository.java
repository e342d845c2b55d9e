/*
 * Declares the post feed and knowledge-node operations as a contract of rx Observables, so callers
 * subscribe for results instead of blocking. Reads return PostData pages, a single Post or
 * PostReply, reply lists, tag data or selectable ranges. Writes such as liking, collecting, voting
 * and deleting return Observable<Void>, which carries no payload, so callers act on completion or
 * error. Paged reads take a cursor: maxId for the all-post, tag, group and user feeds, and
 * lastTime for the replied-by-me feed.
 */
package com.lorbedor.data.repository.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import rx.Observable;

public interface IPostRepository {
    Observable<PostData> getAllPost(int type, String startTime, String endTime, long maxId, int appId, String workSheetId, String viewId);
    Observable<PostSelectableRange> getSelectableRange();
    Observable<PostSelectableRange> getSendRange();
    Observable<Post> sendPost(String postMsg, int postType, String groupIds, String projectIds, String attachments, String knowledge, String customTitle, String customContent, String location);
    /**
     * Takes the same nine leading arguments as sendPost, in the same order, then adds appId,
     * worksheetId and listId.
     */
    Observable<Post> comment2Post(String postMsg, int postType, String groupIds, String projectIds, String attachments, String knowledge, String customTitle, String customContent, String location, int appId, String worksheetId, String listId);
    Observable<PostTagData> getCommonTag(String recommendName);
    Observable<Post> getPostDetail(String postId);
    Observable<List<PostReply>> getPostReply(String postId);
    /**
     * is_share is a boxed Boolean, so it may be null, unlike the primitive flags of updateLikePost
     * and updateCollectPost.
     */
    Observable<Void> sendPostReply(String postId, String commentId, int postType, String comment, String attachments,
                                   Boolean is_share, String project_ids, String project_name, String location, String wesheet_id);
    Observable<Void> updateLikePost(String postId, boolean isLike);
    Observable<Void> updateCollectPost(String postId, boolean isCollect);
    /**
     * Has no postType argument, unlike sendPost and comment2Post.
     */
    Observable<Post> sendVotePost(String msg, final String groupIds, final String projectIds, String options, String imgs,
                                         final boolean isMultiple, final String time, final int number, String location);
    Observable<Void> vote(String postId, String options);
    Observable<PostData> getTagPost(final String tagId, final long maxId);
    Observable<PostData> getGroupPost(final String groupId, final long maxId);
    Observable<PostData> getUserPost(final String groupId, final long maxId);
    Observable<PostRepliedByMeData> getPostRepliedByMe(String lastTime);
    Observable<Void> deletePost(String postId);
    Observable<Void> deleteReply(String postId, String commentId);
    Observable<Node> getUserExitRoot(String projectId);
    Observable<Node> getNodeDetail(String nodeId);
    Observable<PostReply> getPostReplyMessage(String postId, String messageId);
}
