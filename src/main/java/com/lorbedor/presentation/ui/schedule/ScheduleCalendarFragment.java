/*
 * Shows a month calendar that marks the days having schedules, with the selected day's schedules
 * listed below it. On the first data load or a month change, updateData records the visible month,
 * updates the host's title and asks the presenter for that month. The presenter answers through
 * showSchedules or showLoadingFail. showSchedules drops replies for a month no longer shown,
 * replaces the per-day map, re-marks the days through the shared event decorator and rebuilds the
 * list for the selected day. Tapping a list item opens a task or schedule detail; with listType 2
 * it instead posts the pick on the event bus and closes the activity.
 */
package com.lorbedor.presentation.ui.schedule;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.decorators.CurrentMonthDayDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.LunarTextDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.MDEventDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.ReminderDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.TodayDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.WeekendsTextDecorator;
import com.lorbedor.presentation.ui.schedule.widget.formatter.ColorWeekDayFormatter;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@RequireBundler
public class ScheduleCalendarFragment extends BaseFragmentV2 implements IScheduleCalendarView, OnDateSelectedListener, OnMonthChangedListener {

    public static final String TAG = "ScheduleCalendarFragment";

    /**
     * One decorator instance is both added to the calendar in initCalendarView and cleared and
     * refilled by updateCalendar, so both work on the same set of marked days.
     */
    private final MDEventDecorator mEventDecorator = new MDEventDecorator();

    @Inject
    IScheduleCalendarPresenter mPresenter;

    @Arg
    int mType = 0;

    @Arg
    ArrayList<Contact> contactList;

    @Arg
    Class clazz;

    @Arg
    String id;

    /**
     * A value of 2 makes item taps return the chosen schedule through the event bus instead of
     * opening its detail screen.
     */
    @Arg
    int listType = 0;


    @BindView(R.id.rv_frag_schedule_calendar)
    RecyclerView rvSchedule;

