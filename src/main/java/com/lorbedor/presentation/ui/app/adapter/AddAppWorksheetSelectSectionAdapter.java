/*
 * Shows app sections in a RecyclerView, one select-section row per entry, and gives each row
 * holder a selection callback. The constructor's list is kept by reference, so rows follow the
 * caller's list after a notify call. The listener must be set before holders are created.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AddAppWorksheetSelectSectionViewHolder;

import java.util.ArrayList;

public class AddAppWorksheetSelectSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private OnSelectChangeListener mOnSelectChangeListener;

    public AddAppWorksheetSelectSectionAdapter(ArrayList<AppSection> roles) {
        mDataList = roles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read here, so holders created before setOnSelectChangeListener keep the
        // earlier value, which may be null.
        return new AddAppWorksheetSelectSectionViewHolder(parent, mOnSelectChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddAppWorksheetSelectSectionViewHolder) {
            AddAppWorksheetSelectSectionViewHolder viewHolder = (AddAppWorksheetSelectSectionViewHolder) holder;
            viewHolder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        mOnSelectChangeListener = listener;
    }

    public interface OnSelectChangeListener {
        void onSelectChange(int pos);
    }
}
