/*
 * Wraps the post repository for the post screens. Most methods return the repository's observable
 * unchanged. The others reshape what it emits: range results become PostSelectableRangeVM, replies
 * become PostReplyVM lists after their video attachments are sorted out, the tag result is
 * unwrapped to a plain list, a vote is followed by a fresh detail fetch, and the user's own
 * replies are rebuilt as Post objects so an ordinary post list can show them.
 */
package com.lorbedor.domain.viewdata.post;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostDetails;
import com.lorbedor.data.model.net.post.PostRepliedByMe;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * The post feed: lists, details, replies, likes, favourites, votes and the ranges a post can be
 * sent to, from the post repository, as view models where the screens need them.
 */
public class PostViewData extends BaseViewData<Post> {

    /**
     * Every method goes through this repository, and this class adds no other state of its own.
     */
    private final IPostRepository mPostRepository;

    @Inject
    public PostViewData(IPostRepository postRepository) {
        mPostRepository = postRepository;
    }

    public Observable<PostData> getAllPost(int type, String startTime, String endTime, long maxId, int filterType, String projectId, String groupId) {
        return mPostRepository.getAllPost(type, startTime, endTime, maxId, filterType, projectId, groupId);
    }

    public Observable<PostSelectableRangeVM> getSelectableRange() {
        // VMUtil converts the emitted range into a PostSelectableRangeVM, so subscribers receive
        // the view model rather than the raw PostSelectableRange.
        return mPostRepository.getSelectableRange().compose(VMUtil.<PostSelectableRange, PostSelectableRangeVM>toVM(PostSelectableRangeVM.class));
    }

    public Observable<PostSelectableRangeVM> getSendRange() {
        // Same conversion as getSelectableRange, applied to the repository's send-range call
        // instead.
        return mPostRepository.getSendRange().compose(VMUtil.<PostSelectableRange, PostSelectableRangeVM>toVM(PostSelectableRangeVM.class));
    }

    public Observable<Post> sendPost(String postMsg, int postType, String groupIds, String projectIds, String attachments,
                                     String knowledge, String customTitle, String customContent, String location) {
        return mPostRepository.sendPost(postMsg, postType, groupIds, projectIds, attachments, knowledge, customTitle, customContent, location);
    }

    public Observable<Post> sendVotePost(String msg, String groupIds, String projectIds, String options, String imgs,
                                         boolean isMultiple, String time, int number, String location) {
        return mPostRepository.sendVotePost(msg, groupIds, projectIds, options, imgs, isMultiple, time, number, location);
    }

    /**
     * A post made from a worksheet record's comment, linked to the record's app, worksheet and
     * view.
     */
    public Observable<Post> comment2Post(String postMsg, int postType, String groupIds, String projectIds, String attachments,
                                         String knowledge, String customTitle, String customContent, String location,
                                         int appId, String worksheetId, String listId) {
        return mPostRepository.comment2Post(postMsg, postType, groupIds, projectIds, attachments, knowledge, customTitle,
                customContent, location, appId, worksheetId, listId);
    }

    public Observable<Void> sendPostReply(String postId, String commentId, int postType, String comment, String attachments,
                                          Boolean isShare, String projectIds, String projectName, String location, String knowledge) {
        return mPostRepository.sendPostReply(postId, commentId, postType, comment, attachments, isShare, projectIds, projectName, location, knowledge);
    }

    public Observable<List<PostTag>> getCommonTag(String recommendName) {
        return mPostRepository.getCommonTag(recommendName).map(new Func1<PostTagData, List<PostTag>>() {
            @Override
            public List<PostTag> call(PostTagData postTagData) {
                // Both a null result and a result whose mPostTagList is null emit a new empty
                // list, so the emitted list is never null.
                return postTagData != null && postTagData.mPostTagList != null ? postTagData.mPostTagList : new ArrayList<PostTag>();
            }
        });
    }

    public Observable<Post> getPostDetail(String postId) {
        return mPostRepository.getPostDetail(postId);
    }

    /**
     * Video files among a reply's documents are shown with its pictures.
     */
    public Observable<List<PostReplyVM>> getPostReply(String postId) {
        // The map changes the repository's list in place: handleVideoPics runs on each reply that
        // has attachments, and that same, now changed, list is then converted to PostReplyVM
        // objects.
        return mPostRepository.getPostReply(postId).map(new Func1<List<PostReply>, List<PostReply>>() {
            @Override
            public List<PostReply> call(List<PostReply> replies) {
                // A null list is passed on as null to the VM conversion. Replies without
                // attachments are left as they came.
                if (replies != null) {
                    for (PostReply reply : replies) {
                        if (reply.mAttachments != null) {
                            reply.handleVideoPics();
                        }
                    }
                }
                return replies;
            }
        }).compose(VMUtil.<PostReply, PostReplyVM>toVMList(PostReplyVM.class));
    }

