/*
 * Lists approval users for a workflow row. When mMoreCount is positive it adds one trailing cell
 * that shows that count. setDataList swaps in the list and the count and redraws everything.
 * Holders are bound with a user and 0, or with null and mMoreCount for the trailing cell.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.presentation.ui.worksheet.viewholder.RowWorkFlowApprovalUserViewHolder;

import java.util.ArrayList;

public class RowWorkFlowApprovalUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<RowApprovalUser> mDataList = new ArrayList<>();
    private int mMoreCount;

    public RowWorkFlowApprovalUserAdapter() {
    }

    public void setDataList(ArrayList<RowApprovalUser> dataList, int moreCount) {
        this.mDataList = dataList;
        this.mMoreCount = moreCount;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RowWorkFlowApprovalUserViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RowWorkFlowApprovalUserViewHolder) {
            // Positions past the end of the list belong to the trailing cell.
            if (i < mDataList.size()) {
                ((RowWorkFlowApprovalUserViewHolder) viewHolder).bind(mDataList.get(i), 0);
            } else {
                ((RowWorkFlowApprovalUserViewHolder) viewHolder).bind(null, mMoreCount);
            }
        }
    }

    @Override
    public int getItemCount() {
        int moreCount = 0;
        if (mMoreCount > 0) {
            moreCount = 1;
        }
        // Example: 3 users with mMoreCount 5 give 4 cells, the last bound as (null, 5); an empty
        // or null list gives 0 even if mMoreCount is positive.
        return mDataList != null && mDataList.size() > 0 ? mDataList.size() + moreCount : 0;

    }
}
