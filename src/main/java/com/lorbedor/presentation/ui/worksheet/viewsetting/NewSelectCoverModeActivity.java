/*
 * Screen where the user picks one of four card cover styles from radio buttons in a single group.
 * Bundler.inject fills the fields from the launching intent, and ButterKnife binds the views in
 * onCreate. setView hides the circle and square options when the work sheet view has its cover on
 * top, then checks the button that matches mConverType and listens for a new choice. A choice is
 * mapped to a number from 0 to 3 and posted on the event bus, tagged with mEventBusId, and then
 * the screen closes.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

/**
 * 卡片封面样式
 */
public class NewSelectCoverModeActivity extends BaseActivityV2 {

    String mEventBusId;

    /**
     * Cover style code: 0 fit, 1 full show, 2 circle, 3 square, as mapped in the listener and in
     * refreshSelected. It stays 0 (fit) unless the intent carries a value.
     */
    int mConverType;

    WorkSheetView mWorkSheetView;

    DrawableBoundsRadioButton mRbFit;
    DrawableBoundsRadioButton mRbFullShow;
    DrawableBoundsRadioButton mRbCircle;
    DrawableBoundsRadioButton mRbSquare;
    RadioGroup mRgMode;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_cover_show_mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.cover_style);
        // The null check is needed because mWorkSheetView is only set when the intent carries it.
        // With the cover on top, only fit and full show remain.
        if (null != mWorkSheetView && mWorkSheetView.isCoverTop()) {
            mRbCircle.setVisibility(View.GONE);
            mRbSquare.setVisibility(View.GONE);
        }
        // This runs before the listener is attached, so checking the starting button does not post
        // an event or close the screen.
        refreshSelected();
        mRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // An id outside these four cases leaves mConverType unchanged, so the previous
                // value is posted.
                switch (checkId) {
                    case R.id.rb_fit:
                        mConverType = 0;
                        break;
                    case R.id.rb_full_show:
                        mConverType = 1;
                        break;
                    case R.id.rb_circle:
                        mConverType = 2;
                        break;
                    case R.id.rb_square:
                        mConverType = 3;
                        break;
                }
                // For example, tapping the circle button posts type 2 with the same bus id that
                // came in the intent.
                MDEventBus.getBus().post(new EventNewSelectCoverMode(mConverType, mEventBusId));
                finishView();
            }
        });
    }

    private void refreshSelected() {
        // A value outside 0 to 3 matches no case, so the buttons keep the checked state the layout
        // gave them.
        switch (mConverType) {
            case 0:
                mRbFit.setChecked(true);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(false);
                break;
            case 1:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(true);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(false);
                break;
            case 2:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(true);
                mRbSquare.setChecked(false);
                break;
            case 3:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
