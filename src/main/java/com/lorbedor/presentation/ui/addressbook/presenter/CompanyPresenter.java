/*
 * Turns picked contacts into account ids and sends one invitation request of the company type
 * through InvitationViewData. The request is bound to the destroy event and runs under
 * commonWithDialog. Success is reported to the view once the request completes.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's page: invites the contacts picked in the selector to the company. The view checks
 * the company's status before it opens the selector.
 */
public class CompanyPresenter<T extends ICompanyView> extends BasePresenter<T> implements ICompanyPresenter {

    /**
     * The invitation type of a company, as InviteExtendFragment numbers them.
     */
    static final int INVITE_TYPE_COMPANY = 4;

    private ContactViewData mContactViewData;
    private InvitationViewData mInvitationViewData;

    public CompanyPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        mContactViewData = contactViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> contactList) {
        // A null or empty selection returns at once, without a request or any view callback.
        if (contactList == null || contactList.isEmpty()) return;
        // Contact ids are collected in list order. Duplicates are kept.
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : contactList) {
            accountIds.add(contact.contactId);
        }
        // Success is signalled in onCompleted, not onNext, because the stream carries Void and its
        // completion marks the end of the invite.
        mInvitationViewData.inviteUserByAccountIds(companyId, INVITE_TYPE_COMPANY, accountIds)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.inviteColleagueSuccess();
                    }

                    // A Void item carries nothing to show.
                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }
}