    @BindView(R.id.rl_frag_calendar_container)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.mcv)
    MaterialCalendarView mMcv;

    private ScheduleListAdapter scheduleListAdapter;

    /**
     * The same list object is handed to ScheduleListAdapter, so it is always cleared and refilled
     * in place and never reassigned.
     */
    private ArrayList<ScheduleDetailVM> scheduleCurrentList = new ArrayList<>();
    /**
     * Maps a day key in yyyy-MM-dd form to that day's schedules, for the currently shown month
     * only. showSchedules replaces it as a whole.
     */
    private HashMap<String, List<ScheduleDetailVM>> data = new HashMap<>();
    /**
     * Maps a month key in yyyy-MM form to that month's day map. addScheduleList fills it, and only
     * updateData(true) empties it.
     */
    private HashMap<String, Map<String, List<ScheduleDetailVM>>> allData = new HashMap<>();

    private int curYear;
    /**
     * Stays -1 until the first updateData, so getCurMonth reports -1 before any month has been
     * loaded.
     */
    private int curMonth = -1;

    /**
     * Set only by setSelected. updateScheduleList formats it into the day key it looks up.
     */
    private Calendar calSelected;

    /**
     * Stores the day, rebuilds the list for it and asks the activity to rebuild its options menu.
     */
    public void setSelected(CalendarDay date) {
        calSelected = date.getCalendar();
        updateScheduleList();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView must run before setListener, because setListener attaches a click
        // listener to the adapter created there.
        initCalendarView();
        initRecyclerView();
        setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_calendar_new;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        // Copies the fragment arguments into the @Arg fields, which bindPresenter then hands to
        // the presenter.
        Bundler.inject(this);
    }


    @Override
    protected IPresenter bindPresenter() {
        // The presenter gets the type, contacts, clazz and id before it is returned for binding.
        mPresenter.init(mType, contactList, clazz, id);
        return mPresenter;
    }

    @Override
    public void initData() {
        updateData(false);
        jumpToToday();
    }

    /**
     * With isClearData true, the month cache is emptied and the flag is forwarded to the
     * presenter. The month and year come from the calendar's visible page and are kept in curMonth
     * and curYear. The presenter echoes them back in showSchedules, where they are used to discard
     * stale replies.
     */
    public void updateData(final boolean isClearData) {
        if (isClearData) {
            allData.clear();
        }
        curMonth = mMcv.getCurrentDate().getMonth();
        curYear = mMcv.getCurrentDate().getYear();
        updateTitle(curMonth, curYear);
        mPresenter.loadMonthSchedules(mMcv.getCurrentDate().getCalendar(), isClearData, curYear, curMonth);
    }

    public void setListener() {
        mMcv.setOnDateChangedListener(this);
        mMcv.setOnMonthChangedListener(this);
        scheduleListAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rejects positions outside the current list, such as -1, which can arrive when a
                // tap races a list change.
                if (position < 0 || position >= scheduleCurrentList.size()) return;
                if (scheduleCurrentList.get(position).getData().isFromTask) {
                    Bundler.newTaskDetailCheckListActivity(scheduleCurrentList.get(position).getData().id).start(getActivity());
                } else {
                    ScheduleDetail scheduleDetail = scheduleCurrentList.get(position).getData();
                    // A private entry shown under the localized "busy" name only produces a toast;
                    // it never opens a detail screen.
                    if (getString(R.string.busy).equals(scheduleDetail.name) && scheduleDetail.isPrivate) {
                        Toastor.showSingletonToast(getActivity(), getString(R.string.schedule_not_visible_when_private));
                    } else {
                        // Sends the picked schedule, together with the clazz and id arguments, to
                        // bus subscribers and then finishes the activity.
                        if (listType == 2) {
                            ScheduleSelectEvent scheduleSelectEvent = new ScheduleSelectEvent();
                            scheduleSelectEvent.mScheduleDetailVM = VMUtil.toVM(scheduleDetail, ScheduleDetailVM.class);
                            scheduleSelectEvent.mClass = clazz;
                            scheduleSelectEvent.mId = id;
                            MDEventBus.getBus().post(scheduleSelectEvent);
                            getActivity().finish();
                        } else
                            Bundler.scheduleDetailActivity()
                                    .recurTime(scheduleCurrentList.get(position).getData().recurringTime)
                                    .scheduleDetailVM(VMUtil.toVM(scheduleDetail, ScheduleDetailVM.class))
                                    .start(getActivity());
                    }
                }
            }
        });
    }

    private void initCalendarView() {
        // A Handler created here uses the main looper, so the calendar setup runs on a later pass
        // of the main thread rather than inline in onViewCreated.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mMcv.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
                mMcv.setSelectedDate(Calendar.getInstance().getTime());

                mMcv.setTopbarVisible(false);

                mMcv.setSelectionColor(res().getColor(R.color.calendar_day_select_bg));
                mMcv.setDateTextAppearance(R.style.DateTextAppearance);
                mMcv.setWeekDayTextAppearance(R.style.WeekHeaderTextAppearance);
                mMcv.setWeekDayFormatter(new ColorWeekDayFormatter(getResources().getStringArray(R.array.week_day),
                        res().getColor(R.color.calendar_header_normal_text),
                        res().getColor(R.color.calendar_header_holiday_text)));
                mMcv.setWeekDayHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                mMcv.setCalendarPadding(padding, padding);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Tiles are one seventh of the screen width in portrait and of the height in
                    // landscape. For example, a 1080 px width gives 1080 / 7 = 154 px tiles after
                    // integer division.
                    mMcv.setTileHeight(getResources().getDisplayMetrics().widthPixels / 7);
                } else {
                    mMcv.setTileHeight(getResources().getDisplayMetrics().heightPixels / 7);
                }
                mMcv.setWeekDayBottomLineColor(res().getColor(R.color.calendar_weekday_line));

                // mEventDecorator is the shared instance that updateCalendar refills after each
                // load.
                mMcv.addDecorators(new LunarTextDecorator(res().getColor(R.color.calendar_day_normal_month_bottom_text), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics())),
                        new ReminderDecorator(res().getColor(R.color.calendar_reminder), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())),
                        new CurrentMonthDayDecorator(res().getColor(R.color.calendar_day_current_month_text), res().getColor(R.color.calendar_day_current_month_bottom_text)),
                        new WeekendsTextDecorator(res().getColor(R.color.calendar_day_holiday_text), 0),
                        mEventDecorator,
                        new TodayDecorator(res().getColor(R.color.calendar_day_today_bg), res().getColor(R.color.calendar_day_today_text), res().getColor(R.color.calendar_day_today_bottom_text)));
            }
        });
    }

    public void jumpToToday() {
        // Returns early when the calendar view is not bound, either before binding or after unbind
        // has cleared the field.
        if (mMcv == null) return;
        CalendarDay calendarDay = CalendarDay.today();
        mMcv.setCurrentDate(calendarDay);
        mMcv.setSelectedDate(calendarDay);
        setSelected(calendarDay);
    }

    public Calendar getCalSelected() {
        return calSelected;
    }

    private void initRecyclerView() {
        rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSchedule.setItemAnimator(new DefaultItemAnimator());
        scheduleListAdapter = new ScheduleListAdapter(getActivity(), scheduleCurrentList, false);
        rvSchedule.setAdapter(scheduleListAdapter);
        // Posting delays setting the edge glow colour until the RecyclerView's queued work runs on
        // the UI thread.
        rvSchedule.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(rvSchedule, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });
    }

    private void addScheduleList(String yearMonth, Map<String, List<ScheduleDetailVM>> monthDataList) {
        allData.put(yearMonth, monthDataList);
    }

    private void updateScheduleList() {
        if (scheduleListAdapter == null) return;
        // Clearing and refilling in place keeps the adapter's reference valid;
        // notifyDataSetChanged then redraws the list.
        scheduleCurrentList.clear();
        //获取元数据
        List<ScheduleDetailVM> monthData = data.get(DateUtil.getStr(calSelected.getTime(), "yyyy-MM-dd"));
        // A day with no entry in data gives an empty list, so the view shows no rows instead of
        // failing.
        List<ScheduleDetailVM> dayData = monthData == null ? new ArrayList<ScheduleDetailVM>() : monthData;

        scheduleCurrentList.addAll(dayData);
        scheduleListAdapter.notifyDataSetChanged();
    }

    private void updateCalendar() {
        // Rebuilds the marks from scratch: each day key of data is parsed back into a CalendarDay
        // and added, so days from the previous month do not stay marked.
        mEventDecorator.clearAll();
        Iterator iterator = data.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            CalendarDay calendarDay = CalendarDay.from(DateUtil.getDate(key, "yyyy-MM-dd"));
            mEventDecorator.addDate(calendarDay);
        }

        // Redraws the calendar with the new marks, then refreshes the list, because the selected
        // day's entries may have changed.
        mMcv.invalidateDecorators();
        updateScheduleList();
    }

    @Override
    public void showSchedules(Map<String, List<ScheduleDetailVM>> scheduleDateMap, int year, int month) {
        // Drops replies for a month the user has already left. For example, if month m was
        // requested and the user pages to m+1 before the reply arrives, the month no longer
        // matches and the reply is ignored.
        if (year != mMcv.getCurrentDate().getYear() || month != mMcv.getCurrentDate().getMonth()) {
            return;
        }
        // The cache key comes from the visible page in yyyy-MM form, which the check above has
        // just matched.
        addScheduleList(DateUtil.getStr(mMcv.getCurrentDate().getCalendar().getTime(), "yyyy-MM"), scheduleDateMap);
        data.clear();
        data.putAll(scheduleDateMap);
        updateCalendar();
    }

    @Override
    public void showLoadingFail(final boolean isClearData) {
        // Any exception while building or showing the snackbar is printed and swallowed, so a
        // failed-load notice cannot crash the fragment.
        try {
            Snackbar.make(mRelativeLayout, getString(R.string.schedule_data_loaded_failed_retry), Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry repeats the failed request with the same isClearData flag.
                            updateData(isClearData);
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class getHostClass() {
        return getActivity().getClass();
    }

    @Override
    public void updateTitle(int month, int year) {
        // The title reaches only a host activity that implements IScheduleTitleView; any other
        // host ignores it.
        if (getActivity() instanceof IScheduleTitleView) {
            ((IScheduleTitleView) getActivity()).updateTitle(month, year);
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Decorators are redrawn on every selection change. A deselect event leaves calSelected
        // and the list unchanged.
        widget.invalidateDecorators();
        if (selected) setSelected(date);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Paging to a new month loads it without clearing the month cache.
        updateData(false);

    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurYear() {
        return curYear;
    }


}
