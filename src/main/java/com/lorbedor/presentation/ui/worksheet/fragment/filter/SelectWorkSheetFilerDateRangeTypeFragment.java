/*
 * Shows a list of date-range type ids for a worksheet filter, marks the current choice and reports
 * a new choice to a container. Bundler injects the select type, back-icon flag and control from
 * the arguments, and setView builds the id list from the control's date format before handing it
 * to the adapter. Tapping a row stores its id, updates the adapter's selection and asks the
 * container to open the date value input. The back and confirm buttons also delegate to the
 * container, which must be set with setContainerView before any click.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkFilterDateRangeTypeAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectWorkSheetFilerDateRangeTypeFragment extends BaseFragmentV2{


    /**
     * Current selected range id; it is passed to the adapter at setup and overwritten on each row
     * tap.
     */
    @Arg
    public int mSelectType;
    @Arg
    boolean mShowBack;
    @Arg
    WorksheetTemplateControl mControl;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    Unbinder unbinder;
    private IAddWorkSheetFilterConditionContainer mContainerView;

    /**
     * Ids shown as rows, in display order; row positions from the adapter index straight into this
     * list.
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();
    private SelectWorkFilterDateRangeTypeAdapter mAdapter;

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
        return R.layout.fragment_select_worksheet_filter_date_rang_type;
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();
        // Clearing first keeps ids from an earlier setView call from being listed twice.
        mTimeRangeIds.clear();
        if(mControl != null){
            if(mControl.isDateTimeControlYearSelect()){
                //选择年 只有年的选择
                mTimeRangeIds.add(15);
                mTimeRangeIds.add(16);
                mTimeRangeIds.add(17);
                mTimeRangeIds.add(18);
            }else if(mControl.isDateTimeControlYearMonthSelect()) {
                //年月选择
                mTimeRangeIds.add(7);
                mTimeRangeIds.add(8);
                mTimeRangeIds.add(9);
                mTimeRangeIds.add(12);
                mTimeRangeIds.add(13);
                mTimeRangeIds.add(14);
                mTimeRangeIds.add(15);
                mTimeRangeIds.add(16);
                mTimeRangeIds.add(17);
                mTimeRangeIds.add(18);

            }else {
                addAllRange();
            }
        }
        // Fallback for a null control: with no control the list is still empty here, so the full
        // set is used.
        if(mTimeRangeIds.isEmpty()){
            addAllRange();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWorkFilterDateRangeTypeAdapter(mTimeRangeIds, mSelectType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClicklistener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: with a year-only control the list is 15, 16, 17, 18, so tapping
                // position 2 selects id 17.
                mSelectType = mTimeRangeIds.get(position);
                mAdapter.setSelectType(mSelectType);
                if(mContainerView != null){
                    mContainerView.goToInputDateValueFragment(mSelectType);
                }
            }
        });
    }

    /**
     * Appends the full set of 24 ids; 10, 11, 21 to 23 and 31 to 33 are placed after 17, and 18
     * comes last, so row order differs from numeric order.
     */
    private void addAllRange() {
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(7);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(14);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(21);
        mTimeRangeIds.add(22);
        mTimeRangeIds.add(23);
        mTimeRangeIds.add(31);
        mTimeRangeIds.add(32);
        mTimeRangeIds.add(33);
        mTimeRangeIds.add(18);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both handlers call the container without a null check, so it has to be set before the views
     * can be clicked.
     */
    private void initClick(){
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.createFilterAndDismiss();
            }
        });
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer mContainerView) {
        this.mContainerView = mContainerView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base view is created; the unbinder is kept so onDestroyView can release
        // the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
