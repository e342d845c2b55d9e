/*
 * Screen that shows a single text value passed to it. initInjector calls Bundler.inject to fill
 * mHitInfo, no presenter is attached, and initData copies that text into mTvValue.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.text.TextUtils;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class WorksheetHintInfoActivity extends BaseActivityV2 {

    String mHitInfo;

    TextView mTvValue;

    @Override
    protected void setView() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hint_info;
    }

    @Override
    protected void initData() {
        // A null or empty value leaves the text view as the layout set it.
        if (!TextUtils.isEmpty(mHitInfo))
            mTvValue.setText(mHitInfo);
    }
}
