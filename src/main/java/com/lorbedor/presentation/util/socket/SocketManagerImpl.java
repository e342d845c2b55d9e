package com.lorbedor.presentation.util.socket;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.local.chat.MsgCardExtra;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgLocation;
import com.lorbedor.data.model.local.chat.NewStickyOnTopEntity;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.lorbedor.data.model.local.chat.SessionSocketMessageEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.chat.impl.ChatRepositoryImpl;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventAPK;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.socket.SocketConnectedEvent;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.push.ChatPushHistroyUtils;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The chat socket (socket.io, protocol of the 1.0 Java client) at NetConstant.API_SOCKET, or at
 * the API's host when no socket address is set. The user is authenticated by the access token in
 * the connection query: {@code ?token=<access_token>}; a server that refuses it sends an "error"
 * event. Every payload is one JSON object.
 *
 * <p>Sent (client to server); "ack" means the last argument is an acknowledgement callback that
 * the server calls with one JSON object, {@code {}} or {@code {"id":..., "time":...}} on success
 * and {@code {"error": "<text>"}} on failure (the texts of SocketErrorMsg):
 * <ul>
 * <li>"send message" / "send group message" (ack {id, time}): {@code {"waitingid": local id,
 * "to": account or group id, "type": 1 text|2 picture|3 voice|4 file|5 card|6 location|7 video,
 * "msg": {"con", "files": {name, key, hash, size, ft, len, isEmotion, video_width,
 * video_height, video_duration}}, "card": {title, md, text, url, pic, entityid, extra},
 * "location": {title, address, lat, lng, map}, "refer": referred message id or absent,
 * "atUserIds": [account ids or "all"]}}</li>
 * <li>"withdraw user message" (ack): {@code {"id", "to", "msg"}}; "withdraw group message"
 * (ack): {@code {"id", "gid", "aid": admin account id or absent, "msg"}}</li>
 * <li>"clear unread" (ack): {@code {"id", "type"}}; "clear all unread": {@code {}};
 * "clear notification": {@code {"type"}}; "unread count": {@code {"id", "count", "type"}}</li>
 * <li>"remove session" (ack): {@code {"id", "type"}}; "sticky on top": {@code {"id", "type",
 * "top": boolean}}; "current chat": {@code {"id"}} (the chat on screen, or empty)</li>
 * <li>"voice as read": {@code {"id"}}</li>
 * <li>"subscribe": {@code {"type": "folder"|"subordinate"|"worksheet", "id", "accountId",
 * "targetAccountId"}}</li>
 * </ul>
 *
 * <p>Received (server to client):
 * <ul>
 * <li>"new message": {@code {"id", "from": sender id, "uname", "logo", "to": receiver id,
 * "time": "yyyy-MM-dd HH:mm:ss.SSS", "type", "msg", "card", "location", "refer", "iswd",
 * "sysType"}}; "new group message": the same with "to" the group id and "groupname",
 * "avatar", "isPost", "isPush". A message the user sent from another device comes back too
 * ("from" is the user).</li>
 * <li>"new withdraw usermessage": {@code {"id", "from", "uname", "to", "time", "msg"}};
 * "new withdraw groupmessage": {@code {"id", "from", "uname", "gid", "isAdmin", "time",
 * "msg"}}</li>
 * <li>"voice as read": {@code {"id"}}; "clear unread": {@code {"id", "type"}};
 * "clear all unread": {@code {}}; "clear notification": {@code {"type", "time", "value"}}</li>
 * <li>"session removed": {@code {"id", "type"}}; "new session": {@code {"id", "type", "name",
 * "logo", "from": {fullname, accountId, avatar}, "message"}}; "new sticky on top":
 * {@code {"pid", "type", "top_info": {...} or null}}</li>
 * <li>"new group": {@code {"id", "name", "logo", "isPush", "isPost", "uCount", "cuser",
 * "admins"}}; "group renamed": {@code {"gid", "name", "oldName", "user": {id, logo}}};
 * "removed from group": {@code {"id", "name"}}; "group member removed": {@code {"id", "aid",
 * "name"}}; "group admin added": {@code {"gid", "addAid"}}; "group admin removed":
 * {@code {"gid", "removedAid", "aid"}}; "set group notice": {@code {"gid", "isPush"}};
 * "ban speak" / "permit speak": {@code {"groupid", "operator": {accountId, fullName,
 * avatar}}}; "group shake": {@code {"gid", "from", "type", "msg"}}</li>
 * <li>"new notify": {@code {"aid", "type", "dtype", "name", "msg", "weak", "extra"}};
 * "subscribe message": {@code {"type", "id", "time", "data": [...]}}; "apk":
 * {@code {"type", "apkId", "appId", "apkName", "appName", "accountIds"}}</li>
 * </ul>
 */
public class SocketManagerImpl implements ISocketManager {

    /** How a saved message is told to the screens. */
    public enum NotifyType {
        STATUS_CHANGED, MESSAGE_RECEIVED, GROUP_MESSAGE_RECEIVED, UPLOAD_PROGRESS
    }

