/*
 * Declares invitation operations as RxJava 1 Observables. They cover generating and listing invite
 * links, listing who joined a project, inviting users by account or account id, resolving a QR
 * code URL, and inviting an account into a group.
 */
package com.lorbedor.data.repository.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;

import java.util.List;

import rx.Observable;

public interface IInvitationRepository {
    Observable<String> getInviteLink(String projectId, int max, int expired);
    Observable<List<InvitationEntity>> getInvitationRecordList(String projectId, boolean isExpired, int pageIndex, int pageSize);
    Observable<Boolean> deleteRecord(String linkId);
    Observable<List<InvitationRecord>> getProjectInviteList(String projectId, int pageIndex, int pageSize);
    /**
     * The single-account and list variants return the invited contacts, while the account-id
     * variant returns Void.
     */
    Observable<List<Contact>> inviteUserByAccount(String projectId, int type, String account);
    Observable<List<Contact>> inviteUserByAccounts(String projectId, int type, List<String> account);
    Observable<Void> inviteUserByAccountIds(String projectId, int type, List<String> accountIds);
    Observable<InvitationQrcodeEntity> getQrCodeEntity(String url);
    Observable<Void> inviteUserJoinGroup(String groupId, String account);
}
