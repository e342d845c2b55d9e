/*
 * Lets the user configure a worksheet time-range field. The user picks date or date-time with a
 * radio pair, opens a separate activity to pick the default range, and turns the duration display
 * on or off. The template control passed in the arguments is the shared state: the radio listener
 * writes mType, the switch writes mEnumDefault2, and the activity result writes mEnumDefault and
 * mDefault. setPreviewValue and setDefaultValue read that state back into the preview texts. mType
 * is written as 17 when the date radio is checked and as 18 otherwise. It picks both the preview
 * wording and the date pattern used for a chosen range.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Type;
import java.util.Calendar;

import rx.functions.Action1;

@RequireBundler
public class WorksheetTimeRangeFiledFragment extends BaseFiledFragment {

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector; every method below
     * reads or writes mTemplateControl and assumes it is non-null.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.tv_time1)
    DrawableBoundsTextView mTvTime1;

    @BindView(R.id.tv_time2)
    DrawableBoundsTextView mTvTime2;

    @BindView(R.id.rb_date)
    DrawableBoundsRadioButton mRbDate;

    @BindView(R.id.rb_datetime)
    DrawableBoundsRadioButton mRbDatetime;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.tv_selected)
    TextView mTvSelected;

    @BindView(R.id.ll_default)
    RelativeLayout mLlDefault;

    @BindView(R.id.sb_show_duration)
    SwitchButton mSbShowDuration;

    /**
     * Start and end of the chosen range. They are filled either from the default-picker result or
     * by parsing mDefault, and are passed back to the picker so it opens on the current choice.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Used as the request code for the default-picker activity, so onActivityResult can tell its
     * result apart.
     */
    private final int RESULT_DEFAULT = 0;
    /**
     * Replaced on every preview refresh, so it always starts at the current time.
     */
    private Calendar mCalendar;

    private Gson mGson = new Gson();

    @Override
    protected void initInjector() {
        // Copies the mClass, mId and mTemplateControl arguments into the @Arg fields, using the
        // matching Bundler class below.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_time_range;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // onDestroyView sets mGson to null, so it is created again here for when the same fragment
        // instance gets a new view.
        mGson = new Gson();
        // Guarded because the base view may be absent; the generic value row is hidden since this
        // field shows its own preview.
        if(mLlValue != null) {
            mLlValue.setVisibility(View.GONE);
        }
        // Switching the radio rewrites mType in the shared template control and redraws both
        // preview texts and the default label.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rb_date) {
                    mTemplateControl.mType = 17;
                }else {
                    mTemplateControl.mType = 18;
                }
                setPreviewValue();
            }
        });

        // Tapping the default row opens the default-range picker with the current enum, type and
        // range, so it can show the present choice.
        RxViewUtil.clicks(mLlDefault).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = Bundler
                        .worksheetTimeRangeDefaultActivity(WorksheetTimeRangeFiledFragment.class, null, mTemplateControl.mEnumDefault, mTemplateControl.mType, mStartTime, mEndTime)
                        .intent(getContext());
                startActivityForResult(intent, RESULT_DEFAULT);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Restores the radio from mType. When this changes the checked state, the group listener
        // runs and fills the preview. Any value other than 17 selects date-time.
        if(mTemplateControl.mType == 17) {
            mRbDate.setChecked(true);
        }else {
            mRbDatetime.setChecked(true);
        }
        // Restored before the listener is attached, so setting the initial state does not go
        // through the listener. After that, on maps to 1 and off maps to 0.
        mSbShowDuration.setChecked(mTemplateControl.mEnumDefault2 == 1);
        mSbShowDuration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mEnumDefault2 = isChecked ? 1 : 0;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current state untouched.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == RESULT_DEFAULT) {
                mStartTime = data.getStringExtra("startTime");
                mEndTime = data.getStringExtra("endTime");
                // If the result has no enum extra, the value falls back to 1, which
                // setDefaultValue shows as the not-set text.
                mTemplateControl.mEnumDefault = data.getIntExtra("enumDefault", 1);
                // The pair is stored as a JSON string array. For example, start "a" and end "b"
                // are saved as ["a","b"], and case 5 of setDefaultValue parses it back into
                // mStartTime and mEndTime.
                String[] times = new String[]{mStartTime, mEndTime};
                mTemplateControl.mDefault = mGson.toJson(times);
                // mDefault is written before this call, so case 5 reads the new range rather than
                // the old one.
                setDefaultValue();
            }
        }
    }

    private void setPreviewValue() {
        // For type 18, only prompt texts are shown. Otherwise the first text shows today's date
        // and the second shows tomorrow's.
        mCalendar = Calendar.getInstance();
        if(mTemplateControl.mType == 18) {
            mTvTime1.setText(getString(R.string.select_start_time));
            mTvTime2.setText(getString(R.string.select_end_time));
        }else {
            mTvTime1.setText(getString(R.string.schedule_today) + "\n" + DateUtil.getStr(mCalendar.getTime(), "MM月dd日"));
            // Done after the first text is set, so the calendar moves on one day for the second.
            // Calendar.add rolls the month and year as needed, so the last day of a month is
            // followed by the first of the next.
            mCalendar.add(Calendar.DATE, 1);
            mTvTime2.setText(getString(R.string.schedule_tomorrow) + "\n" + DateUtil.getStr(mCalendar.getTime(), "MM月dd日"));
        }
        // The label's date pattern depends on mType, so it must be redrawn whenever the type
        // changes.
        setDefaultValue();
    }

    private void setDefaultValue() {
        // Maps mEnumDefault to a label string. A value outside 1 to 6 leaves the label as it was.
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                mTvSelected.setText(getString(R.string.not_setting));
                break;
            case 2:
                mTvSelected.setText(getString(R.string.this_week));
                break;
            case 3:
                mTvSelected.setText(getString(R.string.last_seven_week_2));
                break;
            case 4:
                mTvSelected.setText(getString(R.string.this_month));
                break;
            case 5:
                mTvSelected.setText(getString(R.string.designated_time));
                // An empty mDefault keeps the plain designated-time label.
                if(!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                    // Malformed JSON, a null parse result, or an array with fewer than two entries
                    // throws here. The exception is caught, so the label stays at the
                    // designated-time text, while mStartTime may already hold the new first entry.
                    try {
                        Type type = new TypeToken<String[]>(){}.getType();
                        String[] defaultTimes = mGson.fromJson(mTemplateControl.mDefault, type);
                        mStartTime = defaultTimes[0];
                        mEndTime = defaultTimes[1];
                        mTvSelected.setText(DateUtil.getDateStrFromAPI(mStartTime, mTemplateControl.mType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm")
                                + " ~ " + DateUtil.getDateStrFromAPI(mEndTime, mTemplateControl.mType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 6:
                mTvSelected.setText(getString(R.string.current));
                break;
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.time_range);
    }

    @Override
    public String getDefaultFiledValue() {
        // No summary value is shown for this field type.
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the re-creation in setView.
        mGson = null;
    }
}