    public Observable<PostReplyVM> getPostReplyMessage(String messageId, String postId) {
        // The repository takes the post id before the message id, which is the reverse of this
        // method's parameter order.
        return mPostRepository.getPostReplyMessage(postId, messageId).compose(VMUtil.<PostReply, PostReplyVM>toVM(PostReplyVM.class));
    }

    public Observable<Void> updateLikePost(String postId, boolean isLike) {
        return mPostRepository.updateLikePost(postId, isLike);
    }

    public Observable<Void> updateCollectPost(String postId, boolean isCollect) {
        return mPostRepository.updateCollectPost(postId, isCollect);
    }

    /**
     * Casts the vote for the options at these indexes, then emits the post as it stands after it,
     * with the new counts.
     */
    public Observable<Post> vote(final String postId, Integer... optionIndexes) {
        // The option indexes are joined with commas, so indexes 0 and 2 give "0,2". toList waits
        // for the vote observable to complete and then emits once, even if the vote emitted
        // nothing, so the detail fetch starts only after the vote is done. A vote error passes on,
        // and no detail is fetched.
        return mPostRepository.vote(postId, TextUtils.join(",", optionIndexes)).toList().flatMap(new Func1<List<Void>, Observable<Post>>() {
            @Override
            public Observable<Post> call(List<Void> voids) {
                return mPostRepository.getPostDetail(postId);
            }
        });
    }

    public Observable<PostData> getTagPost(String tagId, long maxId) {
        return mPostRepository.getTagPost(tagId, maxId);
    }

    public Observable<PostData> getGroupPost(String groupId, long maxId) {
        return mPostRepository.getGroupPost(groupId, maxId);
    }

    public Observable<PostData> getUserPost(String accountId, long maxId) {
        return mPostRepository.getUserPost(accountId, maxId);
    }

    /**
     * The user's own replies as a post list: each reply becomes a post marked isReplyByMe, whose
     * repost is what it replied to (the post, or the reply it answered).
     */
    public Observable<PostData> getPostRepliedByMe(String lastCommentId) {
        return mPostRepository.getPostRepliedByMe(lastCommentId).map(new Func1<PostRepliedByMeData, PostData>() {
            @Override
            public PostData call(PostRepliedByMeData data) {
                // A new PostData with an empty list is built for every result. A null response
                // therefore still emits a PostData with no posts, with hasMore left at PostData's
                // own default.
                PostData postData = new PostData();
                postData.mPostList = new ArrayList<>();
                if (data != null) {
                    postData.hasMore = data.hasMore;
                    if (data.mPostRepliedByMeList != null) {
                        for (PostRepliedByMe repliedByMe : data.mPostRepliedByMeList) {
                            // Posts keep the order in which the response listed the replies, one
                            // post per reply.
                            postData.mPostList.add(toPost(repliedByMe));
                        }
                    }
                }
                return postData;
            }
        });
    }

    /**
     * Static and package-private, so it needs no repository. The reply's own id, author, time,
     * text and attachments fill the outer post, and commentId carries the reply's id alongside the
     * id of the post it belongs to.
     */
    static Post toPost(PostRepliedByMe repliedByMe) {
        Post post = new Post();
        post.isReplyByMe = true;
        post.commentId = repliedByMe.mCommentId;
        post.postId = repliedByMe.mPostId;
        post.user = repliedByMe.mCreateUser;
        post.createTime = repliedByMe.mCreateTime;
        post.content = repliedByMe.mCommentMessage;
        post.postDetails = new PostDetails();
        // Without attachments, postDetails stays an empty PostDetails rather than null, with pics
        // and docs left unset.
        if (repliedByMe.mAttachments != null) {
            post.postDetails.pics = repliedByMe.mAttachments.mAttachmentImg;
            post.postDetails.docs = repliedByMe.mAttachments.mAttachmentDoc;
        }
        Post repost = new Post();
        // The answered reply is used only when the reply was not made on the post itself and that
        // reply is present; otherwise the post is used. Example: isReplyPost false with mReply
        // null falls back to mPost, and if mPost is also null, repost stays a Post with no id,
        // user or content.
        if (!repliedByMe.isReplyPost && repliedByMe.mReply != null) {
            repost.postId = repliedByMe.mReply.mPostId;
            repost.user = repliedByMe.mReply.mCreateUser;
            repost.content = repliedByMe.mReply.mCommentMessage;
        } else if (repliedByMe.mPost != null) {
            repost.postId = repliedByMe.mPost.mPostId;
            // For the post case the author shown comes from mReplyAccount.
            repost.user = repliedByMe.mPost.mReplyAccount;
            repost.content = repliedByMe.mPost.mPostMessage;
        }
        // repost is set even when neither source was present, so a post marked isReplyByMe always
        // has a non-null repost.
        post.repost = repost;
        return post;
    }

    public Observable<Void> deletePost(String postId) {
        return mPostRepository.deletePost(postId);
    }

    public Observable<Void> deleteReply(String postId, String commentId) {
        return mPostRepository.deleteReply(postId, commentId);
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mPostRepository.getNodeDetail(nodeId);
    }
}
