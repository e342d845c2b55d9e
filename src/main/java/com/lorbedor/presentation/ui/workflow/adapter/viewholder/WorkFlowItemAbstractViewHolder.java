/*
 * Displays one worksheet control as a name/value row. The constructor inflates the layout and
 * binds both text views once. bind copies mControlName and value into them each time the holder is
 * reused.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorkFlowItemAbstractViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkFlowItemAbstractViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_abstract_controls, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both views are overwritten on every call, so a reused holder keeps no text from its previous
     * item.
     */
    public void bind(WorksheetTemplateControl item) {
        mTvName.setText(item.mControlName);
        mTvValue.setText(item.value);
    }
}
