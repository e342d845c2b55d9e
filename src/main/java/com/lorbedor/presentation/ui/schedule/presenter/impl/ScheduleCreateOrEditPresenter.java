/*
 * Drives the screen that creates or edits one schedule. init builds a SchedulePageData, either
 * from defaults or from the existing schedule's detail, and gives it to the view once the
 * company-list request ends. It also listens on the event bus for exit, category and member
 * events. Every path shares one ScheduleDetailVM, which the setters, event handlers and remote
 * updates all change. On save, saveDataRemote picks create or edit from the view type, checks the
 * title and times, and copies the page data into the detail through setScheduleDetail before
 * sending it. init must run before other calls because it sets the model and registers on the bus;
 * destroy unregisters.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * Presenter whose state lives mainly in mScheduleDetailVM, which is replaced wholesale when a
 * member-change event arrives, so later calls always see the latest model.
 */
public class ScheduleCreateOrEditPresenter extends BasePresenter<IScheduleCreateOrEditView> implements IScheduleCreateOrEditPresenter {
    //查看/传递 会议信息使用
    private ScheduleDetailVM mScheduleDetailVM;
    //1:edit；0:create
    private int mViewType;
    /**
     * Owner class and id from init, handed unchanged to every create and edit success event.
     */
    private Class mClass;
    private String mId;
    /**
     * Stays null unless init received a non-empty value, and is read as "yyyy-MM-dd" when the
     * default start is built.
     */
    private String mDefaultDate;
    /**
     * Written asynchronously by the company request in init, so it reads false until that list
     * arrives.
     */
    private boolean mHasCompanies;
    /**
     * Starts at construction time; setLastValidEndTime copies millis into this instance rather
     * than keeping the caller's Calendar.
     */
    private Calendar mLastValidEndTime = Calendar.getInstance();

