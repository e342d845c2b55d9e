/*
 * Builds MaterialDialogs with confirm and cancel set up front, then applies two deferred options
 * in build. Buttons switched off by showPositiveButton or showNegativeButton lose their text, and
 * a stored validate setting attaches a watcher to the dialog's input field. Callers may replace
 * the default texts and colours after construction, since the builder's later calls overwrite
 * them.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;

/**
 * The app's dialog builder: a MaterialDialog.Builder whose dialogs carry a confirm and a cancel
 * button unless told otherwise, in the app's colours, and whose input can be checked against a
 * pattern while it is typed.
 */
public class DialogBuilder extends MaterialDialog.Builder {

    private boolean mShowPositive = true;
    private boolean mShowNegative = true;
    private CharSequence mValidateErrorText;
    /**
     * A colour resource id, resolved only in build.
     */
    private int mValidateErrorColorRes;
    private String mValidateRegexp;
    private boolean mValidate;

    public DialogBuilder(Context context) {
        super(context);
        positiveText(R.string.confirm);
        negativeText(R.string.cancel);
        positiveColor(ContextCompat.getColor(context, R.color.blue_lorbedor));
        negativeColor(ContextCompat.getColor(context, R.color.text_gray_3));
    }

    public DialogBuilder showPositiveButton(boolean show) {
        mShowPositive = show;
        return this;
    }

    public DialogBuilder showNegativeButton(boolean show) {
        mShowNegative = show;
        return this;
    }

    /**
     * While the input does not match {@code regexp} it shows {@code errorText} and the confirm
     * button stays disabled; a null regexp only clears the error as the text changes.
     */
    public DialogBuilder validate(CharSequence errorText, int errorColorRes, CharSequence regexp) {
        mValidate = true;
        mValidateErrorText = errorText;
        mValidateErrorColorRes = errorColorRes;
        mValidateRegexp = regexp == null ? null : regexp.toString();
        return this;
    }

    @Override
    public MaterialDialog build() {
        if (!mShowPositive) {
            // Done in build, so a hidden button stays hidden even if its text was set after
            // showPositiveButton(false).
            positiveText = null;
        }
        if (!mShowNegative) {
            negativeText = null;
        }
        final MaterialDialog dialog = super.build();
        final EditText input = dialog.getInputEditText();
        // Without an input field the validate settings have no effect.
        if (mValidate && input != null) {
            // Taken before any edit so the field can return to this colour once the error clears.
            final int normalColor = input.getCurrentTextColor();
            final int errorColor = ContextCompat.getColor(getContext(), mValidateErrorColorRes);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean valid = mValidateRegexp == null || s.toString().matches(mValidateRegexp);
                    // An empty field never shows the error, yet the confirm button still follows
                    // the match. With regexp \d{6}, "" shows no error but leaves confirm disabled,
                    // "12a" shows the error in errorColor, and "123456" enables confirm. matches
                    // requires the whole text to fit the pattern.
                    boolean showError = !valid && !TextUtils.isEmpty(s);
                    input.setError(showError ? mValidateErrorText : null);
                    input.setTextColor(showError ? errorColor : normalColor);
                    if (mValidateRegexp != null) {
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(valid);
                    }
                }
            });
            // The watcher runs only on change, so the initial enabled state is set here from any
            // text already in the field.
            if (mValidateRegexp != null) {
                dialog.getActionButton(DialogAction.POSITIVE)
                        .setEnabled(input.getText().toString().matches(mValidateRegexp));
            }
        }
        return dialog;
    }
}
