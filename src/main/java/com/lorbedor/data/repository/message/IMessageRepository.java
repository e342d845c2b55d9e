/*
 * Declares the inbox queries for each message category, each returning a page of typed messages as
 * an RxJava Observable. It also declares a call that sets or clears a message's favorite flag.
 */
package com.lorbedor.data.repository.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;

import java.util.List;

import rx.Observable;

public interface IMessageRepository {

    /**
     * 获取系统消息
     */
    Observable<List<MessageSystem>> getInboxSystemMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize);
    Observable<List<MessagePost>> getInboxPostMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize);
    Observable<List<MessageTask>> getInboxTaskMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize, String version);
    Observable<Void> updateInboxMessageFavorite(String inboxId, boolean isFavoite);

    Observable<List<MessageExamine>> getInboxExamineMessage(int inboxLoadType, boolean isUnread, boolean isFavoite, String keyword, int pageIndex, int pageSize);

    /**
     * Argument order differs from the other inbox queries: page index and size come first, and the
     * favorite flag comes before the unread flag. Swapped booleans therefore still compile.
     */
    Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageIndex, int pageSize, int inboxLoadType, boolean isFavoite, boolean isUnread, String version);

    Observable<List<MessageWorksheet>> getInboxWorksheet(boolean isUnread, boolean isFavoite, int type, int pageIndex, int pageSize);

    /**
     * Takes only paging values; the implementation fixes the filters.
     */
    Observable<List<MessageWorkflow>> getInboxWorkflow(int pageIndex, int pageSize);
}
