/*
 * Declares the discussion data operations as RxJava Observables: paging discussions for a source,
 * loading replies, posting a discussion in two argument forms, removing one, and paging
 * attachments. Callers subscribe to the returned Observable. The implementation in this document
 * adds the stored token to each call and forwards it to the network service.
 */
package com.lorbedor.data.repository.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;

import java.util.List;

import rx.Observable;

public interface IDiscussionRepository {

    /**
     * pageIndex and pageSize select the page, and the implementation passes isFocus and
     * versionName through unchanged.
     */
    Observable<DiscussionData> getDiscussions(String sourceId, int sourceType, int pageIndex, int pageSize, boolean isFocus, String versionName);

    Observable<Discussion> getReplyDiscussions(String discussionId, int pageSize);

    Observable<Discussion> addDiscussion(String sourceId, int sourceType, String discussionTxt, String replyDiscussionId, String attachment, String attachmentData, String externalPortraitStr, String clientId);

    Observable<Discussion> addDiscussion(String sourceId, int sourceType, String discussionTxt, String replyDiscussionId, String attachment, String attachmentData, String externalPortraitStr, String clientId, String locationStr);

    Observable<Boolean> removeDiscussion(int sourceType, String discussionId);

    Observable<List<DiscussionAttachment>> getDiscussionAttachments(int attachmentTypeId, String sourceId, int pageIndex, int pageSize, String versionName);

}
