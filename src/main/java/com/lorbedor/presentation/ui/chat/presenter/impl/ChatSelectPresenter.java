/*
 * Drives a conversation picker. onFetchListData pages through the chat list from ChatViewData,
 * filters by the current search word, drops system sessions, wraps the rest as SessionVM and marks
 * those the view already holds as selected. Each send method builds messages per chosen session
 * through the socket manager, collects them in one list and passes it to sendMessage once, then
 * reports to the view. createChat makes a new group from contacts and hands it to the view as a
 * picked session.
 */
package com.lorbedor.presentation.ui.chat.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * onFetchListData overrides the paging hook of BaseLoadMorePresenter, which supplies getPage();
 * list items are SessionVM.
 */
public class ChatSelectPresenter<T extends IChatSelectView> extends BaseLoadMorePresenter<T, SessionVM> implements IChatSelectPresenter {

    private final ChatViewData mChatViewData;
    /**
     * Null until setSearchWord is called; it is read on every fetch, so a new word takes effect
     * from the next fetch.
     */
    private String mKeywords;

    public ChatSelectPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public Observable<List<SessionVM>> onFetchListData() {
        // An empty string becomes null, so an unset search and a cleared one pass the same null
        // keyword.
        String keywords = TextUtils.isEmpty(mKeywords) ? null : mKeywords;
        // Asks for 40 sessions of page getPage(); system sessions are dropped afterwards, so 40
        // fetched with 3 system ones yields 37 items.
        return mChatViewData.getChatListByPagination(keywords, getPage(), 40)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .flatMap(new Func1<List<Session>, Observable<Session>>() {
                    @Override
                    public Observable<Session> call(List<Session> sessions) {
                        // Flattening lets the filter judge each session alone; toList then gathers
                        // the survivors back into one list for this page.
                        return Observable.from(sessions);
                    }
                })
                .filter(new Func1<Session, Boolean>() {
                    @Override
                    public Boolean call(Session session) {
                        return !session.isSysType();
                    }
                })
                .toList()
                .compose(VMUtil.<Session, SessionVM>toVMList(SessionVM.class))
                .map(new Func1<List<SessionVM>, List<SessionVM>>() {
                    @Override
                    public List<SessionVM> call(List<SessionVM> vms) {
                        for (SessionVM vm : vms) {
                            // Re-marks sessions the view already selected; matching uses
                            // List.contains, so it depends on Session's equals.
                            if (mView.getSelectedSessions().contains(vm.getData())) {
                                vm.setSelected(true);
                            }
                        }
                        return vms;
                    }
                });
    }

