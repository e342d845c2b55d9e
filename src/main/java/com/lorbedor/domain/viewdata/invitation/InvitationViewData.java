/*
 * Gives invitation screens access to invite links, invitation records and invite actions,
 * forwarding each call to a single invitation repository. Record lists are turned into lists of
 * view models through VMUtil.toVMList. deleteInviteLink rejects a missing token locally, and the
 * list-based inviteUserByAccount reduces the returned contacts to a success flag. The remaining
 * methods return the repository's Observable unchanged.
 */
package com.lorbedor.domain.viewdata.invitation;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class InvitationViewData extends BaseViewData<String> {
    /**
     * Not final and package-visible; set once in the constructor.
     */
    IInvitationRepository mInvitationRepository;

    @Inject
    public InvitationViewData(IInvitationRepository groupRepository) {
        this.mInvitationRepository = groupRepository;
    }

    public Observable<String> getInviteLink(String sourceId, int inviteLinkType, int groupLinkType) {
        return mInvitationRepository.getInviteLink(sourceId, inviteLinkType, groupLinkType);
    }

    public Observable<List<InvitationEntityVM>> getInvitationRecords(String sourceId, int pageIndex, int pageSize) {
        // The second argument is fixed to true, and each returned entity becomes an
        // InvitationEntityVM through VMUtil.toVMList.
        return mInvitationRepository.getInvitationRecordList(sourceId, true, pageIndex, pageSize)
                .compose(VMUtil.toVMList(InvitationEntityVM.class));
    }

    public Observable<Boolean> deleteInviteLink(InvitationEntity mData) {
        // A null entity, or a null or empty token, emits false at once without reaching the
        // repository.
        if (mData == null || TextUtils.isEmpty(mData.token)) {
            return Observable.just(false);
        }
        return mInvitationRepository.deleteRecord(mData.token);
    }

    public Observable<List<InvitationRecordVM>> getCompanyInvitationRecords(String projectId, int pageIndex, int pageSize) {
        return mInvitationRepository.getProjectInviteList(projectId, pageIndex, pageSize)
                .compose(VMUtil.toVMList(InvitationRecordVM.class));
    }

    public Observable<List<Contact>> inviteUserByAccount(String projectId, int accountType, String phoneNumberOrEmail) {
        return mInvitationRepository.inviteUserByAccount(projectId, accountType, phoneNumberOrEmail);
    }

    /**
     * This overload is told apart by its List parameter. It calls inviteUserByAccounts and reports
     * true only when at least one contact comes back, and false for a null or empty list.
     */
    public Observable<Boolean> inviteUserByAccount(String sourceId, int inviteType, List<String> accounts) {
        return mInvitationRepository.inviteUserByAccounts(sourceId, inviteType, accounts)
                .flatMap(new Func1<List<Contact>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Contact> contacts) {
                        return Observable.just(contacts != null && contacts.size() > 0);
                    }
                });
    }

    public Observable<Void> inviteUserByAccountIds(String projectId, int accountType, List<String> accountIds) {
        return mInvitationRepository.inviteUserByAccountIds(projectId, accountType, accountIds);
    }

    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String qrCode) {
        return mInvitationRepository.getQrCodeEntity(qrCode);
    }

    public Observable<Void> inviteUserJoinGroup(String projectId, String accoountId) {
        return mInvitationRepository.inviteUserJoinGroup(projectId, accoountId);
    }
}
