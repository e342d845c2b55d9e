/*
 * Lists contacts one per row through WorkSheetControlMultipleMemberViewHolder, binding each with
 * the shared edit-permission flag. setDataList swaps the list and the flag together and rebinds
 * every row, and clicks come back by position through OnMemberClickActionListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMultipleMemberViewHolder;

import java.util.ArrayList;

public class WorkSheetControlMultipleMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnMemberClickActionListener mOnMemberClickActionListener;
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private boolean mHasEditPermission;

    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size.
     */
    public void setDataList(ArrayList<Contact> dataList, boolean hasEditPermission) {
        this.mDataList = dataList;
        this.mHasEditPermission = hasEditPermission;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetControlMultipleMemberViewHolder(parent, mOnMemberClickActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetControlMultipleMemberViewHolder) {
            ((WorkSheetControlMultipleMemberViewHolder) holder).bind(mDataList.get(position), mHasEditPermission);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The listener is passed to holders at creation, so set it before the list is first laid out
     * or existing holders keep the old one.
     */
    public void setOnMemberClickActionListener(OnMemberClickActionListener onMemberClickActionListener) {
        mOnMemberClickActionListener = onMemberClickActionListener;
    }

    public interface OnMemberClickActionListener {
        void onAvatarClick(int pos);

        void onMoreActionClick(int pos);
    }

}
