/*
 * Lists fixed day-count values for a report whose range type needs one, and returns the chosen
 * value by event. The adapter is built from the id list and the report's current value. A click
 * writes the value into the shared report and posts EventUpdateReportFilterTypeValue, which the
 * range-type activity matches by report id. This activity does not register on the bus itself.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetReportDateRangeValueAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeValueActivity extends BaseActivityV2 {

    @Arg
    WorkSheetReport mWorkSheetReport;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectWorkSheetReportDateRangeValueAdapter mAdapter;
    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The title comes from the report's rangeType, which the caller set before starting this
        // activity.
        setTitle(WorkSheetReportUtils.getRangeTypeFilterStr(mWorkSheetReport.rangeType));
        // Values in display order; a click at position i stores mTimeRangeValuesIds.get(i).
        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int defaultValue;
        try {
            // An empty or non-numeric rangeValue throws NumberFormatException and falls back to 0,
            // for example after the caller cleared it on a type change.
            defaultValue = Integer.parseInt(mWorkSheetReport.rangeValue);
        } catch (Exception e) {
            e.printStackTrace();
            defaultValue = 0;
        }
        mAdapter = new SelectWorkSheetReportDateRangeValueAdapter(mTimeRangeValuesIds, defaultValue);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the value as a decimal string, for example position 2 gives "30".
                mWorkSheetReport.rangeValue = mTimeRangeValuesIds.get(position).toString();
                finishView();
                submitValue();
            }
        });
    }

    private void submitValue() {
        MDEventBus.getBus().post(new EventUpdateReportFilterTypeValue(mWorkSheetReport));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {
    }

}
