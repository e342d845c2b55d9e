/*
 * Shows a list of contacts in a RecyclerView, one CurrentWorkFlowNodeUserViewHolder per row, and
 * hands each holder the selection listener so a row can report its position through
 * onItemSelectChanged.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.CurrentWorkFlowNodeUserViewHolder;

import java.util.ArrayList;

public class CurrentWorkFlowNodeUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Contact> mDataList= new ArrayList<>();
    /**
     * Read only when a holder is created, so setOnCurrentFlowNodeUserListener must run before rows
     * are first laid out; holders built earlier keep whatever listener was set then, which may be
     * null.
     */
    private OnCurrentFlowNodeUserListener mCurrentFlowNodeUserListener;


    public interface OnCurrentFlowNodeUserListener {
        void onItemSelectChanged(int position);
    }

    public CurrentWorkFlowNodeUserAdapter(ArrayList<Contact> currentUsersList) {
        // Keeps the caller's list itself in place of the empty default; a null list is allowed and
        // getItemCount reports it as zero rows.
        mDataList = currentUsersList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentWorkFlowNodeUserViewHolder(parent, mCurrentFlowNodeUserListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CurrentWorkFlowNodeUserViewHolder) {
            ((CurrentWorkFlowNodeUserViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList!=null?mDataList.size():0;
    }

    public void setOnCurrentFlowNodeUserListener(OnCurrentFlowNodeUserListener listener) {
         mCurrentFlowNodeUserListener=listener;
    }
}
