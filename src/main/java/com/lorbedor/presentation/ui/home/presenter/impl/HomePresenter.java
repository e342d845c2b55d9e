package com.lorbedor.presentation.ui.home.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.util.preference.PreferenceKey;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The older home screen (the target of the approval, attendance and app-package shortcuts):
 * companies, unread messages, logout, and starting a group chat or inviting colleagues.
 */
public class HomePresenter<T extends IHomeView> extends BasePresenter<T> implements IHomePresenter {

    private final ChatViewData mChatViewData;
    private final CurUserViewData mCurUserViewData;
    private final CompanyViewData mCompanyViewData;
    private final InvitationViewData mInvitationViewData;

    public HomePresenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                         CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        mChatViewData = chatViewData;
        mCurUserViewData = curUserViewData;
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void initData() {
        mView.renderNavigationView();
        getCompanyList();
        getSessionNotifyCount();
    }

    @Override
    public void getCompanyList() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        List<CompanyVM> companyVMs = new ArrayList<>();
                        for (Company company : companies) {
                            CompanyVM vm = new CompanyVM();
                            vm.setData(company);
                            companyVMs.add(vm);
                        }
                        putCompaniesToPreference(util().preferenceManager(), companies);
                        mView.renderCompany(companyVMs);
                    }
                });
    }

    @Override
    public void getSessionNotifyCount() {
        mChatViewData.getSessionNotifyCount()
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        mView.updateMessageCount(count);
                    }
                });
    }

    @Override
    public void logout() {
        mCurUserViewData.logout()
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        util().globalManager().logout((String) null);
                        mView.restartToLoginPage();
                    }
                });
    }

    @Override
    public void putCompanyToPreference() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        putCompaniesToPreference(util().preferenceManager(), companies);
                    }
                });
    }

    /**
     * Keeps the companies where the task and record screens read them: all of them, and those
     * without the personal (friends) one.
     */
    static void putCompaniesToPreference(IPreferenceManager preferenceManager, List<Company> companies) {
        List<Company> withoutFriends = new ArrayList<>();
        for (Company company : companies) {
            if (!company.isMyFriendCompany()) {
                withoutFriends.add(company);
            }
        }
        Gson gson = new Gson();
        preferenceManager.uPut(PreferenceKey.COMPANY_AND_MINE_FRIENDS, gson.toJson(companies));
        preferenceManager.uPut(PreferenceKey.COMPANY_WITHOUT_MINE_FRIENDS, gson.toJson(withoutFriends));
    }

    @Override
    public void createChat(List<Contact> contacts) {
        if (contacts == null || contacts.isEmpty()) return;
        groupChatSession(this, mView, mChatViewData, contacts)
                .subscribe(new SimpleSubscriber<Session>() {
                    @Override
                    public void onNext(Session session) {
                        mView.gotoChatView(session);
                    }
                });
    }

    /**
     * A group of the picked contacts, answered with its session (the stored one if any).
     */
    static Observable<Session> groupChatSession(final BasePresenter presenter, IBaseView view, ChatViewData chatViewData, List<Contact> contacts) {
        List<String> ids = new ArrayList<>();
        for (Contact contact : contacts) {
            ids.add(contact.contactId);
        }
        return chatViewData.createGroupForChat(ids)
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .compose(presenter.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>loadingView(view))
                .map(new Func1<GroupDetail, Session>() {
                    @Override
                    public Session call(GroupDetail groupDetail) {
                        MDEventBus.getBus().post(new EventChatListReload());
                        Session session = presenter.util().socketManager().getSessionFromLocal(groupDetail.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = groupDetail.groupId;
                            session.name = groupDetail.groupName;
                            session.type = 2;
                            session.avatar = groupDetail.avatar;
                            session.ispost = false;
                            session.ispush = groupDetail.isPushNotice;
                        }
                        return session;
                    }
                });
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> groupContacts) {
        inviteColleague(this, mView, mInvitationViewData, companyId, groupContacts);
    }

    static void inviteColleague(final BasePresenter presenter, final IBaseView view,
                                InvitationViewData invitationViewData, String companyId, List<Contact> contacts) {
        if (contacts == null || contacts.isEmpty()) return;
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : contacts) {
            accountIds.add(contact.contactId);
        }
        invitationViewData.inviteUserByAccountIds(companyId, 4, accountIds)
                .compose(presenter.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(view))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        view.showMsg(view.res().getString(R.string.invite_colleague_success));
                    }
                });
    }
}
