/*
 * Shows a list of WorkSheetField items with one AddFieldViewHolder per entry, and hands row clicks
 * to a listener type declared in NewAddFieldGroupAdapter. The list is kept by reference, not
 * copied, so later changes to the caller's list are what the rows show.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddFieldViewHolder;

import java.util.List;

public class AddFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WorkSheetField> mFileList;
    private NewAddFieldGroupAdapter.OnFiledClickListener mOnFiledClickListener;

    public AddFieldAdapter( List<WorkSheetField> list) {
        this.mFileList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listener at creation, so setOnRecyclerClickListener must run before
        // the first layout; holders built earlier keep whatever value was set then, possibly null.
        AddFieldViewHolder fieldViewHolder = new AddFieldViewHolder(parent, mOnFiledClickListener);
        return fieldViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddFieldViewHolder) {
            ((AddFieldViewHolder) holder).bind(mFileList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return mFileList != null ? mFileList.size() : 0;
    }

    public void setOnRecyclerClickListener(NewAddFieldGroupAdapter.OnFiledClickListener onRecyclerClickListener) {
        mOnFiledClickListener = onRecyclerClickListener;
    }
}
