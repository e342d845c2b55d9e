/*
 * Shows the worksheet controls that can be chosen as a filter field and lets the user pick one.
 * The list comes from argument injection or, if present, from WeakDataHolder. The same list is
 * handed to the adapter, and selection is kept as an mIsSelected flag on each element. A tap on a
 * row marks that control alone as selected and passes it to the container. A tap on the root
 * layout asks the container to go back, so setContainerView must be called before any click
 * arrives.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStFilterFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddWorkSheetFilterConditionFragment extends BaseFragmentV2 {

    /**
     * The adapter receives this same list, so flags written on its elements show up after
     * notifyDataSetChanged.
     */
    ArrayList<WorksheetTemplateControl> mCanSelectControls;

    RecyclerView mRecyclerView;
    LinearLayout mLlRoot;

    Unbinder unbinder;
    private SelectWStFilterFiledAdapter mAdapter;
    private IAddWorkSheetFilterConditionContainer mContainerView;
    /**
     * Set only in the row click listener, and read by refreshSelected for its id.
     */
    private WorksheetTemplateControl mSlectedControl;

    @Override
    protected IPresenter bindPresenter() {
        // The fragment has no presenter; null is returned to the base class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_work_filter_condition;
    }

    @Override
    protected void initInjector() {
        // Bundler fills fields from the arguments here, before setView may replace
        // mCanSelectControls.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        try {
            // The list is read from WeakDataHolder when it holds one, else the injected list is kept;
            // a failed cast is only logged; if the list stays null, the resetSelected call below throws.
            ArrayList<WorksheetTemplateControl> heldControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData("can_select_controls_key");
            if (heldControls != null) {
                mCanSelectControls = heldControls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears flags left on the elements, so the list opens with nothing marked.
        resetSelected();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWStFilterFiledAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mCanSelectControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mCanSelectControls, which is the list given to the adapter
                // at setDataList.
                mSlectedControl = mCanSelectControls.get(position);
                refreshSelected();
                // The selection is refreshed before the container navigates, so the flags are
                // already set when the next fragment shows.
                mContainerView.goToSelectRulesFragment(mSlectedControl);
            }
        });
        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses mContainerView, which is only set through setContainerView.
                mContainerView.goBack();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void resetSelected() {
        for (WorksheetTemplateControl control : mCanSelectControls) {
            control.mIsSelected = false;
        }
    }

    /**
     * Matches elements by mControlId using equals, so every element sharing the id is marked. For
     * example, with ids [a, b, a], tapping either a marks both copies and clears b.
     */
    private void refreshSelected() {
        for (WorksheetTemplateControl control : mCanSelectControls) {
            if (control.mControlId.equals(mSlectedControl.mControlId)) {
                control.mIsSelected = true;
            } else {
                control.mIsSelected = false;
            }
        }
        // Redraws the whole list because any number of flags may have changed.
        mAdapter.notifyDataSetChanged();
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView and mLlRoot; a second call would throw IllegalStateException.
        unbinder.unbind();
    }

}
