/*
 * Presenter for the chat session list. It refreshes sessions from the server, and both success and
 * failure of that call end in a reload from the local database, so the view only ever renders what
 * the database holds. Network and local loads run on one single-thread executor, so they execute
 * one after another. The flags isFirst, isRefreshFromLocal and isLoadMore coordinate overlapping
 * reloads and paging, and the subscriber from createLocalSubscribe clears them. Draft, rename,
 * withdrawal and delete calls write through ChatViewData, and most then trigger a local reload so
 * the list shows the change.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgEntity_Table;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.SessionUser_Table;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChatListPresenter<T extends IChatListView> extends BasePresenter<T> implements IChatListPresenter {

    /**
     * Static, so every instance of this presenter shares the one worker thread, and work submitted
     * here runs in submission order, never in parallel.
     */
    private final static ExecutorService mExecutor = Executors.newFixedThreadPool(1);

    private String TAG_LAST_READ_LIST_TIME = "last_read_list_time";
    public static final String NAME_LAST_REFRESH_CHAT_LIST_TIME = "lastRefreshChatListTime";

    private final ChatViewData mChatViewData;
    /**
     * True from initData until the first local load delivers a result or an error. While it is
     * set, refreshChatListFromLocal drops requests that arrive during an in-flight load instead of
     * cancelling that load.
     */
    private boolean isFirst;

    /**
     * Set when a local load starts and cleared by the local subscriber. Together with
     * localSubscribe it tells whether a load is in flight.
     */
    private boolean isRefreshFromLocal = false;
    private boolean isLoadMore = false;
    /**
     * Row limit for the local session query. It starts at 20 and grows by 20 on each accepted
     * load-more, e.g. 20, 40, 60, and no shown method resets it.
     */
    private int loadSessionCount = 20;
    /**
     * Subscriber of the latest local load, kept so that a newer refresh can unsubscribe it and the
     * stale result is never rendered.
     */
    private Subscriber localSubscribe;

    /**
     * Holds the subscription made by resetSessionSynchronizeStatus. It is cleared when that work
     * ends and unsubscribed in destroy.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public ChatListPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    /**
     * Startup sequence: isFirst is set first, so local reloads fired during startup are not
     * cancelled midway. Sending and sync states are reset before the network refresh starts, and
     * the message queue is restarted last.
     */
    public void initData() {
        isFirst = true;
        mChatViewData.resetAllSendingMessageStatus();
        resetSessionSynchronizeStatus();
        util().preferenceManager().get(NAME_LAST_REFRESH_CHAT_LIST_TIME, (long) 0);
        getDataFromNet(false);
        LorbedorApp.getInstance().restartMessageQueue();
    }

    public void refreshChatListFromNet(boolean needShowLoading) {
        getDataFromNet(needShowLoading);
    }

    /**
     * Asks the server for the session list, passing the current socket session id, and never
     * renders the returned list directly; it always follows up with a local reload. The loading
     * view is attached only when needShowLoading is true, and otherwise the same pipeline runs
     * without it.
     */
    private void getDataFromNet(boolean needShowLoading) {

        Observable<List<Session>> listObservable = mChatViewData.refreshChatList(util().socketManager().getCurrentSessionId())
                .compose(bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.from(mExecutor))//单线程串行处理该请求
                .compose(RxUtil.error(mView));
        (needShowLoading ?
                listObservable
                        .compose(RxUtil.loadingView(mView)) :
                listObservable).subscribe(new Subscriber<List<Session>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed network call still falls back to the stored sessions, so the list
                // renders with whatever the database holds.
                e.printStackTrace();
                refreshChatListFromLocal();
            }

            @Override
            public void onNext(List<Session> sessions) {
                // The success time, in milliseconds, is stored under
                // NAME_LAST_REFRESH_CHAT_LIST_TIME before the reload.
                util().preferenceManager().put(NAME_LAST_REFRESH_CHAT_LIST_TIME, System.currentTimeMillis());
                refreshChatListFromLocal();
            }
        });
    }

    /**
     * Reloads up to loadSessionCount sessions from the database. While a load is in flight, a new
     * request is dropped during the first load. After that, the old subscriber is unsubscribed so
     * that only the newest result reaches the view. An unsubscribed subscriber gets no callback,
     * so the new subscriber is the one that resets the flags.
     */
    public void refreshChatListFromLocal() {
        if (isRefreshFromLocal && localSubscribe != null) {
            if (isFirst) return;
            this.localSubscribe.unsubscribe();
        }
        isRefreshFromLocal = true;
        // A new subscriber is built each time because an RxJava Subscriber stays unsubscribed once
        // unsubscribed and cannot be reused.
        localSubscribe = createLocalSubscribe();
        mChatViewData.getChatListFromLocal(loadSessionCount)
                .compose(bindToDestroyEvent())
                .subscribeOn(Schedulers.from(mExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localSubscribe);
    }

    /**
     * The removal event is posted before the server call, so the row leaves the list at once.
     * After the socket layer deletes the session, onNext posts the same event again and
     * onCompleted hides the dialog.
     */
    public void removeSession(final Session session) {
        // System sessions get a failure text formatted with the name of their system type, and
        // other sessions get the generic text. The chosen text is handed to RxUtil.error below.
        String failString = session.isSysType() ?
                mView.context().getString(R.string.delete_fail_format, mView.context().getString(Session.getSystemTextResIdByType(session.type)))
                : mView.context().getString(R.string.chat_delete_fail);
        mView.showSessionRemoveProgressDialog();
        if (session != null) {//开始删除时先将其从界面移除
            MDEventBus.getBus().post(new EventSessionRemoved(session.type, session.id));
            mView.hideSessionRemoveProgressDialog();
        }
        util().socketManager().removeSession(session)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView, failString))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.hideSessionRemoveProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new EventSessionRemoved(session.type, session.id));
                    }
                });
    }

    /**
     * Ignored while a load-more is still running its local load. Otherwise the limit grows by 20
     * and the whole list is reloaded with the larger limit, e.g. 40 rows instead of 20, rather
     * than fetching only the next rows.
     */
    @Override
    public void loadMreSession() {
        if (isLoadMore && isRefreshFromLocal) {
            return;
        }
        isLoadMore = true;
        loadSessionCount += 20;
        refreshChatListFromLocal();
    }

    @Override
    public void setSessionSynchronizeStatus(String accountId, int synchronizeStatus) {
        mChatViewData.setSessionSynchronizeStatus(accountId, synchronizeStatus);
    }

    @Override
    public void enterChatActivity(FragmentActivity activity, Session session) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing chat activity: activities above it are
        // removed and it receives the new intent, instead of a second chat screen being stacked.
        activity.startActivity(Bundler.chatActivity(session).intent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Sets synchronizeStatus to 0 and clears synchronizeTime on Session, passing no row condition,
     * off the main thread. The subscription is kept in mCompositeSubscription so that destroy can
     * cancel it.
     */
    @Override
    public void resetSessionSynchronizeStatus() {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                mChatViewData.updateValue(Session.class,
                        new SQLOperator[]{
                                Session_Table.synchronizeStatus.eq(0),
                                Session_Table.synchronizeTime.eq("")
                        });
                // Nothing is emitted, so this completion is what lets the subscriber below clear
                // the composite.
                subscriber.onCompleted();
            }
        })
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Void>(){

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // clear unsubscribes the finished work and removes it, so the composite
                        // does not grow with each call.
                        mCompositeSubscription.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCompositeSubscription.clear();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                }));
    }

    /**
     * Writes a session's draft only when it changed. An empty JSON object means no draft, and the
     * stored draft is cleared only if one exists. Otherwise the JSON text is written only if it
     * differs from the stored text. Each write is followed by a local reload.
     */
    @Override
    public void updateDraft(final String gid, final JSONObject draftJson) {
        mChatViewData.getSession(gid).compose(RxUtil.<Session>applyAsySchedulers())
                .map(new Func1<Session, Session>() {
                    @Override
                    public Session call(Session session) {
                        if (draftJson.length() == 0) {
                            if (!TextUtils.isEmpty(session.draft)) {
                                mChatViewData.updateDraft(gid, "");
                                session.draft = "";
                                refreshChatListFromLocal();
                            }
                        } else {
                            if (!TextUtils.equals(session.draft, draftJson.toString())) {
                                mChatViewData.updateDraft(gid, draftJson.toString());
                                refreshChatListFromLocal();
                            }
                        }
                        return null;
                    }
                }).subscribe(new SimpleSubscriber<Session>() {
            @Override
            public void onNext(Session session) {
            }
        });
        // Posted as soon as the lookup is started, without waiting for the draft write above.
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    public void updateDraftWhenRevoke(String accountId, String messageId) {
        mChatViewData.updateDraftWhenRevoke(accountId, messageId);
    }

    @Override
    public void updateName(String accountId, String name) {
        // Renames the Session row whose id equals accountId, and no reload is triggered here.
        mChatViewData.updateValue(
                Session.class,
                new SQLOperator[]{Session_Table.name.eq(name)},
                Session_Table.id.eq(accountId)
        );
    }

    @Override
    public void deleteLocalSession(String sessionId) {
        // The list is reloaded only when deleteSession reports that it removed the session.
        if(mChatViewData.deleteSession(sessionId)) refreshChatListFromLocal();
    }

    /**
     * Handles a message withdrawn by another user. The message content is rewritten to the
     * withdrawn text first. The session is then loaded and its preview rows and at-list are
     * updated, followed by a draft check and a reload. A missing session maps to false, which
     * skips both the draft check and the reload.
     */
    @Override
    public void updateRevokeFromOther(final String sessionId, final String msgId, final String adminId, final String fromId, final String name) {
        mChatViewData.updateRevokeMessage(msgId, getString(R.string.withdraw_a_message));

        mChatViewData.getSession(sessionId).compose(RxUtil.<Session>applyAsySchedulers())
                .map(new Func1<Session, Boolean>() {
                    @Override
                    public Boolean call(Session session) {
                        if (session != null) {
                            // The preview shows the session's latest message only, so an earlier
                            // message withdrawn leaves it as it is.
                            boolean latest = msgId.equals(session.msg.id);
                            // For type 1 sessions only a withdrawn latest message is acted on: the
                            // preview's sender name, content and withdrawn flag are all rewritten.
                            if (session.type == 1 && latest) {
                                mChatViewData.updateValue(
                                        SessionUser.class,
                                        new SQLOperator[]{SessionUser_Table.name.eq(name)},
                                        SessionUser_Table.id.eq(session.msg.from.id)
                                );
                                mChatViewData.updateValue(
                                        MsgEntity.class,
                                        new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))},
                                        MsgEntity_Table.id.eq(session.msg.msg.id)
                                );
                                mChatViewData.updateValue(
                                        SessionInnerMsgEntity.class,
                                        new SQLOperator[]{SessionInnerMsgEntity_Table.iswd.eq(true)},
                                        SessionInnerMsgEntity_Table.id.eq(session.msg.id)
                                );
                            } else if (session.type != 1) {
                                // For other types, at_idlist_string is a comma-separated list
                                // compared against message ids, and the withdrawn id is removed
                                // from it, e.g. "m1,m2,m3" minus m2 leaves "m1,m3", which is
                                // written back.
                                List<String> list = new ArrayList<>();
                                String atlist = session.at_idlist_string;
                                list = convertStrToList(atlist);
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (msgId.equals(list.get(i).toString())) {
                                            // Removing inside the index loop is fine because the
                                            // loop breaks immediately, so only the first match is
                                            // dropped.
                                            list.remove(i);
                                            break;
                                        }
                                    }
                                    if (list.size() > 0) {
                                        mChatViewData.updateValue(
                                                Session.class,
                                                new SQLOperator[]{Session_Table.at_idlist_string.eq(convertListToStr(list))},
                                                Session_Table.id.eq(session.id)
                                        );
                                        if (latest) {
                                            mChatViewData.updateValue(
                                                    SessionUser.class,
                                                    new SQLOperator[]{SessionUser_Table.name.eq(name)},
                                                    SessionUser_Table.id.eq(session.msg.from.id)
                                            );
                                            mChatViewData.updateValue(
                                                    MsgEntity.class,
                                                    new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))},
                                                    MsgEntity_Table.id.eq(session.msg.msg.id)
                                            );
                                        }
                                    } else {
                                        // When the withdrawn id was the only entry, e.g. "m2", the
                                        // column is cleared.
                                        mChatViewData.updateValue(
                                                Session.class,
                                                new SQLOperator[]{Session_Table.at_idlist_string.eq("")},
                                                Session_Table.id.eq(session.id)
                                        );
                                        if (latest) {
                                            mChatViewData.updateValue(
                                                    SessionUser.class,
                                                    new SQLOperator[]{SessionUser_Table.name.eq(name)},
                                                    SessionUser_Table.id.eq(session.msg.from.id)
                                            );
                                            mChatViewData.updateValue(
                                                    MsgEntity.class,
                                                    new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))},
                                                    MsgEntity_Table.id.eq(session.msg.msg.id)
                                            );
                                        }
                                    }
                                } else if (latest) {
                                    // With no at-list, a withdrawn latest message is flagged on
                                    // the inner preview row, together with the admin id passed in.
                                    mChatViewData.updateValue(
                                            SessionInnerMsgEntity.class,
                                            new SQLOperator[]{SessionInnerMsgEntity_Table.iswd.eq(true),SessionInnerMsgEntity_Table.wdAdminid.eq(adminId)},
                                            SessionInnerMsgEntity_Table.id.eq(session.msg.id)
                                    );
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                }).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                if (aBoolean) {
                    // Reached only for a found session, so the draft is rechecked against the
                    // withdrawn message before the reload.
                    updateDraftWhenRevoke(sessionId, msgId);
                }
                return aBoolean;
            }
        }).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    refreshChatListFromLocal();
                }
            }
        });
    }

    /**
     * Builds the subscriber for one local load. Both a result and an error clear
     * isRefreshFromLocal, isLoadMore and isFirst, so the next refresh or load-more is no longer
     * blocked.
     */
    public Subscriber createLocalSubscribe() {
        return new Subscriber<List<Session>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;
            }

            @Override
            public void onNext(List<Session> sessions) {
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;
                mView.hideLoading();
                // The second argument is true when the query filled its whole limit, e.g. 40 rows
                // at a limit of 40; 35 rows gives false.
                mView.renderChatList(sessions, sessions.size() >= loadSessionCount);
                // Posted after each render so that listeners learn the list changed.
                MDEventBus.getBus().post(new EventChatListUpdated());
            }
        };
    }


    /**
     * Null or empty input gives an empty list. String.split drops trailing empty pieces, so "a,b,"
     * gives [a, b], while ",a" keeps a leading empty entry.
     */
    public List<String> convertStrToList(String str) {//将字符串转成list
        List<String> list = new ArrayList<String>();
        if (str == null || str.equals("")) {
            return list;
        } else {
            String[] parts = str.split(",");
            if (parts != null && parts.length > 0) {
                for (int i = 0; i < parts.length; i++) {
                    String string = parts[i];
                    list.add(string);
                }
            }
        }
        return list;
    }

    /**
     * Produces no trailing comma, e.g. [a, b, c] gives "a,b,c", and a null or empty list gives an
     * empty result.
     */
    public String convertListToStr(List<String> list) {//将list转成字符串，逗号隔开
        StringBuffer str = new StringBuffer("");
        if(list != null && list.size()>0) {
            if (list.size() == 1) {
                str.append(list.get(0).toString());
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        str.append(list.get(i).toString());
                    } else {
                        str.append(list.get(i).toString() + ",");
                    }
                }
            }
        }
        return str.toString();
    }

    @Override
    public void destroy() {
        super.destroy();
        // clear cancels any pending work, and unsubscribe marks the composite so that anything
        // added later is cancelled at once.
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }
}
