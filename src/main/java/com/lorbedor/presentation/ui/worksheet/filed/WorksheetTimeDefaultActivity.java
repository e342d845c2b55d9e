/*
 * Lets the user pick a default time rule for a worksheet field and hands the choice back to the
 * caller when Back is pressed. Inputs arrive through Bundler.inject in initInjector. initData
 * checks the radio button or shows the stored date that matches mEnumDefault, and setView wires
 * the radio group and the date row. The rule is kept in mEnumDefault (1 none, 2 current, 3 next
 * day, 4 designated), and mDefault holds the designated value. mTaskType picks the labels, the
 * pickers and the display pattern, and the date picker, time picker and showDesignatedTime all
 * share mCalendar.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

public class WorksheetTimeDefaultActivity extends BaseActivityV2 {

    Class mClass;
    String mId;
    /**
     * Starts at 1 (none) when the caller passes no value; initData also treats 0 as none.
     */
    int mEnumDefault = 1;
    /**
     * Holds the designated date/time string in the format DateUtil writes and parses back; set to
     * empty when "none" is chosen.
     */
    String mDefault;
    // 15: date only, 16: date and time
    int mTaskType;

    DrawableBoundsRadioButton mRbNone;
    DrawableBoundsRadioButton mRbCurrent;
    DrawableBoundsRadioButton mRbNextDay;
    RadioGroup mRadioGroup;
    DrawableBoundsTextView mTvValue;
    RelativeLayout mRlDesignatedTime;
    TextView mTvTitle;

    /**
     * Reused across picker callbacks, so the date step's result carries into the time step.
     */
    private Calendar mCalendar;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all state lives in this activity's fields.
        return null;
    }

    @Override
    protected void setView() {
        if (mTaskType == 15) {
            mRbCurrent.setText(R.string.current);
            mRbNextDay.setText(R.string.next_day);
            mTvTitle.setText(R.string.designated_time);
        } else if (mTaskType == 16) {
            mRbCurrent.setText(R.string.current_time);
            mRbNextDay.setText(R.string.hours_24_later);
            mTvTitle.setText(R.string.assign_time);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing a radio option discards the shown designated value and its icon, and
                // resets the title colour to the common style.
                mTvValue.setCompoundDrawables(null, null, null, null);
                mTvValue.setText("");
                mTvTitle.setTextColor(getResources().getColor(R.color.sel_text_common_filter));
                switch (checkedId) {
                    case R.id.rb_current:
                        mEnumDefault = 2;
                        break;
                    case R.id.rb_next_day:
                        mEnumDefault = 3;
                        break;
                    case R.id.rb_none:
                        mEnumDefault = 1;
                        mDefault = "";
                        break;
                }
            }
        });
        // Tapping the designated-time row opens the date picker, which relies on mCalendar having
        // been created in initData.
        RxViewUtil.clicks(mRlDesignatedTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showChooseDateDialog();
                    }
                });
    }

    private void showChooseDateDialog() {
        // Seeds the picker with the previously chosen value if there is one; otherwise mCalendar
        // keeps its current contents.
        if (!TextUtils.isEmpty(mDefault)) {
            mCalendar.setTime(DateUtil.getDateFromAPI(mDefault));
        }
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, day);
                // Time fields are zeroed, so a date-only choice (type 15) is stored at midnight;
                // for type 16 the time picker then overwrites the hour and minute.
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                if (mTaskType == 16) {
                    showChooseTimeDialog();
                } else {
                    showDesignatedTime();
                }
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showChooseTimeDialog() {
        DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {
                mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mCalendar.set(Calendar.MINUTE, minute);
                // Seconds are forced to 0 because only hours and minutes are picked.
                mCalendar.set(Calendar.SECOND, 0);
                showDesignatedTime();
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showDesignatedTime() {
        // clearCheck fires the radio listener with -1, which matches no case but blanks mTvValue
        // and resets the title colour. It must therefore run before the lines below set the
        // designated text, icon and colour.
        mRadioGroup.clearCheck();
        mEnumDefault = 4;
        mDefault = DateUtil.getChinaDateStr(mCalendar.getTime());
        // For type 15 only the date is shown; any other type also shows hours and minutes.
        mTvValue.setText(DateUtil.getStr(mCalendar.getTime(), mTaskType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
        mTvValue.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_choose_svg), null);

        mTvTitle.setTextColor(getResources().getColor(R.color.blue_lorbedor));
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.default_time));
        // Restores the screen from the incoming rule; a value outside 0–4 checks nothing.
        switch (mEnumDefault) {
            case 0:
            case 1:
                mRbNone.setChecked(true);
                break;
            case 2:
                mRbCurrent.setChecked(true);
                break;
            case 3:
                mRbNextDay.setChecked(true);
                break;
            // A designated rule shows the icon and highlighted title even when mDefault is empty,
            // in which case no text appears.
            case 4:
                mTvValue.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_choose_svg), null);
                if (!TextUtils.isEmpty(mDefault)) {
                    mTvValue.setText(DateUtil.getDateStrFromAPI(mDefault,
                            mTaskType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                }
                mTvTitle.setTextColor(getResources().getColor(R.color.blue_lorbedor));
                break;
        }
        mCalendar = Calendar.getInstance(Locale.CHINA);
    }

    @Override
    public void onBackPressed() {
        // The caller reads the result under "enumDefault" and "default", not the m_ keys used to
        // launch this screen. The result is set before super so that it goes out when the activity
        // finishes.
        Intent intent = new Intent();
        intent.putExtra("enumDefault", mEnumDefault);
        intent.putExtra("default", mDefault);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_time_default;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the calendar after the base teardown.
        mCalendar = null;
    }
}
