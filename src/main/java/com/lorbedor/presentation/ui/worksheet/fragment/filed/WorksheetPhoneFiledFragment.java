/*
 * Edits a phone-type worksheet field held in a WorksheetTemplateControl. It switches the field
 * between mobile (mType 3) and landline (any other mType, written back as 4), and it toggles the
 * field's validation and uniqueness flags. The radio group, the switches and the title and value
 * text views write straight into the shared mTemplateControl. initInjector fills that object from
 * the fragment arguments, and setView and initData both dereference it. The default title and
 * value follow mType, and a type switch replaces any text that still matches a built-in default.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

public class WorksheetPhoneFiledFragment extends BaseFiledFragment {
    /**
     * Views bound from the phone layout by the ViewBinder; they are set back to null on unbind.
     */
    DrawableBoundsRadioButton mRbPhone;
    DrawableBoundsRadioButton mRbLandline;
    RadioGroup mRadioGroup;
    SwitchButton mSbSubmitConfirm;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;

    /**
     * Argument values copied in by initInjector. mTemplateControl is dereferenced without a null
     * check throughout, so the arguments must carry it.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    @Override
    protected void initInjector() {
        // Reads the Bundle written by WorksheetPhoneFiledFragmentBundler.Builder into mClass, mId
        // and mTemplateControl.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_phone:
                        // The mobile and landline branches set the type, and reset the name only
                        // while it is empty or still the other type's default.
                        mTemplateControl.mType = 3;
                        if (TextUtils.isEmpty(mTemplateControl.mControlName)
                                || TextUtils.equals(mTemplateControl.mControlName, getString(R.string.landline))) {
                            mTemplateControl.mControlName = getString(R.string.phone_mobile);
                        }
                        break;
                    default:
                        mTemplateControl.mType = 4;
                        if (TextUtils.isEmpty(mTemplateControl.mControlName)
                                || TextUtils.equals(mTemplateControl.mControlName, getString(R.string.phone_mobile))) {
                            mTemplateControl.mControlName = getString(R.string.landline);
                        }
                        break;
                }
                // Shows the control's own name, and falls back to the default title for the newly
                // chosen type when that name is empty.
                mTvFiledTextTitle.setText(!TextUtils.isEmpty(getTemplateControl().mControlName) ? getTemplateControl().mControlName : getDefaultFiledTitle());
                // For example, switching to landline while the value box still shows
                // input_phone_number lets changeTitleAndValue replace it with
                // input_landline_number.
                if (!TextUtils.isEmpty(mTvFiledTextTitle.getText().toString())
                        || !TextUtils.isEmpty(mTvFiledTextValue.getText().toString())) {
                    changeTitleAndValue();
                }
            }
        });
        mSbSubmitConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mValidate = isChecked;
            }
        });

        // The switch state is set before the listener is attached, so this initial load does not
        // pass through the listener.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    /**
     * Replaces only text that equals one of the built-in defaults, so titles and values the user
     * typed survive a type switch. The cursor is then moved to the end of the new text.
     */
    private void changeTitleAndValue() {
        if (TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.register_phone_num))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.landline))) {
            mTvFiledTextTitle.setText(getDefaultFiledTitle());
            mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        }
        if (TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_phone_number))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_landline_number))) {
            mTvFiledTextValue.setText(getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
    }

    @Override
    protected void initData() {
        // Checking a radio button fires the listener set up in setView, which resets mType from
        // the checked button and mControlName only when it holds no custom name.
        if (mTemplateControl.mType == 3) {
            mRbPhone.setChecked(true);
        } else {
            mRbLandline.setChecked(true);
        }
        super.initData();
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);//设置是否校验提交
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_phone;
    }

    @Override
    public String getDefaultFiledTitle() {
        // Type 3 gives the mobile default, and every other type falls back to the landline one,
        // matching the radio mapping in initData.
        if (mTemplateControl.mType == 3) {
            return getString(R.string.register_phone_num);
        } else {
            return getString(R.string.landline);
        }
    }

    @Override
    public String getDefaultFiledValue() {
        if (mTemplateControl.mType == 3) {
            return getString(R.string.input_phone_number);
        } else {
            return getString(R.string.input_landline_number);
        }
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
