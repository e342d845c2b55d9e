/*
 * A settings screen that edits a string of digit characters, one per list row, with each digit
 * being that row's position plus one. initInjector fills mEventBusId and mWorkDataStr from the
 * intent extras. onCreate binds the views through ButterKnife. setView shows the list or hides it
 * and hands the string to the adapter. The switch shows or hides the list, and row clicks add or
 * remove a digit. When the user presses back, the final string is posted on the event bus, tagged
 * with mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCalendarOnlyShowWorkAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

//不显示周*
public class SelectCalendarOnlyShowWorkActivity extends BaseActivityV2 {

    /**
     * Sent back unchanged with the result so that the receiver can tell which request it answers.
     */
    String mEventBusId;
    /**
     * Selected rows as digit characters. It is empty or null when nothing is selected.
     */
    String mWorkDataStr;

    SwitchButton mSbShowWorkDay;
    RecyclerView mRecyclerView;

    private SelectCalendarOnlyShowWorkAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * An empty selection starts with the switch off and the list hidden. Any other value keeps the
     * switch on, as the layout sets it, and shows the list.
     */
    @Override
    protected void setView() {
        setTitle(R.string.only_show_work_day);
        if (TextUtils.isEmpty(mWorkDataStr)) {
            mSbShowWorkDay.setChecked(false);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the string as it was when the screen opened. Later edits reach the
        // adapter only through the setSelectWeekStr call in the switch listener.
        mAdapter = new SelectCalendarOnlyShowWorkAdapter(mWorkDataStr);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mSbShowWorkDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // A default is filled in only when the switch is turned on with nothing selected,
                // so an existing selection survives toggling. Turning the switch off does not
                // clear the string, because onBackPressed handles that case.
                if(isChecked && TextUtils.isEmpty(mWorkDataStr)) {
                    mWorkDataStr = "67";
                    mAdapter.setSelectWeekStr(mWorkDataStr);
                }
            }
        });

        mAdapter.setOnRecyclerClickListener( new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 2 gives "3". Starting from "67", that click appends to make "673".
                String weekDay = String.valueOf(position + 1);
                try {
                    // The first matching character is cut out. For example, clicking position 5 on
                    // "67" finds "6" at index 0 and leaves "" + "7", which is "7". If the string
                    // is null, contains throws and the catch only prints the trace, so the click
                    // changes nothing.
                    if(mWorkDataStr.contains(weekDay)) {
                        int indexWeek = mWorkDataStr.indexOf(weekDay);
                        mWorkDataStr = mWorkDataStr.substring(0 , indexWeek)  + mWorkDataStr.substring(indexWeek + 1 , mWorkDataStr.length());
                    } else {
                        mWorkDataStr = mWorkDataStr + weekDay;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used, because this screen only edits local state and reports it through
        // the event bus.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calendar_only_show_work;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout from getLayoutId is already set.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The switch off, or seven digits (every row selected), is sent as "" so it reads the same
        // as no selection. Other lengths are sent unchanged.
        if(!mSbShowWorkDay.isChecked() || (!TextUtils.isEmpty(mWorkDataStr) && mWorkDataStr.length() == 7)) {    //选中了所有周 等于没选
            mWorkDataStr = "";
        }
        // The event is posted before super.onBackPressed, so it goes out before the screen is
        // closed.
        MDEventBus.getBus().post(new EventSelectCalendarWorkString(mEventBusId , mWorkDataStr));
        L.d("日历视图：不显示周几" + mWorkDataStr);
        super.onBackPressed();
    }


}
