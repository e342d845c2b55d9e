/*
 * Fills the new-contacts screen with two lists, new contacts and recommended contacts, and acts on
 * single entries: agreeing to or refusing a friend request, ignoring a recommendation, and queuing
 * an unread-count service. refreshNewContact zips both ContactViewData sources into a
 * NewContactsCollection, so the view gets both lists in one updateList call. The agree and refuse
 * handlers change the given Contact object in place and then ask the view to redraw, so the view's
 * list must hold those same instances. Every request runs through the destroy binding and RxUtil's
 * schedulers and error handler.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

public class NewContactPresenter<T extends INewContactView> extends BasePresenter<T> implements INewContactPresenter {
    private ContactViewData mContactViewData;

    @Inject
    public NewContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void refreshNewContact() {
        // zip pairs the first item of each source, so updateList fires only once both have
        // emitted. For example, new contacts that arrive first wait for the recommendations. If
        // either source fails, the combined stream fails and neither list is shown.
        Observable<NewContactsCollection> observable = Observable.zip(mContactViewData.getNewContacts(),
                mContactViewData.getRecommendContacts(),
                new Func2<List<Contact>, List<Contact>, NewContactsCollection>() {
                    @Override
                    public NewContactsCollection call(List<Contact> contacts, List<Contact> contacts2) {
                        NewContactsCollection collection = new NewContactsCollection(contacts, contacts2);

                        return collection;
                    }
                });

        observable
                .compose(this.<NewContactsCollection>bindToDestroyEvent())
                .compose(RxUtil.<NewContactsCollection>applyAsySchedulers())
                .compose(RxUtil.<NewContactsCollection>loadingView(mView))
                .compose(RxUtil.<NewContactsCollection>error(mView))
                .subscribe(new SimpleSubscriber<NewContactsCollection>() {
                    @Override
                    public void onNext(NewContactsCollection collection) {
                        mView.updateList(collection.mNewContactList, collection.mCommendContactList);
                    }
                });

    }

    @Override
    public String getAccountId() {
        // Returns the current user's contactId, or null when TextUtils.isEmpty reports it as null
        // or zero-length.
        CurUser curUser = getCurUser();

        if (!TextUtils.isEmpty(curUser.contactId)) {
            return curUser.contactId;
        }
        return null;
    }

    @Override
    public void agreeApply(final Contact contact) {
        // Status 1 is sent through updateFriendStatus and written to the contact only if the call
        // returns true, so the local copy follows the result. A false result leaves the entry
        // unchanged and tells the view nothing.
        mContactViewData.updateFriendStatus(contact.contactId, 1).compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            contact.friendStatus = 1;
                            mView.notifyListChanged();

                        }
                    }
                });
    }

    @Override
    public void refuseApply(final Contact contact) {
        // Mirrors agreeApply with status 3: the local field is set and the list redrawn only on a
        // true result.
        mContactViewData.updateFriendStatus(contact.contactId, 3).compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            contact.friendStatus = 3;
                            mView.notifyListChanged();
                        }
                    }
                });
    }

    @Override
    public void ignoreCommend(final Contact contact) {
        // The view drops the contact only in onNext, so a source that completes without emitting
        // any item leaves the recommendation on screen.
        mContactViewData.ignoreCommend(contact.contactId).compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.ignoreCommendContact(contact);
                    }
                });
    }

    @Override
    public void updateNewFriendCount() {
        // Queues UnReadCountIntentService with an empty Intent through the view's context, so
        // mView must be set when this is called.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    /**
     * Holds the zip result. Its fields are public so the subscriber can read both lists directly.
     */
    static class NewContactsCollection {
        public List<Contact> mNewContactList;
        public List<Contact> mCommendContactList;

        public NewContactsCollection(List<Contact> newContactList, List<Contact> commendContactList) {
            mNewContactList = newContactList;
            mCommendContactList = commendContactList;
        }
    }
}
