/*
 * Lets the user pick a default time range for a worksheet list and returns the choice to the
 * caller as an activity result. The launch values are injected first, then initData checks the
 * radio button matching mEnumDefault. Where the range is custom, initData also loads the incoming
 * start and end strings into two Calendars. The group listener in setView records the chosen code,
 * shows the start and end rows only for the custom choice, and clears custom times for any preset.
 * Tapping a row opens a date picker, and for task type 18 a time picker follows. Back press checks
 * that a custom range is complete and then sends the code and both strings back.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;

import rx.functions.Action1;

public class WorksheetTimeRangeDefaultActivity extends BaseActivityV2 {
    Class mClass;
    String mId;
    /**
     * Range code sent back to the caller. The listener and initData map 1 to none, 2 to this week,
     * 3 to last seven, 4 to this month, 5 to designated and 6 to current. The initial 1 stays
     * unless injection overrides it.
     */
    int mEnumDefault = 1;
    int mTaskType;
    /**
     * The start and end times are kept as strings in the form written by DateUtil.getChinaDateStr
     * and read by getDateFromAPI. An empty or null string means no value has been chosen.
     */
    String mStartTime;
    String mEndTime;
    DrawableBoundsRadioButton mRbNone;
    DrawableBoundsRadioButton mRbCurrent;
    DrawableBoundsRadioButton mRbThisWeek;
    DrawableBoundsRadioButton mRbLastSevenWeek;
    DrawableBoundsRadioButton mRbThisMonth;
    DrawableBoundsRadioButton mRbDesignated;
    RadioGroup mRadioGroup;
    TextView mTvStartTime;
    RelativeLayout mRlStartTime;
    TextView mTvEndTime;
    RelativeLayout mRlEndTime;

    /**
     * Working calendars, created in initData. The pickers edit them in place, and they keep the
     * last picked value even after resetDesignatedTime clears the strings.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both rows are visible only while the designated button is checked; every other
                // choice hides them.
                mRlEndTime.setVisibility(checkedId == R.id.rb_designated ? View.VISIBLE : View.GONE);
                mRlStartTime.setVisibility(checkedId == R.id.rb_designated ? View.VISIBLE : View.GONE);
                switch (checkedId) {
                    case R.id.rb_none:
                        mEnumDefault = 1;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_current:
                        mEnumDefault = 6;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_this_week:
                        mEnumDefault = 2;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_this_month:
                        mEnumDefault = 4;
                        resetDesignatedTime();
                        break;
                    case R.id.rb_last_seven_week:
                        mEnumDefault = 3;
                        resetDesignatedTime();
                        break;
                    // The labels are refilled from the calendars only when the matching string is
                    // set. After a preset has cleared the strings, switching back to designated
                    // leaves both labels blank until new times are picked.
                    case R.id.rb_designated:
                        mEnumDefault = 5;
                        if (!TextUtils.isEmpty(mStartTime)) {
                            // Task type 17 shows the date only, for example "yyyy-MM-dd". Every
                            // other type also shows hours and minutes.
                            mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                        }
                        if (!TextUtils.isEmpty(mEndTime)) {
                            mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                        }
                        break;
                }
            }
        });
        RxViewUtil.clicks(mRlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showStartDatePickerDialog();
            }
        });
        RxViewUtil.clicks(mRlEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showEndDatePickerDialog();
            }
        });
    }

    /**
     * Any preset choice discards a custom range, so the strings and labels are emptied but the
     * calendars are left as they were.
     */
    private void resetDesignatedTime() {
        mStartTime = "";
        mEndTime = "";
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    private void showStartDatePickerDialog() {
        // Re-reads the stored start string into the calendar so the picker opens on the saved
        // value. With no saved start, it opens on whatever the calendar last held.
        if (!TextUtils.isEmpty(mStartTime)) {
            mStartCalendar.setTime(DateUtil.getDateFromAPI(mStartTime));
        }
        DatePickerUtil.datePicker(getSupportFragmentManager(), mStartCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // A picked day starts at 00:00:00, so a date-only start covers that whole day.
                mStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mStartCalendar.set(Calendar.MINUTE, 0);
                mStartCalendar.set(Calendar.SECOND, 0);
                // Both the end label and mEndTime are cleared, so a new end must be picked before
                // the back-press check passes.
                mEndTime = "";
                mTvEndTime.setText("");
                // For task type 18 the time picker follows, and mStartTime changes only when a
                // time is set there. For other types the date is saved at once.
                if (mTaskType == 18) {
                    showStartTimePickerDialog();
                } else {
                    setStartTimeText();
                }
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showEndDatePickerDialog() {
        // An end cannot be picked before a start exists, because the end picker is given the start
        // calendar along with the end calendar.
        if (TextUtils.isEmpty(mStartTime)) {
            showMsg(R.string.please_select_start_time);
            return;
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            mEndCalendar.setTime(DateUtil.getDateFromAPI(mEndTime));
        }
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), mStartCalendar, mEndCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mEndCalendar.set(Calendar.YEAR, year);
                mEndCalendar.set(Calendar.MONTH, monthOfYear);
                mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // A picked day ends at 23:59:59, so a date-only range includes the whole end day.
                mEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                mEndCalendar.set(Calendar.MINUTE, 59);
                mEndCalendar.set(Calendar.SECOND, 59);
                if (mTaskType == 18) {
                    showEndTimePickerDialog();
                } else {
                    setEndTimeText();
                }


            }

            @Override
            public void onClear() {

            }
        });
    }

    private void setEndTimeText() {
        // The returned string uses the API form, while the label uses the display format chosen by
        // task type.
        mEndTime = DateUtil.getChinaDateStr(mEndCalendar.getTime());
        mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
    }

    private void showEndTimePickerDialog() {
        DatePickerUtil.endTimePicker(getSupportFragmentManager(), mStartCalendar, mEndCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {
                mEndCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mEndCalendar.set(Calendar.MINUTE, minute);
                // The seconds are forced to 59 so the chosen end minute is fully included,
                // mirroring the start time's 0 seconds.
                mEndCalendar.set(Calendar.SECOND, 59);
                setEndTimeText();
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showStartTimePickerDialog() {
        DatePickerUtil.timePicker(getSupportFragmentManager(), mStartCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {
                mStartCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mStartCalendar.set(Calendar.MINUTE, minute);
                mStartCalendar.set(Calendar.SECOND, 0);
                setStartTimeText();
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void setStartTimeText() {
        mStartTime = DateUtil.getChinaDateStr(mStartCalendar.getTime());
        mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter; all its state lives in the activity fields.
        return null;
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.default_time));
        // The calendars must exist before the switch below, because case 5 and the listener read
        // them.
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        // A code outside 1 to 6 checks no button, so the rows stay in whatever state the layout
        // gives them.
        switch (mEnumDefault) {
            case 1:
                mRbNone.setChecked(true);
                break;
            case 2:
                mRbThisWeek.setChecked(true);
                break;
            case 3:
                mRbLastSevenWeek.setChecked(true);
                break;
            case 4:
                mRbThisMonth.setChecked(true);
                break;
            case 5:
                // An incoming custom range is parsed into the calendars here, so the designated
                // branch of the listener can format them and the pickers open on them.
                if (!TextUtils.isEmpty(mStartTime)) {
                    mStartCalendar.setTime(DateUtil.getDateFromAPI(mStartTime));
                }
                if (!TextUtils.isEmpty(mEndTime)) {
                    mEndCalendar.setTime(DateUtil.getDateFromAPI(mEndTime));
                }
                mRbDesignated.setChecked(true);
                break;
            case 6:
                mRbCurrent.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back press acts as the confirm step. For a custom range, leaving is blocked until
        // both ends are set. Picking a new start date clears the end, so that blocks leaving as
        // well.
        if (mEnumDefault == 5) {
            if (TextUtils.isEmpty(mStartTime)) {
                showMsg(getString(R.string.start_time_cannot_be_empty));
                return;
            }
            if (TextUtils.isEmpty(mEndTime)) {
                showMsg(getString(R.string.end_time_cannot_be_empty));
                return;
            }
        }
        Intent intent = new Intent();
        // The extras keys "enumDefault", "startTime" and "endTime" are what the caller must read.
        // For a preset choice the times are whatever resetDesignatedTime or injection left, often
        // empty strings.
        intent.putExtra("enumDefault", mEnumDefault);
        intent.putExtra("startTime", mStartTime);
        intent.putExtra("endTime", mEndTime);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_time_range_default;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The calendars are dropped after the base class finishes its own teardown.
        mStartCalendar = null;
        mEndCalendar = null;
    }
}
