/*
 * Feeds a list of workflow detail entities into one holder type, one row per entity. Two
 * listeners, a general item click and the per-row actions of OnRowWorkFlowItemClickListener, are
 * handed to each holder when it is created. Both setters therefore need calling before the list
 * first lays out, because holders made earlier keep whatever listeners were set then.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.RowWorkFlowListViewHolder;

import java.util.ArrayList;

public class RowWorkFlowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, so changes to it show once the adapter is notified; a null
     * list counts as empty.
     */
    ArrayList<NewWorkflowDetailInfoEntity> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRowWorkFlowItemClickListener mOnRowWorkFlowItemClickListener;

    public RowWorkFlowListAdapter(ArrayList<NewWorkflowDetailInfoEntity> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RowWorkFlowListViewHolder(viewGroup, mOnRecyclerItemClickListener, mOnRowWorkFlowItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RowWorkFlowListViewHolder) {
            ((RowWorkFlowListViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    public void setOnRowWorkFlowItemClickListener(OnRowWorkFlowItemClickListener listener) {
        this.mOnRowWorkFlowItemClickListener = listener;
    }

    /**
     * Row action callbacks, one per action and named by it, each receiving the row position and
     * that row's entity.
     */
    public interface OnRowWorkFlowItemClickListener {
        void onPassClick(int position, NewWorkflowDetailInfoEntity detailInfoEntity);

        void onRefuseClick(int position, NewWorkflowDetailInfoEntity detailInfoEntity);

        void onGoHandleClick(int position, NewWorkflowDetailInfoEntity detailInfoEntity);

        void onRevokeClick(int position, NewWorkflowDetailInfoEntity detailInfoEntity);

        void onUrgeClick(int position, NewWorkflowDetailInfoEntity detailInfoEntity);
    }
}
