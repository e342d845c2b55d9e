/*
 * Presents a schedule list by fetching schedules from ScheduleViewData through an Rx pipeline and
 * passing the result, or a failure, to the view. init must run first. It stores the role type and
 * contacts that loadAllSchedules reads, and it registers the presenter on MDEventBus; destroy
 * unregisters it. loadAllSchedules and loadOnlySchedules remember their start date in mStartDate.
 * The @Subscribe handlers reuse that date to reload through loadAllSchedules when category
 * selections or schedule and task events arrive.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleListPresenter extends BaseSchedulePresenter<IScheduleListView> implements IScheduleListPresenter {
    /**
     * Days added to the start date to get the end of the requested range, so a query covers the
     * start day through the day 60 days later, both sent as yyyy-MM-dd strings.
     */
    public static final int SCHEDULE_VIEW_SPAN_DAY = 60;
    int mRoleType;
    private List<Contact> mContactList;
    /**
     * Set only by updateScheduleCategories, so it stays null until the first selection event, and
     * loadAllSchedules then passes null into both category helpers.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;
    ScheduleViewData mScheduleViewData;
    /**
     * Start of the last range loaded by loadAllSchedules or loadOnlySchedules; null until one of
     * them runs, and every event handler skips its reload while it is null.
     */
    private Date mStartDate;

    public ScheduleListPresenter(ScheduleViewData scheduleViewData) {
        this.mScheduleViewData = scheduleViewData;
    }

    @Override
    public void search(String keyword) {

    }

    @Override
    public void init(int roleType, List<Contact> contacts) {
        this.mRoleType = roleType;
        this.mContactList = contacts;
        // Makes the @Subscribe methods below receive events, and must be paired with the
        // unregister in destroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadAllSchedules(Date startDate) {
        mStartDate = startDate;//记忆日期，用于事件触发的刷新
        Date endDate = DateUtil.addDay(mStartDate, SCHEDULE_VIEW_SPAN_DAY);
        // Contact ids, category type and custom category ids are all derived from the stored
        // contacts and selected categories, so a later category event changes the next query.
        mScheduleViewData.getSchedules(getContactIds(mContactList), getScheduleCategoryType(mContactList, mCategoryVMs),
                getCustomCategoryIds(mCategoryVMs), DateUtil.getChinaDateStr(startDate, "yyyy-MM-dd"), DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd"))
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .compose(RxUtil.<List<ScheduleDetailVM>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain ends in the view's loading-failure state; no
                        // retry is made here.
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> scheduleDetailVMs) {
                        mView.showSchedules(scheduleDetailVMs);
                    }
                });
    }

    /**
     * 加载从所选日期起的日程列表
     *
     * @param startDate 起始日期
     */
    @Override
    public void loadOnlySchedules(Date startDate) {
        mStartDate = startDate;//记忆日期，用于事件触发的刷新
        Date endDate = DateUtil.addDay(mStartDate, SCHEDULE_VIEW_SPAN_DAY);
        // Unlike loadAllSchedules, this query ignores the stored contacts and selected categories:
        // it passes null contacts, a fixed category type of 17 and null custom category ids.
        // Event-driven refreshes still go through loadAllSchedules, so they apply the stored
        // filters from this remembered date.
        mScheduleViewData.getSchedules(getContactIds(null),
                17,
                null, DateUtil.getChinaDateStr(startDate, "yyyy-MM-dd"), DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd"))
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .compose(RxUtil.<List<ScheduleDetailVM>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> scheduleDetailVMs) {
                        mView.showSchedules(scheduleDetailVMs);
                    }
                });
    }

    /**
     * 获取时间段内冲突的日程列表
     */
    @Override
    public void loadConflictSchedules(Date startTime, Date endTime) {
        // Times are sent with minute precision and only for the current user's account. mStartDate
        // is not updated here, so a later event refresh reloads the previous date range and
        // replaces these conflicts in the view through the same showSchedules call.
        mScheduleViewData.getConflictEvents(getCurUserAccountId(), DateUtil.getChinaDateStr(startTime, "yyyy-MM-dd HH:mm"), DateUtil.getChinaDateStr(endTime, "yyyy-MM-dd HH:mm"))
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .compose(RxUtil.<List<ScheduleDetailVM>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> scheduleDetailVMs) {
                        mView.showSchedules(scheduleDetailVMs);
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering stops event-driven reloads once the presenter is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent scheduleSelectCategoryEvent) {
        // Events with a null category list are ignored, so an existing selection is never cleared
        // this way.
        if (scheduleSelectCategoryEvent != null && scheduleSelectCategoryEvent.mScheduleCategoryVMs != null) {
            mCategoryVMs = scheduleSelectCategoryEvent.mScheduleCategoryVMs;
            // Before the first load there is no remembered start date, so the selection is only
            // stored and the first load uses it.
            if (mStartDate != null) {
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent scheduleChangeEvent) {
        // Only create events that pass check for ScheduleActivity and carry a schedule trigger a
        // reload.
        if (scheduleChangeEvent != null
                && scheduleChangeEvent.check(ScheduleActivity.class, null)
                && scheduleChangeEvent.mScheduleDetailVM != null) {
            if (mStartDate != null) {
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent scheduleChangeEvent) {
        // Edit and exit events need only a schedule, with no activity check.
        if (scheduleChangeEvent != null && scheduleChangeEvent.mScheduleDetailVM != null) {
            if (mStartDate != null) {
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null && scheduleChangeEvent.mScheduleDetailVM != null) {
            if (mStartDate != null) {
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited taskExited) {
        // Task events have no payload check; any non-null event reloads once a range has been
        // loaded.
        if (taskExited != null) {
            if (mStartDate != null) {
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted taskDeleted) {
        if (taskDeleted != null) {
            if (mStartDate != null) {
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent handleEvent){
        // Reloads only for handleType 2, and only when a category VM is attached and a range has
        // been loaded; other handle types are ignored here.
        if (handleEvent != null && handleEvent.scheduleCategoryVm != null && mStartDate != null && handleEvent.handleType == 2)
            loadAllSchedules(mStartDate);
    }
}
