/*
 * Fetches chat data through the IWebchatService proxy, adding the current token from GlobalEntity
 * to every call. It also fills in fields the server leaves out before callers see the data.
 * Session lists get a display avatar and name taken from the last message's sender or recipient.
 * Message lists get the entity's id copied into every attached part. Calls that take a type map it
 * to a user id slot (1) or a group id slot (2).
 */
package com.lorbedor.data.repository.chat.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.webchat.IWebchatService;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.util.CrashReportUtil;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class ChatRepositoryImpl implements IChatRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public ChatRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looks up the service proxy on each call instead of keeping it, so whatever ApiServiceProxy
     * returns at that moment is used.
     */
    private IWebchatService getChatService() {
        return mApiServiceProxy.getProxy(IWebchatService.class);
    }

    @Override
    public Observable<List<Session>> getChatList() {
        // doOnNext changes each emitted list in place before it reaches subscribers, so the
        // Session objects callers receive already carry the display fields.
        return getChatService().getChatList(mGlobalEntity.getToken()).doOnNext(new Action1<List<Session>>() {
            @Override
            public void call(List<Session> sessionList) {
                for (Session serverSession : sessionList) {
                    // The type decides whose identity the session shows. For a user chat it is the
                    // other party; for a group it is the group itself, taken from the message's
                    // recipient.
                    switch (serverSession.type) {
                        // 1 表示用户
                        case 1:
                            // Example: with the current contactId "u1" and msg.from.id "u1", the
                            // session shows msg.to's logo and name; otherwise it shows msg.from's,
                            // so the peer appears either way. equals is called on contactId, so
                            // the current user and contactId must be non-null.
                            if (mGlobalEntity.getCurUser().contactId.equals(serverSession.msg.from.id)) {  // 如果消息的发件人是我则头像以收件人为准
                                serverSession.avatar = serverSession.msg.to.logo;
                                serverSession.name = serverSession.msg.to.name;
                            } else {
                                serverSession.avatar = serverSession.msg.from.logo;
                                serverSession.name = serverSession.msg.from.name;
                            }
                            break;
                        // 2 表示群
                        case 2:
                            serverSession.avatar = serverSession.msg.to.logo;
                            serverSession.name = serverSession.msg.to.name;
                            break;
                        // Sessions of any other type keep the avatar and name the server sent.
                        // Only their id is reset from getId().
                        default:
                            serverSession.id = serverSession.getId();
                            break;
                    }
                    // Runs for every session whatever its type. A last message whose id is null or
                    // empty gets a random UUID, so it ends with a non-empty id.
                    if (serverSession.msg != null && serverSession.msg.msg != null && TextUtils.isEmpty(serverSession.msg.msg.id)) {
                        // 没有id时生成一个随机id
                        serverSession.msg.msg.id = UUID.randomUUID().toString();
                    }
                }
            }
        });
    }

    @Override
    public Observable<List<Session>> getChatListByPagination(String keywords, int pageIndex, int pageSize) {
        // Uses the same display-field mapping as getChatList for types 1 and 2, applied to the
        // keyword-filtered page.
        return getChatService().getChatFullList(mGlobalEntity.getToken(), keywords, pageIndex, pageSize).doOnNext(new Action1<List<Session>>() {
            @Override
            public void call(List<Session> sessionList) {
                for (Session serverSession : sessionList) {
                    // There is no default branch and no UUID step here. Other types keep the
                    // server's id, avatar and name, and empty message ids stay empty.
                    switch (serverSession.type) {
                        // 1 表示用户
                        case 1:
                            if (mGlobalEntity.getCurUser().contactId.equals(serverSession.msg.from.id)) {  // 如果消息的发件人是我则头像以收件人为准
                                serverSession.avatar = serverSession.msg.to.logo;
                                serverSession.name = serverSession.msg.to.name;
                            } else {
                                serverSession.avatar = serverSession.msg.from.logo;
                                serverSession.name = serverSession.msg.from.name;
                            }
                            break;
                        // 2 表示群
                        case 2:
                            serverSession.avatar = serverSession.msg.to.logo;
                            serverSession.name = serverSession.msg.to.name;
                            break;
                    }
                }
            }
        });
    }

    @Override
    public Observable<UnReadCount> getChatUnReadCount() {
        return getChatService().getChatUnReadCount(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<ChatFileEntity>> getGroupFiles(String groupId, String sinceTime, String endTime,
                                                          final int attachment, final int pageIndex, final int pageSize) {
        return getChatService().getGroupFiles(mGlobalEntity.getToken(), groupId, sinceTime, endTime,
                attachment, pageIndex, pageSize);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(int type, String id, String sinceTime,
                                                                    boolean asc, String keyword,
                                                                    int pageIndex, int pageSize) {
        // The type picks the id slot: type 1 sends id as the first id argument and null as the
        // second, and type 2 does the reverse. Any other type sends both as null. For example,
        // type 2 with id "g9" sends (null, "g9").
        return getChatService().getUserOrGroupMessage(mGlobalEntity.getToken(), type,
                type == 1 ? id : null,
                type == 2 ? id : null,
                sinceTime, asc, keyword, pageIndex, pageSize).map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
            @Override
            public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                setSessionMsgId(sessionMsgEntities);
                return sessionMsgEntities;
            }
        });
    }

    /**
     * Copies each entity's id into autoId and into each non-null part (msg, refer, msgCard,
     * msg.fileEntity, msgLocation). Example: an entity with id "42" that has only msg and refer
     * set ends with autoId, msg.id and refer.id all "42".
     */
    private void setSessionMsgId(List<SessionMsgEntity> sessionMsgEntities){
        for (SessionMsgEntity item : sessionMsgEntities) {
            // An exception on one entity is reported and the loop moves to the next entity.
            // Assignments already made on that entity are kept.
            try {
                item.autoId = item.id;
                // A null msg is skipped here, so the remaining parts still get their ids.
                if (item.msg != null) {
                    item.msg.id = item.id;
                }

                if (item.refer != null) {
                    item.refer.id = item.id;
                }

                if (item.msgCard != null) {
                    item.msgCard.id = item.id;
                }

                if (item.msg != null && item.msg.fileEntity != null) {
                    item.msg.fileEntity._id = item.id;
                }

                if (item.msgLocation != null) {
                    item.msgLocation.id = item.id;
                }

            } catch (Exception e) {
                CrashReportUtil.postCatchedException(e);
            }

        }
    }

    @Override
    public Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String id) {
        // Uses the same type-to-slot mapping as getUserOrGroupMessage.
        return getChatService().getUserOrGroupMessageCount(mGlobalEntity.getToken(), type,
                type == 1 ? id : null,
                type == 2 ? id : null);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(int type, String id,
                                                                        String messageIds, int count) {
        // Uses the same type-to-slot mapping. The returned entities do not pass through
        // setSessionMsgId.
        return getChatService().getUserOrGroupMessageById(mGlobalEntity.getToken(), type,
                type == 1 ? id : null,
                type == 2 ? id : null,
                messageIds,
                count);
    }

    @Override
    public Observable<Void> deleteChatHistoryItem(String accountId, String groupId) {
        return getChatService().deleteChatHistoryItem(mGlobalEntity.getToken(), accountId, groupId);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(int type, String id, String startMessageId, String endMessageId) {
        // Here type only chooses the slot and is not itself sent. The result passes through
        // setSessionMsgId, as in getUserOrGroupMessage.
        return getChatService().getUserOrGroupMessageInRange(mGlobalEntity.getToken(),
                type == 1 ? id : null,
                type == 2 ? id : null, startMessageId, endMessageId)
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                        setSessionMsgId(sessionMsgEntities);
                        return sessionMsgEntities;
                    }
                });
    }

    @Override
    public Observable<DebugInfoData> getDebuginfo() {
        // Always sends true as the second argument; callers cannot change it.
        return getChatService().getDebuginfo(mGlobalEntity.getToken(), true);
    }

    @Override
    public Observable<Node> getUserExitRoot(String rootId) {
        return getChatService().getUserExitRoot(mGlobalEntity.getToken(), rootId);
    }

    @Override
    public Observable<Boolean> sendCheckPush(String testId) {
        return getChatService().sendCheckPush(mGlobalEntity.getToken(),testId);
    }
}
