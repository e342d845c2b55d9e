/*
 * Shows one day of a worksheet calendar view, using the fragment arguments (app id, worksheet,
 * view) and a template read from WeakDataHolder. setView builds the list and sets the selected day
 * to today if no day was set earlier. initData then asks the presenter for the range that
 * loadRecords computes. The presenter answers through loadData or renderAddSuccess, which fill
 * mRecords and call renderSelectDay to filter them to the selected day. Every later change of day,
 * from the arrows, moveCurrentDay or the container, goes through moveToSelectCalendar, which
 * reloads and re-renders; the month subclass widens the range by overriding loadRecords and reuses
 * the static day-range helpers.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarBottomRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Day page of a worksheet calendar view: loads the records whose calendar time falls on the
 * selected day and lists them; the arrows step one day back or forward. The chosen day is
 * reported to the container, which shows it in the tab header.
 */
public class WorkSheetCalendarDayViewFragment extends BaseFragmentV2 implements IWorkSheetCalendarViewView {

    /**
     * Filled by the Dagger component in initInjector and handed to the base class by
     * bindPresenter; its callbacks are the IWorkSheetCalendarViewView methods below.
     */
    @Inject
    IWorkSheetCalendarViewPresenter mPresenter;

    /**
     * Set from the arguments under the keys that WorkSheetCalendarDayViewFragmentBundler writes;
     * mAppId and mAppWorkSheet also form the template lookup key in setView.
     */
    String mAppId;
    AppWorkSheet mAppWorkSheet;
    WorkSheetView mWorkSheetView;
    /**
     * Read in setView and stays null if the lookup throws; getStartControl then returns null and
     * the presenter gets a null template.
     */
    WorksheetTemplateEntity mTemplateEntity;

    TextView mTvDate;
    ImageView mIvLast;
    ImageView mIvNext;
    RecyclerView mRecyclerView;

    WorkSheetCalendarBottomRowAdapter mAdapter;
    WorkSheetCalendarViewContainerFragment mContainerView;
    /**
     * Records of the loaded range; the list shows those that fall on mSelectCalendar.
     */
    ArrayList<WorksheetRecordListEntity> mRecords = new ArrayList<>();
    /**
     * The day in view. If moveToSelectCalendar runs before setView, the day it sets is kept
     * instead of today.
     */
    Calendar mSelectCalendar;
    /**
     * Passed unchanged both to the presenter request and to the record detail screen.
     */
    int mGetType = 1;

    @Override
    protected void initInjector() {
        // Arguments are injected before Dagger runs, so the fields above are set before any
        // presenter exists.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_day_view;
    }

