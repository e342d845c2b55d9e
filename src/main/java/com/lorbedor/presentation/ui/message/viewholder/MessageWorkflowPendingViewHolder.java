package com.lorbedor.presentation.ui.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

/**
 * The header of the workflow inbox: how many approvals wait for the user; tapping it opens the
 * to-do list.
 */
public class MessageWorkflowPendingViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTvPendingCount;

    public MessageWorkflowPendingViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_workflow_pending, parent, false));
        mTvPendingCount = (TextView) itemView.findViewById(R.id.tv_pending_count);
    }

    /**
     * A negative count (not loaded yet) hides the number.
     */
    public void bind(int pendingCount) {
        if (pendingCount < 0) {
            mTvPendingCount.setVisibility(View.GONE);
        } else {
            mTvPendingCount.setVisibility(View.VISIBLE);
            mTvPendingCount.setText(String.valueOf(pendingCount));
        }
    }
}
