/*
 * Shows apps either as cards or as plain rows, and the choice depends on how many apps there are.
 * getItemViewType picks the type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder checks the holder's class before binding the app at that position. Set the
 * click listener before the first holders are created: each holder keeps the listener it was
 * given.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemViewHolder;

import java.util.ArrayList;

public class ApkAppListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_CARD = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Starts empty, so the adapter reports zero items until setDataList is called.
     */
    private ArrayList<ApkApplication> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(ArrayList<ApkApplication> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Holders that already exist keep the listener they were built with. Only holders created
     * after this call get the new one.
     */
    public void setOnRecyclerItemListener(OnRecyclerItemClickListener onRecyclerItemListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_CARD) {
            viewHolder = new ApkAppListCardViewHolder(viewGroup, mOnRecyclerItemClickListener);
        } else if (viewType == TYPE_ITEM) {
            viewHolder = new ApkAppListItemViewHolder(viewGroup, mOnRecyclerItemClickListener);
        } else {
            viewHolder = new ApkAppListItemViewHolder(viewGroup, mOnRecyclerItemClickListener);
        }
        return viewHolder;
    }

    /**
     * The holder's class decides which bind is called. A holder of any other class is left
     * unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ApkAppListCardViewHolder) {
            ((ApkAppListCardViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof ApkAppListItemViewHolder) {
            ((ApkAppListItemViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * All rows share one type, decided by the list's total size. Two apps give two cards, and
     * three apps give three plain rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.size() < 3) {
            return TYPE_CARD;
        } else if (mDataList.size() > 2) {
            return TYPE_ITEM;
        } else {
            return super.getItemViewType(position);
        }
    }
}
