/*
 * Lists worksheet controls for a card checkbox choice and adds a padding cell when there is only
 * one control. getItemCount and getItemViewType follow the same rule: with exactly one control
 * there are two positions, 0 showing the control and 1 an empty holder. With any other count every
 * position is a control row. Only control rows are bound, and they receive the click listener at
 * creation.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardChecnBoxEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetAbstractViewHolder;

import java.util.ArrayList;

public class SelectCardCheckBoxControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type values only need to differ from each other, so RecyclerView keeps the two
     * holder kinds in separate recycling pools.
     */
    private static final int Type_item = 100;
    private static final int Type_EMPTY = 1000;
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCardCheckBoxControlAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == Type_item) {
            return new SelectWorkSheetAbstractViewHolder(viewGroup, mOnRecyclerItemClickListener);
        } else {
            return new SelectCardChecnBoxEmptyViewHolder(viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The empty holder takes no data, and with a single control position 1 has no control
        // behind it, so it is never bound.
        if (viewHolder instanceof SelectWorkSheetAbstractViewHolder) {
            ((SelectWorkSheetAbstractViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        //只有一个控件时，末尾追加一个空的holder
        return mDataList.size() == 1 ? 2 : mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: one control gives Type_item at position 0 and Type_EMPTY at position 1; two or
        // more controls give Type_item everywhere, and an empty list has no positions to ask
        // about.
        if (mDataList.size() == 1) {
            if (position != 0) {
                return Type_EMPTY;
            } else {
                return Type_item;
            }
        } else {
            return Type_item;
        }
    }
}
