/*
 * Implements the invitation repository on top of IInvitationService. Each method reads the current
 * token from GlobalEntity, gets the service from ApiServiceProxy and forwards its arguments.
 * Account lists are sent as JSON array strings built with Gson. getInviteLink unwraps the
 * service's link object into a plain string.
 */
package com.lorbedor.data.repository.invitation.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationLInk;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.invitation.IInvitationService;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class IInvitationRepositoryImpl implements IInvitationRepository {
    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public IInvitationRepositoryImpl(ApiServiceProxy proxy, GlobalEntity globalEntity) {
        this.mProxy = proxy;
        this.mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IInvitationService getInvitationService() {
        return mProxy.getProxy(IInvitationService.class);
    }

    /**
     * The interface names the first parameter projectId; here it is sourceId, and it goes to the
     * service unchanged.
     */
    @Override
    public Observable<String> getInviteLink(String sourceId, int max, int expired) {
        return getInvitationService()
                .getInviteLink(getToken(), sourceId, max, expired)
                .map(new Func1<InvitationLInk, String>() {
                    @Override
                    public String call(InvitationLInk invitationLInk) {
                        // A null response and an empty link both map to null, so subscribers get a
                        // null string rather than an error. For example, a link object whose link
                        // is empty emits null.
                        if (invitationLInk != null && !TextUtils.isEmpty(invitationLInk.link)) {
                            return invitationLInk.link;
                        }
                        return null;
                    }
                });
    }

    @Override
    public Observable<List<InvitationEntity>> getInvitationRecordList(String projectId, boolean isExpired, int pageIndex, int pageSize) {
        return getInvitationService().getSourceInviteLinks(getToken(), projectId, isExpired, pageIndex, pageSize);
    }

    @Override
    public Observable<Boolean> deleteRecord(String linkId) {
        // Deleting a record is done by the updateLinkExpire call with only the link id; no
        // separate delete call is made.
        return getInvitationService().updateLinkExpire(getToken(), linkId);
    }

    @Override
    public Observable<List<InvitationRecord>> getProjectInviteList(String projectId, int pageIndex, int pageSize) {
        return getInvitationService().getInviteUserJoinProjectLog(getToken(), projectId, pageIndex, pageSize);
    }

    @Override
    public Observable<List<Contact>> inviteUserByAccount(String projectId, int type, String account) {
        // Gson builds the JSON array: for account a@b this sends ["a@b"]. The account is escaped,
        // and a null account gives [null].
        return getInvitationService()
                .inviteUserJoinSource(getToken(), projectId, type, new Gson().toJson(new String[]{account}));
    }

    @Override
    public Observable<List<Contact>> inviteUserByAccounts(String projectId, int type, List<String> account) {
        // For accounts a and b Gson sends ["a","b"]. A null list serializes as the text null, not
        // as an empty array.
        Gson gson = new Gson();
        return getInvitationService().inviteUserJoinSource(getToken(), projectId, type, gson.toJson(account));
    }

    @Override
    public Observable<Void> inviteUserByAccountIds(String projectId, int type, List<String> accountIds) {
        Gson gson = new Gson();
        // Uses the same encoding as inviteUserByAccounts but sends it to the account-id endpoint,
        // which returns no contacts.
        return getInvitationService().inviteUserJoinSourceByAccountIds(getToken(), projectId, type, gson.toJson(accountIds));
    }

    @Override
    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String url) {
        return getInvitationService().getQrcodeSource(getToken(), url);
    }

    @Override
    public Observable<Void> inviteUserJoinGroup(String groupId, String account) {
        // The null fills the third service slot. The account is wrapped unescaped.
        return getInvitationService().inviteUserJoinGroup(getToken(), groupId, null, "[\"" + account +"\"]");
    }
}
