/*
 * Builds and shows the app's dialogs: date and time pickers hosted in a SublimePickerFragment,
 * plus MaterialDialog-based confirm, free-text input, regex-validated input, phone input and
 * single-choice list dialogs. Most entry points first check that the app is at the top of the
 * stack or flagged as running in the background, and otherwise show nothing. In that case the
 * picker methods return silently and the MaterialDialog methods return null. Overloads funnel into
 * one full-argument method per kind, filling in defaults such as start gravity and the confirm and
 * cancel strings. Results reach the caller through its listener or callback rather than as return
 * values, and the regex and phone variants only build the dialog, leaving the caller to show it.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.base.callback.Callback;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static helpers plus the nested item and adapter types, and keeps no state between
 * calls.
 */
@Deprecated
public class DialogUtil {

    /**
     * Converts the Calendar to a Date and opens the picker with no range limits; defaultDate must
     * be non-null because getTime() is called on it directly.
     */
    public static void showDatePickerDialog(Context context, Calendar defaultDate, DatePickerDialog.OnDateSetListener onDateSetListener) {
        showDatePickerDialog(context, defaultDate.getTime(), null, null, onDateSetListener);
    }

    /**
     * Null bounds are passed on as null, while defaultDate is dereferenced and must be non-null.
     */
    public static void showDatePickerDialog(Context context, Calendar defaultDate, Calendar beginDate, Calendar endDate, DatePickerDialog.OnDateSetListener onDateSetListener) {
        showDatePickerDialog(context, defaultDate.getTime(), beginDate == null ? null : beginDate.getTime(),
                endDate == null ? null : endDate.getTime(), onDateSetListener);
    }

    /**
     * The caller's listener receives only the first date of the picker's selection. Its month is
     * zero-based, as with Calendar.MONTH.
     */
    public static void showDatePickerDialog(Context context, Date defaultDate, Date beginDate, Date endDate, final DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The condition joins two negations with AND, so the picker still opens when either the
        // context is top of stack or the app is flagged as running in the background.
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) { //如果当前应用不在前端或后台，则不显示
            return;
        }

        SublimePickerFragment sublimePickerFragment = new SublimePickerFragment();

