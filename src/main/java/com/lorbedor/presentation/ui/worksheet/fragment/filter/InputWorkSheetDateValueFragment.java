/*
 * Shows one of three input layouts for a date-valued worksheet filter condition and forwards the
 * user's choices to a container supplied through setContainerView. setView picks the layout from
 * mRuleType and mRangeType: a start/end pair, a day-count text field, or a single custom date.
 * Each tapped field opens a picker chosen by the kind of control in mControl: a time-only picker,
 * a year or year-month wheel, or a date picker that may be followed by a time picker. The result
 * is formatted into the field's TextView and pushed to the container as its text, min or max
 * value. Three Calendar fields hold the value being picked between chained dialogs, and the
 * time-set listeners finish that chain.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.ui.worksheet.widget.DateWheelPickerDialogFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

public class InputWorkSheetDateValueFragment extends BaseFragmentV2 {

    @Arg
    public WorksheetTemplateControl mControl;
    @Arg
    public int mRuleType;
    @Arg
    public int mRangeType;
    @Arg
    boolean mShowBack;

    ImageView mIvBack;
    TextView mBtnConfirm;
    EditText mEtDays;
    LinearLayout mLlDays;
    TextView mTvCustomDate;
    LinearLayout mLlCustomDate;
    TextView mTvStartTime;
    TextView mTvEndTime;
    LinearLayout mLlBetweenLayout;
    LinearLayout mLlRoot;
    RelativeLayout mLlStartTime;
    RelativeLayout mLlEndTime;

    private IAddWorkSheetFilterConditionContainer mContainerView;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment's arguments.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used: every user action goes straight to mContainerView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_date_range_value;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The back arrow appears only when the caller asked for it through mShowBack.
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        // Listeners are wired for every section, including the ones about to be hidden; a GONE
        // section simply cannot be tapped.
        initClick();
        // Rule types 11, 12, 31 and 32 take precedence over mRangeType and show the start/end
        // pair. Otherwise range 10 or 11 shows the day-count field and range 18 shows the single
        // custom date. Any other combination leaves the visibilities as the layout defines them.
        if (mRuleType == 11 || mRuleType == 12 || mRuleType == 31 || mRuleType == 32) {
            mLlBetweenLayout.setVisibility(View.VISIBLE);
            mLlDays.setVisibility(View.GONE);
            mLlCustomDate.setVisibility(View.GONE);
        } else if (mRangeType == 10 || mRangeType == 11) {
            mLlBetweenLayout.setVisibility(View.GONE);
            mLlDays.setVisibility(View.VISIBLE);
            mLlCustomDate.setVisibility(View.GONE);
        } else if (mRangeType == 18) {
            mLlBetweenLayout.setVisibility(View.GONE);
            mLlDays.setVisibility(View.GONE);
            mLlCustomDate.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        // Every handler below dereferences mContainerView, so setContainerView must run before the
        // user can touch these views.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.createFilterAndDismiss();
            }
        });

        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });

        // Each edit pushes the trimmed text to the container, including an empty string when the
        // field is cleared; no numeric check happens here.
        mEtDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContainerView.setTextValue(s.toString().trim());
            }
        });

        RxViewUtil.clicks(mLlCustomDate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A fresh calendar set to now is built on every tap. The picker therefore opens at
                // the current moment, not at the last picked value, and any fields the pickers
                // leave unset keep the current time's values.
                mCustomCalendar = Calendar.getInstance(Locale.CHINA);
                // Dispatch order matters: a time-only control is tested first, then year or
                // year-month controls, and everything else falls through to the date picker.
                if (mControl.isTimeControl()) {
                    boolean showTime = mControl.isTimeControlHourMinSecEnabled();
                    DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mCustomCalendar, true, showTime, customTimeListener, mControl, getActivity(), null, true, true);
                } else if (mControl.isDateTimeControlYearOrYearMonthSelect()) {
                    new DateWheelPickerDialogFragment.Builder(getChildFragmentManager(), getClass(), null).setCurrentSelectCalendar(mCustomCalendar).setControl(mControl)
                            .setDateSetCallBack(new DateWheelPickerDialogFragment.OnDateSetCallBack() {
                                @Override
                                public void onDateSelected(int year, int month, int day) {
                                    mCustomCalendar.set(Calendar.YEAR, year);
                                    mCustomCalendar.set(Calendar.MONTH, month);
                                    mCustomCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    // Stays empty if the control is neither a year nor a
                                    // year-month select; in that case an empty text value is sent.
                                    String dateStr = "";
                                    if (mControl.isDateTimeControlYearSelect()) {
                                        dateStr = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy");
                                    } else if (mControl.isDateTimeControlYearMonthSelect()) {
                                        dateStr = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM");
                                    }
                                    // The container receives exactly the text just written into
                                    // the field, so the displayed value and the reported value
                                    // cannot differ.
                                    mTvCustomDate.setText(dateStr);
                                    mContainerView.setTextValue(mTvCustomDate.getText().toString());
                                    // Every path that sets or clears the custom date also reports
                                    // range 18, the same value that makes setView show this
                                    // section.
                                    mContainerView.setDataRange(18);
                                }

                                @Override
                                public void onClearDate() {
                                    mTvCustomDate.setText("");
                                    mContainerView.setTextValue("");
                                    mContainerView.setDataRange(18);
                                }
                            }).show();
                } else {
                    DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mCustomCalendar, true, new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            mCustomCalendar.set(Calendar.YEAR, year);
                            mCustomCalendar.set(Calendar.MONTH, monthOfYear);
                            mCustomCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            // For rule types other than 17 and 18 on a create-time, update-time or
                            // date-time control, the date is only half of the value. The time
                            // picker opens next, and customDataTimePickListener writes the text.
                            if (!isDateEqOrNe() && (mControl.isCreateTimeControl() || mControl.isUpdateTimeControl() || mControl.isDateTimeControl())) {
                                DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mCustomCalendar,
                                        true, mControl.isCreateTimeControl() || mControl.isUpdateTimeControl(), customDataTimePickListener);
                            } else {
                                // Reached for rules 17 and 18, or for controls without a time
                                // part.
                                if (isDateEqOrNe()) {
                                    mTvCustomDate.setText(DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd"));
                                    mContainerView.setTextValue(mTvCustomDate.getText().toString());
                                } else {
                                    // Date-only controls get a filled-in time: rule 35 snaps to
                                    // 00:00:00 and rule 33 to 23:59:59. Any other rule keeps the
                                    // current time of day from the fresh calendar. For example,
                                    // rule 33 on a picked day gives text ending in 23:59:59.
                                    if (mRuleType == 35) {
                                        suppleTimeStart(mCustomCalendar);
                                    } else if (mRuleType == 33) {
                                        suppleTimeEnd(mCustomCalendar);
                                    }
                                    mTvCustomDate.setText(DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                                    mContainerView.setTextValue(mTvCustomDate.getText().toString());
                                }
                                // On the chained time-picker path, range 18 is reported later by
                                // customDataTimePickListener instead of here.
                                mContainerView.setDataRange(18);
                            }
                        }

                        @Override
                        public void onClear() {
                            mTvCustomDate.setText("");
                            mContainerView.setTextValue("");
                            mContainerView.setDataRange(18);
                        }
                    });
                }
            }
        });

        RxViewUtil.clicks(mLlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // As with the custom date, the start calendar is rebuilt at the current moment on
                // every tap.
                mStartCalendar = Calendar.getInstance(Locale.CHINA);
                if (mControl.isTimeControl()) {
                    boolean showTime = mControl.isTimeControlHourMinSecEnabled();
                    DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mStartCalendar, true, showTime, startTimeListener, mControl, getActivity(), null, true, true);
                } else if (mControl.isDateTimeControlYearOrYearMonthSelect()) {
                    new DateWheelPickerDialogFragment.Builder(getChildFragmentManager(), getClass(), null).setCurrentSelectCalendar(mStartCalendar).setControl(mControl)
                            .setDateSetCallBack(new DateWheelPickerDialogFragment.OnDateSetCallBack() {
                                @Override
                                public void onDateSelected(int year, int month, int day) {
                                    mStartCalendar.set(Calendar.YEAR, year);
                                    mStartCalendar.set(Calendar.MONTH, month);
                                    mStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    String dateStr = "";
                                    if (mControl.isDateTimeControlYearSelect()) {
                                        dateStr = DateUtil.getStr(mStartCalendar.getTime(), "yyyy");
                                    } else if (mControl.isDateTimeControlYearMonthSelect()) {
                                        dateStr = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM");
                                    }
                                    mTvStartTime.setText(dateStr);
                                    // The start field feeds the container's min value; the end
                                    // field below feeds its max value.
                                    mContainerView.setMinValue(mTvStartTime.getText().toString());
                                }

                                @Override
                                public void onClearDate() {
                                    mTvStartTime.setText("");
                                    mContainerView.setMinValue("");
                                }
                            }).show();
                } else {
                    // The end field's current date, or null when that field is empty, is handed to
                    // the picker alongside the start calendar.
                    DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mStartCalendar,
                            getMaxEndCalendarByText(), true, new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            mStartCalendar.set(Calendar.YEAR, year);
                            mStartCalendar.set(Calendar.MONTH, monthOfYear);
                            mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            // Same chaining rule as the custom date: time-bearing controls
                            // continue in minTimePickListener, except for rules 17 and 18.
                            if (!isDateEqOrNe() && (mControl.isCreateTimeControl() || mControl.isUpdateTimeControl() || mControl.isDateTimeControl())) {
                                DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mStartCalendar,
                                        true, mControl.isCreateTimeControl() || mControl.isUpdateTimeControl(), minTimePickListener);
                            } else if (isDateEqOrNe()) {
                                mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd"));
                                mContainerView.setMinValue(mTvStartTime.getText().toString());

                            } else {
                                // A date-only start value is pinned to 00:00:00, so a chosen day
                                // is sent as that day followed by 00:00:00.
                                suppleTimeStart(mStartCalendar);
                                mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                                mContainerView.setMinValue(mTvStartTime.getText().toString());
                            }
                        }

                        @Override
                        public void onClear() {
                            mTvStartTime.setText("");
                            mContainerView.setMinValue("");
                        }
                    });
                }
            }
        });

        RxViewUtil.clicks(mLlEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEndCalendar = Calendar.getInstance(Locale.CHINA);
                if (mControl.isTimeControl()) {
                    boolean showTime = mControl.isTimeControlHourMinSecEnabled();
                    DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mEndCalendar, true, showTime, endTimeListener, mControl, getActivity(), null, true, true);
                } else if (mControl.isDateTimeControlYearOrYearMonthSelect()) {
                    new DateWheelPickerDialogFragment.Builder(getChildFragmentManager(), getClass(), null).setCurrentSelectCalendar(mEndCalendar).setControl(mControl)
                            .setDateSetCallBack(new DateWheelPickerDialogFragment.OnDateSetCallBack() {
                                @Override
                                public void onDateSelected(int year, int month, int day) {
                                    mEndCalendar.set(Calendar.YEAR, year);
                                    mEndCalendar.set(Calendar.MONTH, month);
                                    mEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    String dateStr = "";
                                    if (mControl.isDateTimeControlYearSelect()) {
                                        dateStr = DateUtil.getStr(mEndCalendar.getTime(), "yyyy");
                                    } else if (mControl.isDateTimeControlYearMonthSelect()) {
                                        dateStr = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM");
                                    }
                                    mTvEndTime.setText(dateStr);
                                    mContainerView.setMaxValue(mTvEndTime.getText().toString());
                                }

                                @Override
                                public void onClearDate() {
                                    mTvEndTime.setText("");
                                    mContainerView.setMaxValue("");
                                }
                            }).show();
                } else {
                    // Mirrors the start picker: the start field's date, or null, goes to
                    // endDatePicker together with the end calendar.
                    DatePickerUtil.endDatePicker(getActivity().getSupportFragmentManager(), getMinStartCalendarByText(),
                            mEndCalendar, true, new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            mEndCalendar.set(Calendar.YEAR, year);
                            mEndCalendar.set(Calendar.MONTH, monthOfYear);
                            mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            if (!isDateEqOrNe() && (mControl.isCreateTimeControl() || mControl.isUpdateTimeControl() || mControl.isDateTimeControl())) {
                                DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mEndCalendar,
                                        true, mControl.isCreateTimeControl() || mControl.isUpdateTimeControl(), maxTimePickListener);
                            } else if (isDateEqOrNe()) {
                                mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd"));
                                mContainerView.setMaxValue(mTvEndTime.getText().toString());
                            } else {
                                suppleTimeStart(mEndCalendar);
                                mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                                mContainerView.setMaxValue(mTvEndTime.getText().toString());
                            }
                        }

                        @Override
                        public void onClear() {
                            mTvEndTime.setText("");
                            mContainerView.setMaxValue("");
                        }
                    });
                }
            }
        });
    }

    /**
     * Working calendars for the value being picked. Each one is replaced when its field is tapped
     * and then mutated by the date callback and by a chained time listener. A time listener
     * therefore relies on the matching tap having created its calendar.
     */
    private Calendar mCustomCalendar;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    /**
     * Finishes the date-then-time chain for the custom date. It adds hour, minute and second to
     * the day already set and reports the full yyyy-MM-dd HH:mm:ss text with range 18.
     */
    private DatePickerUtil.OnTimeSetListener customDataTimePickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mCustomCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mCustomCalendar.set(Calendar.MINUTE, minute);
            mCustomCalendar.set(Calendar.SECOND, second);
            mTvCustomDate.setText(DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            mContainerView.setTextValue(mTvCustomDate.getText().toString());
            mContainerView.setDataRange(18);
        }

        @Override
        public void onClear() {

        }
    };
    /**
     * Completes the start value after its date was chosen, sending the combined date and time as
     * the min value.
     */
    private DatePickerUtil.OnTimeSetListener minTimePickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mStartCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mStartCalendar.set(Calendar.MINUTE, minute);
            mStartCalendar.set(Calendar.SECOND, second);
            mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            mContainerView.setMinValue(mTvStartTime.getText().toString());
        }

        @Override
        public void onClear() {

        }
    };
    /**
     * Completes the end value after its date was chosen, sending the combined date and time as the
     * max value.
     */
    private DatePickerUtil.OnTimeSetListener maxTimePickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mEndCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mEndCalendar.set(Calendar.MINUTE, minute);
            mEndCalendar.set(Calendar.SECOND, second);
            mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            mContainerView.setMaxValue(mTvEndTime.getText().toString());
        }

        @Override
        public void onClear() {

        }
    };

    /**
     * Used for time-only controls. Hour and minute are always applied, seconds only when the
     * control enables them, and the format follows the same flag. Example: with seconds disabled,
     * 9, 5, 30 gives "09:05" and the calendar keeps its own seconds; with them enabled it gives
     * "09:05:30".
     */
    private DatePickerUtil.OnTimeSetListener customTimeListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mCustomCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mCustomCalendar.set(Calendar.MINUTE, minute);
            if (mControl.isTimeControlHourMinSecEnabled()) {
                mCustomCalendar.set(Calendar.SECOND, second);
            }
            String format;
            if (mControl.isTimeControlHourMinSecEnabled()) {
                format = "HH:mm:ss";
            } else {
                format = "HH:mm";
            }
            String str = DateUtil.getStr(mCustomCalendar.getTime(), format);
            mTvCustomDate.setText(str);
            mContainerView.setTextValue(mTvCustomDate.getText().toString());
            mContainerView.setDataRange(18);
        }

        // Unlike the date-then-time listeners, clearing here empties the field and still reports
        // range 18.
        @Override
        public void onClear() {
            mTvCustomDate.setText("");
            mContainerView.setTextValue("");
            mContainerView.setDataRange(18);
        }
    };

    /**
     * Same time-only handling as customTimeListener, but writes the start field and the
     * container's min value.
     */
    private DatePickerUtil.OnTimeSetListener startTimeListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mStartCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mStartCalendar.set(Calendar.MINUTE, minute);
            if (mControl.isTimeControlHourMinSecEnabled()) {
                mStartCalendar.set(Calendar.SECOND, second);
            }
            String format;
            if (mControl.isTimeControlHourMinSecEnabled()) {
                format = "HH:mm:ss";
            } else {
                format = "HH:mm";
            }
            String str = DateUtil.getStr(mStartCalendar.getTime(), format);
            mTvStartTime.setText(str);
            mContainerView.setMinValue(mTvStartTime.getText().toString());
        }

        @Override
        public void onClear() {
            mTvStartTime.setText("");
            mContainerView.setMinValue("");
        }
    };

    /**
     * Same time-only handling again, writing the end field and the container's max value.
     */
    private DatePickerUtil.OnTimeSetListener endTimeListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mEndCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mEndCalendar.set(Calendar.MINUTE, minute);
            if (mControl.isTimeControlHourMinSecEnabled()) {
                mEndCalendar.set(Calendar.SECOND, second);
            }
            String format;
            if (mControl.isTimeControlHourMinSecEnabled()) {
                format = "HH:mm:ss";
            } else {
                format = "HH:mm";
            }
            String str = DateUtil.getStr(mEndCalendar.getTime(), format);
            mTvEndTime.setText(str);
            mContainerView.setMaxValue(mTvEndTime.getText().toString());
        }

        @Override
        public void onClear() {
            mTvEndTime.setText("");
            mContainerView.setMaxValue("");
        }
    };

    /**
     * Moves a calendar to 00:00:00 of the same day, leaving year, month and day as they are.
     */
    private void suppleTimeStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
    }

    /**
     * Moves a calendar to 23:59:59 on the same day, the last whole second the yyyy-MM-dd HH:mm:ss
     * text can show.
     */
    private void suppleTimeEnd(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
    }

    /**
     * Rule types 17 and 18 compare by date only: they skip the time picker and get yyyy-MM-dd text
     * in every picker above.
     */
    private boolean isDateEqOrNe() {
        return mRuleType == 17 || mRuleType == 18;
    }

    /**
     * Returns null when the end field is empty; otherwise it parses the field's text with the
     * yyyy-MM-dd pattern into a new calendar.
     */
    private Calendar getMaxEndCalendarByText() {
        Calendar calendar = null;
        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.getDate(mTvEndTime.getText().toString(), "yyyy-MM-dd"));
        }
        return calendar;
    }

    /**
     * Returns null when the start field is empty; otherwise it parses the field's text with the
     * yyyy-MM-dd pattern into a new calendar.
     */
    private Calendar getMinStartCalendarByText() {
        Calendar calendar = null;
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.getDate(mTvStartTime.getText().toString(), "yyyy-MM-dd"));
        }
        return calendar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound right after the base class inflates the layout, and the unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the base class has torn down the view; the unbinder
        // throws if this runs twice for one binding.
        unbinder.unbind();
    }

    /**
     * Must be set before any interaction, since every listener calls into the container without a
     * null check.
     */
    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
