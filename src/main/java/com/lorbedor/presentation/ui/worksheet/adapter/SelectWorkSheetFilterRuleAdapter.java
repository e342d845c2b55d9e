/*
 * Fills a RecyclerView with one row per integer filter type, each bound by
 * SelectWorkSheetFilterRuleViewHolder together with the selected type, control and rule type. The
 * setters replace the selected type or the list and redraw every row, while the control and rule
 * type stay as the constructor set them. The click listener reaches a row only when its holder is
 * created, so set it before the list is first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterRuleViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetFilterRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mFilterTypes = new ArrayList<>();

    private int mSelectedType;
    private WorksheetTemplateControl mControl;
    private OnRecyclerItemClickListener mRecyclerClickListener;
    private int mRuleType;

    public SelectWorkSheetFilterRuleAdapter(ArrayList<Integer> filterTypes, int selectType, WorksheetTemplateControl control, int ruleType) {
        mFilterTypes = filterTypes;
        mSelectedType = selectType;
        mControl = control;
        mRuleType = ruleType;
        notifyDataSetChanged();
    }

    public void setSelectedType(int type) {
        mSelectedType = type;
        notifyDataSetChanged();
    }

    public void setFilterTypes(ArrayList<Integer> filterTypes) {
        mFilterTypes = filterTypes;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mRecyclerClickListener = onRecyclerItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener value is read here, at creation time, so holders built before
        // setOnRecyclerItemClickListener was called got the earlier value.
        return new SelectWorkSheetFilterRuleViewHolder(parent, mRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetFilterRuleViewHolder) {
            ((SelectWorkSheetFilterRuleViewHolder) holder).bind(mFilterTypes.get(position), mSelectedType, mControl, mRuleType);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor or setFilterTypes can store, yields zero rows.
        return mFilterTypes == null ? 0 : mFilterTypes.size();
    }
}
