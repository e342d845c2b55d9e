/*
 * Shows one field's two sort directions as radio buttons, labelled from mTitleValues and
 * pre-checked from mDefaultSelectPosition. A user choice posts a RecordSortSelectStateEvent with
 * mRecyclerViewPosition and the direction, which WorksheetRecordSortFragment picks up. It binds
 * its views itself in onCreateView and releases them in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFilterSortView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorksheetRecordSortFragment2 extends BaseFragmentNoShdow {

    Unbinder unbinder;
    TextView mTvTitle;
    DrawableBoundsRadioButton mRbValue1;
    DrawableBoundsRadioButton mRbValue2;
    RadioGroup mRadio;
    LinearLayout mFlTop;
    ImageView mIvBack;

    /**
     * Index of the field in the first screen's list, passed back unchanged in the posted event.
     */
    int mRecyclerViewPosition = 0;
    /**
     * -1 checks neither button, 0 checks the first (ascending) and 1 checks the second
     * (descending).
     */
    int mDefaultSelectPosition = -1;
    String mTitle;
    /**
     * Only the first two entries are used, as the two button labels.
     */
    String[] mTitleValues;

    Class mClass;
    String mId;
    boolean showTop = true;

    private IWorksheetRecordFilterContainerView mContainerView;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_sort2;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // showTop hides the top bar when false.
        mFlTop.setVisibility(showTop ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mContainerView is called without a null check, so it must be set first; the sort
                // container is optional.
                mContainerView.goBack();
                if(mSortContainerView != null) {
                    mSortContainerView.goBack();
                }
            }
        });
    }

    private void updateSelectState(int checkedId) {
        // Only rb_value2 means descending; any other id, including rb_value1, posts ascending.
        boolean isAsc = true;
        switch (checkedId) {
            case R.id.rb_value2:
                isAsc = false;
                break;
            default:
                break;
        }
        MDEventBus.getBus().post(new RecordSortSelectStateEvent(mClass, mId, mRecyclerViewPosition, isAsc));
    }

    @Override
    protected void initData() {
        mTvTitle.setText(mTitle);
        if(mTitleValues != null && mTitleValues.length >= 2) {
            mRbValue1.setText(mTitleValues[0]);
            mRbValue2.setText(mTitleValues[1]);
        }
        // Restoring the default check happens before the listener is attached, so it posts no
        // event.
        if (mDefaultSelectPosition > -1) {
            switch (mDefaultSelectPosition){
                case 0:
                    mRbValue1.setChecked(true);
                    break;
                case 1:
                    mRbValue2.setChecked(true);
                    break;
            }
        }
        mRadio.setOnCheckedChangeListener((group, checkedId) -> {
            updateSelectState(checkedId);
        });
    }

    public void setContainerView(IWorksheetRecordFilterContainerView view) {
        this.mContainerView = view;
    }

    private IWorkSheetFilterSortView mSortContainerView;
    public void setSortContainerView(WorkSheetFilterSortFragment workSheetFilterSortFragment) {
        this.mSortContainerView = workSheetFilterSortFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can null the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; a second call would throw, since the unbinder clears its
        // target.
        unbinder.unbind();
    }
}
