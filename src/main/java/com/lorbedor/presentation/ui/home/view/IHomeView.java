/*
 * View contract for the home screen: floating-button visibility, unread badges for cooperation,
 * the address book and messages, the security badge, navigation to login, profile and chat, and
 * company rendering. The annotated methods are greenrobot EventBus handlers, so an implementation
 * receives those events only while it is registered on a bus.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IHomeView extends IBaseView {
    void showAddContactFab();

    void hideQuickFam();

    void showQuickFam();

    void hideContactFab();

    void updateCooperationUnReadUI(UnReadCount unReadCount);

    void updateAddressBookUnReadUI(UnReadCount unReadCount);

    /**
     * Takes the count as a plain int, whereas IHomeView2 takes a MessageCount object.
     */
    void updateMessageCount(int count);

    void refreshFeedbackNotify();

    void setSecurityBadge(boolean show);

    void restartToLoginPage();

    void gotoPersonalProfilePage();

    void gotoChatView(Session session);

    void renderCompany(List<CompanyVM> companyVMs);

    void renderNavigationView();

    void showAddContactDialog(List<Company> companies);

    /**
     * Because the subscription is sticky, EventBus delivers the latest ShareSuccessEvent posted
     * before registration as soon as the view registers.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    /**
     * With default Subscribe options, delivery happens on the posting thread and only for events
     * posted after registration.
     */
    @Subscribe
    void onEventUnReadCountUpdated(EventUnReadCountUpdated event);

    @Subscribe
    void onEventChatListUpdated(EventChatListUpdated event);

    @Subscribe
    void onGoBackSharePage(GoBackSharePageEvent event);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event);
}
