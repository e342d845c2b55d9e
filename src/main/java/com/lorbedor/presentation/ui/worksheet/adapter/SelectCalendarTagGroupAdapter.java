/*
 * Lists calendar view time configurations. Each is bound to a holder along with every worksheet
 * control and the id of the selected entry, so the holder can resolve controls and mark the
 * selection itself. The selected id and the control list are fixed at construction, so a new
 * selection needs a new adapter. The data list may be null and then counts as empty.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarTagGroupViewHolder;

import java.util.ArrayList;

public class SelectCalendarTagGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkSheetCalendarViewTimeConfig> mDataList = new ArrayList<>();
    private final ArrayList<WorksheetTemplateControl> mAllControls;
    /**
     * Final with no setter, so every bind compares against the same id for the adapter's lifetime.
     */
    private final String mSelectedId;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCalendarTagGroupAdapter(ArrayList<WorkSheetCalendarViewTimeConfig> dataList, final ArrayList<WorksheetTemplateControl> allControls, final String selectedId) {
        this.mDataList = dataList;
        this.mAllControls = allControls;
        this.mSelectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The listener is read from the field at this point, so setOnRecyclerClickListener must
        // run before holders are created.
        return new SelectCalendarTagGroupViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectCalendarTagGroupViewHolder) {
            ((SelectCalendarTagGroupViewHolder) viewHolder).bind(mDataList.get(i), mAllControls, mSelectedId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList==null? 0: mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }
}
