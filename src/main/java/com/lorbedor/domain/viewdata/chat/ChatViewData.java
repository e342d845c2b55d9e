/*
 * Chat view-layer facade that combines a remote chat repository, a group repository, a local chat
 * cache and a download interactor. Network reads of sessions and messages are processed before
 * they reach callers. Each message is stamped with the session id and type it was requested for.
 * Messages of type 3 start a background download of their file into the audio directory. Results
 * are written into the local cache. Many other methods forward directly to the repository or
 * cache. The stamping, downloading and caching steps sit inside the returned chains, so they run
 * only when a caller subscribes; updateDraftWhenRevoke subscribes itself.
 */
package com.lorbedor.domain.viewdata.chat;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.MsgRefer;
import com.lorbedor.data.model.local.chat.MsgRefer_Table;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.util.rx.IgnoredSubscriber;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatViewData {

    private final IChatRepository mChatRepository;
    private final IGroupRepository mGroupRepository;
    private final IChatDataSource mChatDataSource;
    private final IDownloadInteractor mDownloadInteractor;

    /**
     * Injected by Dagger; ChatViewData_Factory builds it from one provider per dependency.
     */
    @Inject
    public ChatViewData(
            IChatRepository chatRepository,
            IGroupRepository groupRepository,
            IChatDataSource chatDataSource,
            IDownloadInteractor downloadInteractor) {
        this.mChatRepository = chatRepository;
        this.mGroupRepository = groupRepository;
        this.mChatDataSource = chatDataSource;
        this.mDownloadInteractor = downloadInteractor;
    }

    /**
     * 刷新聊天列表
     *
     * @return 更新数据
     */
    public Observable<List<Session>> refreshChatList(final String currentSessionId) {
        // Pulls the full session list from the network, adjusts push flags and unread counts, and
        // stores it through the cache. It then re-emits the stored sessions as one list in
        // Session's natural order; toSortedList with no comparator requires Session to be
        // Comparable.
        return mChatRepository
                .getChatList()
                .flatMap(new Func1<List<Session>, Observable<List<Session>>>() {
                    @Override
                    public Observable<List<Session>> call(List<Session> sessions) {
                        //类型不为2的会话一律推送；当前打开的会话未读数清零
                        for (Session session : sessions) {
                            // Sessions of any type other than 2 are forced to push, while type 2
                            // keeps its own flag. Example: type 1 with ispush false becomes true;
                            // type 2 with false stays false.
                            session.ispush = session.type != 2 || session.ispush;
                            // The currently open session gets count 0. A null currentSessionId
                            // matches only sessions with a null id, since TextUtils.equals treats
                            // two nulls as equal.
                            session.count = (TextUtils.equals(session.id, currentSessionId)) ? 0 : session.count;
                        }
                        // What gets sorted is the list the cache returns, not the raw network
                        // list.
                        return mChatDataSource.updateChatList(sessions);
                    }
                })
                .flatMap(new Func1<List<Session>, Observable<Session>>() {
                    @Override
                    public Observable<Session> call(List<Session> sessions) {
                        // Flattens the list into single sessions so toSortedList can collect and
                        // sort them back into one list.
                        return Observable.from(sessions);
                    }
                })
                .toSortedList();
    }

    //根据分页从网络获取数据
    public Observable<List<Session>> getChatListByPagination(final String keywords, int pageIndex, int pageSize) {
        return mChatRepository.getChatListByPagination(keywords, pageIndex, pageSize);
    }

    //从本地获取会话列表
    public Observable<List<Session>> getChatListFromLocal(int pageSize) {
        return mChatDataSource.getChatList(pageSize);
    }

    /**
     * 获取用户会话本地缓存数据
     *
     * @param sessionId 会话ID
     * @return 数据
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromLocal(String sessionId) {
        return mChatDataSource.getUserOrGroupMessage(sessionId);
    }

    /**
     * 获取用户会话本地某段时间缓存数据
     *
     * @param sessionId   用户ID
     * @param minDueTime  最小时间
     * @param laterDueTime 最大时间
     * @return 数据
     */
    public Observable<List<SessionMsgEntity>> getUserMessageFromLocal(String sessionId, String minDueTime, String laterDueTime) {
        return mChatDataSource.getUserMessage(sessionId, minDueTime, laterDueTime);
    }

    /**
     * 分页获取用户会话本地缓存数据
     *
     * @param sessionId 会话ID
     * @param startPage 开始位置
     * @param countSize 查询数量
     * @return 数据
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromLocal(String sessionId, int startPage, int countSize) {
        return mChatDataSource.getUserOrGroupMessage(sessionId, startPage, countSize);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupLocalUnSuccessMessage(String sessionId, String minDueTime, String laterDueTime) {
        return mChatDataSource.getUserOrGroupUnSuccessMessage(sessionId, minDueTime, laterDueTime);
    }

    /***
     * 服务端获取失败消息对应的成功记录
     * @param type 会话类型
     * @param sessionId 会话id
     * @param sinceTime 起始时间
     * @param direction 查询方向
     * @param keyword 关键字
     * @param count 页数量
     */
    public Observable<List<SessionMsgEntity>> getLatestSuccessMessage(int type, String sessionId, String sinceTime, boolean direction, String keyword, final int count){
        // Always requests page 1 of count messages from the server. The result is stamped, has
        // type-3 files downloaded and is cached, but only if the filter lets it through.
        return mChatRepository
                .getUserOrGroupMessage(type, sessionId, sinceTime, direction, keyword, 1, count)
                .filter(entityList -> {
                    // An empty server list passes through, so the caller still receives an empty
                    // list rather than nothing.
                    if (entityList.isEmpty()) { //如果没有得到 直接返回
                        return true;
                    }

                    //本地不存在第一条消息时才继续
                    return null == mChatDataSource.getUserOrGroupMessage(sessionId, entityList.get(0).id);
                })
                .doOnNext(new SessionMsgEntityExecuteAction(type, sessionId))
                .doOnNext(entities -> {
                    if (!entities.isEmpty()) {
                        // Same rule as saveSessionMsg: an empty sinceTime means a full refresh,
                        // which also updates the session record from the first message.
                        if (TextUtils.isEmpty(sinceTime)) {
                            //更新本地消息缓存
                            mChatDataSource.updateUserOrGroupMessage(sessionId, entities);
                            //尝试更新会话缓存数据
                            mChatDataSource.saveOrUpdate(entities.get(0), false).subscribe();
                        } else {
                            //普通状态下，单一缓存
                            mChatDataSource.updateUserOrGroupMessage(sessionId, entities);
                        }
                    }
                });
    }

    /**
     * 获取用户或会话会话消息
     *
     * @param type    会话类型
     * @param id      会话ID
     * @param time    起始时间
     * @param isBack  是否反向数据
     * @param keyword 关键字
     * @param loadCount  页面大小
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromNet(int type, final String id, final String time, boolean isBack, String keyword, final int loadCount) {
        // The network list is used only for its side effects. After it is stamped and saved, the
        // emitted value comes from the local cache query for the same id, time and loadCount, so
        // callers receive the cache's view of that range rather than the raw server list.
        return mChatRepository
                .getUserOrGroupMessage(type, id, time, isBack, keyword, 1, loadCount)
                .doOnNext(new SessionMsgEntityExecuteAction(type, id))
                .doOnNext(entities -> saveSessionMsg(entities, time, id))
                .flatMap(entities -> {
                    return mChatDataSource.getUserOrGroupMessage(id, time, loadCount);
                });
    }

    /**
     * Writes a fetched page to the local cache; an empty list writes nothing.
     */
    private void saveSessionMsg(List<SessionMsgEntity> entities, String time, String id){
        if (!entities.isEmpty()) {
            // Only a full refresh also touches the session record, through saveOrUpdate with the
            // first entity; that Observable is subscribed only to trigger the write, and nothing
            // is done with its emissions.
            if (TextUtils.isEmpty(time)) { //如果sinceTime为空说明是完全刷新
                //更新本地消息缓存
                mChatDataSource.updateUserOrGroupMessage(id, entities);
                //尝试更新会话缓存数据
                mChatDataSource.saveOrUpdate(entities.get(0), false).subscribe();
            } else {
                //普通状态下，单一缓存
                mChatDataSource.updateUserOrGroupMessage(id, entities);
            }
        }
    }

    /**
     * Resolves both paths canonically, which removes '..' segments and follows symbolic links,
     * then checks that the file path starts with the directory path plus a separator. Example:
     * directory /data/audio accepts /data/audio/a.amr but rejects /data/audio/../x and
     * /data/audio2/a.amr. Throws IOException if resolution fails.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Appending the separator stops a sibling such as audio2 from matching the prefix audio. A
        // directory path that already ends in a separator, as a root does, is used as is so the
        // separator is not doubled.
        return filePath.startsWith(directoryPath.endsWith(File.separator) ? directoryPath : directoryPath + File.separator);
    }

    /**
     * Post-processing step run on each fetched page: it stamps every message with the session id
     * and type it was requested under, and starts downloads for type-3 messages.
     */
    private class SessionMsgEntityExecuteAction implements Action1<List<SessionMsgEntity>> {

        private int type;
        private String id;

        SessionMsgEntityExecuteAction(int type, String id) {
            this.type = type;
            this.id = id;
        }

        @Override
        public void call(List<SessionMsgEntity> entities) {
            for (SessionMsgEntity entity : entities) {
                entity.sessionId = id;
                entity.sessionType = type;
                //类型3的消息预先下载其文件
                if (entity.type == 3) {
                    // Any exception for one message, such as a missing msg or fileEntity or a path
                    // resolution failure, is swallowed, so the remaining messages are still
                    // processed.
                    try {
                        String audioPath = FileUtil.getAudioPath();
                        // The server-supplied file name is joined under the audio directory; a
                        // name like ../../x would point outside it, which the next check catches.
                        String filePath = audioPath + File.separator + entity.msg.fileEntity.name;
                        // A message whose target resolves outside the audio directory is skipped
                        // without a download.
                        if (!isInsideDirectory(new File(audioPath), new File(filePath))) {
                            continue;
                        }
                        long fileSize = entity.msg.fileEntity.size;
                        String url = entity.msg.fileEntity.url;
                        DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                .filePath(filePath)
                                .url(url)
                                .fileSize(fileSize)
                                .build();
                        // Downloads are subscribed on the io scheduler and their outcome is
                        // ignored, so the fetch chain does not wait for files.
                        mDownloadInteractor.download(downloadTaskModel)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new IgnoredSubscriber());
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * 获取历史用户或群组消息
     *
     * @param isBack 是否返回
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageHistory(final int type, final String id, final String time, boolean isBack, String keyWords, int pageSize) {
        // Unlike getUserOrGroupMessageFromNet, this only stamps session id and type: nothing is
        // cached and no files are downloaded. Always asks for page 1.
        return mChatRepository
                .getUserOrGroupMessage(type, id, time, isBack, keyWords, 1, pageSize)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> entities) {
                        for (SessionMsgEntity entity : entities) {
                            entity.sessionId = id;
                            entity.sessionType = type;
                        }
                    }
                });
    }

    /**
     * 获取历史用户或群组消息
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageHistoryByPage(final int type, final String id, final String time, boolean isBack, String keyWords, int pageIndex, int pageSize) {
        // Same as getUserOrGroupMessageHistory, but with a page index chosen by the caller.
        return mChatRepository
                .getUserOrGroupMessage(type, id, time, isBack, keyWords, pageIndex, pageSize)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> entities) {
                        for (SessionMsgEntity entity : entities) {
                            entity.sessionId = id;
                            entity.sessionType = type;
                        }
                    }
                });
    }

    public boolean updateDraft(String sessionId, String draft) {
        return mChatDataSource.updateDraft(sessionId, draft);
    }

    public Observable<GroupDetail> createGroupForChat(List<String> ids) {
        return mGroupRepository.createDiscussionGroup(ids);
    }

    public Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String id) {
        return mChatRepository.getUserOrGroupMessageCount(type, id);
    }

    /**
     * Stamps each returned message with the requested session and type, without caching or
     * downloads.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(final int type, final String sessionId, String msgId, int size) {
        return mChatRepository.getUserOrGroupMessageById(type, sessionId, msgId, size)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> entities) {
                        for (SessionMsgEntity entity : entities) {
                            entity.sessionId = sessionId;
                            entity.sessionType = type;
                        }
                    }
                });
    }

    public Observable<List<ChatFileEntity>> getGroupFiles(String sessionId, String minTime, String maxTime, int type, int pageIndex, int pageSize) {
        return mChatRepository.getGroupFiles(sessionId, minTime, maxTime, type, pageIndex, pageSize);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(int type, final  String sessionId, String sinceId, String toId) {
        // Stamps messages, downloads type-3 files and caches the result. The time passed to
        // saveSessionMsg is the non-empty string "null", so the partial branch is always taken:
        // messages are cached, but the session record is not updated.
        return mChatRepository.getUserOrGroupMessageInRange(type, sessionId, sinceId, toId)
                .doOnNext(new SessionMsgEntityExecuteAction(type, sessionId))
                .doOnNext(new SessionMsgEntityExecuteAction(type, sessionId))
                .doOnNext(entities -> saveSessionMsg(entities, "null", sessionId));
    }

    public Observable<Boolean> deleteMessage(SessionMsgEntity entity) {
        return mChatDataSource.deleteMsg(entity);
    }

    public Observable<DebugInfoData> getDebuginfo() {
        return mChatRepository.getDebuginfo();
    }

    public Observable<Boolean> sendCheckPush(String sendId) {
        return mChatRepository.sendCheckPush(sendId);
    }

    public void setSessionSynchronizeStatus(String sessionId, int status) {
        mChatDataSource.setSessionSynchronizeStatus(sessionId, status);
    }

    /**
     * Passes a column update straight to the cache; fields and where are DBFlow SQLOperator
     * conditions on rows of clazz.
     */
    public <T extends BaseModel> void updateValue(final Class<T> clazz, final SQLOperator[] fields, final SQLOperator... where) {
        mChatDataSource.updateValue(clazz, fields, where);
    }

    public Observable<List<SessionMsgEntity>> getMessageAfterDateFromLocalSuccess(String sessionId, String time) {
        return mChatDataSource.getUserOrGroupUnSuccessMessageAfterDate(sessionId, time);
    }

    public void resetAllSendingMessageStatus() {
        mChatDataSource.resetAllSendingMessageStatus();
    }

    public boolean deleteSession(String sessionId) {
        return mChatDataSource.deleteSession(sessionId);
    }

    /**
     * 获取消息条数
     */
    public Observable<Integer> getSessionNotifyCount() {
        return mChatDataSource.getSessionNotifyCount();
    }

    /**
     * 获取消息条数
     *
     * @param needHideHr 是否需要隐藏人事
     */
    public Observable<MessageCount> getNewSessionNotifyCount(boolean needHideHr) {
        return mChatDataSource.getNewSessionNotifyCount(needHideHr);
    }

    /**
     * Flags a draft's quoted message as revoked. The draft is stored as JSON; if its
     * refer.referMsgId equals revokeId, referIsRevoke is set true and the reserialized JSON is
     * saved back. The method subscribes itself, so it runs at once and returns nothing to the
     * caller.
     */
    public void updateDraftWhenRevoke(String sessionId, final String revokeId) {
        mChatDataSource.getSession(sessionId)
                .doOnNext(new Action1<Session>() {
                    @Override
                    public void call(Session session) {
                        String draft = session.draft;
                        // Sessions without a draft are left unchanged.
                        if (!TextUtils.isEmpty(draft)) {
                            JsonParser parser = new JsonParser();
                            // Parsing sits outside the try, so a draft that is not a JSON object
                            // raises an error from doOnNext that reaches the subscriber's onError
                            // instead of being logged here.
                            JsonObject draftObj = parser.parse(draft).getAsJsonObject();
                            // A draft with no refer key makes get return null; the resulting
                            // NullPointerException is caught and logged, and the draft stays as
                            // is.
                            try {
                                JsonObject referObj = draftObj.get("refer").getAsJsonObject();
                                if (!referObj.isJsonNull()) {
                                    String referMsgId = referObj.get("referMsgId").getAsString();
                                    // Only a draft that quotes exactly the revoked message is
                                    // rewritten. Example: referMsgId "m1" with revokeId "m1" gets
                                    // referIsRevoke true; with revokeId "m2" nothing is saved.
                                    if (TextUtils.equals(referMsgId, revokeId)) {
                                        referObj.addProperty("referIsRevoke", true);
                                        draftObj.add("refer", referObj);
                                        mChatDataSource.updateDraft(sessionId, draftObj.toString());
                                    }
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<Session>() {
                    // Empty onNext: all the work happens in doOnNext, and subscribing is what
                    // triggers it.
                    @Override
                    public void onNext(Session session) {
                    }
                });
    }

    public Observable<Session> getSession(String sessionId) {
        return mChatDataSource.getSession(sessionId);
    }

    public boolean hasLocalSession(String sessionId) {
        // True when the cache's direct lookup returns a session object.
        return mChatDataSource.getSessionFromLocal(sessionId) != null;
    }

    public void insertSession(Session session) {
        mChatDataSource.insertSession(session);
    }

    public void updateRevokeMessage(String messageId, String revokeMessage) {
        // Rewrites cached MsgRefer rows whose msgid equals messageId, replacing msg with
        // revokeMessage and setting iswd to true.
        mChatDataSource.updateValue(
                MsgRefer.class,
                new SQLOperator[]{MsgRefer_Table.msg.eq(revokeMessage), MsgRefer_Table.iswd.eq(true)},
                MsgRefer_Table.msgid.eq(messageId));

    }
}
