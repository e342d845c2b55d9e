package com.lorbedor.presentation.ui.home.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.user.ContactChangeSocketMessage;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.util.preference.PreferenceKey;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The home screen with its module tabs: unread counts of messages, tasks, friends and workflow,
 * the companies, the app setting, keeping the address book in step with contact changes, updates
 * meant for the user's companies, and logout.
 */
public class HomeV2Presenter<T extends IHomeView2> extends BasePresenter<T> implements IHomeV2Presenter {

    /**
     * Unread types after which the address book is read again.
     */
    static final String UNREAD_TYPE_NEW_FRIEND = "newFriends";
    static final String UNREAD_TYPE_CONTACT = "contact";

    private final ChatViewData mChatViewData;
    private final CurUserViewData mCurUserViewData;
    private final CompanyViewData mCompanyViewData;
    private final InvitationViewData mInvitationViewData;
    private final IPassportRepository mPassportRepository;
    private final WorkflowViewData mWorkflowViewData;
    private final ContactPatch mContactPatch;
    private final ContactViewData mContactViewData;

    public HomeV2Presenter(ChatViewData chatViewData, CurUserViewData curUserViewData, CompanyViewData companyViewData,
                           InvitationViewData invitationViewData, IPassportRepository passportRepository,
                           WorkflowViewData workflowViewData, ContactPatch contactPatch, ContactViewData contactViewData) {
        mChatViewData = chatViewData;
        mCurUserViewData = curUserViewData;
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
        mPassportRepository = passportRepository;
        mWorkflowViewData = workflowViewData;
        mContactPatch = contactPatch;
        mContactViewData = contactViewData;
    }

