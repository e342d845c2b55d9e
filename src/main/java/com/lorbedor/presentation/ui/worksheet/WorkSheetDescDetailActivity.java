/*
 * Shows the description of one worksheet template control, with the title taken from its control
 * name and the body text from its description. mControl is filled from the launch intent by
 * Bundler in initInjector, and mTvDesc is bound by ButterKnife in onCreate; setView reads both, so
 * the activity must be started with a control in its extras.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class WorkSheetDescDetailActivity extends BaseActivityV2 {

    WorksheetTemplateControl mControl;

    TextView mTvDesc;

    @Override protected void initInjector() {
        Bundler.inject(this);
    }

    @Override protected void initData() {

    }

    @Override protected void setView() {
        setTitle(mControl.mControlName);
        mTvDesc.setText(mControl.mDesc);
    }

    @Override protected IPresenter bindPresenter() {
        // The screen has no presenter and only displays the control it was given.
        return null;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_worksheet_desc_detail;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
