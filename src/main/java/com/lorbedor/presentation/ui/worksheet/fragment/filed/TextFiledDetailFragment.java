/*
 * Edits one text-type worksheet template control held in mTemplateControl. setView copies the
 * control's flags into switches and radio buttons, then attaches listeners that write each later
 * change back into the control or into its WorkSheetRowAdvanceSetting, which is created on first
 * write if absent. refreshInputBeforeShow shows the scan-related rows only while textOnlyScan is
 * true, and otherwise resets getsave and getinput to "0". The scan type is picked in a separate
 * activity and comes back as an EventSelectTextScanType over the event bus, which the fragment
 * joins in initInjector and leaves in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class TextFiledDetailFragment extends BaseFiledFragment {

    /**
     * The control being edited. setView and initData read it without a null check, so it must be
     * set by the time they run, and every listener mutates it in place.
     */
    WorksheetTemplateControl mTemplateControl;
    Class mClass;
    String mId;

    ImageView mIvQrCode;
    TextView mTvFiledNameTip;
    DrawableBoundsRadioButton mRbSingleLine;
    DrawableBoundsRadioButton mRbMultipleLine;
    RadioGroup mRadioGroup;
    LinearLayout mLlSelectRadioDropType;
    SwitchButton mSbInputMust;
    RelativeLayout mRlInputMust;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;
    TextView mSbOnlyMobileInputTitle;
    SwitchButton mSbOnlyMobileInput;
    RelativeLayout mRlOnlyMobileInput;
    TextView mTvScanType;
    RelativeLayout mSelectScanType;
    SwitchButton mSbDisableGally;
    RelativeLayout mRlDisableGally;
    SwitchButton mSbDisableHandInput;
    RelativeLayout mRlDisableHandInput;
    SwitchButton mSbInputBeforeShow;
    RelativeLayout mRlInputBeforeShow;
    SwitchButton mSbInputMustSubmit;
    RelativeLayout mRlInputMustSubmit;
    TextView mTvFiledTextValueTitle;
    EditTextWithScrollView mTvFiledDesc;
    LinearLayout mLlFiledDesc;

    Unbinder unbinder;

    /**
     * The bus registration here is paired with the unregister in onDestroyView. While registered,
     * onEventSelectTextScanType receives scan type results.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_filed_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        //二维码
        mRlOnlyMobileInput.setVisibility(View.VISIBLE);
        // This row is shown unconditionally, but refreshInputBeforeShow below hides it again when
        // textOnlyScan is false.
        mRlDisableGally.setVisibility(View.VISIBLE);
        mTemplateControl.parseTextStrDefault();
        // These setChecked calls, like those in the first refreshInputBeforeShow call, run before
        // any listener is attached. So loading the control's values into the widgets does not
        // write back into mTemplateControl.
        mSbOnlyMobileInput.setChecked(mTemplateControl.textOnlyScan);
        mSbDisableGally.setChecked(mTemplateControl.textScanPhotoDisabled);
        mIvQrCode.setVisibility(mTemplateControl.textOnlyScan?View.VISIBLE:View.GONE);
        refreshInputBeforeShow();
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button sets mEnumDefault: multiple line gives 1 and single line
                // gives 0. Any other id, such as the -1 a cleared RadioGroup reports, leaves the
                // value unchanged. initData applies the reverse mapping.
                switch(checkedId){
                    case R.id.rb_multiple_line:
                        mTemplateControl.mEnumDefault = 1;
                        break;
                    case R.id.rb_single_line:
                        mTemplateControl.mEnumDefault = 0;
                        break;
                }
            }
        });
        //显示前写入
        mSbInputBeforeShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A control that never had an advance setting gets one on first write. The flags
                // are stored as the strings "1" and "0", not as booleans.
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = isChecked ? "1" : "0";
            }
        });
        //一定需要扫码才可提交
        mSbInputMustSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = isChecked ? "1" : "0";
            }
        });
        mSbOnlyMobileInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // strDefault is rewritten before refreshInputBeforeShow calls parseTextStrDefault,
                // so that call starts from the flag just set. Turning scan-only off also makes
                // refreshInputBeforeShow reset getsave and getinput to "0".
                mTemplateControl.textOnlyScan = isChecked;
                mIvQrCode.setVisibility(mTemplateControl.textOnlyScan ? View.VISIBLE : View.GONE);
                refreshPreviewValue();
                refreshStrDefault();
                refreshInputBeforeShow();
            }
        });
        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.textScanPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });
        mSbDisableHandInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.dismanual = isChecked ? "1" : "0";
            }
        });
        // Opens the scan type picker with the current scanIntType, or with 0 when no advance
        // setting exists yet. The choice comes back through onEventSelectTextScanType, not as a
        // result here.
        RxViewUtil.clicks(mSelectScanType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.selectTextScanInputTypeActivity(mTemplateControl.mWorkSheetRowAdvanceSetting == null ? 0 : mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType)
                                .start(getActivity());
                    }
                });

    }


    /**
     * Keeps the scan rows in step with textOnlyScan. When it is on, this shows the five rows and
     * reloads the switches and the scan type label from the control. When it is off, this hides
     * the rows and forces getsave and getinput to "0", creating the advance setting if needed.
     */
    private void refreshInputBeforeShow() {
        if(mTemplateControl.textOnlyScan ){
            mSelectScanType.setVisibility(View.VISIBLE);
            mRlDisableGally.setVisibility(View.VISIBLE);
            mRlDisableHandInput.setVisibility(View.VISIBLE);
            mRlInputBeforeShow.setVisibility(View.VISIBLE);
            mRlInputMustSubmit.setVisibility(View.VISIBLE);
            mSbInputBeforeShow.setChecked(mTemplateControl.needAddScanInput());
            mSbInputMustSubmit.setChecked(mTemplateControl.needMustSubmit());
            mTemplateControl.parseTextStrDefault();
            mSbOnlyMobileInput.setChecked(mTemplateControl.textOnlyScan);
            mSbDisableGally.setChecked(mTemplateControl.textScanPhotoDisabled);
            if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                mTemplateControl.mWorkSheetRowAdvanceSetting.parse();
                // Values 0, 1 and 2 choose the no-limit, one-d code and QR code labels. Any other
                // value leaves the label as it was. With no advance setting, neither the label nor
                // the hand input switch is touched.
                if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 0) {
                    mTvScanType.setText(R.string.scan_type_no_limit);
                } else if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 1) {
                    mTvScanType.setText(R.string.scan_type_one_d_code);
                } else if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 2) {
                    mTvScanType.setText(R.string.scan_type_qr_code);
                }
                mSbDisableHandInput.setChecked(mTemplateControl.mWorkSheetRowAdvanceSetting.disableHandInput);
            }

        }else {
            mSelectScanType.setVisibility(View.GONE);
            mRlDisableGally.setVisibility(View.GONE);
            mRlDisableHandInput.setVisibility(View.GONE);
            mRlInputBeforeShow.setVisibility(View.GONE);
            mRlInputMustSubmit.setVisibility(View.GONE);
            if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            }
            mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = "0";
            mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = "0";

        }
    }

    @Subscribe
    public void onEventSelectTextScanType(EventSelectTextScanType event) {
        if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
            mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        }
        // The type is stored both as an int and as a string, so type 2 gives scanIntType 2 and
        // scantype "2". The refresh then shows the QR code label if textOnlyScan is on, or hides
        // the rows and resets getsave and getinput if it is off.
        mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType = event.mCurrentType;
        mTemplateControl.mWorkSheetRowAdvanceSetting.scantype = String.valueOf(event.mCurrentType);
        refreshInputBeforeShow();
    }

    private void refreshStrDefault(){
        StringBuffer sb = new StringBuffer();
        // The first character is textScanPhotoDisabled and the second is textOnlyScan, each "1" or
        // "0". For example, photo disabled with scan-only off gives "10", and both on gives "11".
        sb.append(mTemplateControl.textScanPhotoDisabled?"1":"0").append(mTemplateControl.textOnlyScan ? "1" : "0");
        mTemplateControl.strDefault = sb.toString();
    }

    @Override
    protected void initData() {
        super.initData();
        // A control of type 1 becomes type 2; any other type is kept.
        if(mTemplateControl.mType == 1){
            mTemplateControl.mType = 2;
        }
        // Values other than 0 and 1 leave the radio group as the layout set it.
        if (mTemplateControl.mEnumDefault == 0) {
            mRbSingleLine.setChecked(true);
        } else if (mTemplateControl.mEnumDefault == 1) {
            mRbMultipleLine.setChecked(true);
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.text_box);
    }

    @Override
    public String getDefaultFiledValue() {
        // The value is chosen by textOnlyScan, which is the flag the scan switch writes.
        return getString(getTemplateControl().textOnlyScan ? R.string.scan_input : R.string.input_text_value);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound against the root view the base class returns. The unbinder is kept so
        // that onDestroyView can null them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, base and derived. The unregister then undoes
        // initInjector's register, so no further scan type event reaches this fragment.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }
}
