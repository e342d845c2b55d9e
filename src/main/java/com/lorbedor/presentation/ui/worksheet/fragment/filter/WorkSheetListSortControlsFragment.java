/*
 * Lists the worksheet fields that can be sorted, marks the one currently sorted with its
 * direction, and forwards a tap to a container view that opens the direction page. initData builds
 * the list from cloneControlsList of the template controls plus the system controls. It then drops
 * those whose canSort() is false and sets each remaining control's mIsSelected and mIsAsc from
 * mSelectControlId and isAsnc. The container must be set through setSortContainerView; without it,
 * taps do nothing. resetSort clears the marks in place.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordSortAdapter;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFilterSortView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * First page of the sort sheet: the worksheet's sortable fields (system fields included), the
 * current sort field marked with its direction. Tapping a field opens the direction page through
 * the sort sheet.
 */
public class WorkSheetListSortControlsFragment extends BaseFragmentV2 {

    /**
     * Filled from the arguments by Bundler.inject in initInjector. Any of them may stay null when
     * its key was not in the bundle.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mSelectControlId;
    Boolean isAsnc;
    WorkSheetView mWorkSheetView;

    RecyclerView mRecyclerView;

    /**
     * Final and reused: initData clears and refills it, and both the adapter and the click handler
     * read from this same list.
     */
    private final ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    private WorksheetRecordSortAdapter mAdapter;
    private IWorkSheetFilterSortView mSortContainerView;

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
        return R.layout.fragment_worksheet_list_sort_controls;
    }

    @Override
    protected void setView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        mControls.clear();
        if (mWorksheetTemplateEntity == null) {
            // The sheet's callers park the template under TEMPLATE_ID plus the view's worksheet id.
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance()
                    .getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + (mWorkSheetView != null ? mWorkSheetView.worksheetId : ""));
        }
        // Fills the list only when a template and its control list exist. Otherwise the list stays
        // empty and the adapter shows no rows.
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
            mControls.addAll(WorkSheetControlUtils.cloneControlsList(mWorksheetTemplateEntity.mControls));
            WorkSheetControlUtils.addSystemControls(mControls);
        }
        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (!control.canSort()) {
                iterator.remove();
            } else {
                control.mIsSelected = !TextUtils.isEmpty(mSelectControlId) && mSelectControlId.equals(control.mControlId);
                // The direction applies only to the selected field. If isAsnc is null or false, or
                // the field is not selected, mIsAsc is false. For example, a selected field with
                // isAsnc true gives true.
                control.mIsAsc = control.mIsSelected && isAsnc != null && isAsnc;
            }
        }
        mAdapter = new WorksheetRecordSortAdapter(mControls);
        mAdapter.setItemClickListener((viewHolder, position) -> {
            // The position indexes mControls directly, because the adapter was built on this same
            // list after filtering.
            WorksheetTemplateControl control = mControls.get(position);
            // 0 is ascending, 1 descending, -1 when the field is not the current sort.
            int selectIndex = control.mIsSelected ? (control.mIsAsc ? 0 : 1) : -1;
            if (mSortContainerView != null) {
                mSortContainerView.enterSortFragment2(control.mControlName, control.getSortSting(getContext()), control.mControlId, selectIndex);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setSortContainerView(IWorkSheetFilterSortView sortContainerView) {
        mSortContainerView = sortContainerView;
    }

    /**
     * Clears the mark of the current sort field.
     */
    public void resetSort() {
        mSelectControlId = "";
        for (WorksheetTemplateControl control : mControls) {
            // mIsAsc is left as it was. The tap handler turns an unselected field into index -1
            // whatever mIsAsc holds, so the stale flag has no effect.
            control.mIsSelected = false;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
