/*
 * Builds and shows two modal option dialogs for a schedule. One picks a reminder unit and a count
 * of up to 99; the other edits a recurrence rule held in the nested Recur model. Each dialog
 * method inflates a layout, wires listeners that copy input into static fields, then seeds the
 * widgets so those listeners run with the starting values. It then shows a MaterialDialog whose
 * confirm button checks the fields and hands them to a caller callback. Auto-dismiss is off in
 * both, so a failed check shows a toast and leaves the dialog open.
 */
package com.lorbedor.app.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.ScheduleRepeatWeeksAdapter;
import com.lorbedor.app.adapters.SpinnerToolBarAdapter;
import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ScheduleUtil {
    public static final String TAG = "ScheduleUtil";
    /**
     * Static so the remind dialog's text watcher, radio listener and confirm callback all read and
     * write the same values: the type as a code "0" to "3" and the time as up to two digits. They
     * are not reset at the start of a call, only overwritten by the seeding steps below.
     */
    private static String dialogRemindType;
    private static String dialogRemindTime;

    //0无日程提醒;1分钟提醒;2小时提醒;3天提醒
    public static void showScheduleRemindDialog(final Context context, final int remindType, int remindTime, final OnScheduleRemindDialogCallback callback) {
        // Listeners are attached before the widgets are seeded, so seeding with remindTime and
        // remindType runs them and fills the static fields. The caller gets back the same type
        // codes, as strings.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_remind, null);
        final EditText etRemindTime = (EditText) view.findViewById(R.id.et_dialog_schedule_remind_time);
        RadioGroup rgRemind = (RadioGroup) view.findViewById(R.id.rg_frag_schedule_remind_type);

        etRemindTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input of three or more characters fails the length test before any parsing. For
                // example, typing "150" shows the toast and replaces the text with "99"; that
                // setText runs this watcher again, which then stores "99". An emptied field leaves
                // dialogRemindTime at its last value.
                if (s != null && s.toString().length() != 0) {
                    if (s.toString().length() <= 2 && Integer.valueOf(s.toString()) <= 99) {
                        dialogRemindTime = s.toString();
                    } else {
                        Toast.makeText(context, R.string.schedule_remind_time_must_less_than_100, Toast.LENGTH_SHORT).show();
                        etRemindTime.setText("99");
                        // Puts the cursor after the replaced text so further typing continues at
                        // the end.
                        etRemindTime.setSelection(etRemindTime.length());
                    }
                }
            }
        });
        // Maps each radio button to the type code used by the confirm step; the check() calls
        // below also go through this listener.
        rgRemind.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                switch (checkedId) {
                    case R.id.rb_frag_schedule_remind_type_none:
                        dialogRemindType = "0";
                        break;
                    case R.id.rb_frag_schedule_remind_type_minute:
                        dialogRemindType = "1";
                        break;
                    case R.id.rb_frag_schedule_remind_type_hour:
                        dialogRemindType = "2";
                        break;
                    case R.id.rb_frag_schedule_remind_type_day:
                        dialogRemindType = "3";
                        break;
                }
            }
        });
        // Appending goes through the watcher above, so a remindTime of 5 stores "5" and one of 150
        // is clamped to "99".
        etRemindTime.append(String.valueOf(remindTime));
        switch (remindType) {
            case 0:
                // The field is cleared for type 0, but the watcher ignores empty text, so
                // dialogRemindTime keeps the appended value and is still passed to the callback.
                etRemindTime.setText("");
                rgRemind.check(R.id.rb_frag_schedule_remind_type_none);
                break;
            case 1:
                rgRemind.check(R.id.rb_frag_schedule_remind_type_minute);
                break;
            case 2:
                rgRemind.check(R.id.rb_frag_schedule_remind_type_hour);
                break;
            case 3:
                rgRemind.check(R.id.rb_frag_schedule_remind_type_day);
                break;
        }

        // With autoDismiss(false), the buttons close the dialog only through the explicit dismiss
        // and cancel calls in this callback.
        new MaterialDialog.Builder(context)
                .title(R.string.schedule_remind_setting)
                .customView(view, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        // A count is required only when a reminder unit is chosen. Emptiness is
                        // read from the field itself because dialogRemindTime keeps its last value
                        // after the field is cleared; the zero check uses the stored string, so
                        // "0" is refused.
                        if (!dialogRemindType.equals("0")) {
                            if (TextUtils.isEmpty(etRemindTime.getText())) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_remind_time_cant_be_none);
                                return;
                            } else if (dialogRemindTime.equals("0")) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_remind_time_cant_be_zero);
                                return;
                            }
                        }
                        // The dialog is dismissed only after the caller's callback has returned.
                        callback.onCall(materialDialog, dialogRemindType, dialogRemindTime);
                        materialDialog.dismiss();
                    }


                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        super.onNegative(materialDialog);
                        materialDialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();

    }

    //日程重复选项
    public interface OnScheduleRepeatDialogCallback {
        /**
         * Receives the confirmed repeat flag (1 repeats, 0 does not) and the dialog's own Recur
         * copy, not the Recur object passed to showScheduleRepeatDialog.
         */
        void onCall(MaterialDialog materialDialog, int is_recur, Recur recur);
    }

    /**
     * Shared by the repeat dialog's switch, spinner, text and confirm listeners. Both are reset at
     * the start of each call to showScheduleRepeatDialog.
     */
    private static int dialogIs_recur;
    private static Recur dialogRecur;

    /**
     * @param is_recur  是否循环，1为循环
     * @param recur     循环组件model
     * @param startTime 日程开始时间
     * @param callback  回调
     */
    @SuppressWarnings("deprecation")
    public static void showScheduleRepeatDialog(final Context context, int is_recur, Recur recur, final Calendar startTime, final OnScheduleRepeatDialogCallback callback) {
        // dialogRecur is a fresh copy, so edits made while the dialog is open do not touch the
        // caller's Recur. A null recur gets frequency 1 (daily), interval 1, count 1, and empty
        // date and week-day strings.
        dialogIs_recur = is_recur;
        dialogRecur = new Recur();
        if (recur == null) {
            dialogRecur.setUntil_date("");
            dialogRecur.setInterval(1);
            dialogRecur.setRecur_count(1);
            dialogRecur.setFrequency(1);
            dialogRecur.setWeek_day("");
        } else {
            dialogRecur.setUntil_date(recur.getUntil_date());
            dialogRecur.setInterval(recur.getInterval());
            dialogRecur.setRecur_count(recur.getRecur_count());
            dialogRecur.setFrequency(recur.getFrequency());
            dialogRecur.setWeek_day(recur.getWeek_day());
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_repeat, null);
        final Spinner spnRepeatMode = (Spinner) view.findViewById(R.id.spn_dialog_schedule_repeat_mode);
        final SwitchButton swRepeat = (SwitchButton) view.findViewById(R.id.sw_dialog_schedule_repeat);
        final TextView tvRepeatEvery = (TextView) view.findViewById(R.id.et_dialog_schedule_repeat_every);
        final EditText etRepeatInterval = (EditText) view.findViewById(R.id.et_dialog_schedule_repeat_interval);
        final TextView tvRepeatFrequency = (TextView) view.findViewById(R.id.tv_dialog_schedule_repeat_frequency);
        final GridView gvRepeatWeekDay = (GridView) view.findViewById(R.id.gv_dialog_schedule_repeat_weeks);
        final Spinner spnEndCondition = (Spinner) view.findViewById(R.id.spn_dialog_schedule_repeat_end_condition);
        final EditText etEndCondition = (EditText) view.findViewById(R.id.et_dialog_schedule_repeat_end_condition);
        final TextView tvEndCondition = (TextView) view.findViewById(R.id.tv_dialog_schedule_repeat_end_condition);
        // Every control except the switch; the switch listener enables or disables them all
        // together with the week grid adapter.
        final List<View> viewList = new ArrayList<>();
        viewList.add(spnRepeatMode);
        viewList.add(tvRepeatEvery);
        viewList.add(etRepeatInterval);
        viewList.add(tvRepeatFrequency);
        viewList.add(gvRepeatWeekDay);
        viewList.add(spnEndCondition);
        viewList.add(etEndCondition);
        viewList.add(tvEndCondition);

        Calendar china_cal = Calendar.getInstance();// 获取东八区时间
        // china_cal holds the same instant as startTime but read in Asia/Shanghai, so its
        // DAY_OF_YEAR can differ from startTime's by one.
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        china_cal.setTimeZone(tz);
        china_cal.set(Calendar.ZONE_OFFSET, tz.getRawOffset());
        china_cal.setTime(startTime.getTime());

        // Example: a startTime at 20:00 on day 100, in a zone thirteen hours behind Shanghai, is
        // 09:00 on day 101 there, so day_day is 100 - 101 = -1. A local last day of the year
        // against Shanghai's first day of the next year also gives -1.
        int day2 = startTime.get(Calendar.DAY_OF_YEAR);
        // offset_day is how many days the start time's local calendar day is ahead of the same
        // instant's day in Asia/Shanghai; week-day numbers are converted through it both when
        // loading and when saving. At a year boundary DAY_OF_YEAR wraps, so the difference is then
        // taken from the years instead, giving -1 or 1.
        int day_day = day2 - china_cal.get(Calendar.DAY_OF_YEAR);
        if (startTime.get(Calendar.YEAR) != china_cal.get(Calendar.YEAR)) {
            day_day = startTime.get(Calendar.YEAR) > china_cal.get(Calendar.YEAR) ? 1 : -1;
        }
        // Copied into a variable that is never reassigned so the anonymous confirm callback can
        // capture it; day_day itself is assigned twice.
        int offset_day = day_day;

        // Positions 0 to 3 stand for day, week, month and year; the repeat-mode listener stores
        // position + 1 as the Recur frequency.
        String[] listMode = new String[4];
        listMode[0] = ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.day) + ResUtil.getStringRes(R.string.repeat);
        listMode[1] = ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.week) + ResUtil.getStringRes(R.string.repeat);
        listMode[2] = ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.month) + ResUtil.getStringRes(R.string.repeat);
        listMode[3] = ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.year) + ResUtil.getStringRes(R.string.repeat);
        // End-condition positions: 0 never ends, 1 ends on a date, 2 ends after a number of times.
        // The confirm step and the loading code below use the same positions.
        String[] listEndCondition = {ResUtil.getStringRes(R.string.schedule_repeat_end_condition_mode_never),
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_util_date),
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_repeat_times)};
        // Selection state for the seven week-day cells, keyed 0 to 6. It is handed to the grid
        // adapter, which is told to redraw after each change.
        final SparseBooleanArray arrWeeksSelect = new SparseBooleanArray(7);
        for (int i = 0; i < 7; i++) {
            arrWeeksSelect.put(i, false);
        }
        final ScheduleRepeatWeeksAdapter scheduleRepeatWeeksAdapter = new ScheduleRepeatWeeksAdapter(context, arrWeeksSelect);
        spnRepeatMode.setAdapter(new SpinnerToolBarAdapter(context, listMode));
        spnEndCondition.setAdapter(new SpinnerToolBarAdapter(context, listEndCondition));
        gvRepeatWeekDay.setAdapter(scheduleRepeatWeeksAdapter);
        // Keeps dialogIs_recur in step with the switch and enables or disables every control in
        // viewList.
        swRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dialogIs_recur = 1;
                    for (View v : viewList) {
                        v.setEnabled(true);
                    }
                    scheduleRepeatWeeksAdapter.setEnable(true);
                } else {
                    dialogIs_recur = 0;
                    for (View v : viewList) {
                        v.setEnabled(false);
                    }
                    scheduleRepeatWeeksAdapter.setEnable(false);
                }
            }
        });
        // For a schedule that already repeats, the switch is hidden, so this dialog can change the
        // rule but cannot turn repetition off.
        if (is_recur == 1) {
            swRepeat.setVisibility(View.GONE);
        }

        // Stores the chosen frequency, sets the unit label beside the interval, and shows the
        // week-day grid only for weekly repetition.
        spnRepeatMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dialogRecur.setFrequency(position + 1);
                switch (position) {
                    case 3:
                        tvRepeatFrequency.setText(R.string.year);
                        gvRepeatWeekDay.setVisibility(GridView.GONE);
                        break;
                    case 2:
                        tvRepeatFrequency.setText(R.string.month);
                        gvRepeatWeekDay.setVisibility(GridView.GONE);
                        break;
                    case 1:
                        tvRepeatFrequency.setText(R.string.week);
                        gvRepeatWeekDay.setVisibility(GridView.VISIBLE);
                        break;
                    case 0:
                    default:
                        tvRepeatFrequency.setText(R.string.day);
                        gvRepeatWeekDay.setVisibility(GridView.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnEndCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // Count mode raises a stored count of 0 to 1 so the field never starts at
                    // zero. Clearing and then appending passes the value through the end-condition
                    // watcher, which stores it back.
                    case 2:
                        etEndCondition.setVisibility(View.VISIBLE);
                        tvEndCondition.setVisibility(View.VISIBLE);
                        if (dialogRecur.getRecur_count() == 0) {
                            dialogRecur.setRecur_count(1);
                        }
                        etEndCondition.setText("");
                        etEndCondition.append(String.valueOf(dialogRecur.getRecur_count()));
                        tvEndCondition.setText(R.string.times);
                        // Removes the date-picker click handler that date mode may have left on
                        // the shared label.
                        tvEndCondition.setOnClickListener(null);
                        break;
                    case 1:
                        etEndCondition.setVisibility(View.GONE);
                        tvEndCondition.setVisibility(View.VISIBLE);
                        // Date mode with no until date yet defaults to the day after startTime,
                        // formatted as yyyy-MM-dd.
                        if (TextUtils.isEmpty(dialogRecur.getUntil_date())) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(startTime.getTime());
                            cal.add(Calendar.DATE, 1);
                            dialogRecur.setUntil_date(DateUtil.getStr(cal.getTime(), "yyyy-MM-dd"));
                        }
                        tvEndCondition.setText(dialogRecur.getUntil_date());
                        tvEndCondition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(startTime.getTime());
                                cal.add(Calendar.DATE, 1);
                                DialogUtil.showDatePickerDialog(context, Calendar.getInstance(), cal, null, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // Cloning startTime keeps its zone and time of day; only
                                        // the picked year, month and day are replaced before
                                        // formatting.
                                        Calendar calendar = (Calendar) startTime.clone();
                                        calendar.set(Calendar.YEAR, year);
                                        calendar.set(Calendar.MONTH, monthOfYear);
                                        calendar.set(Calendar.DATE, dayOfMonth);
                                        dialogRecur.setUntil_date(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd"));
                                        tvEndCondition.setText(dialogRecur.getUntil_date());
                                    }
                                });
                            }
                        });
                        break;
                    // Never-ends mode only hides both widgets; the stored count and date are
                    // cleared on confirm.
                    case 0:
                        etEndCondition.setVisibility(View.GONE);
                        tvEndCondition.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gvRepeatWeekDay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped day, using the grid position 0 to 6 as the key.
                arrWeeksSelect.put(position, !arrWeeksSelect.get(position));
                scheduleRepeatWeeksAdapter.notifyDataSetChanged();
            }
        });

        // Writes each non-empty interval entry into dialogRecur. An emptied field keeps the last
        // interval, which is why the confirm step also checks the field text.
        final TextWatcher weeksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    dialogRecur.setInterval(Integer.parseInt(s.toString()));
                }
            }
        };
        etRepeatInterval.addTextChangedListener(weeksWatcher);
        // Same pattern for the repeat count entered in count mode.
        etEndCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    dialogRecur.setRecur_count(Integer.parseInt(s.toString()));
                }
            }
        });
        // As in the remind dialog, auto-dismiss is off, so each failed check returns with a toast
        // and the dialog stays open.
        new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The rule is checked and trimmed only when repetition is on; otherwise
                        // dialogRecur is passed as it stands.
                        if (dialogIs_recur == 1) {
                            if (TextUtils.isEmpty(etRepeatInterval.getText())) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_interval_cant_be_null);
                                return;
                            } else if (dialogRecur.getInterval() == 0) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_interval_cant_be_zero);
                                return;
                            }
                            // Weekly rules save the selected grid indices as day numbers 1 to 7,
                            // shifted back by offset_day and joined by "|".
                            if (dialogRecur.getFrequency() == 2) {
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < arrWeeksSelect.size(); i++) {
                                    if (arrWeeksSelect.get(i)) {
                                        // Grid index i becomes i + 1 - offset_day, with 0 turned
                                        // into 7 and values above 7 wrapped. Examples: offset 0
                                        // and i = 2 give 3; offset 1 and i = 0 give 0, saved as 7;
                                        // offset -1 and i = 6 give 8, saved as 1.
                                        int day = (i + 1 - offset_day) == 0 ? 7 : ((i + 1) - offset_day > 7 ? (i + 1 - offset_day) % 7 : (i + 1 - offset_day));
                                        builder.append(day).append("|");
                                    }
                                }
                                if (builder.length() > 0) {
                                    // Drops the trailing separator, so days 1, 3 and 7 become
                                    // "1|3|7".
                                    builder.deleteCharAt(builder.length() - 1);
                                    dialogRecur.setWeek_day(builder.toString());
                                } else {
                                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_weeks_at_least_one);
                                    return;
                                }
                            }
                            // Keeps only the fields of the chosen end condition. Count mode needs
                            // a non-zero count and clears the date; date mode zeroes the count;
                            // never mode clears both.
                            switch (spnEndCondition.getSelectedItemPosition()) {
                                case 2:
                                    if (TextUtils.isEmpty(etEndCondition.getText())) {
                                        Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_end_condition_count_cant_be_null);
                                        return;
                                    } else {
                                        if (dialogRecur.getRecur_count() == 0) {
                                            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_end_condition_count_cant_be_zero);
                                            return;
                                        }
                                        dialogRecur.setUntil_date("");
                                    }
                                    break;
                                case 1:
                                    dialogRecur.setRecur_count(0);
                                    break;
                                case 0:
                                    dialogRecur.setRecur_count(0);
                                    dialogRecur.setUntil_date("");
                                    break;
                            }
                        }
                        // Hands over the shared dialogRecur itself, then closes the dialog.
                        callback.onCall(dialog, dialogIs_recur, dialogRecur);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .show();
        // isChecked mirrors dialogIs_recur, which still equals is_recur here because nothing has
        // toggled the switch yet.
        final boolean isChecked;
        if (dialogIs_recur == 1) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        // 先设为相反状态再设回，使各控件的启用状态与开关一致
        swRepeat.setCheckedImmediately(!isChecked);
        swRepeat.setCheckedImmediately(isChecked);
        // A saved repeating rule seeds the widgets from recur. Setting the interval by
        // clear-and-append makes the interval watcher store it again.
        if (dialogIs_recur == 1 && recur != null) {
            spnRepeatMode.setSelection(recur.getFrequency() - 1);//day=1;week=2;month=3;year=4;
            etRepeatInterval.setText("");
            etRepeatInterval.append(String.valueOf(recur.getInterval()));
            if (recur.getFrequency() == 2 && !TextUtils.isEmpty(recur.getWeek_day())) {
                String[] arrWeekNum;
                // Saved week days may be separated by "," or by "|"; either form is read.
                if (recur.getWeek_day().contains(",")) {
                    arrWeekNum = recur.getWeek_day().split(",");
                } else {
                    arrWeekNum = recur.getWeek_day().split("\\|");
                }
                for (String dayNumStr : arrWeekNum) {
                    // Inverse of the saving formula: day number n goes to grid index (n - 1 +
                    // offset_day) mod 7, with a negative result mapped to 6. Examples: offset 1
                    // and n = 7 give 0; offset -1 and n = 1 give -1, mapped to 6; offset 0 and n =
                    // 3 give 2.
                    arrWeeksSelect.put(((Integer.parseInt(dayNumStr) - 1 + offset_day) < 0 ? 6 : (Integer.parseInt(dayNumStr) - 1 + offset_day)) % 7, true);
                }
                scheduleRepeatWeeksAdapter.notifyDataSetChanged();
            }
            // A saved date selects position 1; otherwise a zero count selects 0 and any other
            // count selects 2. The spinner listener then fills the matching widget.
            String until_date = recur.getUntil_date();
            if (TextUtils.isEmpty(until_date)) {
                if (recur.getRecur_count() == 0) {
                    spnEndCondition.setSelection(0);
                } else {
                    spnEndCondition.setSelection(2);
                }
            } else {
                spnEndCondition.setSelection(1);
            }
        } else {
            // Without a saved repeating rule, the widgets are seeded from dialogRecur, meaning the
            // defaults or the copied non-repeating rule. Week days are not loaded in this path.
            spnRepeatMode.setSelection(dialogRecur.getFrequency() - 1);//day=1;week=2;month=3;year=4;
            etRepeatInterval.setText("");
            etRepeatInterval.append(String.valueOf(dialogRecur.getInterval()));
            String until_date = dialogRecur.getUntil_date();
            if (TextUtils.isEmpty(until_date)) {
                if (dialogRecur.getRecur_count() == 0) {
                    spnEndCondition.setSelection(0);
                } else {
                    spnEndCondition.setSelection(2);
                }
            } else {
                spnEndCondition.setSelection(1);
            }
        }
    }

    public interface OnScheduleRemindDialogCallback {
        /**
         * Receives the remind type code "0" to "3" and the stored time string of at most two
         * digits.
         */
        void onCall(MaterialDialog materialDialog, String remindType, String remindTime);
    }

    /**
     * Plain holder for a recurrence rule passed in and out of the repeat dialog. It checks nothing
     * itself; the dialog's confirm step enforces the relations between the fields described below.
     */
    public static class Recur {

        /**
         * 循环类型。1天2周3月4年
         */
        private int frequency;
        /**
         * 循环间隔，比如2代表每2个单位（天、周、月、年）循环一次
         */
        private int interval;
        /**
         * 循环类型是2时，周循环的日子，以|或,分隔
         */
        private String week_day;
        /**
         * 循环次数，按次数结束循环时until_date为空
         */
        private int recur_count;
        /**
         * 结束循环的日期，按日期结束循环时recur_count为0
         */
        private String until_date;

        public Recur() {
        }

        /**
         * Sets every field directly with no checks, so callers must keep the relations between
         * count and date themselves.
         */
        public Recur(int frequency, int interval, String week_day, int recur_count, String until_date) {
            this.frequency = frequency;
            this.interval = interval;
            this.week_day = week_day;
            this.recur_count = recur_count;
            this.until_date = until_date;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public String getWeek_day() {
            return week_day;
        }

        public void setWeek_day(String week_day) {
            this.week_day = week_day;
        }

        public int getRecur_count() {
            return recur_count;
        }

        public void setRecur_count(int recur_count) {
            this.recur_count = recur_count;
        }

        public String getUntil_date() {
            return until_date;
        }

        public void setUntil_date(String until_date) {
            this.until_date = until_date;
        }

        @Override
        public String toString() {
            // Only until_date is quoted in the output; week_day is printed as it is.
            return "Recur{" +
                    "frequency=" + frequency +
                    ", interval=" + interval +
                    ", week_day=" + week_day +
                    ", recur_count=" + recur_count +
                    ", until_date='" + until_date + '\'' +
                    '}';
        }
    }
}
