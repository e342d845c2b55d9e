/*
 * Shows a list for picking the weekday that starts a calendar week, and reports the choice on the
 * app event bus. initInjector has Bundler fill the launch arguments mEventBusId and mSelectedWeek.
 * onCreate binds mRecyclerView through ButterKnife. setView builds the adapter around the current
 * selection and wires the click handler. A tap posts the chosen day tagged with mEventBusId, then
 * closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCalendarWeekFirstDayAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWeekFirstDay;

import in.workarounds.bundler.Bundler;

public class SelectCalendarWeekFirstDayActivity extends BaseActivityV2 {

    /**
     * Launch arguments; Bundler's parser sets each one only when its key is present in the intent
     * extras, so a missing key leaves the field null.
     */
    String mEventBusId;
    String mSelectedWeek;

    RecyclerView mRecyclerView;

    private SelectCalendarWeekFirstDayAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calendar_week_first_day;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.week_first_day);
        // mRecyclerView must already be bound by ButterKnife at this point, or this call throws
        // NullPointerException.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCalendarWeekFirstDayAdapter(mSelectedWeek);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Week days are sent 1-based
                MDEventBus.getBus().post(new EventSelectCalendarWeekFirstDay(mEventBusId, String.valueOf(position + 1)));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
