/*
 * Shows one yes/no worksheet control as a list row in one of three forms, a checkbox, a switch or
 * a pair of radio buttons, and reports the user's changes to the adapter's checkbox listener. The
 * constructor wires the description icon, the checkbox, the switch and the radio group once, and
 * all three input widgets funnel into onCheckedChangedListener, which compares the new state with
 * the bound control's value. bind first calls updateRequired, which stores the control in mControl
 * and draws the title and error text, and only then sets widget states, so restoring a saved value
 * does not fire the callback.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetCheckboxControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.tv_switch_btn_text)
    TextView mTvSwitchBtnText;
    @BindView(R.id.ll_switch_btn)
    LinearLayout mLlSwitchBtn;
    @BindView(R.id.rb_positive)
    RadioButton mRbPositive;
    @BindView(R.id.rb_negative)
    RadioButton mRbNegative;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.sw_checked)
    SwitchButton mSwChecked;
    @BindView(R.id.ll_radio_group)
    LinearLayout mLlRadioGroup;
    @BindView(R.id.tv_checkbox_hint)
    TextView mTvCheckboxHint;
    @BindView(R.id.ll_checkbox)
    LinearLayout mLlCheckbox;
    /**
     * May be null, in which case changes are never reported.
     */
    private final WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    /**
     * Set by updateRequired on every bind; it stays null until the first bind, and while it is
     * null onCheckedChangedListener ignores all changes.
     */
    private WorksheetTemplateControl mControl;
    private Context mContext;
    private int mDefaultTitleColor;

    public WorkSheetCheckboxControlViewHolder(ViewGroup parent,
                                              WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener onCheckBoxChangeListener,
                                              WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_check_box, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Captured before any bind recolors the title, so bind can restore the layout's own color
        // for controls whose mTitleColor is 0 when this holder is recycled.
        mDefaultTitleColor = mTvControlName.getCurrentTextColor();
        mOnCheckBoxChangeListener = onCheckBoxChangeListener;
        // Subscribed once per holder; mControl is read at click time, so the listener gets the
        // control of the latest bind.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onCheckedChangedListener(isChecked);
            }
        });
        mSwChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChangedListener(isChecked);
            }
        });
        // rb_positive maps to checked and rb_negative to unchecked; any other id, such as the -1 a
        // RadioGroup reports when its check is cleared, is ignored.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_positive:
                       onCheckedChangedListener(true);
                        break;
                    case R.id.rb_negative:
                        onCheckedChangedListener(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reports only a real change against the stored value, which treats "1" as checked and
     * anything else, including null or empty, as unchecked. For example, with value "1",
     * setChecked(true) from bind reports nothing, while the user unchecking reports
     * onCheckBoxChange(position, false). The stored value is not updated here, so the same change
     * is reported again until the adapter's listener or a later bind changes it.
     */
    private void onCheckedChangedListener(boolean isChecked) {
        if (mOnCheckBoxChangeListener != null && mControl != null) {
            // 根据当前value和新的选中状态比较，只有状态变化时才回调
            if (!TextUtils.isEmpty(mControl.value) && "1".equals(mControl.value)) {
                if (!isChecked) {
                    mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
                }
            } else {
                if (isChecked) {
                    mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
                }
            }
        }
    }

    public void bind(final WorksheetTemplateControl customControl, final boolean hasPermissionEdit) {
        // A title color of 0 means unset and falls back to the color captured in the constructor;
        // updateRequired may still lay red spans over the text.
        mTvControlName.setTextColor(customControl.mTitleColor != 0 ? customControl.mTitleColor : mDefaultTitleColor);
        // Must come before any setChecked below: it stores customControl in mControl, so the
        // change callbacks see the new value and stay silent, and parseCheckBoxSetting below reads
        // that same field.
        updateRequired(customControl);
        mCheckbox.setEnabled(hasPermissionEdit);
        if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
            mCheckbox.setChecked(true);
        } else {
            mCheckbox.setChecked(false);
        }

        // Tapping anywhere on the row toggles the checkbox when editing is allowed; the checkbox's
        // own listener then decides whether to report.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (hasPermissionEdit) {
                    mCheckbox.setChecked(!mCheckbox.isChecked());
                }
            }
        });
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        // Reads the display form into mCheckBoxShowType, which the switch below turns into a
        // string: "1" selects the switch, "2" the radio buttons, and every other value, including
        // -1 and 0, the plain checkbox.
        mControl.parseCheckBoxSetting();
        switch (String.valueOf(mControl.mCheckBoxShowType)) {
            case "1":
                // 改成switch button的形式显示，如果没有选择，则为关
                mSwChecked.setEnabled(hasPermissionEdit);
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.VISIBLE);
                mLlRadioGroup.setVisibility(View.GONE);
                // A zero animation duration makes the switch jump straight to the bound state
                // instead of animating when a recycled row is rebound.
                mSwChecked.setAnimationDuration(0);
                if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
                    // setChecked is called only when the state differs; the label beside the
                    // switch follows the value, positive text for "1" and negative text otherwise.
                    if (!mSwChecked.isChecked()) {
                        mSwChecked.setChecked(true);
                    }
                    mTvSwitchBtnText.setText(mControl.getPositiveText(mContext, true));
                } else {
                    if (mSwChecked.isChecked()) {
                        mSwChecked.setChecked(false);
                    }
                    mTvSwitchBtnText.setText(mControl.getNegitiveText(mContext, true));
                }
                break;
            case "2":
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.VISIBLE);
                // Resets the hidden switch without firing its listener, so a recycled row that was
                // left on does not report a change.
                mSwChecked.setCheckedNoEvent(false);
                mRadioGroup.setEnabled(hasPermissionEdit);
                mRbPositive.setEnabled(hasPermissionEdit);
                mRbNegative.setEnabled(hasPermissionEdit);
                mRbPositive.setText(mControl.getPositiveText(mContext, false));
                mRbNegative.setText(mControl.getNegitiveText(mContext, false));
                // Checking one radio button in the group unchecks the other, so exactly one of
                // them reflects the value; the group listener then finds the state equal to the
                // value and reports nothing.
                if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
                    mRbPositive.setChecked(true);
                } else {
                    mRbNegative.setChecked(true);
                }
                break;
            case "-1":
            case "0":
            default:
                mLlCheckbox.setVisibility(View.VISIBLE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.GONE);
                mSwChecked.setCheckedNoEvent(false);
                mCheckbox.setEnabled(hasPermissionEdit);
                if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
                    mCheckbox.setChecked(true);
                } else {
                    mCheckbox.setChecked(false);
                }
                // The hint row is hidden when the control has no hint text.
                mTvCheckboxHint.setVisibility(TextUtils.isEmpty(customControl.mHint) ? View.GONE : View.VISIBLE);
                mTvCheckboxHint.setText(customControl.mHint);
                break;
        }
    }

    /**
     * Stores the control for the listeners and draws the title text, choosing in order the
     * must-input error, a rule error message or the plain name. Nothing on the title changes when
     * mControlName is empty, so a recycled row keeps its previous title text.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        this.mControl = customControl;
        // 已有选中值时不再显示必填错误
        if (!(TextUtils.isEmpty(customControl.value) || "0".equals(customControl.value))) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // The whole title turns red: the name and the not-empty text joined by one
                    // space.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(
                            customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                } else if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(customControl.ruleErrMsg);
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    // The span covers zero characters, so the name keeps the title color set
                    // above.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(customControl.mControlName);
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), spannableString.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                }
            } else {
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(customControl.ruleErrMsg);
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }
        // The no-permission icon, required marker, custom layout and title are handed to
        // WorkSheetControlUtils only after the title text is set.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput,
                mCustomLayout, mTvControlName);
    }

}
