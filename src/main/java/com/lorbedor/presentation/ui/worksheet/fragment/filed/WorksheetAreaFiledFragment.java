/*
 * A worksheet form field in which the user picks an area depth by radio button, which is stored as
 * a numeric type on the template control and shown as a text label. Arguments are injected into
 * mClass, mId and mTemplateControl in initInjector, and onCreateView binds the views through the
 * ViewBinder. setView hides the value rows and installs the listener, and initData checks the
 * button matching the stored type. Both setView's listener and initData dereference
 * mTemplateControl, so the arguments must carry it.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

public class WorksheetAreaFiledFragment extends BaseFiledFragment {

    /**
     * Filled from the fragment arguments by the Bundler parser; each stays unchanged if its key is
     * missing.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    DrawableBoundsRadioButton mRbProvince;
    DrawableBoundsRadioButton mRbProvinceCity;
    DrawableBoundsRadioButton mRbProvinceCityCounty;
    RadioGroup mRadioGroup;
    LinearLayout mLlNotAllowSame;

    Unbinder unbinder;

    /**
     * No presenter is used; all state lives in mTemplateControl.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_area;
    }

    @Override
    protected void initInjector() {
        // Copies only the argument keys that are present, so an absent template control leaves
        // mTemplateControl null.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        // The listener writes the chosen type straight into the shared template control, so
        // getTemplateControl returns the edited object rather than a copy.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 19 = province, 23 = province/city, 24 = province/city/county
                switch (checkedId) {
                    case R.id.rb_province:
                        mTemplateControl.mType = 19;
                        break;
                    case R.id.rb_province_city:
                        mTemplateControl.mType = 23;
                        break;
                    case R.id.rb_province_city_county:
                        mTemplateControl.mType = 24;
                        break;
                }
                // Refreshes the label after any check change; an unlisted id leaves mType as it
                // was and still shows its label.
                mTvFiledTextValue.setText(getValueString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A stored type other than 19, 23 or 24 checks no button, although getValueString still
        // reports the province label for it.
        switch (mTemplateControl.mType) {
            case 19:
                mRbProvince.setChecked(true);
                break;
            case 23:
                mRbProvinceCity.setChecked(true);
                break;
            case 24:
                mRbProvinceCityCounty.setChecked(true);
                break;
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.area);
    }

    @Override
    public String getDefaultFiledValue() {
        return getValueString();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    /**
     * Maps mType to a label; for example, type 23 gives the province/city string, and any unknown
     * type falls back to the province string.
     */
    private String getValueString() {
        switch (mTemplateControl.mType) {
            case 19:
                return getString(R.string.province);
            case 23:
                return getString(R.string.province_city);
            case 24:
                return getString(R.string.province_city_county);
            default:
                return getString(R.string.province);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can release the bound views; onDestroyView assumes
        // this ran first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
