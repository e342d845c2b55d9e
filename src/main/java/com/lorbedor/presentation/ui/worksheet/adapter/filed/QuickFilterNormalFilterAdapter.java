/*
 * Lists WorkSheetFilterList groups, binding each row with its group, its index in this list and
 * the outer list position. Unlike the other adapters in this package, setDataList keeps the
 * caller's list itself instead of copying it. Later edits to that list therefore appear only after
 * a notify call.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QucikSearchNormalViewHolder;

import java.util.ArrayList;

// 每个item代表一组检索内容
public class QuickFilterNormalFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkSheetFilterList> mDataList = new ArrayList<>();
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private int mOutPos;// 外层列表中的位置

    public QuickFilterNormalFilterAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    public void setDataList(ArrayList<WorkSheetFilterList> datalist, int outPos){
        // A null list is accepted; getItemCount then reports zero rows.
        mDataList = datalist;
        mOutPos = outPos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new QucikSearchNormalViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof QucikSearchNormalViewHolder) {
            // The row index here and the outer position both go to the holder, so it can locate
            // this group inside the enclosing list.
            final WorkSheetFilterList workSheetFilterList = mDataList.get(pos);
            ((QucikSearchNormalViewHolder) holder).bind(workSheetFilterList, pos, mOutPos);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
