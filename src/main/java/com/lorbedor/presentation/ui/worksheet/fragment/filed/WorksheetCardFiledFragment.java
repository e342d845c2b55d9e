/*
 * Configures a worksheet field whose identity document type is chosen from four radio buttons. The
 * choice, a submit-check flag and a uniqueness flag are stored directly on the shared
 * WorksheetTemplateControl. mTemplateControl, which the companion Bundler's Parser can fill from
 * the fragment arguments, is dereferenced in setView and initData, so it must be set before they
 * run. Picking a document type rewrites the default title and hint using the same code table (1 to
 * 4) as getDefaultTitle and getDefaultValue, while text the user typed is left as it is.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

public class WorksheetCardFiledFragment extends BaseFiledFragment {
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    RadioGroup mRadioGroup;
    SwitchButton mSbSubmitConfirm;
    DrawableBoundsRadioButton mRbId;
    DrawableBoundsRadioButton mRbPassport;
    DrawableBoundsRadioButton mRbHkPass;
    DrawableBoundsRadioButton mRbTwPass;
    RelativeLayout mRlSubmitConfirm;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // The uniqueness switch starts from isUnique and writes every toggle straight back onto
        // the same WorksheetTemplateControl object, so anything holding it through
        // getTemplateControl sees the change without a save step.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    /**
     * Replaces the title or the hint with the default for the current mEnumDefault only when that
     * text still equals one of the four built-in strings, then moves the cursor to its end. For
     * example, a title reading the passport string becomes the ID card string after switching to
     * code 1, but a title the user typed stays.
     */
    private void changeTitleAndValue() {
        if (TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.id_card)) ||
                TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.passport))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.hong_kong_macau_pass))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.taiwan_pass))
        ) {
            mTvFiledTextTitle.setText(getDefaultFiledTitle());
            mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        }
        if (TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_id_car)) ||
                TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_passport)) ||
                TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_hk_macau_pass))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_tw_pass))
        ) {
            mTvFiledTextValue.setText(getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Codes 1 to 4 pick the matching radio button, and any other value leaves none checked.
        // This runs before the group listener is registered below, so it does not rewrite
        // mEnumDefault or the confirm row's visibility.
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                mRbId.setChecked(true);
                break;
            case 2:
                mRbPassport.setChecked(true);
                break;
            case 3:
                mRbHkPass.setChecked(true);
                break;
            case 4:
                mRbTwPass.setChecked(true);
                break;
        }
        // Like the radio selection, the switch is set before its listener is attached, so the
        // initial state does not trigger a write back to mValidate.
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);
        mSbSubmitConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mValidate = isChecked;

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // ID card and passport show the submit-confirm row and copy mValidate from the
                // switch. The two pass types hide the row and force mValidate to false without
                // touching the switch, so switching back to ID card or passport restores the
                // earlier setting.
                switch (checkedId) {
                    case R.id.rb_passport:
                        mTemplateControl.mEnumDefault = 2;
                        mRlSubmitConfirm.setVisibility(View.VISIBLE);
                        mTemplateControl.mValidate = mSbSubmitConfirm.isChecked();
                        break;
                    case R.id.rb_id:
                        mTemplateControl.mEnumDefault = 1;
                        mRlSubmitConfirm.setVisibility(View.VISIBLE);
                        mTemplateControl.mValidate = mSbSubmitConfirm.isChecked();
                        break;
                    case R.id.rb_hk_pass:
                        mTemplateControl.mEnumDefault = 3;
                        //港澳通行证情况下没有提交重复提醒
                        mRlSubmitConfirm.setVisibility(View.GONE);
                        mTemplateControl.mValidate = false;
                        break;
                    case R.id.rb_tw_pass:
                        mTemplateControl.mEnumDefault = 4;
                        //台湾通行证情况下没有提交重复提醒
                        mRlSubmitConfirm.setVisibility(View.GONE);
                        mTemplateControl.mValidate = false;
                        break;
                }
                // Defaults are refreshed only when at least one of the two texts is non-empty.
                if (!TextUtils.isEmpty(mTvFiledTextTitle.getText().toString()) || !TextUtils.isEmpty(mTvFiledTextValue.getText().toString()))
                    changeTitleAndValue();
            }
        });
    }

    @Override
    public String getDefaultFiledTitle() {
        return getDefaultTitle();
    }

    @Override
    public String getDefaultFiledValue() {
        return getDefaultValue();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    private String getDefaultTitle() {
        String title;
        // Unknown codes fall back to the ID card title, the same as case 1, so the result is
        // always one of the four strings that changeTitleAndValue recognises.
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                title = getString(R.string.id_card);
                break;
            case 2:
                title = getString(R.string.passport);
                break;
            case 3:
                title = getString(R.string.hong_kong_macau_pass);
                break;
            case 4:
                title = getString(R.string.taiwan_pass);
                break;
            default:
                title = getString(R.string.id_card);
                break;
        }
        return title;
    }

    private String getDefaultValue() {
        String title;
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                title = getString(R.string.input_id_car);
                break;
            case 2:
                title = getString(R.string.input_passport);
                break;
            case 3:
                title = getString(R.string.input_hk_macau_pass);
                break;
            case 4:
                title = getString(R.string.input_tw_pass);
                break;
            // The fallback returns the ID card input hint that case 1 uses.
            default:
                title = getString(R.string.input_id_car);
                break;
        }
        return title;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide every id the generated ViewBinder looks up, or binding fails.
        return R.layout.fragment_worksheet_filed_card;
    }
}