        // Cancelling does nothing, so the listener is called only on a confirmed selection.
        sublimePickerFragment.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar firstDate = selectedDate.getFirstDate();
                // The DatePicker argument is null because no platform DatePicker exists here, so
                // listeners must not use the view argument.
                onDateSetListener.onDateSet(null, firstDate.get(Calendar.YEAR), firstDate.get(Calendar.MONTH), firstDate.get(Calendar.DAY_OF_MONTH));
            }

        });

        SublimeOptions sublimeOptions = new SublimeOptions();
        sublimeOptions.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        sublimeOptions.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        // Clamps the initial selection to the lower bound. With a begin date five days after the
        // default, the picker opens on the begin date; a default on or after the begin date is
        // kept. The end bound plays no part in this clamping.
        if (defaultDate != null) {
            Calendar defaultCalendar = Calendar.getInstance();
            if (beginDate != null && beginDate.getTime() > defaultDate.getTime()) {
                defaultCalendar.setTime(beginDate);
            } else {
                defaultCalendar.setTime(defaultDate);
            }
            sublimeOptions.setDateParams(defaultCalendar);
        }
        // Each missing bound is replaced by Long.MIN_VALUE before reaching the picker options.
        sublimeOptions.setDateRange(
                beginDate == null ? Long.MIN_VALUE : beginDate.getTime(),
                endDate == null ? Long.MIN_VALUE : endDate.getTime());

        // Only the second element of the pair is used; the options reach the fragment as a
        // Parcelable argument under the key SUBLIME_OPTIONS.
        Pair<Boolean, SublimeOptions> pair = new Pair<>(true, sublimeOptions);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", pair.second);
        sublimePickerFragment.setArguments(bundle);
        sublimePickerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Showing needs a FragmentActivity's fragment manager. Any other Context passes the guard,
        // but no picker appears and no callback fires.
        if (context instanceof FragmentActivity) {
            sublimePickerFragment.show(((FragmentActivity) context).getSupportFragmentManager(), SublimePickerFragment.TAG);
        }
    }

    /**
     * Time-only variant in which the Calendar seeds both the date parameters and the initial hour
     * and minute. The listener gets the chosen hour and minute with a null TimePicker, and
     * calendar must be non-null.
     */
    public static void showTimePickerDialog(Context context, Calendar calendar, final TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) { //如果当前应用不在前端或后台，则不显示
            return;
        }

        SublimePickerFragment sublimePickerFragment = new SublimePickerFragment();

        sublimePickerFragment.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                // Only the hour and minute are forwarded; the selected date and recurrence values
                // from the picker are dropped.
                onTimeSetListener.onTimeSet(null, hourOfDay, minute);
            }
        });

        SublimeOptions sublimeOptions = new SublimeOptions();
        sublimeOptions.setPickerToShow(SublimeOptions.Picker.TIME_PICKER);
        sublimeOptions.setDisplayOptions(SublimeOptions.ACTIVATE_TIME_PICKER);
        sublimeOptions.setDateParams(calendar);
        sublimeOptions.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        Pair<Boolean, SublimeOptions> integerSublimeOptionsPair = new Pair<>(true, sublimeOptions);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", integerSublimeOptionsPair.second);
        sublimePickerFragment.setArguments(bundle);
        sublimePickerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (context instanceof FragmentActivity) {
            sublimePickerFragment.show(((FragmentActivity) context).getSupportFragmentManager(), SublimePickerFragment.TAG);
        }
    }

    /**
     * Title-only confirm dialog; content is null, so no body text is set.
     */
    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, MaterialDialog.ButtonCallback callback) {
        return showSimpleDialog(context, title, null, callback);
    }

    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, CharSequence content, MaterialDialog.ButtonCallback callback) {
        // Title and content both default to start gravity.
        return showSimpleDialog(context, title, GravityEnum.START, content, GravityEnum.START, callback);
    }

    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, GravityEnum titleGravity,
                                                  CharSequence content, GravityEnum contentGravity, MaterialDialog.ButtonCallback callback) {
        // Button labels come from the confirm and cancel string resources.
        return showSimpleDialog(context, title, titleGravity, content, contentGravity, ResUtil.getStringRes(R.string.confirm),
                ResUtil.getStringRes(R.string.cancel), callback);
    }

    /**
     * Each part is added only when it is non-empty, so a null or empty button text leaves that
     * button out entirely. The positive button is tinted blue and the negative one gray from color
     * resources. The dialog is shown at once and returned, or null is returned when the guard
     * rejects.
     */
    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, GravityEnum titleGravity,
                                                  CharSequence content, GravityEnum contentGravity, CharSequence positiveText,
                                                  CharSequence negativeText, MaterialDialog.ButtonCallback callback) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) { //如果当前应用不在前端或后台，则不显示
            return null;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        if (!TextUtils.isEmpty(title)) {
            builder.title(title).titleGravity(titleGravity);
        }

        if (!TextUtils.isEmpty(content)) {
            builder.content(content).contentGravity(contentGravity);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            builder.positiveText(positiveText).positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText).negativeColor(ResUtil.getColorRes(R.color.text_gray_3));
        }

        if (callback != null) {
            builder.callback(callback);
        }

        return builder.show();
    }

    /**
     * Text-input dialog that stays open until code closes it, because autoDismiss is false. Blank
     * or whitespace-only input triggers a toast and is not forwarded, and the Negative button
     * cancels the dialog itself. An Activity is required so that the keyboard can be hidden
     * through its focused view when the dialog goes away.
     */
    public static MaterialDialog showInputDialog(final Activity context, CharSequence title, CharSequence hint,
                                                 CharSequence preFill, final String emptyToast, final MaterialDialog.InputCallback inputCallback,
                                                 final MaterialDialog.ButtonCallback callback) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) { //如果当前应用不在前端或后台，则不显示
            return null;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }

        return builder.input(hint, preFill, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                // Trimming catches input made only of spaces: three spaces trim to length 0 and
                // are rejected. emptyToast falls back to the generic resource message when it is
                // empty.
                if (TextUtils.isEmpty(input) || input.toString().trim().length() <= 0) {
                    Toastor.showToast(LorbedorApp.getContext(), TextUtils.isEmpty(emptyToast) ?
                            ResUtil.getStringRes(R.string.enter_content_cant_be_null) : emptyToast);
                    return;
                }
                if (inputCallback != null) {
                    inputCallback.onInput(dialog, input);
                }
            }
        })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onAny(MaterialDialog dialog) {
                        // Each button handler runs the base behaviour first and then forwards to
                        // the caller's callback when one was given.
                        super.onAny(dialog);
                        if (callback != null) {
                            callback.onAny(dialog);
                        }
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Because autoDismiss is false, the dialog stays open after Positive
                        // unless the caller's callback dismisses it.
                        super.onPositive(dialog);
                        if (callback != null) {
                            callback.onPositive(dialog);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        // Cancel is called explicitly because autoDismiss is off; it closes the
                        // dialog and triggers the cancel listener below.
                        dialog.cancel();
                        if (callback != null) {
                            callback.onNegative(dialog);
                        }
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        if (callback != null) {
                            callback.onNeutral(dialog);
                        }
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The keyboard is hidden through whichever view of the Activity currently
                        // has focus; when no view has focus, the keyboard is left as it is.
                        if (context.getCurrentFocus() != null) {
                            KeyBoardUtils.hideKeyboard(context.getCurrentFocus());
                        }
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Repeats the keyboard cleanup for cancellations such as a back press or
                        // the Negative button.
                        if (context.getCurrentFocus() != null) {
                            KeyBoardUtils.hideKeyboard(context.getCurrentFocus());
                        }
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Email invite dialog built on showRegexpDialog, with the pattern below as its validation and
     * no hint or prefill. The dialog is built but not shown.
     */
    public static MaterialDialog showEmailDialog(final Activity context, final Callback<String> positiveCallback) {
        return showRegexpDialog(context, context.getString(R.string.invite_by_email_title), null,
                null, context.getString(R.string.invite_by_email_error_text),
                "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*",
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Reads the text straight from the EditText at click time; the input
                        // callback above is left empty.
                        if (positiveCallback != null && dialog.getInputEditText() != null) {
                            positiveCallback.execute(dialog.getInputEditText().getText().toString());
                        }
                    }
                },
                null);
    }

    public static MaterialDialog showPhoneDialog(final Activity context, final Callback<String> positiveCallback) {
        // Phone invite dialog whose validate call gets no pattern; the phone-number check runs in
        // the Positive handler instead. It is returned built but not shown, and because
        // autoDismiss is false each button must close the dialog itself.
        DialogBuilder builder = new DialogBuilder(context);
        builder.title(context.getString(R.string.invite_by_phone_title));
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        builder.validate(context.getString(R.string.invite_by_phone_error_text), R.color.common_error, null);
        builder.autoDismiss(false);
        if (positiveCallback != null) {
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // An invalid number sets an error on the field and keeps the dialog open. A
                    // valid number is passed to the callback, and then the dialog is dismissed.
                    if (dialog.getInputEditText() != null && !StringUtil.isPhoneNumber(dialog.getInputEditText().getText().toString())) {
                        dialog.getInputEditText().setError(context.getString(R.string.invite_by_phone_error_text));
                    } else {
                        positiveCallback.execute(dialog.getInputEditText().getText().toString());
                        dialog.dismiss();
                    }
                }
            });
        }
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Needed because autoDismiss is off; without it, Negative would leave the dialog
                // open.
                dialog.dismiss();
            }
        });
        return builder.input(null, null, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {

            }
        }).build();
    }

    /**
     * Generic validated-input builder that passes the error text, error color and pattern to
     * DialogBuilder.validate. Callbacks that are null are simply not registered. Unlike the
     * MaterialDialog helpers above, it skips the foreground guard and returns the built dialog
     * without showing it.
     */
    public static MaterialDialog showRegexpDialog(final Activity context, CharSequence title, CharSequence hint,
                                                  CharSequence preFill, CharSequence errorText, CharSequence regexpStr, final MaterialDialog.InputCallback inputCallback,
                                                  final MaterialDialog.SingleButtonCallback positiveCallback,
                                                  final MaterialDialog.SingleButtonCallback negativeCallback) {
        DialogBuilder builder = new DialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        builder.validate(errorText, R.color.common_error, regexpStr);
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        }
        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        }
        return builder.input(hint, preFill, inputCallback).build();
    }

    /**
     * Row model for the single-choice list; isChecked marks the one selected row.
     */
    public static class SingleChoiceItem {
        public String title;
        public String tip;
        public boolean isChecked;
    }

    /**
     * 单选列表框
     */
    public static MaterialDialog showSingleChoiceDialog(Context context, CharSequence title, CharSequence content,
                                                        final List<String> titles, List<String> tips, final int defaultPos, final MaterialDialog.ListCallback listCallback,
                                                        MaterialDialog.ButtonCallback callback) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) { //如果当前应用不在前端或后台，则不显示
            return null;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }

        if (!TextUtils.isEmpty(content)) {
            builder.content(content);
        }

        // Pairs titles and tips by index, so titles must be non-null and tips must be at least as
        // long as titles. A defaultPos outside the range leaves no row checked at first.
        List<SingleChoiceItem> list = new ArrayList<>();
        for (int i = 0, len = titles.size(); i < len; i++) {
            SingleChoiceItem item = new SingleChoiceItem();
            item.isChecked = i == defaultPos;
            item.title = titles.get(i);
            item.tip = tips.get(i);

            list.add(item);
        }
        SingleChoiceAdapter mAdapter = new SingleChoiceAdapter(context, list);
        return builder.adapter(mAdapter, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // Moves the check mark to the tapped row and refreshes the list only when the
                // selection changed. The caller's listCallback, which must be non-null, runs on
                // every tap, including a second tap on the already-checked row.
                if (!list.get(which).isChecked) {
                    for (SingleChoiceItem item : list) {
                        if (item.isChecked) {
                            item.isChecked = false;
                        }
                    }
                    list.get(which).isChecked = true;
                    mAdapter.notifyDataSetChanged();
                }
                listCallback.onSelection(dialog, itemView, which, text);
            }
        }).callback(callback)
                .alwaysCallSingleChoiceCallback().negativeText(R.string.cancel)
                .autoDismiss(true).show();
    }

    /**
     * 单选框配置适配器
     */
    private static class SingleChoiceAdapter extends BaseAdapter {

        private Context mContext;
        /**
         * The same list instance that the dialog's selection handler mutates, so check changes
         * made there are seen here after notifyDataSetChanged.
         */
        private List<SingleChoiceItem> mItems;

        public SingleChoiceAdapter(Context context, List<SingleChoiceItem> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows.
            return null != mItems ? mItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SingleChoiceViewHolder holder;
            // Inflates a row and caches its two TextViews in a holder stored as the view's tag.
            // Recycled views reuse that holder instead of calling findViewById again.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_choice_item, parent, false);
                holder = new SingleChoiceViewHolder();
                holder.mTvTip = (TextView) convertView.findViewById(R.id.tv_single_choice_item_tip);
                holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_single_choice_item_title);

                convertView.setTag(holder);
            } else {
                holder = (SingleChoiceViewHolder) convertView.getTag();
            }

            SingleChoiceItem item = mItems.get(position);
            holder.mTvTip.setText(item.tip);
            holder.mTvTitle.setText(item.title);

            return convertView;
        }

        /**
         * Holds the looked-up TextViews for one row.
         */
        public static class SingleChoiceViewHolder {
            TextView mTvTip;
            TextView mTvTitle;
        }
    }
}
