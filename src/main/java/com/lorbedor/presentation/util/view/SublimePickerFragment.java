/*
 * onCreateDialog reads the options argument, or a new SublimeOptions if it is absent. It builds a
 * platform DatePickerDialog from the options' date, limits that dialog to the date range and, when
 * a date is set, either delivers the result at once or opens a TimePickerDialog first. deliver
 * writes the hour and minute into the options' Calendar and reports it with DOES_NOT_REPEAT and a
 * null rule, and cancelling the date dialog reports onCancelled. The callback is held only in a
 * field, so it must be set again whenever the fragment is recreated.
 */
package com.lorbedor.presentation.util.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * Picks a date, then a time when the options ask for the time picker too, with the platform's
 * pickers. The options come in the "SUBLIME_OPTIONS" argument; a picked value reaches the callback
 * as a one-day selection that does not repeat.
 */
public class SublimePickerFragment extends DialogFragment {

    public static final String TAG = "SublimePickerFragment";
    public static final String KEY_OPTIONS = "SUBLIME_OPTIONS";

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SublimeOptions options = getArguments() != null ? (SublimeOptions) getArguments().getParcelable(KEY_OPTIONS) : null;
        if (options == null) {
            options = new SublimeOptions();
        }
        // This Calendar is both the initial date and the value handed back: onDateSet writes year,
        // month and day into it, and deliver writes hour and minute.
        final Calendar date = options.getDateParams();
        // As the code reads it, index 0 is the hour, index 1 the minute and index 2 a 24-hour
        // flag; a negative hour or minute means the Calendar's own value is used.
        final int[] time = options.getTimeParams();
        // The display options are a bit mask, and only the time-picker bit is tested.
        final boolean withTime = (options.getDisplayOptions() & SublimeOptions.ACTIVATE_TIME_PICKER) != 0;
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                // Example: with time {-1, 30, 1} and a Calendar at 14:05, the time picker opens at
                // 14:30 on a 24-hour clock.
                int hour = time[0] >= 0 ? time[0] : date.get(Calendar.HOUR_OF_DAY);
                int minute = time[1] >= 0 ? time[1] : date.get(Calendar.MINUTE);
                if (!withTime) {
                    deliver(date, hour, minute);
                    return;
                }
                // Dismissing this time picker without setting a time reports nothing; only
                // cancelling the date dialog reaches onCancelled.
                new TimePickerDialog(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                        deliver(date, hourOfDay, minuteOfHour);
                    }
                }, hour, minute, time[2] == 1).show();
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        long[] range = options.getDateRange();
        // Long.MIN_VALUE at either end of the range means that end has no limit.
        if (range[0] != Long.MIN_VALUE) {
            dialog.getDatePicker().setMinDate(range[0]);
        }
        if (range[1] != Long.MIN_VALUE) {
            dialog.getDatePicker().setMaxDate(range[1]);
        }
        return dialog;
    }

    private void deliver(Calendar date, int hourOfDay, int minute) {
        // Seconds and milliseconds keep whatever the Calendar already held.
        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
        date.set(Calendar.MINUTE, minute);
        if (mCallback != null) {
            mCallback.onDateTimeRecurrenceSet(new SelectedDate(date), hourOfDay, minute,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // super.onCancel runs first; the callback is then told even though no value was picked.
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancelled();
        }
    }
}
