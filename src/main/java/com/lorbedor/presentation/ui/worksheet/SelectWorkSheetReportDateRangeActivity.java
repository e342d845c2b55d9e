/*
 * Shows a list of time-range type ids for a WorkSheetReport filter and writes the chosen one back
 * into the shared report object. Most ids take effect at once: the activity posts
 * EventUpdateReportFilterType and closes. Ids 18 and 19 open
 * SelectWorkSheetReportDateRangeValueActivity. That activity answers with
 * EventUpdateReportFilterTypeValue, which this activity receives because it registers on
 * MDEventBus in initInjector and unregisters in onDestroy. Id 20 opens two date pickers in a row,
 * start then end, and stores the result as a "start-end" string. mWorkSheetReport is changed in
 * place, so event receivers see the same object.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetReportDateRangeAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class SelectWorkSheetReportDateRangeActivity extends BaseActivityV2 {

    /**
     * Passed in through the Bundler intent extras and filled by Bundler.inject; setView reads it
     * without a null check.
     */
    @Arg
    WorkSheetReport mWorkSheetReport;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectWorkSheetReportDateRangeAdapter mAdapter;
    /**
     * Row order for the adapter; a click position i maps to the id mTimeRangeIds.get(i).
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registering here lets the @Subscribe method below receive the value chosen in the
        // follow-up activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.time_range_type);
        // Fixed id list in display order; ids 7 and 14 are not offered.
        mTimeRangeIds.add(0);
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        mTimeRangeIds.add(18);
        mTimeRangeIds.add(19);
        mTimeRangeIds.add(20);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current type and value so it can mark the row already chosen.
        mAdapter = new SelectWorkSheetReportDateRangeAdapter(mTimeRangeIds, mWorkSheetReport.rangeType, mWorkSheetReport.rangeValue);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int id = mTimeRangeIds.get(position);
                // the custom range (20) only takes effect once both dates are picked
                if (id != 20) {
                    // Changing to a different type clears the old value, which belonged to the
                    // previous type, and refreshes the adapter's highlight.
                    if (mWorkSheetReport.rangeType != id) {
                        mWorkSheetReport.rangeValue = "";
                        mAdapter.setIdAndValue(id, mWorkSheetReport.rangeValue);
                    }
                    mWorkSheetReport.rangeType = id;
                }
                // These two ids need an extra value. This activity stays open until
                // onEventUpdateReportFilterTypeValue receives it and finishes.
                if ((id == 18) || (id == 19)) {
                    Bundler.selectWorkSheetReportDateRangeValueActivity(mWorkSheetReport).start(SelectWorkSheetReportDateRangeActivity.this);
                } else if (id == 20) {
                    selectCustomData();
                } else {
                    // Plain types carry no value, so any leftover value is cleared before the
                    // event is posted.
                    mWorkSheetReport.rangeValue = "";
                    submitRangeType();
                    finishView();
                }
            }
        });
    }

    /**
     * Lets the user pick a custom start and end date. If rangeValue already holds
     * "yyyy/MM/dd-yyyy/MM/dd", splitting on "-" yields two parts, because the date pattern uses
     * slashes, and these preset the pickers. An empty or one-part value leaves the missing dates
     * at today.
     */
    private void selectCustomData() {
        String startDateRange = "";
        String endDateRange = "";
        if (!TextUtils.isEmpty(mWorkSheetReport.rangeValue)) {
            String[] rangeStrArr = mWorkSheetReport.rangeValue.split("-");
            if (rangeStrArr.length > 0) {
                startDateRange = rangeStrArr[0];
                if (rangeStrArr.length > 1) {
                    endDateRange = rangeStrArr[1];
                }
            }
        }
        final Calendar mStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(startDateRange)) {
            mStartCalendar.setTime(DateUtil.getDate(startDateRange, "yyyy/MM/dd"));
        }
        final Calendar mEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(endDateRange)) {
            mEndCalendar.setTime(DateUtil.getDate(endDateRange, "yyyy/MM/dd"));
        }
        final Calendar mCurrentCalendar = Calendar.getInstance();
        // The end picker opens only from inside the start picker's callback, so the two dates are
        // always chosen in that order.
        DatePickerUtil.datePicker(getSupportFragmentManager(), mStartCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerUtil.datePicker(getSupportFragmentManager(), mEndCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, monthOfYear);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String startDateRange = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String endDateRange = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");

                        // Joining and then splitting on "-" gives back the same two formatted
                        // strings, so startDateRange and endDateRange stay as they were.
                        String mSelectTime = startDateRange + "-" + endDateRange;
                        if (!TextUtils.isEmpty(mSelectTime)) {
                            String[] rangeStrArr = mSelectTime.split("-");
                            if (rangeStrArr.length > 0) {
                                startDateRange = rangeStrArr[0];
                                if (rangeStrArr.length > 1) {
                                    endDateRange = rangeStrArr[1];
                                }
                            }
                        }
                        Calendar startCal = Calendar.getInstance();
                        if (!TextUtils.isEmpty(startDateRange)) {
                            startCal.setTime(DateUtil.getDate(startDateRange, "yyyy/MM/dd"));
                        }
                        Calendar endCal = Calendar.getInstance();
                        if (!TextUtils.isEmpty(endDateRange)) {
                            endCal.setTime(DateUtil.getDate(endDateRange, "yyyy/MM/dd"));
                        }
                        Calendar nowCal = Calendar.getInstance();
                        // Copies the current hour, minute and millisecond onto both dates before
                        // they are formatted again with getChinaDateStr.
                        startCal.set(Calendar.HOUR, nowCal.get(Calendar.HOUR));
                        startCal.set(Calendar.MINUTE, nowCal.get(Calendar.MINUTE));
                        startCal.set(Calendar.MILLISECOND, nowCal.get(Calendar.MILLISECOND));
                        endCal.set(Calendar.HOUR, nowCal.get(Calendar.HOUR));
                        endCal.set(Calendar.MINUTE, nowCal.get(Calendar.MINUTE));
                        endCal.set(Calendar.MILLISECOND, nowCal.get(Calendar.MILLISECOND));
                        startDateRange = DateUtil.getChinaDateStr(startCal.getTime(), "yyyy/MM/dd");
                        endDateRange = DateUtil.getChinaDateStr(endCal.getTime(), "yyyy/MM/dd");
                        mWorkSheetReport.rangeValue = startDateRange + "-" + endDateRange;
                        // Type 20 is set only after both dates are chosen. If either picker is
                        // cleared, onClear does nothing and the report keeps its earlier type and
                        // value.
                        mWorkSheetReport.rangeType = 20;
                        mAdapter.setIdAndValue(20, mWorkSheetReport.rangeValue);
                        submitRangeType();
                        finishView();
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Posts the whole shared report object, so the receiver reads both rangeType and rangeValue
     * from it.
     */
    public void submitRangeType() {
        MDEventBus.getBus().post(new EventUpdateReportFilterType(mWorkSheetReport));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView from the recycler_view id through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Accepts only events for the report with the same id. It copies the chosen value, reposts the
     * type event and closes this screen as well.
     */
    @Subscribe
    public void onEventUpdateReportFilterTypeValue(EventUpdateReportFilterTypeValue eventUpdateReportFilterTypeValue) {
        if (eventUpdateReportFilterTypeValue.mWorkSheetReport != null
                && eventUpdateReportFilterTypeValue.mWorkSheetReport.id.equals(mWorkSheetReport.id)) {
            mWorkSheetReport.rangeValue = eventUpdateReportFilterTypeValue.mWorkSheetReport.rangeValue;
            submitRangeType();
            finishView();
        }
    }

}
