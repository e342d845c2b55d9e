/*
 * Shows searchable nav group names and binds each row with its item and the current keyword
 * string. One Gson instance and the group click listener go into each holder when it is created,
 * so setOnItemClickListener must run before holders are built. setCanLoading keeps the adapter's
 * own flag and the supplied load-more scroll listener in step.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNavGroupNameViewHolder;

import java.util.ArrayList;

public class WorkSheetNavGroupNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorkSheetNavGroupShowName> mDataList = new ArrayList<>();

    private OnGroupItemClickListenter mOnRecyclerItemClickListener;
    /**
     * Created once and shared by every holder this adapter creates.
     */
    private final Gson mGson;
    private final LoadMoreOnScrollListener mOnScrollListener;
    private boolean mCanLoadMore;
    private String mKeyWords;

    public WorkSheetNavGroupNameAdapter(ArrayList<WorkSheetNavGroupShowName> groupSinglNames, LoadMoreOnScrollListener onScrollListener) {
        this.mDataList = groupSinglNames;
        this.mOnScrollListener = onScrollListener;
        this.mGson =  new Gson();
    }

    public boolean isCanLoadMore() {
        return mCanLoadMore;
    }

    /**
     * Sets the scroll listener's loading state to the opposite of canLoading. Passing true sets
     * canLoading to true and loading to false, and passing false does the reverse. With no scroll
     * listener, only the local flag changes.
     */
    public void setCanLoading(boolean canLoading) {
        mCanLoadMore = canLoading;
        if (mOnScrollListener != null) {
            mOnScrollListener.setCanLoading(canLoading);
            mOnScrollListener.setLoading(!canLoading);
        }
    }

    /**
     * Rebinds every row so that each holder receives the new keyword.
     */
    public void setKeyWords(String keyWords) {
        mKeyWords = keyWords;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WorkSheetNavGroupNameViewHolder(viewGroup, mOnRecyclerItemClickListener, mGson);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetNavGroupNameViewHolder) {
            ((WorkSheetNavGroupNameViewHolder) viewHolder).bind(mDataList.get(i), mKeyWords);
        }
    }



    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnItemClickListener(OnGroupItemClickListenter onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Callbacks that the holders receive. Both report the clicked view and its adapter position.
     */
    public interface OnGroupItemClickListenter {
        void onItemNextLevelClick(View itemView, int position);

        void onItemDetailClick(View itemView, int position);
    }
}
