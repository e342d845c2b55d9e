/*
 * Exposes the inbox message queries and the favorite toggle by passing calls to
 * IMessageRepository. The system, post, task and examine queries fill the repository's second
 * argument with true and its fourth with null, so callers cannot choose those. The schedule,
 * worksheet and workflow queries pass their own arguments straight through, each in a different
 * order. Unlike RegisterViewData and PassportViewData, its constructor carries no @Inject
 * annotation.
 */
package com.lorbedor.domain.viewdata.message;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MessageViewData {
    private final IMessageRepository mMessageRepository;

    public MessageViewData(IMessageRepository repository) {
        mMessageRepository = repository;
    }

    public Observable<List<MessageSystem>> getInboxSystemMessage(int loadType, boolean isFavorite, int currentPageIndex, int pageSize) {
        return mMessageRepository.getInboxSystemMessage(loadType, true, isFavorite, null,  currentPageIndex, pageSize);
    }

    public Observable<List<MessagePost>> getInboxPostMessage(int loadType, boolean isFavorite, int currentPageIndex, int pageSize) {
        return mMessageRepository.getInboxPostMessage(loadType, true, isFavorite, null, currentPageIndex, pageSize);
    }

    /**
     * Works like the other inbox queries but also forwards version as the last argument.
     */
    public Observable<List<MessageTask>> getInboxTaskMessage(int loadType, boolean isFavorite, int currentPageIndex, int pageSize, String version) {
        return mMessageRepository.getInboxTaskMessage(loadType, true, isFavorite, null, currentPageIndex, pageSize, version);
    }

    /**
     * Sets message.isFavorite only when the repository emits, so the local model changes only
     * after the call succeeds. An error, or a completion without a value, leaves it as it was.
     * message must be non-null, because message.inboxId is read when this method is called, before
     * any subscription.
     */
    public Observable<Void> updateInboxMessageFavorite(final MessageBase message, final boolean isFavorite) {
        return mMessageRepository.updateInboxMessageFavorite(message.inboxId, isFavorite)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        message.isFavorite =  isFavorite;
                    }
                });
    }

    public Observable<List<MessageExamine>> getInboxExamineMessage(int loadType, boolean isFavorite, int currentPageIndex, int pageSize) {
        return mMessageRepository.getInboxExamineMessage(loadType, true, isFavorite, null,  currentPageIndex, pageSize);
    }

    /**
     * Argument order differs from the other queries: page index and size come first, and isUnread
     * is forwarded as given.
     */
    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int currentPageIndex, int pageSize, int loadType, boolean isFavorite, boolean isUnread, String version) {
        return mMessageRepository.getInboxScheduleMessage(currentPageIndex, pageSize, loadType, isFavorite, isUnread, version);
    }

    /**
     * isUnread leads here, and there is no fixed true or null argument, unlike the system and post
     * queries.
     */
    public Observable<List<MessageWorksheet>> getInboxWorksheet(boolean isUnread, boolean isFavorite, int loadType, int currentPageIndex, int pageSize) {
        return mMessageRepository.getInboxWorksheet(isUnread, isFavorite, loadType, currentPageIndex, pageSize);
    }

    public Observable<List<MessageWorkflow>> getInboxWorkflow(int currentPageIndex, int pageSize) {
        return mMessageRepository.getInboxWorkflow(currentPageIndex, pageSize);
    }
}
