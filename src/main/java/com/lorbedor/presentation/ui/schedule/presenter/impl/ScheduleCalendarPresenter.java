/*
 * Loads one month of schedules for the calendar screen and reloads that month when event-bus
 * notifications report changes. init registers the presenter on the bus and destroy unregisters
 * it, so the two calls must bracket the presenter's life. loadMonthSchedules remembers the
 * calendar, year and month it was last asked for, and every subscriber reuses those fields, so
 * nothing reloads until a first load has set mCalendar. The contact and category filters for each
 * request come from the base class, using mContactList from init and mCategoryVMs from the
 * category selection event.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectColleagueEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func1;

public class ScheduleCalendarPresenter extends BaseSchedulePresenter<IScheduleCalendarView> implements IScheduleCalendarPresenter {

    private ScheduleListViewData mScheduleViewData;
    /**
     * Holds the last calendar passed to loadMonthSchedules. It is null until the first load, and
     * every event handler checks it before reloading.
     */
    private Calendar mCalendar;
    int mType;
    private List<Contact> mContactList;
    /**
     * Holds the category list from the latest ScheduleSelectCategoryEvent and is null until one
     * arrives; it is passed into each load's category arguments.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;
    private ScheduleSelectColleagueEvent mScheduleSelectColleagueEvent;
    private Class mClass;
    private String mId;
    private int mYear;
    private int mMonth;

    public ScheduleCalendarPresenter(ScheduleListViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int type, List<Contact> contactList, Class clazz, String id) {
        mType = type;
        mContactList = contactList;
        mClass = clazz;
        mId = id;
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadMonthSchedules(Calendar calendar, final boolean clear, final int year, final int month) {
        // The fields are saved even when no user is signed in, so a later event retries the same
        // month.
        mCalendar = calendar;
        mYear = year;
        mMonth = month;
        if (!getCurUser().isNull()) {
            // Works on a copy, so moving the day to the 1st does not shift the caller's calendar
            // or mCalendar, which is the same object. For a calendar on the 17th, startTime is the
            // 1st of that month and endTime is the month's last day, both formatted as yyyy-MM-dd.
            calendar = (Calendar) calendar.clone();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String startTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
            String endTime = DateUtil.getStr(DateUtil.getLastDayOfThisMonth(calendar.getTime()), "yyyy-MM-dd");

            // The map step turns the per-day response into a day-keyed map. The result is then
            // composed with the destroy binding, RxUtil's schedulers and the view's loading
            // display, in that order.
            mScheduleViewData.getScheduleDateList(getContactIds(mContactList), getScheduleCategoryType(mContactList, mCategoryVMs),
                    getCustomCategoryIds(mCategoryVMs), startTime, endTime)
                    .map(new Func1<List<ScheduleDateList>, Map<String, List<ScheduleDetailVM>>>() {
                        @Override
                        public Map<String, List<ScheduleDetailVM>> call(List<ScheduleDateList> scheduleDateLists) {
                            // Keys are the yyyy-MM-dd days, already those of the device's zone
                            // (the zone the request names); if two entries share a date, the later
                            // one replaces the earlier. An empty or null response gives an empty
                            // map, still passed to the view.
                            Map<String, List<ScheduleDetailVM>> calendarMap = new HashMap<>();
                            if (scheduleDateLists != null && scheduleDateLists.size() > 0) {
                                for (ScheduleDateList scheduleDateList : scheduleDateLists) {
                                    calendarMap.put(scheduleDateList.date.substring(0, 10),
                                            VMUtil.toVMList(scheduleDateList.schedules, ScheduleDetailVM.class));
                                }
                            }
                            return calendarMap;
                        }
                    })
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<Map<String, List<ScheduleDetailVM>>>() {
                        @Override
                        public void onError(Throwable e) {
                            // The clear flag reaches the view only on failure; every event-driven
                            // reload passes true.
                            mView.showLoadingFail(clear);
                        }

                        @Override
                        public void onNext(Map<String, List<ScheduleDetailVM>> scheduleMap) {
                            // Reads the year and month parameters rather than the fields, so a
                            // newer load started before this result arrives does not change which
                            // month is reported.
                            mView.showSchedules(scheduleMap, year, month);
                        }
                    });
        }
    }

    @Override
    public void destroy() {
        // The base teardown runs first, and then unregistering stops any later event from starting
        // a load.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        // A null category list is ignored and keeps the previous filter; otherwise the current
        // month reloads with the new categories.
        if (event != null && event.mScheduleCategoryVMs != null) {
            mCategoryVMs = event.mScheduleCategoryVMs;
            if (mCalendar != null) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent scheduleChangeEvent) {
        // Create, accept and refuse events are filtered by check against the view's host class,
        // while edit, exit and task events reload whatever their origin.
        if (scheduleChangeEvent != null && scheduleChangeEvent.check(mView.getHostClass(), null)) {
            // A create event that carries no schedule detail does not trigger a reload.
            if (scheduleChangeEvent.mScheduleDetailVM != null && mCalendar != null) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null) {
            // Edit and exit events also need a schedule detail before they reload.
            if (scheduleChangeEvent.mScheduleDetailVM != null && mCalendar != null) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null) {
            if (scheduleChangeEvent.mScheduleDetailVM != null && mCalendar != null) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited taskExited) {
        // Task exit and deletion carry no payload that is checked; any non-null event reloads the
        // shown month.
        if (taskExited != null && mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted taskDeleted) {
        if (taskDeleted != null && mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleAcceptEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null && scheduleChangeEvent.check(mView.getHostClass(), null)) {
            if (mCalendar != null) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleRefuseEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null && scheduleChangeEvent.check(mView.getHostClass(), null)) {
            if (mCalendar != null) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }

    /**
     * 订阅日历分组的创建/编辑/删除事件，仅在删除时重新加载
     */
    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent handleEvent) {
        // ScheduleCategoryEditPresenter posts handleType 0 after a create and 1 after an edit, so
        // neither of those reloads here. An event without a category view model is ignored as
        // well.
        if (handleEvent != null && handleEvent.scheduleCategoryVm != null) {
            if (mCalendar != null && handleEvent.handleType == 2) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }
}
