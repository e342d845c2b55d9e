/*
 * Declares the chat data calls. These cover session lists (full, or paged with a keyword), unread
 * counts, group files within a time window, and user or group messages fetched by time, by message
 * ids, by count or between two message ids. It also declares session deletion, debug info, a
 * user's exit organization root and a push check. Every call returns an RxJava Observable, so
 * callers choose threading and subscription. Where a method takes an int type with an id, the
 * implementation treats 1 as a user and 2 as a group.
 */
package com.lorbedor.data.repository.chat;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

import rx.Observable;

/**
 * pageIndex and pageSize are passed straight through to the service by the implementation, so
 * their base and limits are whatever the server accepts.
 */
public interface IChatRepository {
    /**
     * 获取会话列表
     */
    Observable<List<Session>> getChatList();

    /**
     * 支持翻页的会话列表
     * keywords 关键词
     * pageIndex 分页页码
     * pageSize 分页数量
     */
    Observable<List<Session>> getChatListByPagination(String keywords, int pageIndex, int pageSize);
    /**
     * 会话未读消息数
     */
    Observable<UnReadCount> getChatUnReadCount();

    /**
     * 获取群组内文件列表 sinceTime: 基于某个时间点查询 endTime:截止某个时间点查询
     */
    Observable<List<ChatFileEntity>> getGroupFiles(String groupId, String sinceTime, String endTime,
                                                   int attachment, int pageIndex, int pageSize);

    /**
     * 获取指定用户或群的消息 sinceTime：基于某个时间点查询 keyword关键词
     */
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(int type, String id, String sinceTime,
                                                             boolean asc, String keyword,
                                                             int pageIndex, int pageSize);

    /**
     * 获取用户或群消息数
     */
    Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String id);

    /**
     * 获取用户或群消息 按messageIds
     */
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(int type, String id,
                                                                 String messageIds, int count);

    /**
     * 删除会话
     */
    Observable<Void> deleteChatHistoryItem(String accountId, String groupId);

    /**
     * 获取两条消息之间的用户或群消息
     */
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(int type, String id, String startMessageId, String endMessageId);

    /**
     * 获取DebugInfo信息
     * */
    Observable<DebugInfoData> getDebuginfo();

    /**
     * 获取退出用户的组织
     */
    Observable<Node> getUserExitRoot(String rootId);

    /**
     * 检测推送是否正常
     * */
    Observable<Boolean> sendCheckPush(String testId);
}