    private static final long ACK_TIMEOUT_SECONDS = 20;
    private static SocketManagerImpl sInstance;

    private final Application mApplication;
    private final IChatDataSource mChatDataSource;
    private final GlobalEntity mGlobalEntity;
    private final IDownloadInteractor mDownloadInteractor;
    final IQiNiuUploadManager mQiNiuUploadManager;
    private final INetworkManager mNetworkManager;
    private final ApiServiceProxy mApiServiceProxy;
    private final IPreferenceManager mPreferenceManager;
    private final IResUtil mResUtil;
    private final IAppParam mAppParam;
    private final IAppUrl mAppUrl;
    private final Gson mGson = new Gson();

    private Socket mSocket;
    private String mAddress;
    private String mToken;
    private volatile boolean mConnecting;
    private String mCurrentSessionId;

    public static synchronized SocketManagerImpl getInstance(Application application, IChatDataSource chatDataSource,
                                                             GlobalEntity globalEntity, IDownloadInteractor downloadInteractor,
                                                             IQiNiuUploadManager qiNiuUploadManager, INetworkManager networkManager,
                                                             ApiServiceProxy apiServiceProxy, IPreferenceManager preferenceManager,
                                                             IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {
        if (sInstance == null) {
            sInstance = new SocketManagerImpl(application, chatDataSource, globalEntity, downloadInteractor, qiNiuUploadManager,
                    networkManager, apiServiceProxy, preferenceManager, resUtil, appParam, appUrl);
        }
        return sInstance;
    }

    SocketManagerImpl(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity,
                      IDownloadInteractor downloadInteractor, IQiNiuUploadManager qiNiuUploadManager,
                      INetworkManager networkManager, ApiServiceProxy apiServiceProxy, IPreferenceManager preferenceManager,
                      IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {
        mApplication = application;
        mChatDataSource = chatDataSource;
        mGlobalEntity = globalEntity;
        mDownloadInteractor = downloadInteractor;
        mQiNiuUploadManager = qiNiuUploadManager;
        mNetworkManager = networkManager;
        mApiServiceProxy = apiServiceProxy;
        mPreferenceManager = preferenceManager;
        mResUtil = resUtil;
        mAppParam = appParam;
        mAppUrl = appUrl;
    }

    public Context getContext() {
        return mApplication;
    }

    // ---- connection ----

    /**
     * Builds the socket for the user and server last connected to (else the current ones), with
     * its listeners; connect() calls it when there is no socket yet.
     */
    @Override
    public synchronized void init() {
        if (mSocket != null) {
            return;
        }
        if (mAddress == null) {
            mAddress = socketAddress(false);
            mToken = mGlobalEntity.getToken();
        }
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = true;
            options.query = "token=" + Uri.encode(mToken);
            mSocket = IO.socket(mAddress, options);
        } catch (Exception e) {
            L.e("socket address", e);
            return;
        }
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mConnecting = false;
                if (mCurrentSessionId != null) {
                    emit(SocketSendKey.CURRENT_CHAT, json("id", mCurrentSessionId), null);
                }
                MDEventBus.getBus().post(new EventChatConnectionChanged(true, null));
                MDEventBus.getBus().post(new SocketConnectedEvent());
                synchronizeUnreadMessages();
            }
        });
        onConnectionLost(Socket.EVENT_DISCONNECT, SocketConnectException.ErrorCode.SOCKET_DISCONNECT);
        onConnectionLost(Socket.EVENT_CONNECT_ERROR, SocketConnectException.ErrorCode.SOCKET_CONNECT_ERROR);
        onConnectionLost(Socket.EVENT_CONNECT_TIMEOUT, SocketConnectException.ErrorCode.SOCKET_TIMEOUT);
        onConnectionLost(Socket.EVENT_ERROR, SocketConnectException.ErrorCode.SET_USER_FAIL);
        mSocket.on(SocketReceiveKey.NEW_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onMessageReceived(String.valueOf(args[0]), false);
            }
        });
        mSocket.on(SocketReceiveKey.NEW_GROUP_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onMessageReceived(String.valueOf(args[0]), true);
            }
        });
        onEvent(SocketReceiveKey.NEW_WITHDRAW_USERMESSAGE, NewWithdrawUserMessageEntity.class, new Action1<NewWithdrawUserMessageEntity>() {
            @Override
            public void call(NewWithdrawUserMessageEntity event) {
                mChatDataSource.setMsgAsWithDraw(event.id, event).subscribe(stored());
            }
        });
        onEvent(SocketReceiveKey.NEW_WITHDRAW_GROUPMESSAGE, NewWithDrawGroupMessageEntity.class, new Action1<NewWithDrawGroupMessageEntity>() {
            @Override
            public void call(NewWithDrawGroupMessageEntity event) {
                mChatDataSource.setGroupMsgAsWithDraw(event.id, event).subscribe(stored());
            }
        });
        mSocket.on(SocketReceiveKey.VOICE_AS_READ, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                String id = mGson.fromJson(String.valueOf(args[0]), JsonObject.class).get("id").getAsString();
                mChatDataSource.setVoiceAsRead(id).subscribe(stored());
                MDEventBus.getBus().post(new EventVoiceAsRead(id));
            }
        });
        onEvent(SocketReceiveKey.CLEAR_UNREAD, EventClearUnRead.class, new Action1<EventClearUnRead>() {
            @Override
            public void call(EventClearUnRead event) {
                mChatDataSource.clearUnReadCount(event.id);
            }
        });
        mSocket.on(SocketReceiveKey.CLEAR_ALL_UNREAD, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                clearAllUnreadCache();
            }
        });
        onEvent(SocketReceiveKey.SESSION_REMOVED, EventSessionRemoved.class, new Action1<EventSessionRemoved>() {
            @Override
            public void call(EventSessionRemoved event) {
                mChatDataSource.deleteSession(event.id);
            }
        });
        onEvent(SocketReceiveKey.REMOVED_FROM_GROUP, EventRemovedFromGroup.class, new Action1<EventRemovedFromGroup>() {
            @Override
            public void call(EventRemovedFromGroup event) {
                mChatDataSource.deleteSession(event.id);
            }
        });
        onEvent(SocketReceiveKey.GROUP_RENAMED, EventGroupRenamed.class, new Action1<EventGroupRenamed>() {
            @Override
            public void call(EventGroupRenamed event) {
                mChatDataSource.rename(event.gid, event.name).subscribe(stored());
            }
        });
        onEvent(SocketReceiveKey.SET_GROUP_NOTICE, EventGroupNoticeChanged.class, new Action1<EventGroupNoticeChanged>() {
            @Override
            public void call(EventGroupNoticeChanged event) {
                mChatDataSource.noticeChange(event.gid, event.isPush).subscribe(stored());
            }
        });
        onEvent(SocketReceiveKey.BAN_SPEAK, EventBanSpeak.class, new Action1<EventBanSpeak>() {
            @Override
            public void call(EventBanSpeak event) {
                mChatDataSource.updateIsForbiddenSpeak(event.groupid, true).subscribe(stored());
            }
        });
        onEvent(SocketReceiveKey.PERMIT_SPEAK, EventPermitSpeak.class, new Action1<EventPermitSpeak>() {
            @Override
            public void call(EventPermitSpeak event) {
                mChatDataSource.updateIsForbiddenSpeak(event.groupid, false).subscribe(stored());
            }
        });
        onEvent(SocketReceiveKey.NEW_STICKY_ON_TOP, NewStickyOnTopEntity.class, new Action1<NewStickyOnTopEntity>() {
            @Override
            public void call(NewStickyOnTopEntity event) {
                mChatDataSource.updateTopInfo(event.pid, event.isTop != null);
                MDEventBus.getBus().post(new EventMessageUpdated());
            }
        });
        onEvent(SocketReceiveKey.NEW_NOTIFY, EventNewNotify.class, new Action1<EventNewNotify>() {
            @Override
            public void call(EventNewNotify event) {
                if (LorbedorApp.isRunningBackground && !event.weak) {
                    ChatPushHistroyUtils.getInstance().addPushToList(event, false);
                }
            }
        });
        onEvent(SocketReceiveKey.SUBSCRITE_MESSAGE, ProjectSocketOutData.class, new Action1<ProjectSocketOutData>() {
            @Override
            public void call(ProjectSocketOutData data) {
                MDEventBus.getBus().post(new EventSuborinateSocketReceived(data));
            }
        });
        onEvent(SocketReceiveKey.NEW_SESSION, EventNewSession.class, null);
        onEvent(SocketReceiveKey.NEW_GROUP, EventNewGroup.class, null);
        onEvent(SocketReceiveKey.GROUP_MEMBER_REMOVED, EventGroupMemberRemoved.class, null);
        onEvent(SocketReceiveKey.GROUP_ADMIN_ADDED, EventGroupAdminAdded.class, null);
        onEvent(SocketReceiveKey.GROUP_ADMIN_REMOVED, EventGroupAdminRemoved.class, null);
        onEvent(SocketReceiveKey.GROUP_SHAKE, EventGroupShake.class, null);
        onEvent(SocketReceiveKey.CLEAR_NOTIFICATION, EventNotificationClear.class, null);
        onEvent(SocketReceiveKey.APK, EventAPK.class, null);
    }

    /**
     * isDefaultIp connects to the API's own host instead of the socket address the settings hold.
     * A socket built for another address or user is closed first.
     */
    @Override
    public synchronized void connect(boolean isDefaultIp) {
        if (!mNetworkManager.isAvailable()) {
            connectionChanged(new SocketConnectException(SocketConnectException.ErrorCode.NO_NETWORK));
            return;
        }
        String token = mGlobalEntity.getToken();
        if (TextUtils.isEmpty(token)) {
            connectionChanged(new SocketConnectException(SocketConnectException.ErrorCode.SET_USER_FAIL));
            return;
        }
        String address = socketAddress(isDefaultIp);
        if (TextUtils.isEmpty(Uri.parse(address).getHost())) {
            connectionChanged(new SocketConnectException(SocketConnectException.ErrorCode.CONNECT_FAIL, new ErrorHotsException(address)));
            return;
        }
        if (mSocket != null && (!address.equals(mAddress) || !token.equals(mToken))) {
            destroy();
        }
        if (isConnected() || isConnecting()) {
            return;
        }
        mAddress = address;
        mToken = token;
        init();
        if (mSocket == null) {
            connectionChanged(new SocketConnectException(SocketConnectException.ErrorCode.CONNECT_FAIL, new ErrorHotsException(address)));
            return;
        }
        mConnecting = true;
        mSocket.connect();
    }

    private String socketAddress(boolean isDefaultIp) {
        if (isDefaultIp || TextUtils.isEmpty(NetConstant.API_SOCKET)) {
            Uri api = Uri.parse(mAppUrl.getHttpHostAddress());
            return api.getScheme() + "://" + api.getEncodedAuthority();
        }
        return NetConstant.API_SOCKET;
    }

    private void onConnectionLost(String socketEvent, @SocketConnectException.ErrorCode final int code) {
        mSocket.on(socketEvent, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mConnecting = false;
                Object cause = args.length > 0 ? args[0] : null;
                connectionChanged(new SocketConnectException(code, String.valueOf(cause)));
            }
        });
    }

    private void connectionChanged(SocketConnectException exception) {
        L.d("socket: " + exception.errorCode + " " + exception.getMessage());
        MDEventBus.getBus().post(new EventChatConnectionChanged(false, exception));
    }

    @Override
    public boolean isConnecting() {
        return mConnecting && !isConnected();
    }

    @Override
    public boolean isConnected() {
        return mSocket != null && mSocket.connected();
    }

    @Override
    public void disconnect() {
        mConnecting = false;
        if (mSocket != null) {
            mSocket.disconnect();
        }
    }

    @Override
    public String getSocketId() {
        return isConnected() ? mSocket.id() : "";
    }

    /** Closes the socket and forgets it, so the next connect builds one for the current user. */
    @Override
    public synchronized void destroy() {
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
        mConnecting = false;
        mCurrentSessionId = null;
    }

    /**
     * After a (re)connection, the chats with unread messages (as the server counts them) may lack
     * what came while the socket was away: the newest page of each is kept and the chat marked
     * synchronized up to its newest message. SynchronizeUnreadMessageEvent tells an open chat that
     * this runs (0) and is done (1, with the page's oldest message, which shows whether earlier ones
     * are still missing); UpdateSynchronizeEndEvent ends the round, so that an open chat that was
     * not among them loads what it lacks itself.
     */
    void synchronizeUnreadMessages() {
        final IChatRepository repository = new ChatRepositoryImpl(mApiServiceProxy, mGlobalEntity);
        repository.getChatList().subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<List<Session>>() {
            @Override
            public void onNext(List<Session> sessions) {
                for (Session session : sessions) {
                    if (session.count > 0) {
                        MDEventBus.getBus().post(new SynchronizeUnreadMessageEvent(session.id, 0, null));
                        List<SessionMsgEntity> page = repository.getUserOrGroupMessage(session.type, session.id, "", false, "", 1, 20)
                                .toBlocking().single();
                        if (page.isEmpty()) {
                            continue;
                        }
                        for (SessionMsgEntity msg : page) {
                            msg.sessionId = session.id;
                            msg.sessionType = session.type;
                        }
                        mChatDataSource.saveUnreadMessage(page);
                        String time = page.get(0).time;
                        mChatDataSource.updateValue(Session.class, new SQLOperator[]{Session_Table.synchronizeStatus.eq(1),
                                Session_Table.synchronizeTime.eq(time)}, Session_Table.id.eq(session.id));
                        MDEventBus.getBus().post(new SessionSynchronizeTimeEvent(session.id, time));
                        MDEventBus.getBus().post(new SynchronizeUnreadMessageEvent(session.id, 1, page.get(page.size() - 1)));
                    }
                }
                MDEventBus.getBus().post(new UpdateSynchronizeEndEvent());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MDEventBus.getBus().post(new UpdateSynchronizeEndEvent());
            }
        });
    }

    // ---- sessions and unread counts ----

    @Override
    public Session getSessionFromLocal(String id) {
        return mChatDataSource.getSessionFromLocal(id);
    }

    @Override
    public void setCurrentSession(String id) {
        mCurrentSessionId = id;
        emit(SocketSendKey.CURRENT_CHAT, json("id", id == null ? "" : id), null);
    }

    @Override
    public String getCurrentSessionId() {
        return mCurrentSessionId;
    }

    @Override
    public void clearNotification(String id) {
        emit(SocketSendKey.CLEAR_NOTIFICATION, json("type", id), null);
    }

    /**
     * Sets the session's unread count to count (into the muted counter for a group, msgType 2,
     * whose notices are off) and tells the server.
     */
    @Override
    public void updateCacheUnread(String sessionId, int count, int msgType) {
        Session session = mChatDataSource.getSessionFromLocal(sessionId);
        boolean muted = session != null && msgType == 2 && !session.ispush;
        mChatDataSource.updateValue(Session.class,
                new SQLOperator[]{muted ? Session_Table.weakNum.eq(count) : Session_Table.count.eq(count)},
                Session_Table.id.eq(sessionId));
        emit(SocketSendKey.UNREAD_COUNT, json("id", sessionId, "count", count, "type", msgType), null);
        MDEventBus.getBus().post(new EventMessageUpdated());
    }

    @Override
    public void clearAllUnreadCache() {
        mChatDataSource.clearAllUnReadCount().subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean cleared) {
                MDEventBus.getBus().post(new EventClearAllUnRead());
            }
        });
    }

    /**
     * Clears the count on the device, then on the server; EventSendClearUnRead tells whether the
     * server took it.
     */
    @Override
    public void clearUnread(Session session) {
        final String sessionId = session.getId();
        mChatDataSource.clearUnReadCount(sessionId);
        if (!isConnected()) {
            MDEventBus.getBus().post(new EventSendClearUnRead(false, sessionId));
            return;
        }
        emit(SocketSendKey.CLEAR_UNREAD, json("id", sessionId, "type", session.type), new Ack() {
            @Override
            public void call(Object... args) {
                MDEventBus.getBus().post(new EventSendClearUnRead(ackError(args) == null, sessionId));
            }
        });
    }

    @Override
    public Observable<Void> removeSession(final Session session) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                if (!isConnected()) {
                    subscriber.onError(new SocketConnectException(SocketConnectException.ErrorCode.SOCKET_DISCONNECT));
                    return;
                }
                emit(SocketSendKey.REMOVE_SESSION, json("id", session.getId(), "type", session.type), new Ack() {
                    @Override
                    public void call(Object... args) {
                        String error = ackError(args);
                        if (error != null) {
                            subscriber.onError(new Exception(error));
                            return;
                        }
                        mChatDataSource.deleteSession(session.getId());
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Pins (currentTop) or unpins the session totop of type oldState, on the device and the server.
     */
    @Override
    public void pinOrUnpinToTop(int oldState, String totop, boolean currentTop) {
        mChatDataSource.updateTopInfo(totop, currentTop);
        emit(SocketSendKey.STICKY_ON_TOP, json("id", totop, "type", oldState, "top", currentTop), null);
        MDEventBus.getBus().post(new EventMessageUpdated());
    }

    // ---- subscriptions to list updates ----

    @Override
    public void subscribeProject(String projectId, String accountId) {
        emit(SocketSendKey.SUBSCRIBE, json("type", SocketSendKey.SUBSCRIBE_TYPE.FOLDER, "id", projectId, "accountId", accountId), null);
    }

    @Override
    public void subscribeSubordinate(String projectId, String accountId, String targetAccountId) {
        emit(SocketSendKey.SUBSCRIBE, json("type", SocketSendKey.SUBSCRIBE_TYPE.SUBORDINATE, "id", projectId,
                "accountId", accountId, "targetAccountId", targetAccountId), null);
    }

    @Override
    public void subscribeWorksheet(String worksheetId) {
        emit(SocketSendKey.SUBSCRIBE, json("type", SocketSendKey.SUBSCRIBE_TYPE.WORKSHEET, "id", worksheetId,
                "accountId", mGlobalEntity.getCurUserId()), null);
    }

    // ---- receiving ----

    /**
     * A message from the socket is stored as the last of its chat; it counts as unread unless the
     * user sent it (from another device) or has that chat on screen (in a group whose notices are
     * off, as a muted one).
     */
    void onMessageReceived(String json, boolean group) {
        SessionSocketGroupMessageEntity head = mGson.fromJson(json, SessionSocketGroupMessageEntity.class);
        SessionMsgEntity entity = toMessage(json, group, mGlobalEntity.getCurUserId());
        boolean mine = TextUtils.equals(head.from, mGlobalEntity.getCurUserId());
        boolean unread = !mine && !TextUtils.equals(entity.sessionId, mCurrentSessionId);
        if (group) {
            // the group's name, picture and notice setting come with each of its messages
            mChatDataSource.updateSession(head);
        }
        saveAndNotify(entity, group ? NotifyType.GROUP_MESSAGE_RECEIVED : NotifyType.MESSAGE_RECEIVED, unread, false);
        if (unread && LorbedorApp.isRunningBackground) {
            if (group) {
                if (head.isPush) {
                    ChatPushHistroyUtils.getInstance().addPushToList(head, false);
                }
            } else {
                ChatPushHistroyUtils.getInstance().addPushToList(mGson.fromJson(json, SessionSocketMessageEntity.class), false);
            }
        }
    }

    /**
     * The socket form of a message (sender and receiver as ids, with names beside them) in the
     * stored form: the chat is the group, or the other person of a one-to-one chat.
     */
    SessionMsgEntity toMessage(String json, boolean group, String myId) {
        SessionSocketGroupMessageEntity head = mGson.fromJson(json, SessionSocketGroupMessageEntity.class);
        JsonObject body = mGson.fromJson(json, JsonObject.class);
        body.remove("from");
        body.remove("to");
        SessionMsgEntity entity = mGson.fromJson(body, SessionMsgEntity.class);
        entity.from = user(head.from, head.uname, head.logo);
        if (group) {
            entity.sessionType = 2;
            entity.sessionId = head.to;
            entity.to = user(head.to, head.groupname, head.avatar);
        } else {
            entity.sessionType = 1;
            entity.sessionId = TextUtils.equals(head.from, myId) ? head.to : head.from;
            entity.to = user(head.to, null, null);
        }
        if (!TextUtils.isEmpty(entity.id)) {
            entity.autoId = entity.id;
        }
        entity.sendStatus = SessionMsgEntity.SendStatus.SUCCESS;
        return entity;
    }

    private <T> void onEvent(String key, final Class<T> type, final Action1<T> store) {
        mSocket.on(key, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    T event = mGson.fromJson(String.valueOf(args[0]), type);
                    if (store != null) {
                        store.call(event);
                    }
                    MDEventBus.getBus().post(event);
                } catch (Exception e) {
                    L.e("socket event " + type.getSimpleName(), e);
                }
            }
        });
    }

    // ---- saving and telling the screens ----

    /**
     * Saves the message as its chat's last one (raising the unread count when unReadCountPlus) and
     * posts the event of the given type; msgAlreadyExist goes with a status change.
     */
    public void saveAndNotify(final SessionMsgEntity entity, final NotifyType type, boolean unReadCountPlus, final boolean msgAlreadyExist) {
        mChatDataSource.saveOrUpdate(entity, !unReadCountPlus).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                switch (type) {
                    case MESSAGE_RECEIVED:
                        MDEventBus.getBus().post(new EventMessageReceived(entity));
                        break;
                    case GROUP_MESSAGE_RECEIVED:
                        MDEventBus.getBus().post(new EventGroupMessageReceived(entity));
                        break;
                    case UPLOAD_PROGRESS:
                        MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));
                        break;
                    default:
                        MDEventBus.getBus().post(new EventMessageStatusChanged(entity, msgAlreadyExist));
                        break;
                }
            }
        });
    }

    public void saveUploadProgress(SessionMsgEntity entity) {
        saveAndNotify(entity, NotifyType.UPLOAD_PROGRESS, false, false);
    }

    // ---- sending ----

    @Override
    public void sendMessage(List<SessionMsgEntity> msgs, boolean hasRefer, String referMsgId) {
        for (SessionMsgEntity msg : msgs) {
            sendMessage(msg, hasRefer, referMsgId);
        }
    }

    /**
     * Stores the message as sending and queues it: a file not yet uploaded goes through the upload
     * queue first, the rest straight to the send queue.
     */
    @Override
    public void sendMessage(SessionMsgEntity msg, boolean hasRefer, String referMsgId) {
        msg.sendStatus = SessionMsgEntity.SendStatus.SENDING;
        saveAndNotify(msg, NotifyType.STATUS_CHANGED, false, false);
        MsgFileEntity file = msg.msg != null ? msg.msg.fileEntity : null;
        if (file != null && !file.isEmotion && TextUtils.isEmpty(file.key)) {
            LorbedorApp.getInstance().getUploadFileManager().addJobInBackground(new FileUploadJob(msg, this, hasRefer, referMsgId));
        } else {
            LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(new SendMessageJob(msg, hasRefer, referMsgId, this));
        }
    }

    /**
     * Sends the message and waits for the server's answer. A missing connection or answer throws,
     * so the job tries again; a refusal marks the message failed with the server's reason.
     */
    public void doSendMessage(SessionMsgEntity entity, boolean hasRefer, String referMsgId) throws SocketConnectException {
        if (!isConnected()) {
            connect(false);
            throw new SocketConnectException(SocketConnectException.ErrorCode.SOCKET_DISCONNECT);
        }
        final AtomicReference<JsonObject> answer = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);
        emit(entity.sessionType == 2 ? SocketSendKey.SEND_GROUP_MESSAGE : SocketSendKey.SEND_MESSAGE,
                toPayload(entity, hasRefer, referMsgId), new Ack() {
                    @Override
                    public void call(Object... args) {
                        answer.set(args.length > 0 ? mGson.fromJson(String.valueOf(args[0]), JsonObject.class) : new JsonObject());
                        latch.countDown();
                    }
                });
        try {
            latch.await(ACK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (answer.get() == null) {
            throw new SocketConnectException(SocketConnectException.ErrorCode.SOCKET_TIMEOUT);
        }
        applyAnswer(entity, answer.get());
        saveAndNotify(entity, NotifyType.STATUS_CHANGED, false, false);
    }

    /** The server's answer to a sent message: its id and time, or the reason it was refused. */
    static void applyAnswer(SessionMsgEntity entity, JsonObject answer) {
        if (answer.has("error") && !answer.get("error").isJsonNull()) {
            entity.sendStatus = SessionMsgEntity.SendStatus.FAIL;
            entity.errorMsg = answer.get("error").getAsString();
            return;
        }
        entity.waitingId = entity.autoId;
        if (answer.has("id")) {
            entity.id = answer.get("id").getAsString();
        }
        if (answer.has("time")) {
            entity.time = answer.get("time").getAsString();
        }
        entity.sendStatus = SessionMsgEntity.SendStatus.SUCCESS;
    }

    JSONObject toPayload(SessionMsgEntity entity, boolean hasRefer, String referMsgId) {
        JsonObject body = new JsonObject();
        body.addProperty("waitingid", entity.autoId);
        body.addProperty("to", entity.to != null ? entity.to.id : entity.sessionId);
        body.addProperty("type", entity.type);
        if (entity.msg != null) {
            body.add("msg", mGson.toJsonTree(entity.msg));
        }
        if (entity.msgCard != null) {
            body.add("card", mGson.toJsonTree(entity.msgCard));
        }
        if (entity.msgLocation != null) {
            body.add("location", mGson.toJsonTree(entity.msgLocation));
        }
        if (hasRefer && !TextUtils.isEmpty(referMsgId)) {
            body.addProperty("refer", referMsgId);
        }
        body.add("atUserIds", new JsonParser().parse(TextUtils.isEmpty(entity.atUserIds) ? "[]" : entity.atUserIds));
        try {
            return new JSONObject(body.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void withdrawUserMessage(final SessionMsgEntity entity, final String msgId, String toId, String message, final int position) {
        if (!isConnected()) {
            MDEventBus.getBus().post(new EventMessageWithdraw(entity, position, false));
            return;
        }
        emit(SocketSendKey.WITHDRAW_USER_MESSAGE, json("id", msgId, "to", toId, "msg", message), new Ack() {
            @Override
            public void call(Object... args) {
                boolean success = ackError(args) == null;
                if (success) {
                    mChatDataSource.updateWithdrawStatus(entity.sessionId, msgId, null);
                    entity.iswd = true;
                }
                MDEventBus.getBus().post(new EventMessageWithdraw(entity, position, success));
            }
        });
    }

    /**
     * adminId is the group admin withdrawing someone else's message, or null for the poster.
     */
    @Override
    public void withdrawGroupMessage(final SessionMsgEntity entity, final String msgId, final String adminId, String groupId, String message, final int position) {
        if (!isConnected()) {
            MDEventBus.getBus().post(new EventGroupMessageWithdraw(entity, position, false));
            return;
        }
        emit(SocketSendKey.WITHDRAW_GROUP_MESSAGE, json("id", msgId, "gid", groupId, "aid", adminId, "msg", message), new Ack() {
            @Override
            public void call(Object... args) {
                boolean success = ackError(args) == null;
                if (success) {
                    mChatDataSource.updateWithdrawStatus(entity.sessionId, msgId, adminId);
                    entity.iswd = true;
                    entity.wdAdminid = adminId;
                }
                MDEventBus.getBus().post(new EventGroupMessageWithdraw(entity, position, success));
            }
        });
    }

    /**
     * Sends the picture at imagePath to the group chat atMsgId names, mentioning accountId.
     */
    @Override
    public void sendAtGroup(String imagePath, String atMsgId, String accountId) {
        Session session = mChatDataSource.getSessionFromLocal(atMsgId);
        if (session == null) {
            return;
        }
        SessionMsgEntity msg = generatePicMessage(session, imagePath);
        msg.atUserIds = "[\"" + accountId + "\"]";
        sendMessage(msg, false, null);
    }

    @Override
    public void setVoiceAsRead(String messageId) {
        mChatDataSource.setVoiceAsRead(messageId).subscribe(stored());
        emit(SocketSendKey.VOICE_AS_READ, json("id", messageId), null);
    }

    // ---- building messages ----

    private SessionMsgEntity newMessage(Session session, @SessionMsgEntity.MsgType int type) {
        CurUser me = mGlobalEntity.getCurUser();
        SessionMsgEntity entity = new SessionMsgEntity();
        entity.sessionId = session.getId();
        entity.sessionType = session.type;
        entity.from = user(me.contactId, me.fullName, me.avatar);
        entity.to = user(session.getId(), session.name, session.avatar);
        entity.type = type;
        entity.time = DateUtil.getChinaDateStr(new Date(), DateUtil.yMdHmsS);
        entity.sendStatus = SessionMsgEntity.SendStatus.SENDING;
        entity.msg = new MsgEntity();
        return entity;
    }

    private SessionMsgEntity newFileMessage(Session session, @SessionMsgEntity.MsgType int type, String path, int ft) {
        SessionMsgEntity entity = newMessage(session, type);
        File file = new File(path);
        MsgFileEntity fileEntity = new MsgFileEntity();
        fileEntity.name = file.getName();
        fileEntity.url = path;
        fileEntity.size = file.length();
        fileEntity.ft = ft;
        entity.msg.fileEntity = fileEntity;
        return entity;
    }

    private static SessionUser user(String id, String name, String logo) {
        SessionUser user = new SessionUser();
        user.id = id;
        user.name = name;
        user.logo = logo;
        user.avatar = logo;
        return user;
    }

    @Override
    public SessionMsgEntity generateTextMessage(Session session, String content) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.TEXT);
        entity.msg.con = content;
        return entity;
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String originPath) {
        return generatePicMessage(session, originPath, false);
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String originPath, boolean isOrigin) {
        SessionMsgEntity entity = newFileMessage(session, SessionMsgEntity.MsgType.PIC, originPath, 1);
        entity.msg.fileEntity.isOriginFile = isOrigin;
        return entity;
    }

    @Override
    public SessionMsgEntity generateFileMessage(Session session, String originPath) {
        return newFileMessage(session, SessionMsgEntity.MsgType.FILE, originPath, 2);
    }

    @Override
    public SessionMsgEntity generateAudioMessage(Session session, String path, int duration) {
        SessionMsgEntity entity = newFileMessage(session, SessionMsgEntity.MsgType.VOICE, path, 3);
        entity.msg.fileEntity.len = duration;
        return entity;
    }

    /**
     * A recorded video keeps its size; one of width 0 is compressed before it is uploaded.
     */
    @Override
    public SessionMsgEntity generateVideoMessage(Session session, String videoPath, int width, int height, long duration) {
        SessionMsgEntity entity = newFileMessage(session, SessionMsgEntity.MsgType.VIDEO, videoPath, 2);
        entity.msg.fileEntity.videoWidth = width;
        entity.msg.fileEntity.videoHeight = height;
        entity.msg.fileEntity.videoDuration = String.valueOf(duration);
        return entity;
    }

    /** Forwards a file that is already uploaded: it is sent as it is. */
    @Override
    public SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity msgFileEntity) {
        int type = msgFileEntity.ft == 1 ? SessionMsgEntity.MsgType.PIC
                : msgFileEntity.ft == 3 ? SessionMsgEntity.MsgType.VOICE
                : msgFileEntity.videoWidth > 0 ? SessionMsgEntity.MsgType.VIDEO : SessionMsgEntity.MsgType.FILE;
        SessionMsgEntity entity = newMessage(session, type);
        entity.msg.fileEntity = msgFileEntity;
        return entity;
    }

    @Override
    public SessionMsgEntity generateAddressMessage(Session session, Location location) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.LOCATION);
        MsgLocation msgLocation = new MsgLocation();
        msgLocation.title = location.getTitle();
        msgLocation.address = location.getPosition();
        msgLocation.lat = String.valueOf(location.getLatitude());
        msgLocation.lng = String.valueOf(location.getLongitude());
        entity.msgLocation = msgLocation;
        entity.msg.con = location.getTitle();
        return entity;
    }

    /** A sticker: its key names the picture, so nothing is uploaded. */
    @Override
    public SessionMsgEntity generateBearMessage(Session session, String key, String name, String text) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.PIC);
        MsgFileEntity fileEntity = new MsgFileEntity();
        fileEntity.isEmotion = true;
        fileEntity.key = key;
        fileEntity.name = name;
        fileEntity.ft = 1;
        entity.msg.fileEntity = fileEntity;
        entity.msg.con = "[" + text + "]";
        return entity;
    }

    /** A card of the kind md ("kcfile", "kcfolder", ...) for the item entityId. */
    @Override
    public SessionMsgEntity generateCardMessage(Session session, String md, String entityId, String title) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.CARD);
        entity.msgCard = new MsgCard(title, md, null, null, null, entityId, null);
        entity.msg.con = title;
        return entity;
    }

    @Override
    public SessionMsgEntity generateLinkCardMessage(Session session, String title, String linkUrl) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.CARD);
        entity.msgCard = new MsgCard(title, "link", null, linkUrl, null, null, null);
        entity.msg.con = title;
        return entity;
    }

    @Override
    public SessionMsgEntity generateWorksheetMessage(Session session, String md, String worksheetId, String name, String rowId,
                                                     String shareUrl, String appId, String viewId, String selectionId) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.CARD);
        entity.msgCard = new MsgCard(name, md, null, shareUrl, null, worksheetId, new MsgCardExtra(rowId, appId, viewId, selectionId));
        entity.msg.con = name;
        return entity;
    }

    // ---- wire helpers ----

    private void emit(String event, JSONObject payload, Ack ack) {
        if (!isConnected()) {
            return;
        }
        if (ack == null) {
            mSocket.emit(event, payload);
        } else {
            mSocket.emit(event, payload, ack);
        }
    }

    /** The reason in a refusing acknowledgement, or null when it succeeded. */
    private String ackError(Object... args) {
        if (args.length == 0 || args[0] == null) {
            return null;
        }
        JsonObject answer = mGson.fromJson(String.valueOf(args[0]), JsonObject.class);
        return answer != null && answer.has("error") && !answer.get("error").isJsonNull() ? answer.get("error").getAsString() : null;
    }

    /** Runs a store operation, logging a failure. */
    private static Subscriber<Boolean> stored() {
        return new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean done) {
            }
        };
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
