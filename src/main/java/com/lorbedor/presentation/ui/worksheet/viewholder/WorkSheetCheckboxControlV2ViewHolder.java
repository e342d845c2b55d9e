/*
 * Shows one yes/no worksheet control in one of three styles (checkbox, switch or a
 * positive/negative radio pair), chosen from the control's parsed show type. It reports user
 * toggles to the adapter's listener. The constructor sends all three widgets to
 * onCheckedChangedListener, which compares the new state with the stored value ("1" means checked)
 * and reports only a difference. bind runs for each row it displays. It sets enablement and
 * checked state from the value, then shows the matching container and hides the other two.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import butterknife.Bind;
import rx.functions.Action1;

public class WorkSheetCheckboxControlV2ViewHolder extends BaseWorkSheetControlViewHolder {
    @Bind(R.id.checkbox)
    CheckBox mCheckbox;
    @Bind(R.id.tv_checkbox_hint)
    TextView mTvCheckboxHint;
    @Bind(R.id.ll_checkbox)
    LinearLayout mLlCheckbox;
    @Bind(R.id.sw_checked)
    SwitchButton mSwChecked;
    @Bind(R.id.tv_switch_btn_text)
    TextView mTvSwitchBtnText;
    @Bind(R.id.ll_switch_btn)
    LinearLayout mLlSwitchBtn;
    @Bind(R.id.rb_positive)
    RadioButton mRbPositive;
    @Bind(R.id.rb_negative)
    RadioButton mRbNegative;
    @Bind(R.id.radio_group)
    RadioGroup mRadioGroup;
    @Bind(R.id.ll_radio_group)
    LinearLayout mLlRadioGroup;

    /**
     * This is the parent's context, kept for resolving the positive and negative label texts.
     */
    private Context mContext;
    private final WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener mOnCheckBoxChangeListener;

    public WorkSheetCheckboxControlV2ViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener onCheckBoxChangeListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        mOnCheckBoxChangeListener = onCheckBoxChangeListener;
        // A tap on the description icon passes the row view, its current position and the bound
        // control to the other-click listener.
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChangedListener(isChecked);
            }
        });

        mSwChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChangedListener(isChecked);
            }
        });

        // Positive maps to true and negative to false. Any other ID, such as -1 when the group is
        // cleared, is ignored.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_negative:
                        onCheckedChangedListener(false);
                        break;
                    case R.id.rb_positive:
                        onCheckedChangedListener(true);
                        break;
                }
            }
        });
    }

    /**
     * This only reports a state that differs from the stored value. Example: the value is "1" and
     * the user unchecks, so it reports (position, false). When bind sets a widget to match the
     * value, the change echoes back here and nothing is reported.
     */
    private void onCheckedChangedListener(boolean isChecked) {
        // If there is no listener, or no control has been bound yet, the toggle is dropped.
        if (mOnCheckBoxChangeListener != null && mControl != null) {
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

    @Override
    public void bind(final WorksheetTemplateControl customControl, final boolean hasPermissionEdit) {
        super.bind(customControl, false);
        mTvControlName.setTextColor(customControl.mTitleColor);//标题颜色
        mCheckbox.setEnabled(hasPermissionEdit);
        // The checkbox is set to match the value before the style switch, even when it will be
        // hidden. Because the state matches, its listener reports nothing.
        if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
            mCheckbox.setChecked(true);
        } else {
            mCheckbox.setChecked(false);
        }
        // Tapping anywhere on the row flips the checkbox when editing is allowed. The flip goes
        // through the checkbox listener, so it is reported like a direct tap.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (hasPermissionEdit) {
                    mCheckbox.setChecked(!mCheckbox.isChecked());
                }
            }
        });
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        // This must run before mCheckBoxShowType and the positive or negative texts are read
        // below.
        mControl.parseCheckBoxSetting();//解析复选个样式设置
        // The show type is compared as a string. "1" gives the switch, "2" gives the radio pair,
        // and "0" or any other value falls back to the checkbox.
        switch (String.valueOf(mControl.mCheckBoxShowType)) {
            case "1"://开关
                mSwChecked.setEnabled(hasPermissionEdit);
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.VISIBLE);
                mLlRadioGroup.setVisibility(View.GONE);
                // With zero duration, the switch jumps straight to the bound state instead of
                // animating.
                mSwChecked.setAnimationDuration(0);
                if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
                    // setChecked is called only when the state actually differs. The label beside
                    // the switch follows the stored value, not the widget state.
                    if (!mSwChecked.isChecked()) {
                        mSwChecked.setChecked(true);
                    }
                    mTvSwitchBtnText.setText(mControl.getPositiveText(mContext,false));
                } else {
                    if (mSwChecked.isChecked()) {
                        mSwChecked.setChecked(false);
                    }
                    mTvSwitchBtnText.setText(mControl.getNegitiveText(mContext,false));
                }
                break;
            case "2"://是否
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.VISIBLE);
                // Resets the hidden switch so a recycled row does not carry a stale checked state,
                // without reporting a change for the bound control.
                mSwChecked.setCheckedNoEvent(false);
                mRadioGroup.setEnabled(hasPermissionEdit);
                mRbPositive.setEnabled(hasPermissionEdit);
                mRbNegative.setEnabled(hasPermissionEdit);
                // The radio labels come from the parsed checkbox settings.
                mRbPositive.setText(mControl.getPositiveText(mContext,false));
                mRbNegative.setText(mControl.getNegitiveText(mContext,false));
                // Checking one button in the group unchecks the other and fires the group
                // listener. Because the result matches the stored value, nothing is reported.
                if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
                    mRbPositive.setChecked(true);
                } else {
                    mRbNegative.setChecked(true);
                }
                break;
            case "0"://复选
            default:
                mLlCheckbox.setVisibility(View.VISIBLE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.GONE);
                mSwChecked.setCheckedNoEvent(false);
                //复选框控件
                mCheckbox.setEnabled(hasPermissionEdit);
                if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
                    mCheckbox.setChecked(true);
                } else {
                    mCheckbox.setChecked(false);
                }
                // The hint line is hidden when the control's hint is empty and shown with its text
                // otherwise.
                mTvCheckboxHint.setVisibility(TextUtils.isEmpty(customControl.mHint) ? View.GONE : View.VISIBLE);
                mTvCheckboxHint.setText(customControl.mHint);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all ten IDs that the binder looks up.
        return R.layout.item_control_check_box_v2;
    }
}
