/*
 * Shows a workflow node name as a single text row from the item_workflow_progress_node_name
 * layout; bind sets only the text.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkflowProgressNodeNameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;

    public WorkflowProgressNodeNameViewHolder(ViewGroup parent) {
        // Inflates using the parent's context without attaching, because RecyclerView adds the
        // item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_progress_node_name, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String nodeName) {
        mTvNodeName.setText(nodeName);
    }
}
