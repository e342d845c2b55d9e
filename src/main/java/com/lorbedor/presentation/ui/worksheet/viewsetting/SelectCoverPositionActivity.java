/*
 * Screen for choosing where a cover sits: left, right or, for gallery and stage views, top.
 * setView shows or hides the top option based on the passed WorkSheetView, marks the current
 * choice with an indicator image and wires up the three rows. Tapping a row stores its position
 * code and posts an EventSelectCoverPosition through MDEventBus, carrying that code and the
 * caller's event-bus id. It then closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SelectCoverPositionActivity extends BaseActivityV2{

    /**
     * mWorkSheetView, mEventBusId and mSelectPosition have package access so
     * SelectCoverPositionActivityBundler.Parser.into can assign them from intent extras.
     */
    WorkSheetView mWorkSheetView;

    String mEventBusId;

    String mSelectPosition;
    ImageView mIvLeft;
    ImageView mIvRight;
    ImageView mIvTop;
    LinearLayout mLlLeft;
    LinearLayout mLlRight;
    LinearLayout mLlTop;
    TextView mTvLeft;
    TextView mTvRight;
    TextView mTvTop;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all of the screen's behaviour lives in this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cover_position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through SelectCoverPositionActivity$$ViewBinder, and they stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.cover_position);
        // With no WorkSheetView, the top row keeps whatever visibility the layout gives it.
        if(mWorkSheetView != null){
            if(mWorkSheetView.isGallery() || mWorkSheetView.isStage()){
                mLlTop.setVisibility(View.VISIBLE);
            }else {
                mLlTop.setVisibility(View.GONE);
            }
        }
        refreshSelected();
        initClick();
    }

    /**
     * Each row maps to a fixed code: left is "1", right is "0" and top is "2". refreshSelected
     * reads the same codes.
     */
    private void initClick(){
        RxViewUtil.clicks(mLlLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectPosition = "1";
                setEventAndFinish();
            }
        });


        RxViewUtil.clicks(mLlRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectPosition = "0";
                setEventAndFinish();
            }
        });

        RxViewUtil.clicks(mLlTop).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectPosition = "2";
                setEventAndFinish();
            }
        });
    }

    private void setEventAndFinish() {
        MDEventBus.getBus().post(new EventSelectCoverPosition(mEventBusId, mSelectPosition));
        finishView();
    }

    /**
     * Shows one indicator image for the current choice. An empty or missing position is treated
     * like "0" and shows the right one. A value other than "0", "1" or "2" matches no case and
     * leaves all three images as they were.
     */
    private void refreshSelected(){
        if(TextUtils.isEmpty(mSelectPosition)){
            mIvRight.setVisibility(View.VISIBLE);
            mIvLeft.setVisibility(View.GONE);
            mIvTop.setVisibility(View.GONE);
        }else {
            switch (mSelectPosition){
                case "0":
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvLeft.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.GONE);
                    break;
                case "1":
                    mIvRight.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.GONE);
                    mIvLeft.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mIvRight.setVisibility(View.GONE);
                    mIvLeft.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void initData() {

    }
}
