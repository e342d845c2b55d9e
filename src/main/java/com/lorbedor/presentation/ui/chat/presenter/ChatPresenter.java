/*
 * Drives one chat screen: it loads a session's messages from the local store and the network,
 * pages through older messages, places the unread divider, and hands results to the IChatView.
 * Paging state lives in mHasMoreData and loadedDataSize; most loaders read or update both, so each
 * count decides where the next unread divider goes. Every network page is passed through
 * mergeLocalMessage, which adds the locally kept unsuccessful messages for the same time span and
 * sorts the list before the view sees it. For group sessions (type 2) it also caches the
 * GroupDetail, the member count and the admin flag, which the withdraw calls use. It also builds
 * drafts with @-mentions and quoted messages, and finds a quoted message by loading the gap
 * between it and the loaded list.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.entity.ChatDraftAtEntity;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.utils.DateUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatPresenter<T extends IChatView> extends ChatBasePresenter<T> implements IChatPresenter {

    /**
     * Limit reported to the view by getMaxImageSelectCount.
     */
    private static final int MAX_IMAGE_SELECT_COUNT = 10;
    private final GroupViewData mGroupViewData;
    private final InvitationViewData mInvitationViewData;

    /**
     * Cleared whenever a page comes back shorter than the page size requested. A short page is
     * read as the end of history.
     */
    private boolean mHasMoreData = true;
    /**
     * Number of messages taken into the view's list so far. It is compared with mSession.count to
     * decide how many more to fetch and which message gets the unread divider.
     */
    private int loadedDataSize;

    /**
     * Last GroupDetail accepted by initGroupDetail. It is emitted first on the next call, so the
     * view updates before the network answers.
     */
    private GroupDetail mGroupDetail;

    private int mGroupMemberCount = 0;
    /**
     * Set while a MsgLoadingTransformer chain is subscribed. The public getMoreData uses it to
     * drop requests that arrive during a load.
     */
    private boolean mIsLoading;
    /**
     * Derived from the current user's groupUserRole in the cached group members.
     * withdrawGroupMessage uses it to decide whether to send the user's id as operator.
     */
    private boolean mIsGroupAdmin;

    // set when the session was synchronized from the network in initData
    private boolean mHasSynchronize = false;
    /**
     * The only subscriber of the quoted-message search, kept so cancelRequest and destroy can stop
     * it.
     */
    private Subscriber mGetReferSubscriber;

    public ChatPresenter(ChatViewData chatViewData, GroupViewData groupViewData,
                         KnowledgeViewData knowledgeViewData, InvitationViewData invitationViewData) {
        super(chatViewData, knowledgeViewData);
        mGroupViewData = groupViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void setSession(Session session) {
        // The base class stores the session first, because the callback below reads mSession
        // rather than the parameter.
        super.setSession(session);
        if (session != null) {
            // Shows the newest 20 locally stored messages at once, from offset 0, before any
            // network sync.
            mChatViewData.getUserOrGroupMessageFromLocal(session.id, 0, 20)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                        @Override
                        public void onNext(List<SessionMsgEntity> dataList) {
                            // Paging ends early only for a session that was already synchronized.
                            // With synchronizeStatus 0, initData still fetches from the network,
                            // so a short local page does not mean the history is exhausted.
                            if (mSession.synchronizeStatus != 0 && (dataList == null || dataList.size() < 20)) {
                                mHasMoreData = false;
                            }
                            loadedDataSize += dataList.size();
                            // false is passed here, whereas the refresh paths that replace the
                            // list after a network load pass true.
                            mView.renderData(dataList, false);
                        }
                    });
        }
    }

    @Override
    public void setCurrentSessionId(String sessionId) {
        // Hands the id to the socket manager, which keeps its own notion of the current session.
        util().socketManager().setCurrentSession(sessionId);
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    @Override
    public void initData() {
        // Resets the count so it stays 0 until initGroupDetail accepts a detail for this session.
        mGroupMemberCount = 0;
        // synchronizeStatus 0 marks a session not yet synced from the network. Only that case
        // fetches the latest 20 messages remotely here.
        if (mSession.synchronizeStatus == 0) {
            mHasSynchronize = true;
            mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, "", false, "", 20)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                    .compose(new MsgLoadingTransformer())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                            // The network list itself is discarded. The view is fed the first
                            // local page of 20, read after the network call has completed.
                            return mChatViewData.getUserOrGroupMessageFromLocal(mSession.id, 0, 20);
                        }
                    })
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                        @Override
                        public void onNext(List<SessionMsgEntity> dataList) {
                            if (dataList == null || dataList.size() < 20) {
                                mHasMoreData = false;
                            }

                            MDEventBus.getBus().post(new EventChatListReload());
                            // The session is marked synchronized (1) in memory, and the same
                            // status is broadcast so other screens can update their copy of it.
                            mSession.synchronizeStatus = 1;
                            MDEventBus.getBus().post(new SessionSynchronizeStatusEvent(mSession.id, 1));
                            // Assigned rather than added to, because the rendered list replaces
                            // whatever setSession showed.
                            loadedDataSize = dataList.size();
                            mView.renderData(dataList, true);
                            if (mSession.type == 2) {
                                // For groups, the detail is requested only after the sync, and
                                // with updateLocal true, so the stored session row is refreshed as
                                // well.
                                initGroupDetail(true);
                            }
                        }
                    });
        } else {
            if (mSession.type == 2) {
                // A session that is already synchronized only refreshes its in-memory group data
                // and leaves the stored row unchanged.
                initGroupDetail(false);
            }
        }
    }

    @Override
    public void initGroupDetail(final boolean updateLocal) {
        // Emits the cached detail (possibly null) followed by the network detail, so onNext can
        // run twice. The null emission on the first call is ignored by the check below.
        Observable.just(mGroupDetail)
                .concatWith(mGroupViewData.getGroupDetail(mSession.id))
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail detail) {
                        if (detail == null) {
                            return;
                        }
                        // A detail is applied only when groupStatus is neither 0 nor 2 and the
                        // user is still in the group. Any other detail makes the view treat the
                        // session as a group the user was removed from.
                        if (detail.groupStatus != 0 && detail.groupStatus != 2 && detail.inGroup) {
                            mGroupMemberCount = detail.userCount;
                            mSession.name = detail.groupName;
                            mSession.ispost = detail.isPost;
                            mSession.ispush = detail.isPushNotice;
                            if (updateLocal) {
                                // The row whose id equals the group id gets its name, push flag,
                                // avatar and post flag overwritten. This also runs for the cached
                                // emission when updateLocal is true.
                                mChatViewData.updateValue(Session.class,
                                        new SQLOperator[]{Session_Table.name.eq(detail.groupName),
                                                Session_Table.ispush.eq(detail.isPushNotice),
                                                Session_Table.avatar.eq(detail.avatar),
                                                Session_Table.ispost.eq(detail.isPost)},
                                        Session_Table.id.eq(detail.groupId));
                            }
                            mView.updateTitle();


                            mGroupDetail = detail;
                            // If the current user is not in mMembers, mIsGroupAdmin keeps its
                            // previous value.
                            for (GroupMember member : mGroupDetail.mMembers) {
                                if (TextUtils.equals(member.contactId, getCurUserAccountId())) {
                                    mIsGroupAdmin = member.groupUserRole == 1;
                                    break;
                                }
                            }
                            mView.setGroupAdminStaus(mIsGroupAdmin);
                        } else {
                            MDEventBus.getBus().post(new EventRemovedFromGroup(mSession.id, ""));
                        }
                    }
                });
    }

    @Override
    public void getMoreData(final String sinceTime) {
        // Drops a scroll-triggered request while another MsgLoadingTransformer chain is in flight,
        // so the same page is not fetched twice.
        if (mIsLoading) {
            return;
        }
        getMoreData(sinceTime, 20, false);
    }

    @Override
    public int getGroupMemberCount() {
        return mGroupMemberCount;
    }

    /**
     * An empty sinceTime means a fresh load of the latest page, which replaces the list. Otherwise
     * the page holds messages older than sinceTime and is appended.
     */
    private void getMoreData(final String sinceTime, final int pageSize, final boolean scrollToUnReadPosition) {
        mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sinceTime, false, null, pageSize)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> dataList) {
                        // The page is treated as the last one when it is shorter than pageSize.
                        // With pageSize 20, a page of 12 ends paging.
                        if (dataList == null || dataList.size() < pageSize) {
                            mHasMoreData = false;
                        }
                        if (TextUtils.isEmpty(sinceTime)) {
                            // A fresh load restarts the count. The += below then sets it to the
                            // size of the page.
                            loadedDataSize = 0;
                        } else if (mSession.count > loadedDataSize && loadedDataSize + dataList.size() >= mSession.count) {
                            // Marks the message that completes mSession.count loaded messages.
                            // Example: count 25, loadedDataSize 20, a page of 20. 25 > 20 and 40
                            // >= 25, so index 25 - 20 - 1 = 4, the 25th message overall, gets the
                            // divider.
                            dataList.get(mSession.count - loadedDataSize - 1).showUnReadDivider = true;
                        }
                        loadedDataSize += dataList.size();
                        // The oldest time on this page and sinceTime bound the span in which local
                        // unsuccessful messages are merged. An empty page gives an empty lower
                        // bound.
                        String lastTime = dataList.size() > 0 ? dataList.get(dataList.size() - 1).time : "";
                        return mergeLocalMessage(dataList, lastTime, sinceTime);
                    }
                })
                .compose(new MsgLoadingTransformer())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                    @Override
                    public void onCompleted() {
                        // Only a fresh load announces that messages were updated. Appending older
                        // history does not.
                        if (TextUtils.isEmpty(sinceTime)) {
                            MDEventBus.getBus().post(new EventMessageUpdated());
                        }
                        if (scrollToUnReadPosition) {
                            mView.scrollForFloatingLabel();
                        }
                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> dataList) {
                        if (TextUtils.isEmpty(sinceTime)) {
                            mView.renderData(dataList, true);
                        } else {
                            mView.addData(dataList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // scrollToUnReadPosition only changes which error the view shows, not how
                        // the failure is logged by the base subscriber.
                        super.onError(e);
                        if (scrollToUnReadPosition) {
                            mView.showGetUnreadOrAtMsgError(e);
                        } else {
                            mView.showGetMoreError();
                        }
                    }
                });
    }

    @Override
    public void sendMessage(final SessionMsgEntity entity, boolean isSendGrayMessage, String referMsgId) {
        sendMessage(entity, null, isSendGrayMessage, referMsgId);
    }

    @Override
    public void sendLocalVideo(final SessionMsgEntity entity, final String referMsgId) {
        // A local video goes out like any message, with no @-mentions and the gray flag false.
        sendMessage(entity, null, false, referMsgId);
    }

    @Override
    public void sendMessage(final SessionMsgEntity entity, List<String> atUserIds, boolean isSendGrayMessage, String referMsgId) {
        if (atUserIds == null) {
            // A null mention list is stored as an empty JSON array, never as null.
            entity.atUserIds = "[]";
        } else {
            // A mention of "all" replaces every individual mention. Example: [u1, all, u2] becomes
            // ["all"]. Removing the list from itself clears it, and the caller's list is modified
            // in place.
            if (atUserIds.contains("all")) {
                atUserIds.removeAll(atUserIds);
                atUserIds.add("all");
            }
            // The ids are serialized into entity.atUserIds as a JSON array string before the
            // socket manager sends the entity.
            entity.atUserIds = new JSONArray(atUserIds).toString();
        }

        util().socketManager().sendMessage(entity, isSendGrayMessage, referMsgId);
    }

    @Override
    public void deleteMessage(final SessionMsgEntity entity) {
        mChatViewData.deleteMessage(entity)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result is sent through onError(null), so both failure kinds
                        // reach onMsgDeleteFail. This onError does not call super, so nothing is
                        // logged.
                        if (aBoolean) {
                            mView.onMsgDeleteSuccess(entity);
                            MDEventBus.getBus().post(new EventMessageUpdated());
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onMsgDeleteFail(entity);
                    }
                });
    }

    @Override
    public void updateDraft(Editable editable, boolean hasRefer, String referMsgId, String referUserName, String referMsgText, boolean referMsgIsRevoke) {
        // Builds the draft as a JSON object with optional "draft", "atUsers" and "refer" keys. If
        // nothing qualifies, the object stays empty.
        JSONObject draftObj = new JSONObject();
        JSONObject referObj = new JSONObject();
        try {
            if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                draftObj.put("draft", editable);
                // Mentions are only kept for group sessions (type 2), by reading the UserColorSpan
                // marks left in the editable text.
                if (mSession.type == 2) {
                    int length = editable.length();
                    UserColorSpan[] userColorSpans = editable.getSpans(0, length, UserColorSpan.class);
                    if (userColorSpans != null && userColorSpans.length > 0) {
                        List<ChatDraftAtEntity> chatDraftAtEntities = new ArrayList<ChatDraftAtEntity>();
                        for (UserColorSpan userColorSpan : userColorSpans) {
                            ChatDraftAtEntity chatDraftAtEntity = new ChatDraftAtEntity(userColorSpan.accountId, userColorSpan.mText);
                            chatDraftAtEntities.add(chatDraftAtEntity);
                        }
                        Gson gson = new Gson();
                        String atJson = gson.toJson(chatDraftAtEntities);
                        // atUsers is stored as a Gson-serialized string nested inside the JSON
                        // object, not as a nested array.
                        draftObj.put("atUsers", atJson);
                    }
                }


            }
            // A quoted message is saved only when its id, author name and text are all non-empty,
            // whatever hasRefer says.
            if (hasRefer && !TextUtils.isEmpty(referMsgId) && !TextUtils.isEmpty(referUserName) && !TextUtils.isEmpty(referMsgText)) {
                referObj.put("referMsgId", referMsgId);
                referObj.put("referUserName", referUserName);
                referObj.put("referMsgText", referMsgText);
                referObj.put("referIsRevoke", referMsgIsRevoke);
                draftObj.put("refer", referObj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A draft for a session that has no local row yet creates that row, so the draft has a
        // session to attach to. An empty draft never creates a session.
        if (draftObj.length() > 0 && !mChatViewData.hasLocalSession(mSession.id)) {
            if (TextUtils.isEmpty(mSession.createTime)) {
                // A brand-new session gets the current time and a fixed placeholder message as its
                // latest message. Both carry the session id.
                mSession.createTime = DateUtil.convertLongToStr(System.currentTimeMillis());
                SessionInnerMsgEntity innerMsgEntity = new SessionInnerMsgEntity();
                innerMsgEntity.id = mSession.id;
                MsgEntity innerMsg = new MsgEntity();
                innerMsg.id = mSession.id;
                innerMsg.con = "我们已是好友,开始聊天吧...";
                innerMsgEntity.msg = innerMsg;
                mSession.msg = innerMsgEntity;
            }
            mChatViewData.insertSession(mSession);
        }
        // Posted even when draftObj is empty, in which case listeners receive an empty object for
        // this session.
        MDEventBus.getBus().post(new EventSessionDraftChanged(mSession.id, draftObj));
    }

    @Override
    public void addMembers(List<Contact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // Only the contact ids are sent, in the order of the given contacts.
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : contacts) {
            accountIds.add(contact.contactId);
        }
        mInvitationViewData.inviteUserByAccountIds(mSession.id, 1, accountIds)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.inviteMemberSuccess();
                    }
                });
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        // Reports success without making a request. The contact argument is not used.
        mView.inviteMemberSuccess();
    }

    @Override
    public void loadAtMsgData(String atUserId, final List<SessionMsgEntity> dataList) {
        try {
            final int size = dataList.size();
            boolean hasMsgInList = false;
            // atUserId is split on commas, and only the last element is used as the id of the
            // message to jump to.
            String[] loadAtMsgIds = atUserId.split(",");
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(dataList.get(i).id, loadAtMsgIds[loadAtMsgIds.length - 1])) {
                    hasMsgInList = true;
                    break;
                }
            }
            if (hasMsgInList) {
                // The target is already loaded, so the view only needs to scroll.
                mView.scrollForFloatingLabel();
            } else {
                final SessionMsgEntity lastEntity = size > 0 ? dataList.get(size - 1) : null;
                // Fetches the range between the target message and the oldest loaded message. The
                // view list is assumed oldest-last, so its final entry is where the gap starts.
                // With an empty list, null is passed as that end.
                mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id,
                        loadAtMsgIds[loadAtMsgIds.length - 1], lastEntity != null ? lastEntity.id : null)
                        .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                            @Override
                            public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> dataList) {
                                // Added to the running count because these messages are appended
                                // after the existing list.
                                loadedDataSize += dataList.size();
                                String lastTime = dataList.size() > 0 ? dataList.get(dataList.size() - 1).time : "";
                                // Local unsuccessful messages are merged between the range's
                                // oldest time and the oldest loaded message's time, matching the
                                // span just fetched.
                                return mergeLocalMessage(dataList, lastTime, lastEntity != null ? lastEntity.time : null);
                            }
                        })
                        .compose(new MsgLoadingTransformer())
                        .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                            @Override
                            public void onCompleted() {
                                mView.scrollForFloatingLabel();
                            }

                            @Override
                            public void onNext(List<SessionMsgEntity> dataList) {
                                mView.addData(dataList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.showGetUnreadOrAtMsgError(e);
                            }
                        });
            }

        } catch (Exception e) {
            // Any exception thrown while setting up the request, such as a null list, is printed
            // and the jump is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void loadUnReadMsgData(final String sinceTime) {
        // Enough messages are already loaded to contain every unread one, so only a scroll is
        // needed.
        if (loadedDataSize >= mSession.count) {
            mView.scrollForFloatingLabel();
        } else {
            // Fetches the remaining unread messages plus 10 more for context. Example: count 35
            // and loadedDataSize 20 give a request for 25.
            final int loadCount = mSession.count - loadedDataSize + 10;
            mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sinceTime, false, null, loadCount)
                    .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> dataList) {
                            if (dataList == null || dataList.size() < loadCount) {
                                mHasMoreData = false;
                            }
                            if (TextUtils.isEmpty(sinceTime)) {
                                loadedDataSize = 0;
                            } else {
                                // Marks the first unread message in the new page. The index is one
                                // lower when initData synced from the network. Example: count 35,
                                // loadedDataSize 20: index 14 after a sync, 15 otherwise. The flag
                                // travels with the entity through the sort in mergeLocalMessage.
                                dataList.get(mSession.count - loadedDataSize - (mHasSynchronize ? 1 : 0)).showUnReadDivider = true;
                            }
                            loadedDataSize += dataList.size();
                            String lastTime = dataList.size() > 0 ? dataList.get(dataList.size() - 1).time : "";
                            return mergeLocalMessage(dataList, lastTime, sinceTime);
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On a network failure the same span is read from local storage
                            // instead: offset loadedDataSize, count - loadedDataSize items. Its
                            // last entry gets the divider. doOnError does not consume the error,
                            // so the outer subscriber still receives it.
                            mChatViewData.getUserOrGroupMessageFromLocal(mSession.id, loadedDataSize, mSession.count - loadedDataSize)
                                    .subscribeOn(Schedulers.newThread())
                                    .unsubscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                                        @Override
                                        public void onNext(List<SessionMsgEntity> list) {
                                            if (!list.isEmpty()) {
                                                list.get(list.size() - 1).showUnReadDivider = true;
                                            }
                                            mView.addData(list);
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                            mView.scrollForFloatingLabel();
                                        }
                                    });
                        }
                    })
                    .compose(new MsgLoadingTransformer())
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                        @Override
                        public void onCompleted() {
                            // As in getMoreData, only a load with an empty sinceTime, which
                            // replaced the list, posts EventMessageUpdated.
                            if (TextUtils.isEmpty(sinceTime)) {
                                MDEventBus.getBus().post(new EventMessageUpdated());
                            }
                            mView.scrollForFloatingLabel();
                        }

                        @Override
                        public void onNext(List<SessionMsgEntity> dataList) {
                            if (TextUtils.isEmpty(sinceTime)) {
                                mView.renderData(dataList, true);
                            } else {
                                mView.addData(dataList);
                            }
                        }
                    });
        }
    }

    /**
     * Appends the locally stored unsuccessful messages found between startTime and sinceTime to
     * the network page, then sorts it by SessionMsgEntity's natural order. The page list is
     * mutated and returned as the same object.
     */
    private Observable<List<SessionMsgEntity>> mergeLocalMessage(final List<SessionMsgEntity> dataList, String startTime, String sinceTime) {
        return mChatViewData.getUserOrGroupLocalUnSuccessMessage(mSession.id, startTime, sinceTime)
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> dataListUnSuccess) {
                        dataList.addAll(dataListUnSuccess);
                        Collections.sort(dataList);
                        return dataList;
                    }
                });
    }

    @Override
    public void getUserRootExist(final SessionMsgEntity msgEntity) {
        mKnowledgeViewData.getNodeDetail(msgEntity.msgCard.entityid)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 is handed to the view as an accessible node. Any
                        // other value shows the no-permission message.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public void withdrawUserMessage(SessionMsgEntity sendEntity, String msgText, int adapterPosition) {
        // Passes the message id and the recipient id taken from the entity, and the adapter
        // position so the socket manager can refer back to the row.
        util().socketManager().withdrawUserMessage(sendEntity, sendEntity.id, sendEntity.to.id, msgText, adapterPosition);
    }

    @Override
    public void withdrawGroupMessage(SessionMsgEntity sendEntity, String userName, String msgText, int adapterPosition) {
        // The current user's id is sent as operator only when the cached group data marked them an
        // admin. Otherwise null is sent.
        util().socketManager().withdrawGroupMessage(sendEntity, sendEntity.id, mIsGroupAdmin ? getCurUserAccountId() : null, sendEntity.to.id, msgText, adapterPosition);
    }

    @Override
    public void withdrawGroupMessageFromAdmin(SessionMsgEntity sendEntity, String userName, String msgText, int adapterPosition) {
        // Always sends the current user's id as operator, whatever mIsGroupAdmin holds.
        util().socketManager().withdrawGroupMessage(sendEntity, sendEntity.id, getCurUserAccountId(), sendEntity.to.id, msgText, adapterPosition);
    }

    @Override
    public void loadMessageWhenSocketReConnect(final String msgId, String sinceTime, SessionMsgEntity msgEntity) {
        // Computed before the query: true when the given entity is not msgId and
        // compareTime(sinceTime, its time) is negative. The view receives it unchanged with the
        // local messages after sinceTime.
        final boolean b = !TextUtils.equals(msgEntity.id, msgId) && DateUtil.compareTime(sinceTime, msgEntity.time) < 0;
        mChatViewData.getMessageAfterDateFromLocalSuccess(mSession.id, sinceTime)
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        mView.loadUnreadMessage(sessionMsgEntities, msgId, b);
                    }
                });
    }

    @Override
    public void getLatestSuccessMessage(final String msgId, final String sinceTime) {
        // Requests the latest 20 successful messages with an empty since value, so the newest page
        // is fetched.
        mChatViewData.getLatestSuccessMessage(mSession.type, mSession.id, "", false, "", 20)
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> dataList) {
                        if (!dataList.isEmpty()) {
                            boolean b = false;
                            // If the first returned message is msgId, the view is not updated at
                            // all.
                            if (dataList.get(0).id.equals(msgId)) {
                                return;
                            }
                            SessionMsgEntity lastEntity = dataList.get(dataList.size() - 1);
                            // Uses the same test as loadMessageWhenSocketReConnect, but applied to
                            // the last message in the returned list.
                            b = !TextUtils.equals(lastEntity.id, msgId) && DateUtil.compareTime(sinceTime, lastEntity.time) < 0;
                            mView.loadUnreadMessage(dataList, msgId, b);
                        }
                    }
                });
    }

    @Override
    public void getFaultMessage(final int adapterPosition, final String position, final String sinceTime) {
        mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, position, sinceTime)
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> dataList) {
                        mView.loadFaultMessage(dataList, position, sinceTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showLoadFaultMessageError(adapterPosition, e);
                    }
                });
    }

    @Override
    public void getReferMsg(String position, ArrayList<SessionMsgEntity> dataList) {
        // The quoted message is searched in the loaded list first, so a network round trip happens
        // only when it is absent.
        boolean isFind = false;
        for (SessionMsgEntity msgEntity : dataList) {
            if (TextUtils.equals(position, msgEntity.id)) {
                isFind = true;
                mView.scrollToReferMsg(dataList.indexOf(msgEntity));
                break;
            }
        }
        if (!isFind) {
            // Cancelling the dialog unsubscribes the search through cancelRequest.
            mView.showLoadingDialog(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelRequest();
                }
            });
            // Despite its name, sinceTime holds the id of the last loaded message, which bounds
            // the range query. dataList is assumed non-empty here.
            final String sinceTime = dataList.get(dataList.size() - 1).id;
            final String startMsgTime = dataList.get(dataList.size() - 1).time;
            // The current list size becomes the offset for the scroll position once the fetched
            // messages are appended.
            final int count = dataList.size();
            mGetReferSubscriber = createReferSubscribe(position, count);
            mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, position, sinceTime)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> sessions) {
                            // Fetches 10 more messages older than the range's last entry, so the
                            // quoted message has context beyond it. Fewer than 10 ends paging.
                            return mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id,
                                    sessions.get(sessions.size() - 1).time, false, "", 10)
                                    .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                                        @Override
                                        public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                                            if (sessionMsgEntities == null || sessionMsgEntities.size() < 10) {
                                                mHasMoreData = false;
                                            }
                                            sessions.addAll(sessionMsgEntities);
                                            return sessions;
                                        }
                                    });
                        }
                    })
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                            // The combined list is used only for its last time. What reaches the
                            // subscriber is a local query between that time and the time of the
                            // last loaded message.
                            return mChatViewData.getUserMessageFromLocal(mSession.id, sessionMsgEntities.get(sessionMsgEntities.size() - 1).time, startMsgTime);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mGetReferSubscriber);
        }
    }

    @Override
    public void cancelRequest() {
        // Null until the first search that missed the loaded list, and again after destroy.
        if (mGetReferSubscriber != null) {
            mGetReferSubscriber.unsubscribe();
        }
    }

    @Override
    public void updateRevokeMessage(String sendMsgId) {
        // The data layer receives the localized withdrawn-message text along with the id, to use
        // for the revoked message.
        mChatViewData.updateRevokeMessage(sendMsgId, getString(com.lorbedor.R.string.withdraw_a_message));
    }

    private SimpleSubscriber<List<SessionMsgEntity>> createReferSubscribe(final String msgId, final int count) {
        return new SimpleSubscriber<List<SessionMsgEntity>>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoadingDialog();
                mView.showError(e);
            }

            @Override
            public void onNext(List<SessionMsgEntity> dataList) {
                mView.addData(dataList);
                boolean isFind = false;
                for (SessionMsgEntity msgEntity : dataList) {
                    if (TextUtils.equals(msgEntity.id, msgId)) {
                        isFind = true;
                        // The fetched messages are appended after the existing count entries, so
                        // the view position is count plus the index in this batch. Example: 40
                        // loaded, match at index 3, so position 43.
                        mView.scrollToReferMsg(count + dataList.indexOf(msgEntity));
                        break;
                    }
                }
                // When the message is not found, the dialog is hidden here. When it is found, the
                // dialog is left as it is after the scroll request.
                if (!isFind) {
                    mView.hideLoadingDialog();
                }
            }
        };
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops any quoted-message search in progress before the reference is dropped.
        cancelRequest();
        mGetReferSubscriber = null;
    }

    @Override
    public int getMaxImageSelectCount() {
        return MAX_IMAGE_SELECT_COUNT;
    }

    /**
     * Shared by every message-list load. It binds the chain to the presenter's lifecycle, applies
     * RxUtil.common with the view, and keeps mIsLoading true from subscribe to unsubscribe.
     */
    private class MsgLoadingTransformer implements Observable.Transformer<List<SessionMsgEntity>, List<SessionMsgEntity>> {

        @Override
        public Observable<List<SessionMsgEntity>> call(Observable<List<SessionMsgEntity>> observable) {
            return observable.compose(ChatPresenter.this.<List<SessionMsgEntity>>bindToDestroyEvent())
                    .compose(RxUtil.<List<SessionMsgEntity>>common(ChatPresenter.this.mView))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mIsLoading = true;
                        }
                    }).doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs on unsubscribe, so the flag is also cleared when the chain ends
                            // with an error or is cut off by the destroy binding.
                            mIsLoading = false;
                        }
                    });
        }
    }
}
