/*
 * Shows the app color choices as rows, binding one AppColor per row. The same
 * EditAppDetailAdapter.OnEditAppHeaderListener, fixed at construction, is passed to every holder.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.presentation.ui.app.viewholder.AppColorViewHolder;

import java.util.ArrayList;

public class AppColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppColor> mDataList;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;

    public AppColorAdapter(ArrayList<AppColor> dataList, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        // The list is kept by reference, so changes the caller makes appear after it notifies the
        // adapter.
        mDataList = dataList;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppColorViewHolder(parent, mOnEditAppHeaderListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppColorViewHolder) {
            AppColorViewHolder appColorViewHolder = (AppColorViewHolder) holder;
            appColorViewHolder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor shows no rows instead of failing here.
        return mDataList == null ? 0 : mDataList.size();
    }
}
