/*
 * Hosts a screen whose layout holds only a frame container, bound through ButterKnife. It injects
 * nothing, has no presenter, and leaves view setup and data loading empty.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

public class CustomPageBtnSearchRowActivity extends BaseActivityV2 {
    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;

    @Override
    protected void initInjector() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The frame_container layout supplies the view bound to mFrameContainer.
        return R.layout.frame_container;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {

    }
}
