/*
 * Backs a paged list of worksheet records on top of BaseLoadMoreRecyclerViewAdapter, supplying its
 * holder creation and binding hooks. Each record is bound together with one flag, taken once from
 * the control's advanced setting, that tells the holder whether any level may be selected.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSelectRowViewHolder;

import java.util.ArrayList;

public class MultipleLevelSelectRowAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity,RecyclerView.ViewHolder> {

    public ArrayList<WorksheetRecordListEntity> mDataList= new ArrayList<>();
    private final WorksheetTemplateControl mControl;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private boolean mCanSelectAnyLevel;


    public MultipleLevelSelectRowAdapter(ArrayList<WorksheetRecordListEntity> dataList, WorksheetTemplateControl control, Context context) {
        super(context);
        mDataList = dataList;
        mControl = control;
        // The setting is parsed first and the flag read from it afterwards; with no advanced
        // setting the flag keeps its default of false.
        if (control.mWorkSheetRowAdvanceSetting != null) {
            control.mWorkSheetRowAdvanceSetting.parseMultipleLevel();
            mCanSelectAnyLevel = control.mWorkSheetRowAdvanceSetting.canSelectAnyLevel;
        }
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    @Override
    public int getViewType(int position) {
        return position;
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultipleLevelSelectRowViewHolder) {
            ((MultipleLevelSelectRowViewHolder) holder).bind(mDataList.get(position),mCanSelectAnyLevel);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The click listener is read here, so setOnRecyclerClickListener must be called before
        // rows are created.
        return new MultipleLevelSelectRowViewHolder(parent,mOnRecyclerItemClickListener);
    }

}
