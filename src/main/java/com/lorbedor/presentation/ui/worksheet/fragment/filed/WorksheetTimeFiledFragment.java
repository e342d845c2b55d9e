/*
 * Edits a worksheet time field: a radio pair sets the control's type to 15 or 16, and a row opens
 * a separate activity to choose the default. The chosen default comes back through
 * onActivityResult and is written into the control's advance setting as a JSON list of DefSource.
 * setDefaultValue then reads that list back to work out which enum and value to show in
 * mTvSelected. mTemplateControl is filled by Bundler.inject in initInjector and is used by every
 * handler, so it must be set before setView, initData or a result run. getTemplateControl returns
 * the edited control.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorksheetTimeFiledFragment extends BaseFiledFragment {

    /**
     * Request code for the default picker; onActivityResult checks for it.
     */
    private static final int RESULT_DEFAULT = 0;

    DrawableBoundsRadioButton
            mRbPhone,
            mRbLandline;

    RadioGroup mRadioGroup;

    TextView mTvSelected;

    RelativeLayout mLlDefault;

    LinearLayout mLlNotAllowSame;

    Class mClass;

    String mId;

    WorksheetTemplateControl mTemplateControl;

    Unbinder unbinder;

    /**
     * Default enum and value last shown; they are passed to the picker so it opens on the current
     * choice.
     */
    private int mCurrentEnumDefault;
    private String mCurrentDefaultValue;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the control untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_DEFAULT) {
                // Falls back to 1 when the extra is absent, and the block below treats 1 as
                // clearing the default.
                int enumDefault = data.getIntExtra("enumDefault", 1);
                String defaultValue = data.getStringExtra("default");
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                List<DefSource> defSourceList = new ArrayList<>();
                DefSource defSource = new DefSource();
                // Only enum 4 carries its own value; any other choice stores the enum itself as
                // text, so 3 becomes "3", which setDefaultValue parses back into the enum.
                defSource.staticValue = enumDefault == 4 ? defaultValue : String.valueOf(enumDefault);
                defSourceList.add(defSource);
                // For 1 the list is emptied, so defSource becomes an empty JSON array and
                // setDefaultValue falls back to mEnumDefault, which is why it is set here.
                if (enumDefault == 1) {
                    defSourceList.clear();
                    mTemplateControl.mEnumDefault = enumDefault;
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.defSource = new Gson().toJson(defSourceList);
                // Re-reads the stored setting so the label shows the new pick; for example, enum 3
                // on type 15 shows the next_day text.
                setDefaultValue();
            }
        }
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        // The labels depend on the type, so each switch refreshes both the placeholder and the
        // default text.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // type 15 is a date field, 16 a date-and-time field
                if (checkedId == R.id.rb_phone) {
                    mTemplateControl.mType = 15;
                } else {
                    mTemplateControl.mType = 16;
                }
                mTvFiledTextValue.setText(getDefaultFiledValue());
                setDefaultValue();
            }
        });
        RxViewUtil.clicks(mLlDefault).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current enum, value and type so the picker can word its options for a
                // date or a date and time; the result arrives in onActivityResult under
                // RESULT_DEFAULT.
                Intent intent = Bundler.worksheetTimeDefaultActivity(WorksheetTimeFiledFragment.class, null, mCurrentEnumDefault, mCurrentDefaultValue, mTemplateControl.mType).intent(getActivity());
                startActivityForResult(intent, RESULT_DEFAULT);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Any type other than 15 checks the second button.
        if (mTemplateControl.mType == 15) {
            mRbPhone.setChecked(true);
        } else {
            mRbLandline.setChecked(true);
        }
        setDefaultValue();
    }

    private void setDefaultValue() {
        // Starts from the control's own fields, then lets the first DefSource entry, when there is
        // one and its value is not empty, override them.
        mCurrentEnumDefault = mTemplateControl.mEnumDefault;
        mCurrentDefaultValue = mTemplateControl.mDefault;
        if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
            // Called before defSourceList is read.
            mTemplateControl.mWorkSheetRowAdvanceSetting.parse();
            if (mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList != null && mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource defSource = mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if (!TextUtils.isEmpty(defSource.staticValue)) {
                    try {
                        // A numeric value such as "2" replaces the enum but keeps
                        // mCurrentDefaultValue from mDefault.
                        int enumDefault = Integer.parseInt(defSource.staticValue);
                        mCurrentEnumDefault = enumDefault;
                    } catch (Exception e) {
                        // a non-numeric value is a fixed date
                        mCurrentEnumDefault = 4;
                        mCurrentDefaultValue = defSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        // An enum outside 0 to 4 leaves the label unchanged, and so does enum 4 with an empty
        // value.
        switch (mCurrentEnumDefault) {
            case 0:
            case 1:
                mTvSelected.setText(R.string.not_setting);
                break;
            case 2:
                mTvSelected.setText(mTemplateControl.mType == 15 ? getString(R.string.current) : getString(R.string.current_time));
                break;
            case 3:
                mTvSelected.setText(mTemplateControl.mType == 15 ? getString(R.string.next_day) : getString(R.string.hours_24_later));
                break;
            case 4:
                if (!TextUtils.isEmpty(mCurrentDefaultValue)) {
                    // Shows only the date for type 15, and the date with hours and minutes for any
                    // other type.
                    mTvSelected.setText(DateUtil.getDateStrFromAPI(mCurrentDefaultValue, mTemplateControl.mType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the parent has inflated the layout, because the binder looks the views up in
        // it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so none outlive the destroyed view hierarchy.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_time;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.schedule_time);
    }

    @Override
    public String getDefaultFiledValue() {
        if (mTemplateControl.mType == 15) {
            return getString(R.string.select_date);
        } else {
            return getString(R.string.select_date_time);
        }
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
