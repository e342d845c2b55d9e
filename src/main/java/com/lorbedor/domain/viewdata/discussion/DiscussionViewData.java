/*
 * Gives the discussion screens one entry point that forwards each call to the injected discussion
 * repository. Listing, replying, posting, reading attachments and removing all pass their
 * arguments through unchanged and return the repository's rx Observable as is. The class keeps no
 * state of its own beyond the repository reference.
 */
package com.lorbedor.domain.viewdata.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import rx.Observable;

public class DiscussionViewData extends BaseViewData<Discussion> {

    /**
     * Set once in the constructor; every method here delegates to it.
     */
    private final IDiscussionRepository mDiscussionRepository;

    public DiscussionViewData(IDiscussionRepository discussionRepository) {
        mDiscussionRepository = discussionRepository;
    }

    /**
     * Paged fetch of the discussions on one source; the page index, the page size and the isFoucs
     * flag go to the repository unchanged.
     */
    public Observable<DiscussionData> getDiscussions(String sourceId, int sourceType, int pageIndex, int pageSize, boolean isFoucs, String versionName) {
        return mDiscussionRepository.getDiscussions(sourceId, sourceType, pageIndex, pageSize, isFoucs, versionName);
    }

    public Observable<Discussion> getReplyDiscussions(String discussionId, int sourceType) {
        return mDiscussionRepository.getReplyDiscussions(discussionId, sourceType);
    }

    /**
     * Attachments and knowledge attachments are passed as single strings, already encoded by the
     * caller.
     */
    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String message, String replyId, String attachments, String knowledgeAtts, String appId, String location) {
        return mDiscussionRepository.addDiscussion(sourceId, sourceType, message, replyId, attachments, knowledgeAtts, appId, location);
    }

    /**
     * The same post as the eight-argument overload, with an extra extendId passed on to the
     * repository's matching overload.
     */
    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String message, String replyId, String attachments, String knowledgeAtts, String appId, String location, String extendId) {
        return mDiscussionRepository.addDiscussion(sourceId, sourceType, message, replyId, attachments, knowledgeAtts, appId, location, extendId);
    }

    public Observable<List<DiscussionAttachment>> getDiscussionAttachments(int sourceType, String sourceId, int pageIndex, int pageSize, String versionName) {
        return mDiscussionRepository.getDiscussionAttachments(sourceType, sourceId, pageIndex, pageSize, versionName);
    }

    /**
     * Emits the repository's Boolean result for removing one discussion of the given source type.
     */
    public Observable<Boolean> removeDiscussion(int sourceType, String discussionId) {
        return mDiscussionRepository.removeDiscussion(sourceType, discussionId);
    }

}
