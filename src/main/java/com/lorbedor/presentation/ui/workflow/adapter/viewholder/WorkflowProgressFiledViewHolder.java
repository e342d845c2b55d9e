/*
 * Shows one field change as a single numbered sentence in tv_value, built from the account name
 * and the entity's name, from-value and to-value.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;

public class WorkflowProgressFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkflowProgressFiledViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_workflow_progress_filed_log, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String accountName, WorkflowFiledLogEntity loadData) {
        // The number is the layout position plus one, so the first row reads "1.". An empty or
        // null from-value selects the write verb and any other value the modify verb, and the new
        // value ends the line.
        mTvValue.setText((getLayoutPosition() + 1) + "." + accountName + " "+mTvValue.getContext().getString(R.string.set) + loadData.mName + (TextUtils.isEmpty(loadData.mFromValue)? mTvValue.getContext().getString(R.string.write):mTvValue.getContext().getString(R.string.modify)) + loadData.mToValue);
    }
}
