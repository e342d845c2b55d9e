/*
 * Loads contact lists for the address book and passes each result to the view. Every public method
 * takes one list source from ContactViewData, runs it through the same three composers from this
 * presenter and RxUtil, and subscribes with a SimpleSubscriber whose onNext hands the list to
 * mView. The whole list, the friend list, the company list and the friend refresh all feed
 * mView.update, so the view cannot tell which source a list came from. Only searchContact goes to
 * showSearchResult. No state is kept besides the ContactViewData, so the methods need no
 * particular call order.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class MyContactPresenter<T extends IMyContactView> extends BasePresenter<T> implements IMyContactPresenter{
    private ContactViewData mContactViewData;

    public MyContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }


    @Override
    public void initAllContact() {
        // The destroy binding is applied to the source first, then scheduling, then the error
        // handler built around mView. Only onNext is overridden, so failures are left to that
        // handler and to SimpleSubscriber.
        mContactViewData.getAllContact()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contactList) {
                        mView.update(contactList);
                    }
                });
    }

    @Override
    public void initMyFriend() {
        mContactViewData.getMyFriend()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contactList) {
                        mView.update(contactList);
                    }
                });
    }

    @Override
    public void initCompanyContact(String companyId) {
        // companyId is forwarded unchanged to getProjectContacts, and the result reaches the same
        // update callback as the whole-contact list.
        mContactViewData.getProjectContacts(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contactList) {
                        mView.update(contactList);
                    }
                });

    }

    @Override
    public void refreshMyFriend() {
        // refreshMyFriend is a separate view-data call from getMyFriend, but both end in update,
        // so the view handles a refresh like a first load.
        mContactViewData.refreshMyFriend()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.update(contacts);
                    }
                });
    }

    @Override
    public void searchContact(String keyword, String companyId) {
        // Both arguments are forwarded unchanged, and the results go to showSearchResult so they
        // stay apart from the lists shown through update.
        mContactViewData.searchContact(keyword, companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.showSearchResult(contacts);
                    }
                });
    }
}
