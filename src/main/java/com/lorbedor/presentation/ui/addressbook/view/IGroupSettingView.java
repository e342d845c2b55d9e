/*
 * View contract for a group's settings page: navigation to the edit, member, chat, history and
 * company pages, the group QR code, and disband and exit results. Each switch (mute notifications,
 * forbid speak, need approve and invite permission) has its own failure and success callback, and
 * the last five methods take member, contact, company and edit events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;

public interface IGroupSettingView extends IBaseView {
    void gotoEditPage(boolean isEdit);

    /**
     * Takes the QR code ID, not an image.
     */
    void showGroupQrcode(String qrcodeId);

    void gotoGroupMemberPage();

    void gotoChatView(Session session);

    void disbandGroupSucceed();

    void disbandGroupFailed();

    void exitGroupSucceed();

    void exitGroupFailed();

    void gotoViewChatHistoryPage();

    void showGroupNameEdieDialog();

    void gotoCompanySelectView();

    void editMuteNotificationsFailed();

    void editMuteNotificationsSucceed();

    void editForbidSpeakFailed();

    void editForbidSpeakSucceed();

    void editNeedApproveFailed();

    void editNeedApproveSucceed();

    void editInvitePermissionFailed();

    void editInvitePermissionSucceed();

    void updatePage();

    void onEventGroupMemberChanged(EventGroupMemberChanged event);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);

    void onCompanySelectEvent(CompanySelectEvent event);

    void onEditGroupEvent(EditGroupEvent event);
}
