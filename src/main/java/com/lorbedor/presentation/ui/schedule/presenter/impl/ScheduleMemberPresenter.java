/*
 * Keeps the member list of one schedule for the member page. It builds the displayed list from the
 * creator, members, third-party users and email users in the held ScheduleDetailVM and applies
 * additions, removals and re-invites. Contacts picked in the address book arrive as a
 * ContactSelectResultEvent and go through addContactMembers. Every successful change updates the
 * held VM, redraws the view and posts the change event. init must be called with a non-null VM
 * before anything else, and destroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Members of one schedule. While the schedule is being created (no id yet) the list is kept
 * locally; for a saved schedule each change goes to the server first. Every change is posted as a
 * ScheduleMemberChangeEvent, which the create/edit and detail pages read.
 */
public class ScheduleMemberPresenter extends BaseSchedulePresenter<IScheduleMemberView> implements IScheduleMemberPresenter {

    private final ScheduleViewData mScheduleViewData;
    private ScheduleDetailVM mScheduleDetailVM;
    /**
     * Sent with add, remove and re-invite calls; false, the default, targets only this occurrence
     * until setIsAllCalendar is called.
     */
    private boolean mIsAllCalendar;

    public ScheduleMemberPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
        // A VM without data is initialised so the later calls that reach into getData() have an
        // object to work on.
        if (mScheduleDetailVM.getData() == null) {
            mScheduleDetailVM.init();
        }
        MDEventBus.getBus().register(this);
        // The first draw happens on init, before any change.
        updatePageShow();
    }

    /**
     * The creator first, then the platform members, third-party users and email invitees.
     */
    @Override
    public List<IScheduleUser> getScheduleList() {
        List<IScheduleUser> list = new ArrayList<>();
        if (mScheduleDetailVM == null || mScheduleDetailVM.getData() == null) {
            return list;
        }
        // The creator is always placed first and shown as joined (confirmStatus 1), whatever its
        // stored status.
        Contact creator = mScheduleDetailVM.getData().createAccount;
        if (creator != null) {
            ScheduleUser creatorUser = new ScheduleUser(creator);
            creatorUser.confirmStatus = 1;
            list.add(creatorUser);
        }
        if (mScheduleDetailVM.getMembers() != null) {
            for (ScheduleUser user : mScheduleDetailVM.getMembers()) {
                // Skips a member entry whose contactId equals the creator's so the creator is not
                // listed twice. For example, creator "7" and members ["7","9"] give [creator,
                // "9"].
                if (creator == null || !TextUtils.equals(user.contactId, creator.contactId)) {
                    list.add(user);
                }
            }
        }
        if (mScheduleDetailVM.getData().thirdPartyUsers != null) {
            list.addAll(mScheduleDetailVM.getData().thirdPartyUsers);
        }
        if (mScheduleDetailVM.getEmailUsers() != null) {
            list.addAll(mScheduleDetailVM.getEmailUsers());
        }
        // A new list on each call, so callers can keep or change it without touching the VM.
        return list;
    }

    @Override
    public boolean isOwnerOfSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfTheSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isMember();
    }

    @Override
    public boolean isCreatingSchedule() {
        // No VM, no data or an empty id all count as creating, which switches add and delete to
        // local-only changes.
        return mScheduleDetailVM == null || mScheduleDetailVM.getData() == null || TextUtils.isEmpty(mScheduleDetailVM.getId());
    }

    @Override
    public void gotoAddContactsPage() {
        ArrayList<Contact> selected = new ArrayList<>();
        // Only ScheduleUser entries, the creator included, are pre-selected, because the contact
        // picker takes Contact objects.
        for (IScheduleUser user : getScheduleList()) {
            if (user instanceof ScheduleUser) {
                selected.add((ScheduleUser) user);
            }
        }
        mView.gotoAddressBookSelectPage(getCurUserAccountId(), getString(R.string.schedule_member_add), selected);
    }

    @Subscribe
    public void onContactsSelected(ContactSelectResultEvent event) {
        // Acts only on selection results whose check passes for ScheduleMemberFragment and the
        // current account, and ignores events without a source class.
        if (event != null && event.mClass != null && event.check(ScheduleMemberFragment.class, getCurUserAccountId())) {
            addContactMembers(event.mSelectedContactList);
        }
    }

    @Override
    public void addContactMembers(List<Contact> contactList) {
        if (contactList == null || contactList.isEmpty()) {
            return;
        }
        // While creating, every picked contact is added locally and a single change event is
        // posted for the whole batch.
        if (isCreatingSchedule()) {
            for (Contact contact : contactList) {
                addLocalMember(new ScheduleUser(contact));
            }
            membersChanged();
            return;
        }
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : contactList) {
            accountIds.add(contact.contactId);
        }
        mView.showLoading();
        mScheduleViewData.addMembers(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(), mIsAllCalendar,
                new ArrayList<String>(), accountIds)
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> added) {
                        // Only the contacts the server returns are added locally. A null response
                        // adds none, but the change is still redrawn and posted.
                        if (added != null) {
                            for (Contact contact : added) {
                                addLocalMember(new ScheduleUser(contact));
                            }
                        }
                        membersChanged();
                    }
                });
    }

    @Override
    public void addMember(String accountId) {
        // Builds a bare Contact with only contactId set and sends it through the same path as an
        // address-book pick.
        Contact contact = new Contact();
        contact.contactId = accountId;
        addContactMembers(Collections.singletonList(contact));
    }

    private void addLocalMember(ScheduleUser user) {
        if (mScheduleDetailVM.getMembers() == null) {
            mScheduleDetailVM.getData().members = new ArrayList<>();
        }
        // Duplicates are skipped according to ScheduleUser.equals, so picking an existing member
        // again does not add a second row.
        if (!mScheduleDetailVM.getMembers().contains(user)) {
            mScheduleDetailVM.getMembers().add(user);
        }
    }

    /**
     * Exactly one of the three is given: a platform account id, an email address, or the id of a
     * third-party user.
     */
    @Override
    public void deleteMember(final String accountId, final String email, final String thirdUserId) {
        if (isCreatingSchedule()) {
            removeLocal(accountId, email, thirdUserId);
            membersChanged();
            return;
        }
        mView.showLoading();
        // The server gets a single id, the account id when given and otherwise the third-party id,
        // plus the email.
        mScheduleViewData.removeMember(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(), mIsAllCalendar,
                accountId != null ? accountId : thirdUserId, email)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        removeLocal(accountId, email, thirdUserId);
                        membersChanged();
                        // After removing yourself from a saved schedule the member page is closed.
                        if (isCurUser(accountId)) {
                            mView.finishView();
                        }
                    }
                });
    }

    private void removeLocal(String accountId, String email, String thirdUserId) {
        if (accountId != null && mScheduleDetailVM.getMembers() != null) {
            // Walks backwards so removing by index does not skip the next element; every entry
            // that matches is removed, not just the first.
            for (int i = mScheduleDetailVM.getMembers().size() - 1; i >= 0; i--) {
                if (accountId.equals(mScheduleDetailVM.getMembers().get(i).contactId)) {
                    mScheduleDetailVM.getMembers().remove(i);
                }
            }
        }
        if (email != null && mScheduleDetailVM.getEmailUsers() != null) {
            for (int i = mScheduleDetailVM.getEmailUsers().size() - 1; i >= 0; i--) {
                ScheduleEmailUser user = mScheduleDetailVM.getEmailUsers().get(i);
                if (email.equals(user.email)) {
                    mScheduleDetailVM.getEmailUsers().remove(i);
                }
            }
        }
        if (thirdUserId != null && mScheduleDetailVM.getData().thirdPartyUsers != null) {
            for (int i = mScheduleDetailVM.getData().thirdPartyUsers.size() - 1; i >= 0; i--) {
                if (thirdUserId.equals(mScheduleDetailVM.getData().thirdPartyUsers.get(i).id)) {
                    mScheduleDetailVM.getData().thirdPartyUsers.remove(i);
                }
            }
        }
    }

    @Override
    public void reInviteMember(String accountId) {
        mView.showLoading();
        // Has no local effect and posts no change event; success only shows a message.
        mScheduleViewData.reInviteMember(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(), accountId, mIsAllCalendar)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(R.string.schedule_member_re_invite_success);
                    }
                });
    }

    private void membersChanged() {
        // The view is redrawn before the event is posted, and the event carries the same VM object
        // this presenter changes.
        updatePageShow();
        ScheduleMemberChangeEvent event = new ScheduleMemberChangeEvent();
        event.mScheduleDetailVM = mScheduleDetailVM;
        MDEventBus.getBus().post(event);
    }

    @Override
    public void updatePageShow() {
        mView.showData(getScheduleList());
    }

    @Override
    public boolean isReadOnly() {
        // A schedule being created is never read-only; a saved one is read-only for users who are
        // neither its owner nor a member.
        return !isCreatingSchedule() && !isOwnerOfSchedule() && !isMemberOfTheSchedule();
    }

    @Override
    public boolean isCurUser(String accountId) {
        // A null account id is never the current user.
        return accountId != null && accountId.equals(getCurUserAccountId());
    }

    @Override
    public boolean isCreator(String accountId) {
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && mScheduleDetailVM.getData().createAccount != null
                && TextUtils.equals(accountId, mScheduleDetailVM.getData().createAccount.contactId);
    }

    @Override
    public boolean isRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && mScheduleDetailVM.isRecur();
    }

    @Override
    public void setIsAllCalendar(boolean isAllCalendar) {
        mIsAllCalendar = isAllCalendar;
    }

    @Override
    public boolean isNeedShowRepeatDialog() {
        // The occurrence-or-series question is never asked while creating, nor for a child
        // calendar.
        return !isCreatingSchedule() && isRecur() && !mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public void destroy() {
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }
}
