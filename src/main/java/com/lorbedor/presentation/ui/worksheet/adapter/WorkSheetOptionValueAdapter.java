/*
 * Shows the option values of one worksheet control, binding each value with color, table-view,
 * create-row and edit-permission flags. The click listener and the outer control position go to
 * each holder when it is built, so a holder can report which control in the parent list it belongs
 * to.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetOptionValueViewHolder;

import java.util.ArrayList;

public class WorkSheetOptionValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor puts the caller's list in place of this default. A null list gives zero
     * rows.
     */
    public ArrayList<SelectOptionValue> mValues = new ArrayList<>();

    private final boolean mShowColor;
    private final WorksheetTemplateControl mCustomControl;
    private boolean mIsTableView;
    private final boolean mHasPermissionEdit;
    private final boolean mIsCreateRow;
    /**
     * Position of the owning control in the outer list, passed unchanged to every holder.
     */
    private final int mOutControlPosition;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;

    public WorkSheetOptionValueAdapter(ArrayList<SelectOptionValue> options, boolean showColor, WorksheetTemplateControl customControl, boolean isCreateRow, boolean hasPermissionEdit, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener listener, int layoutPosition) {
        this.mValues = options;
        this.mShowColor = showColor;
        this.mCustomControl = customControl;
        this.mIsCreateRow = isCreateRow;
        this.mHasPermissionEdit = hasPermissionEdit;
        this.mOnNormalOtherClickListener = listener;
        this.mOutControlPosition = layoutPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WorkSheetOptionValueViewHolder(viewGroup, mOnNormalOtherClickListener, mOutControlPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetOptionValueViewHolder) {
            ((WorkSheetOptionValueViewHolder) viewHolder).bind(mValues.get(i), mShowColor, mIsTableView, mCustomControl, mIsCreateRow, mHasPermissionEdit);
        }
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so the RecyclerView never reuses a holder from
        // one index for another. For example, a row at index 2 only recycles holders made for
        // index 2.
        return position;
    }

    /**
     * The value is only stored and no change notification is sent. Rows already bound keep the old
     * value until they are bound again.
     */
    public void setIsTableView(boolean tableView) {
        mIsTableView = tableView;
    }


}
