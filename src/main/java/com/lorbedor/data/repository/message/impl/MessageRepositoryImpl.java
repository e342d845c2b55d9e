/*
 * Implements the message repository by forwarding each inbox query to the message service from the
 * API proxy, with the session token from the global entity as the first argument. Every method is
 * a single delegation, and arguments pass through in the order received; only getInboxWorkflow
 * adds fixed values. The token is read when a method is called, so an Observable created before
 * the token changes keeps the earlier one.
 */
package com.lorbedor.data.repository.message.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.message.IMessageService;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;

public class MessageRepositoryImpl implements IMessageRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    public MessageRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    /**
     * Fetches the service from the proxy on each call instead of holding it in a field.
     */
    private IMessageService getMessageService() {
        return mApiServiceProxy.getProxy(IMessageService.class);
    }

    /**
     * Shared by every method, so the token lookup lives in one place and is read fresh on each
     * call.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * 获取系统消息
     */
    @Override
    public Observable<List<MessageSystem>> getInboxSystemMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize) {
        return getMessageService().getInboxSystemMessage(getToken(), inboxLoadType, isUnread, isFavoite, keyword, pageIndex, pageSize);
    }

    @Override
    public Observable<List<MessagePost>> getInboxPostMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize) {
        return getMessageService().getInboxPostMessage(getToken(), inboxLoadType, isUnread, isFavoite, keyword, pageIndex, pageSize);
    }

    @Override
    public Observable<List<MessageTask>> getInboxTaskMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize, String version) {
        return getMessageService().getInboxTaskMessage(getToken(), inboxLoadType, isUnread, isFavoite, keyword, pageIndex, pageSize, version);
    }

    @Override
    public Observable<Void> updateInboxMessageFavorite(String inboxId, boolean isFavoite) {
        return getMessageService().updateInboxMessageFavorite(getToken(), inboxId, isFavoite);
    }

    @Override
    public Observable<List<MessageExamine>> getInboxExamineMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize) {
        return getMessageService().getInboxExamineMessage(getToken(), inboxLoadType, isUnread, isFavoite, keyword, pageIndex, pageSize);
    }

    @Override
    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageIndex, int pageSize, int inboxLoadType, boolean isFavoite, boolean isUnread, String version) {
        // The schedule query's order, with page values first and favorite before unread, is
        // mirrored exactly in the service call.
        return getMessageService().getInboxScheduleMessage(getToken(), pageIndex, pageSize, inboxLoadType, isFavoite, isUnread, version);
    }

    @Override
    public Observable<List<MessageWorksheet>> getInboxWorksheet(boolean isUnread, boolean isFavoite, int type, int pageIndex, int pageSize) {
        // Token and service are looked up into locals first. The request sent is the same as in
        // the one-line form the other methods use.
        String token = getToken();
        IMessageService messageService = getMessageService();
        return messageService.getInboxWorksheet(token, isUnread, isFavoite, type, pageIndex, pageSize);
    }

    @Override
    public Observable<List<MessageWorkflow>> getInboxWorkflow(int pageIndex, int pageSize) {
        // workflow messages: not unread-only, not favorites-only, fixed inbox type 44
        return getMessageService().getInboxWorkflow(getToken(), false, false, 44, pageIndex, pageSize);
    }
}