    private ScheduleViewData mScheduleViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * Keeps both data sources; no request starts until init.
     */
    public ScheduleCreateOrEditPresenter(ScheduleViewData mScheduleViewData, CompanyViewData mCompanyViewData) {
        this.mScheduleViewData = mScheduleViewData;
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> members, String defaultDate, int viewType, String c_des, Class ownerClass, String ownerId) {
        mClass = ownerClass;
        mId = ownerId;
        MDEventBus.getBus().register(this);
        // A model without a user gets the current user as creator, so a new schedule always has a
        // creator before ownership checks run.
        if (scheduleDetailVM.getUser() == null) {
            scheduleDetailVM.getData().createAccount = getCurUser();
        }
        mScheduleDetailVM = scheduleDetailVM;
        mViewType = viewType;

        if (!TextUtils.isEmpty(defaultDate)) {
            this.mDefaultDate = defaultDate;
        }
        //设置邀请好友
        if (members != null) {
            for (Contact contact : members) {
                addScheduleUser(new ScheduleUser(contact));
            }
        }
        final SchedulePageData schedulePageData = getSchedulePageData();
        //设置日程描述
        if (!TextUtils.isEmpty(c_des)) {
            mScheduleDetailVM.getData().description = c_des;
            schedulePageData.c_des = c_des;
        }
        // The page is shown from both onCompleted and onError, so a failed company request still
        // displays the screen, with mHasCompanies left false.
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                        mView.updatePageData(schedulePageData);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updatePageData(schedulePageData);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // An empty or null list counts as having no companies.
                        mHasCompanies = companies != null && companies.size()>0;
                    }
                });
    }

    /**
     * Defaults come first; for edit (type 1) the saved detail then overwrites them. Any other type
     * value leaves the type field unset but keeps the defaults.
     */
    private SchedulePageData getSchedulePageData() {
        SchedulePageData schedulePageData = new SchedulePageData();
        initDefaultPageData(schedulePageData);
        switch (mViewType) {
            case 0:
                schedulePageData.type = SchedulePageData.Type.Create;
                break;
            case 1:
                schedulePageData.type = SchedulePageData.Type.Edit;
                setSchedulePageData(schedulePageData);
                break;
        }
        return schedulePageData;
    }

    /**
     * Copies the saved schedule into the page; a start or end string that is empty or fails to
     * parse leaves the default time from initDefaultPageData in place.
     */
    private void setSchedulePageData(SchedulePageData schedulePageData) {
        //编辑详情界面进入后，获取详情界面预配置值schedulePageData
        if (mScheduleDetailVM != null) {
            ScheduleDetail scheduleDetail = mScheduleDetailVM.getData();
            if (scheduleDetail != null) {
                schedulePageData.recur_time = mScheduleDetailVM.getRecurTime();
                schedulePageData.isAllCalendar = mScheduleDetailVM.isAllCalendar();
                schedulePageData.c_id = scheduleDetail.id;
                schedulePageData.c_name = scheduleDetail.name;
                schedulePageData.c_address = scheduleDetail.address;
                schedulePageData.c_des = scheduleDetail.description;
                if (!TextUtils.isEmpty(scheduleDetail.beginDate)) {
                    // All-day dates are stored as plain days, so they are parsed as "yyyy-MM-dd";
                    // timed dates go through getDateFromAPI with minutes.
                    Date dateFromAPI = scheduleDetail.isAllDay ? DateUtil.getDate(scheduleDetail.beginDate, "yyyy-MM-dd") : DateUtil.getDateFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
                    if (dateFromAPI != null) {
                        schedulePageData.c_stime.setTime(dateFromAPI);
                    }
                }
                if (!TextUtils.isEmpty(scheduleDetail.endDate)) {
                    Date dateFromAPI = scheduleDetail.isAllDay ? DateUtil.getDate(scheduleDetail.endDate, "yyyy-MM-dd") : DateUtil.getDateFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm");
                    if (dateFromAPI != null) {
                        schedulePageData.c_etime.setTime(dateFromAPI);
                    }
                }
                schedulePageData.c_remindType = scheduleDetail.reminderType;
                // A reminder type of 0 keeps the page's default remind time instead of the saved
                // one.
                if (schedulePageData.c_remindType != 0) {
                    schedulePageData.c_remindTime = scheduleDetail.remindTime;
                }
                // Booleans become the page's 1/0 integer flags, which setScheduleDetail and
                // isScheduleEdited turn back with "> 0".
                schedulePageData.c_allday = scheduleDetail.isAllDay ? 1 : 0;
                schedulePageData.is_recur = scheduleDetail.isRecurring ? 1 : 0;
                schedulePageData.repeatInterval = scheduleDetail.repeatInterval;
                schedulePageData.repeatFrequency = scheduleDetail.repeatFrequency;
                schedulePageData.repeatTimes = scheduleDetail.repeatTimes;
                schedulePageData.repeatEndDate = scheduleDetail.repeatEndDate;
                schedulePageData.repeatWeekDay = scheduleDetail.repeatWeekDay;

                schedulePageData.c_categoryID = scheduleDetail.categoryId;
                schedulePageData.c_private = scheduleDetail.isPrivate;
                // isShare is true when shareUrl is not empty.
                schedulePageData.isShare = !TextUtils.isEmpty(scheduleDetail.shareUrl);
            }
        }
    }

    @Override
    public void setScheduleName(String scheduleName) {
        // Only the in-memory model changes; nothing is sent until a save.
        if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
            mScheduleDetailVM.getData().name = scheduleName;
        }
    }

    @Override
    public void setScheduleDescription(String scheduleDescription) {
        if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
            mScheduleDetailVM.getData().description = scheduleDescription;
        }
    }

    /**
     * The start is rounded up to the next half hour; end is start plus one hour. Example: 10:20
     * gives 10:30–11:30, 10:00 gives 10:30–11:30, 10:45 gives 11:00–12:00, and 23:45 rolls to
     * 00:00–01:00 the next day.
     */
    private void initDefaultPageData(SchedulePageData schedulePageData) {
        //初始化开始时间结束时间
        schedulePageData.c_stime.set(Calendar.SECOND, 0);
        schedulePageData.c_stime.set(Calendar.MILLISECOND, 0);
        schedulePageData.c_etime.set(Calendar.SECOND, 0);
        schedulePageData.c_etime.set(Calendar.MILLISECOND, 0);
        // Only year, month and day come from the default date; the time of day stays whatever
        // c_stime already held.
        if (!TextUtils.isEmpty(mDefaultDate)) {
            Calendar calendar = Calendar.getInstance();
            Date date = DateUtil.getDate(mDefaultDate, "yyyy-MM-dd");
            calendar.setTime(date);
            schedulePageData.c_stime.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            schedulePageData.c_stime.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            schedulePageData.c_stime.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (schedulePageData.c_stime.get(Calendar.MINUTE) <= 30) {
            schedulePageData.c_stime.set(Calendar.MINUTE, 30);
        } else {
            // 自动延后1小时
            schedulePageData.c_stime.set(Calendar.MINUTE, 0);
            schedulePageData.c_stime.add(Calendar.HOUR, 1);
        }
        // The end is cloned from the start, so editing one Calendar later never moves the other.
        schedulePageData.c_etime = (Calendar) schedulePageData.c_stime.clone();
        schedulePageData.c_etime.add(Calendar.HOUR, 1);
    }

    @Override
    public boolean isOwnerOfSchedule() {
        // No null check here, unlike the other queries, so init must have run first.
        return mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfSchedule() {
        return mScheduleDetailVM.isMember();
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }

    public boolean isPrivateSchedule() {
        return mScheduleDetailVM.getData().isPrivate;
    }

    /**
     * While creating, everyone added counts; once the schedule exists, only members who joined are
     * counted.
     */
    @Override
    public int getJoinedMembersCount() {
        if (isCreating()) {
            return mScheduleDetailVM.getAllMembersCount();
        }
        return mScheduleDetailVM.getJoinMemberCount();
    }

    @Override
    public void launchMemberPage() {
        if (mScheduleDetailVM != null) {
            mView.gotoScheduleMember(mScheduleDetailVM);
        }
    }

    @Override
    public void launchCategoryPage() {
        // Only the creator or a member may open the category picker, which receives the current
        // category converted to a ScheduleCategoryVM.
        if (mScheduleDetailVM != null && (mScheduleDetailVM.isCreator() || mScheduleDetailVM.isMember())) {
            mView.gotoScheduleCategory(VMUtil.toVM(mScheduleDetailVM.getScheduleCategory(), ScheduleCategoryVM.class));
        }
    }

    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleExitEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null) {
            mView.finishView();
        }
    }

    @Subscribe
    public void subscribeScheduleCategoryChangeEvent(ScheduleSelectCategoryEvent selectCategoryEvent) {
        if (selectCategoryEvent != null && selectCategoryEvent.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = selectCategoryEvent.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = selectCategoryEvent.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = selectCategoryEvent.mScheduleCategoryVM.getData().color;
            mView.updateCategory(mScheduleDetailVM.getData().categoryId, mScheduleDetailVM.getData().categoryName, mScheduleDetailVM.getData().color);
            mView.updateCategoryShow();
        }
    }

    @Subscribe
    public void subscribeScheduleMemberChangeEvent(ScheduleMemberChangeEvent scheduleMemberChangeEvent) {
        if (scheduleMemberChangeEvent != null && scheduleMemberChangeEvent.mScheduleDetailVM != null) {
            mScheduleDetailVM = scheduleMemberChangeEvent.mScheduleDetailVM;
            mView.updateParticipantPeople();
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: blank title, then a
     * trimmed title of 256 or more characters (255 passes), then end before start.
     */
    @Override
    public void createSchedule(final SchedulePageData schedulePageData) {
        if (TextUtils.isEmpty(schedulePageData.c_name) || schedulePageData.c_name.trim().length() <= 0) {
            util().toastor().showToast(R.string.schedule_title_cant_be_null);
            return;
        }
        if (schedulePageData.c_name.trim().length() >= 256) {
            util().toastor().showToast(R.string.schedule_title_cant_be_large_than_256);
            return;
        }
        // Timed schedules reject an end strictly before the start (equal is allowed). All-day ones
        // are rejected only when the two days differ and the end is earlier, so 10:30 to 09:00 on
        // the same day passes.
        if (schedulePageData.c_allday != 1 && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis()
                || schedulePageData.c_allday == 1 && !com.dalteza.utils.DateUtil.getStr(schedulePageData.c_stime.getTime(), "yyyy-MM-dd").equals(com.dalteza.utils.DateUtil.getStr(schedulePageData.c_etime.getTime(), "yyyy-MM-dd"))
                && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis()) {
            util().toastor().showToast(R.string.schedule_end_time_cant_early_than_start_time);
            return;
        }

        // Page data is copied into the model first, because the request sends mScheduleDetailVM,
        // not the page data.
        setScheduleDetail(schedulePageData);
        mScheduleViewData.createSchedule(mScheduleDetailVM)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.schedule_create_fail);
                    }

                    @Override
                    public void onNext(String s) {
                        // The returned string becomes the id, which makes isCreating() false from
                        // here on.
                        mScheduleDetailVM.getData().id = s;
                        ScheduleCreateEvent scheduleCreateEvent = new ScheduleCreateEvent(mClass, mId);
                        scheduleCreateEvent.mScheduleDetailVM = mScheduleDetailVM;
                        mView.postCreateSuccessEvent(scheduleCreateEvent);
                        Intent intent = new Intent();
                        // An empty intent is queued to the unread-count service after every
                        // success.
                        UnReadCountIntentService.enqueueWork(mView.context(), intent);
                        mView.showDayDstCalendatDialog(true);
                    }
                });
    }

    @Override
    public void editSchedule(final SchedulePageData schedulePageData) {
        if (TextUtils.isEmpty(schedulePageData.c_name) || schedulePageData.c_name.trim().length() <= 0) {
            util().toastor().showToast(R.string.schedule_title_cant_be_null);
            return;
        }
        if (schedulePageData.c_name.trim().length() >= 256) {
            util().toastor().showToast(R.string.schedule_title_cant_be_large_than_256);
            return;
        }
        if (schedulePageData.c_allday != 1 && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis()
                || schedulePageData.c_allday == 1 && !com.dalteza.utils.DateUtil.getStr(schedulePageData.c_stime.getTime(), "yyyy-MM-dd").equals(com.dalteza.utils.DateUtil.getStr(schedulePageData.c_etime.getTime(), "yyyy-MM-dd"))
                && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis()) {
            util().toastor().showToast(R.string.schedule_end_time_cant_early_than_start_time);
            return;
        }

        //发布设置日程
        setScheduleDetail(schedulePageData);
        mScheduleViewData.editSchedule(mScheduleDetailVM)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result returns here, so none of the steps below run.
                        if (!aBoolean) return;
                        mView.hideLoading();
                        // A model with no recurrence time falls back to the creation time before
                        // child calendars are rebuilt.
                        if (TextUtils.isEmpty(mScheduleDetailVM.getRecurTime())) {
                            mScheduleDetailVM.setRecurTime(mScheduleDetailVM.getData().createTime);
                        }
                        mScheduleDetailVM.updateChildCalendar();
                        // The reset runs after the server has accepted the edit, so it only
                        // changes the local model carried by the event that follows.
                        if (schedulePageData.isReconfirm) {
                            updateMemberReconfirm();
                        }
                        ScheduleEditEvent scheduleEditEvent = new ScheduleEditEvent(mClass, mId);
                        scheduleEditEvent.mScheduleDetailVM = mScheduleDetailVM;
                        mView.postEditSuccessEvent(scheduleEditEvent);

                        Intent intent = new Intent();
                        UnReadCountIntentService.enqueueWork(mView.context(), intent);
                        mView.showDayDstCalendatDialog(false);
                    }
                });
    }

    @Override
    public void updateMemberReconfirm() {
        if (mScheduleDetailVM != null && mScheduleDetailVM.getMembers() != null) {
            CurUser curUser = getCurUser();
            for (ScheduleUser member : mScheduleDetailVM.getMembers()) {
                if (!TextUtils.equals(curUser.contactId, member.contactId) && member.confirmStatus == 1) {
                    //如果是编辑的情况，设置其他接受成员的状态为未响应
                    member.confirmStatus = 0;
                }
            }
        }
    }

    @Override
    public boolean isChildCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public boolean isCreating() {
        // A schedule counts as new while its detail has no id; createSchedule sets the id on
        // success.
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && TextUtils.isEmpty(mScheduleDetailVM.getData().id);
    }

    @Override
    public boolean isRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isRecur();
    }

    @Override
    public boolean isSelectRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isSelectRecur();
    }

    @Override
    public boolean isAllCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isAllCalendar();
    }

    @Override
    public boolean isShowScheduleUserCount() {
        if (mScheduleDetailVM != null) {
            if (mScheduleDetailVM.getMembers() != null && mScheduleDetailVM.getMembers().size() > 0) {
                return true;
            }
            if (mScheduleDetailVM.getEmailUsers() != null && mScheduleDetailVM.getEmailUsers().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCategoryColor() {
        // Without a model the fixed value 99 is returned.
        if (mScheduleDetailVM != null) {
            return mScheduleDetailVM.getColor();
        } else {
            return 99;
        }
    }

    @Override
    public void updatePrivate(final boolean isPrivate) {
        // Only an existing schedule is updated on the server; while creating, the flag reaches the
        // model through setScheduleDetail at save time. The local flag changes only after the
        // request succeeds.
        if (!isCreating()) {
            mScheduleViewData.editSchedulePrivate(mScheduleDetailVM.getId(), isPrivate)//请求
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            mScheduleDetailVM.getData().isPrivate = isPrivate;
                        }
                    });
        }
    }

    @Override
    public Calendar getLastValidEndTime() {
        return mLastValidEndTime;
    }

    @Override
    public void setLastValidEndTime(Calendar calendar) {
        mLastValidEndTime.setTimeInMillis(calendar.getTimeInMillis());
    }

    /**
     * The list is created on the detail when missing, and the code then reads it back through
     * getMembers(). Duplicates are judged by ScheduleUser.equals.
     */
    public void addScheduleUser(ScheduleUser scheduledUser) {
        if (mScheduleDetailVM != null && scheduledUser != null) {
            if (mScheduleDetailVM.getMembers() == null) {
                mScheduleDetailVM.getData().members = new ArrayList<>();
            }
            if (!mScheduleDetailVM.getMembers().contains(scheduledUser)) {
                mScheduleDetailVM.getMembers().add(scheduledUser);
            }
        }
    }

    @Override
    public boolean isScheduleEdited(SchedulePageData schedulePageData) {
        if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null
                && schedulePageData != null) {
            ScheduleDetail scheduleDetail = mScheduleDetailVM.getData();
            // Any non-empty time zone choice counts as a change, whatever its value.
            if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
                return true;
            }
            // A null page string for the name, description, address, repeat end date or recurrence
            // time is not treated as a change.
            if (schedulePageData.c_name != null && !schedulePageData.c_name.equals(scheduleDetail.name)) {
                return true;
            }
            // Start and end are formatted as "yyyy-MM-dd HH:mm" and compared with the saved
            // strings.
            if (!com.dalteza.utils.DateUtil.getStr(new Date(schedulePageData.c_stime.getTimeInMillis()), "yyyy-MM-dd HH:mm").equals(scheduleDetail.beginDate)) {
                return true;
            }
            if (!com.dalteza.utils.DateUtil.getStr(new Date(schedulePageData.c_etime.getTimeInMillis()), "yyyy-MM-dd HH:mm").equals(scheduleDetail.endDate)) {
                return true;
            }
            if (schedulePageData.c_des != null && !schedulePageData.c_des.equals(scheduleDetail.description)) {
                return true;
            }
            if (schedulePageData.c_address != null && !schedulePageData.c_address.equals(scheduleDetail.address)) {
                return true;
            }
            if ((schedulePageData.c_allday > 0) != scheduleDetail.isAllDay) {
                return true;
            }
            if ((schedulePageData.is_recur > 0) != scheduleDetail.isRecurring) {
                return true;
            }
            if (schedulePageData.repeatInterval != scheduleDetail.repeatInterval) {
                return true;
            }
            if (schedulePageData.repeatWeekDay != scheduleDetail.repeatWeekDay) {
                return true;
            }
            if (schedulePageData.repeatEndDate != null && !schedulePageData.repeatEndDate.equals(scheduleDetail.repeatEndDate)) {
                return true;
            }
            if (schedulePageData.repeatFrequency != scheduleDetail.repeatFrequency) {
                return true;
            }
            if (schedulePageData.repeatTimes != scheduleDetail.repeatTimes) {
                return true;
            }
            if (schedulePageData.recur_time != null && !schedulePageData.recur_time.equals(scheduleDetail.recurringTime)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveDataRemote(SchedulePageData schedulePageData) {
        if (schedulePageData != null) {
            // Type 1 edits; every other value, including an unset one, creates.
            if (mViewType == 1) {
                //发布设置日程
                editSchedule(schedulePageData);
            } else {
                createSchedule(schedulePageData);
            }
        }
    }

    @Override
    public void updateShareSwitch() {
        mView.showLoading();
        // Asks the server to flip the current share state. The returned URL, or "" when none comes
        // back, is stored, and its emptiness is what later marks the schedule as shared.
        mScheduleViewData.editShare(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(), !mScheduleDetailVM.isShare())//请求
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<ScheduleShareUrl>() {
                    @Override
                    public void onNext(ScheduleShareUrl scheduleShareUrl) {
                        if (scheduleShareUrl != null && mScheduleDetailVM.getData() != null) {
                            mScheduleDetailVM.getData().shareUrl = scheduleShareUrl.shareUrl;
                        } else {
                            mScheduleDetailVM.getData().shareUrl = "";
                        }
                    }
                });
    }

    @Override
    public void selectScheduleCategory(ScheduleSelectCategoryEvent selectCategoryEvent) {
        if (selectCategoryEvent != null && selectCategoryEvent.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = selectCategoryEvent.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = selectCategoryEvent.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = selectCategoryEvent.mScheduleCategoryVM.getData().color;
            updateScheduleCategoryRemote(mScheduleDetailVM.getData().categoryId);
        }

    }

    public void updateScheduleCategoryRemote(final String categoryId) {
        // Only edit mode calls the server; in create mode the category travels with the rest of
        // the schedule at save time.
        if (mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleCategory(mScheduleDetailVM.getId(), categoryId)//请求
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        }
    }

    @Override
    public void updateScheduleRemindRemote(final int remindTime, final int remindType) {
        if (mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleRemind(mScheduleDetailVM.getId(), remindTime, remindType)//请求
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
                                mScheduleDetailVM.getData().remindTime = remindTime;
                                mScheduleDetailVM.getData().reminderType = remindType;
                            }

                        }
                    });
        }

    }

    /**
     * Mutates both sides: the detail takes the page values, and the page's own start and end
     * calendars get their time zones changed here.
     */
    private void setScheduleDetail(SchedulePageData schedulePageData) {
        if (schedulePageData != null && mScheduleDetailVM != null) {
            // A model without detail data is initialised first, so the field writes below have an
            // object to fill.
            if (mScheduleDetailVM.getData() == null) {
                mScheduleDetailVM.init();
            }
            ScheduleDetail scheduleDetail = mScheduleDetailVM.getData();
            scheduleDetail.name = schedulePageData.c_name;
            scheduleDetail.address = schedulePageData.c_address;
            scheduleDetail.description = schedulePageData.c_des;
            scheduleDetail.isAllDay = schedulePageData.c_allday > 0;
            TimeZone currentTimeZone = TimeZone.getDefault();
            // Timed schedules use the edited zone when one was chosen, otherwise the device zone,
            // with the raw offset forced into ZONE_OFFSET before the instants are formatted.
            if (!scheduleDetail.isAllDay) {
                //设置开始时间和结束时间
                if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
                    // 编辑时的时区
                    TimeZone timeZone = TimeZone.getTimeZone(schedulePageData.zoneId);
                    schedulePageData.c_stime.setTimeZone(timeZone);
                    schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
                    schedulePageData.c_etime.setTimeZone(timeZone);
                    schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
                } else { // 无编辑时为当前时区
                    schedulePageData.c_stime.setTimeZone(currentTimeZone);
                    schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, currentTimeZone.getRawOffset());
                    schedulePageData.c_etime.setTimeZone(currentTimeZone);
                    schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, currentTimeZone.getRawOffset());
                }
                //传递String
                scheduleDetail.beginDate = DateUtil.getChinaDateStr(new Date(schedulePageData.c_stime.getTimeInMillis()));
                scheduleDetail.endDate = DateUtil.getChinaDateStr(new Date(schedulePageData.c_etime.getTimeInMillis()));
            } else {
                // All-day schedules always use the device zone and a plain DateUtil.getStr format,
                // never a chosen zone.
                schedulePageData.c_stime.setTimeZone(currentTimeZone);
                schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, currentTimeZone.getRawOffset());
                schedulePageData.c_etime.setTimeZone(currentTimeZone);
                schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, currentTimeZone.getRawOffset());
                scheduleDetail.beginDate = com.dalteza.utils.DateUtil.getStr(new Date(schedulePageData.c_stime.getTimeInMillis()));
                scheduleDetail.endDate = com.dalteza.utils.DateUtil.getStr(new Date(schedulePageData.c_etime.getTimeInMillis()));
            }
            scheduleDetail.reminderType = schedulePageData.c_remindType;
            scheduleDetail.remindTime = schedulePageData.c_remindTime;
            scheduleDetail.isRecurring = schedulePageData.is_recur > 0;
            // Repeat fields are copied only when the flag is exactly 1, although any value above 0
            // sets isRecurring.
            if (schedulePageData.is_recur == 1) {
                scheduleDetail.repeatEndDate = schedulePageData.repeatEndDate;
                scheduleDetail.repeatTimes = schedulePageData.repeatTimes;
                scheduleDetail.repeatWeekDay = schedulePageData.repeatWeekDay;
                scheduleDetail.repeatFrequency = schedulePageData.repeatFrequency;
                scheduleDetail.repeatInterval = schedulePageData.repeatInterval;


                //处理每周几重复
                Calendar currentCal = Calendar.getInstance();
                TimeZone tzShanghai = TimeZone.getTimeZone("Asia/Shanghai");
                Calendar calShanghai = Calendar.getInstance(tzShanghai);

                if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
                    // 编辑时的时区
                    TimeZone timeZone = TimeZone.getTimeZone(schedulePageData.zoneId);
                    currentCal.setTimeZone(timeZone);
                    currentCal.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
                } else { // 无编辑时为当前时区
                    currentCal.setTimeZone(currentTimeZone);
                    currentCal.set(Calendar.ZONE_OFFSET, currentTimeZone.getRawOffset());
                }

                Calendar calTemp = schedulePageData.c_stime;
                // The same instant is read in Asia/Shanghai, so diffDay is how many days the
                // start's own zone is ahead of (positive) or behind (negative) that zone.
                calShanghai.setTime(calTemp.getTime());
                calShanghai.setTimeZone(tzShanghai);
                calShanghai.set(Calendar.ZONE_OFFSET, tzShanghai.getRawOffset());
                // This is a day-of-year difference; across New Year (Dec 31 against Jan 1) it is
                // taken from the years instead, giving -1 or 1.
                int diffDay = calTemp.get(Calendar.DAY_OF_YEAR) - calShanghai.get(Calendar.DAY_OF_YEAR);
                if (calTemp.get(Calendar.YEAR) != calShanghai.get(Calendar.YEAR)) {
                    diffDay = calTemp.get(Calendar.YEAR) > calShanghai.get(Calendar.YEAR) ? 1 : -1;
                }

                // The chosen weekdays (strings "1" to "7") become a bitmask shifted by diffDay.
                // For example "3" with diffDay 0 gives bit 2 (value 4); "1" with diffDay 1 gives
                // ((1-1-1)%7+7)%7 = 6, bit 6 (value 64). A non-numeric string throws
                // NumberFormatException.
                if (!scheduleDetail.isAllDay && scheduleDetail.repeatFrequency == 2 && schedulePageData.repeatWeekDays != null) {
                    int weekDay = 0;
                    String[] days = schedulePageData.repeatWeekDays;

                    for (String s : days) {
                        // 保证偏移后的星期落在0~6之间
                        int dayOfWeek = ((Integer.valueOf(s) - 1 - diffDay) % 7 + 7) % 7;
                        weekDay |= 1 << dayOfWeek;
                    }

                    // An empty result keeps the repeatWeekDay copied from the page above.
                    if (weekDay > 0) {
                        scheduleDetail.repeatWeekDay = weekDay;
                    }
                }

                // The repeat end date is moved by the same day offset: with diffDay 1 it moves
                // back one day.
                if (!TextUtils.isEmpty(scheduleDetail.repeatEndDate)) {
                    Calendar calendar = Calendar.getInstance();
                    Date endDate = DateUtil.getDate(scheduleDetail.repeatEndDate, "yyyy-MM-dd");
                    calendar.setTime(endDate);
                    calendar.add(Calendar.DAY_OF_MONTH, -diffDay);
                    Date calendarTime = calendar.getTime();

                    scheduleDetail.repeatEndDate = DateUtil.getStr(calendarTime);
                }

            }

            // These values are copied whether or not the schedule repeats.
            mScheduleDetailVM.setNeedConfirm(schedulePageData.isReconfirm);
            mScheduleDetailVM.setAllCalendar(schedulePageData.isAllCalendar);
            scheduleDetail.isPrivate = schedulePageData.c_private;
            scheduleDetail.voiceRemind = schedulePageData.voice_remind;
        }
    }

    @Override
    public void destroy() {
        // Removes the bus registration that init added, so events stop reaching this presenter
        // after the screen is gone.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void checkUserPhone() {
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }
}
