/*
 * View contract for the invite page, offering invites by contact, phone, email, link, QR code and
 * chat apps; each share method takes the same id, url and title triple.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInviteExtendView extends IBaseView {

    void sendContactSelectEvent(Contact contact);

    void gotoOtherInvitePage(String mode);

    void gotoPhoneNumberInvitePage();

    void showInputPhoneDialog();

    void showInputEmailDialog();

    void showSelectContact(Contact contact);

    void gotoUsingLinksPage();

    void gotoQRCodeScannerPage();

    void renderAllFreeCompany(Boolean isAllFreeCompany);

    void showInviteLink(String id,String url,String title);

    void showMyQrCode(String id,String url,String title);

    void showWechatInvite(String id,String url,String title);

    void showQQInvite(String id,String url,String title);

    /**
     * Interface fields are implicitly public static final, so NORMAL is the constant 1 and INVITE
     * is 2.
     */
    interface Mode {
        int NORMAL = 1;
        int INVITE = 2;
    }
}
