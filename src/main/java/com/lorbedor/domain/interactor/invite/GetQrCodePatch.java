/*
 * Passes the scanned QR code text unchanged to the invitation repository and returns the
 * repository's observable as it is. It adds no mapping, caching or error handling of its own.
 */
package com.lorbedor.domain.interactor.invite;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Asks the server what a scanned QR code text stands for.
 */
public class GetQrCodePatch {

    private final IInvitationRepository mInvitationRepository;

    @Inject
    public GetQrCodePatch(IInvitationRepository invitationRepository) {
        mInvitationRepository = invitationRepository;
    }

    public Observable<InvitationQrcodeEntity> execute(String text) {
        return mInvitationRepository.getQrCodeEntity(text);
    }
}
