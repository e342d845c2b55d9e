/*
 * Home-screen view contract matching IHomeView, except that the message count arrives as a
 * MessageCount object and three callbacks are added: an update-check dialog, app-setting rendering
 * and a view-pager init flag. It extends IBaseView directly rather than IHomeView, so every shared
 * method is declared again here and the two interfaces can drift apart.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.MessageCount;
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
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IHomeView2 extends IBaseView {
    void showAddContactFab();

    void hideQuickFam();

    void showQuickFam();

    void hideContactFab();

    void updateCooperationUnReadUI(UnReadCount unReadCount);

    void updateAddressBookUnReadUI(UnReadCount unReadCount);

    /**
     * Replaces the int count of IHomeView with a MessageCount object.
     */
    void updateMessageCount(MessageCount messageCount);

    void refreshFeedbackNotify();

    void setSecurityBadge(boolean show);

    void restartToLoginPage();

    void gotoPersonalProfilePage();

    void gotoChatView(Session session);

    void renderCompany(List<CompanyVM> companyVMs);

    void renderNavigationView();

    void showAddContactDialog(List<Company> companies);

    /**
     * Receives the VersionInfo shown in the update dialog.
     */
    void showCheckUpdateDialog(VersionInfo versionInfo);

    void renderAppSetting(AppSetting appSetting);

    void initViewPager(boolean needInit);

    /**
     * Sticky subscription: the most recent ShareSuccessEvent posted before registration is
     * delivered as soon as the view registers.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    /**
     * Default options: delivery on the posting thread, and only for events posted after
     * registration.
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
