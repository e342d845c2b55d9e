/*
 * Shows a list of TaskProjectOption entries as rows that each hold a text value and a checkbox.
 * The view type comes from each entry's isSelected flag and presets the checkbox when a holder is
 * created. A full bind then writes the value and the check state and forwards row clicks to the
 * listener with the row position. A bind that carries the KEY_REFRESH payload only copies
 * isSelected onto the checkbox. The list is stored as passed, so later changes to it show at the
 * next bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WorksheetFilterAdapter extends RecyclerView.Adapter<WorksheetFilterAdapter.ViewHolder> {

    private List<TaskProjectOption> mDataList;

    private final int TYPE_NORMAL = 0;
    private final int TYPE_CHECKED = 1;

    /**
     * Payload key: notifyItemChanged(position, KEY_REFRESH) reaches the three-argument
     * onBindViewHolder and refreshes only the checkbox, not the whole row.
     */
    public static final String KEY_REFRESH = "refresh_status";

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WorksheetFilterAdapter(List<TaskProjectOption> mDataList) {
        this.mDataList = mDataList;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHECKED) {
            return new ViewHolder(parent, true);
        }
        return new ViewHolder(parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, the base class falls back to the two-argument bind. With payloads, any
        // other than KEY_REFRESH are ignored and no full bind runs.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder,position,payloads);
        }else {
            for(Object payload : payloads){
                if(KEY_REFRESH.equals(payload)){
                    holder.updateStatus(mDataList.get(position).isSelected);
                }
            }
        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        holder.bind(mDataList.get(position));
        // Each full bind subscribes a new click stream on itemView. The position is captured at
        // bind time, so the listener gets the position the row had when it was last fully bound.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose isSelected changes also changes its view type, so a full change
        // notification can hand it a holder created with the other preset.
        if (mDataList.get(position).isSelected) {
            return TYPE_CHECKED;
        }
        return TYPE_NORMAL;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.cb_check_item)
        AppCompatCheckBox mCbCheckItem;

        /**
         * isChecked only presets the checkbox; bind overwrites it from the entry's isSelected in
         * any case.
         */
        public ViewHolder(ViewGroup viewGroup, boolean isChecked) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_worksheet_filter_sub, viewGroup, false));
            ButterKnife.bind(this, itemView);
            if (isChecked) {
                mCbCheckItem.setChecked(true);
            } else {
                mCbCheckItem.setChecked(false);
            }
        }

        public void bind(TaskProjectOption option) {
            mTvValue.setText(option.value);
            mCbCheckItem.setChecked(option.isSelected);
        }

        public void updateStatus(boolean check){
            mCbCheckItem.setChecked(check);
        }
    }
}
