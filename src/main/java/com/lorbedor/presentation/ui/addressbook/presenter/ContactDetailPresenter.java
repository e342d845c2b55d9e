/*
 * Drives a contact detail screen. It answers a friend request, loads a contact's details, deletes
 * a friend, checks whether an id belongs to the current user, and opens a chat with a contact.
 * Each data call comes from the injected ContactViewData as an Observable. That Observable is
 * bound to the destroy event and passed through RxUtil transformers before its subscriber calls
 * the view. Answering a request successfully also enqueues work on UnReadCountIntentService.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactDetailPresenter <T extends IContactDetailView> extends BasePresenter<T> implements IContactDetailPresenter {

    private ContactViewData mContactViewData;

    @Inject
    public ContactDetailPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void agreeApply(String contactId) {
        // Sends status value 1; refuseApply sends 3 through the same call. A true result reports
        // success and then enqueues the unread-count work. A false result only reports failure.
        mContactViewData.updateFriendStatus(contactId, 1)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.agreeApplySuccess();
                            updateNewFriendCount();
                        } else
                            mView.agreeApplyFailed();
                    }
                });
    }

    @Override
    public void updateNewFriendCount() {
        // Reads mView.context(), so a view must be attached when this runs. It enqueues an empty
        // Intent.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public void refuseApply(String contactId) {
        // Same flow as agreeApply but with status 3. The unread-count work is enqueued only after
        // a true result.
        mContactViewData.updateFriendStatus(contactId, 3)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            mView.refuseApplySuccess();
                            updateNewFriendCount();
                        } else
                            mView.refuseApplyFailed();
                    }
                });
    }

    @Override
    public void refreshContactDetail(final String contactId) {
        // Two-step load. The stored Contact is turned into a ContactCard and shown, then the card
        // for the same id is fetched and shown. When both steps emit, updateInfo runs twice.
        mContactViewData.getContact(contactId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .doOnNext(new Action1<Contact>() {
                    @Override
                    public void call(Contact contact) {
                        // A null contact skips the first display but still flows on. The flatMap
                        // ignores its argument and fetches by the captured contactId, so the card
                        // is still loaded.
                        if (contact == null)
                            return;

                        ContactCard contactCard = new ContactCard(contact);
                        mView.updateInfo(contactCard);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Contact, Observable<ContactCard>>(){
                    @Override
                    public Observable<ContactCard> call(Contact contact) {
                        return mContactViewData.getContactCard(contactId);
                    }
                })
                .compose(this.<ContactCard>bindToDestroyEvent())
                .compose(RxUtil.<ContactCard>applyAsySchedulers())
                .compose(RxUtil.<ContactCard>error(mView))
                .subscribe(new SimpleSubscriber<ContactCard>(){
                    @Override
                    public void onNext(ContactCard contactCard) {
                        mView.updateInfo(contactCard);
                    }
                });
    }

    @Override
    public void deleteFriend(String contactId) {
        mContactViewData.deleteFriend(contactId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>(){
                    @Override
                    public void onNext(Void aVoid) {
                        mView.deleteFriendSuccess();
                    }
                });
    }

    @Override
    public boolean isMySelf(String contactId) {
        // TextUtils.equals is null-safe, so a null id matches a null current contactId. The
        // comparison uses contactId, not the account id.
        return TextUtils.equals(getCurUser().contactId, contactId);
    }

    @Override
    public void enterChatActivity(Activity activity, String contactId, ContactCard contactCard) {
        // A stored session is reused as is. Only when none exists is a new one built with type 1
        // and the contact id; it takes avatar and name from the card only when a card is given.
        Session session = mContactViewData.getSessionFromLocal(contactId);
        if(session == null){
            session = new Session();
            session.id = contactId;
            session.type = 1;
            if(contactCard != null){
                session.avatar = contactCard.avatar;
                session.name = contactCard.fullName;
            }
        }
        // SINGLE_TOP together with CLEAR_TOP closes the activities above an existing chat activity
        // in the task. That instance then receives the new intent instead of a second copy being
        // started.
        activity.startActivity(Bundler.chatActivity(session).intent(activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
