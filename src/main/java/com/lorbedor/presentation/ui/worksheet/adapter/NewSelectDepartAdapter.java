/*
 * Shows a list of SelectDepartment rows in a RecyclerView, all with one holder type,
 * NewSelectDepartViewHolder. Each bind hands the holder its row plus three values fixed at
 * construction: the multiple-select flag, the company id and the tree-mode flag. Those can only
 * change by building a new adapter, while the row list itself can be swapped through setDataList.
 * The click listener is passed into each holder when it is created, so setOnDepartClickListener
 * must run before rows are first laid out; holders made earlier keep the listener they were given.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewSelectDepartViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewSelectDepartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SelectDepartment> mDataList = new ArrayList<>();
    private OnDepartClickListener mOnDepartClickListener;
    private final boolean mIsMulitipleSelect;
    private final String mCompanyId;
    private final boolean mIsTreeSelectMode;

    /**
     * Replaces the list reference and redraws every row. A null list yields zero rows through
     * getItemCount.
     */
    public void setDataList(List<SelectDepartment> dataList){
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public NewSelectDepartAdapter(List<SelectDepartment> dataList, boolean isMulitipleSelect, String companyId, boolean isTreeSelectMode) {
        mDataList = dataList;
        mIsMulitipleSelect = isMulitipleSelect;
        mCompanyId = companyId;
        mIsTreeSelectMode = isTreeSelectMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NewSelectDepartViewHolder(viewGroup, mOnDepartClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof NewSelectDepartViewHolder) {
            ((NewSelectDepartViewHolder) viewHolder).bind(mDataList.get(i), mIsMulitipleSelect, mCompanyId, mIsTreeSelectMode);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnDepartClickListener(OnDepartClickListener onDepartClickListener) {
        mOnDepartClickListener = onDepartClickListener;
    }

    /**
     * Both callbacks receive a row position as an int.
     */
    public interface OnDepartClickListener {

        void onSelectChange(int position);
        void onNextLevelClick(int position);

    }
}