    @Override
    public void createChat(List<Contact> members) {

        // Collects each member's contactId; these ids are what createGroupForChat receives.
        List<String> images = new ArrayList<>();
        for (Contact contact : members) {
            images.add(contact.contactId);
        }
        mChatViewData.createGroupForChat(images)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail result) {
                        // Posted before the view is told, so listeners of EventChatListReload can
                        // pick up the new group.
                        MDEventBus.getBus().post(new EventChatListReload());
                        Session session = new Session();
                        session.id = result.groupId;
                        session.name = result.groupName;
                        session.type = 2;
                        session.avatar = result.avatar;
                        session.ispost = false;
                        session.ispush = result.isPushNotice;
                        mView.selectSingleSession(session);
                    }
                });
    }

    @Override
    public void setSearchWord(String searchWord) {
        mKeywords = searchWord;
    }

    @Override
    public void sendChatMessage(ArrayList<Session> selectedSessions, String title, FileDispatchEntity fileDispatchEntity) {
        List<SessionMsgEntity> msgList = new ArrayList<>();
        // mNode wins: when set, mMsgFileEntity is ignored. With both null the list stays empty,
        // yet it is still sent and the view still reports success and finishes.
        if (fileDispatchEntity.mNode != null) {
            for (Session session : selectedSessions) {
                // Node type 1 yields a card tagged kcfolder; any other type gets kcfile.
                if (fileDispatchEntity.mNode.type == 1) {
                    msgList.add(util().socketManager().generateCardMessage(session, "kcfolder", fileDispatchEntity.mNode.node_id, fileDispatchEntity.mNode.node_name));
                } else {
                    msgList.add(util().socketManager().generateCardMessage(session, "kcfile", fileDispatchEntity.mNode.node_id, fileDispatchEntity.mNode.node_name));
                }
                // The title follows the card for the same session, so each recipient gets the
                // item, then the caption.
                if (!TextUtils.isEmpty(title)) {
                    msgList.add(util().socketManager().generateTextMessage(session, title));
                }
            }
        } else if (fileDispatchEntity.mMsgFileEntity != null) {
            for (Session session : selectedSessions) {
                msgList.add(util().socketManager().generateMessageFromMsgFileEntity(session, fileDispatchEntity.mMsgFileEntity));
                if (!TextUtils.isEmpty(title)) {
                    msgList.add(util().socketManager().generateTextMessage(session, title));
                }
            }
        }
        // Called once with the whole list, after messages for every session are built.
        util().socketManager().sendMessage(msgList, false, "");
        mView.sendSelectSuccessEvent(selectedSessions);
        mView.finishView();
    }

    @Override
    public void sendShareMessage(ArrayList<Session> selectedSessions, String title, ArrayList<File> mFileList, boolean isSendImage) {
        List<SessionMsgEntity> msgList = new ArrayList<>();
        for (Session session : selectedSessions) {
            // Per session all files come first, then the optional title; 2 sessions and 3 files
            // with a title give 8 messages.
            for (File file : mFileList) {
                if (isSendImage) {
                    msgList.add(util().socketManager().generatePicMessage(session, file.getPath()));
                } else {
                    msgList.add(util().socketManager().generateFileMessage(session, file.getPath()));
                }
            }
            if (!TextUtils.isEmpty(title)) {
                msgList.add(util().socketManager().generateTextMessage(session, title));
            }
        }
        util().socketManager().sendMessage(msgList, false, "");
        // Image shares report success and close the picker; file shares only call shareSuccess,
        // leaving further handling to the view.
        if (isSendImage) {
            mView.sendSelectSuccessEvent(selectedSessions);
            mView.finishView();
        } else {
            mView.shareSuccess(selectedSessions);
        }
    }

    @Override
    public void sendShareLinkMessage(ArrayList<Session> selectedSessions, String title, String shareTitle, String url) {
        List<SessionMsgEntity> msgList = new ArrayList<>();
        for (Session session : selectedSessions) {
            // The link card is skipped when shareTitle is empty, whatever url holds; if title is
            // empty too, that session gets nothing.
            if (!TextUtils.isEmpty(shareTitle)) {
                msgList.add(util().socketManager().generateLinkCardMessage(session, shareTitle, url));
            }
            if (!TextUtils.isEmpty(title)) {
                msgList.add(util().socketManager().generateTextMessage(session, title));
            }
        }
        util().socketManager().sendMessage(msgList, false, "");
        mView.shareSuccess(selectedSessions);
    }

    @Override
    public void sendShareTextMessage(ArrayList<Session> selectedSessions, String title, String content) {
        List<SessionMsgEntity> msgList = new ArrayList<>();
        for (Session session : selectedSessions) {
            // content and title each become a separate text message, content first; empty ones are
            // skipped.
            if (!TextUtils.isEmpty(content)) {
                msgList.add(util().socketManager().generateTextMessage(session, content));
            }
            if (!TextUtils.isEmpty(title)) {
                msgList.add(util().socketManager().generateTextMessage(session, title));
            }
        }
        util().socketManager().sendMessage(msgList, false, "");
        mView.shareSuccess(selectedSessions);
    }

    @Override
    public void sendWorksheetMessage(ArrayList<Session> selectedSessions, String title, String name,
                                     String worksheetId, String rowId, String shareUrl,
                                     String appId, String viewId, String selectionId) {
        List<SessionMsgEntity> msgList = new ArrayList<>();
        for (Session session : selectedSessions) {
            // The kind depends only on rowId: non-empty gives worksheetrow, null or empty gives
            // worksheet.
            msgList.add(
                    util().socketManager().generateWorksheetMessage(
                            session,
                            !TextUtils.isEmpty(rowId) ? "worksheetrow" : "worksheet",
                            worksheetId,
                            name,
                            rowId,
                            shareUrl,
                            appId,
                            viewId,
                            selectionId
                    )
            );
            if (!TextUtils.isEmpty(title)) {
                msgList.add(util().socketManager().generateTextMessage(session, title));
            }
        }
        util().socketManager().sendMessage(msgList, false, "");
        mView.sendSelectSuccessEvent(selectedSessions);
        mView.finishView();
    }
}