    @Override
    protected void setView() {
        try {
            // If mAppWorkSheet is null or the stored value is not a template, the exception is
            // caught and mTemplateEntity stays null.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View root = getView();
        mTvDate = (TextView) root.findViewById(R.id.tv_date);
        mIvLast = (ImageView) root.findViewById(R.id.iv_last);
        mIvNext = (ImageView) root.findViewById(R.id.iv_next);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built after the template lookup because getStartControl reads mTemplateEntity.
        mAdapter = new WorkSheetCalendarBottomRowAdapter(mWorkSheetView, getStartControl());
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the date header.
                ArrayList<WorksheetRecordListEntity> rows = mAdapter.getDataList();
                // Row i of the data list sits at adapter position i + 1; for three rows, positions
                // 1 to 3 open rows 0 to 2, and position 0 or any position past 3 is ignored.
                if (position < 1 || position > rows.size()) {
                    return;
                }
                openRecord(rows.get(position - 1));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Keeps a day set by moveToSelectCalendar before the view existed.
        if (mSelectCalendar == null) {
            mSelectCalendar = toCalendar(new Date());
        }
        if (mIvLast != null) {
            RxViewUtil.clicks(mIvLast).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Going through java.util.Date lets DateUtil roll month and year, so stepping
                    // back from the first of a month lands on the last day of the previous month.
                    moveToSelectCalendar(toCalendar(DateUtil.reduceDay(toDate(mSelectCalendar), 1)));
                }
            });
        }
        if (mIvNext != null) {
            RxViewUtil.clicks(mIvNext).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    moveToSelectCalendar(toCalendar(DateUtil.addDay(toDate(mSelectCalendar), 1)));
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Depends on setView having set mSelectCalendar; toDate would throw on a null calendar.
        loadRecords();
    }

    /**
     * Asks for the records of the range this page shows: the selected day.
     */
    protected void loadRecords() {
        Date day = toDate(mSelectCalendar);
        // For the selected day this sends "yyyy-MM-dd 00:00" and "yyyy-MM-dd 23:59" of that same
        // date, which is the minute-precision text range the presenter takes.
        loadRecords(DateUtil.getStr(day, "yyyy-MM-dd") + " 00:00", DateUtil.getStr(day, "yyyy-MM-dd") + " 23:59");
    }

    protected void loadRecords(String begin, String end) {
        // Only the view, template and time range vary here; the other literal arguments are fixed
        // for both calendar pages.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", 1, 1, false, mGetType, mAppId,
                mWorkSheetView.viewId, mWorkSheetView, mTemplateEntity, begin, end);
    }

    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> list) {
        // A full load replaces the earlier records; a null list still renders, so the list
        // empties.
        mRecords.clear();
        if (list != null) {
            mRecords.addAll(withTimeConfig(list));
        }
        renderSelectDay(false);
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> newList) {
        if (newList != null) {
            // New records are put in front of the existing ones, with no removal of duplicates.
            mRecords.addAll(0, withTimeConfig(newList));
        }
        renderSelectDay(false);
    }

    @Override
    public void moveCurrentDay() {
        moveToSelectCalendar(toCalendar(new Date()));
    }

    public void moveToSelectCalendar(Calendar calendar) {
        // A null day is ignored and nothing reloads.
        if (calendar == null) {
            return;
        }
        mSelectCalendar = calendar;
        // Before injection or arguments only the day is stored; renderSelectDay then also returns
        // early because there is no adapter yet.
        if (mPresenter != null && mAppWorkSheet != null) {
            loadRecords();
        }
        // Renders at once from the records already held; the reload answers later through loadData
        // and renders again, then with isClick false.
        renderSelectDay(true);
    }

    public Calendar getSelectCalendar() {
        return mSelectCalendar;
    }

    public void setContainerView(WorkSheetCalendarViewContainerFragment containerView) {
        mContainerView = containerView;
    }

    /**
     * Lists the loaded records that fall on the selected day and tells the container.
     */
    protected void renderSelectDay(boolean isClick) {
        // Both are null until setView has run.
        if (mAdapter == null || mSelectCalendar == null) {
            return;
        }
        Date day = toDate(mSelectCalendar);
        if (mTvDate != null) {
            mTvDate.setText(DateUtil.getStr(day, "yyyy-MM-dd"));
        }
        // Besides the filtered rows, the adapter gets the date text, the lunar text and the
        // calendar for its date header at position 0.
        mAdapter.setDataList(getDayRecords(mRecords, day), DateUtil.getStr(day, "yyyy-MM-dd"), mSelectCalendar.getLunar(), mSelectCalendar);
        if (mContainerView != null) {
            // Called on every render, including those after loads, so the container sees each
            // change of day or data.
            mContainerView.onCalendarSelect(mSelectCalendar, isClick);
        }
    }

    /**
     * The records whose calendar time covers the given day: from the begin value's day to the end
     * value's day, or the begin day alone when there is no end.
     */
    static ArrayList<WorksheetRecordListEntity> getDayRecords(ArrayList<WorksheetRecordListEntity> records, Date day) {
        ArrayList<WorksheetRecordListEntity> result = new ArrayList<>();
        // Zero-padded "yyyy-MM-dd" text sorts like the dates it names, so plain string comparison
        // tests the range: a record whose range runs from the 3rd to the 5th matches the 3rd, 4th
        // and 5th and no other day.
        String dayStr = DateUtil.getStr(day, "yyyy-MM-dd");
        for (WorksheetRecordListEntity entity : records) {
            String[] range = getRecordDayRange(entity);
            // Records with no range (no time setting, no controls, or a short or empty begin) are
            // never listed.
            if (range != null && range[0].compareTo(dayStr) <= 0 && range[1].compareTo(dayStr) >= 0) {
                result.add(entity);
            }
        }
        return result;
    }

    /** The records, each placed by the view's first time setting (its begin and end fields) when it has none of its own. */
    private ArrayList<WorksheetRecordListEntity> withTimeConfig(ArrayList<WorksheetRecordListEntity> list) {
        ArrayList<WorkSheetCalendarViewTimeConfig> configs = mWorkSheetView.getCalendarTimeConfigs();
        for (WorksheetRecordListEntity entity : list) {
            // Only entities without a time setting get one, and only the view's first; the
            // entities are changed in place and the same list is returned.
            if (entity.calendarTimeConfig == null && configs != null && !configs.isEmpty()) {
                entity.calendarTimeConfig = configs.get(0);
            }
        }
        return list;
    }

    /**
     * The first and last day ("yyyy-MM-dd") a record covers, or null when its begin is empty.
     */
    static String[] getRecordDayRange(WorksheetRecordListEntity entity) {
        if (entity.calendarTimeConfig == null || entity.mAllControls == null) {
            return null;
        }
        WorksheetTemplateControl begin = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
        // The begin value must have at least 10 characters; its first 10 are taken as the day, so
        // a value that does not start with yyyy-MM-dd gives a range that string comparison places
        // wrongly.
        if (begin == null || TextUtils.isEmpty(begin.value) || begin.value.length() < 10) {
            return null;
        }
        String beginDay = begin.value.substring(0, 10);
        String endDay = beginDay;
        // The end only extends the range when it falls on a later day; an empty, short or earlier
        // end, such as begin on the 5th and end on the 3rd, leaves a one-day range on the begin
        // day.
        if (!TextUtils.isEmpty(entity.calendarTimeConfig.end)) {
            WorksheetTemplateControl end = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.end);
            if (end != null && !TextUtils.isEmpty(end.value) && end.value.length() >= 10 && end.value.substring(0, 10).compareTo(beginDay) > 0) {
                endDay = end.value.substring(0, 10);
            }
        }
        return new String[]{beginDay, endDay};
    }

    /**
     * The adapter accepts a null start control when there is no template or template controls.
     */
    private WorksheetTemplateControl getStartControl() {
        if (mTemplateEntity == null || mTemplateEntity.mControls == null) {
            return null;
        }
        return WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getCalendarConfigFirstStartControlId());
    }

    private void openRecord(WorksheetRecordListEntity entity) {
        // The worksheet id serves as both the sheet and the source id, and the history list class
        // is passed as the caller.
        Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 2).mRowId(entity.mRowId)
                .mSourceId(mAppWorkSheet.workSheetId).isFromHistoryList(true)
                .mClass(WorkSheetRecordHistoryListActivity.class)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .start(getActivity());
    }

    /**
     * Only year, month and day are copied from the device time zone's calendar; the lunar text and
     * schemes are not set here.
     */
    static Calendar toCalendar(Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        // The calendar library counts months from 1.
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    static Date toDate(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight of that day, and the
        // month is set back to the 0-based count java.util.Calendar uses; toDate(toCalendar(d))
        // gives midnight of d's day.
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.getTime();
    }
}