    @Override
    public void initData() {
        mView.renderNavigationView();
        mView.initViewPager(true);
        putCompanyToPreference();
        getSessionNotifyCount();
        refreshUnReadCount();
        getAppSetting();
        if (OemTypeEnumBiz.isPrivate()) {
            getCurrentApiInfo();
        }
        mContactPatch.executeUpdate()
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void getCompanyListShowDialog() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showAddContactDialog(companies);
                    }
                });
    }

    /**
     * The approval inboxes belong to the HR module, which only the main flavour has.
     */
    @Override
    public void getSessionNotifyCount() {
        mChatViewData.getNewSessionNotifyCount(!OemTypeEnumBiz.isLorbeDor())
                .compose(RxUtil.<MessageCount>applyAsySchedulers())
                .compose(this.<MessageCount>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<MessageCount>() {
                    @Override
                    public void onNext(MessageCount messageCount) {
                        mView.updateMessageCount(messageCount);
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
        mCompanyViewData.refreshCompanies()
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        HomePresenter.putCompaniesToPreference(util().preferenceManager(), companies);
                        List<CompanyVM> companyVMs = new ArrayList<>();
                        for (Company company : companies) {
                            CompanyVM vm = new CompanyVM();
                            vm.setData(company);
                            companyVMs.add(vm);
                        }
                        mView.renderCompany(companyVMs);
                    }
                });
    }

    @Override
    public void createChat(List<Contact> members) {
        if (members == null || members.isEmpty()) return;
        HomePresenter.groupChatSession(this, mView, mChatViewData, members)
                .subscribe(new SimpleSubscriber<Session>() {
                    @Override
                    public void onNext(Session session) {
                        mView.gotoChatView(session);
                    }
                });
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> groupContacts) {
        HomePresenter.inviteColleague(this, mView, mInvitationViewData, companyId, groupContacts);
    }

    @Override
    public void checkNeedResetContactByUnread(String type) {
        if (UNREAD_TYPE_NEW_FRIEND.equals(type)) {
            refreshMyFriend();
        } else if (UNREAD_TYPE_CONTACT.equals(type)) {
            resetAddressBook(null);
        }
    }

    /**
     * A contact change of a company brings the local address book up to the pushed time stamp.
     */
    @Override
    public void resetCompanyAddressBook(ContactChangeSocketMessage message) {
        if (message == null) {
            return;
        }
        mContactPatch.executeUpdate(message.mTimeStamp)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * Reads the private server's information again and keeps its version and SSO flag; a server
     * whose licence has become the community one is not touched here (the setting screen refuses
     * it when it is chosen).
     */
    @Override
    public void getCurrentApiInfo() {
        String current = util().preferenceManager().get("private_api_current", "");
        if (TextUtils.isEmpty(current)) {
            return;
        }
        final PrivateApiHostHistory history;
        try {
            history = new Gson().fromJson(current, PrivateApiHostHistory.class);
        } catch (Exception e) {
            return;
        }
        if (history == null || TextUtils.isEmpty(history.apiInfoUrl)) {
            return;
        }
        mCurUserViewData.getPrivateInfo(history.apiInfoUrl)
                .compose(RxUtil.<ResponseBody>applyAsySchedulers())
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            PrivateDeploySettingData settingData = new Gson().fromJson(body.string(), PrivateDeploySettingData.class);
                            if (settingData != null && settingData.data != null && settingData.data.licenseVersion != 0) {
                                history.version = settingData.data.version;
                                history.deploySetting = settingData.data;
                                util().preferenceManager().put("private_api_current", new Gson().toJson(history));
                                util().preferenceManager().put("private_deploy_soo_login", settingData.data.h5SsoApp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            body.close();
                        }
                    }
                });
    }

    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSetting()
                .compose(RxUtil.<AppSetting>applyAsySchedulers())
                .compose(this.<AppSetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        // Kept for the current user: the home apps read it from the local database.
                        mCompanyViewData.saveSetting(appSetting);
                        mView.renderAppSetting(appSetting);
                    }
                });
    }

    /**
     * An empty or "0" organizationIds offers the update to everyone; else it is a comma-separated
     * id list, and the update is offered only to members of one of those organizations.
     */
    @Override
    public void checkVersionInfoIsCompanyUpdate(final VersionInfo versionInfo) {
        if (versionInfo == null || !versionInfo.hasNewVersion) {
            return;
        }
        if (TextUtils.isEmpty(versionInfo.organizationIds) || "0".equals(versionInfo.organizationIds)) {
            mView.showCheckUpdateDialog(versionInfo);
            return;
        }
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (Arrays.asList(versionInfo.organizationIds.split(",")).contains(company.companyId)) {
                                mView.showCheckUpdateDialog(versionInfo);
                                return;
                            }
                        }
                    }
                });
    }

    @Override
    public void refreshMyFriend() {
        mContactViewData.refreshMyFriend()
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                    }
                });
    }

    /**
     * Task, friend and calendar counts with the workflow to-do counts, handed to the tabs and to
     * every screen that listens for them.
     */
    @Override
    public void refreshUnReadCount() {
        Observable.zip(mPassportRepository.getUnReadCount(), mWorkflowViewData.getWorkFlowNewToDoCount(),
                new Func2<UnReadCount, WorkFlowUnreadCount, UnReadCount>() {
                    @Override
                    public UnReadCount call(UnReadCount unReadCount, WorkFlowUnreadCount workFlowUnreadCount) {
                        unReadCount.mWorkFlowUnreadCount = workFlowUnreadCount;
                        return unReadCount;
                    }
                })
                .compose(RxUtil.<UnReadCount>applyAsySchedulers())
                .compose(this.<UnReadCount>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<UnReadCount>() {
                    @Override
                    public void onNext(UnReadCount unReadCount) {
                        if (unReadCount.mWorkFlowUnreadCount != null) {
                            util().preferenceManager().uPut(PreferenceKey.WORKFLOW_TODO_COUNT, unReadCount.mWorkFlowUnreadCount.getMessageToDoCount());
                        }
                        mView.updateCooperationUnReadUI(unReadCount);
                        mView.updateAddressBookUnReadUI(unReadCount);
                        MDEventBus.getBus().post(new EventUnReadCountUpdated(unReadCount));
                    }
                });
    }

    /**
     * A company's address book (all of them without an id) is read again from the server.
     */
    @Override
    public void resetAddressBook(String companyId) {
        Observable<Boolean> request = TextUtils.isEmpty(companyId) ? mContactPatch.executeFullUpdate()
                : mContactViewData.refreshProjectContacts(companyId).map(new Func1<List<Contact>, Boolean>() {
                    @Override
                    public Boolean call(List<Contact> contacts) {
                        return true;
                    }
                });
        request.compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }
}
