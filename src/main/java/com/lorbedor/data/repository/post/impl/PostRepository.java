/*
 * Implements the post repository by forwarding each call to a network service fetched from
 * ApiServiceProxy, with the session token from GlobalEntity as the first argument. The token and
 * the service are looked up again on every method call. A token change in GlobalEntity therefore
 * applies to the next request built, while an Observable already returned keeps the token string
 * it was given. Every method uses IPostService except getNodeDetail, which goes to
 * IKnowledgeService. The class also adds fixed values the interface does not expose: a page size
 * of 20 on paged feeds, null for some leading service arguments, and the vote post type.
 */
package com.lorbedor.data.repository.post.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.net.post.IPostService;
import com.lorbedor.data.repository.post.IPostRepository;

import java.util.List;

import rx.Observable;

public class PostRepository implements IPostRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public PostRepository(ApiServiceProxy proxy, GlobalEntity mGlobalEntity) {
        this.mProxy = proxy;
        this.mGlobalEntity = mGlobalEntity;
    }

    /**
     * Returns whatever GlobalEntity holds at that moment; nothing here checks it, so a null token
     * is passed straight to the service.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Asks the proxy for an IPostService on every call; whether instances are reused is up to
     * ApiServiceProxy.
     */
    private IPostService getPostService() {
        return mProxy.getProxy(IPostService.class);
    }

    private IKnowledgeService getKnowledgeService() {
        return mProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<PostData> getAllPost(int type, String startTime, String endTime, long maxId, int appId, String workSheetId, String viewId) {
        // Page size is fixed at 20 and the second service argument is always null; maxId is
        // forwarded unchanged as the paging cursor.
        return getPostService().getAllPosts(getToken(), null, type, startTime, endTime, maxId, 20, appId, workSheetId, viewId);
    }

    @Override
    public Observable<PostSelectableRange> getSelectableRange() {
        // Same service call as getSendRange; the false flag here versus true there is the only
        // difference between the two ranges.
        return getPostService().getPostSelectGroups(getToken(), false);
    }

    @Override
    public Observable<PostSelectableRange> getSendRange() {
        return getPostService().getPostSelectGroups(getToken(), true);
    }

    @Override
    public Observable<Post> sendPost(String postMsg, int postType, String groupIds, String projectIds, String attachments,
                                     String knowledge, String customTitle, String customContent, String location) {
        // The service takes arguments in a different order from this method: groupIds and
        // projectIds first, then postMsg and postType, then customTitle and customContent before
        // attachments and knowledge. Most are Strings, so a reordering mistake still compiles but
        // puts values in the wrong fields.
        return getPostService().sendPost(getToken(), groupIds, projectIds, postMsg, postType, customTitle, customContent, attachments, knowledge, location);
    }

    @Override
    public Observable<Post> comment2Post(String postMsg, int postType, String groupIds, String projectIds, String attachments,
                                         String knowledge, String customTitle, String customContent, String location, int appId, String worksheetId, String listId) {
        // Same reordering as sendPost, with appId, worksheetId and listId appended unchanged at
        // the end.
        return getPostService().comment2Post(getToken(), groupIds, projectIds, postMsg, postType, customTitle, customContent, attachments, knowledge, location, appId, worksheetId, listId);
    }

    @Override
    public Observable<PostTagData> getCommonTag(String recommendName) {
        return getPostService().getCommonCategories(getToken(), recommendName);
    }

    @Override
    public Observable<Post> getPostDetail(String postId) {
        return getPostService().getPostDetail(getToken(), postId);
    }

    @Override
    public Observable<List<PostReply>> getPostReply(String postId) {
        return getPostService().getPostReply(getToken(), postId);
    }

    @Override
    public Observable<Void> sendPostReply(String postId, String commentId, int postType, String comment, String attachments,
                                          Boolean is_share, String project_ids, String project_name, String location, String wesheet_id) {
        // Arguments pass through in interface order; a null is_share reaches the service as is.
        return getPostService().addPostReply(getToken(), postId, commentId, postType, comment, attachments, is_share,
                project_ids, project_name, location, wesheet_id);
    }

    @Override
    public Observable<Void> updateLikePost(String postId, boolean isLike) {
        return getPostService().updateLikeOrCancelLikePost(getToken(), postId, isLike);
    }

    @Override
    public Observable<Void> updateCollectPost(String postId, boolean isCollect) {
        return getPostService().updateCollectOrCancelCollectPost(getToken(), postId, isCollect);
    }

    /**
     * Besides the fixed type, msg moves after groupIds and projectIds, and imgs moves from fifth
     * place to just before location.
     */
    @Override
    public Observable<Post> sendVotePost(String msg, String groupIds, String projectIds, String options, String imgs,
                                         boolean isMultiple, String time, int number, String location) {
        // 7 is the post type of a vote post
        return getPostService().sendVotePost(getToken(), groupIds, projectIds, msg, 7, options, isMultiple, time, number, imgs, location);
    }

    @Override
    public Observable<Void> vote(String postId, String options) {
        // The service takes options before postId, the reverse of this method's order; both are
        // Strings, so swapping them compiles silently.
        return getPostService().addCastOptions(getToken(), options, postId);
    }

    @Override
    public Observable<PostData> getTagPost(String tagId, long maxId) {
        // Page size 20, with tagId first and a null second argument; getGroupPost places its null
        // before groupId instead.
        return getPostService().getTagPosts(getToken(), tagId, null, maxId, 20);
    }

    @Override
    public Observable<PostData> getGroupPost(String groupId, long maxId) {
        return getPostService().getGroupPosts(getToken(), null, groupId, maxId, 20);
    }

    @Override
    public Observable<PostData> getUserPost(String groupId, long maxId) {
        // Forwards groupId as the feed id with no null placeholder, and page size 20.
        return getPostService().getUserPosts(getToken(), groupId, maxId, 20);
    }

    @Override
    public Observable<PostRepliedByMeData> getPostRepliedByMe(String lastTime) {
        // Paged by the lastTime string, not a numeric maxId: a leading null, then the cursor, then
        // page size 20.
        return getPostService().getReplyByMePosts(getToken(), null, lastTime, 20);
    }

    @Override
    public Observable<Void> deletePost(String postId) {
        return getPostService().deletePost(getToken(), postId);
    }

    @Override
    public Observable<Void> deleteReply(String postId, String commentId) {
        return getPostService().deletePostReply(getToken(), postId, commentId);
    }

    @Override
    public Observable<Node> getUserExitRoot(String projectId) {
        return getPostService().getUserExitRoot(getToken(), projectId);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        // Only call routed to IKnowledgeService; getUserExitRoot also returns a Node but goes
        // through IPostService.
        return getKnowledgeService().getNodeDetail(getToken(), nodeId);
    }

    @Override
    public Observable<PostReply> getPostReplyMessage(String postId, String messageId) {
        return getPostService().getPostReplyMessage(getToken(), postId, messageId);
    }
}
