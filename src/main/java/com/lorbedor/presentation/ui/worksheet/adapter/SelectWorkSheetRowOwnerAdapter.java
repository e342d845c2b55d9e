/*
 * Shows Contact rows through SelectWorkSheetRowOwnerViewHolder, and each holder gets the
 * long-click listener when it is created. The list reference is final and set once by the
 * constructor. There is no setter or notify call here, so whoever edits that list must notify the
 * adapter.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetRowOwnerViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetRowOwnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Contact> mDataList;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public SelectWorkSheetRowOwnerAdapter(ArrayList<Contact> datalist) {
        mDataList = datalist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkSheetRowOwnerViewHolder(parent, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetRowOwnerViewHolder) {
            ((SelectWorkSheetRowOwnerViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, because size() is called without a check.
        return mDataList.size();
    }

    /**
     * Takes an OnRecyclerItemLongClickListener, and only holders created after the call receive
     * it.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemLongClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerItemClickListener;
    }
}
