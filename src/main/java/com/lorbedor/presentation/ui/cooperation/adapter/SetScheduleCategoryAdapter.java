/*
 * Shows schedule categories with a single row type, handing each holder the check-change listener
 * when it is created and binding it to the category at its position. The adapter keeps the
 * caller's list itself and never calls notify, so the caller must notify after changing that list.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder;

import java.util.List;

public class SetScheduleCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScheduleCategoryVM> mScheduleCategories;
    private OnCategoryCheckChangeListener mOnCategoryCheckChangeListener;

    public SetScheduleCategoryAdapter(List<ScheduleCategoryVM> scheduleCategories) {
        mScheduleCategories = scheduleCategories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read at creation, so setOnCategoryCheckChangeListener has to be called
        // before rows are first built.
        return new SetScheduleCategoryViewHolder(parent, mOnCategoryCheckChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates passes this check; it only guards the cast.
        if (holder instanceof SetScheduleCategoryViewHolder) {
            ((SetScheduleCategoryViewHolder) holder).bind(mScheduleCategories.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mScheduleCategories.size();
    }

    public void setOnCategoryCheckChangeListener(
        OnCategoryCheckChangeListener onCategoryCheckChangeListener) {
        mOnCategoryCheckChangeListener = onCategoryCheckChangeListener;
    }

    public interface OnCategoryCheckChangeListener {
        /**
         * Reports the position of the category whose check state changed.
         */
        void onCheckChange(int position);
    }
}
