/*
 * Shows worksheet records in a bottom sheet, with a count title and an exit icon. The records are
 * read from WeakDataHolder, not from the arguments. onCreateView inflates and binds the views.
 * onViewCreated then fills the @Arg fields, and onActivityCreated, which runs after both, uses
 * those fields to fetch the list and build the adapter. Tapping a row opens that record's detail
 * screen.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Bottom sheet listing the records held under {@link #WORKFLOW_ERR_ENTITIES} for the current view.
 */
public class WorkFlowDoDetailsDialogFragment extends BaseBottomSheetDialogFragment {

    @Nullable
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @Nullable
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    @Arg
    String mWorksheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mAppId;

    @Arg
    int mGetType;

    /**
     * Starts empty, so the adapter and the count still work when nothing is stored under the
     * lookup key.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();

    private WorkSheetHistoryListAdapter mAdapter;
    public static final String WORKFLOW_ERR_ENTITIES = "WORKFLOW_ERR_ENTITIES";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Arg fields from the fragment arguments before onActivityCreated reads them.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_workflow_do_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // The key joins the constant and the view id, e.g. view id "v1" gives
            // "WORKFLOW_ERR_ENTITIESv1". A null mWorkSheetView, or a stored value of another type,
            // throws here. The exception is caught below and the empty list stays in place.
            Object o = WeakDataHolder.getInstance().getData(WORKFLOW_ERR_ENTITIES + mWorkSheetView.viewId);
            if (o != null)
                mDataList = (ArrayList<WorksheetRecordListEntity>) o;
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
        // Both paging flags are off, so the list shows only the stored records and the load-more
        // callbacks stay idle.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mDataList);
        if (mDataList != null) {
            // The title is formatted from the string resource, with the record count as its
            // argument.
            mTvNum.setText(getString(R.string.do_work_error_num, mDataList.size()));
        }

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvExit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Ignores positions past the adapter's item count, so getItem is only called for a
                // real row.
                if (position >= mAdapter.getItemCount()) {
                    return;
                }
                WorksheetRecordListEntity item = mAdapter.getItem(position);
                // Opens the tapped row's detail screen. The fragment's worksheet id is passed both
                // as the first argument and as the source id, and the launch is marked as coming
                // from the history list.
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mRowId(item.mRowId)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(getActivity());
            }

            // Long press, footer tap and load-more take no action here.
            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void footViewClick() {

            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The unbinder was set in onCreateView, which runs before
        // this.
        unbinder.unbind();
    }

}
