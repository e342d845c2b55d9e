/*
 * Binds one worksheet control to a RecyclerView row that shows its title, value and side widgets,
 * and lets permitted users edit text-like values in place. The constructor wires clicks on the
 * row, its icons and the seek bar to the adapter's listeners. bind() picks which EditText acts as
 * the value field, renders the value by control type, and sets affixes, hints, the title's error
 * state and focusability. Editing runs through a focus listener installed on each bind: gaining
 * focus reloads the raw value and attaches mTextWatcher, which writes every change into the shared
 * WorksheetTemplateControl, and losing focus detaches it and reports the change through
 * onTextChangeConfirm. Click handlers read mControl, so bind must run before the row takes input.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.addressbook.LinkMovementMethodOverride;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Instances are reused across rows, so bind resets the visibility, text and listeners it changes,
 * and the holder keeps the last bound control and focus bookkeeping between binds.
 */
public class WorkSheetRecordNormalControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_desc)
    ImageView mIvDesc;

    @BindView(R.id.tvControlName)
    TextView mTvControlName;

    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;

    /**
     * Not final: bind points it at mTvNumberValue for seek-bar number rows and back to mCopyEt
     * otherwise, so every later reference, including the listeners set in bind, reaches whichever
     * field is current.
     */
    @BindView(R.id.tv_control_value)
    EditText mEtControlValue;

    @BindView(R.id.ll_log_item)
    LinearLayout mLinearLayout3;

    @BindView(R.id.iv_email_or_phone)
    ImageView mIvEmailOrPhone;

    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;

    @BindView(R.id.ll_country_code)
    LinearLayout mLlCountryCode;

    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;

    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;

    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;

    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;

    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;

    @BindView(R.id.customLayout)
    CustomLayout mCustomLayout;

    @BindView(R.id.et_number_progress_divider)
    View mEtNumberProgressDivider;
    /**
     * Holds the EditText bound from tv_control_value so bind can restore mEtControlValue after a
     * recycled row was used for a seek-bar number control.
     */
    private final EditText mCopyEt;

    @BindView(R.id.ll_summary)
    RelativeLayout mLinearLayout2;

    @BindView(R.id.iv_summary_refresh)
    ImageView mIvSummaryRefresh;

    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;

    @BindView(R.id.tv_suffix)
    TextView mTvSuffix;

    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;

    @BindView(R.id.ll_number)
    LinearLayout mLlNumber;

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @BindView(R.id.number_seek_bar)
    NumberTickSeekBar mNumberSeekBar;

    /**
     * Number text beside the seek bar; it shows the formatted progress while dragging and doubles
     * as the value field for seek-bar rows.
     */
    @BindView(R.id.et_number_value)
    EditText mTvNumberValue;

    /**
     * Id of the control last focused in bind or last confirmed; together with mLastControlValue it
     * decides on focus loss whether onTextChangeConfirm fires.
     */
    private String mLastFocusId;

    /**
     * Value of that control when it was recorded; returning to this value on the same control
     * counts as no change.
     */
    private String mLastControlValue;

    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;

    private Context mContext;

    /**
     * Control of the latest bind; click, seek-bar and watcher callbacks read it when they run, so
     * they act on whatever control was bound last.
     */
    private WorksheetTemplateControl mControl;

    private boolean mHasPermissionEdit;

    private int mPosition;

    /**
     * When true, text fields are not focusable, touches on them are forwarded to the row, and
     * OCR-capable titles turn blue.
     */
    private boolean mIsOcrBlackMode;

    private boolean mIsAddRecord;

    private List<WorksheetTemplateControl> mDataList;
    /**
     * Set by mTextWatcher when typed text differs from the stored value and cleared after a
     * confirm; focus loss confirms only while it is true.
     */
    private boolean mHasTextChange;

    /**
     * Attached to the value field only while it has focus (added in the focus listener, removed on
     * focus loss), so setText calls made while binding do not write back into the control.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The range, unique and regex error flags are cleared on any text change, before the
            // focus check, so the next updateRequired shows the plain title until validation sets
            // them again.
            mControl.mShowRangeError = false;
            mControl.showUnique = false;
            mControl.mShowRegexError = false;
            if(!mEtControlValue.isFocused()){
                return;
            }
            if (mControl != null) {
                // Text equal to the stored value marks no change. Each keystroke stores the new
                // value, so the flag reflects only the latest edit: typing 5 after 12 stores 125,
                // and deleting back to 12 still sets it because 12 differs from the stored 125.
                if(TextUtils.equals(mControl.value,s.toString())){
                    mHasTextChange = false;
                    return;
                }
                mHasTextChange = true;
                if (mControl.mType == 3) {
                    // Phone values keep the country code in front: code +1 with digits 234 stores
                    // "+1 234", and an empty code stores just the digits with no space.
                    mControl.value = mTvCountryCode.getText() + (!TextUtils.isEmpty(mTvCountryCode.getText()) ? " " : "") + s.toString();
                    // Clearing the digits stores an empty value rather than a lone country code.
                    if (TextUtils.isEmpty(s.toString())) {
                        mControl.value = "";
                    }
                } else if (mTvNegativeNumber.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(s)) {
                    // Negative numbers are shown as a separate minus marker plus the digits
                    // without the sign, so the sign is added back here; an emptied field stores
                    // no lone sign.
                    mControl.value = "-" + s.toString();
                }else if(mControl.isTrueSingleTextArea()){
                    // Single-line text areas store the text with line breaks removed, so pasted
                    // multi-line text stays on one line.
                    String s1 = WorkSheetControlUtils.removeTextReturnLine(s.toString());
                    mControl.value = s1;
                }else {
                    mControl.value = s.toString();
                }

            }
        }
    };

    /**
     * Returns each inserted chunk with its line breaks removed by removeTextReturnLine, whatever
     * range of the destination is being replaced.
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return WorkSheetControlUtils.removeTextReturnLine(source.toString());
        }
    };
    /**
     * Range text for the title, rebuilt by updateRequired on every bind from the advanced-setting
     * min and max and read by updateShowUnique; empty when no range applies.
     */
    private String rangeHint;

    /**
     * Inflates the row, binds the views and subscribes each click source once. Handlers pass
     * getLayoutPosition() at click time, so the reported position is the row's current one rather
     * than the one at construction.
     */
    public WorkSheetRecordNormalControlViewHolder(ViewGroup parent,
                                                  boolean hasPermissionEdit,
                                                  final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                  final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                  final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_control_textview, parent, false));
        ButterKnife.bind(this, itemView);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        mHasPermissionEdit = hasPermissionEdit;
        itemView.setClickable(true);
        mEtControlValue.setClickable(true);
        mEtControlValue.setMovementMethod(LinkMovementClickMethod.getInstance());
        // The original field is saved here, before any bind can swap mEtControlValue.
        mCopyEt = mEtControlValue;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap edits in place only when the row is outside OCR mode, the user has edit
                // permission and the control takes typed input; every other case is reported
                // through onItemClick.
                if (!mIsOcrBlackMode && mHasPermissionEdit) {
                    if (mControl.isTextInputType()) {
                        // Seek-bar number rows ignore row taps; their number text has its own
                        // click handler on mLlNumber.
                        if (mControl.getType() == 6
                                && mControl.isNumberProgressShow()) {
                            return;
                        }
                        // Focusable-in-touch-mode is what bind derives from permission, OCR mode,
                        // seek-bar input and the QR icon, so a field bind made non-focusable, for
                        // example one showing the scan icon, falls through to onItemClick instead
                        // of opening the keyboard.
                        if(mEtControlValue.isFocusableInTouchMode() && mHasPermissionEdit){
                            mEtControlValue.setFocusableInTouchMode(true);
                            mEtControlValue.requestFocus();
                            // The cursor goes to the end of the current text before the keyboard
                            // opens, and the adapter learns through onEditFocusChange which field
                            // now has focus.
                            mEtControlValue.setSelection(mEtControlValue.getText().length());
                            KeyBoardUtils.showKeyboard(mEtControlValue);
                            if (onNormalOtherClickListener != null) {
                                onNormalOtherClickListener.onEditFocusChange(getLayoutPosition(), mEtControlValue);
                            }
                        }else {
                            if (onRecyclerItemClickListener != null) {
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        }
                    } else {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                } else {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            }
        });

        // Long clicks report the value EditText, not the row, as the clicked view.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(mEtControlValue, getLayoutPosition());
                }
            }
        });

        // The email/phone, summary-refresh and QR-code icons share onIvOtherClick and are told
        // apart by their view id.
        RxViewUtil.clicks(mIvEmailOrPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_email_or_phone, mIvEmailOrPhone);
                }
            }
        });

        // The description icon passes the currently bound control along with the row.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

        RxViewUtil.clicks(mIvSummaryRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_summary_refresh, mIvSummaryRefresh);
                }
            }
        });

        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_qr_code, mIvQrCode);
                }
            }
        });

        RxViewUtil.clicks(mLlCountryCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opening the country-code picker needs mCanEditable on the currently bound
                // control.
                if (onNormalOtherClickListener != null
                        && mControl.mCanEditable) {
                    onNormalOtherClickListener.onCountryCodeClick(getLayoutPosition());
                }
            }
        });

        // Seek-bar callbacks: dragging only updates mTvNumberValue, and the control value is
        // written once, when the drag ends.
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(String progress) {
                // The value field's width is pinned to its current width while dragging so the
                // layout does not shift as the number text changes; onDragEnd sets it back to
                // WRAP_CONTENT.
                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = mEtControlValue.getWidth();
                mEtControlValue.setLayoutParams(layoutParams);

                String s;
                // Display text uses the control's decimals, thousands separators and percent form;
                // an empty progress clears it.
                if (!TextUtils.isEmpty(progress)) {
                    s = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), mControl.mDot, mControl.isThousandShow(),mControl.isPercentShow());
                } else {
                    s = "";
                }
                mTvNumberValue.setText(s);
            }

            @Override
            public void onDragEnd(String progress, SelectOptionValue selectOptionValue) {
                String s = "";
                if (!TextUtils.isEmpty(progress)) {
                    // The stored value is the plain number, as setNumberProgressShow reads it back:
                    // no separators, and a percent keeps two more decimals instead of the "%".
                    int dyDot = mControl.isPercentShow() ? mControl.mDot + 2 : mControl.mDot;
                    s = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), dyDot, false, false).replace(",", "");
                } else {
                    s = "";
                }
                // The plain value goes straight into the control and is confirmed through
                // onTextChangeConfirm; mTextWatcher plays no part here.
                mControl.value = s;
                if (mOnNormalOtherClickListener != null) {
                    mOnNormalOtherClickListener.onTextChangeConfirm(getLayoutPosition());
                }

                // Width returns to WRAP_CONTENT after the confirm so the field sizes to the new
                // text again.
                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mEtControlValue.setLayoutParams(layoutParams);
            }

            @Override
            public void onDragResetValue() {
                // When a drag is reset, the stored value is shown again in the same display form
                // as the live text, or cleared if there is none.
                if (!TextUtils.isEmpty(mControl.value)) {
                    String s = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(mControl.value), mControl.mDot, mControl.isThousandShow(),mControl.isPercentShow());
                    mTvNumberValue.setText(s);
                } else {
                    mTvNumberValue.setText("");
                }
            }
        });

        // Taps on the number text beside the seek bar are reported separately, since row taps are
        // ignored for seek-bar rows.
        RxViewUtil.clicks(mLlNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnNormalOtherClickListener != null) {
                    mOnNormalOtherClickListener.onNumberProgressTextClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Rebinds the row to customControl. The order matters: stale focus is cleared, the value field
     * is chosen, the focus listener is installed, mControl is set, then the title, value text,
     * affixes and hint are rendered, and last focusability and keyboard state follow from
     * permission, OCR mode and isFocusPos. dataList is kept for setHint, and mIsEditMode only
     * affects the summary-refresh icon.
     */
    public void bind(final WorksheetTemplateControl customControl,
                     boolean hasPermissionEdit,
                     final ArrayList<CountryCode> allCountryCodes,
                     boolean isOcrBlackMode,
                     boolean isFocusPos,
                     final int position,
                     List<WorksheetTemplateControl> dataList,
                     boolean isAddRecord,
                     boolean mIsEditMode) {
        // A field still focused from another control gives up focus here, so its own listener
        // finishes that control before the row is rebound. The control being edited keeps it.
        if (mEtControlValue.isFocused() && (!isFocusPos || mControl != customControl)) {
            mEtControlValue.clearFocus();
        }
        // Seek-bar number rows use the number text beside the seek bar as the value field; all
        // other rows go back to the original EditText, which matters when a recycled row last
        // showed a seek-bar control.
        if (customControl.getType() == 6
                && customControl.isNumberProgressShow()){
            mEtControlValue = mTvNumberValue;
        }else if (mCopyEt != null) {
            mEtControlValue = mCopyEt;
        }
        // Type 30 renders as its source control type, so showControlType and controlType pick the
        // display branches while mType still drives the input settings.
        int showControlType = customControl.mType == 30 ? customControl.mSourceControlType : customControl.mType;
        // Auto-linking of web, email and phone text is switched on only for types 1, 2 and 32 with
        // isAnalysisLink(); every other case clears the mask so a recycled row does not keep it.
        if (showControlType == 1 ||
                showControlType == 2 ||
                showControlType == 32 ) {
            if (customControl.isAnalysisLink()) {
                mEtControlValue.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            } else {
                mEtControlValue.setAutoLinkMask(0);
            }
        } else {
            mEtControlValue.setAutoLinkMask(0);
        }

        // Permission and the data list are stored before rendering because setHint reads
        // mHasPermissionEdit and mDataList.
        mHasPermissionEdit = hasPermissionEdit;

        mDataList = dataList;
        mIsAddRecord = isAddRecord;

        // Each bind replaces the previous focus listener; the new one captures this bind's
        // customControl, position and allCountryCodes, while also reading mControl when it runs.
        mEtControlValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.d(customControl.mControlName + ":" + (hasFocus ? "获取" : "失去") + "了焦点");
                if (hasFocus) {
                    // Single-line text areas turn off the Enter action and swallow Enter key
                    // events and DONE or IME_NULL actions, so no line break can be typed; other
                    // controls get their filters, editor listener and IME options reset.
                    if (customControl.isTrueSingleTextArea()) {
                        mEtControlValue.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_ACTION_NONE);
                        mEtControlValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if(event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
                                    return true;
                                }

                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    return true;
                                }else if(actionId == EditorInfo.IME_NULL){
                                    return true;
                                }
                                return false;
                            }
                        });
                    } else {
                        mEtControlValue.setFilters(new InputFilter[]{});
                        mEtControlValue.setOnEditorActionListener(null);
                        mEtControlValue.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
                    }
                    // On focus the field is reloaded with the raw editable form of the value; the
                    // watcher is attached only after this, so the reload is not taken as a user
                    // edit.
                    if (!TextUtils.isEmpty(customControl.value)) {
                        // Types 6 and 8 strip the display formatting using the percent-adjusted
                        // decimal count. Percent values are reformatted with mDot decimals and
                        // their "%" moved to the suffix view. The minus sign is dropped because
                        // the negative marker shows it, and mTextWatcher adds it back.
                        if (customControl.mType == 6 || customControl.mType == 8) {
                            String s = customControl.value;
                            int mDot = customControl.mDot;
                            if (customControl.isPercentShow()) {
                                //如果是百分比，小数点位数+2
                                mDot += 2;
                            }
                            s = WorkSheetReportUtils.removeWestNumFormat(s, mDot);
                            if (mControl.isPercentShow()) {
                                s = WorkSheetReportUtils.formateValuePercentShow(s, mControl.mDot);
                                s = s.replace("%", "");
                                //如果是百分比 显示尾部百分比
                                mTvSuffix.setText("%");
                                mTvSuffix.setVisibility(View.VISIBLE);
                                mRlRight.setVisibility(View.VISIBLE);
                            }
                            s = s.replace("-", "");
                            mEtControlValue.setText(s);
                        } else if (customControl.mType == 3) {
                            if (!TextUtils.isEmpty(customControl.value)) {
                                if (customControl.value.startsWith("+")) {
                                    CountryCode country = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                    String phoneNum = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                    mTvCountryCode.setText("+" + country.code);
                                    mEtControlValue.setText(phoneNum);
                                } else {
                                    refreshEmptyCountryCode(customControl);
                                    mEtControlValue.setText(customControl.value);
                                }
                            } else {
                                refreshEmptyCountryCode(customControl);
                                mEtControlValue.setText("");
                            }
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }
                    }
                    // The adapter is told which position and field have focus before focus is
                    // requested again and the cursor moved to the end.
                    if (mOnNormalOtherClickListener != null) {
                        mOnNormalOtherClickListener.onFocused(position, mEtControlValue);
                    }
                    mEtControlValue.requestFocus();
                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                    L.d("列表键盘弹出:ontextchange");
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    // Attaching here, after every setText above, is what keeps the reload from
                    // counting as an edit.
                    mEtControlValue.addTextChangedListener(mTextWatcher);

                } else {
                    // On focus loss the filters and editor listener are cleared, and single-line
                    // text areas strip line breaks from the stored value once more.
                    mEtControlValue.setFilters(new InputFilter[]{});
                    mEtControlValue.setOnEditorActionListener(null);
                    mEtControlValue.clearFocus();
                    if (mControl.isTrueSingleTextArea()) {
                        try {
                            mControl.value = WorkSheetControlUtils.removeTextReturnLine(mControl.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A confirm fires only for text-input controls with a pending change. The
                    // three branches cover no recorded focus, the same control with a value
                    // different from the recorded one, and a different control, so the one skipped
                    // case is a return to the recorded value on the same control. The recorded id
                    // and value are then updated and the pending flag cleared.
                    if (mOnNormalOtherClickListener != null && mControl != null) {
                        if (mControl.isTextInputType() && mHasTextChange) {
                            if(TextUtils.isEmpty(mLastFocusId) ){
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            }else if(mControl.mControlId.equals(mLastFocusId) && !mControl.value.equals(mLastControlValue)){
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            }else if(!mControl.mControlId.equals(mLastFocusId)){
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            }
                            mLastFocusId = mControl.mControlId;
                            mLastControlValue = mControl.value;
                            mHasTextChange = false;
                            L.d(customControl.mControlName + ":触发了文字改变方法，onTextChangeConfirm");

                        }
                    }
                    // Detaching the watcher last keeps later setText calls on the recycled field
                    // from writing into this control.
                    mEtControlValue.removeTextChangedListener(mTextWatcher);
                }
            }
        });

        mPosition = position;
        // From here on the helpers and callbacks work on customControl; isNumberProgress and the
        // focus listener reach it through mControl.
        mControl = customControl;
        mIsOcrBlackMode = isOcrBlackMode;

        // The title color set here can be overridden by updateRequired and its helpers for errors
        // and OCR mode.
        mTvControlName.setTextColor(customControl.mTitleColor);

        // One Gson instance serves the department and related-record JSON parsing below.
        Gson gson = new Gson();
        // Title and error state are rendered before the value, and rangeHint is recomputed there
        // for this control.
        updateRequired(customControl);
        // Recycled rows are reset here: text color, the right-hand area, icon views and prefix are
        // cleared before the type branches show what they need.
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        mRlRight.setVisibility(View.GONE);
        mIvEmailOrPhone.setVisibility(View.GONE);
        mIvQrCode.setVisibility(View.GONE);
        mTvPrefix.setVisibility(View.GONE);
        mTvPrefix.setText("");
        final int controlType = showControlType;

        //证件类型转大写显示
        if (controlType == 7) {
            // Type 7 values are uppercased and written back into the control, so the stored value
            // changes as well as the display.
            if (!TextUtils.isEmpty(customControl.value)) {
                customControl.value = customControl.value.toUpperCase();
            }
            mEtControlValue.setText(customControl.value);
        }
        //部门特殊处理
        else if (controlType == 27) {
            try {
                // Department values are a JSON list; an empty value or "[]" shows the select or
                // not-selected hint. Only the first department's name is shown, and a blank name
                // shows the deleted-department text. A parse or index failure is caught and leaves
                // the field's text as it was.
                if (TextUtils.isEmpty(customControl.value) || "[]".equals(customControl.value)) {
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                    mEtControlValue.setText("");
                } else {
                    ArrayList<SelectDepartment> departments = gson.fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                        mEtControlValue.setText(R.string.department_deleted);
                    } else {
                        mEtControlValue.setText(departments.get(0).departmentName);
                    }
                }
            } catch (Exception e) {

            }
        }
        //链接失效特殊处理
        else if (controlType == 10010) {
            // Type 10010 shows the formatted mDataSource in gray, with no hint, instead of the
            // value.
            Spannable spannable = new MDStringFormatter(customControl.mDataSource)
                    .addEvent(true, mEtControlValue.getContext())
                    .format();
            mEtControlValue.setText(spannable);
            mEtControlValue.setHint("");
            mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
        }
        else {
            switch (controlType) {
                case 9:
                case 10:
                case 11:
                    // Option types collect the selected options from the value, sort them with
                    // SelectOptionValue's ordering and join their texts with "、": selected options
                    // A and B show "A、B", and none shows empty text so the hint appears.
                    ArrayList<SelectOptionValue> result = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.mOptions, customControl);
                    StringBuilder showResult = new StringBuilder();
                    Collections.sort(result);//根据顺序排下
                    for (int i = 0; i < result.size(); i++) {
                        if (i == result.size() - 1) {
                            showResult.append(result.get(i).mValue);
                        } else {
                            showResult.append(result.get(i).mValue);
                            showResult.append("、");
                        }
                    }
                    mEtControlValue.setText(showResult.toString());
                    // Users with edit permission see the control's own hint; others see the
                    // not-selected text. The right arrow is shown for these option rows.
                    if (mHasPermissionEdit) {
                        mEtControlValue.setHint(customControl.mHint);
                    } else {
                        mEtControlValue.setHint(R.string.not_select);
                    }
                    mIvRightArrow.setVisibility(View.VISIBLE);
                    break;
                default:
                    mIvRightArrow.setVisibility(View.GONE);
                    // Types 1 and 2 with a default setting run parseTextStrDefault, and for users
                    // with edit permission and mTextOpenScanInput the QR icon is shown and the
                    // field is laid out left of it; in every other case the field sits left of
                    // rl_right.
                    if (customControl.mType == 1 || customControl.mType == 2) {
                        if (!TextUtils.isEmpty(customControl.strDefault)) {
                            customControl.parseTextStrDefault();
                            if (mHasPermissionEdit) {
                                if (customControl.mTextOpenScanInput) {
                                    mIvQrCode.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_qr_code);
                                } else {
                                    mIvQrCode.setVisibility(View.GONE);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                                }
                            } else {
                                mIvQrCode.setVisibility(View.GONE);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                            }
                        } else {
                            mIvQrCode.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                        }
                    } else {
                        // Seek-bar number rows keep their layout rules unchanged.
                        if(!customControl.isNumberProgressShow()){
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                        }
                    }

                    // Line limit and the look-more label are reset here; the rich-text branch sets
                    // its own five-line limit and shows look-more.
                    mEtControlValue.setMaxLines(Integer.MAX_VALUE);
                    mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                    mTvLookMore.setVisibility(View.GONE);

                    // setHint runs before the value so each row starts with its type's hint, which
                    // stays visible when the value is empty.
                    setHint(customControl);

                    // Types 6, 8 and 31 get their unit affixes and seek-bar state before the value
                    // is formatted; for other types the right-hand area is hidden here and
                    // reopened by the branches that need it.
                    if (controlType == 6 || controlType == 8 || controlType == 31) {
                        setUnit(customControl);
                        setNumberProgressShow(customControl);
                    } else {
                        mRlRight.setVisibility(View.GONE);
                    }
                    // Rows with a value are rendered per type below; rows without one only get
                    // their side widgets and empty text in the else branch.
                    if (!TextUtils.isEmpty(customControl.value)) {
                        if (controlType == 31) {
                            try {
                                // Type 31 values are rounded to exactly mDot decimals with US
                                // symbols and no grouping, and the result is stored back:
                                // "3.14159" with mDot 2 becomes "3.14", "2" becomes "2.00", and
                                // with mDot 0 "3.6" becomes "4". A non-numeric value is logged and
                                // left unchanged.
                                DecimalFormat numberFormat = new DecimalFormat("####0", DecimalFormatSymbols.getInstance(Locale.US));
                                numberFormat.setMaximumFractionDigits(customControl.mDot);
                                numberFormat.setMinimumFractionDigits(customControl.mDot);
                                customControl.value = numberFormat.format(Double.parseDouble(customControl.value));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Related-record values are a JSON list; the name of the last entry is
                        // shown, and an empty list or a parse failure shows empty text.
                        if (controlType == 35) {//关联记录
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvRightArrow.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(customControl.value)) {
                                String value = customControl.value;
                                List<WorkSheetRelevanceRowData> workSheetRowDatas = null;
                                try {
                                    workSheetRowDatas = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    L.e(e);
                                }
                                if (workSheetRowDatas != null && workSheetRowDatas.size() > 0) {
                                    String showName = workSheetRowDatas.get(workSheetRowDatas.size() - 1).name;
                                    mEtControlValue.setText(showName);
                                } else {
                                    mEtControlValue.setText("");
                                }
                            } else {
                                mEtControlValue.setText("");
                            }
                        } else if (controlType == 41) {//富文本
                            // Rich text is rendered from HTML after
                            // ImageUtil.replaceImageTextWithImageName, limited to five lines, with
                            // LinkMovementMethodOverride handling touches and the look-more label
                            // shown.
                            mEtControlValue.setMaxLines(5);
                            mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                            if (!TextUtils.isEmpty(customControl.value)) {
                                Spannable spannable = new MDStringFormatter(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(customControl.value)))
                                        .addEvent(true, mContext)
                                        .format();
                                mEtControlValue.setText(spannable);
                                mEtControlValue.setOnTouchListener(new LinkMovementMethodOverride());
                                mTvLookMore.setVisibility(View.VISIBLE);
                            } else {
                                mEtControlValue.setText("");
                                mTvLookMore.setVisibility(View.GONE);
                            }
                        } else if (controlType == 38) {
                            // With mEnumDefault 1 or 3, mUnit must parse as an integer, since
                            // Integer.parseInt throws otherwise; units other than 1 and 2 get
                            // affixes, and setDefaultControlValue then builds the text.
                            if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                                Integer unitEnum = Integer.parseInt(customControl.mUnit);
                                if (unitEnum != 1 && unitEnum != 2) {
                                    setUnit(customControl);
                                }
                            }
                            setDefaultControlValue(customControl, true);
                        } else if (controlType == 15) {
                            // Types 15 and 16 show the value as formatted by
                            // WorkSheetDateTimeFormatUtils for this control.
                            mEtControlValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl));
                        } else if (controlType == 16) {

                            mEtControlValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl));
                        } else if (controlType == 5) {

                            // Type 5 shows the email icon and the value as plain text, without
                            // MDStringFormatter.
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setImageResource(R.drawable.ic_control_email);
                            setDefaultControlValue(customControl, false);

                        } else if (controlType == 3 || controlType == 4) {

                            // Types 3 and 4 show the phone icon; type 3 splits a '+'-prefixed
                            // value into code and digits as the focus handler does, and type 4
                            // shows the value as plain text.
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setImageResource(R.drawable.ic_control_phone);

                            if (controlType == 3) {
                                if (!TextUtils.isEmpty(customControl.value)) {
                                    if (customControl.value.startsWith("+")) {
                                        CountryCode country = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                        String phoneNum = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                        mTvCountryCode.setText("+" + country.code);
                                        mEtControlValue.setText(phoneNum);
                                    } else {
                                        refreshEmptyCountryCode(customControl);
                                        mEtControlValue.setText(customControl.value);
                                    }
                                } else {
                                    refreshEmptyCountryCode(customControl);
                                    mEtControlValue.setText("");
                                }
                            } else if (controlType == 4) {
                                setDefaultControlValue(customControl, false);
                            }
                        } else if (controlType == 37) {
                            // Type 37 opens the right-hand area and then applies setUnit, which
                            // for this type hides the suffix text.
                            mRlRight.setVisibility(View.VISIBLE);
                            setDefaultControlValue(customControl, true);
                            setUnit(customControl);
                        } else {
                            setDefaultControlValue(customControl, true);
                        }
                        // Text color is set after the value: type 33 is gray and every other row
                        // with a value is black, replacing the text_main set earlier.
                        if (controlType == 33) {
                            mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                        } else {
                            mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.black));
                        }
                        break;
                    } else {
                        // Empty related-record rows show the right arrow in the email/phone icon
                        // slot.
                        if (controlType == 35) {//关联记录
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setImageResource(R.drawable.ic_arrow_right);
                        } else if (controlType == 6 || controlType == 8 || controlType == 31) {
                            setUnit(customControl);
                            setNumberProgressShow(customControl);
                        } else if (controlType == 38) {
                            if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                                Integer unitEnum = Integer.parseInt(customControl.mUnit);
                                if (unitEnum != 1 && unitEnum != 2) {
                                    setUnit(customControl);
                                }
                            }
                        } else if (controlType == 37) {
                            // The value is empty in this branch, so the right-hand area shows
                            // exactly when the record is not being added and the parse is not
                            // reached.
                            if (!isAddRecord && (TextUtils.isEmpty(customControl.value) || Integer.parseInt(customControl.value) < 1000)) {
                                mRlRight.setVisibility(View.VISIBLE);
                            } else {
                                mRlRight.setVisibility(View.GONE);
                            }
                        } else {
                            mRlRight.setVisibility(View.GONE);
                            mIvEmailOrPhone.setVisibility(View.GONE);
                        }
                        // Empty rows clear the text; type 3 still shows its default country code,
                        // and other rows clear the code text.
                        mEtControlValue.setText("");
                        if (controlType == 3) {
                            refreshEmptyCountryCode(customControl);
                        } else {
                            mTvCountryCode.setText("");
                        }
                    }
                    break;
            }
        }

        // The description icon appears only when mDesc is non-empty.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        if (customControl.isTextInputType()) {
            // In OCR mode touches on the field are passed to itemView and consumed, so the field
            // does not handle them itself and the row receives them; otherwise the default touch
            // handling is restored.
            if (isOcrBlackMode) {
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            } else {
                mEtControlValue.setOnTouchListener(null);
            }
            // Text-input rows use the ll_summary container and hide the country-code and
            // ll_log_item containers by default; the mType switch below shows what each type
            // needs.
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.VISIBLE);

            // Input settings follow mType, not the display type, so a type-30 control takes the
            // default case.
            switch (customControl.mType) {
                case 5:
                    mEtControlValue.setSingleLine(true);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 3:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    // The country-code box appears only when international numbers are allowed and
                    // isCurrentPhoneInCanSelect accepts the current value.
                    if (customControl.canSelectInternationalNumber()
                            && WorkSheetControlUtils.isCurrentPhoneInCanSelect(allCountryCodes, customControl)) {
                        mLlCountryCode.setVisibility(View.VISIBLE);
                    } else {
                        mLlCountryCode.setVisibility(View.GONE);
                    }
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 4:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);

                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 31:
                case 8:
                case 6:
                    // Number types are single-line; mDot 0 gives an integer keyboard and any other
                    // mDot a decimal one. The negative marker appears when the stored value
                    // contains '-', matching the sign stripping in setDefaultControlValue and the
                    // focus handler.
                    mEtControlValue.setSingleLine(true);
                    setNumberType((customControl.mDot == 0), mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(customControl.value)) {
                        mTvNegativeNumber.setVisibility(View.GONE);
                    } else if (customControl.value.contains("-")) {
                        mTvNegativeNumber.setVisibility(View.VISIBLE);
                    } else {
                        mTvNegativeNumber.setVisibility(View.GONE);
                    }

                    // Percent values hide both affixes; otherwise a prefix wins over a suffix, so
                    // at most one of them is shown.
                    mTvPrefix.setVisibility(customControl.isHavePrefix() && !mControl.isPercentShow() ? View.VISIBLE : View.GONE);
                    mTvSuffix.setVisibility(!customControl.isHavePrefix() && customControl.isHaveSuffix() && !mControl.isPercentShow() ? View.VISIBLE : View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);

                    // Type 6 runs parseSeekBarSetting first; show type 2 shows ll_log_item and
                    // hides ll_summary, and any other show type does the opposite.
                    if (customControl.getType() == 6) {
                        customControl.parseSeekBarSetting();
                        if (String.valueOf(customControl.mNumberShowType).equals("2")) {
                            mLinearLayout3.setVisibility(View.VISIBLE);
                            mLinearLayout2.setVisibility(View.GONE);
                        } else {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                            mLinearLayout3.setVisibility(View.GONE);
                        }
                    }

                    break;
                case 1:
                case 7:
                case 2:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                default:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
            }

            // The field is focusable only with edit permission and outside OCR mode, and for
            // seek-bar rows only when mShowInput is set. A visible QR icon overrides this and
            // makes the field non-focusable, so a tap reaches the row click instead of the
            // keyboard.
            mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode && (!isNumberProgress() || mControl.mShowInput));
            mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode && (!isNumberProgress() || mControl.mShowInput));
            mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode && (!isNumberProgress() || mControl.mShowInput));

            if(mIvQrCode.getVisibility() == View.VISIBLE){
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
            }else {
                mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode && (!isNumberProgress() || mControl.mShowInput));
                mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode && (!isNumberProgress() || mControl.mShowInput));
                mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode && (!isNumberProgress() || mControl.mShowInput));
            }

            // For the row the adapter marks as focused, focus is requested and the keyboard shown
            // in both branches, and the current id and value are recorded: focused with "12",
            // typing 5 and deleting it leaves "12", so on focus loss the same control with the
            // recorded value does not confirm.
            if (isFocusPos) {
                if (KeyBoardUtils.isActive(mEtControlValue)) {
                    L.d("软键盘已弹出");
                    mEtControlValue.requestFocus();
                    L.d("列表键盘弹出:列表position");
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                } else {
                    mEtControlValue.requestFocus();
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    L.d("列表键盘弹出:列表position");
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                }
                mLastFocusId = mControl.mControlId;
                mLastControlValue = mControl.value;
            } else {
                // Rows not marked as focused drop any focus a recycled field still holds.
                if (mEtControlValue.isFocused()) {
                    mEtControlValue.clearFocus();
                }
            }
        } else if (customControl.mType == 37) {
            // Type 37 rows are read-only and multi-line; the summary-refresh icon shows only when
            // viewing an existing record outside edit mode.
            mTvNegativeNumber.setVisibility(View.GONE);
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);

            mEtControlValue.setFocusable(false);
            mEtControlValue.setCursorVisible(false);
            mEtControlValue.setFocusableInTouchMode(false);

            mEtControlValue.setSingleLine(false);
            mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mIvSummaryRefresh.setVisibility(isAddRecord || mIsEditMode ? View.GONE : View.VISIBLE);
        } else if(controlType == 38){
            // Display type 38 rows are read-only; touches go to the row unless mType is 32, and
            // affixes are set as in the value branch or hidden when mEnumDefault is neither 1 nor
            // 3.
            mTvNegativeNumber.setVisibility(View.GONE);
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);

            mEtControlValue.setFocusable(false);
            mEtControlValue.setCursorVisible(false);
            mEtControlValue.setFocusableInTouchMode(false);

            mEtControlValue.setSingleLine(false);
            mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

            if(customControl.mType == 32){
                mEtControlValue.setOnTouchListener(null);
            }else {
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            }
            if(customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3){
                Integer unitEnum = Integer.parseInt(customControl.mUnit);
                if (unitEnum != 1 && unitEnum != 2) {
                    setUnit(customControl);
                }
            }else {
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setVisibility(View.GONE);
            }
        } else {
            // All remaining non-input rows are read-only and show the ll_summary container;
            // touches on the field are forwarded to itemView except for mType 32, which keeps
            // default touch handling.
            mTvNegativeNumber.setVisibility(View.GONE);
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.VISIBLE);

            mEtControlValue.setFocusable(false);
            mEtControlValue.setCursorVisible(false);
            mEtControlValue.setFocusableInTouchMode(false);

            mEtControlValue.setSingleLine(false);
            mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

            if(customControl.mType == 32){
                mEtControlValue.setOnTouchListener(null);
            }else {
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * True for type 6 controls shown as a seek bar; it reads mControl, so it reflects the control
     * set by the latest bind.
     */
    private boolean isNumberProgress() {
        return mControl != null && mControl.getType() == 6 && mControl.isNumberProgressShow();
    }

    /**
     * Sets up the seek bar for a seek-bar control: edit permission, divider visibility from
     * mShowInput, the min and max range and the current progress.
     */
    private void setNumberProgressShow(WorksheetTemplateControl customControl) {
        mNumberSeekBar.setmCanEdit(mHasPermissionEdit);
        mEtNumberProgressDivider.setVisibility(customControl.mShowInput ? View.VISIBLE : View.GONE);

        if (customControl.mType == 6
                && customControl.isNumberProgressShow()) {
            mNumberSeekBar.setMinProgress((float) customControl.mMinNumberProgress);
            mNumberSeekBar.setMaxProgress((float) customControl.mMaxNumberProgress);
            // The seek bar receives the plain number: decimals are fixed to the percent-adjusted
            // mDot and thousands separators removed; an empty value or any formatting failure sets
            // empty progress.
            try {
                String value = customControl.value;
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }else {
                    int mDot = customControl.mDot;
                    if (customControl.isPercentShow()) {
                        //如果是百分比，小数点位数+2
                        mDot += 2;
                    }
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, mDot,false,false);
                    value = value.replace(",","");
                }
                mNumberSeekBar.setProgress(value);
            } catch (Exception e) {
                mNumberSeekBar.setProgress("");
            }
            mNumberSeekBar.setControlTicksAndColor(customControl, true);
            // The text beside the seek bar shows the display form with separators and percent, and
            // becomes visible.
            final String s = WorkSheetReportUtils.toWestNumFormatWithDotHasK(customControl.value, customControl.mDot,customControl.isThousandShow(),mControl.isPercentShow());
            mLlNumber.setVisibility(View.VISIBLE);
            mTvNumberValue.setText(s);
        }
    }

    /**
     * Chooses one affix. Type 37 opens the right-hand area with no suffix text; a prefix shows
     * getUnit() before the value and hides the right-hand area; a suffix or any non-empty mUnit
     * shows getUnit() after it; otherwise all affix views are hidden. A prefix takes precedence
     * when both are set.
     */
    private void setUnit(WorksheetTemplateControl customControl) {
        if (customControl.getType() == 37) {
            mRlRight.setVisibility(View.VISIBLE);
            mTvSuffix.setVisibility(View.GONE);
        } else if (customControl.isHavePrefix()) {
            mRlRight.setVisibility(View.GONE);
            mTvPrefix.setVisibility(View.VISIBLE);
            mTvPrefix.setText(customControl.getUnit());
        } else if (customControl.isHaveSuffix()
                || !TextUtils.isEmpty(customControl.mUnit)) {
            mRlRight.setVisibility(View.VISIBLE);
            mTvPrefix.setVisibility(View.GONE);
            mTvSuffix.setText(customControl.getUnit());
            mTvSuffix.setVisibility(View.VISIBLE);
        } else {
            mTvPrefix.setVisibility(View.GONE);
            mRlRight.setVisibility(View.GONE);
            mTvSuffix.setVisibility(View.GONE);
        }
    }

    /**
     * Empty phone values show the control's default country code when international numbers are
     * allowed, and no code otherwise.
     */
    private void refreshEmptyCountryCode(WorksheetTemplateControl customControl) {
        if (customControl.canSelectInternationalNumber()) {
            mTvCountryCode.setText(customControl.getDefaultCountryCode());
        } else {
            mTvCountryCode.setText("");
        }
    }

    /**
     * Builds the display text from the value and writes it to the field. Unit handling comes
     * first, using the source type for type 30; then number or area formatting by mType; last the
     * text is set either through MDStringFormatter or as plain text, depending on needFormat.
     */
    private void setDefaultControlValue(WorksheetTemplateControl customControl, boolean needFormat) {
        String value = customControl.value;
        if (!TextUtils.isEmpty(customControl.mUnit)) {
            int mType = customControl.mType;
            if (customControl.mType == 30) {
                mType = customControl.mSourceControlType;
            }
            if (mType == 38) {
                // For display type 38 with mEnumDefault 1, a unit other than 1 or 2 either shows
                // affixes and formats the number with separators and percent, or, with neither
                // prefix nor suffix, appends the unit text to the value; units 1 and 2 replace the
                // value with formateDateValueShow.
                if (customControl.mEnumDefault == 1) {
                    Integer unitEnum = Integer.parseInt(customControl.mUnit);
                    if (unitEnum != 1 && unitEnum != 2) {
                        if (customControl.isHaveSuffix()
                                || customControl.isHavePrefix()) {
                            setUnit(customControl);
                            value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(),mControl.isPercentShow());
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mRlRight.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value += "" + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                        }
                    } else {
                        value = WorkSheetControlUtils.formateDateValueShow(customControl);
                    }
                } else if (customControl.mEnumDefault == 3) {
                    // mEnumDefault 3 follows the same rule, except that the affix case leaves the
                    // number unformatted.
                    Integer unitEnum = Integer.parseInt(customControl.mUnit);
                    if (unitEnum != 1 && unitEnum != 2) {
                        if (customControl.isHaveSuffix()
                                || customControl.isHavePrefix()) {
                            setUnit(customControl);
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mRlRight.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value += "" + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                        }
                    } else {
                        value = WorkSheetControlUtils.formateDateValueShow(customControl);
                    }
                } else if (customControl.mEnumDefault == 2) {

                    // mEnumDefault 2 hides the right-hand area and reformats a date value by its
                    // length: 19 characters parse with seconds, 16 with minutes, 10 as a date
                    // only. Unit 1 renders to minutes and unit 3 to the date only; other units,
                    // other lengths or a null date leave the value unchanged.
                    mRlRight.setVisibility(View.GONE);

                    Integer unitEnum = Integer.parseInt(customControl.mUnit);
                    if (!TextUtils.isEmpty(value)) {
                        Date date = null;
                        if (value.length() == 19) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm:ss");
                        } else if (value.length() == 16) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm");
                        } else if (value.length() == 10) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd");
                        }
                        if (date != null) {
                            if (unitEnum == 1) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
                            } else if (unitEnum == 3) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd");
                            }
                        }
                    }
                }
            } else {
                // For other display types the affixes are applied only while the field lacks
                // focus, so a focused field keeps the affixes its focus handler set, such as the
                // percent suffix.
                if (!mEtControlValue.isFocused()) {
                    setUnit(customControl);
                }
            }
        }
        // Non-number types format area values with formateNewAreaValue and type 37 values as
        // numbers; other types keep the text as built above.
        if (customControl.mType != 6 && customControl.mType != 8 && customControl.mType != 31) {
            if (customControl.isArea()) {
                value = WorkSheetControlUtils.formateNewAreaValue(customControl);
            } else if (customControl.mType == 37) {
                if(customControl.mSourceControl !=null && customControl.mSourceControl.isTextInputNumberType()){
                    //如果是文本类型而且关联的是数值关联的数值（带单位） 或者更多关联的数值（带单位）
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot,customControl.isThousandShow(),mControl.isPercentShow());
                }else {
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot,customControl.isThousandShow(),mControl.isPercentShow());
                }
            }
        } else {
            // Types 6 and 8 without a seek bar drop the minus sign, which the negative marker
            // shows, while type 31 and seek-bar values keep it. Percent values hide both affixes,
            // and the number is formatted with mDot decimals, separators and percent form; a
            // failure is logged and the text built so far is shown.
            try {
                if(customControl.mType != 31 && !customControl.isNumberProgressShow()){
                    value = value.replace("-","");
                }
                if(mControl.isPercentShow()){
                    mTvSuffix.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                }
                value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot,customControl.isThousandShow(),mControl.isPercentShow());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // needFormat true renders through MDStringFormatter with events added; false, passed for
        // types 4 and 5, sets the string as is.
        if (needFormat) {
            Spannable spannable = new MDStringFormatter(value)
                    .addEvent(true, mEtControlValue.getContext())
                    .format();
            mEtControlValue.setText(spannable);
        } else {
            mEtControlValue.setText(value);
        }
    }

    /**
     * Neither variant sets the signed flag, so the field accepts no minus sign; negative values
     * rely on the separate marker.
     */
    private void setNumberType(boolean isInt, String value) {
        if (isInt) {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * Renders the title when no error message took it. A pending unique-value error turns the
     * whole title into the red name plus the not-allowed-same text and returns; otherwise
     * number-type titles append rangeHint in parentheses, so name Score with "0 ~ 100" gives
     * "Score(0 ~ 100)".
     */
    private void updateShowUnique(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.showUnique) {
            SpannableStringBuilder required = new SpannableStringBuilder(customControl.mControlName
                    + " " + itemView.getContext().getString(R.string.not_allow_same));
            required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(required);
            // requestLayout is posted so CustomLayout measures again after the title text has
            // changed.
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
            return;
        } else {
            if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            }
        }
        String showTitle = customControl.mControlName;

        if(customControl.isTextInputNumberType()){
            if(TextUtils.isEmpty(rangeHint)){
                showTitle = customControl.mControlName;
            }else {
                showTitle = customControl.mControlName + "(" + rangeHint + ")";
            }
        }

        SpannableStringBuilder required = new SpannableStringBuilder(showTitle);
        required.setSpan(new ForegroundColorSpan(Color.RED), required.length(), required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (isRequired) {
            mTvControlName.setText(required);
        } else {
            mTvControlName.setText(showTitle);
        }
        // The title is blue for OCR-capable controls in OCR mode, otherwise mTitleColor, or
        // text_sub when that is 0.
        if (mIsOcrBlackMode && customControl.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            } else {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
            }
        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    private void setHint(WorksheetTemplateControl customControl) {
        // Starts from an empty hint so a recycled row keeps none; seek-bar rows stay without one.
        mEtControlValue.setHint("");
        if(customControl.getType() == 6
                && customControl.isNumberProgressShow()){
            mEtControlValue.setHint("");
            return;
        }

        int type = customControl.mType;
        // Date, area, department and auto-number types get fixed resources, with the not-selected
        // text for users without edit permission.
        if (type == 15 || type == 16) {
            mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_date : R.string.not_select);
        } else if (type == 19) {
            mEtControlValue.setHint(mHasPermissionEdit ? R.string.province : R.string.not_select);
        } else if (type == 23) {
            mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city : R.string.not_select);
        } else if (type == 24) {
            mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city_county : R.string.not_select);
        } else if (type == 33) {
            mEtControlValue.setHint(R.string.auto_number_hint);
        } else if (type == 27) {
            mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
        } else if (type == 25) {
            // Type 25 names the first control in mDataList whose id occurs as a substring of
            // mDataSource; with no match, no data source or no list the hint is empty. bind sets
            // mDataList before this runs.
            String hint = "";
            if (!TextUtils.isEmpty(customControl.mDataSource) && mDataList != null && mDataList.size() > 0) {
                for (WorksheetTemplateControl control : mDataList) {
                    if (customControl.mDataSource.contains(control.mControlId)) {
                        hint = mContext.getString(R.string.create_by_source, control.mControlName);
                        break;
                    }
                }
            }
            mEtControlValue.setHint(hint);
        } else {
            // Other types show mHint to users with edit permission and the not-filled text to
            // others, whether or not mHint is set.
            if (!TextUtils.isEmpty(customControl.mHint)) {
                mEtControlValue.setHint(mHasPermissionEdit ? customControl.mHint : itemView.getContext().getString(R.string.not_filled));
            } else {
                mEtControlValue.setHint(mHasPermissionEdit ? "" : itemView.getContext().getString(R.string.not_filled));
            }
        }
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        // A non-empty value clears the must-input error first, so a required field that has since
        // received a value no longer shows it.
        if (!TextUtils.isEmpty(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // The shared helper handles the required marker, no-permission icon and description layout
        // before this method sets the title text.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);

        if (customControl.mWorkSheetRowAdvanceSetting != null) {//高级设置中设置的值
            // Range text depends on which bounds are set: min 0 and max 100 give "0 ~ 100", only
            // min 5 gives " ≥ 5", only max 9 gives " ≤ 9", and neither gives empty. Each bound
            // goes through Double.parseDouble first, so a non-numeric bound throws out of bind.
            if(customControl.needCheckRange()){
                if(!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min)
                        && !TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)){
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = customControl.mWorkSheetRowAdvanceSetting.min +
                            " ~ " + customControl.mWorkSheetRowAdvanceSetting.max;

                }else if(!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min)){
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    rangeHint = " ≥ " + customControl.mWorkSheetRowAdvanceSetting.min;
                }else if(!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)){
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = " ≤ " + customControl.mWorkSheetRowAdvanceSetting.max;
                }else {
                    rangeHint = "";
                }
            }else {
                rangeHint = "";
            }
        }else {
            rangeHint = "";
        }

        // Required controls with a pending must-input error show the red name plus the not-empty
        // text and return early; other named controls go through checkInputError, and an unnamed
        // control gets an empty title.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder required = new SpannableStringBuilder(customControl.mControlName + " "
                            + itemView.getContext().getString(R.string.not_empty));
                    required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(required);
                    mTvControlName.post(new Runnable() {
                        @Override
                        public void run() {
                            mCustomLayout.requestLayout();
                        }
                    });
                    return;
                } else {
                    checkInputError(customControl, true);
                }
            } else {
                checkInputError(customControl, false);
            }
        } else {
            mTvControlName.setText("");
        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Picks the title by priority: format error, then range error, then regex error when
     * isNeedValidateRegex(), then the required or plain title. Each error replaces the whole title
     * with red text. A ruleErrMsg also replaces the title, and only without it does
     * updateShowUnique run.
     */
    private void checkInputError(WorksheetTemplateControl customControl, boolean isRequired) {
        if (customControl.mShowErrorInput) {
            String errorHint = "";
            // The format message depends on mType, and for type 7 on mEnumDefault 1 to 4; any
            // other type or enum value leaves an empty title.
            if (customControl.mType == 3) {
                errorHint = itemView.getContext().getString(R.string.please_input_correct_phone);
            } else if (customControl.mType == 4) {
                errorHint = itemView.getContext().getString(R.string.please_input_land_line);
            } else if (customControl.mType == 5) {
                errorHint = itemView.getContext().getString(R.string.please_input_correct_email);
            } else if (customControl.mType == 7) {
                if (customControl.mEnumDefault == 1) {
                    errorHint = itemView.getContext().getString(R.string.please_input_correct_idcard);
                } else if (customControl.mEnumDefault == 2) {
                    errorHint = itemView.getContext().getString(R.string.please_input_correct_passport);
                } else if (customControl.mEnumDefault == 3) {
                    errorHint = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                } else if (customControl.mEnumDefault == 4) {
                    errorHint = itemView.getContext().getString(R.string.please_input_correct_MTP);
                }
            }
            SpannableStringBuilder required = new SpannableStringBuilder(errorHint);
            required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(required);
        } else if (customControl.mShowRangeError) {
            // The range message is built from the current value by getNumberRangeErrorMsg.
            String errorHint = WorkSheetControlUtils.getNumberRangeErrorMsg(customControl,customControl.value);
            SpannableStringBuilder required = new SpannableStringBuilder(errorHint);
            required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(required);
        } else if (customControl.mShowRegexError && customControl.isNeedValidateRegex()) {
            String errorHint = customControl.getRegexErrorMsg();
            SpannableStringBuilder required = new SpannableStringBuilder(errorHint);
            required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(required);
        } else if (isRequired) {
            if (customControl.mTitleColor != 0) {
                mTvControlName.setTextColor(customControl.mTitleColor);
            }
            if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                SpannableStringBuilder required = new SpannableStringBuilder(customControl.ruleErrMsg);
                required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(required);
            } else {
                SpannableStringBuilder required = new SpannableStringBuilder(customControl.mControlName);
                required.setSpan(new ForegroundColorSpan(Color.RED), required.length(), required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(required);
                updateShowUnique(customControl, isRequired);
            }
            // The required marker shows only when the control is editable.
            if (!customControl.mCanEditable) {
                mTvRequiredInput.setVisibility(View.GONE);
            } else {
                mTvRequiredInput.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                SpannableStringBuilder required = new SpannableStringBuilder(customControl.ruleErrMsg);
                required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(required);
            } else {
                // Optional controls hide the required marker and then get the unique-error or
                // range-hinted title.
                mTvRequiredInput.setVisibility(View.GONE);
                mTvControlName.setText(customControl.mControlName);
                updateShowUnique(customControl, isRequired);
            }
        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * 返回选中的选项值的集合（多选通过二进制去识别）
     *
     * @param options           选项源数据
     * @param taskCustomControl 当前控件
     * @return 组合结果
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl taskCustomControl) {
        // Types 9 and 11 match the whole value as one option key; other types treat the value as a
        // binary string. An empty value returns an empty list.
        ArrayList<SelectOptionValue> result = new ArrayList<>();
        String key = taskCustomControl.value;
        if (TextUtils.isEmpty(key)) {
            return result;
        }
        if (taskCustomControl.mType == 9 || taskCustomControl.mType == 11) {
            // Every option whose key equals the value is added, so options sharing a key all
            // appear.
            for (TaskProjectOption option : options) {
                if (option.key.equals(key)) {
                    SelectOptionValue selectOption = new SelectOptionValue();
                    selectOption.mIndex = option.index;
                    selectOption.mValue = option.value;
                    selectOption.mKey = option.key;
                    result.add(selectOption);
                }
            }
        } else {
            ArrayList<String> selectOptionKey = new ArrayList<>();
            char[] chars = key.toCharArray();
            // Each '1' at index i becomes a key of "1" followed by one zero per remaining digit:
            // "0101" yields "100" and "1", matching options keyed that way. A character other than
            // a digit makes Integer.parseInt throw.
            for (int i = 0; i < chars.length; i++) {
                int code = Integer.parseInt(String.valueOf(chars[i]));
                if (code == 1) {
                    // Turning every later '1' into '0' keeps only this bit set, so the key's
                    // length marks the bit's position counted from the right.
                    String replace = key.substring(i + 1, chars.length).replace("1", "0");
                    replace = "1" + replace;
                    selectOptionKey.add(replace);
                }
            }
            // Results follow the order of options, not of bits; bind sorts them afterwards.
            for (TaskProjectOption option : options) {
                for (String selectOption : selectOptionKey) {
                    if (option.key.equals(selectOption)) {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = option.index;
                        selectOptionValue.mValue = option.value;
                        selectOptionValue.mKey = option.key;
                        result.add(selectOptionValue);
                    }
                }
            }
        }
        return result;
    }

}
