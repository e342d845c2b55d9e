/*
 * Shows three fixed rows of worksheet field groups, common, advanced and special, each bound with
 * its group index and field list. Field clicks go to OnFiledClickListener, which holders receive
 * when created, so it must be set first.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewAddFieldGroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewAddFieldGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnFiledClickListener mOnFiledClickListener;
    private List<WorkSheetField> mCommonFiledList = new ArrayList<>();
    private List<WorkSheetField> mAdvancedFiledList = new ArrayList<>();
    private List<WorkSheetField> mSpecialFiledList = new ArrayList<>();


    public interface OnFiledClickListener {
        void onFiledClick(WorkSheetField item);
    }

    public NewAddFieldGroupAdapter(List<WorkSheetField> commonFiledList,
                                   List<WorkSheetField> advancedFiledList,
                                   List<WorkSheetField> specialFiledList) {
        // The lists are kept by reference; each must be an ArrayList at runtime because
        // onBindViewHolder casts them to ArrayList.
        mCommonFiledList=commonFiledList;
        mAdvancedFiledList=advancedFiledList;
        mSpecialFiledList=specialFiledList;
    }


    @NonNull
    @Override  
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder class; only the bound group index and list differ.
        return new NewAddFieldGroupViewHolder(parent, mOnFiledClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewAddFieldGroupViewHolder) {
            // Position is the group index: 0 common, 1 advanced, 2 special, matching the three
            // rows getItemCount reports.
            if (position==0){
                ((NewAddFieldGroupViewHolder) holder).bind(0, (ArrayList) mCommonFiledList);//基本
            }else if (position==1){
                ((NewAddFieldGroupViewHolder) holder).bind(1, (ArrayList) mAdvancedFiledList);//高级
            }else if (position==2){
                ((NewAddFieldGroupViewHolder) holder).bind(2, (ArrayList) mSpecialFiledList);//特殊
            }
        }
    }


    public void setOnRecyclerClickListener(OnFiledClickListener onFiledClickListener) {
        this.mOnFiledClickListener = onFiledClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, even when a group's list is empty.
        return 3;
    }
}
