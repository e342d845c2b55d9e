/*
 * Carries the outcome of handling a scanned QR code: an invitation entity and, optionally, text.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;

public class HandleQrCodeResultEvent {
    public String text;
    public InvitationQrcodeEntity mInvitationQrcodeEntity;

    /**
     * Leaves text null; use the two-argument constructor when text must travel with the entity.
     */
    public HandleQrCodeResultEvent(InvitationQrcodeEntity invitationQrcodeEntity) {
        mInvitationQrcodeEntity = invitationQrcodeEntity;
    }
    public HandleQrCodeResultEvent(String text, InvitationQrcodeEntity invitationQrcodeEntity) {
        this.text = text;
        this.mInvitationQrcodeEntity = invitationQrcodeEntity;
    }
}
