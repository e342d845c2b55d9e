/*
 * Lists app library entries, binding each AppLibrary and telling its holder whether it is the last
 * row. The listener interface has one callback each for library, install and video clicks, and
 * each takes a row position.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.app.viewholder.AppLibraryListViewHolder;

import java.util.ArrayList;

public class AppLibraryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnAppLibraryClickListener mOnAppLibraryClickListener;
    private ArrayList<AppLibrary> mDataList;

    public AppLibraryListAdapter(ArrayList<AppLibrary> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener field is read at creation, so it must be set before the first holders are
        // made.
        return new AppLibraryListViewHolder(parent, mOnAppLibraryClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppLibraryListViewHolder) {
            AppLibraryListViewHolder appLibraryListViewHolder = (AppLibraryListViewHolder) holder;
            // The flag is true only for the final row: with five entries, only position 4 gets
            // true.
            appLibraryListViewHolder.bind(mDataList.get(position), position == getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnAppLibraryClickListener(OnAppLibraryClickListener onAppLibraryClickListener) {
        mOnAppLibraryClickListener = onAppLibraryClickListener;
    }

    public interface OnAppLibraryClickListener {
        void onLibraryClick(int pos);
        void onInstallClick(int pos);
        void onVideoClick(int pos);
    }
}
