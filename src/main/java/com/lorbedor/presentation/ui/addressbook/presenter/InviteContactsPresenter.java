/*
 * Reads the phone's contacts and sorts them in one deferred step, keeps the sorted list in
 * mAllPhoneContacts, shows it, and then sends the numbers to the server. Searches filter that kept
 * list in memory and do not read the phone again. Search and the bulk invite therefore only see
 * contacts once loadPhoneContacts has delivered. Invitations go through InvitationViewData by
 * phone number, either one contact at a time or every checked contact in a single request that
 * then leads to the home page.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.addressbook.view.IInvitePhoneContactsView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The phone's contacts, sorted by the pinyin of their names, searched and invited by number. The
 * numbers are uploaded once read, so the server can match them with its users.
 */
public class InviteContactsPresenter extends BasePresenter<IInvitePhoneContactsView> implements IInviteContactsPresenter {

    private InvitationViewData mInvitationViewData;
    private ContactPatch mContactPatch;

    /**
     * Starts empty, so a search or bulk invite before the first load finds nothing. Each load
     * replaces the whole list rather than merging into it.
     */
    private List<PhoneContact> mAllPhoneContacts = new ArrayList<>();

    public InviteContactsPresenter(InvitationViewData invitationViewData, ContactPatch contactPatch) {
        mInvitationViewData = invitationViewData;
        mContactPatch = contactPatch;
    }

    @Override
    public void loadPhoneContacts() {
        Observable.fromCallable(new Callable<List<PhoneContact>>() {
            @Override
            public List<PhoneContact> call() {
                // The contact read and the sort both run inside the callable, so neither happens
                // until the stream is subscribed.
                return sortByPinyin(ContactUtil.getContacts(mView.getContext()));
            }
        })
                .compose(this.<List<PhoneContact>>bindToDestroyEvent())
                .compose(RxUtil.<List<PhoneContact>>common(mView))
                .subscribe(new SimpleSubscriber<List<PhoneContact>>() {
                    @Override
                    public void onNext(List<PhoneContact> phoneContacts) {
                        // The list is stored before it is shown, so a search typed as soon as the
                        // list appears works on the new contacts.
                        mAllPhoneContacts = phoneContacts;
                        mView.showPhoneContacts(phoneContacts);
                        // The upload starts only after the list has been handed to the view, and
                        // only from a successful load.
                        uploadMobiles(phoneContacts);
                    }
                });
    }

    /**
     * Numbers are sent exactly as stored, spaces included. Contacts without a number are skipped,
     * and no request is made when none remain.
     */
    private void uploadMobiles(List<PhoneContact> phoneContacts) {
        List<String> mobiles = new ArrayList<>();
        for (PhoneContact phoneContact : phoneContacts) {
            if (!TextUtils.isEmpty(phoneContact.phoneNum)) {
                mobiles.add(phoneContact.phoneNum);
            }
        }
        if (mobiles.isEmpty()) return;
        mContactPatch.uploadMobiles(mobiles)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    // The Boolean result of the upload is not read here.
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * Sorts the given list in place and returns that same list, not a copy. Ordering is by
     * getPinyin with case ignored, so "li" comes before "Zhang".
     */
    static List<PhoneContact> sortByPinyin(List<PhoneContact> phoneContacts) {
        Collections.sort(phoneContacts, new Comparator<PhoneContact>() {
            @Override
            public int compare(PhoneContact lhs, PhoneContact rhs) {
                return lhs.getPinyin().compareToIgnoreCase(rhs.getPinyin());
            }
        });
        return phoneContacts;
    }

    /**
     * A contact matches when its name, the pinyin of its name or its number holds the keyword,
     * letters compared without case.
     */
    static List<PhoneContact> search(List<PhoneContact> phoneContacts, String keyword) {
        List<PhoneContact> result = new ArrayList<>();
        // Trimmed and lower-cased once: " Li " becomes "li". Spaces are removed from the stored
        // numbers but not from the key, so "1380013" matches "138 0013 8000" while "138 0013" does
        // not.
        String key = keyword.trim().toLowerCase();
        for (PhoneContact phoneContact : phoneContacts) {
            if ((phoneContact.name != null && phoneContact.name.toLowerCase().contains(key))
                    || phoneContact.getPinyin().toLowerCase().contains(key)
                    || (phoneContact.phoneNum != null && phoneContact.phoneNum.replace(" ", "").contains(key))) {
                result.add(phoneContact);
            }
        }
        return result;
    }

    @Override
    public void showSearchPhoneContacts(String keyword) {
        // A keyword of only spaces is not empty here. It trims to "" in search, and since every
        // pinyin string contains "", every contact matches.
        if (TextUtils.isEmpty(keyword)) {
            showAllPhoneContacts();
            return;
        }
        mView.showPhoneContacts(search(mAllPhoneContacts, keyword));
    }

    @Override
    public void showAllPhoneContacts() {
        mView.showPhoneContacts(mAllPhoneContacts);
    }

    @Override
    public void invitePhoneContact(PhoneContact phoneContact, String sourceId, int inviteType) {
        // A contact without a number is dropped silently and no message is shown.
        if (phoneContact == null || TextUtils.isEmpty(phoneContact.phoneNum)) return;
        mInvitationViewData.inviteUserByAccount(sourceId, inviteType, phoneContact.phoneNum)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // The returned contacts are not used; only the success text is shown.
                        mView.showMsg(R.string.invite_ok);
                    }
                });
    }

    /**
     * Invites every checked contact at once; the bulk invitation ends the guide, so the home page
     * follows.
     */
    @Override
    public void invitePhoneContacts(String sourceId, int inviteType) {
        // Walks the whole kept list, not the current search result, so contacts checked before a
        // search are still invited.
        List<String> accounts = new ArrayList<>();
        for (PhoneContact phoneContact : mAllPhoneContacts) {
            if (phoneContact.isChecked && !TextUtils.isEmpty(phoneContact.phoneNum)) {
                accounts.add(phoneContact.phoneNum);
            }
        }
        // With nothing checked, no request is made and the home page opens at once.
        if (accounts.isEmpty()) {
            mView.gotoHomePage();
            return;
        }
        mInvitationViewData.inviteUserByAccount(sourceId, inviteType, accounts)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showMsg(R.string.invite_ok);
                        // gotoHomePage is called only in onNext, so the screen is left only after
                        // a successful bulk invitation.
                        mView.gotoHomePage();
                    }
                });
    }
}
