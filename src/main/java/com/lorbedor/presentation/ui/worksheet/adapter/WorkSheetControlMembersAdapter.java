/*
 * Shows a list of contacts for one worksheet control, with one extra trailing row after the last
 * contact. Each row is built by WorkSheetControlMembersViewholder and bound with its contact (null
 * for the trailing row), the outer position, the control, the contact count and the edit flag.
 * Because of this, every setter rebinds all rows through notifyDataSetChanged.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMembersViewholder;

import java.util.ArrayList;

public class WorkSheetControlMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private WorkSheetControlMembersViewholder.OnItemClickListener mOnItemClickListener;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private int mOutPos;
    /**
     * Stays true until setDataList supplies a value; setControl and setOutPos leave it unchanged.
     */
    private boolean mHasPermissionEdit = true;
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private WorksheetTemplateControl mControl;

    /**
     * The item listener given here is handed to each holder as onCreateViewHolder builds it.
     */
    public WorkSheetControlMembersAdapter(WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener,
                                          OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setControl(WorksheetTemplateControl control) {
        this.mControl = control;
        notifyDataSetChanged();
    }

    /**
     * Holders already built keep the listener they were created with; only holders made after this
     * call get the new one.
     */
    public void setOnItemClickListener(WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOutPos(int outPos) {
        this.mOutPos = outPos;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<Contact> dataList, WorksheetTemplateControl control, boolean hasPermissionEdit) {
        this.mDataList = dataList;
        this.mControl = control;
        this.mHasPermissionEdit = hasPermissionEdit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetControlMembersViewholder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetControlMembersViewholder) {
            // The row at index size is the trailing one and gets a null contact. With 3 contacts,
            // positions 0 to 2 bind contacts 0 to 2, and position 3 binds null with count 3.
            if (position == mDataList.size()) {
                ((WorkSheetControlMembersViewholder) holder).bind(null, mOutPos, mControl, mDataList.size(), mHasPermissionEdit);
            } else {
                ((WorkSheetControlMembersViewholder) holder).bind(mDataList.get(position), mOutPos, mControl, mDataList.size(), mHasPermissionEdit);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + 1;
    }
}
