/*
 * Hosts one SelectApiDropDownResultFragment inside the common_container layout and passes it the
 * control, class and event bus id held in this activity's fields. initInjector hands the activity
 * to Bundler.inject. onCreate binds the container view with ButterKnife. setView names the screen
 * after the control and swaps the fragment in.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;

import in.workarounds.bundler.Bundler;

public class SelectApiDropDownActivity extends BaseActivityV2 {
    FrameLayout mCommonContainer;
    WorksheetTemplateControl mControl;
    Class mClass;
    String mEventBusId;

    private SelectApiDropDownResultFragment mSelectApiDropdownFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // A null mControl gives an empty title instead of a NullPointerException.
        setTitle(mControl != null ? mControl.mControlName : "");
        mSelectApiDropdownFragment = Bundler
                .selectApiDropDownResultFragment(mControl, mClass, mEventBusId)
                .create();
        // replace drops any fragment already in the container, so running setView again still
        // leaves a single fragment. commitAllowingStateLoss lets the commit go through even after
        // the activity state has been saved, though the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mSelectApiDropdownFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }
}
