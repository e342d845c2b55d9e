/*
 * Binds SunRowData entries to WorkSheetSunRowIndexViewHolder rows and gives each row its position
 * as well as its data. The list stays null until setSunRowOutPosition supplies it, so the adapter
 * shows no rows before that. That method also stores the outer row position and edit permission,
 * then redraws every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunRowIndexViewHolder;

import java.util.ArrayList;

public class WorkSheetSunRowIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<SunRowData> mSunRowDatas;
    private int mSunRowOutRowPosition;
    private boolean mHasPermissionEdit;

    public WorkSheetSunRowIndexAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetSunRowIndexViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WorkSheetSunRowIndexViewHolder){
            ((WorkSheetSunRowIndexViewHolder) holder).bind(mSunRowDatas.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mSunRowDatas!=null? mSunRowDatas.size():0;
    }

    public void setSunRowOutPosition(int sunRowOutRowPosition, ArrayList<SunRowData> sunRowDatas, boolean hasPermissionEdit) {
        this.mSunRowOutRowPosition = sunRowOutRowPosition;
        this.mSunRowDatas = sunRowDatas;
        this.mHasPermissionEdit = hasPermissionEdit;
        notifyDataSetChanged();
    }
}
