/*
 * Drives the detail page of one schedule: it loads the detail from ScheduleViewData, chooses which
 * parts the view shows from the user's role, and sends accept, reject, share, privacy, reminder,
 * category, member, exit and delete changes. Each change shows loading, calls the server, then
 * patches the held ScheduleDetailVM or calls loadData again, and most post an event on MDEventBus
 * so other pages can refresh. init must run first: it fixes the schedule id and recurrence time
 * and registers on the bus, and destroy unregisters. While registered, the presenter reloads or
 * takes over the VM when edit or member-change events for the same schedule arrive. The choice
 * between one occurrence and the whole series is kept in mIsAllRecur and sent with edit,
 * add-member, exit and delete calls.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter of the schedule detail page. A recurring schedule asks the view whether a change
 * applies to this occurrence or to the whole series (selectRepeatMode) before it is sent.
 */
public class ScheduleDetailPresenter extends BaseSchedulePresenter<IScheduleDetailView> implements IScheduleDetailPresenter {

    /** selectRepeatMode: only this occurrence, or every occurrence of the series. */
    public static final int REPEAT_THIS = 0;
    public static final int REPEAT_ALL = 1;

    /**
     * Mostly null-guarded: the query methods below return false or 0 while no detail is held, but
     * the action methods dereference it and expect a loaded detail.
     */
    private final ScheduleViewData mScheduleViewData;
    private final CompanyViewData mCompanyViewData;
    private ScheduleDetailVM mScheduleDetailVM;
    /**
     * Server id of the schedule; every remote call and every event filter below uses it.
     */
    private String mScheduleId;
    /**
     * Identifies the occurrence of a recurring schedule. It starts as the sourceId given to init
     * and, if that was null, is taken from the first successful load.
     */
    private String mRecurTime;
    /**
     * Passed as the source class into the accept, refuse and edit events this presenter posts.
     */
    private Class mClass;
    private String mViewType;
    /**
     * Stays false until the async company list arrives with at least one company.
     */
    private boolean mHasCompanies;
    /**
     * Stays false unless selectRepeatMode(REPEAT_ALL) was called, so actions default to this
     * occurrence only.
     */
    private boolean mIsAllRecur;

