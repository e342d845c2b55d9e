/*
 * Implements the discussion repository by forwarding each call to the network service obtained
 * from ApiServiceProxy, putting the token read from GlobalEntity in front of the other arguments.
 * Both collaborators arrive through the injected constructor and are kept for the object's
 * lifetime. Nothing is cached between calls, so each method builds one service Observable and
 * returns it unsubscribed.
 */
package com.lorbedor.data.repository.discussion.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.discussion.IDiscussionService;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DiscussionRepositoryImpl implements IDiscussionRepository {

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    @Inject
    public DiscussionRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        super();
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Asks the proxy for the service on every call rather than holding one, so each request goes
     * through whatever the proxy returns at that moment.
     */
    private IDiscussionService getService() {
        return mApiServiceProxy.getProxy(IDiscussionService.class);
    }

    @Override
    public Observable<DiscussionData> getDiscussions(String sourceId, int sourceType, int pageIndex, int
            pageSize, boolean isFocus, String versionName) {
        // The token is read when this method runs, not when the Observable is later subscribed, so
        // a token change between the two is not seen by this request.
        return getService().getDiscussions(mGlobalEntity.getToken(), sourceId, sourceType, pageIndex, pageSize,
                isFocus, versionName);
    }

    @Override
    public Observable<Discussion> getReplyDiscussions(String discussionId, int appCensusDay) {
        // The second int is forwarded unchanged as the service's third argument, right after the
        // token and id.
        return getService().getReplyDiscussions(mGlobalEntity.getToken(), discussionId, appCensusDay);
    }

    @Override
    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String discussionTxt, String
            replyDiscussionId, String attachment, String attachmentData, String externalPortraitStr, String
                                                        location) {
        // Arguments are forwarded to the service in their declared order, and the final String
        // parameter goes in the service's last position.
        return getService().addDiscussion(mGlobalEntity.getToken(), sourceId, sourceType, discussionTxt,
                replyDiscussionId, attachment, attachmentData, externalPortraitStr, location);
    }

    @Override
    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String discussionTxt,
                                                String replyDiscussionId, String attachment, String attachmentData,
                                                String externalPortraitStr, String location, String clientId) {
        // Works like the shorter overload with one more trailing String, and the last two
        // parameters are passed in the order they are declared here.
        return getService().addDiscussion(mGlobalEntity.getToken(), sourceId, sourceType, discussionTxt,
                replyDiscussionId, attachment, attachmentData, externalPortraitStr, location, clientId);
    }

    @Override
    public Observable<Boolean> removeDiscussion(int sourceType, String discussionId) {
        return getService().removeDiscussion(mGlobalEntity.getToken(), sourceType, discussionId);
    }

    @Override
    public Observable<List<DiscussionAttachment>> getDiscussionAttachments(int sourceType, String sourceId, int
            pageIndex, int pageSize, String versionName) {
        // The first int, named sourceType here, goes to the service right after the token.
        return getService().getDiscussionAttachments(mGlobalEntity.getToken(), sourceType, sourceId, pageIndex,
                pageSize, versionName);
    }

}
