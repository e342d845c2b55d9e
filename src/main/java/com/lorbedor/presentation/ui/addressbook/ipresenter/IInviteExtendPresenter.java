/*
 * Presenter contract for extended invitations, configured with a source id, source name and invite
 * type. It fetches an invite link or QR code, invites by phone or email, checks free companies,
 * and handles an extra invite event.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteExtendPresenter extends IPresenter {
    void setSourceId(String sourceId);
    void setSourceName(String sourceName);
    void setInviteType(int inviteType);
    String getAccountId();
    void checkAllFreeCompany();
    void onInviteExtendExtraEvent(InviteExtendExtraEvent event);

    void getInviteLink(int inviteType);
    void getQrCode();
    void inviteByPhone(String phoneNumber);
    void inviteByEmail(String email);
}
