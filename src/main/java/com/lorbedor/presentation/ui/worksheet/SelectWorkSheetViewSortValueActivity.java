/*
 * Second step of choosing a sort: the user picks ascending or descending for the control chosen on
 * the previous screen. setView shows a checkmark on the current direction unless the control is
 * new, labels both rows using the control, and sets the click handlers. A tap writes the direction
 * and the control id into mSortItem, posts EventSelectWorkSheetViewSortItem with mId and mClass,
 * and finishes. The control picker receives that event and closes as well. mSortItem and
 * mCurrentSortControl are used directly, so the launch must supply both.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import rx.functions.Action1;

public class SelectWorkSheetViewSortValueActivity extends BaseActivityV2 {

    @Arg
    WorkSheetFilterItem mSortItem;
    @BindView(R.id.tv_asnc_true_value)
    TextView mTvAsncTrueValue;
    @BindView(R.id.iv_asnc_true)
    ImageView mIvAsncTrue;
    @BindView(R.id.rl_asnc_true)
    RelativeLayout mRlAsncTrue;
    @BindView(R.id.tv_asnc_false_value)
    TextView mTvAsncFalseValue;
    @BindView(R.id.iv_asnc_false)
    ImageView mIvAsncFalse;
    @BindView(R.id.rl_asnc_false)
    RelativeLayout mRlAsncFalse;

    @Arg
    WorksheetTemplateControl mCurrentSortControl;
    @Arg
    String mId;
    @Arg
    Class mClass;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_view_sort_value;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.select_sort_type);
        // isNewControl is set by the control picker when the chosen control differs from the
        // stored one, so no existing direction applies and no checkmark is shown.
        if (mSortItem.isNewControl) {
            mIvAsncFalse.setVisibility(View.GONE);
            mIvAsncTrue.setVisibility(View.GONE);
        } else {
            // In every other case exactly one checkmark is visible: the ascending one when isAsc
            // is true, otherwise the descending one.
            mIvAsncTrue.setVisibility(mSortItem.isAsc ? View.VISIBLE : View.GONE);
            mIvAsncFalse.setVisibility(!mSortItem.isAsc ? View.VISIBLE : View.GONE);
        }
        // The control gives both labels: sort type 2 fills the ascending row and sort type 1 the
        // descending row.
        String asString = mCurrentSortControl.getSortStingBySortType(this, 2);
        String desString = mCurrentSortControl.getSortStingBySortType(this, 1);
        mTvAsncTrueValue.setText(asString);
        mTvAsncFalseValue.setText(desString);
        // The listeners are attached only after the rows have been filled.
        initClickListener();
    }


    private void initClickListener() {
        RxViewUtil.clicks(mRlAsncTrue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // isAsc and controlId are written before the post, because receivers read the
                // updated item from the event.
                mSortItem.isAsc = true;
                mSortItem.controlId = mCurrentSortControl.mControlId;
                MDEventBus.getBus().post(new EventSelectWorkSheetViewSortItem(mId, mClass, mSortItem));
                // Finishing after the post closes this screen, and the matching control picker
                // closes itself when it receives the event.
                finishView();
            }
        });

        RxViewUtil.clicks(mRlAsncFalse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSortItem.isAsc = false;
                mSortItem.controlId = mCurrentSortControl.mControlId;
                MDEventBus.getBus().post(new EventSelectWorkSheetViewSortItem(mId, mClass, mSortItem));
                finishView();
            }
        });
    }
}
