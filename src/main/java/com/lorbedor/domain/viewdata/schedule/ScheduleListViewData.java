/*
 * Turns schedule data from the repository into list items for a schedule screen. Date-grouped
 * schedules flow through getScheduleList, which may cache the raw groups as JSON in preferences.
 * They then pass through ScheduleDateListToVMFunc, which flattens each group into detail items
 * with a date heading, weekday marker and time string. getCachedScheduleListData runs the same
 * conversion over that cached JSON. Unconfirmed events get one header item followed by their
 * entries, and an empty fetch can yield a placeholder item for creating a schedule today.
 */
package com.lorbedor.domain.viewdata.schedule;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.R;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The list item type is shared by header, detail and create-today items, which is why the mapped
 * lists mix them.
 */
public class ScheduleListViewData extends BaseViewData<IScheduleListItem> {
    private final IScheduleRepository mScheduleRepository;
    private final IResUtil mResUtil;
    /**
     * Holds the JSON cache that getScheduleList writes and getCachedScheduleListData reads back.
     */
    private final IPreferenceManager mPreferenceManager;

    public ScheduleListViewData(IScheduleRepository scheduleRepository, IResUtil resUtil, IPreferenceManager preferenceManager) {
        this.mScheduleRepository = scheduleRepository;
        this.mResUtil = resUtil;
        this.mPreferenceManager = preferenceManager;
    }

    /**
     * Returns the raw date groups with no view-model conversion and no caching.
     */
    public Observable<List<ScheduleDateList>> getScheduleDateList(List<String> contactIds, int scheduleCategory, String categoryIds, String startDate, String endDate) {
        // An empty category filter is sent to the repository as null rather than as an empty
        // string.
        if ("".equals(categoryIds)) {
            categoryIds = null;
        }
        return mScheduleRepository.getSchedulesWithDateGroup(contactIds, scheduleCategory, categoryIds, startDate, endDate);
    }

