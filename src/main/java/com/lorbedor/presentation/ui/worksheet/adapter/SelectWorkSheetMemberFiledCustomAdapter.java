/*
 * Shows a list of Contact rows through SelectWorkSheetMemberFiledCustomViewHolder, passing each
 * holder the long-click listener at creation time. The list comes in through the constructor
 * without a redraw, or through setDataList, which redraws every row. The field is public, so
 * callers that change it directly must notify the adapter themselves.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetMemberFiledCustomViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetMemberFiledCustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Contact> mDataList = new ArrayList<>();
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public void setDataList(ArrayList<Contact> datalist) {
        mDataList = datalist;
        notifyDataSetChanged();
    }

    public SelectWorkSheetMemberFiledCustomAdapter(ArrayList<Contact> mDataList) {
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectWorkSheetMemberFiledCustomViewHolder(viewGroup,mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetMemberFiledCustomViewHolder){
            ((SelectWorkSheetMemberFiledCustomViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must be non-null whether it comes from the
        // constructor, setDataList or the public field.
        return mDataList.size();
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener longClickListener) {
        this.mOnRecyclerItemLongClickListener = longClickListener;
    }
}
