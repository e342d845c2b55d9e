/*
 * Lets the user pick an auto-number digit count from two to six and reports the choice when the
 * user backs out. mControlDigit holds the current count. setView labels the buttons, shows a tip
 * for the starting count, listens for checks on the group and then checks the button that matches
 * the starting value. Each check rewrites mControlDigit and refreshes the tip. onBackPressed posts
 * the final value in an EventAutoNumberDigitSelected on MDEventBus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

public class SelectAutoNumberDigitActivity extends BaseActivityV2 {
    /**
     * The buttons set only 2 to 6. A starting value outside that range is kept as it is and checks
     * no button.
     */
    int mControlDigit;
    DrawableBoundsRadioButton mRbTwoDigit;
    DrawableBoundsRadioButton mRbThreeDigit;
    DrawableBoundsRadioButton mRbFourDigit;
    DrawableBoundsRadioButton mRbFiveDigit;
    DrawableBoundsRadioButton mRbSixDigit;
    RadioGroup mRgNumDigit;
    TextView mTvDigitTips;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.digit);
        // Each label is the digit_num_format string filled with its count, from 2 on the first
        // button up to 6 on the last.
        mRbTwoDigit.setText(getString(R.string.digit_num_format, 2));
        mRbThreeDigit.setText(getString(R.string.digit_num_format, 3));
        mRbFourDigit.setText(getString(R.string.digit_num_format, 4));
        mRbFiveDigit.setText(getString(R.string.digit_num_format, 5));
        mRbSixDigit.setText(getString(R.string.digit_num_format, 6));
        // Called directly so the tip shows even when the starting value matches no button and so
        // no check event follows.
        refreshTips();
        mRgNumDigit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed leaves mControlDigit unchanged, but the tip is still redrawn.
                switch (checkedId) {
                    case R.id.rb_two_digit:
                        mControlDigit = 2;
                        break;
                    case R.id.rb_three_digit:
                        mControlDigit = 3;
                        break;
                    case R.id.rb_four_digit:
                        mControlDigit = 4;
                        break;
                    case R.id.rb_five_digit:
                        mControlDigit = 5;
                        break;
                    case R.id.rb_six_digit:
                        mControlDigit = 6;
                        break;
                }
                refreshTips();
            }
        });
        // This runs after the listener is attached, so checking the starting button also fires
        // onCheckedChanged, which stores the same value again and redraws the tip.
        refreshCheckedByDigit();
    }

    private void refreshTips() {
        // The tip string gets two arguments: the result of AutoNumUtils.autoGenericCode for "1" at
        // the current count, and the count plus one. For example, a count of 4 passes 5 as the
        // second value.
        mTvDigitTips.setText(getString(R.string.select_num_tips, AutoNumUtils.autoGenericCode("1", mControlDigit), mControlDigit + 1));
    }

    private void refreshCheckedByDigit() {
        switch (mControlDigit) {
            case 2:
                mRbTwoDigit.setChecked(true);
                break;
            case 3:
                mRbThreeDigit.setChecked(true);
                break;
            case 4:
                mRbFourDigit.setChecked(true);
                break;
            case 5:
                mRbFiveDigit.setChecked(true);
                break;
            case 6:
                mRbSixDigit.setChecked(true);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_autonumber_digit;
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed runs. It carries the current count even
        // if the user changed nothing.
        MDEventBus.getBus().post(new EventAutoNumberDigitSelected(mControlDigit));
        super.onBackPressed();
    }
}
