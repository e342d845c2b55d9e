/*
 * Looks up a contact by identifier and, when the lookup fails, offers to invite that identifier
 * instead. Inviting sends the current user's account id together with the entered account. Neither
 * chain here is bound to the destroy event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observer;

public class ContactSearchPresenter extends BasePresenter<IContactSearchView> implements IContactSearchPresenter {

    private ContactViewData mContactViewData;
    private InvitationViewData mInvitationViewData;

    public ContactSearchPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        mContactViewData = contactViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void search(final String keyword) {
        mContactViewData.getContactByIdentifier(keyword)
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .compose(RxUtil.<Contact>loadingDialog(mView))
                .subscribe(new Observer<Contact>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the lookup leads to the invite view for the same keyword,
                        // whatever caused it.
                        mView.showInviteAccountView(keyword);
                    }

                    @Override
                    public void onNext(Contact contact) {
                        // A null contact shows nothing and does not open the invite view either.
                        if (contact != null) {
                            mView.showSearchSuccess(contact);
                        }
                    }
                });
    }

    @Override
    public void invite(String account) {
        mInvitationViewData.inviteUserByAccount(getCurUserAccountId(), 0, account)
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contactList) {
                        // A non-empty list counts as success. A null or empty list shows the
                        // invite_account_exist string instead.
                        if (contactList != null && contactList.size() > 0) {
                            mView.showInviteSuccess();
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.invite_account_exist));
                        }
                    }
                });
    }
}
