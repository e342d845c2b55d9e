/*
 * Presenter for the new-message tab. Each public method starts one RxJava chain from an injected
 * view-data source, binds it to the presenter's destroy event and hands the result to the view
 * held in mView. getCompanyList feeds the add-contact dialog, and getHasProject reduces the same
 * company list to a boolean for the group-create dialog. createChat turns the selected contacts
 * into a group chat and opens it. inviteColleague sends invitations and shows a success message,
 * and getAppSetting reads the locally stored settings of the current account.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.view.INewMessageTabView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NewMessageTabPresenter<T extends INewMessageTabView> extends BasePresenter<T> implements INewMessageTabPresenter {
    /**
     * Used only by createChat to create the group on the server.
     */
    private final ChatViewData mChatViewData;
    private final CurUserViewData mCurUserViewData;
    /**
     * Source for getCompanyList, getHasProject and getAppSetting.
     */
    private final CompanyViewData mCompanyViewData;
    /**
     * Used only by inviteColleague.
     */
    private InvitationViewData mInvitationViewData;

    public NewMessageTabPresenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                                  CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        mChatViewData = chatViewData;
        mCurUserViewData = curUserViewData;
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void getCompanyList() {
        // No RxUtil.error transformer is composed here, unlike inviteColleague, so errors go only
        // to SimpleSubscriber.
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showAddContactDialog(companies);
                    }
                });
    }

    @Override
    public void createChat(List<Contact> contacts) {
        // A null or empty selection returns before any request, so no group with no members is
        // requested.
        if (contacts == null || contacts.isEmpty()) return;
        List<String> ids = new ArrayList<>();
        // Collects each contactId in list order; duplicate contacts stay duplicated in ids.
        for (Contact contact : contacts) {
            ids.add(contact.contactId);
        }
        // bindToDestroyEvent drops the result if the presenter is destroyed first; the loadingView
        // transformer is composed against mView for this request.
        mChatViewData.createGroupForChat(ids)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        // The reload event is posted before navigating, so the chat list can pick
                        // up the new group.
                        MDEventBus.getBus().post(new EventChatListReload());
                        // A session already cached locally under the group id is reused unchanged;
                        // only when none exists is one built from the returned group detail.
                        Session session = util().socketManager().getSessionFromLocal(groupDetail.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = groupDetail.groupId;
                            session.name = groupDetail.groupName;
                            // group chat session
                            session.type = 2;
                            session.avatar = groupDetail.avatar;
                            // A newly built session starts with ispost false, while ispush copies
                            // the group's push-notice flag.
                            session.ispost = false;
                            session.ispush = groupDetail.isPushNotice;
                        }
                        mView.gotoChatView(session);
                    }
                });
    }

    @Override
    public void inviteColleague(String copmanyId, List<Contact> contacts) {
        // Same guard as createChat: nothing is sent for a null or empty selection.
        if (contacts == null || contacts.isEmpty()) return;
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : contacts) {
            accountIds.add(contact.contactId);
        }
        // copmanyId is passed through unchecked, together with the literal 4 and the collected
        // account ids.
        mInvitationViewData.inviteUserByAccountIds(copmanyId, 4, accountIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(com.lorbedor.R.string.invite_colleague_success));
                    }
                });
    }

    @Override
    public void getHasProject() {
        // Reuses the company source only to decide whether the user belongs to any company.
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> companies) {
                        // True only for a non-null list with at least one entry; for example, an
                        // empty list gives false and three companies give true.
                        return Observable.just(companies !=null && companies.size() >0);
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean hasCompany) {
                        mView.showGroupCreateDialog(hasCompany);
                    }
                });
    }

    @Override
    public void getAppSetting() {
        // applyAsySchedulers is not composed here; RxUtil.common(mView) is the only RxUtil
        // transformer, and it is applied before bindToDestroyEvent.
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.<AppSetting>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {

                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}
