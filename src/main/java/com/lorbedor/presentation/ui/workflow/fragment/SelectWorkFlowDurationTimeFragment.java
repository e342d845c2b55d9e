package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowDurationTimeAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Filter page of the finished workflows listing the duration choices (one month up to the year
 * before last); a tap reports the choice to the filter container, back returns to it.
 */
public class SelectWorkFlowDurationTimeFragment extends BaseFragmentV2 {

    int mSelectedDurationType = WorkFlowFilter.FilterDurationType.ThreeMonth;

    private WorkFlowCompleteFilterContainerFragment mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_duration_time;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        final ArrayList<Integer> types = new ArrayList<>();
        types.add(WorkFlowFilter.FilterDurationType.OneMonth);
        types.add(WorkFlowFilter.FilterDurationType.ThreeMonth);
        types.add(WorkFlowFilter.FilterDurationType.SixMonth);
        types.add(WorkFlowFilter.FilterDurationType.ThieYear);
        types.add(WorkFlowFilter.FilterDurationType.LastYear);
        types.add(WorkFlowFilter.FilterDurationType.BeforeLastYear);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectWorkFlowDurationTimeAdapter adapter = new SelectWorkFlowDurationTimeAdapter(types, mSelectedDurationType);
        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < types.size() && mContainerView != null) {
                    // Kept in the arguments, which Bundler.inject reads again on each showing,
                    // so the page marks this choice when the container shows it again.
                    mSelectedDurationType = types.get(position);
                    getArguments().putInt(SelectWorkFlowDurationTimeFragmentBundler.Keys.M_SELECTED_DURATION_TYPE, mSelectedDurationType);
                    mContainerView.onDurationSelected(mSelectedDurationType);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        RxViewUtil.clicks(mView.findViewById(R.id.iv_back)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.onBack();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void setContainerView(WorkFlowCompleteFilterContainerFragment containerView) {
        mContainerView = containerView;
    }
}
