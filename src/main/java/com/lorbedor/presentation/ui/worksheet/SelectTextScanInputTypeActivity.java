/*
 * Shows a three-option picker for the text scan input type and reports the choice back through the
 * event bus instead of a result intent. The launch argument mCurrentScanType decides which row is
 * first shown as current. Each row click overwrites it with 0, 1 or 2, and postEvent broadcasts
 * that value in an EventSelectTextScanType before closing the screen, so only a listener on
 * MDEventBus learns the choice.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class SelectTextScanInputTypeActivity extends BaseActivityV2 {

    @BindView(R.id.iv_not_limit)
    ImageView mIvNotLimit;
    @BindView(R.id.ll_not_limit)
    LinearLayout mLlNotLimit;
    @BindView(R.id.iv_one_d_code)
    ImageView mIvOneDCode;
    @BindView(R.id.ll_one_d_code)
    LinearLayout mLlOneDCode;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout mLlQrCode;

    /**
     * Filled from the launch extras by Bundler.inject; 0 matches the ll_not_limit row, 1 the
     * ll_one_d_code row and 2 the ll_qr_code row, as set by the click handlers below.
     */
    @Arg
    int mCurrentScanType;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_text_scan_input_type;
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
        refreshShow();
        RxViewUtil.clicks(mLlNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentScanType = 0;
                postEvent();
            }
        });
        RxViewUtil.clicks(mLlOneDCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentScanType = 1;
                postEvent();
            }
        });
        RxViewUtil.clicks(mLlQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentScanType = 2;
                postEvent();
            }
        });
    }

    /**
     * The event carries mCurrentScanType exactly as the click just set it, and finishView follows
     * so the picker closes once the choice is sent.
     */
    private void postEvent() {
        MDEventBus.getBus().post(new EventSelectTextScanType(mCurrentScanType));
        finishView();
    }

    /**
     * Shows only the icon of the matching row; a value outside 0 to 2 matches no case and leaves
     * each icon as the layout first set it.
     */
    private void refreshShow() {
        switch (mCurrentScanType) {
            case 0:
                mIvNotLimit.setVisibility(View.VISIBLE);
                mIvOneDCode.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
                break;
            case 1:
                mIvNotLimit.setVisibility(View.GONE);
                mIvOneDCode.setVisibility(View.VISIBLE);
                mIvQrCode.setVisibility(View.GONE);
                break;
            case 2:
                mIvNotLimit.setVisibility(View.GONE);
                mIvOneDCode.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after the base onCreate; setView and refreshShow dereference these
        // fields, so binding must happen before either runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
