/*
 * Shows a date wheel dialog docked at the bottom, whose selectable range comes from a worksheet
 * control's advanced settings. The Builder copies the control, its sibling controls, the starting
 * date and a callback into the fragment. setView then turns the control's min and max rules into
 * calendars through parseControlSetting and handleMinOrMaxValue, and applies them to the picker.
 * Each wheel change updates mYear, mMonth and mDay, and checkDataOverRange pulls the choice back
 * inside the range. The confirm and clear buttons report to the callback and close the dialog.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DateWheelPickerDialogFragment extends BaseV4DialogFragment {
    /**
     * Fallback bounds used when a control sets no minimum or maximum. The upper bound is computed
     * once, when the class loads, as the current year plus 1000.
     */
    private static final int Default_min_year = 0;
    private static final int Default_max_year = Calendar.getInstance().get(Calendar.YEAR) + 1000;

    DatePickerView mDatePickerView;
    TextView mTvClear;
    TextView mTvConfirm;

    private FragmentManager mFragmentManager;
    private Class mClass;
    private OnDateSetCallBack mCallBack;
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * The selected date uses a zero-based month, as Calendar.MONTH does, so the picker's one-based
     * month is shifted on the way in and on the way out.
     */
    private int mYear, mMonth, mDay;
    private String mEventBusId;


    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // mControl is dereferenced without a null check, so the Builder must be given a control
        // before the dialog is shown. Year-only controls hide the month wheel.
        if (mControl.isDateTimeControlYearSelect()){
            mDatePickerView.setShowMonth(false);
        }
        mDatePickerView.setRightText(res().getString(R.string.year), res().getString(R.string.month), res().getString(R.string.calendar_day));//设置文本
        mDatePickerView.setYearRange(Default_min_year, Default_max_year);
        // This runs before the listener is registered because checkDataOverRange reads minCalendar
        // and maxCalendar, which stay null until initDateOverRange has run.
        initDateOverRange();
        mDatePickerView.setSelectedDate(mCalendar);
        // These fields are seeded from mCalendar, so confirming without touching the wheels
        // returns the starting date.
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mDatePickerView.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, Date date) {
                mYear = year;
                // The picker reports months as 1 to 12. For example, August arrives as 8 and is
                // stored as 7.
                mMonth = month - 1;
                mDay = day;
                // A false flag means this callback came from the correction in checkDataOverRange.
                // It is skipped once and the flag is rearmed, so the correction does not start
                // another check.
                if(needChangeRange){
                    checkDataOverRange();
                }else {
                    needChangeRange = true;
                }
            }
        });
        initClick();
    }

    /**
     * One-shot guard shared by the listener and checkDataOverRange. It is cleared just before a
     * programmatic reselect and set again on the next callback.
     */
    private boolean needChangeRange = true;

    /**
     * Clamps the stored year, and at the boundary years the month, to minCalendar and maxCalendar;
     * the day is left as chosen. A year outside the range moves to the nearer bound, and a tie
     * goes to the minimum. For a 2020 to 2025 range, 2018 gives distances 2 and 7 and becomes
     * 2020. Inside the range, a single-year range clamps the month on both sides. Otherwise only
     * the first year clamps from below and the last year from above: with a minimum of 2020-03,
     * choosing January 2020 moves the month to March.
     */
    private void checkDataOverRange() {
        boolean needChange = false;
        int minYear = minCalendar.get(Calendar.YEAR);
        int minMonth = minCalendar.get(Calendar.MONTH);
        int maxYear = maxCalendar.get(Calendar.YEAR);
        int maxMonth = maxCalendar.get(Calendar.MONTH);
        if (mYear >= minYear && mYear <= maxYear) {
            if( minYear == maxYear ){
                if ( mMonth < minMonth){
                    mMonth = minMonth;
                    needChange = true;
                }else if( mMonth > maxMonth ){
                    mMonth = maxMonth;
                    needChange = true;
                }
            }else {
                if( mYear == minYear ){
                    if(mMonth < minMonth){
                        mMonth = minMonth;
                        needChange = true;
                    }
                }else if( mYear == maxYear ){
                    if(mMonth > maxMonth){
                        mMonth = maxMonth;
                        needChange = true;
                    }
                }
            }
        } else {
            int minDis = Math.abs(minYear - mYear);
            int maxDis = Math.abs(maxYear - mYear);
            if ( minDis <= maxDis ){
                mYear = minYear;
            } else {
                mYear = maxYear;
            }
            needChange = true;
        }

        // The picker is reselected only after a real change, so an in-range choice causes no extra
        // callback.
        if( needChange ) {
            //调用setSelectedDate会再次回调onDateSelected
            needChangeRange = false;
            // mMonth is converted back to the picker's one-based month here.
            mDatePickerView.setSelectedDate(mYear, mMonth + 1, mDay);
        }

    }

    /**
     * The effective bounds. They are null until initDateOverRange runs from setView.
     */
    Calendar minCalendar = null;
    Calendar maxCalendar = null;

    /**
     * Builds the bounds from the parsed min and max strings and normalises each one through
     * handleMinOrMaxValue. An empty string selects the fallback instead: January 1 of year 0, or
     * December 31 of Default_max_year. The pair is passed to the picker with CANT_SCROLL, so the
     * wheels cannot scroll past it.
     */
    private void initDateOverRange() {
        parseControlSetting();
        if(!TextUtils.isEmpty(mMinDateValue)){
            mMinDateValue = handleMinOrMaxValue(mMinDateValue);
            //限制范围
            minCalendar = Calendar.getInstance();
            minCalendar.setTime(DateUtil.getDate(mMinDateValue, "yyyy-MM-dd"));
        }else{
            minCalendar = Calendar.getInstance();
            minCalendar.clear();
            minCalendar.set(Calendar.YEAR, Default_min_year);
            minCalendar.set(Calendar.DAY_OF_YEAR,1);
            minCalendar.set(Calendar.HOUR, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);
            minCalendar.set(Calendar.MILLISECOND, 0);
        }
        if(!TextUtils.isEmpty(mMaxDateValue)){
            mMaxDateValue = handleMinOrMaxValue(mMaxDateValue);
            maxCalendar = Calendar.getInstance();
            maxCalendar.setTime(DateUtil.getDate(mMaxDateValue, "yyyy-MM-dd"));
        }else{
            maxCalendar = Calendar.getInstance();
            maxCalendar.clear();
            maxCalendar.set(Calendar.YEAR, Default_max_year);
            maxCalendar.set(Calendar.MONTH, 11);
            maxCalendar.set(Calendar.DAY_OF_MONTH, 31);
            maxCalendar.set(Calendar.HOUR, 23);
            maxCalendar.set(Calendar.MINUTE, 59);
            maxCalendar.set(Calendar.SECOND, 59);
            maxCalendar.set(Calendar.MILLISECOND, 999);
        }
        L.d("日期可选择范围：" + DateUtil.getStr(minCalendar.getTime(), "yyyy-MM-dd") +
                " --- " + DateUtil.getStr(maxCalendar.getTime(), "yyyy-MM-dd"));
        mDatePickerView.setDateRange(minCalendar, maxCalendar, WheelView.OverRangeMode.CANT_SCROLL);
    }

    /**
     * Takes a yyyy-MM-dd string and truncates it to the control's display type. Showtype 5 resets
     * the date to January 1, and showtype 4 resets it to the first of the month, so 2023-08-17
     * becomes 2023-01-01 or 2023-08-01. Without a showtype, control type 15 maps to 3 and type 16
     * maps to 1; both fall to the default branch and keep the full date.
     */
    private String handleMinOrMaxValue(String initValue){
        String showtype = "";
        // mControl is not null-checked here. This method is reached only when parseControlSetting
        // found a value, and that requires a control.
        if(mControl.mWorkSheetRowAdvanceSetting != null){
            showtype = mControl.mWorkSheetRowAdvanceSetting.showtype;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getDate(initValue, "yyyy-MM-dd"));
        String type = showtype;
        if(TextUtils.isEmpty(type) && mControl.getType() == 15) {
            type = String.valueOf(3);
        }else if(TextUtils.isEmpty(type) && mControl.getType() == 16){
            type = String.valueOf(1);
        }
        // Without a showtype, any other control type leaves type empty, so parseInt throws,
        // the exception is caught and the date is returned as parsed.
        try{
            int selectedType = Integer.parseInt(type);
            switch (selectedType){
                case 5:
                    //只勾选年的话，月日都恢复为1
                    calendar.set(Calendar.MONTH, 0);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    break;
                case 4:
                    //日恢复为1
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Collects the dialog's inputs. Nothing reaches the fragment until create or show is called.
     */
    public static class Builder {

        private FragmentManager fragmentManager;
        private DateWheelPickerDialogFragment fragment;
        private final Class clazz;
        private final String eventBusId;

        private OnDateSetCallBack callBack;
        private Calendar calendar;
        private WorksheetTemplateControl mControl;
        private ArrayList<WorksheetTemplateControl> mAllControls;
        public Builder(FragmentManager fragmentManager, Class clazz, String eventBusId) {
            this.fragmentManager = fragmentManager;
            this.clazz = clazz;
            this.eventBusId = eventBusId;
        }

        /**
         * create runs first because the fragment's own show relies on the manager that create
         * copies in.
         */
        public void show() {
            create();
            fragment.show(fragmentManager, "DateWheelPickerDialogFragment");
        }

        /**
         * Reuses one fragment per Builder and copies every field over on each call, so a setter
         * left unset overwrites the fragment field with null, except the calendar, which falls
         * back to the current time.
         */
        public DateWheelPickerDialogFragment create() {
            if (fragment == null) {
                fragment = new DateWheelPickerDialogFragment();
            }
            fragment.mFragmentManager = this.fragmentManager;
            fragment.mClass = this.clazz;
            fragment.mEventBusId = this.eventBusId;
            fragment.mCallBack = this.callBack;
            // setView reads from this calendar, so a Builder without setCurrentSelectCalendar
            // uses the current time.
            fragment.mCalendar = this.calendar != null ? this.calendar : Calendar.getInstance();
            fragment.mControl = this.mControl;
            fragment.mAllControls = this.mAllControls;
            return fragment;
        }

        public Builder setCurrentSelectCalendar(Calendar calendar) {
            this.calendar = calendar;
            return this;
        }
        public Builder setControl(WorksheetTemplateControl control) {
            this.mControl = control;
            return this;
        }

        public Builder setControls(ArrayList<WorksheetTemplateControl> mControls) {
            this.mAllControls = mControls;
            return this;
        }
        public Builder setCurrentSelectCalendar(Date date) {
            this.calendar = Calendar.getInstance();
            this.calendar.setTime(date);
            return this;
        }

        public Builder setDateSetCallBack(OnDateSetCallBack callBack) {
            this.callBack = callBack;
            return this;
        }
    }

    /**
     * Receives either the confirmed date, with the zero-based month held in mMonth, or a request
     * to clear the date.
     */
    public interface OnDateSetCallBack {
        void onDateSelected(int year, int month, int day);
        void onClearDate();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_date_wheel_picker;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;  //对齐底部，默认就是居中
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;  //宽度充满屏幕，默认包裹内容。
        window.setAttributes(params);
        // A transparent window background leaves only the inflated layout drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Both buttons act only when a callback was set. Without one, a tap neither reports nor
     * dismisses the dialog.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCallBack != null) {
                    mCallBack.onDateSelected(mYear, mMonth, mDay);
                    dismiss();
                }
            }
        });
        RxViewUtil.clicks(mTvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCallBack != null) {
                    mCallBack.onClearDate();
                    dismiss();
                }
            }
        });
    }
    /**
     * Uses the manager copied in by Builder.create, so it needs a fragment produced by the
     * Builder.
     */
    public void show() {
        show(mFragmentManager, "DateWheelPickerDialogFragment");
    }
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mAllControls;
    private String mMinDateValue;
    private String mMaxDateValue;

    /**
     * Reads the control's min and max settings. Each is a JSON array of DefSource, and only the
     * first entry counts. An entry with a cid takes the first ten characters of that sibling
     * control's value, looked up in mAllControls. Otherwise, a static value of "2" gives today's
     * date, and any static value of at least ten characters gives its first ten. Anything else,
     * including an empty list, leaves the bound unset, so initDateOverRange falls back to the
     * default.
     */
    private void parseControlSetting() {
        Gson gson = new Gson();
        if(mControl != null && mControl.mWorkSheetRowAdvanceSetting != null) {
            // Without advanced settings there is no limit, as in handleMinOrMaxValue.
            if(!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min)
                    && !"[]".equals(mControl.mWorkSheetRowAdvanceSetting.min)) {
                ArrayList<DefSource> sources = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.min, new TypeToken<List<DefSource>>() {}.getType());
                if(sources != null && sources.size()>0) {
                    DefSource source = sources.get(0);
                    if(!TextUtils.isEmpty(source.cid)){
                        WorksheetTemplateControl dateControl = WorkSheetControlUtils.getControlById(mAllControls, source.cid);
                        // The referenced control's value is used only if it is long enough for
                        // substring(0, 10).
                        if (dataCanNotUse(dateControl)) {
                            //最小可选范围时间被依赖的控件为空，则不做限制
                        }else {
                            mMinDateValue = dateControl.value.substring(0, 10);
                        }
                    }else{
                        if(!TextUtils.isEmpty(source.staticValue)) {
                            if (source.staticValue.equals("2")) {
                                mMinDateValue = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                            } else {
                                // A static value shorter than ten characters leaves the minimum
                                // unset.
                                if(source.staticValue.length() >= 10){
                                    mMinDateValue = source.staticValue.substring(0,10);
                                }
                            }
                        }
                    }
                }
            }
            // The maximum follows the same rules as the minimum above.
            if(!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)
                    && !"[]".equals(mControl.mWorkSheetRowAdvanceSetting.max)) {
                ArrayList<DefSource> sources = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.max, new TypeToken<List<DefSource>>() {}.getType());
                if(sources != null && sources.size()>0) {
                    DefSource source = sources.get(0);
                    if(!TextUtils.isEmpty(source.cid)) {
                        WorksheetTemplateControl dateControl = WorkSheetControlUtils.getControlById(mAllControls, source.cid);
                        if (dataCanNotUse(dateControl)) {
                            //最大可选范围时间被依赖的控件为空，则不做限制
                        }else {
                            mMaxDateValue = dateControl.value.substring(0, 10);
                        }
                    }else{
                        if(!TextUtils.isEmpty(source.staticValue)) {
                            if (source.staticValue.equals("2")) {
                                mMaxDateValue = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                            } else {
                                // A static value shorter than ten characters leaves the maximum
                                // unset.
                                if(source.staticValue.length() >= 10){
                                    mMaxDateValue = source.staticValue.substring(0,10);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the referenced control is missing, has no value, or has a value shorter
     * than the ten characters that substring(0, 10) takes. The callers therefore never cut a short
     * string.
     */
    private boolean dataCanNotUse(WorksheetTemplateControl control) {
        if (control != null && control.value != null && control.value.length() >= 10) {
            return false;
        }
        return true;
    }
}
