/*
 * Offers two choices for a location area limit, no limit or the current location, and reports the
 * one tapped. The launch value mCurrentDefault2, filled by Bundler.inject, decides which check
 * icon is visible. Tapping a row stores 0 or 1, posts an EventSelectLocationLimit with that value
 * on the event bus and closes the screen through finishView.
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
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import rx.functions.Action1;

public class SelectLocationAreaRangeLimitActivity extends BaseActivityV2 {
    @BindView(R.id.iv_not_limit)
    ImageView mIvNotLimit;

    @BindView(R.id.iv_current_location)
    ImageView mIvCurrentLocation;

    @BindView(R.id.ll_not_limit)
    LinearLayout mLlNotLimit;

    @BindView(R.id.ll_current_location)
    LinearLayout mLlCurrentLocation;

    /**
     * 0 means no limit. setView treats every other value as current location, so 2 would also show
     * the current location check.
     */
    @Arg
    int mCurrentDefault2;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.location_arround_area);
        if (mCurrentDefault2 == 0) {
            mIvNotLimit.setVisibility(View.VISIBLE);
            mIvCurrentLocation.setVisibility(View.GONE);
        } else {
            mIvNotLimit.setVisibility(View.GONE);
            mIvCurrentLocation.setVisibility(View.VISIBLE);
        }
        // Each click posts the event before finishView, so subscribers get the choice even though
        // the screen closes right away; the icons are not refreshed, since the screen is leaving.
        RxViewUtil.clicks(mLlNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentDefault2 = 0;
                MDEventBus.getBus().post(new EventSelectLocationLimit(mCurrentDefault2));
                finishView();
            }
        });
        RxViewUtil.clicks(mLlCurrentLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentDefault2 = 1;
                MDEventBus.getBus().post(new EventSelectLocationLimit(mCurrentDefault2));
                finishView();
            }
        });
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
        return R.layout.activity_select_location_area_limit;
    }
}
