/*
 * Shows the departments chosen so far, each bound with one tree-select mode flag fixed at
 * construction.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewDepartSelectedViewHolder;

import java.util.ArrayList;

public class NewDepartSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final ArrayList<SelectDepartment> mDataList;
    /**
     * Passed unchanged to every row's bind.
     */
    private final boolean mIsTreeSelectMode;

    public NewDepartSelectedAdapter(ArrayList<SelectDepartment> selectedDepartMents, boolean isTreeMode) {
        // Holds the caller's list itself, so changes the caller makes to it appear after a notify
        // call; a null list gives zero rows.
        mDataList = selectedDepartMents;
        mIsTreeSelectMode = isTreeMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The holder is built with only its parent, with no listener from this adapter.
        return new NewDepartSelectedViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewDepartSelectedViewHolder) {
            ((NewDepartSelectedViewHolder) viewHolder).bind(mDataList.get(position), mIsTreeSelectMode);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
