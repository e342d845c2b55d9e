/*
 * Shows one worksheet record field in a recycled list row and lets text-like fields be edited in
 * place. The constructor wires row and icon clicks to the adapter's listeners and makes seek-bar
 * drags write back into the bound control. bind runs on every reuse: it resolves the effective
 * type (the source type when mType is 30) and resets shared views. It then formats the value
 * through setDefaultControlValue, setUnit, setHint and setNumberProgressShow, and sets keyboard
 * and focusability. While editing, the focus listener swaps in the raw value and attaches
 * mTextWatcher, typing writes mControl.value, and losing focus reports it through
 * onTextChangeConfirm.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorbedor.presentation.ui.worksheet.util.MaskUtils;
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

import butterknife.BindView;
import rx.functions.Action1;

public class WorkSheetRecordNormalControlV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.ll_country_code)
    LinearLayout mLlCountryCode;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;
    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;
    @BindView(R.id.et_control_value)
    EditText mEtControlValue;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.iv_email_or_phone)
    ImageView mIvEmailOrPhone;
    @BindView(R.id.tv_suffix)
    TextView mTvSuffix;
    @BindView(R.id.iv_summary_refresh)
    ImageView mIvSummaryRefresh;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.linearLayout2)
    RelativeLayout mLinearLayout2;//普通模式
    @BindView(R.id.number_seek_bar)
    NumberTickSeekBar mNumberSeekBar;
    @BindView(R.id.tv_number_value)
    EditText mTvNumberValue;
    @BindView(R.id.ll_number)
    LinearLayout mLlNumber;
    @BindView(R.id.linearLayout3)
    LinearLayout mLinearLayout3;//滑块模式 _seekBar
    @BindView(R.id.et_number_progress_divider)
    View mEtNumberProgressDivider;
    @BindView(R.id.iv_mask)
    ImageView mIvMask;
    /**
     * Adapter callback for focus, icon, description, country code, seek bar and text-confirm
     * events; it may be null, so each use is guarded.
     */
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    private Context mContext;
    /**
     * Editing permission from the last bind; the row click handler reads it to choose between
     * entering edit mode and a plain item click.
     */
    private boolean mHasPermissionEdit;
    private int mPosition;
    /**
     * True while OCR results are shown; the field is then not focusable, and touches go to the row
     * instead.
     */
    private boolean mIsOcrBlackMode;
    /**
     * The layout's own EditText. It is kept because bind can point mEtControlValue at
     * mTvNumberValue for seek-bar numbers, and it must restore the original for the next control
     * bound to this row.
     */
    private final EditText mCopyEt;
    /**
     * Set by mTextWatcher when typed text differs from the stored value, and cleared after the
     * focus-loss report; without it a plain focus change would also trigger onTextChangeConfirm.
     */
    private boolean mHasTextChange;
    private String rangeHint;
    /**
     * Controls of the whole record, read by setHint to name the control that a type 25 field takes
     * its value from.
     */
    private List<WorksheetTemplateControl> mDataList;
    private boolean mIsAddRecord;
    /**
     * Id and value of the control at the last report or forced focus. The focus-loss handler
     * compares against them so the same control with an unchanged value is not reported twice.
     */
    private String mLastFocusId;
    private String mLastControlValue;
    /**
     * Set in bind; the mask icon click uses it to rebind this row after unmasking.
     */
    private WorkSheetRecordDetailControlAdapter mAdapter;

    public WorkSheetRecordNormalControlV2ViewHolder(ViewGroup parent,
                                                    boolean hasPermissionEdit,
                                                    final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                    final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                    final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // The row click reads mControl, and the mask click reads mAdapter, both of which only bind
        // sets, so the holder must be bound before it handles clicks.
        super(parent, onNormalOtherClickListener);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        mHasPermissionEdit = hasPermissionEdit;
        // Makes the row itself receive clicks, which the subscriptions below turn into edit or
        // item-click events.
        this.itemView.setClickable(true);
        mEtControlValue.setClickable(true);
        // A link-aware movement method, so links in the shown value can be tapped even when the
        // field is not editable.
        mEtControlValue.setMovementMethod(LinkMovementClickMethod.getInstance());
        mCopyEt = mEtControlValue;

        RxViewUtil.clicks(this.itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // There are three outcomes. An editable text input with a focusable field
                        // gets focus, the cursor at the end and the keyboard. A seek-bar number
                        // ignores the click. Everything else, including read-only and OCR mode,
                        // goes to the item click listener.
                        if (!mIsOcrBlackMode && mHasPermissionEdit) {//文本输入类控件进入编辑模式
                            if (mControl.isTextInputType()) {
                                // The slider row handles its own input, so a row click must not
                                // open the keyboard on it.
                                if (mControl.getType() == 6 && mControl.isNumberProgressShow()) {
                                    return;
                                }
                                // isFocusableInTouchMode was set in bind from permission, OCR mode
                                // and whether a seek-bar number shows its input, so it doubles as
                                // the may-edit test here.
                                if (mEtControlValue.isFocusableInTouchMode() && mHasPermissionEdit) {
                                    mEtControlValue.setFocusableInTouchMode(true);
                                    mEtControlValue.requestFocus();
                                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                                    KeyBoardUtils.showKeyboard(mEtControlValue);
                                    // Lets the adapter track which position and field are being
                                    // edited.
                                    if (onNormalOtherClickListener != null)
                                        onNormalOtherClickListener.onEditFocusChange(getLayoutPosition(), mEtControlValue);
                                } else {
                                    if (null != onRecyclerItemClickListener)
                                        onRecyclerItemClickListener.onItemClick(WorkSheetRecordNormalControlV2ViewHolder.this.itemView, getLayoutPosition());
                                }
                            } else {
                                if (null != onRecyclerItemClickListener)
                                    onRecyclerItemClickListener.onItemClick(WorkSheetRecordNormalControlV2ViewHolder.this.itemView, getLayoutPosition());
                            }
                        } else {
                            if (null != onRecyclerItemClickListener)
                                onRecyclerItemClickListener.onItemClick(WorkSheetRecordNormalControlV2ViewHolder.this.itemView, getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(this.itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The long-click listener receives the value field, not the row, as its
                        // view.
                        if (null != onRecyclerItemLongClickListener)
                            onRecyclerItemLongClickListener.onItemLongClick(mEtControlValue, getLayoutPosition());
                    }
                });
        RxViewUtil.clicks(mIvEmailOrPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // The icon id tells the shared onIvOtherClick handler which icon was tapped;
                    // the summary refresh and QR icons below use the same call.
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_email_or_phone, mIvEmailOrPhone);
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The description icon passes the row view and the currently bound control to
                // onDescClick.
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(WorkSheetRecordNormalControlV2ViewHolder.this.itemView, getLayoutPosition(), mControl);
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
        RxViewUtil.clicks(mLlCountryCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The country picker opens only when the bound control is editable.
                        if (onNormalOtherClickListener != null && mControl.mCanEditable) {
                            onNormalOtherClickListener.onCountryCodeClick(getLayoutPosition());
                        }
                    }
                });
        // The seek bar reports three events: live progress while dragging, the final progress when
        // the drag ends, and a request to show the stored value again.
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(String progress) {
                // The value field's width is pinned to its current size while dragging, and is
                // released back to wrap content in onDragEnd.
                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = mEtControlValue.getWidth();
                mEtControlValue.setLayoutParams(layoutParams);
                String value = "";
                if (!TextUtils.isEmpty(progress)) {
                    // The live readout uses the display format: mDot decimals, with thousands
                    // separators and percent as the control asks.
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), mControl.mDot, mControl.isThousandShow(), mControl.isPercentShow());
                }
                mTvNumberValue.setText(value);
            }

            @Override
            public void onDragEnd(String progress, SelectOptionValue selectOptionValue) {
                String value = "";
                if (!TextUtils.isEmpty(progress)) {
                    // The stored value is the plain number, as setNumberProgressShow reads it back:
                    // no separators, and a percent keeps two more decimals instead of the "%".
                    int dyDot = mControl.isPercentShow() ? mControl.mDot + 2 : mControl.mDot;
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), dyDot, false, false).replace(",", "");
                }
                // Writes the model directly and then asks the adapter to confirm, since a drag
                // never passes through the text watcher.
                mControl.value = value;
                if (mOnNormalOtherClickListener != null) {
                    mOnNormalOtherClickListener.onTextChangeConfirm(getLayoutPosition());
                }
                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mEtControlValue.setLayoutParams(layoutParams);
            }

            @Override
            public void onDragResetValue() {
                // Shows the stored value again in display format, or clears the readout when
                // nothing is stored.
                if (!TextUtils.isEmpty(mControl.value)) {
                    String value = mControl.value;
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(value), mControl.mDot, mControl.isThousandShow(), mControl.isPercentShow());
                    mTvNumberValue.setText(value);
                } else {
                    mTvNumberValue.setText("");
                }

            }
        });

        RxViewUtil.clicks(mLlNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping the number readout is handed to the adapter for this position.
                if (mOnNormalOtherClickListener != null) {
                    mOnNormalOtherClickListener.onNumberProgressTextClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvMask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Marks the value as unmasked. bind checks isMaskDecrtypt before masking, so
                // rebinding this position through notifyItemChanged shows the plain value and
                // hides the mask icon.
                mControl.setMaskDecrtypt(true);
                mAdapter.notifyItemChanged(getLayoutPosition());
            }
        });

    }

    /**
     * mType: 3：电话号码    4：其他号码   5：email   15：日期    16：日期时间  23：地区（省市)   24：地区(省市县)
     */
    public void bind(final WorksheetTemplateControl customControl,
                     boolean hasPermissionEdit,
                     final ArrayList<CountryCode> allCountryCodes,
                     boolean isOcrBlackMode,
                     boolean isFocusPos,
                     final int position,
                     List<WorksheetTemplateControl> dataList,
                     boolean isAddRecord,
                     boolean mIsEditMode,
                     WorkSheetRecordDetailControlAdapter adapter) {
        // A field still focused from another control gives up focus here, so its own listener
        // finishes that control before the row is rebound. The control being edited keeps it.
        if (mEtControlValue.isFocused() && (!isFocusPos || mControl != customControl)) {
            mEtControlValue.clearFocus();
        }
        // The base class binds the shared parts of the row before this class sets up the value
        // field.
        super.bind(customControl, isOcrBlackMode);
        mAdapter = adapter;
        // Seek-bar numbers edit through the number readout, so every later use of mEtControlValue
        // in this bind, including focus and watcher setup, targets mTvNumberValue. Other controls
        // get the layout's own field back from mCopyEt.
        if (customControl.getType() == 6 && customControl.isNumberProgressShow()) {
            mEtControlValue = mTvNumberValue;
        } else {
            if (mCopyEt != null)
                mEtControlValue = mCopyEt;
        }

        int currentType;
        // For type 30 the value is formatted by the type of the control it takes its value from.
        // currentType drives the value formatting below, while the keyboard setup further down
        // switches on getType().
        if (customControl.mType == 30) {
            currentType = customControl.mSourceControlType;
        } else {
            currentType = customControl.mType;
        }
        // Links are detected only for types 1, 2 and 32, and only when isAnalysisLink is set.
        // Every other case clears the mask, so a recycled row does not keep link detection from
        // its previous control.
        if (currentType == 1 || currentType == 2 || currentType == 32) {
            if (customControl.isAnalysisLink()) {
                mEtControlValue.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            } else {
                mEtControlValue.setAutoLinkMask(0);
            }
        } else {
            mEtControlValue.setAutoLinkMask(0);
        }
        // Permission and record data from this bind; setHint reads mHasPermissionEdit and
        // mDataList later in this same call.
        mHasPermissionEdit = hasPermissionEdit;
        mDataList = dataList;
        mIsAddRecord = isAddRecord;
        // A new listener is set on each bind and replaces the previous one, so it acts on this
        // bind's customControl and position.
        mEtControlValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.d(customControl.mControlName + "" + ":" + (hasFocus ? "获取" : "失去") + "了焦点");
                if (hasFocus) {//添加监听
                    // For a single-line text area, Enter key events and the Done action are
                    // consumed, so the keyboard cannot insert a line break or submit.
                    if (customControl.isTrueSingleTextArea()) {
                        mEtControlValue.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_ACTION_NONE);
                        mEtControlValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                    return true;
                                }
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    return true;
                                }
                                return actionId == KeyEvent.ACTION_DOWN;
                            }
                        });
                    } else {
                        // Other controls drop any filters and editor action handler left on this
                        // recycled field by a previous single-line text area.
                        mEtControlValue.setFilters(new InputFilter[]{});
                        mEtControlValue.setOnEditorActionListener(null);
                        mEtControlValue.setImeOptions(EditorInfo.IME_NULL);
                    }
                    // On focus, the formatted display text is replaced by an editable raw value.
                    if (!TextUtils.isEmpty(customControl.value)) {
                        // Numbers have their formatting removed. With mDot 2 and percent shown,
                        // the value is unformatted with 4 decimals, turned back into a percent
                        // with 2 decimals, and the "%" moves to the suffix view. The minus sign is
                        // stripped because mTvNegativeNumber shows it and mTextWatcher puts it
                        // back.
                        if (customControl.getType() == 6 || customControl.getType() == 8) {
                            String value = customControl.value;
                            int dyDot = customControl.mDot;
                            if (customControl.isPercentShow()) {
                                dyDot += 2;
                            }
                            value = WorkSheetReportUtils.removeWestNumFormat(value, dyDot);
                            if (mControl.isPercentShow()) {
                                value = WorkSheetReportUtils.formateValuePercentShow(value, mControl.mDot);
                                value = value.replace("%", "");
                                mTvSuffix.setText("%");
                                mTvSuffix.setVisibility(View.VISIBLE);
                            }
                            value = value.replace("-", "");
                            mEtControlValue.setText(value);
                        } else if (customControl.getType() == 3) {
                            if (!TextUtils.isEmpty(customControl.value)) {
                                // A phone value with a leading "+" is split into the country code
                                // label and the local number, so only the local part is editable.
                                if (customControl.value.startsWith("+")) {
                                    CountryCode country = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                    mTvCountryCode.setText("+" + country.code);
                                    mEtControlValue.setText(phone);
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
                    // Tells the adapter which field now has focus.
                    if (mOnNormalOtherClickListener != null) {
                        mOnNormalOtherClickListener.onFocused(position, mEtControlValue);
                    }
                    mEtControlValue.requestFocus();
                    // Puts the cursor at the end of the freshly set text.
                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                    L.d("列表键盘弹出:ontextchange");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    // The watcher is attached only while the field has focus and is removed on
                    // focus loss. Text set by bind therefore never writes back into the model, and
                    // repeated focus does not stack listeners.
                    mEtControlValue.addTextChangedListener(mTextWatcher);
                } else {//结束监听
                    mEtControlValue.setFilters(new InputFilter[]{});
                    mEtControlValue.setOnEditorActionListener(null);
                    mEtControlValue.clearFocus();
                    // Line breaks are stripped from a single-line text area's value before it is
                    // reported; if stripping fails, the value stays as typed.
                    if (mControl.isTrueSingleTextArea()) {
                        try {
                            mControl.value = WorkSheetControlUtils.removeTextReturnLine(mControl.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reports only text inputs whose text really changed. It reports when no
                    // earlier id is recorded, when this control differs from the last reported
                    // one, or when it is the same control with a new value. The same control with
                    // the same value is not reported again.
                    if (mOnNormalOtherClickListener != null && mControl != null && mControl.isTextInputType() && mHasTextChange) {
                        if (TextUtils.isEmpty(mLastFocusId)) {
                            mOnNormalOtherClickListener.onTextChangeConfirm(position);
                        } else if (mControl.mControlId.equals(mLastFocusId) && !mControl.value.equals(mLastControlValue)) {
                            mOnNormalOtherClickListener.onTextChangeConfirm(position);
                        } else if (!mControl.mControlId.equals(mLastFocusId)) {
                            mOnNormalOtherClickListener.onTextChangeConfirm(position);
                        }
                        // Records this control as the new baseline and resets the change flag for
                        // the next edit.
                        mLastFocusId = mControl.mControlId;
                        mLastControlValue = mControl.value;
                        mHasTextChange = false;
                        L.d(customControl.mControlName + ":触发了文字改变方法，onTextChangeConfirm");
                    }
                    // Detaches the watcher, so later programmatic text changes are ignored.
                    mEtControlValue.removeTextChangedListener(mTextWatcher);
                }
            }
        });
        // The listeners above read these fields lazily, so it is enough that they are set before
        // any focus or click event arrives.
        mPosition = position;
        mControl = customControl;
        mIsOcrBlackMode = isOcrBlackMode;
        mTvControlName.setTextColor(customControl.mTitleColor);
        // One Gson instance serves the department parse below.
        Gson gson = new Gson();
        //默认字体颜色
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        mIvEmailOrPhone.setVisibility(View.GONE);
        mIvQrCode.setVisibility(View.GONE);
        mTvPrefix.setVisibility(View.GONE);
        mTvPrefix.setText("");
        switch (currentType) {
            case 7: {//转大写并按掩码显示
                if (!TextUtils.isEmpty(customControl.value)) {
                    // The upper-cased value is written back into the model, so it is stored in
                    // upper case too; only the shown copy is masked.
                    customControl.value = customControl.value.toUpperCase();
                }
                String upperValue = customControl.value;
                if (customControl.needMask() && !customControl.isMaskDecrtypt())
                    upperValue = MaskUtils.getInstance().formatMaskString(upperValue, customControl);
                mEtControlValue.setText(upperValue);
                break;
            }
            case 27://部门
                try {
                    // A department value is a JSON list, and only the first entry's name is shown.
                    // Empty and "[]" both count as no department and show the pick or not-selected
                    // hint. A blank name shows the department-deleted text. A parse error is
                    // caught, and the field's text is left unchanged.
                    String rowDataStr = customControl.value;
                    if (TextUtils.isEmpty(rowDataStr)) {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        break;
                    }
                    if ("[]".equals(rowDataStr)) {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        break;
                    }
                    List<SelectDepartment> departmentList = gson.fromJson(rowDataStr, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (TextUtils.isEmpty(departmentList.get(0).departmentName)) {
                        mEtControlValue.setText(R.string.department_deleted);
                    } else {
                        mEtControlValue.setText(departmentList.get(0).departmentName);
                    }
                } catch (Exception e) {
                }
                break;
            case 10010:
                // The control's data source text is shown as a formatted spannable with tap
                // events, in the link gray, and with no hint.
                Spannable dataSourceSpannable = new MDStringFormatter(customControl.mDataSource).addEvent(true, mEtControlValue.getContext()).format();
                mEtControlValue.setText(dataSourceSpannable);
                mEtControlValue.setHint("");
                mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                break;
            case 9:
            case 10:
            case 11:
                // The stored value is turned into the selected options, which are sorted and
                // joined with "、"; options "A" and "B" read "A、B". An empty value gives an empty
                // list and an empty field.
                ArrayList<SelectOptionValue> optionsList = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.mOptions, customControl);
                StringBuilder stringBuilder = new StringBuilder();
                // The joined order comes from SelectOptionValue's own ordering, not from option
                // order.
                Collections.sort(optionsList);
                for (int i = 0; i < optionsList.size(); i++) {
                    if (i == optionsList.size() - 1) {
                        stringBuilder.append(optionsList.get(i).mValue);
                    } else {
                        stringBuilder.append(optionsList.get(i).mValue);
                        stringBuilder.append("、");
                    }
                }
                mEtControlValue.setText(stringBuilder.toString());
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(customControl.mHint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                // Option fields show the arrow that marks them as a picker.
                mIvRightArrow.setVisibility(View.VISIBLE);
                break;
            default:
                mIvRightArrow.setVisibility(View.GONE);
                // Types 1 and 2 with a default string parse it to learn whether scan input is on.
                // The QR icon shows only for an editable control with scan input.
                if (customControl.getType() == 1 || customControl.getType() == 2) {
                    if (!TextUtils.isEmpty(customControl.strDefault)) {
                        customControl.parseTextStrDefault();
                        if (mHasPermissionEdit) {
                            if (customControl.mTextOpenScanInput) {
                                mIvQrCode.setVisibility(View.VISIBLE);
                            } else {
                                mIvQrCode.setVisibility(View.GONE);
                            }
                        } else {
                            mIvQrCode.setVisibility(View.GONE);
                        }
                    } else {
                        mIvQrCode.setVisibility(View.GONE);
                    }
                } else {
                    customControl.isNumberProgressShow();
                }
                // Lines and ellipsis are reset here because type 41 limits the field to five
                // lines.
                mEtControlValue.setMaxLines(Integer.MAX_VALUE);
                mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                mTvLookMore.setVisibility(View.GONE);
                setHint(customControl);
                // Number types set up their unit views and seek bar here; setDefaultControlValue
                // formats the value itself further down.
                if (currentType == 6
                        || currentType == 8
                        || currentType == 31) {
                    setUnit(customControl);
                    setNumberProgressShow(customControl);
                } else {
                    mTvSuffix.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(customControl.value)) {
                    // Type 31 values are rewritten in the model with exactly mDot decimals, no
                    // grouping, and a dot separator whatever the device locale. With mDot 2, "3.1"
                    // becomes "3.10"; with mDot 0, "3.6" becomes "4". A value that is not a number
                    // is left as it was.
                    if (currentType == 31) {//按小数位数格式化
                        try {
                            DecimalFormat decimalFormat = new DecimalFormat("####0", DecimalFormatSymbols.getInstance(Locale.US));
                            decimalFormat.setMaximumFractionDigits(customControl.mDot);
                            decimalFormat.setMinimumFractionDigits(customControl.mDot);
                            customControl.value = decimalFormat.format(Double.parseDouble(customControl.value));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Type 35 stores a JSON list of related rows, and the name of the last row is
                    // shown. A parse error or an empty list shows nothing.
                    if (currentType == 35) {
                        mIvRightArrow.setVisibility(View.VISIBLE);
                        mTvSuffix.setVisibility(View.GONE);
                        mIvSummaryRefresh.setVisibility(View.GONE);
                        String rowDataStr = customControl.value;
                        List<WorkSheetRelevanceRowData> workSheetRowDataList = null;
                        try {
                            Gson gson1 = new Gson();
                            workSheetRowDataList = gson1.fromJson(rowDataStr, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                        } catch (Exception e) {
                            L.e(e);
                        }
                        if (workSheetRowDataList != null && workSheetRowDataList.size() > 0) {
                            mEtControlValue.setText(workSheetRowDataList.get(workSheetRowDataList.size() - 1).name);
                        } else {
                            mEtControlValue.setText("");
                        }
                    } else if (currentType == 41) {
                        //富文本控件，显示固定行数
                        mEtControlValue.setMaxLines(5);
                        mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                        if (!TextUtils.isEmpty(customControl.value)) {
                            // Image markup is replaced by image names before the HTML is rendered.
                            // A custom touch listener lets links in the rendered text be tapped.
                            // "Look more" appears only when there is text.
                            String plainText = ImageUtil.replaceImageTextWithImageName(customControl.value);
                            Spannable spannable = new MDStringFormatter(Html.fromHtml(plainText)).addEvent(true, mContext).format();
                            mEtControlValue.setText(spannable);
                            mEtControlValue.setOnTouchListener(new LinkMovementMethodOverride());
                            mTvLookMore.setVisibility(View.VISIBLE);
                        } else {
                            mEtControlValue.setText("");
                            mTvLookMore.setVisibility(View.GONE);
                        }
                    } else if (currentType == 38) {
                        // For enum defaults 1 and 3, units 1 and 2 get no unit view here;
                        // setDefaultControlValue passes those values to formateDateValueShow
                        // instead.
                        if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                            Integer unit = Integer.parseInt(customControl.mUnit);
                            if (unit == 1 || unit == 2) {

                            } else {
                                setUnit(customControl);
                            }
                        }
                        setDefaultControlValue(customControl, true);
                    } else if (currentType == 15) {
                        // Type 15 and 16 values take their text from the shared date-time
                        // formatter, which works from the control.
                        mEtControlValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl));
                    } else if (currentType == 16) {
                        mEtControlValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl));
                    } else if (currentType == 5) {
                        // The email icon is hidden only when the control is read-only, masked, and
                        // the user may not decrypt the mask.
                        boolean hideEmail = !customControl.mCanEditable && mControl.needMask() && !mControl.mHasPermissionDecryptMask();
                        mIvEmailOrPhone.setVisibility(hideEmail ? View.GONE : View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_email);
                        setDefaultControlValue(customControl, false);
                    } else if (currentType == 3 || currentType == 4) {
                        boolean hidePhone = !customControl.mCanEditable && mControl.needMask() && !mControl.mHasPermissionDecryptMask();
                        mIvEmailOrPhone.setVisibility(hidePhone ? View.GONE : View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_phone);
                        // As in the focus case, a "+" value is split so that the country code goes
                        // to its label; only the local number is masked.
                        if (currentType == 3) {
                            if (!TextUtils.isEmpty(customControl.value)) {
                                if (customControl.value.startsWith("+")) {
                                    CountryCode country = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                    mTvCountryCode.setText("+" + country.code);
                                    if (customControl.needMask() && !customControl.isMaskDecrtypt())
                                        phone = MaskUtils.getInstance().formatMaskString(phone, mControl);
                                    mEtControlValue.setText(phone);
                                } else {
                                    refreshEmptyCountryCode(customControl);
                                    mEtControlValue.setText(customControl.value);
                                }
                            } else {
                                refreshEmptyCountryCode(customControl);
                                mEtControlValue.setText("");
                            }
                        } else {
                            setDefaultControlValue(customControl, false);
                        }
                    } else if (currentType == 37) {
                        setDefaultControlValue(customControl, true);
                        setUnit(customControl);
                    } else {
                        setDefaultControlValue(customControl, true);
                    }
                    // Type 33 values are shown in a lighter gray, and all other filled values in
                    // black.
                    if (currentType == 33) {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.black));
                    }
                } else {//当控件内容为空
                    // Empty values are handled by type. Type 35 shows an arrow in the icon slot.
                    // Number types still set up unit and seek bar, and type 38 sets its unit.
                    // Other types hide icon, mask and suffix.
                    if (currentType == 35) {
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_arrow_right);
                    } else if (currentType == 6 || currentType == 8 || currentType == 31) {
                        setUnit(customControl);
                        setNumberProgressShow(customControl);
                    } else if (currentType == 38) {
                        if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                            Integer unit = Integer.parseInt(customControl.mUnit);
                            if (unit == 1 || unit == 2) {

                            } else {
                                setUnit(customControl);
                            }
                        }
                    } else if (currentType == 37) {
                        if (!isAddRecord && !TextUtils.isEmpty(customControl.value)) {
                            Integer.parseInt(customControl.value);
                        }
                    } else {
                        mIvEmailOrPhone.setVisibility(View.GONE);
                        mIvMask.setVisibility(View.GONE);
                        mTvSuffix.setVisibility(View.GONE);
                    }
                    // Text and country code are cleared for every empty value; phone fields get
                    // the default code back when international numbers are allowed.
                    mEtControlValue.setText("");
                    if (currentType == 3) {
                        refreshEmptyCountryCode(customControl);
                    } else {
                        mTvCountryCode.setText("");
                    }
                }
                break;
        }

        // The description icon is shown only when the control has a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        // Text input types become editable here; all others are locked read-only in the else
        // branch.
        if (customControl.isTextInputType()) {
            if (isOcrBlackMode) {
                // In OCR mode every touch on the field is passed to the row and consumed, so the
                // row's click handler runs and the field never takes focus.
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        WorkSheetRecordNormalControlV2ViewHolder.this.itemView.onTouchEvent(event);
                        return true;
                    }
                });
            } else {
                mEtControlValue.setOnTouchListener(null);
            }
            mLlCountryCode.setVisibility(View.GONE);
            // Starts from the normal layout; the number cases below switch to the slider layout
            // when needed.
            mLinearLayout3.setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.VISIBLE);
            switch (customControl.getType()) {
                case 6:
                    mEtControlValue.setSingleLine(true);
                    // mDot decides the keyboard: integer when 0, decimal otherwise.
                    setNumberType(customControl.mDot == 0, mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    // The sign is shown in mTvNegativeNumber whenever the value contains "-",
                    // since the minus is removed from the editable text.
                    if (TextUtils.isEmpty(customControl.value)) {
                        mTvNegativeNumber.setVisibility(View.GONE);
                    } else {
                        if (customControl.value.contains("-")) {
                            mTvNegativeNumber.setVisibility(View.VISIBLE);
                        } else {
                            mTvNegativeNumber.setVisibility(View.GONE);
                        }
                    }
                    // A prefix shows only without percent display, and a suffix only when there is
                    // no prefix; percent display keeps both hidden.
                    if (customControl.isHavePrefix() && !mControl.isPercentShow()) {
                        mTvPrefix.setVisibility(View.VISIBLE);
                    } else {
                        mTvPrefix.setVisibility(View.GONE);
                    }
                    if (!customControl.isHavePrefix() && customControl.isHaveSuffix() && !mControl.isPercentShow()) {
                        mTvSuffix.setVisibility(View.VISIBLE);
                    } else {
                        mTvSuffix.setVisibility(View.GONE);
                    }
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    if (customControl.getType() == 6) {
                        customControl.parseSeekBarSetting();
                        // Number show type "2" selects the slider row (mLinearLayout3); any other
                        // value selects the normal row.
                        if (String.valueOf(customControl.mNumberShowType).equals("2")) {
                            mLinearLayout3.setVisibility(View.VISIBLE);
                            mLinearLayout2.setVisibility(View.GONE);
                        } else {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                            mLinearLayout3.setVisibility(View.GONE);
                        }
                    } else {
                        mLinearLayout2.setVisibility(View.VISIBLE);
                        mLinearLayout3.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                case 1:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 3: //数字键盘
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    // The country code picker is shown only when international numbers are allowed
                    // and the current number fits the selectable codes.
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
                case 5:
                    mEtControlValue.setSingleLine(true);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 7:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 8://金额大写的字段
                    mEtControlValue.setSingleLine(true);
                    // Same sign, prefix and suffix rules as type 6; type 8 ends up on the normal
                    // row.
                    setNumberType(customControl.mDot == 0, mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(customControl.value)) {
                        mTvNegativeNumber.setVisibility(View.GONE);
                    } else {
                        if (customControl.value.contains("-")) {
                            mTvNegativeNumber.setVisibility(View.VISIBLE);
                        } else {
                            mTvNegativeNumber.setVisibility(View.GONE);
                        }

                    }
                    if (customControl.isHavePrefix() && !mControl.isPercentShow()) {
                        mTvPrefix.setVisibility(View.VISIBLE);
                    } else {
                        mTvPrefix.setVisibility(View.GONE);
                    }
                    if (!customControl.isHavePrefix() && customControl.isHaveSuffix() && !mControl.isPercentShow()) {
                        mTvSuffix.setVisibility(View.VISIBLE);
                    } else {
                        mTvSuffix.setVisibility(View.GONE);
                    }
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    if (customControl.getType() == 6) {
                        customControl.parseSeekBarSetting();
                        if (String.valueOf(customControl.mNumberShowType).equals("2")) {
                            mLinearLayout3.setVisibility(View.VISIBLE);
                            mLinearLayout2.setVisibility(View.GONE);
                        } else {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                            mLinearLayout3.setVisibility(View.GONE);
                        }
                    } else {
                        mLinearLayout2.setVisibility(View.VISIBLE);
                        mLinearLayout3.setVisibility(View.GONE);
                    }
                    break;
                case 31:
                    mEtControlValue.setSingleLine(true);
                    // Type 31 follows the same rules and is always shown on the normal row.
                    setNumberType(customControl.mDot == 0, mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(customControl.value)) {
                        mTvNegativeNumber.setVisibility(View.GONE);
                    } else {
                        if (customControl.value.contains("-")) {
                            mTvNegativeNumber.setVisibility(View.VISIBLE);
                        } else {
                            mTvNegativeNumber.setVisibility(View.GONE);
                        }
                    }
                    if (customControl.isHavePrefix() && !mControl.isPercentShow()) {
                        mTvPrefix.setVisibility(View.VISIBLE);
                    } else {
                        mTvPrefix.setVisibility(View.GONE);
                    }
                    if (!customControl.isHavePrefix() && customControl.isHaveSuffix() && !mControl.isPercentShow()) {
                        mTvSuffix.setVisibility(View.VISIBLE);
                    } else {
                        mTvSuffix.setVisibility(View.GONE);
                    }
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    mLinearLayout2.setVisibility(View.VISIBLE);
                    mLinearLayout3.setVisibility(View.GONE);
                    break;
                default: {
                    // Other text inputs are multi-line free text with no unit, sign or refresh
                    // views.
                    mLinearLayout2.setVisibility(View.VISIBLE);
                    mLinearLayout3.setVisibility(View.GONE);
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                }

            }
            boolean isEnabled;
            // A seek-bar number can be typed into only when mShowInput is set; all other text
            // inputs depend only on permission and OCR mode.
            if (isNumberProgress()) {
                isEnabled = mControl.mShowInput;
            } else {
                isEnabled = true;
            }
            //ocr识别的时候不让编辑，直接进入更新界面
            mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
            mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
            mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
            if (mIvQrCode.getVisibility() == View.VISIBLE) {
                // When the QR icon is shown and hand input is disabled in the advanced settings,
                // the field takes values from scanning only and cannot be focused.
                if (customControl.mWorkSheetRowAdvanceSetting != null && customControl.mWorkSheetRowAdvanceSetting.disableHandInput) {
                    mEtControlValue.setFocusable(false);
                    mEtControlValue.setCursorVisible(false);
                    mEtControlValue.setFocusableInTouchMode(false);
                } else {
                    mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
                    mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
                    mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
                }
            } else {
                mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
                mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
                mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode && isEnabled);
            }
            // The row that had focus before rebinding gets focus and the keyboard again, and its
            // current value becomes the baseline for the focus-loss report.
            if (isFocusPos) {
                if (KeyBoardUtils.isActive(mEtControlValue)) {
                    L.d("软键盘已弹出");
                    mEtControlValue.requestFocus();
                    L.d("列表键盘弹出:列表position");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                } else {
                    mEtControlValue.requestFocus();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mEtControlValue.setShowSoftInputOnFocus(true);
                    }
                    L.d("列表键盘弹出:列表position");
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                }
                mLastFocusId = mControl.mControlId;
                mLastControlValue = mControl.value;
            } else if (mEtControlValue.isFocused()) {
                mEtControlValue.clearFocus();
            }
        } else {
            // Type 37 is read-only; its refresh icon appears only when viewing an existing record
            // outside edit mode.
            if (customControl.getType() == 37) {
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mIvSummaryRefresh.setVisibility((isAddRecord || mIsEditMode) ? View.GONE : View.VISIBLE);
            } else if (currentType == 38) {
                mLinearLayout2.setVisibility(View.VISIBLE);
                mLinearLayout3.setVisibility(View.GONE);
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // Type 32 keeps the field's own touch handling, so its detected links can be
                // tapped; other read-only fields pass touches to the row.
                if (customControl.getType() == 32) {
                    mEtControlValue.setOnTouchListener(null);
                } else {
                    mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            WorkSheetRecordNormalControlV2ViewHolder.this.itemView.onTouchEvent(event);
                            return true;
                        }
                    });
                }
                if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                    Integer unit = Integer.parseInt(customControl.mUnit);
                    if (unit == 1 || unit == 2) {

                    } else {
                        setUnit(customControl);
                    }
                } else {
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                }
            } else {
                mLinearLayout2.setVisibility(View.VISIBLE);
                mLinearLayout3.setVisibility(View.GONE);
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                if (customControl.getType() == 32) {
                    mEtControlValue.setOnTouchListener(null);
                } else {
                    mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            WorkSheetRecordNormalControlV2ViewHolder.this.itemView.onTouchEvent(event);
                            return true;
                        }
                    });
                }
            }
        }
        // The mask icon appears only for a non-empty masked value that the user may decrypt and
        // has not yet decrypted; tapping it unmasks the row, as set up in the constructor.
        if (customControl.needMask() && customControl.mHasPermissionDecryptMask() && !customControl.isMaskDecrtypt() && !TextUtils.isEmpty(customControl.value))
            mIvMask.setVisibility(View.VISIBLE);
        else
            mIvMask.setVisibility(View.GONE);
    }

    /**
     * True for a type 6 control shown as a seek bar; false while no control is bound.
     */
    private boolean isNumberProgress() {
        return mControl != null && mControl.getType() == 6 && mControl.isNumberProgressShow();
    }

    /**
     * Always sets the seek bar's edit flag and the divider visibility from mShowInput. Range,
     * progress and readout are set only for a type 6 control shown as a seek bar.
     */
    private void setNumberProgressShow(WorksheetTemplateControl customControl) {
        mNumberSeekBar.setmCanEdit(mHasPermissionEdit);
        mEtNumberProgressDivider.setVisibility(customControl.mShowInput ? View.VISIBLE : View.GONE);
        if (customControl.getType() == 6 && customControl.isNumberProgressShow()) {
            mNumberSeekBar.setMinProgress((float) customControl.mMinNumberProgress);
            mNumberSeekBar.setMaxProgress((float) customControl.mMaxNumberProgress);
            try {
                String progress = customControl.value;
                if (!TextUtils.isEmpty(progress)) {
                    // The progress is the plain number without separators. Percent values carry
                    // two more decimals, so with mDot 1 a percent value is formatted with 3
                    // decimals.
                    int dyDot = customControl.mDot;
                    if (customControl.isPercentShow()) {
                        dyDot += 2;
                    }
                    progress = WorkSheetReportUtils.toWestNumFormatWithDotHasK(progress, dyDot, false, false);
                    progress = progress.replace(",", "");
                } else {
                    progress = "";
                }
                mNumberSeekBar.setProgress(progress);
            } catch (Exception e) {
                // Any formatting failure leaves the seek bar with no progress instead of failing
                // the bind.
                mNumberSeekBar.setProgress("");
            }
            mNumberSeekBar.setControlTicksAndColor(customControl, true);
            // The readout uses the display format, with separators and percent as configured.
            String value = customControl.value;
            value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), mControl.isPercentShow());
            mLlNumber.setVisibility(View.VISIBLE);
            mTvNumberValue.setText(value);
        }
    }

    /**
     * Places the unit text. Type 37 only hides the suffix. A prefix control shows the unit before
     * the value. A control with neither a suffix nor a unit hides both. Otherwise the unit goes
     * after the value.
     */
    private void setUnit(WorksheetTemplateControl customControl) {
        if (customControl.getType() == 37) {
            mTvSuffix.setVisibility(View.GONE);
        } else {
            if (customControl.isHavePrefix()) {
                mTvSuffix.setVisibility(View.GONE);
                mTvPrefix.setVisibility(View.VISIBLE);
                mTvPrefix.setText(customControl.getUnit());
            } else if (!customControl.isHaveSuffix() && TextUtils.isEmpty(customControl.mUnit)) {
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setVisibility(View.GONE);
            } else {
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setText(customControl.getUnit());
                mTvSuffix.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshEmptyCountryCode(WorksheetTemplateControl customControl) {
        // Shows the control's default country code when international numbers are allowed;
        // otherwise the label is cleared.
        if (customControl.canSelectInternationalNumber()) {
            mTvCountryCode.setText(customControl.getDefaultCountryCode());
        } else {
            mTvCountryCode.setText("");
        }
    }

    /**
     * Builds the display text from the stored value, applying unit, number, area, summary and mask
     * formatting in that order. It then shows the text either as a formatted spannable with tap
     * events (needFormat) or as plain text. The model value is not changed here.
     */
    private void setDefaultControlValue(WorksheetTemplateControl customControl, boolean needFormat) {
        String value = customControl.value;
        if (!TextUtils.isEmpty(customControl.mUnit)) {
            int currentType;
            if (customControl.mType == 30) {
                currentType = customControl.mSourceControlType;
            } else {
                currentType = customControl.mType;
            }
            // Type 38 formatting depends on mEnumDefault and the numeric mUnit. Default 1 formats
            // a number and adds a unit, 3 adds a unit without number formatting, and 2 reformats a
            // date-time. Units 1 and 2 under defaults 1 and 3 go to formateDateValueShow.
            if (currentType == 38) {
                if (customControl.mEnumDefault == 1) {
                    Integer unit = Integer.parseInt(customControl.mUnit);
                    if (unit == 1 || unit == 2) {
                        value = WorkSheetControlUtils.formateDateValueShow(customControl);
                    } else {
                        try {
                            value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), mControl.isPercentShow());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Controls with a prefix or suffix show the unit in its own view;
                        // otherwise the unit text is appended to the value itself.
                        if (customControl.isHaveSuffix() || customControl.isHavePrefix()) {
                            setUnit(customControl);
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mIvSummaryRefresh.setVisibility(View.GONE);
                            mIvMask.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value = value + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                        }
                    }
                } else if (customControl.mEnumDefault == 3) {
                    Integer unit = Integer.parseInt(customControl.mUnit);
                    if (unit == 1 || unit == 2) {
                        value = WorkSheetControlUtils.formateDateValueShow(customControl);
                    } else {
                        if (customControl.isHaveSuffix() || customControl.isHavePrefix()) {
                            setUnit(customControl);
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mIvSummaryRefresh.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value = value + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                        }
                    }
                } else if (customControl.mEnumDefault == 2) {
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvMask.setVisibility(View.GONE);
                    mIvEmailOrPhone.setVisibility(View.GONE);
                    Integer unit = Integer.parseInt(customControl.mUnit);
                    if (!TextUtils.isEmpty(value)) {
                        Date date = null;
                        // The stored text is parsed by its length: 19 for seconds, 16 for minutes,
                        // 10 for the day only. Other lengths and unparseable values are shown
                        // unchanged. Units 1, 3, 8 and 9 then pick the shown pattern, so a
                        // 19-character value with unit 8 shows only hours and minutes.
                        if (value.length() == 19) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm:ss");
                        } else if (value.length() == 16) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd HH:mm");
                        } else if (value.length() == 10) {
                            date = DateUtil.getDate(value, "yyyy-MM-dd");
                        }
                        if (date != null) {
                            if (unit == 1) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
                            } else if (unit == 3) {
                                value = DateUtil.getStr(date, "yyyy-MM-dd");
                            } else if (unit == 8) {
                                value = DateUtil.getStr(date, "HH:mm");
                            } else if (unit == 9) {
                                value = DateUtil.getStr(date, "HH:mm:ss");
                            }
                        }
                    }
                }
            } else {
                // The focus listener manages the unit views of a focused field, so they are left
                // alone here.
                if (!mEtControlValue.isFocused()) {
                    setUnit(customControl);
                }
            }
        }
        // Number values drop the minus, which is shown separately, except for type 31 and seek-bar
        // numbers, and then get display formatting. Percent display hides prefix and suffix. A
        // formatting failure keeps the value as it was.
        if (customControl.getType() == 6 || customControl.getType() == 8 || customControl.getType() == 31) {
            try {
                if (customControl.getType() != 31) {
                    if (!customControl.isNumberProgressShow())
                        value = value.replace("-", "");
                }
                if (mControl.isPercentShow()) {
                    mTvSuffix.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                }
                value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), mControl.isPercentShow());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (customControl.isArea()) {
            // Area values are formatted from the control as a whole rather than from the value
            // string.
            value = WorkSheetControlUtils.formateNewAreaValue(customControl);
        } else {
            // Type 37 is formatted by its source: number sources as numbers, date or time
            // summaries as dates, and anything else as numbers.
            if (customControl.getType() == 37) {
                if (customControl.mSourceControl != null && customControl.mSourceControl.isTextInputNumberType()) {
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), mControl.isPercentShow());
                } else {
                    if (customControl.isSummaryDateOrTime()) {
                        value = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl);
                    } else {
                        value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), mControl.isPercentShow());
                    }

                }
            }
        }
        // Masking is the last step, after unit and number formatting.
        if (customControl.needMask() && !customControl.isMaskDecrtypt())
            value = MaskUtils.getInstance().formatMaskString(value, customControl);
        if (needFormat) {
            Spannable spannable = new MDStringFormatter(value).addEvent(true, mEtControlValue.getContext()).format();
            mEtControlValue.setText(spannable);
        } else {
            mEtControlValue.setText(value);
        }
    }


    private void setNumberType(boolean isInteger, String value) {
        if (isInteger) {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            //浮点 数字 键盘
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }


    private void setHint(WorksheetTemplateControl customControl) {
        // The hint is cleared first, so a recycled field never keeps the previous control's hint;
        // a seek-bar number shows none.
        mEtControlValue.setHint("");
        if (customControl.getType() == 6 && customControl.isNumberProgressShow()) {
            mEtControlValue.setHint("");
        } else {
            switch (customControl.getType()) {
                case 27://部门
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                    break;
                case 19://省
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province : R.string.not_select);
                    break;
                case 23://省市
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city : R.string.not_select);
                    break;
                case 24://省市县
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city_county : R.string.not_select);
                    break;
                case 33://自动编号
                    mEtControlValue.setHint(R.string.auto_number_hint);
                    break;
                case 15:
                case 16:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_date : R.string.not_select);
                    break;
                case 25:
                    // Names the first control of the record whose id occurs in this control's data
                    // source text, matched as a substring.
                    if (!TextUtils.isEmpty(customControl.mDataSource) && mDataList != null && mDataList.size() > 0) {
                        for (WorksheetTemplateControl control : mDataList) {
                            if (customControl.mDataSource.contains(control.mControlId)) {
                                mEtControlValue.setHint(mContext.getString(R.string.create_by_source, control.mControlName));
                                break;
                            }
                        }
                    }
                    break;
                default:
                    // Editable controls show their own hint or nothing; read-only controls show
                    // the not-filled text.
                    if (!TextUtils.isEmpty(customControl.mHint)) {
                        mEtControlValue.setHint(mHasPermissionEdit ? customControl.mHint : itemView.getContext().getString(R.string.not_filled));
                    } else {
                        String hintText;
                        if (mHasPermissionEdit) {
                            hintText = "";
                        } else {
                            hintText = itemView.getContext().getString(R.string.not_filled);
                        }
                        mEtControlValue.setHint(hintText);
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Row layout whose views the generated binder looks up by id.
        return R.layout.item_worksheet_record_control_textview_v2;
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
        if (customControl.mWorkSheetRowAdvanceSetting != null) {
            if (customControl.needCheckRange()) {
                if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = customControl.mWorkSheetRowAdvanceSetting.min + " ~ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.min)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.min);
                    rangeHint = " ≥ " + customControl.mWorkSheetRowAdvanceSetting.min;
                } else if (!TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.max)) {
                    Double.parseDouble(customControl.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = " ≤ " + customControl.mWorkSheetRowAdvanceSetting.max;
                } else {
                    rangeHint = "";
                }
            } else {
                rangeHint = "";
            }
        } else {
            rangeHint = "";
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);//红字
                    spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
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
     * Turns control.value into the selected options. Types 9 and 11 match the whole value against
     * each option key. Otherwise the value is a string of 0/1 digits, and each 1 becomes a key:
     * "1" followed by as many zeros as there are digits after it, so "0101" gives keys "100" and
     * "1". Options are collected in option order; empty input gives an empty list.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl control) {
        ArrayList<SelectOptionValue> result = new ArrayList<>();
        String binary = control.value;
        if (TextUtils.isEmpty(binary)) return result;
        if (control.getType() == 9 || control.getType() == 11) {
            //单选直接按key匹配
            for (TaskProjectOption t : options) {
                if (t.key.equals(binary)) {
                    SelectOptionValue selectValue = new SelectOptionValue();
                    selectValue.mIndex = t.index;
                    selectValue.mValue = t.value;
                    selectValue.mKey = t.key;
                    result.add(selectValue);
                }
            }
        } else {
            ArrayList<String> keys = new ArrayList<>();
            for (int i = 0; i < binary.length(); i++) {
                String value = String.valueOf(binary.charAt(i));
                String currentBinary = "";
                if (Integer.parseInt(value) == 1) {
                    currentBinary = binary.substring(i + 1, binary.length());
                    currentBinary = "1" + currentBinary.replace("1", "0");
                    keys.add(currentBinary);
                }
            }
            for (TaskProjectOption t : options) {
                for (String key : keys) {
                    if (t.key.equals(key)) {
                        SelectOptionValue selectValue = new SelectOptionValue();
                        selectValue.mIndex = t.index;
                        selectValue.mValue = t.value;
                        selectValue.mKey = t.key;
                        result.add(selectValue);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes typed text into the bound control while its field has focus; bind attaches it on
     * focus gain and removes it on focus loss.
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
            mControl.mShowRangeError = false;
            mControl.showUnique = false;
            mControl.mShowRegexError = false;
            // Only focused edits count, so text set during bind does not reach the model.
            if (mEtControlValue.isFocused()) {
                if (mControl != null) {
                    // Typing back to exactly the stored text clears the change flag, so no report
                    // follows on focus loss.
                    if (!TextUtils.equals(mControl.value, s.toString())) {
                        mHasTextChange = true;
                        if (mControl.mType == 3) {//暂时针对电话处理吧
                            // Phone values are stored with the country code label in front,
                            // separated by a space when the label is not empty: label "+44" and
                            // input "7700" store "+44 7700". Clearing the input clears the whole
                            // value.
                            mControl.value = mTvCountryCode.getText() +
                                    (TextUtils.isEmpty(mTvCountryCode.getText()) ? "" : " ") + s.toString();
                            if (TextUtils.isEmpty(s.toString())) {//当输入框为空的时候，应把整个控件为空
                                mControl.value = "";
                            }
                        } else {
                            // The sign lives in mTvNegativeNumber, so it is put back in front of
                            // the typed digits; an emptied field stores no lone sign.
                            if (mTvNegativeNumber.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(s)) {
                                mControl.value = "-" + s.toString();
                            } else {
                                // Single-line text areas store the text without line breaks.
                                if (mControl.isTrueSingleTextArea()) {
                                    String text = WorkSheetControlUtils.removeTextReturnLine(s.toString());
                                    mControl.value = text;
                                } else {
                                    mControl.value = s.toString();
                                }

                            }
                        }
                    } else {
                        mHasTextChange = false;
                    }
                }
            }
        }
    };
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return WorkSheetControlUtils.removeTextReturnLine(source.toString());
        }
    };
}
