/*
 * Lets the user choose how a cover picture is shown, fit or full show, and reports the choice on
 * leaving the screen. Bundler.inject fills mConverType and mId from the launch extras. setView
 * checks the radio button that matches mConverType and keeps the field in step with later changes.
 * onBackPressed posts the final mode together with mId on the event bus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class SelectCoverShowModeActivity extends BaseActivityV2 {


    /**
     * 0 stands for the fit button and 1 for the full show button; refreshSelected changes neither
     * button for any other value.
     */
    @Arg
    int mConverType;
    @Arg
    String mId;
    @BindView(R.id.rb_fit)
    DrawableBoundsRadioButton mRbFit;
    @BindView(R.id.rb_full_show)
    DrawableBoundsRadioButton mRbFullShow;
    @BindView(R.id.rg_mode)
    RadioGroup mRgMode;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.pic_show_mode);
        refreshSelected();
        mRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons leave mConverType unchanged.
                switch (checkedId) {
                    case R.id.rb_fit:
                        mConverType = 0;
                        break;
                    case R.id.rb_full_show:
                        mConverType = 1;
                        break;
                }
            }
        });
    }

    private void refreshSelected() {
        switch (mConverType) {
            case 0:
                mRbFit.setChecked(true);
                mRbFullShow.setChecked(false);
                break;
            case 1:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, so the event carries whichever mode was checked last,
        // even if the user never changed it.
        MDEventBus.getBus().post(new EventSelectCoverMode(mConverType, mId));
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
        return R.layout.activity_select_cover_show_mode;
    }
}
