package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Settings page of a text field. It takes no arguments; the text field's own settings are edited
 * on TextFiledDetailFragment inside EditFiledDetailActivity.
 */
public class TextFieldSettingActivity extends BaseActivityV2 {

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
        return R.layout.activity_text_field_setting;
    }

    @Override
    protected void setView() {
        setTitle(R.string.text);
    }

    @Override
    protected void initData() {

    }
}
