/*
 * Lists every CooperationModelCardData in a RecyclerView for editing, collapsing hidden entries to
 * zero height when their views are attached. The listener must be set with
 * setOnEditCooperationCardListener before holders are created, because each
 * EditCooperationCardViewHolder receives it only in its constructor. OnEditCooperationCardListener
 * carries show or hide changes and drag long-clicks from the holders.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder;

import java.util.ArrayList;

public class EditCooperationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and kept by reference, so outside code reads and changes the same list the adapter
     * shows.
     */
    public ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();
    private OnEditCooperationCardListener mOnEditCooperationCardListener;

    public EditCooperationCardAdapter(ArrayList<CooperationModelCardData> list) {
        mDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditCooperationCardViewHolder(parent, mOnEditCooperationCardListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EditCooperationCardViewHolder) {
            ((EditCooperationCardViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the card data adapters, this count has no cap and includes hidden entries.
        return mDataList.size();
    }

    public void setOnEditCooperationCardListener(OnEditCooperationCardListener onEditCooperationCardListener) {
        mOnEditCooperationCardListener = onEditCooperationCardListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Height is set on attach rather than in bind. isHide true gives height 0, so the row
        // takes no space but keeps its position, and false restores WRAP_CONTENT.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The position from the latest layout pass serves as the index into mDataList, so it must
        // lie within the list.
        int position = holder.getLayoutPosition();
        if (mDataList.get(position).isHide) {
            params.height = 0;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.itemView.setLayoutParams(params);
        super.onViewAttachedToWindow(holder);
    }

    public interface OnEditCooperationCardListener {
        void onShowChange(int position, boolean isShow);

        void onDragLongClick(EditCooperationCardViewHolder viewHolder);
    }
}