    public ScheduleDetailPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM, String scheduleId, String sourceId, Class targetClass, String viewType) {
        mScheduleDetailVM = scheduleDetailVM;
        // The id of a VM that already holds data wins over the scheduleId argument; an empty VM id
        // falls back to the argument.
        mScheduleId = scheduleDetailVM != null && scheduleDetailVM.getData() != null && !TextUtils.isEmpty(scheduleDetailVM.getId())
                ? scheduleDetailVM.getId() : scheduleId;
        mRecurTime = sourceId;
        mClass = targetClass;
        mViewType = viewType;
        // Registration here is paired with the unregister in destroy, so the event handlers below
        // only fire between those two calls.
        MDEventBus.getBus().register(this);
        // Fetched once per init and bound to the destroy event, so a late result after the page is
        // gone is dropped.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mHasCompanies = companies != null && companies.size() > 0;
                    }
                });
    }

    @Override
    public void loadData() {
        mView.showLoading();
        mScheduleViewData.getDetail(mScheduleId, mRecurTime)
                .compose(this.<ScheduleDetailVM>bindToDestroyEvent())
                .compose(RxUtil.<ScheduleDetailVM>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ScheduleDetailVM>() {
                    // A failed request and a response without data both end on the not-exist page.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showScheduleNotExist();
                    }

                    @Override
                    public void onNext(ScheduleDetailVM vm) {
                        mView.hideLoading();
                        if (vm == null || vm.getData() == null) {
                            mView.showScheduleNotExist();
                            return;
                        }
                        mScheduleDetailVM = vm;
                        // Keeps an occurrence given to init, and only fills it from the server
                        // when none was passed, so later calls target the same occurrence.
                        if (mRecurTime == null) {
                            mRecurTime = vm.getData().recurringTime;
                        }
                        // A private schedule seen by someone who is neither creator nor member
                        // stops here: nothing else is rendered and comment counts are not fetched.
                        if (vm.getData().isPrivate && isNoneOfTheSchedule()) {
                            mView.showOtherPrivatePage();
                            return;
                        }
                        mView.updatePageShow(vm);
                        mView.updateParticipantPeopleCount(vm);
                        mView.updatePrivateShow(isOwnerOfTheSchedule(), vm.getData().isPrivate, vm.isShare());
                        mView.updateTitleBarColor(vm.getColor());
                        mView.setCategoryShow(!vm.getData().isFromTask && !isNoneOfTheSchedule());
                        mView.updateMobileRemindShow();
                        mView.updateMenuShow();
                        // The comment count is requested only after a successful, visible load.
                        getCommentsCount(mScheduleId);
                    }
                });
    }

    @Override
    public void acceptInvitation() {
        mView.showLoading();
        mScheduleViewData.confirmEventInvitation(mScheduleId, mRecurTime)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The event carries the VM held before the reload; loadData later replaces
                        // the field with a new object, while this event keeps the old reference.
                        ScheduleAcceptEvent event = new ScheduleAcceptEvent(mClass, mScheduleId);
                        event.detailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(event);
                        loadData();
                    }
                });
    }

    @Override
    public void rejectInvitation(String reason) {
        mView.showLoading();
        mScheduleViewData.rejectEventInvitation(mScheduleId, mRecurTime, reason)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Follows the accept path: the refuse event carries the pre-reload VM and
                        // the page then reloads.
                        ScheduleRefuseEvent event = new ScheduleRefuseEvent(mClass, mScheduleId);
                        event.detailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(event);
                        loadData();
                    }
                });
    }

    @Override
    public void updateScheduleCategoryRemote(final String categoryId) {
        mView.showLoading();
        mScheduleViewData.editScheduleCategory(mScheduleId, categoryId)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The new category is written into the held data before postEdited, so
                        // listeners receive it even before the reload that follows completes.
                        mScheduleDetailVM.getData().categoryId = categoryId;
                        postEdited();
                        loadData();
                    }
                });
    }

    @Override
    public void startShare() {
        // Three cases: sharing on shares directly, the creator gets a dialog that can reopen
        // sharing, and any other user only sees a closed-share message.
        if (mScheduleDetailVM.isShare()) {
            mView.share(mScheduleDetailVM.getTitle(), mScheduleDetailVM.getStartTime(), mScheduleDetailVM.getUrl());
        } else if (isOwnerOfTheSchedule()) {
            mView.showShareClosedOfCreatorDialog(mScheduleDetailVM.getTitle(), mScheduleDetailVM.getUrl(), mScheduleId);
        } else {
            mView.showShareClosedOfMemberDialog(mScheduleDetailVM.getTitle(), getString(R.string.schedule_share_closed));
        }
    }

    @Override
    public void updateShareSwitch() {
        mView.showLoading();
        // Sends the opposite of the current share state. On success the returned URL is stored, or
        // "" when the response is null, and the share row is redrawn from the VM afterwards.
        mScheduleViewData.editShare(mScheduleId, mRecurTime, !mScheduleDetailVM.isShare())
                .compose(RxUtil.<ScheduleShareUrl>common(mView))
                .subscribe(new SimpleSubscriber<ScheduleShareUrl>() {
                    @Override
                    public void onNext(ScheduleShareUrl shareUrl) {
                        mScheduleDetailVM.getData().shareUrl = shareUrl == null ? "" : shareUrl.shareUrl;
                        mView.updatePrivateShow(isOwnerOfTheSchedule(), mScheduleDetailVM.getData().isPrivate, mScheduleDetailVM.isShare());
                    }
                });
    }

    @Override
    public boolean isShare() {
        // Unlike startShare, this is safe to call before any detail has loaded and returns false
        // then.
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && mScheduleDetailVM.isShare();
    }

    @Override
    public void gotoScheduleEditPage() {
        if (isNeedShowRepeatDialog()) {
            // The callback reads mIsAllRecur when it runs, so the dialog must call
            // selectRepeatMode before it executes the callback, or the default of this occurrence
            // is used.
            mView.showRepeatSelectDialog(new Callback<Void>() {
                @Override
                public Void execute() {
                    mScheduleDetailVM.selectAllCalendar(mIsAllRecur);
                    mView.gotoScheduleEditPage(mScheduleDetailVM);
                    return null;
                }
            });
        } else {
            mView.gotoScheduleEditPage(mScheduleDetailVM);
        }
    }

    @Override
    public void searchAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            mScheduleViewData.decodeAddress(address)
                    .compose(this.<okhttp3.ResponseBody>bindToDestroyEvent())
                    .compose(RxUtil.<okhttp3.ResponseBody>common(mView))
                    .subscribe(new SimpleSubscriber<okhttp3.ResponseBody>() {
                        @Override
                        public void onNext(okhttp3.ResponseBody body) {
                        }
                    });
        }
    }

    /**
     * Reminder type 0 is no reminder, 1 minutes, 2 hours and 3 days before the start.
     */
    @Override
    public String getRemindText() {
        // With no detail loaded both values are 0, giving the no-reminder text. For example, type
        // 2 with time 3 formats schedule_remind_hours_before with 3.
        int time = getRemindTime();
        switch (getReminderType()) {
            case 1:
                return getString(R.string.schedule_remind_minutes_before, time);
            case 2:
                return getString(R.string.schedule_remind_hours_before, time);
            case 3:
                return getString(R.string.schedule_remind_days_before, time);
            default:
                return getString(R.string.schedule_remind_none);
        }
    }

    @Override
    public void setRemindTime(int remindTime) {
        // These two setters change the local VM only; updateScheduleRemindRemote is the path that
        // also saves to the server.
        mScheduleDetailVM.setRemindTime(remindTime);
    }

    @Override
    public void setReminderType(int reminderType) {
        mScheduleDetailVM.setReminderType(reminderType);
    }

    @Override
    public int getReminderType() {
        return mScheduleDetailVM == null || mScheduleDetailVM.getData() == null ? 0 : mScheduleDetailVM.getReminderType();
    }

    @Override
    public int getRemindTime() {
        return mScheduleDetailVM == null || mScheduleDetailVM.getData() == null ? 0 : mScheduleDetailVM.getRemindTime();
    }

    @Override
    public void selectRepeatMode(int repeatType) {
        // Any value other than REPEAT_ALL, REPEAT_THIS included, means this occurrence only.
        mIsAllRecur = repeatType == REPEAT_ALL;
    }

    @Override
    public boolean isNeedShowRepeatDialog() {
        // A child calendar of a recurring schedule skips the choice, and the action goes straight
        // on with the current mIsAllRecur.
        return isRecurSchedule() && !isChildCalendar();
    }

    @Override
    public boolean isRecurSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && mScheduleDetailVM.isRecur();
    }

    @Override
    public boolean isChildCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public void getCommentsCount(String sourceId) {
        // Takes the id it is given rather than mScheduleId, though loadData passes mScheduleId.
        mScheduleViewData.getScheduleCommentCount(sourceId)
                .compose(this.<ScheduleCommentCount>bindToDestroyEvent())
                .compose(RxUtil.<ScheduleCommentCount>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ScheduleCommentCount>() {
                    @Override
                    public void onNext(ScheduleCommentCount count) {
                        mView.renderCount(count);
                    }
                });
    }

    @Override
    public void updateMobileRemind(final boolean isChecked) {
        mScheduleViewData.updateVoiceRemind(mScheduleId, isChecked)
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean ok) {
                        // The local flag changes only after the server call succeeds, and the
                        // voice-remind screen opens only when the switch was turned on.
                        mScheduleDetailVM.getData().voiceRemind = isChecked;
                        mView.updateMobileRemindShow();
                        if (isChecked) {
                            mView.openVoiceRemind();
                        }
                    }
                });
    }

    @Override
    public void gotoScheduleMembersPage() {
        mView.gotoScheduleMembersPage(mScheduleDetailVM);
    }

    @Override
    public void gotoScheduleFilesPage() {
        mView.gotoScheduleFiles(mScheduleDetailVM.getFiles());
    }

    @Override
    public void addMembers(ArrayList<Contact> members, ArrayList<ScheduleUser> stillExistMembers) {
        List<String> accountIds = new ArrayList<>();
        // Keeps only contacts whose contactId is not already among stillExistMembers; a null list
        // means nobody counts as present. For example, picks A and B with B present send only A's
        // id.
        for (Contact contact : members) {
            boolean exists = false;
            if (stillExistMembers != null) {
                for (ScheduleUser user : stillExistMembers) {
                    exists |= TextUtils.equals(user.contactId, contact.contactId);
                }
            }
            if (!exists) {
                accountIds.add(contact.contactId);
            }
        }
        // Nothing new to add means no request, no loading indicator and no reload.
        if (accountIds.isEmpty()) {
            return;
        }
        mView.showLoading();
        mScheduleViewData.addMembers(mScheduleId, mRecurTime, mIsAllRecur, new ArrayList<String>(), accountIds)
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        loadData();
                    }
                });
    }

    @Override
    public void exitScheduleRemote() {
        mView.showLoading();
        // Removes the current user's account from the schedule, for this occurrence or the whole
        // series according to mIsAllRecur.
        mScheduleViewData.removeMember(mScheduleId, mRecurTime, mIsAllRecur, getCurUserAccountId(), null)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The exit event is posted before the view closes so other pages can drop
                        // the schedule; the same event type is posted by deleteScheduleRemote.
                        ScheduleExitEvent event = new ScheduleExitEvent();
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(event);
                        mView.exit(mScheduleId);
                    }
                });
    }

    @Override
    public void confirmExitSchedule() {
        if (isNeedShowRepeatDialog()) {
            mView.showRepeatSelectDialog(new Callback<Void>() {
                @Override
                public Void execute() {
                    exitScheduleRemote();
                    return null;
                }
            });
        } else {
            exitScheduleRemote();
        }
    }

    @Override
    public boolean isOwnerOfTheSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfTheSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isMember();
    }

    @Override
    public boolean isNoneOfTheSchedule() {
        // Also true while no detail is loaded, because both checks return false on a null VM.
        return !isOwnerOfTheSchedule() && !isMemberOfTheSchedule();
    }

    @Override
    public ScheduleCategoryVM getScheduleCategory() {
        // Dereferences the held VM without a check, so it expects loaded data.
        return VMUtil.toVM(mScheduleDetailVM.getScheduleCategory(), ScheduleCategoryVM.class);
    }

    @Override
    public void confirmDeleteSchedule() {
        if (isNeedShowRepeatDialog()) {
            mView.showRepeatSelectDialog(new Callback<Void>() {
                @Override
                public Void execute() {
                    deleteScheduleRemote();
                    return null;
                }
            });
        } else {
            deleteScheduleRemote();
        }
    }

    @Override
    public void deleteScheduleRemote() {
        mView.showLoading();
        mScheduleViewData.removeSchedule(mScheduleId, mRecurTime, mIsAllRecur)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        ScheduleExitEvent event = new ScheduleExitEvent();
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(event);
                        mView.delete(mScheduleId);
                    }
                });
    }

    @Override
    public int getAttachmentCount() {
        return mScheduleDetailVM == null || mScheduleDetailVM.getData() == null ? 0 : mScheduleDetailVM.getAttachmentCount();
    }

    @Override
    public void updatePrivate(final boolean checked) {
        mView.showLoading();
        mScheduleViewData.editSchedulePrivate(mScheduleId, checked)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // On success the local flag and the private row are updated and an edit
                        // event is posted, without calling loadData again.
                        mScheduleDetailVM.getData().isPrivate = checked;
                        mView.updatePrivateShow(isOwnerOfTheSchedule(), checked, mScheduleDetailVM.isShare());
                        postEdited();
                    }
                });
    }

    @Override
    public int getJoinedMembersCount() {
        return mScheduleDetailVM == null ? 0 : mScheduleDetailVM.getJoinMemberCount();
    }

    @Override
    public void checkUserPhone() {
        // Only prompts when the current user has no mobile number; otherwise it does nothing.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }

    @Override
    public void updateScheduleRemindRemote(final int remindTime, final int remindType) {
        mView.showLoading();
        mScheduleViewData.editScheduleRemind(mScheduleId, remindTime, remindType)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Stored locally only after the server accepts, then the whole page is
                        // redrawn from the held VM.
                        mScheduleDetailVM.setRemindTime(remindTime);
                        mScheduleDetailVM.setReminderType(remindType);
                        mView.updatePageShow(mScheduleDetailVM);
                    }
                });
    }

    @Override
    public ScheduleDetailVM getScheduleDetailVM() {
        return mScheduleDetailVM;
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }

    /**
     * The event carries the currently held VM and mClass as its source, which onScheduleEdited
     * compares against when the event comes back.
     */
    private void postEdited() {
        ScheduleEditEvent event = new ScheduleEditEvent(mClass, mScheduleId);
        event.mScheduleDetailVM = mScheduleDetailVM;
        MDEventBus.getBus().post(event);
    }

    @Subscribe
    public void onScheduleEdited(ScheduleEditEvent event) {
        // the edit page this detail opened may hand back the very page data it was given
        if (event != null && event.mScheduleDetailVM != null && (event.mScheduleDetailVM != mScheduleDetailVM
                || event.check(ScheduleDetailActivity.class, mScheduleId))
                && TextUtils.equals(event.mScheduleDetailVM.getId(), mScheduleId)) {
            loadData();
        }
    }

    @Subscribe
    public void onMembersChanged(ScheduleMemberChangeEvent event) {
        if (event != null && event.mScheduleDetailVM != null && TextUtils.equals(event.mScheduleDetailVM.getId(), mScheduleId)) {
            // The event's VM replaces the held one entirely, but only the participant count is
            // redrawn.
            mScheduleDetailVM = event.mScheduleDetailVM;
            mView.updateParticipantPeopleCount(mScheduleDetailVM);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering after super.destroy ends the bus subscriptions set up in init.
        MDEventBus.getBus().unregister(this);
    }
}