    /**
     * Marks every entry as unconfirmed and puts one localized header in front. A null or empty
     * result gives an empty list with no header.
     */
    public Observable<List<IScheduleListItem>> getUnConfirmedScheduleList() {
        // The two fixed arguments are passed as given, and the repository decides what they
        // select.
        return mScheduleRepository.getUnconfirmedEvents(-1, 20)
                .compose(VMUtil.toVMList(ScheduleDetailVM.class))
                .map(new Func1<List<ScheduleDetailVM>, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(List<ScheduleDetailVM> scheduleDetailVMS) {
                        List<IScheduleListItem> vms = new ArrayList<>();
                        if (scheduleDetailVMS != null && scheduleDetailVMS.size() > 0) {
                            for (ScheduleDetailVM scheduleDetailVM : scheduleDetailVMS) {
                                scheduleDetailVM.setUnconfirmed(true);
                            }
                            ScheduleListHeaderVM headerVM = new ScheduleListHeaderVM();
                            headerVM.setLabel(mResUtil.getString(R.string.schedule_member_header_status_unconfirmed));
                            vms.add(headerVM);
                            vms.addAll(scheduleDetailVMS);
                        }
                        return vms;
                    }
                });
    }

    public Observable<ScheduleDateListVM> getCachedScheduleListData(final String dateOfLastWeek, String preferenceKey) {
        // Reads the groups that getScheduleList saved, so the caller must pass the same preference
        // key that was used there.
        List<ScheduleDateList> cachedList = mPreferenceManager.uGetJsonList(preferenceKey, ScheduleDateList.class);
        if (!CollectionUtil.isEmpty(cachedList)) {
            // Cached data is always converted with the create-today placeholder allowed, because
            // only calls with containTodayIfNoData set to true write the cache.
            return Observable.just(cachedList).map(new ScheduleDateListToVMFunc(true, dateOfLastWeek));
        } else {
            // With nothing cached, the Observable emits a single null, so subscribers must handle
            // a null view model.
            return Observable.just(null);
        }
    }

    /**
     * One flag, containTodayIfNoData, decides both whether the fetched groups are cached and
     * whether the conversion may add the create-today placeholder.
     */
    public Observable<ScheduleDateListVM> getScheduleList(List<String> mainCharge, int currentType, String filterOption, final String startDate, String endDate, final boolean containTodayIfNoData, final String dateOfLastWeek, final String preferenceKey) {
        // As in getScheduleDateList, an empty filter is sent as null.
        if (filterOption != null && "".equals(filterOption)) {
            filterOption = null;
        }
        return mScheduleRepository.getSchedulesWithDateGroup(mainCharge, currentType, filterOption, startDate, endDate)
                .doOnNext(new Action1<List<ScheduleDateList>>() {
                    @Override
                    public void call(List<ScheduleDateList> scheduleDateLists) {
                        if (containTodayIfNoData) {
                            // The cache keeps the raw groups as JSON, not the view models, so
                            // every read rebuilds the items. Each emission overwrites the previous
                            // entry under this key.
                            mPreferenceManager.uPutJson(preferenceKey, new Gson().toJson(scheduleDateLists));
                        }
                    }
                })
                .map(new ScheduleDateListToVMFunc(containTodayIfNoData, dateOfLastWeek));
    }

    /**
     * Flattens the date groups into one item list in which the first item of each group carries
     * that day's date label.
     */
    private class ScheduleDateListToVMFunc implements Func1<List<ScheduleDateList>, ScheduleDateListVM> {
        private boolean containsToday;
        private String dateOfLastWeek;
        public ScheduleDateListToVMFunc(boolean containsToday, String dateOfLastWeek) {
            this.containsToday = containsToday;
            this.dateOfLastWeek = dateOfLastWeek;
        }

        @Override
        public ScheduleDateListVM call(List<ScheduleDateList> scheduleDateLists) {
            ScheduleDateListVM vm = new ScheduleDateListVM();
            List<IScheduleListItem> list = new ArrayList<>();
            // The list is attached before it is filled, so even an empty result yields a non-null
            // list.
            vm.list = list;
            if (scheduleDateLists != null && scheduleDateLists.size() > 0) {
                // Only the first group's date is checked. If it is not today and the placeholder
                // is allowed, a create-today item goes first; for example, groups starting
                // tomorrow give the create-today item followed by tomorrow's items.
                if (!DateUtil.isToday(DateUtil.getDate(scheduleDateLists.get(0).date, "yyyy-MM-dd HH:mm"))
                        && containsToday) {
                    list.add(getTodayCreateVM());
                }
                DateUtil.getYear(new Date());
                String lastWeekDate = dateOfLastWeek;
                for (int i = 0; i < scheduleDateLists.size(); i++) {
                    if (scheduleDateLists.get(i).schedules != null) {
                        List<ScheduleDetailVM> itemVmList = VMUtil.toVMList(scheduleDateLists.get(i).schedules, ScheduleDetailVM.class);
                        // A group whose schedule list is empty adds no items, but its date still
                        // updates lastWeekDate further down.
                        if (itemVmList.size() > 0) {
                            Date data = DateUtil.getDate(scheduleDateLists.get(i).date, "yyyy-MM-dd HH:mm");
                            if (lastWeekDate != null) {
                                DateUtil.isSameWeek(DateUtil.getDate(lastWeekDate, "yyyy-MM-dd HH:mm"), data);
                            }
                            // Only the group's first item shows the date, so one date heading
                            // appears per day.
                            itemVmList.get(0).setShowDate(true);
                            // The marker is -1 for today and -2 for tomorrow, meaning today plus
                            // one day. Every other day gets the value from DateUtil.getDayOfWeek.
                            if (DateUtil.isToday(data)) {
                                itemVmList.get(0).setDayOfWeek(-1);
                            } else if (DateUtil.compareDay(data, DateUtil.addDay(new Date(), 1)) == 0) {
                                itemVmList.get(0).setDayOfWeek(-2);
                            } else {
                                int d = DateUtil.getDayOfWeek(data);
                                itemVmList.get(0).setDayOfWeek(d);
                            }
                            itemVmList.get(0).setDayStr(DateUtil.getDayStr(data));
                            list.addAll(itemVmList);
                            for (ScheduleDetailVM itemVm : itemVmList) {
                                // Every item in the group, not only the first, gets the month and
                                // year of the day it is listed under.
                                itemVm.setMonth(DateUtil.getMonth(data));
                                itemVm.setYear(DateUtil.getYear(data));
                                if (itemVm.isAllDay()) {
                                    itemVm.setTimeStr(mResUtil.getString(R.string.schedule_allday));
                                } else {
                                    // Times are labelled relative to the listed day, so a
                                    // multi-day event shows a different label under each day it
                                    // appears.
                                    Date start = DateUtil.getDateFromAPI(itemVm.getData().beginDate, "yyyy-MM-dd HH:mm");
                                    Date end = DateUtil.getDateFromAPI(itemVm.getData().endDate, "yyyy-MM-dd HH:mm");
                                    if (DateUtil.compareDay(start, data) == 0 && DateUtil.compareDay(end, data) == 0) {
                                        // Both ends fall on this day. Characters 11 to 15 of the
                                        // "yyyy-MM-dd HH:mm" string are the HH:mm part, giving a
                                        // label such as "09:00 - 10:30".
                                        itemVm.setTimeStr(DateUtil.getStr(start, "yyyy-MM-dd HH:mm").substring(11, 16) + " - " + DateUtil.getStr(end, "yyyy-MM-dd HH:mm").substring(11, 16));
                                    } else if (DateUtil.compareDay(start, data) == 0 && DateUtil.compareDay(end, data) != 0) {
                                        // The event starts on this day but ends later, so only the
                                        // start time fills the begin template.
                                        itemVm.setTimeStr(String.format(mResUtil.getString(R.string.schedule_date_begin), DateUtil.getStr(start, "yyyy-MM-dd HH:mm").substring(11, 16)));
                                    } else if (DateUtil.compareDay(start, data) != 0 && DateUtil.compareDay(end, data) == 0) {
                                        // The event ends on this day but started earlier, so only
                                        // the end time fills the end template.
                                        itemVm.setTimeStr(String.format(mResUtil.getString(R.string.schedule_date_end), DateUtil.getStr(end, "yyyy-MM-dd HH:mm").substring(11, 16)));
                                    } else {
                                        // The event starts before this day and ends after it, so
                                        // the day is shown as all day.
                                        itemVm.setTimeStr(mResUtil.getString(R.string.schedule_allday));
                                    }

                                }
                            }
                        }
                    }
                    // Runs for every group, including those with no schedules, so after the loop
                    // this holds the last group's date string.
                    lastWeekDate = scheduleDateLists.get(i).date;
                }
                // getScheduleList's dateOfLastWeek argument seeds lastWeekDate, and the last
                // group's date is handed back here.
                vm.dateOfLastWeek = lastWeekDate;
            } else {
                // A null or empty fetch shows only the create-today item, and only when the
                // placeholder is allowed.
                if (containsToday) {
                    list.add(getTodayCreateVM());
                }
            }
            return vm;
        }
    }

    /**
     * Passes the search terms to the repository and returns the results without converting them to
     * view models.
     */
    public Observable<ArrayList<ScheduleDetail>> searchSchedule(String beginDate, String endDate, String keyword) {
        return mScheduleRepository.searchSchedule(beginDate, endDate, keyword);
    }

    /**
     * Builds the placeholder from today's day string, month and year, with showDate set so it
     * renders with a date heading like the first item of a group.
     */
    public ScheduleToCreateVM getTodayCreateVM() {
        ScheduleToCreateVM todayCreateVM = new ScheduleToCreateVM();
        Date today = new Date();
        todayCreateVM.setDayStr(DateUtil.getDayStr(today));
        todayCreateVM.setMonth(DateUtil.getMonth(today));
        todayCreateVM.setYear(DateUtil.getYear(today));
        todayCreateVM.setShowDate(true);
        return todayCreateVM;
    }

    /**
     * Builds a label for the week that contains date. If the week lies in curYear and does not
     * cross into another year, it shows month and day for the start and day for the end, adding
     * the end month when the week spans two months. Otherwise it prints the year on both ends.
     * Calendar months start at zero, hence the +1.
     */
    private String getWeekLabel(Date date, int curYear) {
        Calendar firstDayOfWeek = DateUtil.getFirstDayOfWeek(date);
        if (firstDayOfWeek != null) {
            String weekStr;
            Calendar lastDayOfWeek = DateUtil.getLastDayOfWeek(firstDayOfWeek);
            if (curYear == firstDayOfWeek.get(Calendar.YEAR)
                    && firstDayOfWeek.get(Calendar.YEAR) == lastDayOfWeek.get(Calendar.YEAR)) {
                if (firstDayOfWeek.get(Calendar.MONTH) != lastDayOfWeek.get(Calendar.MONTH)) {//月份不同
                    weekStr = String.format(mResUtil.getString(R.string.schedule_week_view_label_with_month),
                            firstDayOfWeek.get(Calendar.MONTH) + 1,
                            firstDayOfWeek.get(Calendar.DAY_OF_MONTH),
                            lastDayOfWeek.get(Calendar.MONTH) + 1,
                            lastDayOfWeek.get(Calendar.DAY_OF_MONTH));
                } else {
                    weekStr = String.format(mResUtil.getString(R.string.schedule_week_view_label),
                            firstDayOfWeek.get(Calendar.MONTH) + 1,
                            firstDayOfWeek.get(Calendar.DAY_OF_MONTH),
                            lastDayOfWeek.get(Calendar.DAY_OF_MONTH));
                }
            } else {//跨年
                weekStr = String.format(mResUtil.getString(R.string.schedule_week_view_label_with_year),
                        firstDayOfWeek.get(Calendar.YEAR),
                        firstDayOfWeek.get(Calendar.MONTH) + 1,
                        firstDayOfWeek.get(Calendar.DAY_OF_MONTH),
                        lastDayOfWeek.get(Calendar.YEAR),
                        lastDayOfWeek.get(Calendar.MONTH) + 1,
                        lastDayOfWeek.get(Calendar.DAY_OF_MONTH));

            }
            return weekStr;
        }
        // Returns an empty string when DateUtil finds no first day of the week.
        return "";
    }
}
